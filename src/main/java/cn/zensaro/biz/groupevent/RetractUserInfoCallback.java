package cn.zensaro.biz.groupevent;

import cn.zensaro.biz.model.InternalUser;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.model.UserInfo;

/**
 * 用于处理EVENT_RETRACT中获取用户信息后的处理
 */

final class RetractUserInfoCallback extends GetUserInfoCallback {
	private final InternalUser fromUser;
	private final MessageRetractHandler handler;
	
	RetractUserInfoCallback(MessageRetractHandler handler, final InternalUser from) {
		this.handler = handler;
		fromUser = from;
	}
	
	@Override
	public final void gotResult(int status, String desc, UserInfo userInfo) {
		if (status == 0) {
			// No cached sender means the sender was the user just fetched (the handler asks for
			// the sender itself unless the current user retracted).
			handler.retractMessage(fromUser != null ? fromUser : (InternalUser) userInfo, (InternalUser) userInfo);
		}
	}
	
}
