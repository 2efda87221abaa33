/*
 * Static text helpers: message digests rendered as characters, path splitting and joining, JSON
 * field extraction with debug logging, ID and message building, and a density-aware resource path
 * lookup done through reflection. Most literals the methods use come from decodedStrings, which
 * the static initializer fills by running each masked constant through decode, so each call site
 * depends on its constant keeping its index. hexDigits is filled the same way and backs
 * appendHexByte, which digestHex and toSpacedHex share; digestToHex uses the hexPairs table
 * instead. There is no instance state, only these tables.
 */
package cn.zensaro.biz.dispatch;

import android.text.TextUtils;

import cn.zensaro.biz.httptask.task.JsonModels;
import cn.zensaro.media.util.JsonUtils;
import cn.zensaro.network.codec.ByteEncoder;

import env.AppConfig;
import env.CurrentUser;
import android.util.Log;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Random;
import java.util.regex.Pattern;

public final class StringUtils {
    /**
     * Sixteen entries, indexed by a value from 0 to 15 in digestToHex: first with the high four
     * bits of a byte, then with the low four.
     */
    private static final String[] hexPairs = new String[]{"", "", "",
            "", "", "", "", "", "", "", "", "", "", "", "", ""};
    /**
     * Set once by the static initializer and indexed by a four-bit value in appendHexByte, so it
     * must hold at least sixteen characters.
     */
    private static String hexDigits;

    public static boolean isEmptyText(final CharSequence s) {
        return s == null || s.length() == 0;
    }

    /**
     * Unlike isEmptyText, this is also true for strings made only of characters that trim removes.
     */
    public static boolean isBlankText(String str) {
        if (str == null) {
            return true;
        }

        if (str.length() == 0) {
            return true;
        }

        return str.trim().length() == 0;
    }

    /**
     * Returns null both for null or empty input and when the digest algorithm named by
     * decodedStrings[0] is unavailable; the input bytes use the platform default charset.
     */
    public static String digestHex(final String string) {
        if (string == null || "".equals(string)) {
            return null;
        }
        try {
            MessageDigest md5 = MessageDigest.getInstance(decodedStrings[0]);
            md5.update(string.getBytes());
            final byte[] md = md5.digest();
            if (md == null) {
                return "";
            }

            final StringBuffer sb = new StringBuffer(md.length * 2);
            for (int i = 0; i < md.length; i++) {
                appendHexByte(sb, md[i]);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    /**
     * The mask after the shift drops the sign bits: for byte 0xAB (-85), -85 >> 4 is -6, and -6 &
     * 0x0F is 10, while the low part is 11, so indexes 10 and 11 are appended.
     */
    private static void appendHexByte(final StringBuffer sb, final byte aByte) {
        sb.append(hexDigits.charAt((int) (aByte >> 4) & 0x0F));
        sb.append(hexDigits.charAt(aByte & 0x0F));
    }

    /**
     * Every byte, the last included, is followed by a space, so the result ends with one; null
     * yields an empty string rather than null.
     */
    public static String toSpacedHex(final byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        final StringBuffer sb = new StringBuffer(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            appendHexByte(sb, bytes[i]);
            sb.append(' ');
        }
        return sb.toString();
    }

    /**
     * Any exception is printed and leaves the result null.
     */
    public static String digestToHex(final byte[] bytes) {
        String md5 = null;
        try {
            MessageDigest digest = MessageDigest.getInstance(decodedStrings[0]);
            byte[] b = digest.digest(bytes);
            StringBuffer buffer = new StringBuffer();
            for (int pi = 0; pi < b.length; pi++) {
                int i;
                // Bytes are signed, so negatives are shifted into 0..255 before splitting; byte -1
                // becomes 255, giving hexPairs[15] twice.
                if (b[pi] < 0) {
                    i = b[pi] + 256;
                } else {
                    i = b[pi];
                }
                buffer.append(hexPairs[i / 16] + hexPairs[i % 16]);
            }

            md5 = buffer.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return md5;
    }

    /**
     * Builds the path from decodedStrings[14] and first; only elements of more after the first are
     * preceded by File.separator.
     */
    public static String joinPath(final String first, final String...
            more) {
        String path = new StringBuilder(decodedStrings[14]).append(first).toString();
        for (int i = 0; i <= more.length - 1; i++) {
            if (i == 0) {
                path = new StringBuilder(path).append("").append(more[i]).toString();
            } else {
                path = new StringBuilder(path).append(
                        File.separator).append(more[i]).toString();
            }
        }
        return path;
    }

    public static String afterLastSeparator(final String path) {
        // Returns null when the marker is absent; the +1 skips one character past its last
        // occurrence.
        final int i = path.lastIndexOf("");
        if (i == -1) {
            return null;
        }
        return path.substring(i + 1);
    }

    public static String firstPathSegment(final String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        // Pattern.quote makes the separator match literally; an absolute path like "/a/b" splits
        // into "", "a", "b", so this returns an empty string for it.
        return path.split(Pattern.quote(File.separator))[0];
    }

    public static String secondPathSegment(final String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        // For "/a/b" this yields "a", because the leading separator produces an empty first
        // element.
        String[] split = path.split(File.separator);
        if (split.length > 1) {
            return split[1];
        }
        return null;
    }

    public static String lastPathSegment(final String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        String[] split = path.split(Pattern.quote(File.separator));
        // split drops trailing empty strings, so "a/b/" gives "b", and a path of only separators
        // gives an empty array, hence the length check and null.
        if (split.length > 0) {
            return split[split.length - 1];
        }
        return null;
    }

    /**
     * The user id, current time and a random value below 1000 are hashed through digestHex;
     * clientId is appended untrimmed only when it is not blank.
     */
    public static String createUniqueId(String clientId) {
        String id = digestHex(String.valueOf(CurrentUser.getUid() + System.currentTimeMillis() +
                new Random().nextInt(1000)));
        if (clientId == null) {
            return id;
        } else if (!TextUtils.isEmpty(clientId.trim())) {
            id = id + "" + clientId;
        }
        return id;
    }

    /**
     * An empty input and an absent value both give 0, so callers cannot tell them apart from a
     * real zero.
     */
    public static long parseJsonLong(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return 0;
        }
        JsonModels.NumberHolder numberHolder = JsonUtils.fromJsonClass(jsonString,
                JsonModels.NumberHolder.class);
        Log.d(decodedStrings[3], new StringBuilder(decodedStrings[2]).append(jsonString).append(decodedStrings[1]).append(numberHolder.a).toString());
        if (numberHolder.a == null) {
            return 0;
        }
        return numberHolder.a.longValue();
    }

    /**
     * A parse or logging failure is logged as a warning and gives null, the same as empty input.
     */
    public static String parseJsonField(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        try {
            JsonModels.StringHolder stringHolder = JsonUtils.fromJsonClass(jsonString, JsonModels.StringHolder.class);
            Log.d(decodedStrings[3], new StringBuilder(decodedStrings[6]).append(jsonString).append(decodedStrings[5]).append(stringHolder.a).toString());
            return stringHolder.a;
        } catch (Exception e) {
            Log.w(decodedStrings[3], new StringBuilder(decodedStrings[4]).append(e.getMessage
                    ()).toString());
        }
        return null;
    }

    /**
     * Returns null, not an empty string, for a null or empty collection; each value's suffix is
     * chosen by whether another value follows.
     */
    public static String joinLongs(String msg, Collection<Long> conversations) {
        if (conversations != null && conversations.size() > 0) {
            StringBuilder sb = new StringBuilder();
            sb.append(msg).append(decodedStrings[13]);
            Iterator<Long> it = conversations.iterator();
            while (it.hasNext()) {
                sb.append(it.next()).append(it.hasNext() ? "" : "");
            }

            return sb.toString();
        }
        return null;
    }

    /**
     * str is written before sourceName, the reverse of the parameter order, and targetName is
     * added only when non-null.
     */
    public static String concatWithTags(String sourceName, String str, String targetName) {
        String msg = new StringBuilder(decodedStrings[10]).append(str).append(
                decodedStrings[11]).append(sourceName).toString();
        if (targetName != null) {
            msg = msg + "" + targetName;
        }
        return msg;
    }

    /**
     * Any exception while parsing or logging is logged and gives null.
     */
    public static JsonModels.UpdateEntity parseUpdateEntity(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        JsonModels.UpdateEntity updateEntity = null;
        try {
            updateEntity = JsonUtils.fromJsonClass(jsonString, JsonModels.UpdateEntity.class);
            Log.d(decodedStrings[3], new StringBuilder(decodedStrings[9]).append(jsonString).append(decodedStrings[7]).append(updateEntity).toString());
        } catch (Exception e) {
            Log.w(decodedStrings[3], new StringBuilder(decodedStrings[8]).append(e.getMessage()).toString());
            return null;
        }
        return updateEntity;
    }

    public static String hashConcat(String sourceName, String targetName) {
        String str = sourceName + "" + targetName;
        // The joined names' bytes go through ByteEncoder.encode, and String.valueOf turns the
        // result into text after the decodedStrings[12] prefix.
        String requestId = new StringBuilder(decodedStrings[12]).append(String.valueOf(ByteEncoder.encode
                (str.getBytes()))).toString();
        return requestId;
    }

    /**
     * Needs at least five separator-split parts, else indexing throws; for "/a/b/c/d/e.png" the
     * type is "c" and targetPath starts at "d", giving "d/e.png".
     */
    public static String resolveResourcePath(String localFilePath, boolean fromGroup) {
        Object progress = null;
        if (TextUtils.isEmpty(localFilePath)) {
            return null;
        }

        String[] paths = localFilePath.split(File.separator);
        String resourceType = paths[3];
        String targetPath = localFilePath.substring(localFilePath.indexOf(paths[4]));
        String targetDensity = "";
        float minDensity;
        // Picks the closest of 1.5, 2.0 and 3.0; ties go to 2.0 first, then 3.0. Density 2.6 gives
        // distances 1.1, 0.6 and 0.4, choosing decodedStrings[20]; 2.5 ties 2.0 and 3.0 and picks
        // 2.0. When fromGroup is false the inserted text is empty.
        if (fromGroup) {
            float density = AppConfig.density;
            float a = Math.abs(1.5f - density);
            float b = Math.abs(2.0f - density);
            float c = Math.abs(3.0f - density);
            minDensity = Math.min(Math.min(a, b), c);
            Log.d(decodedStrings[3], new
                            StringBuilder(decodedStrings[19]).append(density).append(decodedStrings[18])
                            .append(minDensity).toString());
            if (minDensity == b) {
                targetDensity = decodedStrings[22];
            } else if (minDensity == c) {
                targetDensity = decodedStrings[20];
            } else {
                targetDensity = decodedStrings[24];
            }
        }
        // The density text goes before the marker's last occurrence when present, otherwise at the
        // end.
        if (targetPath.contains("")) {
            int targetIndex = targetPath.lastIndexOf("");
            targetPath = targetPath.substring(0, targetIndex) + targetDensity + targetPath.substring
                    (targetPath.lastIndexOf(""));
        } else {
            targetPath = targetPath + targetDensity;
        }
        Log.d(decodedStrings[3], new
                StringBuilder(decodedStrings[16]).append(localFilePath).append(decodedStrings[21]).append
                (resourceType).append(decodedStrings[23]).append(targetPath).toString());
        try {
            // Constructs the class named by decodedStrings[15] with resolverName and resolverMode,
            // then calls decodedStrings[17] with the type and path.
            Class<?> clz = Class.forName(decodedStrings[15]);
            Constructor<?> mConstructor = clz.getConstructor(String.class, int.class);
            Object newInst = mConstructor.newInstance(AppConfig.resolverName, AppConfig.resolverMode);

            Method mMethod = clz.getDeclaredMethod(decodedStrings[17], String[].class);
            String[] paramsStr = new String[2];
            paramsStr[0] = resourceType;
            paramsStr[1] = targetPath;
            // Wrapping paramsStr in an Object array passes it as the single String[] argument
            // instead of spreading it as two arguments.
            Object res = mMethod.invoke(newInst, new Object[]{paramsStr});
            if (res != null)
                progress = (String) res;
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        // Null when the call returns null or any caught reflection exception occurs; only those
        // exceptions are caught, so a non-String result would throw ClassCastException here.
        return (String) progress;
    }

    /**
     * Every element but the last gets decodedStrings[26], the separator and a space; the last gets
     * decodedStrings[25]. No arguments give an empty string, and a null element is written as
     * "null".
     */
    public static String concat(String... strs) {
        StringBuilder sb = new StringBuilder();
        String separator = decodedStrings[27];
        int length = strs.length;
        for (int i = 0; i < length; i++) {
            if (i != length - 1) {
                sb.append(strs[i]).append(decodedStrings[26]).append(separator).append(" ");
            } else {
                sb.append(strs[i]).append(decodedStrings[25]);
            }
        }
        return sb.toString();
    }

    static {
        // Twenty-eight constants are decoded in order into decodedStrings, whose indexes 0 to 27
        // are used throughout the class.
        String[] encoded = new String[]{"", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
        String[] decoded = new String[encoded.length];
        for (int i = 0; i < encoded.length; i++) {
            decoded[i] = decode(encoded[i]);
        }
        decodedStrings = decoded;
        hexDigits = decode("");
    }

    // Undoes the XOR masking applied to the string constants of this class.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int k = i % 5;
            // XOR with a five-value key cycling by position is its own inverse, so the same
            // routine both masks and unmasks; intern returns the shared canonical instance.
            chars[i] = (char) (chars[i] ^ (k == 0 ? 71 : k == 1 ? 122 : k == 2 ? 15 : k == 3 ? 27 : 85));
        }
        return new String(chars).intern();
    }

    /**
     * Final yet assigned only in the static block above, which runs before any method can read it.
     */
    private static final String[] decodedStrings;
}
