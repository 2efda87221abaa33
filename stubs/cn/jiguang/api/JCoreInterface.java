// Stand-in for JCore's JCoreInterface (cn.jiguang.api, not served): no push service is reached, so
// there is no app key and no signed-in uid.
package cn.jiguang.api;

public class JCoreInterface {

    public static String getAppKey() {
        return "";
    }

    public static long getUid() {
        return 0;
    }
}
