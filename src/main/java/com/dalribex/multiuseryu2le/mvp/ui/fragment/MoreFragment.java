/*
 * Drives the profile screen: it shows the cached avatar, integral and alarm-voice mode from
 * PreferenceStore, asks the presenter for fresh integral and check-in status, and routes menu taps
 * to sub-pages, web pages, a mini-program launch or logout. Results come back through the
 * AlibabaConfigView callbacks, which update the views and write new values back to PreferenceStore
 * under the same keys read at start. Changing the avatar runs through the picker, a progress
 * dialog, the upload and a final image load, spread over several callbacks that share the
 * uploadDialog field. The widget fields are filled by the binding class and the presenter by
 * Dagger, so both must be in place before any request method runs.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.di.component.DaggerMoreFragmentComponent;
import com.dalribex.multiuseryu2le.di.module.MoreModule;
import com.dalribex.multiuseryu2le.mvp.presenter.MorePresenter;
import com.dalribex.multiuseryu2le.mvp.ui.activity.CommonAgentWebActivity;
import com.dalribex.multiuseryu2le.mvp.ui.activity.LoginActivity;
import com.dalribex.multiuseryu2le.mvp.ui.activity.MainActivity;
import com.dalribex.multiuseryu2le.mvp.ui.activity.RegisterActivity;
import com.dalribex.multiuseryu2le.mvp.ui.activity.SubMainActivity;
import com.dalribex.multiuseryu2le.mvp.ui.event.StringEvent;
import com.dalribex.multiuseryu2le.mvp.ui.widgets.NumberRunningTextView;
import com.dalribex.multiuseryu2le.mvp.ui.widgets.UpLoadingProbarDialog;
import com.dalribex.multiuseryu2le.util.GlideEngine;
import com.dalribex.multiuseryu2le.util.LoadingDialogManager;
import com.dalribex.multiuseryu2le.util.PreferenceStore;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.contract.AlibabaConfigContract;

import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Presenter results arrive through the contract methods below, and what each one does here is set
 * by its body: for example, onStatusChanged updates the integral and showToast starts the image
 * upload.
 */
public class MoreFragment extends BaseFragment<MorePresenter> implements AlibabaConfigContract.AlibabaConfigView {

    @BindView(R.id.img_more_head_portrait)
    QMUIRadiusImageView mRadiusImageView;                                                           //头像

    @BindView(R.id.tv_integral)
    NumberRunningTextView mTvIntegralScore;                                                         //个人积分

    @BindView(R.id.tv_more_sign_in)
    TextView mTvSignIn;

    @BindView(R.id.progress_probar)
    ProgressBar mProbarSignLoading;

    @BindView(R.id.tv_alarm_type)
    TextView mTvAlarmVoiceType;

    private View rootView;

    /**
     * Created anew in hideLoading2 and never set back to null; every other user checks that it is
     * non-null and still showing, so upload callbacks that come before hideLoading2 or after a
     * dismiss leave it alone.
     */
    private UpLoadingProbarDialog uploadDialog;//图片上传进度框

    /**
     * Asks the presenter for the current integral; onStatusChanged is the callback that writes an
     * integral to the screen and to the store.
     */
    private void requestUserInfo() {
        mPresenter.loadIntegral(getContext());
    }

    //获取签到信息
    private void requestSignStatus() {
        // The button stays disabled until onPermissionsGranted re-enables it, so the user cannot
        // check in while the status is still unknown.
        mTvSignIn.setEnabled(false);
        mPresenter.loadCheckIn();
    }

    //刷新告警播放类型
    private void refreshAlarmVoiceType() {
        // true means loop playback and false means play once; the same key is flipped by
        // changeAlarmVoiceModle and by the confirmation dialog.
        if (PreferenceStore.getDefault(getContext()).getBoolean("sys_alarm_voice_modle")) {
            mTvAlarmVoiceType.setText(R.string.more_sys_alarm_loop);
        } else {
            mTvAlarmVoiceType.setText(R.string.more_sys_alarm_once);
        }
    }

    //刷新头像和积分
    private void refreshHeaderAndIntegral() {
        String imgurl = PreferenceStore.getDefault(getContext()).getString("head_img_url");
        // With no stored URL the view keeps its layout image; otherwise Glide shows the default
        // header while loading and on failure, cropped to fill the round view.
        if (!TextUtils.isEmpty(imgurl)) {
            RequestOptions options = RequestOptions
                    .placeholderOf(R.mipmap.bg_person_header_default)//图片加载出来前，显示的图片
                    .error(R.mipmap.bg_person_header_default)//图片加载失败后，显示的图片
                    .centerCrop()
                    .dontAnimate();
            Glide.with(getActivity())
                    .applyDefaultRequestOptions(options)
                    .load(imgurl)
                    .into(mRadiusImageView);
        }

        // Shows the last stored integral at once; onStatusChanged later overwrites both the text
        // and this key when it gets a non-negative value.
        int user_integral = PreferenceStore.getDefault(getContext()).getInt("integral");
        if (!TextUtils.isEmpty(user_integral + "")) {
            mTvIntegralScore.setContent(user_integral + "");
        }
    }

    public static MoreFragment newInstance() {
        return new MoreFragment();
    }

    /**
     * 修改告警语音播放类型
     */
    private void showAlarmVoiceChangeDialog(final boolean modle) {
        // Only reached when the stored mode is false, so confirming writes true (loop); closing by
        // back or by an outside touch leaves the preference unchanged.
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(getContext());
        builder.setTitle("" + getString(R.string.common_title_hint)).setMessage("" + getString(R.string.more_sys_alarm_voice_change_hint));
        builder.addAction("" + getString(R.string.more_sys_alarm_voice_sure_hint), new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                // Writes the inverse of the value read at click time, then refreshes the label
                // before closing.
                PreferenceStore.getDefault(getContext()).put("sys_alarm_voice_modle", !modle);
                refreshAlarmVoiceType();
                dialog.dismiss();
            }
        });
        builder.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        builder.show();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_more, container, false);
        return rootView;
    }

    //恢复签到按钮
    @Override
    public void onPermissionsGranted() {
        // Re-enables check-in after requestSignStatus disabled it.
        mTvSignIn.setText(R.string.integral_sign_in);
        mTvSignIn.setEnabled(true);
    }

    //签到状态
    @Override
    public void setPermissionRequired(boolean theme) {
        // true means already checked in, so the button is locked with the signed text and the
        // integral is reloaded to pick up the points; false only swaps the spinner from signIn
        // back for the button and leaves its enabled state as it was.
        if (theme) {
            mTvSignIn.setText(R.string.integral_signed);
            mTvSignIn.setEnabled(false);
            mProbarSignLoading.setVisibility(View.GONE);
            mTvSignIn.setVisibility(View.VISIBLE);
            requestUserInfo();//重新请求积分数据
        } else {
            mProbarSignLoading.setVisibility(View.GONE);
            mTvSignIn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showErrorMessage(String data) {
        // Ends the avatar upload: it closes the progress dialog, shows the image at the returned
        // URL and stores it as head_img_url, so refreshHeaderAndIntegral shows it next time.
        if (uploadDialog != null && uploadDialog.isShowing()) {
            uploadDialog.dismiss();
        }
        Glide.with(getContext())
                .load(data)
                .into(mRadiusImageView);
        PreferenceStore.getDefault(getContext()).put("head_img_url", data);
    }

    @Override
    public RxPermissions getRxPermissions() {
        // Returns a new RxPermissions bound to this fragment on every call.
        return new RxPermissions(this);
    }

    @OnClick(R.id.view_person_alarm_modle)
    void changeAlarmVoiceModle() {
        boolean voiceModle = PreferenceStore.getDefault(getContext()).getBoolean("sys_alarm_voice_modle");
        // Turning loop mode off happens at once; turning it on goes through
        // showAlarmVoiceChangeDialog for confirmation.
        if (voiceModle) {
            PreferenceStore.getDefault(getContext()).put("sys_alarm_voice_modle", !voiceModle);
            refreshAlarmVoiceType();
        } else {
            showAlarmVoiceChangeDialog(voiceModle);
        }
    }

    //退出登录
    @OnClick(R.id.view_person_exit)
    void clickExitSystem() {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(getActivity());
        builder.setTitle("" + getString(R.string.exit_title)).setMessage("" + getString(R.string.exit_content));
        builder.addAction("" + getString(R.string.common_cancel), new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        });
        // Confirming calls loadProfile on the presenter and closes the dialog; the move to the
        // login screen is in onLoadComplete.
        builder.addAction(0, getString(R.string.more_exit_app), 2, new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                mPresenter.loadProfile();
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public void onLoadComplete() {
        ((MainActivity) getActivity()).disablePush();
        LoginActivity.start(getContext(), LoginFragment.class, null);
        getActivity().finish();
    }

    //关闭上传进度框并提示消息
    @Override
    public void onDataLoaded(String data) {
        // Closes the upload dialog if one is up and toasts the message; a null message fails the
        // check in showMessage.
        if (uploadDialog != null && uploadDialog.isShowing()) {
            uploadDialog.dismiss();
        }
        showMessage(data);
    }

    @Override
    public void setData(Object data) {
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissLoadingDialog();
    }

    @Override
    public void initData(Bundle bundle) {
        // Cached values are drawn first so the screen is filled before the network answers; the
        // two requests then refresh the check-in status and the integral.
        refreshHeaderAndIntegral();
        requestSignStatus();
        requestUserInfo();
        refreshAlarmVoiceType();
    }

    @Override
    public void launchActivity(@androidx.annotation.NonNull Intent intent) {
        // Rejects a null intent before handing it to ArmsUtils.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void onCountUpdated(int countProgress) {
        // Upload progress moves the bar only while the dialog created in hideLoading2 is showing.
        if (uploadDialog != null && uploadDialog.isShowing()) {
            uploadDialog.updateLoadingText(getString(R.string.pond_upload_loading));
            uploadDialog.updateLoadingProbar(countProgress);
        }
    }

    @Override
    public void onStatusChanged(int integral) {
        // Negative values are ignored, which keeps both the shown and the stored integral: -1
        // changes nothing, while 25 shows 25 and stores 25.
        if (integral >= 0) {
            mTvIntegralScore.setContent(integral + "");
            //更新本地存储
            PreferenceStore.getDefault(getContext()).put("integral", integral);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result with request code 188 is handled. onRefresh limits the picker
        // to exactly one image, so the first entry is the chosen one and its path goes to
        // uploadHeadImage.
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            //图片选择
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            mPresenter.uploadHeadImage(getContext(), selectList.get(0).getPath());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean useEventBus() {
        // Opts the fragment into the event bus so the StringEvent subscriber below is registered.
        return true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, the integral and check-in status are fetched
        // anew, and the check-in button is disabled until the reply arrives.
        if (!hidden) {
            requestUserInfo();
            requestSignStatus();
        }
    }

    @Override
    public void hideLoading2() {
        // Each call makes and shows a new progress dialog and replaces the field, so later upload
        // callbacks act on the newest one.
        uploadDialog = new UpLoadingProbarDialog(getContext());
        uploadDialog.show();
    }

    //根据可见性显示或隐藏根布局
    @Override
    public void setMenuVisibility(boolean isVisibleToUser) {
        super.setMenuVisibility(isVisibleToUser);
        // getView is null before initView and after the view is destroyed; the root is hidden with
        // GONE when this page is not the visible one.
        if (getView() != null) {
            getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 显示加载
     */
    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().showLoading(getContext(), null);
    }

    /**
     * 接收事件总线发来的消息
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void showMessage(StringEvent event) {
        // Runs on the main thread; a null event or empty text shows no toast.
        if (event != null && !TextUtils.isEmpty(event.getText())) {
            showMessage(event.getText());
        }
    }

    @OnClick({R.id.tv_more_sign_in})
    void signIn() {
        // The spinner replaces the button while the check-in is verified, and INVISIBLE keeps the
        // button's space so the row does not jump; setPermissionRequired puts the button back.
        mProbarSignLoading.setVisibility(View.VISIBLE);
        mTvSignIn.setVisibility(View.INVISIBLE);
        mPresenter.loadVerifyStatus(getContext());
    }

    //意见反馈
    @OnClick(R.id.view_person_suggesstion)
    void toSuggesstion() {
        SubMainActivity.start(getContext(), SuggestionFragment.class, null);
    }

    //个性设置
    @OnClick(R.id.view_person_info)
    void toUpdatePersonInfo() {
        SubMainActivity.start(getContext(), PersonMsgUpdateFragment.class, null);
    }

    //关于我们
    @OnClick(R.id.view_person_about)
    void toAbout() {
        SubMainActivity.start(getContext(), AboutFragment.class, null);
    }

    //选择图片
    @OnClick(R.id.img_more_head_portrait)
    void toPicSelector() {
        // The picker is not opened here; the gallery call is in onRefresh.
        mPresenter.requestCameraPermissions(getContext());
    }

    //鱼塘分布
    @OnClick(R.id.view_pond_sort)
    void toPondSort() {
        SubMainActivity.start(getContext(), PondSortFragment.class, null);
    }

    //功能说明
    @OnClick(R.id.view_function)
    void toFunction() {
        SubMainActivity.start(getContext(), FunctionMainFragment.class, null);
    }

    //购鱼大全
    @OnClick(R.id.view_person_yudaquan)
    void toYuDaQuan() {
        // type_key is the only extra CommonAgentWebActivity gets; the other web entries below
        // differ only in its value.
        startActivity(new Intent(getContext(), CommonAgentWebActivity.class).putExtra("type_key", 3));
    }

    //配件购买
    @OnClick(R.id.view_person_bug_parts)
    void toBuyParts() {
        startActivity(new Intent(getContext(), CommonAgentWebActivity.class).putExtra("type_key", 5));
    }

    //X5怎么用
    @OnClick(R.id.view_person_instruction)
    void toX5Instruction() {
        startActivity(new Intent(getContext(), CommonAgentWebActivity.class).putExtra("type_key", 2));
    }

    //售后服务
    @OnClick(R.id.view_person_service)
    void toAfterSale() {
        // Builds a mini-program launch request whose path carries state=0 and which picks the
        // release build; sendReq hands it to the WeChat app.
        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        req.path = "/pages/aftersale/application?state=0";
        //拉起小程序页面的可带参路径
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    //更新密码
    @OnClick(R.id.view_person_pwd)
    void toUpdatePwd() {
        Bundle bundle = new Bundle();
        // RegisterPhoneFragment receives data=true in its bundle and is started through the
        // activity with request code 100.
        bundle.putBoolean("data", true);
        RegisterActivity.startForResult(getActivity(), RegisterPhoneFragment.class, bundle, 100);
    }

    //积分获取详情
    @OnClick(R.id.tv_more_integral_rule)
    void toIntegralRule() {
        startActivity(new Intent(getContext(), CommonAgentWebActivity.class).putExtra("type_key", 11));
    }

    //积分兑换地址
    @OnClick(R.id.tv_more_integral_convert)
    void toIntegralConvert() {
        startActivity(new Intent(getContext(), CommonAgentWebActivity.class).putExtra("type_key", 10));
    }

    //积分兑换记录
    @OnClick(R.id.img_more_integral_order_record)
    void toIntegralRecord() {
        SubMainActivity.start(getContext(), IntegralConvertRecordFragment.class, null);
    }

    @Override
    public void showToast(String data) {
        // Called with the picked image's data: the dialog is set to full with its last-step text,
        // then the image is sent with the stored userId through uploadImageFile.
        if (uploadDialog != null && uploadDialog.isShowing()) {
            uploadDialog.updateLoadingText(getString(R.string.pond_upload_last));
            uploadDialog.updateLoadingProbar(100);
        }
        mPresenter.uploadImageFile(getContext(), PreferenceStore.getDefault(getContext()).getString("userId"), data);//上传图片到服务器
    }

    @Override
    public void showMessage(@androidx.annotation.NonNull String message) {
        // Throws on null before toasting; every toast on this screen goes through here.
        Preconditions.checkNotNull(message);
        ToastUtil.showShortToast(getContext(), message);
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the Dagger component with a MoreModule holding this view and injects the
        // fragment, which supplies the presenter that the request methods use.
        DaggerMoreFragmentComponent
                .builder()
                .appComponent(appComponent)
                .moreModule(new MoreModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onRefresh() {
        // Opens the gallery for one image only (min and max of 1, single mode), with the camera
        // allowed, photos saved as .png and no crop or compression; the pick comes back in
        // onActivityResult.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(".png")// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .compress(false)// 是否压缩
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(PictureConfig.CHOOSE_REQUEST, PictureSelectionConfig.windowAnimationStyle.activityEnterAnimation,
                        com.luck.picture.lib.R.anim.picture_anim_fade_in);//结果回调onActivityResult code
    }
}
