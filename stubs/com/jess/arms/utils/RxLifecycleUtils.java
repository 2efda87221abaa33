// Stand-in for MVPArms (com.jess.arms): the members this app calls.
package com.jess.arms.utils;

import com.jess.arms.integration.lifecycle.ActivityLifecycleable;
import com.jess.arms.integration.lifecycle.FragmentLifecycleable;
import com.jess.arms.mvp.IView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;

public final class RxLifecycleUtils {
    private RxLifecycleUtils() {
    }

    /** Ends the stream at the matching lifecycle event of the view's Activity or Fragment. */
    public static <T> LifecycleTransformer<T> bindToLifecycle(IView view) {
        // Unlike MVPArms, which throws IllegalArgumentException, other views are not bound here.
        if (view instanceof ActivityLifecycleable) {
            return RxLifecycleAndroid.bindActivity(((ActivityLifecycleable) view).provideLifecycleSubject());
        }
        if (view instanceof FragmentLifecycleable) {
            return RxLifecycleAndroid.bindFragment(((FragmentLifecycleable) view).provideLifecycleSubject());
        }
        // A view with no lifecycle subject: the stream is not cut short.
        return RxLifecycle.bind(Observable.never());
    }
}
