/*
 * Settings menu for an existing pond. The view, basic and breed entries post a FragmentEvent that
 * the host switches in as a child. The delete entry asks for confirmation, then posts a TextEvent
 * carrying the pond id. The photo entry starts a chain of View2 callbacks: onPermissionGranted
 * opens a progress dialog, finishPage opens a single-image picker, onActivityResult hands the
 * chosen path to the presenter for upload, showCount advances the progress, showUrl saves the
 * returned URL for the pond, and showAvatar closes the dialog and shows the returned text.
 * loadingDialog is shared across these callbacks.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.contract.PermissionContract;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.di.component.PondSetComponent2;
import com.dalribex.multiuseryu2le.di.module.PondSetModule;
import com.dalribex.multiuseryu2le.mvp.model.entity.HomeDataEntity;
import com.dalribex.multiuseryu2le.mvp.presenter.PondSetPresenter;
import com.dalribex.multiuseryu2le.mvp.ui.event.FragmentEvent;
import com.dalribex.multiuseryu2le.mvp.ui.event.TextEvent;
import com.dalribex.multiuseryu2le.mvp.ui.widgets.UpLoadingProbarDialog;
import com.dalribex.multiuseryu2le.util.GlideEngine;
import com.dalribex.multiuseryu2le.util.LoadingDialogManager;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import org.simple.eventbus.EventBus;

public class PondSetFragment extends BaseFragment<PondSetPresenter> implements PermissionContract.View2 {

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;

    @BindView(R.id.pond_set_edit_basic)
    View pond_set_edit_basic;

    @BindView(R.id.pond_set_edit_breed)
    View pond_set_edit_breed;

    @BindView(R.id.pond_set_edit_pond_img)
    View pond_set_edit_pond_img;

    @BindView(R.id.pond_set_look)
    View mViewLook;

    @BindView(R.id.pond_set_edit_pond_img_state)
    TextView mTvPondImgState;

    /**
     * Must be non-null here, because setupTopBar reads the name. PondManagerFragment shows this
     * fragment only when it was given a pond.
     */
    private HomeDataEntity.PondDataEntity pondData;
    private boolean isAdd = false;

    private void loadArguments() {
        pondData = getArguments().getParcelable("data");
        isAdd = getArguments().getBoolean("isAdd");
    }

    private void setupTopBar() {
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        // For a pond named "A1" the title becomes "A1--" followed by the settings title string.
        mTopBar.setTitle(pondData.getPond_name() + "--" + getString(R.string.pond_set_title));
    }

    public static PondSetFragment newInstance() {
        PondSetFragment fragment = new PondSetFragment();
        return fragment;
    }

    private void showDeleteDialog() {
        new QMUIDialog.MessageDialogBuilder(getActivity())
                .setTitle(getString(R.string.alarm_rule_config_dialog_del))
                .setMessage(getString(R.string.del_hint))
                .addAction(getString(R.string.common_cancel), new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0,
                        getString(R.string.del_sure_hint),
                        2,
                        new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                // The id is sent as text, so it is never empty.
                                // PondManagerFragment.delPond only checks for non-empty text and
                                // removes using its own pondData id.
                                EventBus.getDefault().post(new TextEvent(pondData.getId()+""));
                                dialog.dismiss();
                            }
                        })
                .create()
                .show();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pond_set, container, false);
    }

    @Override
    public RxPermissions getPermissions() {
        // Each call creates a new RxPermissions bound to this fragment.
        return new RxPermissions(PondSetFragment.this);
    }

    /**
     * Each entry posts a fresh fragment instance. The host attaches pondData and isAdd as
     * arguments before adding it.
     */
    @OnClick({R.id.pond_set_look, R.id.pond_set_edit_basic, R.id.pond_set_edit_breed, R.id.pond_set_edit_pond_img, R.id.pond_set_del})
    void click(View view) {
        switch (view.getId()) {
            case R.id.pond_set_look:
                EventBus.getDefault().post(new FragmentEvent(PondLookFragment.newInstance()));
                break;
            case R.id.pond_set_edit_basic:
                EventBus.getDefault().post(new FragmentEvent(PondEditBasicFragment.newInstance()));
                break;
            case R.id.pond_set_edit_breed:
                EventBus.getDefault().post(new FragmentEvent(PondEditBreedFragment.newInstance()));
                break;
            case R.id.pond_set_edit_pond_img:
                //判断权限
                mPresenter.requestCameraPermission(getContext());
                break;
            case R.id.pond_set_del:
                showDeleteDialog();
                break;
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadArguments();
        setupTopBar();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        PondSetComponent2
                .builder()
                .initialize(appComponent)
                .pondSetModule(new PondSetModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().showLoading(getContext(), null);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissLoadingDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtil.showShortToast(getContext(), message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void setData(@Nullable Object o) {

    }

    /**
     * Null until permission is granted. Every callback checks that it is non-null and still
     * showing, so progress that arrives after it is dismissed is ignored.
     */
    private UpLoadingProbarDialog loadingDialog;

    @Override
    public void onPermissionGranted() {
        // A new dialog is made on each grant and replaces any earlier reference.
        loadingDialog = new UpLoadingProbarDialog(getContext());
        loadingDialog.show();
    }

    @Override
    public void onPermissionDenied() {
        // Closes any open progress dialog before the image state text is updated.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        mTvPondImgState.setText(R.string.pond_pic_state_auditing);
    }

    @Override
    public void finishPage() {
        // Minimum and maximum are both 1, so a confirmed pick holds exactly one image. The result
        // comes back through onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//图片
                .theme(R.style.picture_default_style)//主题样式
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(1)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(".png")// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .imageEngine(GlideEngine.createGlideEngine())// 加载图片
                .enableCrop(false)// 是否裁剪
                .compress(false)// 是否压缩
                .forResult(PictureConfig.CHOOSE_REQUEST, PictureSelectionConfig.windowAnimationStyle.activityEnterAnimation,
                        com.luck.picture.lib.R.anim.picture_anim_fade_in);//结果回调onActivityResult code
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both a CHOOSE_REQUEST code and RESULT_OK are needed, so a cancelled pick uploads
        // nothing; super is called in every case.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> localmedia = PictureSelector.obtainMultipleResult(data);
            // Only the first item is used; the picker's one-image limit makes it the only one.
            mPresenter.uploadPondImage(getContext(), localmedia.get(0).getPath());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showCount(int count) {
        // count goes straight to the progress bar; showUrl later sets it to 100.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.updateLoadingText(getString(R.string.pond_upload_loading));
            loadingDialog.updateLoadingProbar(count);
        }
    }

    @Override
    public void showUrl(String url) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.updateLoadingText(getString(R.string.pond_upload_last));
            loadingDialog.updateLoadingProbar(100);
        }

        //上传照片
        mPresenter.savePondInfo(getContext(), ""+pondData.getPondId(), url);
    }

    @Override
    public void showAvatar(String url) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // The returned text is shown as a toast; showMessage rejects null through Preconditions.
        showMessage(url);
    }
}
