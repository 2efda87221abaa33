package com.dalribex.multiuseryu2le.mvp.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.contract.AppUpdateContract;

import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.di.component.DaggerMainComponent;
import com.dalribex.multiuseryu2le.di.module.MainModule;
import com.dalribex.multiuseryu2le.mvp.model.entity.AppUpdateEntity;
import com.dalribex.multiuseryu2le.mvp.presenter.MainPresenter;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.DeviceFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.HomeFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.LogFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.LoginFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.MoreFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.RelationFragment;
import com.dalribex.multiuseryu2le.mvp.ui.widgets.pop.PrivacyAgreementPopup;
import com.dalribex.multiuseryu2le.util.AppVersionUtils;
import com.dalribex.multiuseryu2le.util.PreferenceStore;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.roughike.bottombar.BottomBar;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.Locale;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;

/**
 * The launcher. First run: the privacy popup. Then, with a stored account, a silent login that
 * refreshes the session and shows the tabs, followed by the update check and the push token
 * report; without one, or when the login fails, the login screen.
 */
public class MainActivity extends BaseActivity<MainPresenter> implements AppUpdateContract.View2 {

    /** Bound by MainActivity_ViewBinding. */
    BottomBar bottomBar;

    /**
     * TAB_IDS and TAB_TITLES are parallel arrays (entry i of one belongs to entry i of the other),
     * so add or reorder both together.
     */
    private static final int[] TAB_IDS = {R.id.tab_home, R.id.tab_device, R.id.tab_log, R.id.tab_relation, R.id.tab_more};
    private static final int[] TAB_TITLES = {R.string.main_tab_home, R.string.main_tab_device, R.string.main_tab_log,
            R.string.main_tab_relation, R.string.main_tab_more};

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .mainModule(new MainModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        PreferenceStore prefs = PreferenceStore.getDefault(this);
        // Nothing else starts until the user agrees; refusing finishes the activity.
        if (prefs.getBoolean("is_agree_privacy")) {
            onSplashDone();
        } else {
            PrivacyAgreementPopup.show(this, view -> finish(), view -> {
                // Stored before going on, so the popup appears only until the first acceptance.
                prefs.put("is_agree_privacy", true);
                onSplashDone();
            });
        }
    }

    /** Set by the Login screen, which has just logged in: no second, silent login. */
    public static final String EXTRA_LOGGED_IN = "logged_in";

    /** Privacy accepted: log in again with the stored account, or ask for one. */
    @Override
    public void onSplashDone() {
        PreferenceStore prefs = PreferenceStore.getDefault(this);
        String account = prefs.getString("account");
        String password = prefs.getString("password");
        // All three stored values are needed; if any is empty, the login screen opens.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password) || TextUtils.isEmpty(prefs.getString("loginToken"))) {
            openLogin();
        } else if (getIntent().getBooleanExtra(EXTRA_LOGGED_IN, false)) {
            onLoginResult(true);
        } else {
            // The answer arrives in onLoginResult.
            mPresenter.login(this, account, password);
        }
    }

    @Override
    public void onLoginResult(boolean isSuccess) {
        if (!isSuccess) {
            openLogin();
            return;
        }
        // Tabs come before updateBadge, which does nothing until a Home fragment with a view
        // exists.
        showTabs();
        updateBadge();
        // Continues in a chain: update check, then the permission check, then the push token
        // report.
        mPresenter.checkAppUpdate(this);
    }

    /** Back from another screen (the messages, say): the unread count is taken again. */
    @Override
    protected void onResume() {
        super.onResume();
        // Also runs before login finishes; updateBadge then finds no Home fragment and does
        // nothing.
        updateBadge();
    }

    /** The Home tab recounts the stored unread messages for its icon and this tab's badge. */
    private void updateBadge() {
        // Pending transactions run first, so a Home fragment that was just added is found by its
        // tag.
        getSupportFragmentManager().executePendingTransactions();
        // Tags are "tab_" plus the tab's resource id, the same as in showTab.
        Fragment home = getSupportFragmentManager().findFragmentByTag("tab_" + R.id.tab_home);
        if (home != null && home.getView() != null) {
            ((HomeFragment) home).updateBadge(-1);
        }
    }

    private void openLogin() {
        LoginActivity.start(this, LoginFragment.class, null);
        // Finished so that Back from the login screen does not return here.
        finish();
    }

    private void showTabs() {
        // If tabs already exist, for example after a second login result, keep them instead of
        // adding duplicates.
        if (bottomBar.getChildCount() > 0) {
            return;
        }
        for (int i = 0; i < TAB_IDS.length; i++) {
            bottomBar.addTab(TAB_IDS[i], getString(TAB_TITLES[i]));
        }
        bottomBar.setOnTabSelectListener(this::showTab);
    }

    /** Shows the tab's fragment and hides the others; each fragment is made once. */
    private void showTab(int tabId) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Other tab fragments are hidden, not removed, so their state survives switching.
        for (int id : TAB_IDS) {
            Fragment other = fragmentManager.findFragmentByTag("tab_" + id);
            if (id != tabId && other != null) {
                transaction.hide(other);
            }
        }
        Fragment fragment = fragmentManager.findFragmentByTag("tab_" + tabId);
        if (fragment == null) {
            transaction.add(R.id.container, newTabFragment(tabId), "tab_" + tabId);
        } else {
            transaction.show(fragment);
        }
        // commit() throws if it is called after the state has been saved.
        transaction.commit();
    }

    private Fragment newTabFragment(int tabId) {
        if (tabId == R.id.tab_device) {
            return DeviceFragment.newInstance();
        } else if (tabId == R.id.tab_log) {
            return LogFragment.newInstance();
        } else if (tabId == R.id.tab_relation) {
            return RelationFragment.newInstance();
        } else if (tabId == R.id.tab_more) {
            return MoreFragment.newInstance();
        }
        // Any other id, R.id.tab_home included, gives Home.
        return HomeFragment.newInstance();
    }

    /** The unread message count, on the Home tab. */
    public void setUnreadBadge(int count) {
        // Before the tabs are added there is no badge to set.
        if (bottomBar.getTabWithId(R.id.tab_home) != null) {
            bottomBar.getTabWithId(R.id.tab_home).setBadgeCount(count);
        }
    }

    /**
     * Ends push and IM and the stored session, so the next start asks for a login. The callers
     * then open the login screen and finish.
     */
    public void disablePush() {
        JPushInterface.stopPush(getApplicationContext());
        JMessageClient.logout();
        PreferenceStore prefs = PreferenceStore.getDefault(this);
        // With loginToken or password gone, onSplashDone sends the next start to the login screen;
        // account is kept.
        prefs.remove("loginToken");
        prefs.remove("password");
    }

    /** A newer version on the server opens the update dialog; then the push token report. */
    @Override
    public void showAppUpdate(AppUpdateEntity entity) {
        // Only a strictly higher version code prompts; an equal code counts as up to date. A null
        // entity goes straight to the permission check.
        if (entity != null && entity.getCode() > AppVersionUtils.getVersionCode(this)) {
            // Converts bytes to megabytes with two decimals: 5,242,880 bytes gives "5.00".
            // Locale.US keeps "." as the decimal mark. file_size must be whole digits, or
            // parseLong throws NumberFormatException.
            String sizeMb = String.format(Locale.US, "%.2f", Long.parseLong(entity.getFile_size()) / 1024.0 / 1024.0);
            com.azhon.appupdate.manager.a_2.p(this)
                    .w(getString(R.string.app_name) + ".apk")
                    .y(entity.getUpload_file_path())
                    .z(entity.getCode())
                    .A(entity.getVersion_number())
                    .x(sizeMb)
                    .u(entity.getDescribe())
                    .d();
        }
        // Reached whether or not an update is offered, so the token report runs either way.
        mPresenter.checkPhoneStatePermission(this);
    }

    /** Phone state may be read: report this device's push token for the user. */
    @Override
    public void onUpdateChecked() {
        PreferenceStore prefs = PreferenceStore.getDefault(this);
        String pushToken = prefs.getString("um_push_token");
        // Without a stored push token, nothing is sent.
        if (!TextUtils.isEmpty(pushToken)) {
            mPresenter.requestDeviceInfo(prefs.getString("userId"), pushToken, Build.MODEL);
        }
    }

    /** The presenter reports a refused permission through showMessage; nothing calls this. */
    @Override
    public void onPermissionDenied() {
    }

    @Override
    public RxPermissions getPermissions() {
        // Creates a new RxPermissions on each call.
        return new RxPermissions(this);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtil.showShortToast(this, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
