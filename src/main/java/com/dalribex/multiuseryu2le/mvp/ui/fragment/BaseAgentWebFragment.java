package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.app.KeyEventListener;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.mvp.IPresenter;
import com.just.agentweb.AgentWeb;

/**
 * A fragment showing one web page. Its layout (from initView) holds the web_container that the
 * AgentWeb is put in; the page is getPageType(), loaded once initData has added its JS objects.
 * The back key goes back in the page history first.
 */
public abstract class BaseAgentWebFragment extends BaseFragment<IPresenter> implements KeyEventListener {

    protected AgentWeb agentWeb;
    private AgentWeb.PreAgentWeb preAgentWeb;

    /**
     * The URL to load (an http(s) page or file:///android_asset/...), or null for none.
     */
    @Nullable
    protected abstract String getPageType();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewGroup container = view.findViewById(R.id.web_container);
        // The web view fills web_container, with -1 meaning MATCH_PARENT for both width and
        // height.
        preAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(container, new LinearLayout.LayoutParams(-1, -1))
                .createAgentWeb();
        agentWeb = preAgentWeb.get();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // super runs first because initData runs inside it, so the page starts only after that.
        preAgentWeb.go(getPageType());
    }

    @Override
    public boolean onKey(int keyCode, KeyEvent event) {
        // Returns false before the web view exists or when the page cannot handle the key, leaving
        // the key to the activity.
        return agentWeb != null && agentWeb.handleKeyEvent(keyCode, event);
    }

    @Override
    public void onResume() {
        // The web view is resumed before the fragment's own onResume, and paused before its
        // onPause.
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // The web view is destroyed with the view, not the fragment; onViewCreated builds a new
        // one.
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroyView();
    }
}
