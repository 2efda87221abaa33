/*
 * Handles a group announcement action once member names are loaded. It reads the action's
 * description bytes as UTF-8 JSON and parses them into a group object. It stamps that object with
 * the publisher and group id from the action, records an optional integer type in the group cache,
 * and stores the updated group. Finally it posts a one-entry announcement-changed event on the
 * event bus.
 */
package cn.zensaro.biz.groupevent;

import cn.zensaro.biz.model.GroupInfo2;
import cn.zensaro.biz.cache.GroupCache;
import cn.zensaro.biz.request.proto.MemberInfo;
import cn.zensaro.media.util.JsonUtils;
import cn.zensaro.reflect.EventBus2;
import cn.zensaro.support.google.gson.JsonObject;
import cn.jpush.im.android.api.event.GroupAnnouncementChangedEvent;
import cn.jpush.im.android.api.event.GroupAnnouncementChangedEvent.ChangeEntity;
import cn.jpush.im.android.api.event.GroupAnnouncementChangedEvent.ChangeEntity.Type;

import java.util.ArrayList;
import java.util.List;

/**
 * 群公告
 */

public class GroupAnnouncementHandler extends GroupEventHandler {

    private static final String TAG = GroupAnnouncementHandler.class.getSimpleName();
    private static final String key = decode("");

    // XOR-decodes an obfuscated string constant
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        int index = 0;
        do {
            int keyIndex = index % 5;
            chars[index] = (char) (chars[index] ^ (keyIndex == 0 ? 116 : keyIndex == 1 ? 64
                    : keyIndex == 2 ? 125 : keyIndex == 3 ? 22 : 28));
            index++;
        } while (index < chars.length);
        return new String(chars).intern();
    }

    public GroupAnnouncementHandler(MemberInfo.ActionContext context) {
        super(context);
    }

    /**
     * Returns the integer stored under the key field, or 0 when the field is absent, so a stored 0
     * and a missing field look the same to callers.
     */
    public static int parseSilenceCount(final String gson) {
        JsonObject jsonObject = JsonUtils.fromJsonClass(gson, JsonObject.class);
        if (jsonObject.has(key)) {
            return jsonObject.getAsJsonPrimitive(key).getAsInt();
        }
        return 0;
    }

    @Override
    protected final void onMembersLoaded(List<String> memberNames) {
        // The description is parsed twice: once into the group model here, and once as a raw JSON
        // object by the type parser.
        String gson = ActionParams.getDescription().toStringUtf8();

        GroupInfo2 group = JsonUtils.fromExposedClass(gson, GroupInfo2.class);
        long gid = ActionParams.getGid();
        // Publisher and group id are taken from the action envelope, not the JSON body.
        group.setPublisherUid(ActionParams.getFromUid());
        group.setGroupId(gid);

        // A zero result is skipped, so a body without the field leaves any type already cached for
        // this group unchanged.
        int type = parseSilenceCount(gson);
        if (type != 0) {
            GroupCache.getInstance().setGroupType(gid, type);
        }

        GroupCache.getInstance().updateGroupInfo(group);

        // The event takes a list, but only one change entity is built, from the sender, the
        // announcement-published type, the parsed group and the action's creation time.
        List<ChangeEntity> entityList = new ArrayList<GroupAnnouncementChangedEvent.ChangeEntity>();
        ChangeEntity entity =
                new ChangeEntity(ActionParams.getFromUid(), Type.publish_group_annoucement, group,
                        ActionParams.getCreateTime());
        entityList.add(entity);

        GroupAnnouncementChangedEvent event =
                new GroupAnnouncementChangedEvent(ActionParams.getGid(), entityList);

        EventBus2.getInstance().post(event);
    }

}
