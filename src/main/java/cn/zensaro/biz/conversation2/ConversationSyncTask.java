/*
 * Runs the conversation part of a sync: it merges the conversation entries from every collected
 * sync response into one item per conversation key, then runs each item. An item finds or creates
 * the local single or group conversation, records the synced message ids on it, and either deletes
 * an empty conversation it just created or sends a per-conversation sync request. Each item
 * reports one result code through the callback it inherits. Before doing any work, both the task
 * and its items check that the task's currentUserId still equals the logged-in uid. The response's
 * sync key becomes lastId, and saveUserId persists that id and reports it.
 */
package cn.zensaro.biz.conversation2;

import android.content.Context;
import android.text.TextUtils;

import cn.zensaro.biz.cache.ConversationManager;
import cn.zensaro.biz.dispatch.CallbackHelper;
import cn.zensaro.biz.dispatch.UserNameHelper;
import cn.zensaro.biz.httptask.task.SyncRequest;
import cn.zensaro.biz.model.Conversation2;
import cn.zensaro.biz.request.RequestManager;
import cn.zensaro.biz.request.packet.Packet;
import cn.zensaro.biz.request.proto.SyncProto;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.api.BasicCallback;
import common.SdkGlobals;
import common.UserState;
import app.log.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ConversationSyncTask
  extends BaseSyncTask
{
  /**
   * Shared instance, created lazily by getInstance; the constructor is private, so that method is
   * the only way to obtain the task.
   */
  private static ConversationSyncTask instance;
  /**
   * Tag and message text for the log calls in saveUserId, filled once by the static block below.
   */
  private static final String[] STRINGS;
  /**
   * One item per conversation key, in the order the keys were first seen, so items run in response
   * order; both load and reset clear it.
   */
  private Map<String, ConversationSyncItem> conversations = new LinkedHashMap<>();

  // Builds the string table by XOR-decoding the encoded literals.
  static
  {
    String[] decoded = new String[3];
    String encoded = "";
    int step = -1;
    int index = 0;
    outer: while (true) {
      char[] chars = encoded.toCharArray();
      int length;
      int count = length = chars.length;
      int pos = 0;
      int pending;
      if (count <= 1) {
        pending = 1;
      } else {
        pending = 0;
      }
      while (true) {
        if (pending != 0) {
          int counter = pos;
          while (true) {
            char ch = chars[pos];
            int mod = counter % 5;
            chars[pos] = (char) (ch ^ (mod != 0 ? mod != 1 ? mod != 2 ? mod != 3 ? 44 : 2 : 85 : 72 : 83));
            counter++;
            if (length != 0) {
              break;
            }
            pos = length;
          }
          pos = counter;
          pending = 0;
          continue;
        }
        if (length <= pos) {
          String value = new String(chars).intern();
          if (step != 0) {
            if (step == 1) {
              decoded[index] = value;
              STRINGS = decoded;
              break outer;
            }
            decoded[index] = value;
            encoded = "";
            step = 0;
            index = 1;
          } else {
            decoded[index] = value;
            encoded = "";
            step = 1;
            index = 2;
          }
          break;
        }
        pending = 1;
      }
    }
  }
  
  private ConversationSyncTask()
  {
    // Every instance sends its requests through the shared SyncRequest object, reached by the base
    // class as requests.
    super(SyncRequest.getInstance());
  }
  
  /**
   * Synchronized so that concurrent first calls cannot create two tasks.
   */
  public static synchronized ConversationSyncTask getInstance()
  {
    if (instance == null) {
      instance = new ConversationSyncTask();
    }
    return instance;
  }
  
  @Override
  protected final int getConversationCount()
  {
    return this.conversations.size();
  }
  
  @Override
  protected final long getLastId(Packet packet)
  {
    SyncProto.SyncResponse response = (SyncProto.SyncResponse)packet.getBody();
    // A zero sync key keeps the previous lastId, for example lastId 500 with key 0 returns 500,
    // while key 720 stores and returns 720.
    if (0L != response.getSyncKey()) {
      this.lastId = response.getSyncKey();
    }
    return this.lastId;
  }
  
  @Override
  protected final int getUnreadCount(Packet packet)
  {
    return ((SyncProto.SyncResponse)packet.getBody()).getUnreadCount();
  }
  
  @Override
  protected final void load(BasicCallback callback)
  {
    // Before rebuilding, pending requests are cancelled and the counter is zeroed, so results from
    // an earlier run are not counted against this one.
    super.load(callback);
    this.requests.cancelAll();
    this.counter.set(0);
    this.conversations.clear();
    // The packets map holds response bodies, which are cast directly to SyncResponse here rather
    // than read through a Packet.
    Iterator iterator = this.packets.values().iterator();
    while (iterator.hasNext())
    {
      SyncProto.SyncResponse response = (SyncProto.SyncResponse)iterator.next();
      if (0L != response.getSyncKey()) {
        this.lastId = response.getSyncKey();
      }
      for (SyncProto.ConversationEntry entry : response.getSyncBody().getConversationsList())
      {
        String key = entry.getKey().toStringUtf8();
        List<SyncProto.MessageEntry> sourceList = entry.getSourceMessagesList();
        List<SyncProto.MessageEntry> targetList = entry.getTargetMessagesList();
        ConversationSyncItem item = this.conversations.get(key);
        // Entries with the same key in different responses are merged: key k with 2 source
        // messages in one response and 3 in the next gives one item with 5.
        if (item != null)
        {
          item.addSourceMessages(sourceList);
          item.addTargetMessages(targetList);
        }
        else
        {
          item = new ConversationSyncItem(key, sourceList, targetList, this.state);
          this.conversations.put(key, item);
        }
      }
    }
    // The total is set before any item runs, so completion counting in the base task knows how
    // many results to expect.
    setTotalCount(this.conversations.size());
    // The loop runs over a copy of the values, so it is unaffected if the map changes while items
    // execute.
    Iterator items = new ArrayList<>(this.conversations.values()).iterator();
    while (items.hasNext()) {
      ((ConversationSyncItem)items.next()).execute();
    }
  }
  
  @Override
  protected final int getItemCount(Packet packet)
  {
    SyncProto.SyncResponse response = (SyncProto.SyncResponse)packet.getBody();
    // A response with no sync body counts as zero conversations instead of failing.
    if (response.getSyncBody() == null) {
      return 0;
    }
    return response.getSyncBody().getConversationsCount();
  }
  
  @Override
  public final void reset()
  {
    super.reset();
    // The merged items are dropped together with the base state, so the next load starts from an
    // empty map.
    this.conversations.clear();
  }
  
  @Override
  protected final void saveUserId(long id)
  {
    // When the logged-in user changed during the sync, only a warning is logged; the id is neither
    // saved nor reported.
    if (this.currentUserId != UserState.getUid()) {
      Logger.warnDetailed(STRINGS[2], STRINGS[0]);
      return;
    }
    Logger.infoDetailed(STRINGS[2], STRINGS[1] + id);
    // The id is stored under the current uid and then reported to the server with the default
    // callback.
    UserState.saveLastId(UserState.getUid(), id);
    Context context = SdkGlobals.appContext;
    RequestManager.reportLoginState(id, CallbackHelper.getDefault());
  }
  
  /**
   * One conversation's pending sync work: it collects the messages for one key and completes the
   * inherited callback exactly once on every path through execute and syncMessages.
   */
  private final class ConversationSyncItem
    extends SyncItemBase
  {
    private static final String[] STRINGS;
    /**
     * Message entries from the responses; load appends to them when a key repeats.
     */
    private List<SyncProto.MessageEntry> sourceMessages;
    private List<SyncProto.MessageEntry> targetMessages;

    // Builds the string table by XOR-decoding the encoded literals.
    static
    {
      String[] decoded = new String[11];
      String encoded = "";
      int step = -1;
      int index = 0;
      outer: while (true) {
        char[] chars = encoded.toCharArray();
        int length;
        int count = length = chars.length;
        int pos = 0;
        int pending;
        if (count <= 1) {
          pending = 1;
        } else {
          pending = 0;
        }
        while (true) {
          if (pending != 0) {
            int counter = pos;
            while (true) {
              char ch = chars[pos];
              int mod = counter % 5;
              chars[pos] = (char) (ch ^ (mod != 0 ? mod != 1 ? mod != 2 ? mod != 3 ? 21 : 70 : 109 : 47 : 120));
              counter++;
              if (length != 0) {
                break;
              }
              pos = length;
            }
            pos = counter;
            pending = 0;
            continue;
          }
          if (length <= pos) {
            String value = new String(chars).intern();
            switch (step) {
              case 0:
                decoded[index] = value;
                encoded = "";
                step = 1;
                index = 2;
                break;
              case 1:
                decoded[index] = value;
                encoded = "";
                step = 2;
                index = 3;
                break;
              case 2:
                decoded[index] = value;
                encoded = "";
                step = 3;
                index = 4;
                break;
              case 3:
                decoded[index] = value;
                encoded = "";
                step = 4;
                index = 5;
                break;
              case 4:
                decoded[index] = value;
                encoded = "";
                step = 5;
                index = 6;
                break;
              case 5:
                decoded[index] = value;
                encoded = "";
                step = 6;
                index = 7;
                break;
              case 6:
                decoded[index] = value;
                encoded = "";
                step = 7;
                index = 8;
                break;
              case 7:
                decoded[index] = value;
                encoded = "";
                step = 8;
                index = 9;
                break;
              case 8:
                decoded[index] = value;
                index = 10;
                encoded = "";
                step = 9;
                break;
              case 9:
                decoded[index] = value;
                STRINGS = decoded;
                break outer;
              default:
                decoded[index] = value;
                encoded = "";
                step = 0;
                index = 1;
                break;
            }
            break;
          }
          pending = 1;
        }
      }
    }
    
    ConversationSyncItem(String key, List<SyncProto.MessageEntry> sourceList, List<SyncProto.MessageEntry> targetList, BaseSyncTask.SyncState state)
    {
      super(key, state);
      // Copied into ArrayLists because addSourceMessages and addTargetMessages later append to
      // these lists.
      this.sourceMessages = new ArrayList<>(sourceList);
      this.targetMessages = new ArrayList<>(targetList);
    }
    
    private void syncMessages(String key, Conversation2 conversation, boolean exists)
    {
      // Logs the key together with the source and target message counts.
      Logger.infoDetailed(STRINGS[1], STRINGS[10] + key + STRINGS[9] + this.sourceMessages.size() + STRINGS[0] + this.targetMessages.size());
      // A user switch detected here ends the item with code 871300, the same code execute uses for
      // that case.
      if (ConversationSyncTask.this.currentUserId != UserState.getUid())
      {
        Logger.warnDetailed(STRINGS[1], STRINGS[3]);
        this.callback.onComplete(871300);
        return;
      }
      // Ids of messages sent by the current user, taken from both lists, are sent with the request
      // as a separate list.
      Collection ownMessageIds = new ArrayList<>();
      List<Long> sourceIds = new ArrayList<>();
      List<Long> targetIds = new ArrayList<>();
      List<SyncProto.MessageEntry> sources = this.sourceMessages;
      if (sources != null)
      {
        for (SyncProto.MessageEntry message : sources)
        {
          long msgId = message.getMsgId();
          Logger.debug(STRINGS[1], STRINGS[5] + msgId + STRINGS[4] + message.getStatus());
          sourceIds.add(Long.valueOf(msgId));
          // For example, sources 11 and 12, where 12 was sent by the current user, plus target 13
          // give sourceIds [11, 12], targetIds [13] and ownMessageIds [12].
          if (ConversationSyncTask.this.currentUserId == message.getFromUid()) {
            ownMessageIds.add(msgId);
          }
        }
      }
      List<SyncProto.MessageEntry> targets = this.targetMessages;
      if (targets != null)
      {
        for (SyncProto.MessageEntry message : targets)
        {
          long msgId = message.getMsgId();
          Logger.debug(STRINGS[1], STRINGS[6] + msgId + STRINGS[7] + message.getStatus());
          targetIds.add(Long.valueOf(msgId));
          if (ConversationSyncTask.this.currentUserId == message.getFromUid()) {
            ownMessageIds.add(msgId);
          }
        }
      }
      // The ids are recorded on the conversation before the checks below, so they are recorded
      // even when no request is sent.
      conversation.addSyncedMessageIds(sourceIds);
      conversation.addSyncedMessageIds(targetIds);
      // With no messages and a conversation that execute just created, the new conversation is
      // deleted again, so empty syncs leave no new conversation; the item completes with -100.
      if ((sourceIds.isEmpty()) && (targetIds.isEmpty()) && (!exists))
      {
        if (conversation.getType() == ConversationType.single)
        {
          JMessageClient.deleteSingleConversation(conversation.getTargetId(), conversation.getTargetAppKey());
        }
        else
        {
          // For group conversations the target id is the numeric group id, so it must parse as a
          // long.
          JMessageClient.deleteGroupConversation(Long.parseLong(conversation.getTargetId()));
        }
        Logger.debug(STRINGS[1], STRINGS[2]);
        this.callback.onComplete(-100);
        return;
      }
      // An existing conversation with nothing to sync is kept and ends with the same -100 code.
      if ((sourceIds.isEmpty()) && (targetIds.isEmpty()))
      {
        Logger.debug(STRINGS[1], STRINGS[8]);
        this.callback.onComplete(-100);
        return;
      }
      BaseSyncTask task = ConversationSyncTask.this;
      // The request carries the task's user and current session id, the key, and the three id
      // lists; the item finishes only when the callback below fires.
      task.requests.syncConversation(task.currentUserId, task.sessionId.get(), key, new SyncRequest.Callback()
      {
        private static final String[] STRINGS;

        // Builds the string table by XOR-decoding the encoded literals.
        static
        {
          String[] decoded = new String[3];
          String encoded = "";
          int step = -1;
          int index = 0;
          outer: while (true) {
            char[] chars = encoded.toCharArray();
            int length;
            int count = length = chars.length;
            int pos = 0;
            int pending;
            if (count <= 1) {
              pending = 1;
            } else {
              pending = 0;
            }
            while (true) {
              if (pending != 0) {
                int counter = pos;
                while (true) {
                  char ch = chars[pos];
                  int mod = counter % 5;
                  chars[pos] = (char) (ch
                      ^ (mod != 0 ? mod != 1 ? mod != 2 ? mod != 3 ? 78 : 127 : 43 : 116 : 34));
                  counter++;
                  if (length != 0) {
                    break;
                  }
                  pos = length;
                }
                pos = counter;
                pending = 0;
                continue;
              }
              if (length <= pos) {
                String value = new String(chars).intern();
                if (step != 0) {
                  if (step == 1) {
                    decoded[index] = value;
                    STRINGS = decoded;
                    break outer;
                  }
                  decoded[index] = value;
                  encoded = "";
                  step = 0;
                  index = 1;
                } else {
                  decoded[index] = value;
                  encoded = "";
                  step = 1;
                  index = 2;
                }
                break;
              }
              pending = 1;
            }
          }
        }

        @Override
        public final void onResult(int code, String message, SyncRequest.Response response)
        {
          Logger.debug(STRINGS[0], STRINGS[2] + code + STRINGS[1] + response);
          // The request's result code is passed on unchanged as the item's result.
          ConversationSyncItem.this.callback.onComplete(code);
        }
      }, sourceIds, targetIds, ownMessageIds);
    }
    
    @Override
    protected final void execute()
    {
      // A zero uid (no logged-in user) or a uid other than the task's user ends the item with
      // 871300 without any lookup.
      long currentUid = UserState.getUid();
      if ((0L != currentUid) && (ConversationSyncTask.this.currentUserId == currentUid))
      {
        String[] ids = this.uid.split("");
        Long targetUid = 0L;
        int length = ids.length;
        int i = 0;
        // More than one part in the key means a single conversation, whose peer is resolved
        // through a user name lookup.
        if (length > 1)
        {
          // The last part that differs from the current uid becomes the peer: parts 7 and 9 with
          // current uid 7 give target 9.
          for (; i < length; i++)
          {
            String id = ids[i];
            if (Long.parseLong(id) != currentUid) {
              targetUid = Long.parseLong(id);
            }
          }
          // When every part equals the current uid, as with parts 7 and 7, the conversation is
          // with the user themself.
          if (0L == targetUid.longValue()) {
            targetUid = currentUid;
          }
          final Long finalTargetUid = targetUid;
          UserNameHelper.getUserNames(targetUid, new UserNameHelper.UserNamesCallback(false)
          {
            @Override
            public final void gotResult(int code, String message, List<String> names)
            {
              // Code 898002, no names, or an empty first name ends the item with -100 and does not
              // create a conversation.
              if ((898002 == code) || (names.isEmpty()) || (TextUtils.isEmpty(names.get(0))))
              {
                ConversationSyncItem.this.callback.onComplete(-100);
                return;
              }
              if ((0 == code) && (!names.isEmpty()))
              {
                boolean exists = false;
                String userName = names.get(0);
                String appKey = UserNameHelper.getAppKey(finalTargetUid);
                // A null result means no conversation was found, so one is created and exists
                // stays false; syncMessages may then delete it if nothing arrived.
                Conversation2 conversation = ConversationManager.getInstance().getOrCreateSingleConversation(userName, appKey);
                if (conversation == null)
                {
                  conversation = ConversationManager.getInstance().createConversation(ConversationType.single, userName, appKey, null, 0L);
                }
                else
                {
                  exists = true;
                }
                ConversationSyncItem item = ConversationSyncItem.this;
                item.syncMessages(item.uid, conversation, exists);
              }
              else
              {
                ConversationSyncItem.this.callback.onComplete(code);
              }
            }
          });
          return;
        }
        // Exactly one part is treated as a group id and must parse as a long.
        if (ids.length == 1)
        {
          Long groupId = Long.parseLong(ids[0]);
          Conversation2 conversation = ConversationManager.getInstance().getOrCreateGroupConversation(groupId);
          if (conversation == null)
          {
            conversation = ConversationManager.getInstance().createConversation(ConversationType.group, ids[0], "", null, 0L);
          }
          else
          {
            // i is still 0 on this path because the loop above runs only for multi-part keys, so
            // here it serves as the exists flag passed to syncMessages.
            i = 1;
          }
          syncMessages(this.uid, conversation, i != 0);
        }
      }
      else
      {
        // Same user-switch result as in syncMessages.
        this.callback.onComplete(871300);
      }
    }

    final void addSourceMessages(List<SyncProto.MessageEntry> messages)
    {
      // A null list is ignored, so merging an entry that has no messages of this kind leaves the
      // item unchanged.
      if (messages != null) {
        this.sourceMessages.addAll(messages);
      }
    }

    final void addTargetMessages(List<SyncProto.MessageEntry> messages)
    {
      if (messages != null) {
        this.targetMessages.addAll(messages);
      }
    }
  }
}
