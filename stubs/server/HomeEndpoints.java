// Stand-in for the app's REST backend (which cannot be had here): the Home and messages area's endpoints.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.StandInServer.Reply;
import server.StandInServer.Request;

/**
 * The Home and messages area (inventory home.md section 7): value lists, host information and
 * remote upgrade, switch and PLC commands, news articles. Everything is computed from the seeded
 * sysParams, hosts, devices and articles.
 */
final class HomeEndpoints {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneId.systemDefault());

    private HomeEndpoints() {
    }

    static void register(StandInServer s) {
        s.route("GET", "sysParam/getSysParamValueList", HomeEndpoints::paramValues);
        s.route("GET", "deviceInfo/getDeviceHostInfo", HomeEndpoints::hostInfo);
        s.route("GET", "wirteDevice/remoteUpgrade501", HomeEndpoints::remoteUpgrade);
        s.route("GET", "userMessageInfo/getWechatArticle", HomeEndpoints::articles);
        s.route("POST", "wirteDevice/setDeviceKeyOpen", r -> command(r, null, "1"));
        s.route("POST", "wirteDevice/setDeviceKeyClose", r -> command(r, null, "0"));
        s.route("POST", "wirteDevice/setDeviceKeyAuto", r -> command(r, "0", null));
    }

    /** The values of one list (keyType), as data.list of {key1, value, isSelector}. */
    static Object paramValues(Request r) {
        if (r.user() == null) return Reply.noSession();
        List<JsonObject> rows = r.state.findAll("sysParams", "keyType", r.param("keyType"));
        if (rows.isEmpty()) return Reply.fail("no such value list: " + r.param("keyType"));
        JsonArray list = new JsonArray();
        for (JsonObject row : rows) {
            JsonObject item = new JsonObject();
            item.add("key1", row.get("key1"));
            item.add("value", row.get("value"));
            item.addProperty("isSelector", false);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok(data);
    }

    /** The session user's host with this id, or null. */
    private static JsonObject ownHost(Request r, JsonObject user, String hostId) {
        JsonObject host = r.state.find("hosts", "id", hostId);
        if (host == null) return null;
        for (JsonObject device : r.state.findAll("devices", "hostDeviceId", hostId)) {
            if (State.str(user, "id").equals(State.str(device, "userId"))) return host;
        }
        return null;
    }

    private static boolean hostOnline(Request r, String hostId) {
        for (JsonObject device : r.state.findAll("devices", "hostDeviceId", hostId)) {
            if (!"00".equals(State.str(device, "deviceOline"))) return true;
        }
        return false;
    }

    /** deviceInfo/getDeviceHostInfo?deviceId=<host id>: the host's facts as name -> value. */
    static Object hostInfo(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        String hostId = r.param("deviceId");
        JsonObject host = ownHost(r, user, hostId);
        if (host == null) return Reply.fail("no such host");
        long updated = 0;
        List<JsonObject> devices = r.state.findAll("devices", "hostDeviceId", hostId);
        for (JsonObject device : devices) {
            updated = Math.max(updated, Long.parseLong(State.str(device, "deviceDataUpdateTime")));
        }
        Map<String, String> info = new LinkedHashMap<>();
        info.put("主机编号", hostId);
        info.put("型号", State.str(host, "deviceModel"));
        info.put("IMEI", State.str(host, "imei"));
        info.put("固件版本", State.str(host, "firmware"));
        info.put("状态", hostOnline(r, hostId) ? "在线" : "离线");
        info.put("通道数", String.valueOf(devices.size()));
        info.put("数据更新时间", TIME.format(Instant.ofEpochSecond(updated)));
        return Reply.ok(info);
    }

    /** wirteDevice/remoteUpgrade501/{host id}: an online host below the model's latest firmware gets it. */
    static Object remoteUpgrade(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        String hostId = r.pathParam(0);
        JsonObject host = ownHost(r, user, hostId);
        if (host == null) return Reply.fail("no such host");
        if (!"501".equals(State.str(host, "deviceModel"))) return Reply.fail("this host model cannot be upgraded remotely");
        if (!hostOnline(r, hostId)) return Reply.fail("the host is offline");
        String latest = r.state.seed.getAsJsonObject("hostFirmware").get("501").getAsString();
        if (latest.equals(State.str(host, "firmware"))) return Reply.fail("the host already runs the latest firmware " + latest);
        host.addProperty("firmware", latest);
        return Reply.ok("the host is upgrading to " + latest, null);
    }

    /**
     * A switch or PLC output command (deviceInfoId): its state "3" is two digits, mode (0 = auto,
     * 1 = manual) and output (0 = off, 1 = on). Open and close switch to manual and set the output;
     * auto keeps the output. The answer is the new state as the device reports it:
     * {"<id>_infoData": "{\"3\":\"<mode><output>\"}"}, as JSON text.
     */
    static Object command(Request r, String mode, String output) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        String id = r.param("deviceInfoId");
        JsonObject device = r.state.find("devices", "deviceInfoId", id);
        if (device == null || !State.str(user, "id").equals(State.str(device, "userId"))) return Reply.fail("no such device");
        if ("00".equals(State.str(device, "deviceOline"))) return Reply.fail("the device is offline");
        JsonObject state = com.google.gson.JsonParser.parseString(State.str(device, "deviceDataState")).getAsJsonObject();
        String now = state.has("3") ? state.get("3").getAsString() : "00";
        String next = (mode != null ? mode : "1") + (output != null ? output : now.substring(1, 2));
        state.addProperty("3", next);
        device.addProperty("deviceDataState", state.toString());
        JsonObject info = new JsonObject();
        info.addProperty("3", next);
        JsonObject data = new JsonObject();
        data.addProperty(id + "_infoData", info.toString());
        return Reply.ok(data.toString());
    }

    /** The news articles, newest (highest id) first, as data.list of {name, profile, pic_url, address_url}. */
    static Object articles(Request r) {
        if (r.user() == null) return Reply.noSession();
        List<JsonObject> rows = r.state.table("articles");
        JsonArray list = new JsonArray();
        for (int i = rows.size() - 1; i >= 0; i--) {
            list.add(rows.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok(data);
    }
}
