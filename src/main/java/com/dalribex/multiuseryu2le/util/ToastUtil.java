/*
 * Shows centered, app-colored toasts through the UniversalToast library in long or short duration,
 * with overloads taking either a string resource id, which is resolved through the context first,
 * or a ready string.
 */
package com.dalribex.multiuseryu2le.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.dalribex.multiuseryu2le.R;

public class ToastUtil {
    public static void showLongToast(Context context, @Nullable int strResId) {
        // Every overload builds the toast the same way, centered with no offset and tinted with
        // R.color.toast_color; only the text source and duration differ.
        xyz.bboylin.universialtoast.UniversalToast.makeText(context, context.getString(strResId), Toast.LENGTH_LONG, 0).setGravity(Gravity.CENTER, 0, 0)
                .setColor(R.color.toast_color)
                .show();
    }

    public static void showLongToast(Context context, @Nullable String str) {
        xyz.bboylin.universialtoast.UniversalToast.makeText(context, str, Toast.LENGTH_LONG, 0).setGravity(Gravity.CENTER, 0, 0)
                .setColor(R.color.toast_color)
                .show();
    }

    public static void showShortToast(Context context, @Nullable int strResId) {
        xyz.bboylin.universialtoast.UniversalToast.makeText(context, context.getString(strResId), Toast.LENGTH_SHORT, 0).setGravity(Gravity.CENTER, 0, 0)
                .setColor(R.color.toast_color)
                .show();
    }

    public static void showShortToast(Context context, @Nullable String str) {
        xyz.bboylin.universialtoast.UniversalToast.makeText(context, str, Toast.LENGTH_SHORT, 0).setGravity(Gravity.CENTER, 0, 0)
                .setColor(R.color.toast_color)
                .show();
    }
}
