// Stand-in for the app's REST backend (which cannot be had here): the More tab's upload and share endpoints,
// and an object store answering the Aliyun OSS SDK's uploads in place of OSS.
package server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;

import server.StandInServer.Reply;
import server.StandInServer.Request;

/** The More tab (inventory start.md section 7: file/appReadyUpload, ShareApi) and the OSS bucket. */
final class MoreEndpoints {
    /**
     * The bucket the app uploads to (OssUploader.BUCKET_NAME). The SDK names it only in the Host
     * header, which handlers do not see, so the request path is the object key alone; all the app's
     * keys start with "fileUpload/".
     */
    static final String BUCKET = "yu2le";
    static final String KEY_ROOT = "fileUpload";
    private static final long STS_SECONDS = 3600;

    private MoreEndpoints() {
    }

    static void register(StandInServer s) {
        s.route("GET", "file/appReadyUpload", MoreEndpoints::readyUpload);
        s.route("PUT", KEY_ROOT, MoreEndpoints::putObject);
        s.route("POST", "userShare/annualFeeConversion", r -> share(r, "annualFeeConversion"));
        s.route("POST", "userShare/curveSharing", r -> share(r, "curveSharing"));
        s.route("POST", "userShare/sharingAquacultureLogs", r -> share(r, "sharingAquacultureLogs"));
    }

    /** Temporary upload credentials, not in the envelope: {status, AccessKeyId, AccessKeySecret, SecurityToken, Expiration}. */
    static Object readyUpload(Request r) {
        JsonObject out = new JsonObject();
        JsonObject user = r.user();
        if (user == null) {
            out.addProperty("status", "403");
            return out;
        }
        JsonObject sts = new JsonObject();
        sts.addProperty("id", r.state.nextId("stsTokens"));
        sts.add("userId", user.get("id"));
        sts.addProperty("AccessKeyId", "STS." + r.state.newToken().substring(0, 16));
        sts.addProperty("AccessKeySecret", r.state.newToken());
        sts.addProperty("SecurityToken", r.state.newToken() + r.state.newToken());
        sts.addProperty("Expiration", Instant.now().plusSeconds(STS_SECONDS).toString());
        r.state.table("stsTokens").add(sts);
        out.addProperty("status", "200");
        for (String f : new String[]{"AccessKeyId", "AccessKeySecret", "SecurityToken", "Expiration"}) {
            out.add(f, sts.get(f));
        }
        return out;
    }

    /**
     * PUT /fileUpload/...: stores the object under that key (a later PUT of the same key replaces it) and answers
     * 200 with an empty JSON body, as OSS answers a PutObject. The body reaches handlers as UTF-8 text,
     * so size and md5 are exact for text content only.
     */
    static Object putObject(Request r) {
        // Unlike OSS, which rejects a PutObject without a valid signature or with expired STS
        // credentials, this accepts any PUT under fileUpload; the credentials from readyUpload are
        // never checked.
        if (r.pathParams.isEmpty()) return Reply.fail("no object key");
        String key = KEY_ROOT + "/" + String.join("/", r.pathParams);
        byte[] bytes = r.body.getBytes(StandardCharsets.UTF_8);
        JsonObject obj = r.state.find("ossObjects", "key", key);
        if (obj == null) {
            obj = new JsonObject();
            obj.addProperty("id", r.state.nextId("ossObjects"));
            r.state.table("ossObjects").add(obj);
        }
        obj.addProperty("bucket", BUCKET);
        obj.addProperty("key", key);
        obj.addProperty("size", bytes.length);
        obj.addProperty("md5", md5(bytes));
        obj.addProperty("content", r.body);
        obj.addProperty("create_time", System.currentTimeMillis() / 1000);
        return new JsonObject();
    }

    /** Records one share of the session's user; data = how many shares of this kind the user has made. */
    static Object share(Request r, String kind) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        JsonObject rec = new JsonObject();
        rec.addProperty("id", r.state.nextId("shares"));
        rec.add("userId", user.get("id"));
        rec.addProperty("kind", kind);
        rec.addProperty("shareContent", r.param("shareContent"));
        rec.addProperty("create_time", System.currentTimeMillis() / 1000);
        r.state.table("shares").add(rec);
        int count = 0;
        for (JsonObject s : r.state.findAll("shares", "userId", State.str(user, "id"))) {
            if (kind.equals(State.str(s, "kind"))) count++;
        }
        return Reply.ok("shared", count);
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
