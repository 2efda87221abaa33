// Stand-in for MVPArms (com.jess.arms): the members this app calls.
package com.jess.arms.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class ThirdViewUtil {
    private ThirdViewUtil() {
    }

    /** No view is replaced here; null lets the caller inflate the tag normally. */
    public static View convertAutoView(String name, Context context, AttributeSet attrs) {
        return null;
    }
}
