/*
 * Handles a server-side logout action, choosing between two paths by the sender uid. A non-zero
 * uid posts a logout event and a login-state change with the logout reason, then logs the client
 * out. A zero uid is handled as a disabled or deleted account: action type 1 posts the disabled
 * reason, and any other type posts a user-deleted event plus the deleted reason. On that path the
 * session store and request session data are then cleared.
 */
package cn.zensaro.biz.groupevent;

import android.util.Log;
import cn.zensaro.biz.request.RequestManager;
import cn.zensaro.biz.request.proto.MemberInfo;
import cn.zensaro.biz.session.SessionStore;
import cn.zensaro.reflect.EventBus2;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;
import cn.jpush.im.android.api.event.LoginStateChangeEvent.Reason;
import cn.jpush.im.android.api.event.UserDeletedEvent;
import cn.jpush.im.android.api.event.UserLogoutEvent;
import cn.jpush.im.android.api.model.UserInfo;

/**
 * 用户登出事件
 */
public class UserLogoutHandler extends AbstractEventHandler {

    private static final String[] messages = new String[] {
            decode(""),
            decode("")
    };

    private static final String TAG = UserLogoutHandler.class.getSimpleName();

    // XOR-decodes an obfuscated string constant
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        int index = 0;
        do {
            int keyIndex = index % 5;
            chars[index] = (char) (chars[index] ^ (keyIndex == 0 ? 115 : keyIndex == 1 ? 123
                    : keyIndex == 2 ? 15 : keyIndex == 3 ? 20 : 22));
            index++;
        } while (index < chars.length);
        return new String(chars).intern();
    }

    public UserLogoutHandler(MemberInfo.ActionContext context) {
        super(context);
    }

    @Override
    protected final void process() {
        // Read first so every posted event carries the current user's info, captured before any
        // logout or session clearing.
        UserInfo userInfo = JMessageClient.getMyInfo();
        long inconsistentUid = ActionParams.getFromUid();
        // The sender uid decides the branch; for example, uid 42 takes the logout path, while 0
        // takes the disabled or deleted path.
        if (0L != inconsistentUid) {
            Log.w(TAG, messages[1]);
            EventBus2.getInstance().post(
                    new UserLogoutEvent(userInfo));
            EventBus2.getInstance().post(
                    new LoginStateChangeEvent(userInfo, Reason.user_logout));
            JMessageClient.logout();
        } else {
            Log.w(TAG, messages[0]);
            if (ActionParams.getActionType() == 1) {
                EventBus2.getInstance().post(
                        new LoginStateChangeEvent(userInfo, Reason.user_disabled));
            } else {
                EventBus2.getInstance().post(
                        new UserDeletedEvent(userInfo));
                EventBus2.getInstance().post(
                        new LoginStateChangeEvent(userInfo, Reason.user_deleted));
            }
            // This path clears stored session and request data directly and does not call logout.
            SessionStore.clear();
            RequestManager.clearAllSessionData();
        }
    }

}
