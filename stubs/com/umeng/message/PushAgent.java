// Stand-in for Umeng push (com.umeng.message): the members this app calls.
package com.umeng.message;

import android.content.Context;
import android.provider.Settings;

/** Registers no device with any service: the token it hands back is "um_" + the device's ANDROID_ID. */
public class PushAgent {

    private final Context context;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static PushAgent getInstance(Context context) {
        return new PushAgent(context);
    }

    public void register(IUmengRegisterCallback callback) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        callback.onSuccess("um_" + (id == null ? "0" : id));
    }
}
