/*
 * Delivers a bundle as a broadcast to receivers in the app's own package, reports whether the
 * active network is Wi-Fi or an accepted mobile link, and confirms that given receiver or provider
 * classes appear in the app's package info. sendInternalBroadcast adds the event name and the
 * JCoreInterface app key to the bundle and sends a permission-guarded explicit intent. If that
 * throws SecurityException, it falls back to broadcastToReceivers, which resolves receivers
 * through findReceiverNames and sends each one its own copy. checkReceiversDeclared runs
 * isReceiverDeclared for each class. Log text, bundle keys and system names are read by index from
 * strings.
 */
package cn.zensaro.media.util;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;

import app.log.Logger;

import cn.jiguang.api.JCoreInterface;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BroadcastUtil {
    /**
     * Built once by the static initializer and read by fixed position everywhere else: as Logger
     * tags and message prefixes, a bundle key, a permission format, subtype names and a system
     * service name. Reordering or resizing the table shifts every lookup.
     */
    private static final String strings[];

    static {
        // Twenty-six slots, matching the highest index (25) that the methods read.
        String decoded[] = new String[26];
        String current = "";
        // stage picks which switch case runs when a string is finished, and slot is the index
        // where that string is stored; each case stores the string, clears current and moves both
        // forward by one.
        int stage = -1;
        int slot = 0;
        outer : while (true) {
            char[] chars = current.toCharArray();
            int length = chars.length;
            int pos = 0;
            boolean xorNext = length <= 1;
            do {
                if (xorNext) {
                    // each character is XORed with a five-value repeating key
                    int keyIndex = pos % 5;
                    chars[pos] = (char) (chars[pos] ^ (keyIndex == 0 ? 65 : keyIndex == 1 ? 95 : keyIndex == 2 ? 32 : keyIndex == 3 ? 83 : 35));
                    ++pos;
                    xorNext = false;
                    continue;
                }
                if (length <= pos) {
                    // Interning makes the table entry the canonical instance, equal by reference
                    // to any identical string literal.
                    current = new String(chars).intern();
                    switch (stage) {
                        case 0: {
                            decoded[slot] = current;
                            current = "";
                            stage = 1;
                            slot = 2;
                            continue outer;
                        }
                        case 1: {
                            decoded[slot] = current;
                            current = "";
                            stage = 2;
                            slot = 3;
                            continue outer;
                        }
                        case 2: {
                            decoded[slot] = current;
                            current = "";
                            stage = 3;
                            slot = 4;
                            continue outer;
                        }
                        case 3: {
                            decoded[slot] = current;
                            current = "";
                            stage = 4;
                            slot = 5;
                            continue outer;
                        }
                        case 4: {
                            decoded[slot] = current;
                            current = "";
                            stage = 5;
                            slot = 6;
                            continue outer;
                        }
                        case 5: {
                            decoded[slot] = current;
                            current = "";
                            stage = 6;
                            slot = 7;
                            continue outer;
                        }
                        case 6: {
                            decoded[slot] = current;
                            current = "";
                            stage = 7;
                            slot = 8;
                            continue outer;
                        }
                        case 7: {
                            decoded[slot] = current;
                            current = "";
                            stage = 8;
                            slot = 9;
                            continue outer;
                        }
                        case 8: {
                            decoded[slot] = current;
                            current = "";
                            stage = 9;
                            slot = 10;
                            continue outer;
                        }
                        case 9: {
                            decoded[slot] = current;
                            current = "";
                            stage = 10;
                            slot = 11;
                            continue outer;
                        }
                        case 10: {
                            decoded[slot] = current;
                            current = "";
                            stage = 11;
                            slot = 12;
                            continue outer;
                        }
                        case 11: {
                            decoded[slot] = current;
                            current = "";
                            stage = 12;
                            slot = 13;
                            continue outer;
                        }
                        case 12: {
                            decoded[slot] = current;
                            current = "";
                            stage = 13;
                            slot = 14;
                            continue outer;
                        }
                        case 13: {
                            decoded[slot] = current;
                            current = "";
                            stage = 14;
                            slot = 15;
                            continue outer;
                        }
                        case 14: {
                            decoded[slot] = current;
                            current = "";
                            stage = 15;
                            slot = 16;
                            continue outer;
                        }
                        case 15: {
                            decoded[slot] = current;
                            current = "";
                            stage = 16;
                            slot = 17;
                            continue outer;
                        }
                        case 16: {
                            decoded[slot] = current;
                            current = "";
                            stage = 17;
                            slot = 18;
                            continue outer;
                        }
                        case 17: {
                            decoded[slot] = current;
                            current = "";
                            stage = 18;
                            slot = 19;
                            continue outer;
                        }
                        case 18: {
                            decoded[slot] = current;
                            current = "";
                            stage = 19;
                            slot = 20;
                            continue outer;
                        }
                        case 19: {
                            decoded[slot] = current;
                            current = "";
                            stage = 20;
                            slot = 21;
                            continue outer;
                        }
                        case 20: {
                            decoded[slot] = current;
                            slot = 22;
                            current = "";
                            stage = 21;
                            continue outer;
                        }
                        case 21: {
                            decoded[slot] = current;
                            slot = 23;
                            current = "";
                            stage = 22;
                            continue outer;
                        }
                        case 22: {
                            decoded[slot] = current;
                            slot = 24;
                            current = "";
                            stage = 23;
                            continue outer;
                        }
                        case 23: {
                            decoded[slot] = current;
                            slot = 25;
                            current = "";
                            stage = 24;
                            continue outer;
                        }
                        case 24: 
                    }
                    break;
                }
                xorNext = true;
            } while (true);
            // Reached when the switch has no matching case, as for stage 24: the string just
            // finished goes into slot 25, which stage 23 set, and the outer loop ends.
            decoded[slot] = current;
            break;
        }
        strings = decoded;
    }

    /**
     * Returns the class names of the receivers that PackageManager resolves for the intent,
     * skipping results with no activityInfo or an empty name. Any exception during the query or
     * the iteration returns the names collected so far, possibly none, so callers get a list
     * rather than an error.
     */
    private static List<String> findReceiverNames(Context context, Intent intent) {
        ArrayList<String> arrayList = new ArrayList<String>();
        try {
            ResolveInfo resolveInfo;
            PackageManager packageManager = context.getPackageManager();
            List<ResolveInfo> list = packageManager.queryBroadcastReceivers(intent, 0);
            packageManager = context.getPackageManager();
            Iterator<ResolveInfo> iterator = list.iterator();
            while (iterator.hasNext()) {
                resolveInfo = iterator.next();
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                if (activityInfo == null) continue;
                String name = activityInfo.name;
                if (TextUtils.isEmpty(name)) continue;
                boolean permitted = true;
                String permission = null;
                if (!TextUtils.isEmpty(null) && packageManager.checkPermission(permission, resolveInfo.activityInfo.packageName) != 0) {
                    permitted = false;
                }
                if (!permitted) continue;
                arrayList.add(name);
            }
            return arrayList;
        }
        catch (Exception exception) {
            return arrayList;
        }
    }

    /**
     * Fallback path for sendInternalBroadcast: sends one explicit copy of the intent to each
     * receiver name from findReceiverNames. key names the extra that holds the event name, which
     * is read only so it can appear in warnings. A failure for one receiver is logged and the loop
     * goes on with the rest; an empty result logs one warning and sends nothing.
     */
    private static void broadcastToReceivers(Context context, Intent intent, String key) {
        String extraValue = intent.getStringExtra(key);
        List<String> list = BroadcastUtil.findReceiverNames(context, intent);
        if (!list.isEmpty()) {
            for (String receiverName : list) {
                try {
                    // Each target gets its own clone, so setting the action and component here
                    // never alters the caller's intent or the copies sent to other receivers.
                    Intent targeted = (Intent) intent.clone();
                    targeted.setAction(null);
                    // The component pairs this app's package name with the resolved class name, so
                    // the broadcast goes to that class directly rather than by filter matching.
                    targeted.setComponent(new ComponentName(context.getPackageName(), receiverName));
                    Logger.debugDetailed(strings[0], strings[4] + receiverName + strings[5] + intent);
                    if (TextUtils.isEmpty(null)) {
                        context.sendBroadcast(targeted);
                        continue;
                    }
                    context.sendBroadcast(targeted, null);
                }
                catch (Exception exception) {
                    Logger.warnDetailed(strings[0], strings[1] + exception.getMessage() + strings[3] + extraValue);
                }
            }
            return;
        }
        Logger.warnDetailed(strings[0], strings[2] + extraValue);
    }

    /**
     * Sends the bundle to receiverClass as an explicit broadcast; a null bundle logs an error and
     * returns without sending. The bundle itself gains two entries before being put into the
     * intent: the event name under actionStr and the app key under a table key. The caller
     * therefore sees those keys afterwards.
     */
    public static void sendInternalBroadcast(Context context, Class receiverClass, String actionStr, String eventNameStr, Bundle bundle) {
        if (bundle == null) {
            Logger.errorDetailed(strings[0], strings[12]);
            return;
        }
        Logger.debugDetailed(strings[0], strings[13] + Process.myPid() + strings[15] + Process.myUid() + strings[10] + Process.myTid() + strings[9] + Thread.currentThread().toString() + strings[8] + bundle);
        Intent intent = new Intent(context, receiverClass);
        // actionStr is used as an extra key, not as the intent's action; broadcastToReceivers
        // reads the same key back for its warnings.
        bundle.putString(actionStr, eventNameStr);
        bundle.putString(strings[14], JCoreInterface.getAppKey());
        intent.putExtras(bundle);
        String packageName = context.getPackageName();
        intent.addCategory(packageName);
        try {
            // The permission name is built by formatting a table string with the package name, so
            // only receivers holding that package-specific permission get the broadcast.
            context.sendBroadcast(intent, String.format(strings[16], packageName));
        }
        catch (SecurityException securityException) {
            Logger.errorDetailed(strings[0], strings[11]);
            BroadcastUtil.broadcastToReceivers(context, intent, actionStr);
        }
    }

    /**
     * Returns true only for a connected active network that is either Wi-Fi (type 1,
     * ConnectivityManager.TYPE_WIFI) or mobile (type 0, TYPE_MOBILE) with an accepted subtype. No
     * active network, a disconnected one or any other type returns false. For example, type 0 with
     * subtype 13 returns true, and subtype 2 returns false.
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(strings[24])).getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            int type = networkInfo.getType();
            int subtype = networkInfo.getSubtype();
            String subtypeName = networkInfo.getSubtypeName();
            Logger.debug(strings[0], strings[20] + type + strings[18] + subtype + strings[23] + subtypeName);
            if (type == 1) {
                return true;
            }
            if (type == 0) {
                // Subtypes are TelephonyManager network-type values: 3, 5, 6, 8 to 10 and 12 to 15
                // return true, while 1, 2, 4, 7 and 11 return false.
                switch (subtype) {
                    // An unlisted subtype is judged by its name: a case-insensitive match with one
                    // of three table strings returns true, and otherwise control falls through
                    // into the false cases below.
                    default: {
                        Logger.debug(strings[0], strings[21]);
                        if (subtypeName.equalsIgnoreCase(strings[19]) || subtypeName.equalsIgnoreCase(strings[25]) || subtypeName.equalsIgnoreCase(strings[22])) {
                            return true;
                        }
                    }
                    case 11: 
                    case 7: 
                    case 4: {
                        return false;
                    }
                    case 12: 
                    case 13: 
                    case 14: 
                    case 15: 
                    case 10: 
                    case 9: 
                    case 8: 
                    case 6: 
                    case 5: 
                    case 3: {
                        return true;
                    }
                    // Cases 1 and 2 have no body and simply end the switch, so they reach the
                    // final return false.
                    case 2: 
                    case 1: 
                }
            }
        }
        return false;
    }

    /**
     * Tells whether clazz is listed in this app's own package info. Receiver subclasses are looked
     * up among the declared receivers and ContentProvider subclasses among the declared providers;
     * any other class returns false at once. Names are compared with Class.getName, so a nested
     * class must be listed in its binary form with '$'. A null component array returns false, and
     * so does any Throwable, such as a failed package lookup, after it is logged as a warning.
     */
    private static boolean isReceiverDeclared(Context context, Class<?> clazz) {
        try {
            // 2 requests the package's receivers, 8 its providers
            int flags;
            if (BroadcastReceiver.class.isAssignableFrom(clazz)) {
                flags = 2;
            } else if (ContentProvider.class.isAssignableFrom(clazz)) {
                flags = 8;
            } else {
                flags = 0;
            }
            if (flags == 0) {
                return false;
            }
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), flags);
            ComponentInfo[] components;
            // Any flags value other than 8 here is 2, since 0 has already returned, so this branch
            // reads the receivers.
            if (flags != 8) {
                components = packageInfo.receivers;
            } else {
                components = packageInfo.providers;
            }
            if (components == null) {
                return false;
            }
            int count = components.length;
            for (int index = 0; index < count; index++) {
                if (components[index].name.equals(clazz.getName())) {
                    return true;
                }
            }
            return false;
        }
        catch (Throwable throwable) {
            Logger.warn(strings[0], strings[17] + (Object)throwable);
            return false;
        }
    }

    /**
     * Returns true only when every class in the list is declared, checking them in order. The
     * first missing class logs its canonical name as an error and returns false without checking
     * the rest. A null context returns false, and an empty list returns true.
     */
    public static boolean checkReceiversDeclared(Context context, List<Class> list) {
        Logger.debugDetailed(strings[0], strings[6]);
        if (context == null) {
            return false;
        }
        Iterator<Class> iterator = list.iterator();
        while (iterator.hasNext()) {
            Class clazz = iterator.next();
            if (BroadcastUtil.isReceiverDeclared(context, clazz)) continue;
            Logger.errorDetailed(strings[0], strings[7] + clazz.getCanonicalName());
            return false;
        }
        return true;
    }

}
