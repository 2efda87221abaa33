// Stand-in for Umeng push (com.umeng.message): the members this app calls.
package com.umeng.message;

import android.content.Context;
import android.provider.Settings;

/**
 * Registers no device with any service: the token it hands back is "um_" + the device's ANDROID_ID.
 * The message handler set here gets the pushes handed to {@link #deliver}.
 */
public class PushAgent {

    private final Context context;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Gives a new agent per call, unlike Umeng's singleton; the handler is static, so all share
     * it.
     */
    public static PushAgent getInstance(Context context) {
        return new PushAgent(context);
    }

    private static UmengMessageHandler messageHandler = new UmengMessageHandler();

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    /**
     * No push service is reached: a push arrives only when a caller (a test) hands its JSON here,
     * and goes to the message handler as a notification message.
     */
    public void deliver(String json) throws org.json.JSONException {
        messageHandler.dealWithNotificationMessage(context, new com.umeng.message.entity.UMessage(new org.json.JSONObject(json)));
    }

    public void register(IUmengRegisterCallback callback) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        callback.onSuccess("um_" + (id == null ? "0" : id));
    }
}
