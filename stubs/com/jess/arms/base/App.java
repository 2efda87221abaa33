// Stand-in for MVPArms (com.jess.arms): the members this app calls.
package com.jess.arms.base;

import com.jess.arms.di.component.AppComponent;

/** Implemented by the Application; ArmsUtils.obtainAppComponentFromContext reads it. */
public interface App {
    AppComponent getAppComponent();
}
