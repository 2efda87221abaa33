package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import com.jess.arms.mvp.IPresenter;

/**
 * Sets the presenter of a BaseMvpFragment; the fragments' components call it from inject.
 */
public final class BaseMvpFragmentMembersInjector {
    private BaseMvpFragmentMembersInjector() {
    }

    /**
     * Sets the field directly, which works because both classes share the package.
     */
    public static <P extends IPresenter> void injectPresenter(BaseMvpFragment<P> instance, P presenter) {
        instance.presenter = presenter;
    }
}
