package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;

/**
 * A web page fragment with a presenter of its own: setupActivityComponent (called from onCreate)
 * injects {@code presenter}, which is destroyed with the fragment.
 */
public abstract class BaseMvpFragment<P extends IPresenter> extends BaseAgentWebFragment implements IView {

    protected P presenter;

    public abstract void setupActivityComponent(AppComponent appComponent);

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Fragment injection is routed to setupActivityComponent, which subclasses implement to
        // set presenter.
        setupActivityComponent(appComponent);
    }

    @Override
    public void onDestroy() {
        // The presenter is released after the super call. A presenter that was never injected is
        // skipped.
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
        presenter = null;
    }
}
