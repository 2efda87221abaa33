/*
 * Hosts one fragment chosen by class name, the login screen at least, in an otherwise empty
 * activity. start packs the caller's bundle and the class name into the intent. initData rebuilds
 * the fragment from that name on a first creation only and hands it all the extras.
 */
package com.dalribex.multiuseryu2le.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dalribex.multiuseryu2le.R;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * Hosts the login screen: the fragment class named at start, with the launch extras as its
 * arguments.
 */
public class LoginActivity extends BaseActivity {

    private static final String EXTRA_FRAGMENT = "fragment_class";

    public static void start(Context context, Class<?> fragmentClass, Bundle bundle) {
        Intent starter = new Intent(context, LoginActivity.class);
        if (bundle != null) {
            // The caller's extras go in first, so the class name added next overrides any key of
            // the same name in the bundle.
            starter.putExtras(bundle);
        }
        starter.putExtra(EXTRA_FRAGMENT, fragmentClass.getName());
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-activity context needs a new task, such as from the
            // application context.
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        String fragmentClass = getIntent().getStringExtra(EXTRA_FRAGMENT);
        // With a saved state the fragment manager restores the fragment itself, so adding one
        // again would stack a second copy.
        if (savedInstanceState == null && fragmentClass != null) {
            // The factory builds the fragment by class name, so the class needs a constructor it
            // can call.
            Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), fragmentClass);
            // The arguments include every launch extra, the class name among them.
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_login, fragment, fragmentClass)
                    .commit();
        }
    }
}
