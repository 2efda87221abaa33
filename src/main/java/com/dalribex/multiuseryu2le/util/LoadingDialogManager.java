/*
 * Shows QMUI tip dialogs through one shared instance that holds two slots: a loading dialog and a
 * message dialog for failure, warning and success. A new show call for a slot first dismisses a
 * dialog already showing in that slot, then builds and shows a new one with a fixed icon type for
 * that method. The loading dialog stays up until dismissLoadingDialog is called. Every message
 * show schedules dismissMessageDialog on a Handler 1500 ms later. That timer closes whatever
 * message dialog the slot holds at that moment.
 */
package com.dalribex.multiuseryu2le.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;

import com.dalribex.multiuseryu2le.R;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * 加载弹窗对话框管理类
 */
public class LoadingDialogManager {

    private static final String TAG = "j";

    /**
     * Created lazily by getInstance. Because every caller gets this same object, both dialog slots
     * are shared across the whole app process.
     */
    public static LoadingDialogManager instance;

    /**
     * 单例模式
     *
     * @return 实例
     */
    public static LoadingDialogManager getInstance() {
        // The outer check skips locking once the instance exists. The inner check, made under the
        // class lock, stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (LoadingDialogManager.class) {
                if (instance == null) {
                    instance = new LoadingDialogManager();
                }
            }
        }
        return instance;
    }

    /**
     * 加载数据弹窗对话框
     */
    private QMUITipDialog loadingDialog;

    /**
     * 成功、错误、警告提示框
     */
    private QMUITipDialog messageDialog;

    /**
     * 显示加载数据弹窗
     */
    public void showLoading(@NonNull Context context, int id) {
        // Only EnumConstantNotPresentException is caught and logged. Anything else thrown by
        // getString, the builder or show reaches the caller.
        try {
            Dialog dialog = loadingDialog;
            // The old dialog is closed before the field is overwritten. Otherwise it would stay on
            // screen with nothing left pointing at it, and dismissLoadingDialog could never close
            // it.
            if (dialog != null && dialog.isShowing()) {
                dismissLoadingDialog();
            }
            // The id is resolved with context.getString, so it must be a string resource.
            loadingDialog = new QMUITipDialog.Builder(context).setIconType(1)
                    .setTipWord(context.getString(id)).create();
            loadingDialog.show();
        } catch (EnumConstantNotPresentException e) {
            Log.e(TAG, "" + e.getMessage());
        }
    }

    /**
     * This overload has no try block. A null or empty message falls back to R.string.loading_text,
     * and the dialog stays until dismissLoadingDialog is called.
     */
    public void showLoading(Context context, String msg) {
        Dialog dialog = loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            dismissLoadingDialog();
        }
        if (msg == null || msg.equals("")) {
            loadingDialog = new QMUITipDialog.Builder(context).setIconType(1)
                    .setTipWord(context.getString(R.string.loading_text)).create();
        } else {
            loadingDialog = new QMUITipDialog.Builder(context).setIconType(1)
                    .setTipWord(msg).create();
        }
        loadingDialog.show();
    }

    /**
     * 关闭加载数据弹窗
     */
    public void dismissLoadingDialog() {
        // The field is read into a local, and the dialog is only dismissed while it is showing.
        // Calling this with nothing shown, or calling it twice, does nothing. The reference is
        // kept, not cleared.
        Dialog dialog = loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


    /**
     * 显示失败的提示
     */
    public void showFailure(@NonNull Context context, int id) {
        // The icon type differs from the loading and warning calls, but the slot is shared, so a
        // failure replaces a warning or success that is still on screen.
        try {
            Dialog dialog = messageDialog;
            if (dialog != null && dialog.isShowing()) {
                dismissMessageDialog();
            }
            messageDialog = new QMUITipDialog.Builder(context).setIconType(3)
                    .setTipWord(context.getString(id)).create();
            messageDialog.show();
        } catch (EnumConstantNotPresentException e) {
            Log.e(TAG, "" + e.getMessage());
        } finally {
            try {
                // new Handler() binds to the calling thread's Looper and throws RuntimeException
                // on a thread without one. That exception is swallowed here, so no auto-dismiss is
                // scheduled in that case.
                Handler handler = new Handler();
                Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        // This dismisses the current message dialog, not necessarily the one this
                        // call showed. For example, if a second message appears 1000 ms after the
                        // first, the first timer closes it after only 500 ms on screen.
                        dismissMessageDialog();
                    }
                };
                // Because this runs in finally, the timer is queued even when building or showing
                // the dialog threw.
                handler.postDelayed(r, 1500);
            } catch (Exception e) {
            }
        }
    }

    /**
     * A null message, an empty one, or the literal text "null" all fall back to
     * R.string.load_fail.
     */
    public void showFailure(@NonNull Context context, String msg) {
        try {
            Dialog dialog = messageDialog;
            if (dialog != null && dialog.isShowing()) {
                dismissMessageDialog();
            }
            if (msg == null || "".equals(msg) || "null".equals(msg)) {
                messageDialog = new QMUITipDialog.Builder(context).setIconType(3)
                        .setTipWord(context.getString(R.string.load_fail)).create();
            } else {
                messageDialog = new QMUITipDialog.Builder(context).setIconType(3)
                        .setTipWord(msg).create();
            }

            messageDialog.show();
        } catch (EnumConstantNotPresentException e) {
            Log.e(TAG, "" + e.getMessage());
        } finally {
            try {
                Handler handler = new Handler();
                Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        dismissMessageDialog();
                    }
                };
                handler.postDelayed(r, 1500);
            } catch (Exception e) {
            }
        }
    }


    /**
     * 显示警告的提示
     */
    public void showWarning(@NonNull Context context, int id) {
        // This uses the same replace, show and 1500 ms auto-dismiss sequence as showFailure, with
        // a different icon type.
        try {
            Dialog dialog = messageDialog;
            if (dialog != null && dialog.isShowing()) {
                dismissMessageDialog();
            }
            messageDialog = new QMUITipDialog.Builder(context).setIconType(4)
                    .setTipWord(context.getString(id)).create();
            messageDialog.show();
        } catch (EnumConstantNotPresentException e) {
            Log.e(TAG, "" + e.getMessage());
        } finally {
            try {
                Handler handler = new Handler();
                Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        dismissMessageDialog();
                    }
                };
                handler.postDelayed(r, 1500);
            } catch (Exception e) {
            }
        }
    }

    /**
     * A null, empty or "null" message falls back to R.string.empty_view_hint.
     */
    public void showWarning(@NonNull Context context, String msg) {
        try {
            Dialog dialog = messageDialog;
            if (dialog != null && dialog.isShowing()) {
                dismissMessageDialog();
            }
            if (msg == null || "".equals(msg) || "null".equals(msg)) {
                messageDialog = new QMUITipDialog.Builder(context).setIconType(4)
                        .setTipWord(context.getString(R.string.empty_view_hint)).create();
            } else {
                messageDialog = new QMUITipDialog.Builder(context).setIconType(4)
                        .setTipWord(msg).create();
            }

            messageDialog.show();
        } catch (EnumConstantNotPresentException e) {
            Log.e(TAG, "" + e.getMessage());
        } finally {
            try {
                Handler handler = new Handler();
                Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        dismissMessageDialog();
                    }
                };
                handler.postDelayed(r, 1500);
            } catch (Exception e) {
            }
        }
    }


    /**
     * 显示成功的提示
     */
    public void showSuccess(@NonNull Context context, int id) {
        // This uses the same replace, show and 1500 ms auto-dismiss sequence as showFailure, with
        // the icon type passed here.
        try {
            Dialog dialog = messageDialog;
            if (dialog != null && dialog.isShowing()) {
                dismissMessageDialog();
            }
            messageDialog = new QMUITipDialog.Builder(context).setIconType(2)
                    .setTipWord(context.getString(id)).create();
            messageDialog.show();
        } catch (EnumConstantNotPresentException e) {
            Log.e(TAG, "" + e.getMessage());
        } finally {
            try {
                Handler handler = new Handler();
                Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        dismissMessageDialog();
                    }
                };
                handler.postDelayed(r, 1500);
            } catch (Exception e) {
            }
        }
    }

    /**
     * A null, empty or "null" message falls back to R.string.load_success.
     */
    public void showSuccess(@NonNull Context context, String msg) {
        try {
            Dialog dialog = messageDialog;
            if (dialog != null && dialog.isShowing()) {
                dismissMessageDialog();
            }
            if (msg == null || "".equals(msg) || "null".equals(msg)) {
                messageDialog = new QMUITipDialog.Builder(context).setIconType(2)
                        .setTipWord(context.getString(R.string.load_success)).create();
            } else {
                messageDialog = new QMUITipDialog.Builder(context).setIconType(2)
                        .setTipWord(msg).create();
            }

            messageDialog.show();
        } catch (EnumConstantNotPresentException e) {
            Log.e(TAG, "" + e.getMessage());
        } finally {
            try {
                Handler handler = new Handler();
                Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        dismissMessageDialog();
                    }
                };
                handler.postDelayed(r, 1500);
            } catch (Exception e) {
            }
        }
    }


    /**
     * 关闭提示对话框
     */
    public void dismissMessageDialog() {
        // Besides explicit calls, every pending 1500 ms timer calls this. It does nothing when no
        // message dialog is showing.
        Dialog dialog = messageDialog;
        if (dialog != null && dialog.isShowing()) {
            messageDialog.dismiss();
        }
    }

}
