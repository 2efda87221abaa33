// Stand-in for the IM SDK's session holder (env.CurrentUser, part of the SDK's internals that the
// project does not hold): the signed-in uid, from JCore.
package env;

import cn.jiguang.api.JCoreInterface;

public class CurrentUser {

    public static long getUid() {
        return JCoreInterface.getUid();
    }
}
