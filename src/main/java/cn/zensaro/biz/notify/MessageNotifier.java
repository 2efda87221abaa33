/*
 * Turns received and offline chat messages into app events and system notifications, holding them
 * back until a worker is started. Incoming protos become Message2 objects through MessageFactory.
 * Image, voice and compound content is downloaded first, and the download callback rejoins the
 * same path; other content goes straight to enqueueMessage. enqueueMessage either parks a message
 * in the shared TaskQueue while the running flag is false or processes it at once.
 * startQueueWorker raises the flag and drains the queue on a new thread, reset clears both, and
 * processMessage loads missing group or user data, posts events and calls showNotification for the
 * per-conversation system notification.
 */
package cn.zensaro.biz.notify;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import app.log.Logger;

import cn.zensaro.biz.dispatch.CallbackHelper;
import cn.zensaro.biz.cache.ConversationManager;
import cn.zensaro.biz.cache.GroupCache;
import cn.zensaro.biz.cache.UserInfoCache;
import cn.zensaro.biz.download.MediaDownloader;
import cn.zensaro.biz.model.Conversation2;
import cn.zensaro.biz.model.Group;
import cn.zensaro.biz.model.InternalUser;
import cn.zensaro.biz.model.Message2;
import cn.zensaro.biz.httptask.task.GetGroupTask;
import cn.zensaro.biz.httptask.task.GetUserTask;
import cn.zensaro.biz.httptask.task.HttpTask;
import cn.zensaro.biz.httptask.task.RefreshGroupTask;
import cn.zensaro.biz.request.proto.MemberInfo;
import cn.zensaro.biz.request.proto.ProtoRequest;
import cn.zensaro.biz.request.proto.ReceiveProto;
import cn.zensaro.biz.request.builder.message.MessageFactory;
import cn.zensaro.media.util.TaskQueue;
import cn.zensaro.reflect.EventBus2;
import cn.zensaro.common.tasks.Continuation;
import cn.zensaro.common.tasks.Task;

import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.content.CompoundContent;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.PromptContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.content.VoiceContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.event.ChatRoomMessageEvent;
import cn.jpush.im.android.api.event.MessageBaseEvent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.GroupBasicInfo;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.helpers.IMReceiver;

import core.AppConfig;
import core.CurrentUser;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MessageNotifier
{
	/**
	 * String table of 55 entries, filled once by the static block and indexed throughout for log
	 * tags, log text, intent extras and reflective class and method names.
	 */
	private static final String[] key;
	private NotificationManager notificationManager;
	/**
	 * While false, enqueueMessage parks messages in the queue; once true, each message is
	 * processed on the thread that delivered it.
	 */
	private AtomicBoolean running;
	/**
	 * Time in milliseconds of the last notification that kept its sound, vibration and light bits;
	 * showNotification measures its five-second window from here.
	 */
	private long lastNotifyTime;
	/**
	 * Holds QueuedMessage items until the worker thread started by startQueueWorker polls them;
	 * reset empties it.
	 */
	private TaskQueue queue;
	/**
	 * Created lazily by getInstance under the class lock, so every caller shares one queue, flag
	 * and throttle time.
	 */
	private static MessageNotifier instance;

	static
	{
		// Runs once when the class loads, before any instance exists, so the constructor and every
		// method can already index key.
		key = decodeStrings();
	}

	private MessageNotifier()
	{
		this.running = new AtomicBoolean(false);
		this.lastNotifyTime = 0L;
		this.queue = new TaskQueue();
		// Needs AppConfig.context to be set before the first getInstance call, because the manager
		// is looked up here.
		this.notificationManager = ((NotificationManager)AppConfig.context.getSystemService(key[53]));
		String str1 = key[24];
		String str2 = key[24];
		// From API 26 on, builds an object of the class named by key[52] through reflection,
		// passing key[24] as both string arguments and the int 3. It then hands that object to the
		// manager method named by key[54]; showNotification later passes the same key[24] value to
		// each builder.
		if (Build.VERSION.SDK_INT >= 26)
			try
			{
				Class localClass = Class.forName(key[52]);
				Object localObject = localClass.getConstructor(new Class[] { String.class, CharSequence.class, Integer.TYPE }).newInstance(new Object[] { str1, str2, Integer.valueOf(3) });
				this.notificationManager.getClass().getMethod(key[54], new Class[] { localClass }).invoke(this.notificationManager, new Object[] { localObject });
			}
			catch (NoSuchMethodException localNoSuchMethodException)
			{
				localNoSuchMethodException.printStackTrace();
			}
			catch (IllegalAccessException localIllegalAccessException)
			{
				localIllegalAccessException.printStackTrace();
			}
			catch (InvocationTargetException localInvocationTargetException)
			{
				localInvocationTargetException.printStackTrace();
			}
			catch (ClassNotFoundException localClassNotFoundException)
			{
				localClassNotFoundException.printStackTrace();
			}
			catch (InstantiationException localInstantiationException)
			{
				localInstantiationException.printStackTrace();
			}
	}

	// Builds the string table: every character is XORed with a five-value key cycling by position
	private static String[] decodeStrings()
	{
		// Exactly 55 slots: the default branch below fills index 0, case 53 fills index 54 and
		// returns.
		String[] arrayOfString = new String[55];
		String str = "";
		int j = -1;
		int i = 0;
		while (true)
		{
			char[] arrayOfChar = str.toCharArray();
			int k = arrayOfChar.length;
			int n = 0;
			// The flag makes the inner loop alternate between changing character n and testing n
			// against the length, so each character is changed once; a one-character string is
			// changed on the first pass, before any length test.
			boolean bool = k <= 1;
			while (true)
			{
				if (bool)
				{
					int m = n % 5;
					// The key repeats every five positions; for example, character 7 gives 7 % 5 =
					// 2, so it is XORed with 45.
					arrayOfChar[n] = ((char)(arrayOfChar[n] ^ (m == 0 ? 120 : m == 1 ? 7 : m == 2 ? 45 : m == 3 ? 62 : 2)));
					n++;
					bool = false;
				}
				else if (k <= n)
				{
					break;
				}
				else
				{
					bool = true;
				}
			}
			str = new String(arrayOfChar).intern();
			// j holds the slot filled on the previous pass and i the slot to fill now; the first
			// pass has j = -1, so default stores slot 0 and sets j = 0, i = 1, and the next pass
			// stores slot 1 through case 0.
			switch (j)
			{
			default:
				arrayOfString[i] = str;
				j = 0;
				i = 1;
				break;
			case 0:
				arrayOfString[i] = str;
				j = 1;
				i = 2;
				break;
			case 1:
				arrayOfString[i] = str;
				j = 2;
				i = 3;
				break;
			case 2:
				arrayOfString[i] = str;
				j = 3;
				i = 4;
				break;
			case 3:
				arrayOfString[i] = str;
				j = 4;
				i = 5;
				break;
			case 4:
				arrayOfString[i] = str;
				j = 5;
				i = 6;
				break;
			case 5:
				arrayOfString[i] = str;
				j = 6;
				i = 7;
				break;
			case 6:
				arrayOfString[i] = str;
				j = 7;
				i = 8;
				break;
			case 7:
				arrayOfString[i] = str;
				j = 8;
				i = 9;
				break;
			case 8:
				arrayOfString[i] = str;
				j = 9;
				i = 10;
				break;
			case 9:
				arrayOfString[i] = str;
				j = 10;
				i = 11;
				break;
			case 10:
				arrayOfString[i] = str;
				j = 11;
				i = 12;
				break;
			case 11:
				arrayOfString[i] = str;
				j = 12;
				i = 13;
				break;
			case 12:
				arrayOfString[i] = str;
				j = 13;
				i = 14;
				break;
			case 13:
				arrayOfString[i] = str;
				j = 14;
				i = 15;
				break;
			case 14:
				arrayOfString[i] = str;
				j = 15;
				i = 16;
				break;
			case 15:
				arrayOfString[i] = str;
				j = 16;
				i = 17;
				break;
			case 16:
				arrayOfString[i] = str;
				j = 17;
				i = 18;
				break;
			case 17:
				arrayOfString[i] = str;
				j = 18;
				i = 19;
				break;
			case 18:
				arrayOfString[i] = str;
				j = 19;
				i = 20;
				break;
			case 19:
				arrayOfString[i] = str;
				j = 20;
				i = 21;
				break;
			case 20:
				arrayOfString[i] = str;
				j = 21;
				i = 22;
				break;
			case 21:
				arrayOfString[i] = str;
				j = 22;
				i = 23;
				break;
			case 22:
				arrayOfString[i] = str;
				j = 23;
				i = 24;
				break;
			case 23:
				arrayOfString[i] = str;
				j = 24;
				i = 25;
				break;
			case 24:
				arrayOfString[i] = str;
				j = 25;
				i = 26;
				break;
			case 25:
				arrayOfString[i] = str;
				j = 26;
				i = 27;
				break;
			case 26:
				arrayOfString[i] = str;
				j = 27;
				i = 28;
				break;
			case 27:
				arrayOfString[i] = str;
				j = 28;
				i = 29;
				break;
			case 28:
				arrayOfString[i] = str;
				j = 29;
				i = 30;
				break;
			case 29:
				arrayOfString[i] = str;
				j = 30;
				i = 31;
				break;
			case 30:
				arrayOfString[i] = str;
				j = 31;
				i = 32;
				break;
			case 31:
				arrayOfString[i] = str;
				j = 32;
				i = 33;
				break;
			case 32:
				arrayOfString[i] = str;
				j = 33;
				i = 34;
				break;
			case 33:
				arrayOfString[i] = str;
				j = 34;
				i = 35;
				break;
			case 34:
				arrayOfString[i] = str;
				j = 35;
				i = 36;
				break;
			case 35:
				arrayOfString[i] = str;
				j = 36;
				i = 37;
				break;
			case 36:
				arrayOfString[i] = str;
				j = 37;
				i = 38;
				break;
			case 37:
				arrayOfString[i] = str;
				j = 38;
				i = 39;
				break;
			case 38:
				arrayOfString[i] = str;
				j = 39;
				i = 40;
				break;
			case 39:
				arrayOfString[i] = str;
				j = 40;
				i = 41;
				break;
			case 40:
				arrayOfString[i] = str;
				j = 41;
				i = 42;
				break;
			case 41:
				arrayOfString[i] = str;
				j = 42;
				i = 43;
				break;
			case 42:
				arrayOfString[i] = str;
				j = 43;
				i = 44;
				break;
			case 43:
				arrayOfString[i] = str;
				j = 44;
				i = 45;
				break;
			case 44:
				arrayOfString[i] = str;
				j = 45;
				i = 46;
				break;
			case 45:
				arrayOfString[i] = str;
				j = 46;
				i = 47;
				break;
			case 46:
				arrayOfString[i] = str;
				j = 47;
				i = 48;
				break;
			case 47:
				arrayOfString[i] = str;
				j = 48;
				i = 49;
				break;
			case 48:
				arrayOfString[i] = str;
				j = 49;
				i = 50;
				break;
			case 49:
				arrayOfString[i] = str;
				j = 50;
				i = 51;
				break;
			case 50:
				arrayOfString[i] = str;
				j = 51;
				i = 52;
				break;
			case 51:
				arrayOfString[i] = str;
				j = 52;
				i = 53;
				break;
			case 52:
				arrayOfString[i] = str;
				j = 53;
				i = 54;
				break;
			case 53:
				arrayOfString[i] = str;
				return arrayOfString;
			}
			str = "";
		}
	}

	/**
	 * Synchronized so that concurrent first calls from the async receive paths cannot build two
	 * instances with separate queues.
	 */
	public static synchronized MessageNotifier getInstance()
	{
		if (instance == null)
			instance = new MessageNotifier();
		return instance;
	}

	/**
	 * Chatroom messages are wrapped as a one-element ChatRoomMessageEvent. Every other message,
	 * and a null message, goes into a MessageEvent, and the result is posted on the default
	 * EventBus2.
	 */
	public static void postMessageEvent(int paramInt, String paramString, Message paramMessage)
	{
		MessageBaseEvent localMessageBaseEvent;
		if ((paramMessage != null) && (paramMessage.getTargetType() == ConversationType.chatroom))
			localMessageBaseEvent = new ChatRoomMessageEvent(paramInt, paramString, Collections.singletonList(paramMessage));
		else
			localMessageBaseEvent = new MessageEvent(paramInt, paramString, paramMessage);
		EventBus2.getDefault().post(localMessageBaseEvent);
	}

	/**
	 * Until startQueueWorker runs, messages are stored with both flags for later. Afterwards they
	 * skip the queue and are processed right away on the calling thread, which may be a download
	 * callback or a Task thread.
	 */
	private void enqueueMessage(Message2 paramMessage2, boolean paramBoolean1, boolean paramBoolean2)
	{
		if (!this.running.get())
		{
			Logger.debug(key[1], key[50] + this.queue.name);
			this.queue.offer(new QueuedMessage(paramMessage2, paramBoolean1, paramBoolean2));
		}
		else
		{
			Logger.debug(key[1], key[51]);
			processMessage(paramMessage2, paramBoolean1, paramBoolean2);
		}
	}

	/**
	 * Handles one pushed message proto: returns null without work when the uid check on key[11]
	 * fails, otherwise builds the message and returns it at once. Processing happens later or on
	 * another path, and the sync flag is always true here.
	 */
	final Message2 onReceiveMessage(MemberInfo.Proto paramProto, boolean paramBoolean, int paramInt)
	{
		if (!CallbackHelper.isUidValid(key[11]))
		{
			Logger.warnDetailed(key[1], key[12]);
			return null;
		}
		MemberInfo.Body localBody = paramProto.getBody();
		Logger.debug(key[1], new StringBuilder().append(key[15]).append(localBody.getData().toStringUtf8()).toString());
		Logger.debug(key[1], new StringBuilder().append(key[13]).append(paramProto.getInfo().getUsername()).append(key[16]).append(paramProto.getInfo().getAppKey()).append(key[14]).append(paramProto.getInfo().getUserId()).toString());
		Message2 localMessage2 = (Message2)MessageFactory.createReceivedMessage(paramProto, paramInt);
		// A message with media is left to MediaDownloadCallback, which enqueues it once the
		// download ends; only content with no download is enqueued here.
		if ((localMessage2 != null) && (!autoDownloadContent(localMessage2, paramBoolean, true, false)))
			enqueueMessage(localMessage2, paramBoolean, true);
		return localMessage2;
	}

	/**
	 * Returns true when a download was started for image, voice or compound content, meaning the
	 * callback will call enqueueMessage with the notify and sync flags. It returns false for any
	 * other content, so the caller must enqueue the message itself or it is never processed. The
	 * last flag is forwarded to the downloader unchanged.
	 */
	private boolean autoDownloadContent(Message2 paramMessage2, boolean paramBoolean1, boolean paramBoolean2, boolean paramBoolean3)
	{
		MediaDownloader localMediaDownloader = new MediaDownloader();
		MediaDownloadCallback localMediaDownloadCallback = new MediaDownloadCallback(paramMessage2, paramBoolean1, paramBoolean2);
		boolean bool = true;
		if ((paramMessage2.getContent() instanceof ImageContent))
		{
			ImageContent localImageContent2 = (ImageContent)paramMessage2.getContent();
			localMediaDownloader.downloadImage(paramMessage2, localImageContent2.getWidth(), localImageContent2.getHeight(), localImageContent2.getMediaID(), localMediaDownloadCallback, paramBoolean3);
		}
		else if ((paramMessage2.getContent() instanceof VoiceContent))
		{
			VoiceContent localVoiceContent = (VoiceContent)paramMessage2.getContent();
			localMediaDownloader.downloadVoice(paramMessage2, localVoiceContent.getMediaID(), localMediaDownloadCallback, paramBoolean3);
		}
		else if ((paramMessage2.getContent() instanceof CompoundContent))
		{
			CompoundContent localCompoundContent = (CompoundContent)paramMessage2.getContent();
			localCompoundContent.autoDownloadWhenMsgReceived(paramMessage2, localMediaDownloadCallback);
		}
		else
		{
			bool = false;
		}
		return bool;
	}

	/**
	 * Posts or replaces the system notification for a message's conversation. It returns early
	 * while AppConfig.inBackground is set and drops the message when any of the suppression checks
	 * below match.
	 */
	private void showNotification(Message2 paramMessage2)
	{
		if (AppConfig.inBackground)
		{
			Logger.debug(key[1], key[30]);
		}
		else
		{
			int i = 0;
			if (1 == CurrentUser.getGlobalNoDisturb())
				i = 1;
			int j = 0;
			String str1;
			ConversationType localConversationType = paramMessage2.getTargetType();
			// The current-chat key differs by type: single chats use target ID plus app key, every
			// other type uses the target ID alone and reads no-disturb from GroupInfo.
			if (ConversationType.single == localConversationType)
			{
				str1 = paramMessage2.getTargetID() + paramMessage2.getTargetAppKey();
				if (1 == ((UserInfo)paramMessage2.getTargetInfo()).getNoDisturb())
					j = 1;
			}
			else
			{
				str1 = paramMessage2.getTargetID();
				if (1 == ((GroupInfo)paramMessage2.getTargetInfo()).getNoDisturb())
					j = 1;
			}
			boolean bool1;
			if (paramMessage2.getNotificationSettings() != null)
				bool1 = paramMessage2.getNotificationSettings().isShowNotification();
			else
				bool1 = true;
			int k = 0;
			if (str1.equals(AppConfig.currentChatId))
				k = 1;
			int n = 0;
			// The sign bit of the user's notify settings turns off all notifications, while the
			// low three bits are read further down as sound, vibration and light.
			if ((CurrentUser.getNotifySettings() & 0x80000000) != 0)
				n = 1;
			int i1 = 0;
			if (paramMessage2.getContentType() == ContentType.custom)
				i1 = 1;
			int i2 = 0;
			if ((paramMessage2.getNotificationSettings() != null) && (paramMessage2.getNotificationSettings().isCustomNotficationEnabled()))
				i2 = 1;
			boolean bool2;
			// Any single condition blocks the notification; for example, a custom-content message
			// whose settings are null gives i1 = 1 and i2 = 0, so bool2 is false.
			if ((i != 0) || (j != 0) || (!bool1) || (k != 0) || (n != 0) || ((i1 != 0) && (i2 == 0)))
				bool2 = false;
			else
				bool2 = true;
			if (bool2)
			{
				long l1 = System.currentTimeMillis();
				// For example, a notification at t = 0 keeps m and sets lastNotifyTime, one at t =
				// 3000 gets m = 0 without moving the mark, and one at t = 6000 keeps m again.
				// Math.abs also silences a notification when the clock has moved back by less than
				// five seconds.
				int m = CurrentUser.getNotifySettings();
				// Sound, vibration and light only for the first notification within five seconds
				if (Math.abs(l1 - this.lastNotifyTime) < 5000L)
					m = 0;
				else
					this.lastNotifyTime = l1;
				Conversation2 localConversation2 = ConversationManager.getInstance().getOrCreateConversation(paramMessage2.getTargetType(), paramMessage2.getTargetID(), paramMessage2.getTargetAppKey());
				Notification localNotification;
				if (localConversation2 != null)
				{
					Object localObject2;
					Object localObject3;
					String str13;
					int i5 = localConversation2.getUnReadMsgCnt();
					InternalUser localInternalUser = (InternalUser)paramMessage2.getFromUser();
					String str2 = paramMessage2.getFromName();
					// The sender's fromName is used as-is only when it is non-empty and nameFlag
					// is 1. Otherwise a non-empty note name wins, then a blank name falls back to
					// the display name or, with no user object, the sender ID.
					if ((TextUtils.isEmpty(str2)) || (paramMessage2.getNameFlag().intValue() != 1))
					{
						if ((localInternalUser != null) && (!TextUtils.isEmpty(localInternalUser.getNotename())))
							str2 = localInternalUser.getNotename();
						else if (TextUtils.isEmpty(str2))
							if (localInternalUser != null)
								str2 = localInternalUser.getDisplayName(false);
							else
								str2 = paramMessage2.getFromID();
					}
					String str9 = "";
					// The unread-count suffix is added only for two or more unread messages and is
					// formatted with key[25] under Locale.CHINA.
					if (i5 > 1)
						str9 = String.format(Locale.CHINA, key[25], new Object[] { Integer.valueOf(i5) });
					String str10 = str2;
					// Group titles try the cached group name, then the conversation title, then
					// key[20]; other conversation types use the sender name as the title.
					if (ConversationType.group == localConversation2.getType())
					{
						GroupBasicInfo localGroup = (Group)localConversation2.getTargetInfo();
						if ((localGroup != null) && (!TextUtils.isEmpty(localGroup.getGroupName())))
							str10 = localGroup.getGroupName();
						else if (!TextUtils.isEmpty(localConversation2.getTitle()))
							str10 = localConversation2.getTitle();
						else
							str10 = key[20];
					}
					localObject2 = str10 + str9;
					if (ContentType.prompt == paramMessage2.getContentType())
					{
						localObject3 = ((PromptContent)paramMessage2.getContent()).getPromptText();
						str13 = (String)localObject3;
					}
					else if ((paramMessage2.getNotificationSettings() != null) && (paramMessage2.getNotificationSettings().isCustomNotficationEnabled()))
					{
						// A custom title replaces the whole title, so the unread-count suffix
						// built above is dropped.
						localObject2 = paramMessage2.getNotificationSettings().getNotificationTitle();
						// str9 is reused here to hold the @-prefix, which is added when the
						// message mentions the user or everyone.
						str9 = "";
						if ((paramMessage2.isAtMe()) || (paramMessage2.isAtAll()))
							str9 = str9 + paramMessage2.getNotificationSettings().getNotificationAtPrefix();
						Logger.debug(key[1], new StringBuilder().append(key[46]).append(paramMessage2.isAtMe()).append(key[32]).append(paramMessage2.isAtAll()).append(key[41]).append(paramMessage2.getNotificationSettings().getNotificationAtPrefix()).toString());
						localObject3 = str9 + paramMessage2.getNotificationSettings().getNotificationText();
						Logger.debug(key[1], new StringBuilder().append(key[26]).append((String)localObject3).toString());
						str13 = (String)localObject3;
					}
					else
					{
						// When a message both mentions the user and mentions everyone, the key[49]
						// prefix replaces key[34].
						String str11 = "";
						if (paramMessage2.isAtMe())
							str11 = key[34];
						if (paramMessage2.isAtAll())
							str11 = key[49];
						str11 = str11 + str2 + "";
						// Each media type sets a different content line and ticker line from two
						// table entries; only text messages use the message text for both.
						switch (paramMessage2.getContentType())
						{
						case voice:
							localObject3 = str11 + key[22];
							str13 = str11 + key[28];
							break;
						case image:
							localObject3 = str11 + key[36];
							str13 = str11 + key[44];
							break;
						case text:
							localObject3 = str11 + ((TextContent)paramMessage2.getContent()).getText();
							str13 = (String)localObject3;
							break;
						case video:
							localObject3 = str11 + key[40];
							str13 = str11 + key[45];
							break;
						case file:
							localObject3 = str11 + key[33];
							str13 = str11 + key[29];
							break;
						case location:
							localObject3 = str11 + key[27];
							str13 = str11 + key[38];
							break;
						default:
							localObject3 = str11 + key[21];
							str13 = str11 + key[31];
							break;
						}
					}
					ApplicationInfo localApplicationInfo = AppConfig.context.getApplicationInfo();
					// Tapping sends a broadcast to IMReceiver, restricted by category to this
					// package and carrying the target ID, app key, conversation type and server
					// message ID.
					Intent localIntent = new Intent(AppConfig.context, IMReceiver.class);
					localIntent.addCategory(AppConfig.context.getPackageName());
					localIntent.putExtra(key[35], key[47]);
					localIntent.putExtra(key[43], paramMessage2.getTargetID());
					localIntent.putExtra(key[19], paramMessage2.getTargetAppKey());
					localIntent.putExtra(key[48], localConversation2.getType().toString());
					localIntent.putExtra(key[37], paramMessage2.getServerMessageId());
					// The request code is the hash of target ID plus app key, matching the
					// notification ID below. FLAG_UPDATE_CURRENT (134217728) makes a later message
					// for the same conversation replace the earlier intent's extras.
					PendingIntent localPendingIntent = PendingIntent.getBroadcast(AppConfig.context, (paramMessage2.getTargetID() + paramMessage2.getTargetAppKey()).hashCode(), localIntent, 134217728);
					// Before API 11 the legacy constructor and setLatestEventInfo are used; 16 is
					// FLAG_AUTO_CANCEL, so the notification clears itself when tapped.
					if (Build.VERSION.SDK_INT < 11)
					{
						localNotification = new Notification();
						localNotification.setLatestEventInfo(AppConfig.context, (CharSequence)localObject2, (CharSequence)localObject3, localPendingIntent);
						localNotification.icon = localApplicationInfo.icon;
						localNotification.when = System.currentTimeMillis();
						localNotification.tickerText = str13;
						localNotification.flags = 16;
					}
					else
					{
						// getIdentifier returns 0 when no resource named key[18] of type key[23]
						// exists, in which case the application icon is used as the small icon.
						int i3 = AppConfig.context.getResources().getIdentifier(key[18], key[23], AppConfig.context.getPackageName());
						if (i3 == 0)
							i3 = localApplicationInfo.icon;
						Notification.Builder localBuilder = new Notification.Builder(AppConfig.context).setContentTitle((CharSequence)localObject2).setContentText((CharSequence)localObject3).setTicker(str13).setSmallIcon(i3).setLargeIcon(BitmapFactory.decodeResource(AppConfig.context.getResources(), localApplicationInfo.icon)).setAutoCancel(true).setContentIntent(localPendingIntent);
						String str12 = key[24];
						// From API 26 on, the builder method named by key[39] receives the same
						// key[24] value the constructor passed to its reflective setup; failures
						// are only printed.
						if (Build.VERSION.SDK_INT >= 26)
							try
							{
								localBuilder.getClass().getMethod(key[39], new Class[] { String.class }).invoke(localBuilder, new Object[] { str12 });
							}
							catch (NoSuchMethodException localNoSuchMethodException)
							{
								localNoSuchMethodException.printStackTrace();
							}
							catch (IllegalAccessException localIllegalAccessException)
							{
								localIllegalAccessException.printStackTrace();
							}
							catch (InvocationTargetException localInvocationTargetException)
							{
								localInvocationTargetException.printStackTrace();
							}
						// getNotification is used below API 16, where build is not available.
						if (Build.VERSION.SDK_INT < 16)
							localNotification = localBuilder.getNotification();
						else
							localNotification = localBuilder.build();
					}
					// Bits 1, 2 and 4 of m switch on the default sound, vibration and lights; all
					// three stay off when the throttle above set m to 0.
					if ((m & 0x1) != 0)
					{
						localNotification.defaults |= 1;
					}
					if ((m & 0x2) != 0)
					{
						localNotification.defaults |= 2;
					}
					if ((m & 0x4) != 0)
					{
						// FLAG_SHOW_LIGHTS (1) is needed in addition to DEFAULT_LIGHTS for the
						// light to show.
						localNotification.flags |= 1;
						localNotification.defaults |= 4;
					}
				}
				else
				{
					Logger.warn(key[1], key[42]);
					localNotification = null;
				}
				// Nothing is posted while the current user ID is 0. The ID is the same hash
				// cancelNotification computes, so each conversation keeps at most one
				// notification.
				if ((localNotification != null) && (CurrentUser.getUserId() != 0L))
					this.notificationManager.notify((paramMessage2.getTargetID() + paramMessage2.getTargetAppKey()).hashCode(), localNotification);
			}
		}
	}

	/**
	 * Takes one message through the rest of the pipeline. It first ensures the conversation exists
	 * and its group or user data is cached or being fetched. When sync is set it refreshes stale
	 * sender data, records the last received message and posts an event. It then shows a
	 * notification when notify is set and the message was received.
	 */
	private void processMessage(Message2 paramMessage2, boolean paramBoolean1, boolean paramBoolean2)
	{
		if (paramMessage2 == null)
		{
			Logger.infoDetailed(key[1], key[4]);
			return;
		}
		Conversation2 localConversation2 = ConversationManager.getInstance().getOrCreateConversation(paramMessage2.getTargetType(), paramMessage2.getTargetID(), paramMessage2.getTargetAppKey());
		if (localConversation2 != null)
		{
			Object localObject1;
			Object localObject2;
			// Group targets need a cached group with announcements; otherwise a fetch or refresh
			// task is started without waiting, and processing continues with whatever is cached.
			switch (localConversation2.getType())
			{
			case group:
				long l1;
				try
				{
					// A group target ID that is not a number stops processing here, so that
					// message gets no event and no notification.
					l1 = Long.parseLong(localConversation2.getTargetId());
				}
				catch (NumberFormatException localNumberFormatException)
				{
					Logger.errorDetailed(key[1], key[5]);
					return;
				}
				localObject1 = GroupCache.getInstance().getGroup(l1);
				if (localObject1 == null)
				{
					localObject2 = new GetGroupTask(l1, null, false, false);
					((HttpTask)localObject2).execute();
				}
				else if (((Group)localObject1).getAnnouncements().isEmpty())
				{
					localObject2 = new RefreshGroupTask(l1, false, true);
					((HttpTask)localObject2).execute();
				}
				break;
			case single:
				UserInfoCache userInfoCache = UserInfoCache.getInstance();
				// Single chats start a GetUserTask only when the cache lookup returns null; other
				// conversation types load nothing.
				localObject2 = userInfoCache.getOrLoadUserByAppKey(localConversation2.getTargetId(), localConversation2.getTargetAppKey());
				if (localObject2 == null)
				{
					localObject1 = new GetUserTask(localConversation2.getTargetId(), localConversation2.getTargetAppKey(), null, false, false, true);
					((HttpTask)localObject1).execute();
				}
				break;
			default:
			}
			// When sync is false, as for the batch path in loadMessages, no event is posted and
			// the conversation's last received message is left unchanged.
			if (paramBoolean2)
			{
				localObject2 = paramMessage2.getFromUser();
				// The sender profile is fetched again only when the message carries a newer
				// modification time than the cached UserInfo.
				if ((localObject2 != null) && (paramMessage2.getSenderUserInfoMTime() > ((UserInfo)localObject2).getmTime()))
				{
					Logger.debug(key[1], key[6]);
					localObject1 = new GetUserTask(((UserInfo)localObject2).getUserID(), null, true, false, false);
					((HttpTask)localObject1).execute();
				}
				localConversation2.updateLastReceived(paramMessage2.getServerMessageId(), paramMessage2.getCreateTime());
				postMessageEvent(0, key[7], paramMessage2);
			}
			// Sent messages never raise a notification, even when notify is true.
			if ((paramBoolean1) && (paramMessage2.getDirect() == MessageDirect.receive))
				showNotification(paramMessage2);
		}
		else
		{
			Logger.debug(key[1], key[3]);
		}
	}

	/**
	 * Builds a batch of messages asynchronously and, in the continuation, starts automatic
	 * downloads and schedules at most one notification for the batch. The task result is the
	 * created collection, or null when the uid check on key[2] fails.
	 */
	public final Task<Collection<Message2>> loadMessages(long paramLong, List<MemberInfo.Proto> paramList, Map<Long, ProtoRequest.ReceiptEntry> paramMap, final Collection<Long> paramCollection1, Collection<Long> paramCollection2)
	{
		if (!CallbackHelper.isUidValid(key[2]))
		{
			Logger.warnDetailed(key[1], key[0]);
			return Task.forResult(null);
		}
		return MessageFactory.createMessages(paramLong, paramList, paramMap, paramCollection1, paramCollection2).continueWith(new Continuation()
		{
			@Override
			public final Object then(Task paramTask)
				throws Exception
			{
				// A null result from createMessages ends the continuation with a null result and
				// no downloads or notifications.
				List localList = (List)paramTask.getResult();
				if (localList == null)
					return null;
				Message2 localMessage = null;
				Object[] arrayOfObject = localList.toArray();
				// Notifications for the batch are allowed only when paramCollection1 is not empty.
				boolean bool1 = !paramCollection1.isEmpty();
				int i = arrayOfObject.length;
				int k;
				for (int m = 0; m < i; m++)
				{
					int n = 0;
					k = 0;
					Message2 localMessage1 = (Message2)arrayOfObject[m];
					// After the loop, localMessage is the last message in the batch whose settings
					// allow a notification, or null when none do.
					if (localMessage1.getNotificationSettings().isShowNotification())
						localMessage = localMessage1;
					// Only the last 20 messages of a batch download their media automatically
					if ((i > 20) && (i - 20 > m))
						n = 0;
					else
						n = localMessage1.getContent().needAutoDownloadWhenRecv() ? 1 : 0;
					// Only the final message of the batch may trigger the batch notification, and
					// only with sync false, so no per-message events are posted from this path.
					k = i - 1 == m ? 1 : 0;
					if (n != 0)
					{
						// Earlier messages download with notify and sync both false, so their
						// callbacks enqueue them only to update content and status. A downloading
						// last message is enqueued by its own callback, not as localMessage.
						MessageNotifier.this.autoDownloadContent(localMessage1, (bool1) && (k != 0), false, true);
					}
					else if ((bool1) && (k != 0))
						MessageNotifier.this.enqueueMessage(localMessage, true, false);
				}
				// Returns the same list the factory produced, unchanged by the loop.
				return (Collection<Message2>)paramTask.getResult();
			}
		});
	}

	/**
	 * Builds one offline message from a request and returns it immediately. Processing waits for
	 * the download or the queue, and the flags are forwarded to autoDownloadContent and
	 * enqueueMessage.
	 */
	public final Message2 fetchMessage(ReceiveProto.Request paramRequest, boolean paramBoolean1, boolean paramBoolean2, int paramInt)
	{
		if (!CallbackHelper.isUidValid(key[10]))
		{
			Logger.warnDetailed(key[1], key[8]);
			return null;
		}
		String str = paramRequest.getData().toStringUtf8();
		Logger.debug(key[1], new StringBuilder().append(key[9]).append(str).toString());
		Message2 localMessage2 = (Message2)MessageFactory.createOfflineMessage(paramRequest, paramInt);
		if (!autoDownloadContent(localMessage2, paramBoolean1, paramBoolean2, false))
			enqueueMessage(localMessage2, paramBoolean1, paramBoolean2);
		return localMessage2;
	}

	/**
	 * Notifies directly, skipping the queue and processMessage, but still subject to every
	 * suppression and throttle rule in showNotification.
	 */
	public final void notifyMessage(Message2 paramMessage2)
	{
		if (paramMessage2 != null)
			showNotification(paramMessage2);
	}

	public final void fetchMessageAsync(ReceiveProto.Request paramRequest)
	{
		// Runs fetchMessage on a Task thread with notify false and sync true, so such messages
		// post events but never raise a notification.
		Task.callAsync(new Callable()
		{
			@Override
			public Object call()
				throws Exception
			{
				MessageNotifier.this.fetchMessage(paramRequest, false, true, 0);
				return null;
			}
		});
	}

	public final void receiveMessageAsync(MemberInfo.Proto paramProto, int paramInt)
	{
		// Runs onReceiveMessage on a Task thread with notify true; its result message is
		// discarded.
		Task.callAsync(new Callable()
		{
			@Override
			public Object call()
				throws Exception
			{
				MessageNotifier.this.onReceiveMessage(paramProto, true, paramInt);
				return null;
			}
		});
	}

	/**
	 * Computes the same hash of target ID plus app key that showNotification uses as its ID;
	 * nothing is cancelled when either argument is null.
	 */
	public final void cancelNotification(String paramString1, String paramString2)
	{
		if ((paramString1 != null) && (paramString2 != null))
			this.notificationManager.cancel((paramString1 + paramString2).hashCode());
	}

	/**
	 * Cancels all notifications, sends later messages back to the queue and discards queued ones;
	 * startQueueWorker must run again before messages are processed directly.
	 */
	public final void reset()
	{
		this.notificationManager.cancelAll();
		this.running.set(false);
		this.queue.clear();
	}

	public final void startQueueWorker()
	{
		// Raising the flag first makes new messages skip the queue, so the thread below only
		// drains messages queued before this point.
		this.running.set(true);
		if (this.running.get())
		{
			Logger.debug(key[1], new StringBuilder().append(key[17]).append(this.queue.name).toString());
			// The thread ends as soon as hasNext reports the queue empty and polls each message in
			// arrival order, handing it to processMessage with its saved flags.
			new Thread(new Runnable()
			{
				private static final String[] key;

				static
				{
					key = decodeStrings();
				}

				private static String[] decodeStrings()
				{
					String[] arrayOfString = new String[2];
					String str = "";
					int j = -1;
					int i = 0;
					while (true)
					{
						char[] arrayOfChar = str.toCharArray();
						int k = arrayOfChar.length;
						int n = 0;
						boolean bool = k <= 1;
						while (true)
						{
							if (bool)
							{
								int m = n % 5;
								arrayOfChar[n] = ((char)(arrayOfChar[n] ^ (m == 0 ? 29 : m == 1 ? 106 : m == 2 ? 118 : m == 3 ? 17 : 117)));
								n++;
								bool = false;
							}
							else if (k <= n)
							{
								break;
							}
							else
							{
								bool = true;
							}
						}
						str = new String(arrayOfChar).intern();
						switch (j)
						{
						default:
							arrayOfString[i] = str;
							j = 0;
							i = 1;
							str = "";
							break;
						case 0:
							arrayOfString[i] = str;
							return arrayOfString;
						}
					}
				}

				@Override
				public final void run()
				{
					while (MessageNotifier.this.queue.hasNext())
					{
						Logger.debug(key[0], new StringBuilder().append(key[1]).append(MessageNotifier.this.queue.name).toString());
						MessageNotifier.QueuedMessage localQueuedMessage = (MessageNotifier.QueuedMessage)MessageNotifier.this.queue.poll();
						MessageNotifier.this.processMessage(localQueuedMessage.message, localQueuedMessage.notify, localQueuedMessage.sync);
					}
				}
			}).start();
		}
	}

	/**
	 * Completion handler for one media download. It records the local file on success or a failure
	 * status otherwise, then always hands the message back to enqueueMessage with the flags
	 * captured at creation.
	 */
	private final class MediaDownloadCallback extends DownloadCompletionCallback
	{
		private static final String[] key;
		private Message2 message;
		private boolean shouldNotify = true;
		private boolean shouldSync = true;

		static
		{
			key = decodeStrings();
		}

		MediaDownloadCallback(Message2 paramMessage2, boolean paramBoolean1, boolean paramBoolean2)
		{
			super(false);
			this.message = paramMessage2;
			this.shouldNotify = paramBoolean1;
			this.shouldSync = paramBoolean2;
		}

		private static String[] decodeStrings()
		{
			String[] arrayOfString = new String[2];
			String str = "";
			int j = -1;
			int i = 0;
			while (true)
			{
				char[] arrayOfChar = str.toCharArray();
				int k = arrayOfChar.length;
				int n = 0;
				boolean bool = k <= 1;
				while (true)
				{
					if (bool)
					{
						int m = n % 5;
						arrayOfChar[n] = ((char)(arrayOfChar[n] ^ (m == 0 ? 51 : m == 1 ? 6 : m == 2 ? 30 : m == 3 ? 58 : 3)));
						n++;
						bool = false;
					}
					else if (k <= n)
					{
						break;
					}
					else
					{
						bool = true;
					}
				}
				str = new String(arrayOfChar).intern();
				switch (j)
				{
				default:
					arrayOfString[i] = str;
					j = 0;
					i = 1;
					str = "";
					break;
				case 0:
					arrayOfString[i] = str;
					return arrayOfString;
				}
			}
		}

		@Override
		public final void onComplete(int paramInt, String paramString, File paramFile)
		{
			String str = this.message.getTargetID();
			ConversationType localConversationType = this.message.getTargetType();
			Conversation2 localConversation2 = ConversationManager.getInstance().getOrCreateConversation(localConversationType, str, this.message.getTargetAppKey());
			// Without a conversation the message is only logged and is never enqueued, so it gets
			// no event or notification.
			if (localConversation2 == null)
			{
				Logger.warn(key[0], key[1]);
			}
			else
			{
				// Compound content skips the path and status updates here and is enqueued
				// directly.
				if (!(this.message.getContent() instanceof CompoundContent))
				{
					MessageStatus localMessageStatus = MessageStatus.receive_success;
					// Result code 0 means success: voice content gets its local file path, image
					// content its local thumbnail path, and the conversation stores the updated
					// content.
					if (paramInt == 0)
					{
						switch (this.message.getContentType())
						{
						case voice:
							VoiceContent localVoiceContent = (VoiceContent)this.message.getContent();
							localVoiceContent.setLocalPath(paramFile.getAbsolutePath());
							break;
						case image:
							ImageContent localImageContent = (ImageContent)this.message.getContent();
							localImageContent.setLocalThumbnailPath(paramFile.getAbsolutePath());
							break;
						default:
							break;
						}
						Message localMessage = this.message;
						localConversation2.updateContent(localMessage, this.message.getContent());
					}
					else
					{
						localMessageStatus = MessageStatus.receive_fail;
					}
					// The status is written only for received messages, yet the message is
					// enqueued below even after a failed download.
					if (MessageDirect.receive == this.message.getDirect())
						localConversation2.updateMessageStatus(this.message, localMessageStatus);
				}
				MessageNotifier.this.enqueueMessage(this.message, this.shouldNotify, this.shouldSync);
			}
		}
	}

	/**
	 * Carries a message with its notify and sync flags from enqueueMessage to the worker thread,
	 * which passes them to processMessage unchanged.
	 */
	private final class QueuedMessage
	{
		public Message2 message;
		boolean notify;
		boolean sync;

		public QueuedMessage(Message2 paramMessage2, boolean paramBoolean1, boolean paramBoolean2)
		{
			this.message = paramMessage2;
			this.notify = paramBoolean1;
			this.sync = paramBoolean2;
		}
	}
}
