// Stand-in for JMessage (cn.jpush.im.android.api): the members this app calls.
package cn.jpush.im.android.api;

public class JMessageClient {

    /** No IM session is opened by this stand-in, so logging out has nothing to close. */
    public static void logout() {
    }

    /** Leaves the open chat; no chat is ever opened by this stand-in, so there is nothing to leave. */
    public static void exitConversation() {
    }
}
