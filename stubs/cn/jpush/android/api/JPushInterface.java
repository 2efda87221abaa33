// Stand-in for JPush (cn.jpush.android.api): the members this app calls.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    /** No push connection is made by this stand-in, so there is nothing to stop. */
    public static void stopPush(Context context) {
    }
}
