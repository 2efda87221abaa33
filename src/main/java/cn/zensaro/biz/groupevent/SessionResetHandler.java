/*
 * Handles a contact update action. After the base class has applied the contact change, an action
 * of type 2 that returned code 0 sets the sender's boolean flag to true in the user info cache.
 */
package cn.zensaro.biz.groupevent;

import android.util.Log;
import cn.zensaro.biz.cache.UserInfoCache;
import cn.zensaro.biz.request.proto.MemberInfo;

public class SessionResetHandler extends AbstractContactHandler {

    private static final String TAG = SessionResetHandler.class.getSimpleName();

    private static final String logMessage = decode("");

    // XOR-decodes an obfuscated string constant
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        int index = 0;
        do {
            int keyIndex = index % 5;
            chars[index] = (char) (chars[index] ^ (keyIndex == 0 ? 57 : keyIndex == 1 ? 45
                    : keyIndex == 2 ? 47 : keyIndex == 3 ? 122 : 121));
            index++;
        } while (index < chars.length);
        return new String(chars).intern();
    }

    public SessionResetHandler(MemberInfo.ActionContext context) {
        super(context);
    }

    @Override
    protected final void onContactUpdated() {
        // action type 2 with return code 0 sets the sender's cached flag
        if (2 == ActionParams.getActionType()
                && ActionParams.getReturnCode() == 0) {
            Log.d(TAG, logMessage);
            // Other action types and non-zero return codes leave the cache untouched, and this
            // handler never sets the flag back to false.
            UserInfoCache.getInstance().updateBooleanFlag(ActionParams.getFromUid(), true);
        }
    }

}
