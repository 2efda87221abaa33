/*
 * Hosts a web page with its toolbar hidden and lets the page's script drive native actions.
 * initData registers a JsBridge under the name "yu2le" and passes it the handler. The handler's
 * message codes close the screen, return a list to the caller, show warnings, open a two-button
 * dialog, a date-hour picker, share boards and a loading dialog. Answers go back to the page by
 * loading javascript: URLs through loadJs, as callTimeScript does after a time is picked, or
 * through jsBridge when the dialog's second button is pressed. timeType is the state that a picker
 * request leaves for callTimeScript.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.util.DateUtils2;
import com.dalribex.multiuseryu2le.util.LoadingDialogManager;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.dalribex.multiuseryu2le.view.timepic.TimePickerDialog;
import com.dalribex.multiuseryu2le.view.timepic.data.Type;
import com.dalribex.multiuseryu2le.view.timepic.listener.OnDateSetListener;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import app.web.bridge.JsBridge;

import java.util.ArrayList;

/**
 * 不显示标题栏的通用web界面Fragment
 */
public class NoTitleAgentWebFragment extends BaseAgentWebFragment {
    @BindView(R.id.toolbar)
    Toolbar mTopBar;

    /**
     * The no-argument Handler uses the looper of the thread that creates the fragment, so
     * handleMessage runs there. Codes not listed below, such as 6 or 10, fall through to default
     * and are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages that arrive while the fragment is not visible are dropped, so getActivity()
            // and resources are only used while it is shown.
            if(!NoTitleAgentWebFragment.this.isVisible()){
                return;
            }
            switch (msg.what) {
                case 0:
                    //关闭界面
                    getActivity().finish();
                    break;
                case 1:
                    //返回数据并关闭界面
                    ArrayList fishTypeList = (ArrayList) msg.obj;
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("data", fishTypeList);
                    getActivity().setResult(2, getActivity().getIntent().putExtras(bundle));
                    getActivity().finish();
                    break;
                case 2:
                    //js调用异常
                    LoadingDialogManager.getInstance().showWarning(getContext(), getResources().getString(R.string.pond_breed_js_error));
                    break;
                case 3:
                    //安卓层执行异常
                    LoadingDialogManager.getInstance().showWarning(getContext(), getResources().getString(R.string.pond_breed_na_error));
                    break;
                case 4:
                    //显示与js端交互的dialog
                    String[] dialogMsg2 = (String[]) msg.obj;
                    showConfirmDialog(dialogMsg2[0], dialogMsg2[1], dialogMsg2[2], dialogMsg2[3]);
                    break;
                case 5:
                    //显示时间选择控件(年月日时)
                    timeType = (String) msg.obj;
                    // The picker ranges from now back 1000*365*24*60*60*10 = 315,360,000,000 ms,
                    // which is 3650 days. The (long) cast makes the product be computed in long,
                    // since it far exceeds the int maximum of 2,147,483,647.
                    new TimePickerDialog.Builder()
                            .setType(Type.YEAR_MONTH_DAY_HOUR)
                            .setCallBack(new OnDateSetListener() {
                                @Override
                                public void onDateSet(androidx.fragment.app.DialogFragment timePickerView, long millseconds) {
                                    String dateString = DateUtils2.formatDate(millseconds, DateUtils2.DEFAULT_FORMAT);
                                    // Integer division turns milliseconds into whole seconds; for
                                    // example 1700000000123 becomes "1700000000".
                                    String selectTimeStamp = "" + (millseconds / 1000);
                                    callTimeScript(selectTimeStamp, dateString);
                                }
                            })
                            .setCancelStringId(getResources().getString(R.string.common_cancel))
                            .setSureStringId(getResources().getString(R.string.common_sure))
                            .setTitleStringId(getResources().getString(R.string.work_seletor_time_title))
                            .setYearText(getResources().getString(R.string.date_year))
                            .setMonthText(getResources().getString(R.string.date_month))
                            .setDayText(getResources().getString(R.string.date_day))
                            .setHourText(getResources().getString(R.string.time_hour))
                            .setMinuteText(getResources().getString(R.string.time_minute))
                            .setCyclic(false)
                            .setMinMillseconds(System.currentTimeMillis() - (long) 1000 * 365 * 24 * 60 * 60 * 10)
                            .setMaxMillseconds(System.currentTimeMillis())
                            .setThemeColor(ContextCompat.getColor(getContext(), R.color.colorPrimary))
                            .setWheelItemTextNormalColor(ContextCompat.getColor(getContext(), R.color.color_74))
                            .setWheelItemTextSelectorColor(ContextCompat.getColor(getContext(), R.color.colorPrimary))
                            .setWheelItemTextSize(16)
                            .build().show(getChildFragmentManager(), "year_month_day_hour");
                    break;
                case 7:
                    //显示界面分享按钮显示(调用js来触发原生的分享功能)
                    hideLoading();
                    // shareInfo is read as title at index 0, description at index 1 and link at
                    // index 2.
                    String[] shareInfo = (String[]) msg.obj;
                    UMImage thumb = new UMImage(getActivity(), BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_round));
                    SHARE_MEDIA[] displayList = new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.SMS};
                    new ShareAction(getActivity()).setDisplayList(displayList)
                            .setShareboardclickCallback(new ShareBoardlistener() {
                                @Override
                                public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                                    // SMS gets plain text only. For shareInfo {"T","D","U"} that
                                    // text is the app name followed by "消息：D!U". The other
                                    // platforms receive a web link with title, description and the
                                    // launcher-icon thumbnail.
                                    if (share_media == SHARE_MEDIA.SMS) {
                                        new ShareAction(getActivity()).withText(getString(R.string.app_name) + "消息：" + shareInfo[1] + "!" + shareInfo[2])
                                                .setCallback(shareListener).setPlatform(share_media).share();
                                    } else {
                                        UMWeb web = new UMWeb(shareInfo[2]);
                                        web.setTitle(shareInfo[0]);
                                        web.setDescription(shareInfo[1]);
                                        web.setThumb(thumb);
                                        new ShareAction(getActivity()).withMedia(web)
                                                .setCallback(shareListener).setPlatform(share_media).share();
                                    }
                                }
                            })
                            .open();
                    break;
                // Codes 8 and 9 show and dismiss the same shared loading dialog that hideLoading
                // and showLoading use.
                case 8:
                    //显示loading界面
                    LoadingDialogManager.getInstance().showLoading(getContext(), null);
                    break;
                case 9:
                    //隐藏loading界面
                    LoadingDialogManager.getInstance().dismissLoadingDialog();
                    break;
                // msg.obj must be a String, which is passed unchanged to shareImage.
                case 11:
                    // 显示自定义分享
                    String url = (String) msg.obj;
                    shareImage(url);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Null until the first code-5 message. callTimeScript recognises null or empty, and "0"
     * through "4".
     */
    private String timeType = null;//保存时间控件的类型
    /**
     * Set only when agentWeb was non-null during initData; the dialog's second button calls
     * through it.
     */
    private JsBridge jsBridge;

    /**
     * 执行js脚本
     *
     * @param script
     */
    private void loadJs(String script) {
        // A javascript: URL runs the script in the currently loaded page instead of navigating.
        agentWeb.getLoader().loadUrl(script);
    }


    /**
     * Arguments are attached only when non-null; getPageType reads "type_key" from them.
     */
    public static NoTitleAgentWebFragment newInstance(Bundle arguments) {
        NoTitleAgentWebFragment fragment = new NoTitleAgentWebFragment();
        if (arguments != null) {
            fragment.setArguments(arguments);
        }
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_common_agentweb, container, false);
    }

    @Nullable
    @Override
    protected String getPageType() {
        return getArguments().getString("type_key");
    }

    @Override
    public void setData(Object data) {

    }

    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissLoadingDialog();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // GONE removes the bound toolbar from layout entirely, so it takes no space.
        mTopBar.setVisibility(View.GONE);
        if (agentWeb != null) {
            // The bridge receives agentWeb and the handler; the page reaches it under the name
            // "yu2le".
            jsBridge = new JsBridge(getContext(), agentWeb, handler);
            agentWeb.getJsInterfaceHolder().addJavaObject("yu2le", jsBridge);
        }
    }

    public void showLoading() {
        LoadingDialogManager.getInstance().showLoading(getContext(), null);
    }

    /**
     * Shared by every ShareAction here: start shows the loading dialog, and each end state
     * (success, error or cancel) hides it and toasts the matching message.
     */
    private UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA share_media) {
            //分享开始的回调
            showLoading();
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            hideLoading();
            showMessage(getString(R.string.um_shared_result_sucess));
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            hideLoading();
            showMessage(getString(R.string.um_shared_result_fail));
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            hideLoading();
            showMessage(getString(R.string.um_shared_result_cancel));
        }
    };

    /**
     * 图片分享
     *
     * @param imagePath
     */
    private void shareImage(String imagePath) {
        UMImage image = new UMImage(getActivity(), imagePath);
        image.compressStyle = UMImage.CompressStyle.QUALITY;
        image.compressStyle = UMImage.CompressStyle.SCALE;
        // The image serves as its own thumbnail.
        image.setThumb(image);
        // Unlike the text share board, this list offers QZONE instead of SMS.
        SHARE_MEDIA[] displayList = new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE};
        new ShareAction(getActivity()).setDisplayList(displayList)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        new ShareAction(getActivity()).withMedia(image)
                                .setCallback(shareListener).setPlatform(share_media).share();
                    }
                }).open();
    }

    //显示与js端交互的dialog(两个button)
    private void showConfirmDialog(String title, String msg, String button1, String button2) {
        QMUIDialog.h_2 builder = new QMUIDialog.h_2(getActivity());
        // Concatenating with "" turns a null title or message into the text "null" instead of
        // passing null on.
        builder.setTitle("" + title).d("" + msg);

        // An empty or null second label gives a single dismiss-only button. Otherwise the second
        // button also calls back into the page.
        if (TextUtils.isEmpty(button2)) {
            builder.addAction("" + button1, new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    dialog.dismiss();
                }
            });
        } else {
            builder.addAction("" + button1, new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    dialog.dismiss();
                }
            });
            builder.addAction(0, button2, 2, new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    // Dismisses first, then notifies the page through jsBridge.
                    dialog.dismiss();
                    //继续调用js
                    jsBridge.JS_ChooseFishTypeDismiss();
                }
            });
        }
        builder.show();
    }

    /**
     * Maps timeType to a page function. For example, with timeType "2" and timestamp "1700000000"
     * the script is javascript:searchtime('1700000000'). Only writeTime and writeTimeQ also
     * receive the formatted date, and writeTimeQ receives timeType as well.
     */
    private void callTimeScript(String selectTimeStamp, String selectTime) {
        String script = null;
        // A null or empty type uses the plain writeTime call with both the timestamp and the
        // formatted date.
        if (timeType == null || timeType.equals("")) {
            script = "javascript:writeTime('" + selectTimeStamp + "','" + selectTime + "')";
        } else if (timeType.equals("0") || timeType.equals("1")) {
            script = "javascript:writeTimeQ('" + selectTimeStamp + "','" + selectTime + "','" + timeType + "')";
        } else if (timeType.equals("2")) {
            script = "javascript:searchtime('" + selectTimeStamp + "')";
        } else if (timeType.equals("3")) {
            script = "javascript:searchWatertime('" + selectTimeStamp + "')";
        } else if (timeType.equals("4")) {
            script = "javascript:searchDrugtime('" + selectTimeStamp + "')";
        }
        loadJs(script);
    }

    //显示message
    private void showMessage(String message) {
        ToastUtil.showShortToast(getContext(), message);
    }

    /**
     * Nothing is injected here.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }
}
