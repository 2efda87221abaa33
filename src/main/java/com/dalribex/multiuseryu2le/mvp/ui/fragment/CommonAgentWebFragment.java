/*
 * Hosts a web page in an agent web view and handles requests that arrive as Handler messages, with
 * a String array or a String in msg.obj. initData builds a JsBridge around agentWeb and this
 * handler and registers it with the page under the name "yu2le". handleMessage then acts on
 * msg.what: it closes the activity, shows warnings or loading dialogs, opens confirm dialogs or
 * share boards, or starts a points exchange. An exchange that costs no cash goes to the injected
 * presenter through submitOrder, and onOrderPaid then opens IntegralDetailsActivity in result
 * mode. An exchange that costs cash opens that activity in non-result mode instead.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;

import app.contract.CommonAgentWebContract;

import app.web.bridge.JsBridge;

import com.jess.arms.di.component.AppComponent;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.di.component.DaggerCommonAgentWebComponent;
import com.dalribex.multiuseryu2le.mvp.model.entity.OrderEntity;
import com.dalribex.multiuseryu2le.mvp.presenter.CommonAgentWebPresenter;
import com.dalribex.multiuseryu2le.mvp.ui.activity.IntegralDetailsActivity;
import com.dalribex.multiuseryu2le.util.LoadingDialogManager;
import com.dalribex.multiuseryu2le.util.PreferenceStore;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

/**
 * Acts as the view for CommonAgentWebPresenter, and also as the module object that
 * setupActivityComponent hands to the Dagger component.
 */
public class CommonAgentWebFragment extends BaseMvpFragment<CommonAgentWebPresenter> implements CommonAgentWebContract.CommonAgentWebModule {

    /**
     * Created in initData only when agentWeb exists; the cancel action built in showConfirmDialog
     * calls into it.
     */
    private JsBridge jsBridge;

    /**
     * Arguments are attached only for a non-null bundle, so getPageType needs this fragment to
     * have been created with a bundle.
     */
    public static CommonAgentWebFragment newInstance(Bundle bundle) {
        CommonAgentWebFragment fragment = new CommonAgentWebFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_common_agentweb, container, false);
    }

    @Override
    public void setData(Object data) {

    }

    @Nullable
    @Override
    protected String getPageType() {
        // Returns null when the bundle has no "type_key" entry; getArguments() itself is null if
        // newInstance was given null.
        return getArguments().getString("type_key");
    }

    /**
     * Bound to the looper of the thread that constructs the fragment, and handed to JsBridge in
     * initData. msg.obj is a String[] for codes 4, 7 and 10 and a String for code 11; any other
     * code is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // Drops every message while the fragment is not visible, so the cases below never
            // reach getActivity() or resources for a hidden or detached fragment.
            if(!isVisible()){
                return;
            }
            switch (msg.what) {
                case 0:
                    // Code 0 closes the hosting activity.
                    getActivity().finish();
                    break;
                case 2:
                    LoadingDialogManager.getInstance().showWarning(getContext(), getResources().getString(R.string.pond_breed_js_error));
                    break;
                case 3:
                    LoadingDialogManager.getInstance().showWarning(getContext(), getResources().getString(R.string.pond_breed_na_error));
                    break;
                case 4: {
                    // Needs at least four entries: title, message, confirm label and cancel label.
                    // An empty cancel label gives a one-button dialog.
                    String[] strings = (String[]) msg.obj;
                    showConfirmDialog(strings[0], strings[1], strings[2], strings[3]);
                }
                break;
                case 7: {
                    // Dismisses any loading dialog before the share board opens. strings[0], [1]
                    // and [2] are used as title, description and link.
                    hideLoading();
                    final String[] strings = (String[]) msg.obj;
                    UMImage thumb = new UMImage(getActivity(), BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_round));
                    SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN,
                            SHARE_MEDIA.WEIXIN_CIRCLE,
                            SHARE_MEDIA.QQ,
                            SHARE_MEDIA.SMS
                    };
                    new ShareAction(getActivity()).setDisplayList(displaylist)
                            .setShareboardclickCallback(new ShareBoardlistener() {
                                @Override
                                public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                                    // SMS gets plain text built from the app name, the description
                                    // and the link; every other platform gets a UMWeb card with
                                    // the launcher icon as thumbnail.
                                    if (share_media == SHARE_MEDIA.SMS) {
                                        new ShareAction(getActivity())
                                                .withText(getString(R.string.app_name) + "消息：" + strings[1] + "!" + strings[2])
                                                .setCallback(shareListener)
                                                .setPlatform(share_media)//传入平台
                                                .share();
                                    } else {
                                        UMWeb web = new UMWeb(strings[2]);
                                        web.setTitle(strings[0]);//标题
                                        web.setDescription(strings[1]);//描述
                                        web.setThumb(thumb);
                                        new ShareAction(getActivity()).withMedia(web)
                                                .setCallback(shareListener)
                                                .setPlatform(share_media)//传入平台
                                                .share();
                                    }

                                }
                            }).open();
                }
                break;
                case 8:
                    LoadingDialogManager.getInstance().showLoading(getContext(), null);
                    break;
                case 9:
                    LoadingDialogManager.getInstance().dismissLoadingDialog();
                    break;
                case 10: {
                    // Current points balance, as saved in PreferenceStore under "integral".
                    int myPoints = PreferenceStore.getDefault(getContext()).getInt("integral");
                    String[] informations = (String[]) msg.obj;
                    String goodsDetails = informations[0];
                    // Each numeric field is parsed with Integer.valueOf, which throws
                    // NumberFormatException for empty or non-numeric text.
                    int payment = Integer.valueOf(informations[1]);
                    int points = Integer.valueOf(informations[2]);
                    int price = Integer.valueOf(informations[3]);
                    int m = Integer.valueOf(informations[4]);
                    int needPostage = Integer.valueOf(informations[5]);

                    //判断是否有足够的积分
                    if ((points * m) > myPoints) {
                        LoadingDialogManager.getInstance().showWarning(getContext(), "积分不足");
                        return;
                    }
                    // Cash due is price times m plus postage. When that is zero or less (price 0,
                    // m 3, postage 0 gives 0), the order is placed here and no payment page opens.
                    if (((price * m) + needPostage) <= 0) {
                        //直接下单，不需要在跳转页面支付
                        submitOrder(goodsDetails, payment, points, price, m, needPostage);
                        return;
                    }
                    //需要积分与现金兑换
                    Intent intent = new Intent(getActivity(), IntegralDetailsActivity.class);
                    intent.putExtra("is_result", false);

                    intent.putExtra("goods_details", informations[0]);
                    intent.putExtra("payment", informations[1]);
                    intent.putExtra("total_money", informations[2]);
                    intent.putExtra("pay_money", informations[3]);
                    intent.putExtra("express_money", informations[4]);
                    intent.putExtra("needPostage", informations[5]);
                    startActivity(intent);
                }
                break;
                case 11:{
                    // Code 11 carries a single image path rather than an array.
                    String imagePath=(String) msg.obj;
                    shareImage(imagePath);
                }
                    break;
            }
        }
    };
    /**
     * Used by every share action in this fragment: it shows the loading dialog when a share
     * starts, then hides it and toasts the outcome on success, failure or cancel.
     */
    private UMShareListener shareListener=new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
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
     * Shares a local image to the platform tapped on the board, with the image also serving as its
     * own thumbnail.
     */
    private void shareImage(final String imagePath) {
        final UMImage image = new UMImage(getActivity(), imagePath);
        image.compressStyle=UMImage.CompressStyle.QUALITY;
        image.compressStyle= UMImage.CompressStyle.SCALE;
        //缩略图
        image.setThumb(image);
        SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.QQ,
                SHARE_MEDIA.QZONE
        };
        new ShareAction(getActivity()).setDisplayList(displaylist)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        new ShareAction(getActivity())
                                .withMedia(image)
                                .setCallback(shareListener)
                                .setPlatform(share_media)//传入平台
                                .share();
                    }
                }).open();
    }
    /**
     * The card title is read from the web view when a platform is tapped, not when the board
     * opens, so it reflects the page shown at that moment.
     */
    private void shareWebPage(final String url){
        UMImage thumb = new UMImage(getActivity(), BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_round));
        SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.QQ,
                SHARE_MEDIA.QZONE
        };
        new ShareAction(getActivity()).setDisplayList(displaylist)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        UMWeb web = new UMWeb(url);
                        web.setTitle(agentWeb.getWebCreator().get().getTitle());//标题
                        web.setThumb(thumb);
                        new ShareAction(getActivity()).withMedia(web)
                                .setCallback(shareListener)
                                .setPlatform(share_media)//传入平台
                                .share();
                    }
                }).open();
    }


    /**
     * Title, message and confirm label are prefixed with "", so a null shows as the text null.
     * Only the cancel label is tested for empty.
     */
    private void showConfirmDialog(String associationString, String text, String btnText, String cancelBtn) {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(getActivity())
                .setTitle("" + associationString)
                .setMessage("" + text);
        // With no cancel label, the dialog has one button, and that button only dismisses.
        if (TextUtils.isEmpty(cancelBtn)) {
            builder
                    .addAction("" + btnText, new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    });
        } else {
            // Two buttons: confirm just dismisses, while the negative button dismisses and also
            // notifies the page through jsBridge.JS_ChooseFishTypeDismiss.
            builder.addAction("" + btnText, new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    dialog.dismiss();
                }
            })
                    .addAction(0, cancelBtn, QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                            jsBridge.JS_ChooseFishTypeDismiss();
                        }
                    });
        }

        builder.show();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this fragment as the module argument. inject supplies
        // the presenter that submitOrder relies on, so it has to run before any order is placed.
        DaggerCommonAgentWebComponent.builder()
                .appComponent(appComponent)
                .commonAgentWebModule(this)
                .build()
                .inject(this);

    }


    @Override
    public void killMyself() {

    }


    @Override
    public void showMessage(@NonNull String message) {
        ToastUtil.showShortToast(getContext(), message);
    }


    @Override
    public void launchActivity(@NonNull Intent intent) {

    }


    @Override
    public void hideLoading() {
        // The share listener, message codes 8 and 9, and these two methods all use the same
        // LoadingDialogManager singleton, so one hide closes a dialog opened by any of them.
        LoadingDialogManager.getInstance().dismissLoadingDialog();
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().showLoading(getContext(), null);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without agentWeb no bridge is created, and the page gets no "yu2le" object.
        if (agentWeb != null) {
            jsBridge = new JsBridge(getContext(), agentWeb, handler);
            agentWeb.getJsInterfaceHolder().addJavaObject("yu2le", jsBridge);
        }
    }

    /**
     * 下单
     *
     * @param goodsDetails
     * @param payment
     * @param points       所需积分
     * @param price
     * @param m            产品数量
     * @param needPostage
     */
    private void submitOrder(String goodsDetails, int payment, int points, int price, int m, int needPostage) {
        //金额以分为单位
        presenter.submitOrder(goodsDetails, ""+m,
                "" + (price * 100),
                "" + points,
                "" + needPostage,
                "" + ((price * m + needPostage) * 100),
                "" + (points * m),
                PreferenceStore.getDefault(getContext()).getString("userName"),
                PreferenceStore.getDefault(getContext()).getString("account"),
                "");
    }

    @Override
    public void onOrderPaid(OrderEntity order) {
        // A null order opens nothing.
        if (order != null) {
            startResultActivity(order.getId(), 0, "支付成功");
        }
    }

    /**
     * Opens IntegralDetailsActivity in result mode; the id is sent as a String. onOrderPaid passes
     * resultCode 0 with its success text.
     */
    private void startResultActivity(int id, int resultCode, String s) {
        Intent intent=new Intent(getContext(), IntegralDetailsActivity.class);
        intent.putExtra("is_result", true);
        intent.putExtra("id", id+"");
        intent.putExtra("resultCode", resultCode);
        intent.putExtra("errorStr", s);
        startActivity(intent);
    }

}
