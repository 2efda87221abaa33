// Stand-in for MVPArms (com.jess.arms): the members this app calls.
package com.jess.arms.http.imageloader.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public final class GlideArms {
    private GlideArms() {
    }

    /**
     * Returns a plain RequestManager, not Glide's generated GlideRequests subclass.
     */
    public static RequestManager with(Context context) {
        return Glide.with(context);
    }
}
