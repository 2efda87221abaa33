/*
 * Maps an incoming action context to the handler class for its numeric event type, so a caller can
 * run handle() on the result without inspecting the type itself. Each recognised code builds a new
 * handler that wraps the same context. Codes absent from the switch, such as 3, 4 or 13, are
 * logged as a warning and fall back to NoopHandler, so create never returns null. The class keeps
 * no state besides its log tag and message prefix.
 */
package cn.zensaro.biz.groupevent;

import cn.zensaro.biz.request.proto.MemberInfo;
import app.log.Logger;

public class EventHandlerFactory {
    private static final String tag = EventHandlerFactory.class.getSimpleName();
    private static final String unknownTypePrefix = decode("");

    public EventHandlerFactory() {
    }

    // Undoes the XOR obfuscation of a string literal.
    private static String decode(String encoded) {
        // Same index-by-index XOR as the other handlers' decode methods but with this class's five
        // keys; e.g. index 7 gives 7 % 5 = 2, so the key is 21.
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 9;
                    break;
                case 1:
                    key = 11;
                    break;
                case 2:
                    key = 21;
                    break;
                case 3:
                    key = 33;
                    break;
                default:
                    key = 39;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    /**
     * A new handler is built on every call and nothing is pooled, so per-event state lives only in
     * the handler and its context.
     */
    public static AbstractEventHandler create(MemberInfo.ActionContext ctx) {
        AbstractEventHandler eventHandler;
        // The codes are sparse; for example, 3, 4 and 13 through 36 all reach the default branch.
        switch(ctx.getEventType()) {
            case 1:
                eventHandler = new UserLogoutHandler(ctx);
                break;
            case 2:
                eventHandler = new PasswordChangeHandler(ctx);
                break;
            case 5:
                eventHandler = new SessionResetHandler(ctx);
                break;
            case 6:
                eventHandler = new ClearContactDataHandler(ctx);
                break;
            case 7:
                eventHandler = new UserInfoNotifyHandler(ctx);
                break;
            case 8:
                eventHandler = new NoopListHandler(ctx);
                break;
            case 9:
                eventHandler = new GroupExitOrDissolveHandler(ctx);
                break;
            case 10:
                eventHandler = new TypeCode10Handler(ctx);
                break;
            case 11:
                eventHandler = new GroupMemberRemovedHandler(ctx);
                break;
            case 12:
                eventHandler = new GroupInfoUpdatedHandler(ctx);
                break;
            case 37:
                eventHandler = new TypeCode37Handler(ctx);
                break;
            case 38:
                eventHandler = new BlacklistHandler(ctx);
                break;
            case 39:
                eventHandler = new BlockedGroupsHandler(ctx);
                break;
            case 40:
                eventHandler = new TypeCode40Handler(ctx);
                break;
            // Code 55 routes to the retract handler, the only case here between 40 and 65.
            case 55:
                eventHandler = new MessageRetractHandler(ctx);
                break;
            case 65:
                eventHandler = new GroupSilenceHandler(ctx);
                break;
            case 80:
                eventHandler = new GroupKeeperChangedHandler(ctx);
                break;
            case 82:
                eventHandler = new GroupOwnerChangedHandler(ctx);
                break;
            case 85:
                eventHandler = new TypeCode85Handler(ctx);
                break;
            case 86:
                eventHandler = new GroupAnnouncementHandler(ctx);
                break;
            case 87:
                eventHandler = new TypeCode87Handler(ctx);
                break;
            case 88:
                eventHandler = new SetTopAnnouncementHandler(ctx);
                break;
            // For code 89, the chosen handler then reads the sub event type to tell adds from
            // removals.
            case 89:
                eventHandler = new GroupBlackListHandler(ctx);
                break;
            // Unknown codes still get a handler object instead of null, and the warning includes
            // the raw type value.
            default:
                Logger.warnDetailed(tag, (new StringBuilder(unknownTypePrefix)).append(ctx.getEventType()).toString());
                eventHandler = new NoopHandler(ctx);
        }


        return eventHandler;
    }
}
