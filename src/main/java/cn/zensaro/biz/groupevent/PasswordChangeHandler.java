/*
 * Reacts to a password-change action by logging a message and posting a login-state change event
 * with the password-change reason for the current user. It then logs the client out.
 */
package cn.zensaro.biz.groupevent;

import android.util.Log;
import cn.zensaro.biz.request.proto.MemberInfo;
import cn.zensaro.reflect.EventBus2;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;
import cn.jpush.im.android.api.event.LoginStateChangeEvent.Reason;
import cn.jpush.im.android.api.model.UserInfo;

/**
 * 密码更改事件
 */
public class PasswordChangeHandler extends AbstractEventHandler {

    private static final String TAG = PasswordChangeHandler.class.getSimpleName();
    private static final String logMessage = decode("");

    // XOR-decodes an obfuscated string constant
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        int index = 0;
        do {
            int keyIndex = index % 5;
            chars[index] = (char) (chars[index] ^ (keyIndex == 0 ? 35 : keyIndex == 1 ? 71
                    : keyIndex == 2 ? 111 : keyIndex == 3 ? 30 : 109));
            index++;
        } while (index < chars.length);
        return new String(chars).intern();
    }

    public PasswordChangeHandler(MemberInfo.ActionContext context) {
        super(context);
    }

    @Override
    protected final void process() {
        // The user info is read before logout, so the posted event carries the user who was signed
        // in.
        UserInfo userInfo = JMessageClient.getMyInfo();
        Log.i(TAG, logMessage);
        EventBus2.getInstance().post(
                new LoginStateChangeEvent(userInfo, Reason.user_password_change));
        // Logout is called only after the event has been posted, so the reason is handed to the
        // bus while the session still exists.
        JMessageClient.logout();
    }

}
