/*
 * Hosts one web-page fragment whose page is chosen by the integer "type_key" extra of the
 * launching intent. onCreate reads that extra into pageType, and for type 108 requests a
 * title-less, full-screen window before the base class runs. initData then calls initViews, which
 * adds a fragment only if none tagged with BaseMvpFragment's class name exists yet.
 * showContentFragment maps pageType to a fragment class and a URL, which it stores under
 * "type_key" in the fragment's argument bundle. currentFragment is shared by the later callbacks:
 * key presses and activity results are forwarded to it, and onResume pins the orientation for the
 * chosen page type.
 */
package com.dalribex.multiuseryu2le.mvp.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.app.KeyEventListener;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.BaseMvpFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.CommonAgentWebFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.NoTitleAgentWebFragment;
import com.dalribex.multiuseryu2le.util.PreferenceStore;

import java.util.Locale;

/**
 * 一个公共的Agentweb容器页,所有加载页面都可以通过传递参数来控制加载这个页面
 *
 */

public class CommonAgentWebActivity extends BaseActivity {

    //页面类型，要加载的信息（参数传递根据这个来加载）
    private int pageType = -1;
    /**
     * Obtained in initViews and used by showContentFragment, so initViews must run first.
     */
    private FragmentManager fragmentManager;
    /**
     * Holds the fragment that initViews found by tag or showContentFragment added; stays null when
     * pageType matches no case, which onKeyDown checks for.
     */
    private Fragment currentFragment;

    @Override
    public int initView(Bundle savedInstanceState) {
        // The layout must contain container_framelayout, the container that showContentFragment
        // adds into.
        return R.layout.activity_common_agentweb;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // getIntExtra returns 0 when the extra is missing, so the field's initial -1 is always
        // overwritten; case -1 is reached only when a caller passes -1 explicitly, as
        // IMessageActivity does together with a "url" extra.
        pageType = getIntent().getIntExtra("type_key", 0);

        // Android requires window features to be requested before any content view is set, so this
        // runs ahead of super.onCreate, which applies the layout from initView.
        if (pageType == 108) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN); //全屏显示
        }

        super.onCreate(savedInstanceState);
    }

    private void initViews() {
        fragmentManager = getSupportFragmentManager();
        // After a recreation such as a configuration change, the FragmentManager restores the
        // fragment it already holds under this tag, so looking it up first keeps a second copy
        // from being stacked in the container.
        currentFragment = fragmentManager.findFragmentByTag(BaseMvpFragment.class.getName());
        if (currentFragment == null) {
            showContentFragment();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViews();
    }

    /**
     * Each case builds an empty bundle, creates the fragment with it, adds it under the shared tag
     * and then puts the page URL under "type_key". Types 104 and 106 use NoTitleAgentWebFragment
     * and all other listed types use CommonAgentWebFragment; an unlisted pageType adds nothing,
     * yet the empty transaction is still committed.
     */
    private void showContentFragment(){
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Bundle mBookBundle;

        switch (pageType){
            case 0:
                mBookBundle=new Bundle();
                currentFragment= CommonAgentWebFragment.newInstance(mBookBundle);
                transaction.add(R.id.container_framelayout,
                        currentFragment, BaseMvpFragment.class.getName());
                // Type 0, the default when no extra is given, opens the base_url string resource
                // itself.
                mBookBundle.putString("type_key", getString(R.string.base_url));
                break;
            case -1:
                mBookBundle=new Bundle();
                currentFragment= CommonAgentWebFragment.newInstance(mBookBundle);
                transaction.add(R.id.container_framelayout,
                        currentFragment, BaseMvpFragment.class.getName());
                // getStringExtra yields null when the caller supplied no "url" extra, and that
                // null is what gets stored.
                mBookBundle.putString("type_key", getIntent().getStringExtra("url"));
                break;
            case 104:
                mBookBundle=new Bundle();
                currentFragment= NoTitleAgentWebFragment.newInstance(mBookBundle);
                transaction.add(R.id.container_framelayout,
                        currentFragment, BaseMvpFragment.class.getName());
                String url = "file:///android_asset/appweb/choosefish.html?pageState=2";
                mBookBundle.putString("type_key", url);
                break;
            case 2:
                mBookBundle=new Bundle();
                currentFragment= CommonAgentWebFragment.newInstance(mBookBundle);
                transaction.add(R.id.container_framelayout,
                        currentFragment, BaseMvpFragment.class.getName());
                String descriptionUrl = getString(R.string.base_url) + "X5description/index1.html";
                mBookBundle.putString("type_key", descriptionUrl);
                break;
            case 108://公用日志页面
                mBookBundle=new Bundle();
                currentFragment= CommonAgentWebFragment.newInstance(mBookBundle);
                transaction.add(R.id.container_framelayout,
                        currentFragment, BaseMvpFragment.class.getName());
                // The "logType" extra picks one of five log pages, 0 to 4; if it is missing
                // (default -1) or outside that range, no URL is put into the bundle.
                int lgtyep = this.getIntent().getIntExtra("logType",-1);
                // getLanguage gives the lowercase ISO language code, so a Chinese locale yields
                // "zh" and gets the plain page, while any other language, such as "en", gets the
                // page ending in "_e".
                String localLanguage = Locale.getDefault().getLanguage();
                switch (lgtyep) {
                    case 0:
                        if (localLanguage.contains("zh")) {
                            String url0 = "file:///android_asset/appweb/rainbowdailylog.html";
                            mBookBundle.putString("type_key", url0);
                        } else {
                            String url0_e = "file:///android_asset/appweb/rainbowdailylog_e.html";
                            mBookBundle.putString("type_key", url0_e);
                        }
                        break;
                    case 1:
                        if (localLanguage.contains("zh")) {
                            String url1 = "file:///android_asset/appweb/rainbowfeedinglog.html";
                            mBookBundle.putString("type_key", url1);
                        } else {
                            String url1_e = "file:///android_asset/appweb/rainbowfeedinglog_e.html";
                            mBookBundle.putString("type_key", url1_e);
                        }
                        break;
                    case 2:
                        if (localLanguage.contains("zh")) {
                            String url2 = "file:///android_asset/appweb/rainbowdruglog.html";
                            mBookBundle.putString("type_key", url2);
                        } else {
                            String url2_e = "file:///android_asset/appweb/rainbowdruglog_e.html";
                            mBookBundle.putString("type_key", url2_e);
                        }
                        break;
                    case 3:
                        if (localLanguage.contains("zh")) {
                            String url3 = "file:///android_asset/appweb/rainbowwaterlog.html";
                            mBookBundle.putString("type_key", url3);
                        } else {
                            String url3_e = "file:///android_asset/appweb/rainbowwaterlog_e.html";
                            mBookBundle.putString("type_key", url3_e);
                        }
                        break;
                    case 4:
                        if (localLanguage.contains("zh")) {
                            String url4 = "file:///android_asset/appweb/rainbowputcatchlog.html";
                            mBookBundle.putString("type_key", url4);
                        } else {
                            String url4_e = "file:///android_asset/appweb/rainbowputcatchlog_e.html";
                            mBookBundle.putString("type_key", url4_e);
                        }
                        break;
                }
                break;
            case 3:
                mBookBundle=new Bundle();
                currentFragment= CommonAgentWebFragment.newInstance(mBookBundle);
                transaction.add(R.id.container_framelayout,
                        currentFragment, BaseMvpFragment.class.getName());
                String url5 = getString(R.string.base_url) + "servicePage/index.html";
                mBookBundle.putString("type_key", url5);
                break;

            case 4:
                mBookBundle=new Bundle();
                currentFragment= CommonAgentWebFragment.newInstance(mBookBundle);
                transaction.add(R.id.container_framelayout,
                        currentFragment, BaseMvpFragment.class.getName());
                String url6 = getString(R.string.base_url) + "law2015.html";
                mBookBundle.putString("type_key", url6);
                break;

            case 106:
                mBookBundle=new Bundle();
                currentFragment= NoTitleAgentWebFragment.newInstance(mBookBundle);
                transaction.add(R.id.container_framelayout,
                        currentFragment, BaseMvpFragment.class.getName());
                String url7 = "file:///android_asset/appweb/illform.html";
                mBookBundle.putString("type_key", url7);
                break;

            case 5:

                mBookBundle=new Bundle();
                currentFragment= CommonAgentWebFragment.newInstance(mBookBundle);
                transaction.add(R.id.container_framelayout,
                        currentFragment, BaseMvpFragment.class.getName());
                String url8 = "https://weidian.com/?userid=100000001";
                mBookBundle.putString("type_key", url8);
                break;

            case 6:
                mBookBundle=new Bundle();
                currentFragment= CommonAgentWebFragment.newInstance(mBookBundle);
                transaction.add(R.id.container_framelayout,
                        currentFragment, BaseMvpFragment.class.getName());
                String url9 = "https://weidian.com/item.html?itemID=1000000001";
                mBookBundle.putString("type_key", url9);
                break;

            case 7:
                mBookBundle=new Bundle();
                currentFragment= CommonAgentWebFragment.newInstance(mBookBundle);
                transaction.add(R.id.container_framelayout,
                        currentFragment, BaseMvpFragment.class.getName());
                String videoUrl = "http://v.youku.com/v_show/id_XMTMxMjYzNTI5Mg==.html";
                mBookBundle.putString("type_key", videoUrl);
                break;

            case 10:
                //积分入口主页
                mBookBundle=new Bundle();
                currentFragment= CommonAgentWebFragment.newInstance(mBookBundle);
                transaction.add(R.id.container_framelayout,
                        currentFragment, BaseMvpFragment.class.getName());
                // Appends the stored "integral" preference value unencoded as the userIntegral
                // query parameter, for example "...integral2.html?userIntegral=120".
                String url10 =getString(R.string.base_url) + "integral/integral2.html?userIntegral="+ PreferenceStore.getDefault(CommonAgentWebActivity.this).getValue("integral");
                mBookBundle.putString("type_key", url10);
                break;

            case 11:
                //积分获取规则
                mBookBundle=new Bundle();
                currentFragment= CommonAgentWebFragment.newInstance(mBookBundle);
                transaction.add(R.id.container_framelayout,
                        currentFragment, BaseMvpFragment.class.getName());
                String url11 = getString(R.string.base_url) + "integral/integralRules.html";
                mBookBundle.putString("type_key", url11);
                break;

            case 12:
                //统计
                mBookBundle=new Bundle();
                currentFragment= CommonAgentWebFragment.newInstance(mBookBundle);
                transaction.add(R.id.container_framelayout,
                        currentFragment, BaseMvpFragment.class.getName());
                String url12 = getString(R.string.base_url) + "integral/statistics.html";
                mBookBundle.putString("type_key", url12);
                break;
            case 13:
                mBookBundle=new Bundle();
                currentFragment= CommonAgentWebFragment.newInstance(mBookBundle);
                transaction.add(R.id.container_framelayout,
                        currentFragment, BaseMvpFragment.class.getName());
                String url13 = getString(R.string.base_url) + "aftersalesresources/regagr.html";
                mBookBundle.putString("type_key", url13);
                break;
        }

        // commit only schedules the transaction; the fragment is attached later on the main
        // thread.
        transaction.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the hosted fragment so it sees the outcome of requests made
        // through this activity.
        currentFragment.onActivityResult(requestCode,resultCode,data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The fragment sees the key first and consumes it by returning true; otherwise default
        // activity handling runs. Every fragment shown here is a KeyEventListener.
        KeyEventListener fragment = (KeyEventListener) currentFragment;
        if (fragment != null) {
            if(fragment.onKey(keyCode,event)) {
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {

        // Log pages (type 108) run in landscape and every other page runs in portrait. Comparing
        // first avoids requesting an orientation that is already set, because each change of
        // requested orientation can trigger a configuration change.
        if (pageType == 108) {
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } else {
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }

        super.onResume();
    }

    /**
     * Left empty, so this activity builds no component.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }
}
