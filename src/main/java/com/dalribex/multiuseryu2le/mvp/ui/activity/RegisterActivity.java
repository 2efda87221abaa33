/*
 * Runs a multi-step registration or password-change flow whose steps are fragments stacked in
 * content_register. Fragments call public methods such as onPhoneSubmitted, verifyCode,
 * requestCode and submitUserInfo, which forward to the presenter. The presenter answers through
 * the UserContract.View2 callbacks, which either open the next step with showFragment or pass a
 * Message to the fragment now shown. A 60-second TimedCountdown, together with smsKey and
 * sentPhone, remembers the last code sent, so submitting the same phone again while it runs skips
 * a new request. The first fragment class must be set through start or startForResult before the
 * activity is created.
 */
package com.dalribex.multiuseryu2le.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import androidx.annotation.NonNull;

import app.contract.UserContract;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.di.component.RegisterComponent2;
import com.dalribex.multiuseryu2le.di.module.RegisterModule;
import com.dalribex.multiuseryu2le.mvp.model.entity.UserInfo;
import com.dalribex.multiuseryu2le.mvp.presenter.RegisterPresenter;
import com.dalribex.multiuseryu2le.mvp.ui.event.StringEvent;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.RegisterLastFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.RegisterPasswordFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.RegisterPhoneFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.RegisterVerificationCodeFragment;
import com.dalribex.multiuseryu2le.util.LanguageUtils;
import com.dalribex.multiuseryu2le.util.LoadingDialogManager;
import com.dalribex.multiuseryu2le.util.TimedCountdown;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.qmuiteam.qmui.widget.QMUITopBar;

import org.simple.eventbus.EventBus;

public class RegisterActivity extends BaseActivity<RegisterPresenter> implements UserContract.View2 {

    @BindView(R.id.topbar)
    QMUITopBar mTopBar;

    private FragmentManager fragmentManager;
    /**
     * currentFragment is the fragment last passed to showFragment. initialFragment is the one
     * built from pendingFragmentClass.
     */
    private Fragment currentFragment, initialFragment;

    /**
     * Static so that start can hand the fragment class to an instance that does not exist yet;
     * initFragment reads it. It is never cleared, so it keeps the last class set.
     */
    private static Class<?> pendingFragmentClass;

    // 请求码、返回码是整数token;
    public final static int DEFAULT_REQUEST_CODE = 100;//启动和返回的code

    //登录（注册）发送验证码是异步的获取点击获取验证码之后有60秒过渡间隔；
    public final static int MSG_COUNTDOWN = 1;

    //对验证码验证是异步的，验证结果为boolean类型; 对应的fragment为verification
    public final static int MSG_VERIFICATION_RESULT = 2;

    //发送验证码是异步的，对应的发送结果;对应的fragment为verification
    public final static int MSG_CODE_SENT = 3;

    //传给RegisterLastFragment的结果
    public final static int MSG_NEXT_STEP = 4;

    /**
     * 验证码倒计时剩余毫秒数
     */
    public long countdownMillis = 0;
    /**
     * smsKey and sentPhone are only set by a successful send in showLoginResult. While
     * countdownMillis > 0 they let onPhoneSubmitted reuse that code.
     */
    private String smsKey = null;
    private String sentPhone = null;
    /**
     * Read from the "data" boolean extra. When true, a successful result posts an event and closes
     * the activity instead of moving to the next step.
     */
    private boolean isChangingPassword = false;
    /**
     * Total 60 * 1000 = 60 000 ms with a 1 000 ms interval. It drives both countdownMillis and the
     * verification fragment's countdown display.
     */
    public TimedCountdown countDownTimer = new TimedCountdown(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Stored even when another step is showing, so onPhoneSubmitted can still tell that a
            // sent code is live.
            countdownMillis = millisUntilFinished;//这里存住剩余时间
            Fragment fragment = fragmentManager.findFragmentById(R.id.content_register);
            // Only the verification-code step shows the countdown, so other steps ignore the tick.
            if (fragment.getClass().getName().equals(RegisterVerificationCodeFragment.class.getName())) {
                Message msg = new Message();
                msg.what = RegisterActivity.MSG_COUNTDOWN;
                msg.obj = millisUntilFinished;
                ((RegisterVerificationCodeFragment) fragment).handleMessage(msg);
            }
        }

        @Override
        public void onFinish() {
            // Zero marks the cached code as expired, so the next onPhoneSubmitted asks for a new
            // one. The fragment receives 0 so it can end its countdown display.
            countdownMillis = 0;//这里存住剩余时间
            Fragment fragment = fragmentManager.findFragmentById(R.id.content_register);
            if (fragment.getClass().getName().equals(RegisterVerificationCodeFragment.class.getName())) {
                Message msg = new Message();
                msg.what = RegisterActivity.MSG_COUNTDOWN;
                msg.obj = countdownMillis;
                ((RegisterVerificationCodeFragment) fragment).handleMessage(msg);
            }
        }
    };

    /**
     * 启动activity
     */
    public static void start(Context context, Class<?> fragmentClass, Bundle bundle) {
        pendingFragmentClass = fragmentClass;
        Intent starter = new Intent(context, RegisterActivity.class);
        // The extras become the first fragment's arguments in initFragment, and initTitleBar reads
        // the "data" flag from them.
        if (bundle != null) {
            starter.putExtras(bundle);
        }
        context.startActivity(starter);
    }

    /**
     * 启动activity并等待返回结果
     */
    public static void startForResult(Activity context, Class<?> fragmentClass, Bundle bundle, int requestCode) {
        pendingFragmentClass = fragmentClass;
        Intent starter = new Intent(context, RegisterActivity.class);
        if (bundle != null) {
            starter.putExtras(bundle);
        }
        context.startActivityForResult(starter, requestCode);
    }

    @Override
    public boolean useFragment() {
        return true;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_register; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initTitleBar();
        // On a fresh start the first fragment is built. After recreation the FragmentManager has
        // already restored the fragments, so only the references are reloaded, which avoids adding
        // a second copy.
        if (savedInstanceState == null) {
            initFragment();
        } else {
            fragmentManager = getSupportFragmentManager();
            currentFragment = fragmentManager.findFragmentById(R.id.content_register);
        }
    }

    /**
     * 初始化titlebar
     */
    private void initTitleBar() {
        isChangingPassword = getIntent().getBooleanExtra("data", false);
        if (isChangingPassword) {
            mTopBar.B(R.string.more_change_pwd);
        } else {
            mTopBar.B(R.string.register_account);
        }
        // Clicks on this view go through onBackPressed, so they follow the same step-back rules as
        // the back key.
        mTopBar.a().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void initFragment() {
        fragmentManager = getSupportFragmentManager();
        // With no pending class, nothing is added and the container stays empty.
        if (pendingFragmentClass == null) {
            return;
        }
        try {
            // newInstance needs an accessible no-argument constructor. On failure the exception is
            // only printed and no fragment is shown.
            initialFragment = (Fragment) pendingFragmentClass.newInstance();
            initialFragment.setArguments(getIntent().getExtras());
            showFragment(initialFragment);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 进入对应的fragment
     */
    public void showFragment(Fragment fragment) {
        // Passing the fragment already recorded as current does nothing.
        if (currentFragment != fragment) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // When a fragment of this class is already tagged, its back-stack entry is popped
            // inclusively, which also pops every entry above it. Example: with entries Phone,
            // Code, Password, showing a new Code fragment matches at i = 1 and pops both Code and
            // Password before the new one is added.
            if (fragmentManager.findFragmentByTag(fragment.getClass().getName()) != null) {
                for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
                    FragmentManager.BackStackEntry entry = fragmentManager.getBackStackEntryAt(i);
                    if (fragment.getClass().getName().equals(entry.getName())) {
                        fragmentManager.popBackStack(entry.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    }
                }
            }

            // Re-read from the container so that hide targets what is actually visible, for
            // example after a back press changed it.
            if (currentFragment != null) {
                currentFragment = fragmentManager.findFragmentById(R.id.content_register);
            }

            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            // The class name is used both as tag and as back-stack name. The tag lookup and the
            // pop loop above depend on this.
            if (!fragment.isAdded()) {
                transaction
                        .add(R.id.content_register, fragment, fragment.getClass().getName())
                        .addToBackStack(fragment.getClass().getName());
            } else {
                transaction.show(fragment);
            }
            // commit runs asynchronously, but currentFragment is updated right away, so later
            // calls compare against the new fragment.
            transaction.commit();
            currentFragment = fragment;
        }
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissLoadingDialog();
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().showLoading(this, null);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here instead of reaching the toast.
        Preconditions.checkNotNull(message);
        ToastUtil.showShortToast(this, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // The phone step counts as the first step, so back closes the activity there. On any other
        // step, popping one entry reveals the previous step.
        Fragment fragment = fragmentManager.findFragmentById(R.id.content_register);
        if (fragment.getClass().getName().equals(RegisterPhoneFragment.class.getName())) {
            killMyself();
        } else {
            fragmentManager.popBackStack();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks, which would otherwise query the fragment manager of a
        // destroyed activity.
        if (countDownTimer != null) countDownTimer.cancel();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // RegisterModule receives this activity, so the injected presenter can call the View2
        // methods back.
        RegisterComponent2.builder()
                .appComponent(appComponent)
                .registerModule(new RegisterModule(this))
                .build()
                .inject(this);
    }

    /**
     * Forwards phone and the second argument to mPresenter.savePassword.
     */
    public void requestCode(String phone, String code) {
        mPresenter.savePassword(phone, code);
    }

    public void submitUserInfo(String userInfoJson, UserInfo model) {
        mPresenter.submitUserInfo(userInfoJson, model);
    }

    @Override
    public void showUserToken(String token) {
        showMessage(token);
    }

    /**
     * true is treated as a finished registration: it shows the register + load_success + "!"
     * toast, returns RESULT_OK with an empty Intent and finishes. false only shows the failure
     * toast.
     */
    @Override
    public void setButtonEnabled(boolean enable) {
        if (enable) {
            showUserToken(getString(R.string.register) + getString(R.string.load_success) + "!");
            setResult(RESULT_OK, new Intent());
            finish();
        } else {
            showUserToken(getString(R.string.register) + getString(R.string.load_fail) + "!");
        }
    }

    // 验证码
    public void verifyCode(String verifyCode, String phone) {
        mPresenter.submitPair(verifyCode, phone);
    }

    @Override
    public void showCode(String code) {
        // Only RegisterLastFragment receives MSG_NEXT_STEP with the code. On any other step the
        // value is dropped.
        Fragment fragment = fragmentManager.findFragmentById(R.id.content_register);
        if (fragment.getClass().getName().equals(RegisterLastFragment.class.getName())) {
            Message msg = new Message();
            msg.what = RegisterActivity.MSG_NEXT_STEP;
            msg.obj = code;
            ((RegisterLastFragment) fragment).handleMessage(msg);
        }
    }

    // 返回注册情况
    @Override
    public void showRegisterResult(boolean success, String phone) {
        // A failed result does nothing here.
        if (success) {
            if (isChangingPassword) {
                // In password-change mode, success is announced through a StringEvent on the
                // default EventBus, and the activity closes without further steps.
                EventBus.getDefault().post(new StringEvent(getString(R.string.more_change_pwd) + getString(R.string.load_success)));
                killMyself();
            } else {
                // When the locale language is "en", the user-info step is skipped and registration
                // completes through setButtonEnabled(true).
                if (LanguageUtils.getLocale().getLanguage().equals("en")) {//英文不用提交用户信息
                    setButtonEnabled(true);
                } else {
                    showFragment(RegisterLastFragment.newInstance(phone));
                }
            }
        }
    }

    public void checkPhone(String phone) {
        // Forwards the phone number to mPresenter.requestCode.
        mPresenter.requestCode(phone);
    }

    public void onPhoneSubmitted(String phone) {
        // While the countdown is still running for the same number, a code was already sent, so the
        // account check and new request are skipped.
        if (countdownMillis > 0 && phone.equals(sentPhone)) {//说明有缓存了
            showFragment(RegisterVerificationCodeFragment.newInstance(phone, smsKey));
        } else {//没有缓存验证电话号码
            mPresenter.checkAccount(phone);
        }
    }

    // 返回验证码情况
    @Override
    public void showLoginResult(boolean success, String account, String smsKey) {
        // Only a successful send stores the key and starts the countdown. A failed send leaves any
        // earlier cache unchanged.
        if (success) {//如果发送成功才过渡
            this.smsKey = smsKey;
            sentPhone = account;
            // Started on every successful send, including a resend from the verification step.
            countDownTimer.start();
            Fragment fragment = fragmentManager.findFragmentById(R.id.content_register);
            // From the verification step (a resend), the fragment gets MSG_CODE_SENT with the new
            // key. From the phone step, the verification step is opened with the account and key.
            if (fragment.getClass().getName().equals(RegisterVerificationCodeFragment.class.getName())) {//判断在哪个fragment修改UI
                Message msg = new Message();
                msg.what = RegisterActivity.MSG_CODE_SENT;
                msg.obj = smsKey;
                ((RegisterVerificationCodeFragment) fragment).handleMessage(msg);
            } else if (fragment.getClass().getName().equals(RegisterPhoneFragment.class.getName())) {
                showFragment(RegisterVerificationCodeFragment.newInstance(account, smsKey));
            }
        }
    }

    // 返回验证验证码结果
    @Override
    public void showBindResult(boolean success, String phone) {
        // A correct code moves on to the password step. A wrong one sends MSG_VERIFICATION_RESULT
        // with false to the verification fragment, if it is showing.
        if (success) {
            showFragment(RegisterPasswordFragment.newInstance(phone));
        } else {
            Fragment fragment = fragmentManager.findFragmentById(R.id.content_register);
            if (fragment.getClass().getName().equals(RegisterVerificationCodeFragment.class.getName())) {//判断在哪个fragment修改UI
                Message msg = new Message();
                msg.what = RegisterActivity.MSG_VERIFICATION_RESULT;//说明验证失败
                msg.obj = false;
                ((RegisterVerificationCodeFragment) fragment).handleMessage(msg);
            }
        }
    }

}
