/*
 * Reacts to a no-disturb change action by asking the messaging client to refetch the no-disturb
 * list, with no callback to receive the result.
 */
package cn.zensaro.biz.groupevent;

import cn.zensaro.biz.request.proto.MemberInfo;
import cn.jpush.im.android.api.JMessageClient;

/**
 * 设置免打扰的事件
 */
public class NoDisturbListHandler extends AbstractEventHandler {
    private static final String placeholder = "";

    public NoDisturbListHandler(MemberInfo.ActionContext context) {
        super(context);
    }

    @Override
    protected final void process() {
        JMessageClient.getNoDisturblist(null);
    }

}
