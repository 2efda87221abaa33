/*
 * Hosts a single fragment chosen by the caller inside a QMUIWindowInsetLayout built in code, with
 * an optional fullscreen landscape mode set by the "isLand" extra. start stores the fragment class
 * statically. initData creates the container with id sub_main_layout, and createInitialFragment
 * instantiates the class with the launch extras as arguments. showFragment replaces the
 * container's content and records it on the back stack, while onBackPressed unwinds this stack and
 * then the shown fragment's child stack. The activity also opens an image share board through the
 * Umeng share API and relays every touch event to registered TouchListener objects.
 */
package com.dalribex.multiuseryu2le.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.contract.LogDeleteContract;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.di.component.SubMainDaggerComponent;
import com.dalribex.multiuseryu2le.mvp.presenter.SubMainPresenter;
import com.dalribex.multiuseryu2le.util.BitmapUtils;
import com.dalribex.multiuseryu2le.util.LoadingDialogManager;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;

public class SubMainActivity extends BaseActivity<SubMainPresenter> implements LogDeleteContract.View2 {
    public final String intentTag = "intent_tag";

    private QMUIWindowInsetLayout rootLayout;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each listener sees the event before normal dispatch. Their return values are ignored, so
        // they cannot consume the event.
        for (TouchListener touch : touchListeners) {
            touch.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    public interface TouchListener {
        boolean onTouchEvent(MotionEvent ev);
    }

    @Override
    public boolean useFragment() {
        return true;
    }

    /**
     * Fragment to be created.
     */
    private static Class<?> pendingFragmentClass;

    private FragmentManager fragmentManager;

    /**
     * Display current Fragment.
     */
    private Fragment currentFragment, initialFragment;

    private boolean isLandscape = false;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Returning 0 leaves setting the content view to this class, and initData installs
        // rootLayout instead of a layout resource.
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        rootLayout = new QMUIWindowInsetLayout(this);
        // Giving the layout the container id lets showFragment and onBackPressed find fragments in
        // it.
        rootLayout.setId(getContainerId());
        setContentView(rootLayout);
        createInitialFragment();
    }

    public FrameLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The flag is read before super.onCreate because requestWindowFeature must be called
        // before any content view is set.
        isLandscape = getIntent().getBooleanExtra("isLand", false);
        if (isLandscape) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void onResume() {
        // Re-applied on every resume, and changed only when it differs from the requested
        // orientation, which avoids a repeated request.
        if (isLandscape) {   //设置横屏
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } else {            //设置竖屏
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
        super.onResume();
    }
    @Override
    public void onBackPressed() {
        // Example: the activity stack holds 1 entry and the fragment's child stack holds 3, so one
        // child entry is popped. When both hold 1 or fewer, the activity finishes. With 2 or more
        // activity entries, only the activity stack is popped.
        if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
            BaseFragment baseFragment = (BaseFragment) getSupportFragmentManager().findFragmentById(getContainerId());
            if (baseFragment.getChildFragmentManager().getBackStackEntryCount() <= 1) {
                finish();
            } else {
                baseFragment.getChildFragmentManager().popBackStack();
            }
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }


    @Override
    public void killMyself() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtil.showShortToast(this, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // view(this) hands this activity to the component as the view that the presenter drives.
        SubMainDaggerComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    public int getContainerId(){
        return R.id.sub_main_layout;
    }

    private void createInitialFragment() {
        fragmentManager = getSupportFragmentManager();
        // With no class set, the container stays empty.
        if (pendingFragmentClass == null) {
            return;
        }

        try {
            // Needs an accessible no-argument constructor. Failures are only printed and leave the
            // screen empty.
            initialFragment = (Fragment) pendingFragmentClass.newInstance();
            initialFragment.setArguments(getIntent().getExtras());
            showFragment(initialFragment);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public static void start(Context context, Class<?> fragmentClass, Bundle bundle) {
        // The class is consumed by createInitialFragment, and the bundle becomes that fragment's
        // arguments.
        pendingFragmentClass = fragmentClass;
        Intent starter = new Intent(context, SubMainActivity.class);
        if (bundle != null) {
            starter.putExtras(bundle);
        }
        context.startActivity(starter);
    }

    public void showFragment(Fragment fragment) {
        // Showing the instance already recorded as current does nothing.
        if (currentFragment != fragment) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Pops any entry named after this class, together with all entries above it, so one
            // class never appears twice on the stack.
            if (fragmentManager.findFragmentByTag(fragment.getClass().getName()) != null) {
                for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
                    FragmentManager.BackStackEntry entry = fragmentManager.getBackStackEntryAt(i);
                    if (fragment.getClass().getName().equals(entry.getName())) {
                        fragmentManager.popBackStack(entry.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    }
                }
            }
            // The back-stack name and the tag are both the class name, which the pop loop above
            // relies on. replace takes the previous fragment out of the container, and popping the
            // entry restores it.
            transaction.addToBackStack(fragment.getClass().getName());
            transaction.replace(getContainerId(), fragment, fragment.getClass().getName())
                    .commit();
            currentFragment = fragment;
        }
    }


    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().showLoading(this, null);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissLoadingDialog();
    }

    /**
     * On a successful share, SHARE_MEDIA.WEIXIN calls mPresenter.shareCode and WEIXIN_CIRCLE calls
     * mPresenter.share. Other platforms, errors and cancels do nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (platform.equals(SHARE_MEDIA.WEIXIN)) {
                mPresenter.shareCode(SubMainActivity.this, "");
            } else if (platform.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                mPresenter.share(SubMainActivity.this, "");
            }
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
            //分享开始的回调
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    public void shareImage(final Bitmap shareBitmap, final boolean withLogo, final String... extras) {
        // A null bitmap shows the share_error failure dialog, and no share board opens.
        if (shareBitmap == null) {
            LoadingDialogManager.getInstance().showFailure(this, getString(R.string.share_error));
        } else {
            // The board offers four platforms; the chosen one decides below how the bitmap is
            // wrapped.
            new ShareAction(this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                    .setShareboardclickCallback(new ShareBoardlistener() {
                        @Override
                        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA platform) {
                            if (platform == SHARE_MEDIA.WEIXIN) {
                                // With withLogo on WEIXIN, a UMMin card is shared with the bitmap
                                // as its thumbnail. extras[1] fills both title and description,
                                // extras[2] the page path and extras[3] the user name, so extras
                                // needs at least four elements.
                                if (withLogo) {
                                    UMImage thumb = new UMImage(SubMainActivity.this, shareBitmap);
                                    thumb.compressStyle = UMImage.CompressStyle.SCALE;
                                    thumb.compressStyle = UMImage.CompressStyle.QUALITY;
                                    thumb.setThumb(thumb);
                                    UMMin web = new UMMin("http://www.shareapp.example");
                                    web.setThumb(thumb);  //缩略图
                                    web.setTitle(extras[1]);         //标题
                                    web.setDescription(extras[1]);//描述
                                    web.setPath(extras[2]); //小程序的页面路径
                                    web.setUserName(extras[3]);            //小程序原始Id
                                    new ShareAction(SubMainActivity.this).withMedia(web)
                                            .setPlatform(platform)
                                            .setCallback(shareListener)
                                            .share();
                                } else {
                                    UMImage thumb;
                                    if (withLogo) {
                                        Bitmap sharedBitmap = BitmapUtils.createLogoPoster(SubMainActivity.this, extras[1], shareBitmap);
                                        thumb = new UMImage(SubMainActivity.this, sharedBitmap);
                                    } else {
                                        thumb = new UMImage(SubMainActivity.this, shareBitmap);
                                    }
                                    thumb.compressStyle = UMImage.CompressStyle.SCALE;
                                    thumb.compressStyle = UMImage.CompressStyle.QUALITY;
                                    thumb.setThumb(thumb);
                                    new ShareAction(SubMainActivity.this).withMedia(thumb)
                                            .setPlatform(platform)
                                            .setCallback(shareListener)
                                            .share();
                                }
                            } else {
                                // The remaining platforms always send an image. With withLogo it
                                // is the result of BitmapUtils.createLogoPoster with extras[1],
                                // otherwise the bitmap itself; in both cases the image is its own
                                // thumbnail.
                                UMImage thumb;
                                if (withLogo) {
                                    Bitmap sharedBitmap = BitmapUtils.createLogoPoster(SubMainActivity.this, extras[1], shareBitmap);
                                    thumb = new UMImage(SubMainActivity.this, sharedBitmap);
                                } else {
                                    thumb = new UMImage(SubMainActivity.this, shareBitmap);
                                }
                                thumb.compressStyle = UMImage.CompressStyle.SCALE;
                                thumb.compressStyle = UMImage.CompressStyle.QUALITY;
                                thumb.setThumb(thumb);
                                new ShareAction(SubMainActivity.this).withMedia(thumb)
                                        .setPlatform(platform)
                                        .setCallback(shareListener)
                                        .share();
                            }
                        }
                    }).open();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result so the share API receives the outcome of the screens it opened.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Listeners stay until removed. Adding the same one twice makes it run twice per event, and
     * each removeTouchListener call removes only one occurrence.
     */
    private ArrayList<TouchListener> touchListeners = new ArrayList<>();

    public void addTouchListener(TouchListener touchListener) {
        touchListeners.add(touchListener);
    }

    public void removeTouchListener(TouchListener touchListener) {
        touchListeners.remove(touchListener);
    }
}
