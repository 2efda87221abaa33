// Stand-in for the app's REST backend (which cannot be had here): feeders and wireless switches (network/api/WirelessSwitchApiService, ThrowerSettingApiService).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.util.Arrays;
import java.util.List;

import server.StandInServer.Reply;
import server.StandInServer.Request;

/**
 * Feeders and wireless switches (inventory devices.md J18-J27, section 7), kept in the "devices"
 * table like the other devices: a feeder ("12_ZY", "12_ZY_AI") holds its settings in deviceConfig
 * (runmode, runstate, runspeed, worktime, interval, stopfeedcnt, "21" its timer slots); a switch
 * channel ("3_MD_Y", "3_MD_T", id "gateway_3_channel") holds in deviceDataState "3" two digits, its
 * mode (0 auto, 1 manual) and its state (0 off, 1 on). A switch's gateway is a row of
 * "switchGateways" {id, user_id, name, device_model, timings}; timings maps an action's index to
 * {val, rept, time, cmd, numbers}. Every command changes the stored state, and the lists show it.
 */
final class FeedersEndpoints {
    static final int NAME_MAX = 10;
    static final int CMD_ON = 0xA1;
    static final int CMD_OFF = 0xA2;

    private FeedersEndpoints() {
    }

    static void register(StandInServer s) {
        s.route("GET", "deviceInfo/getPondDeviceInfoList", FeedersEndpoints::pondDevices);
        s.route("GET", "deviceInfo/getDeviceInfoList", FeedersEndpoints::gateways);
        s.route("POST", "wirteDevice/updateWirelessSwitchState", FeedersEndpoints::switchState);
        s.route("POST", "wirteDevice/setWirelessSwitchConfig", FeedersEndpoints::channelConfig);
        s.route("GET", "wirteDevice/getWirelessSwitchTiming", FeedersEndpoints::timings);
        s.route("POST", "wirteDevice/saveWirelessSwitchTiming", FeedersEndpoints::saveTiming);
        s.route("POST", "wirteDevice/updateFeederConfig", FeedersEndpoints::feederConfig);
        s.route("POST", "wirteDevice/updateFeederRunState", FeedersEndpoints::feederRunState);
    }

    /** The user's devices whose model is one of the comma-separated deviceModel. */
    private static JsonArray devices(Request r, String userId, String pondId) {
        List<String> models = Arrays.asList(String.valueOf(r.param("deviceModel")).split(","));
        JsonArray out = new JsonArray();
        for (JsonObject d : r.state.findAll("devices", "userId", userId)) {
            if (models.contains(State.str(d, "deviceModel")) && (pondId == null || pondId.equals(State.str(d, "pondId")))) {
                out.add(d);
            }
        }
        return out;
    }

    /** {deviceInfoList:[pond + devices_online, devices_total, deviceInfo (JSON text)], hasCamera}: every pond of the user, its devices of those models. */
    static Object pondDevices(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        JsonArray ponds = new JsonArray();
        for (JsonObject pond : r.state.findAll("ponds", "user_id", State.str(user, "id"))) {
            JsonArray devices = devices(r, State.str(user, "id"), State.str(pond, "id"));
            int online = 0;
            for (JsonElement d : devices) {
                if ("01".equals(State.str(d.getAsJsonObject(), "deviceOline"))) online++;
            }
            JsonObject row = pond.deepCopy();
            row.addProperty("devices_online", online);
            row.addProperty("devices_total", devices.size());
            row.addProperty("deviceInfo", StandInServer.GSON.toJson(devices));
            // this list gives the feed in whole kg
            for (String kg : new String[]{"today_feeding", "total_feeding"}) {
                if (row.has(kg)) row.addProperty(kg, Math.round(row.get(kg).getAsDouble()));
            }
            ponds.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("deviceInfoList", ponds);
        data.addProperty("hasCamera", "");
        return Reply.ok(data);
    }

    /** {deviceInfoList:[{id, device_model, online, data: {"名称"} as text, deviceInfo: its channels as text}]}. */
    static Object gateways(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        JsonArray devices = devices(r, State.str(user, "id"), null);
        JsonArray list = new JsonArray();
        for (JsonObject g : r.state.findAll("switchGateways", "user_id", State.str(user, "id"))) {
            JsonArray channels = new JsonArray();
            for (JsonElement d : devices) {
                if (State.str(g, "id").equals(State.str(d.getAsJsonObject(), "hostDeviceId"))) channels.add(d);
            }
            if (channels.size() == 0) continue;
            JsonObject name = new JsonObject();
            name.addProperty("名称", State.str(g, "name"));
            JsonObject row = new JsonObject();
            row.add("id", g.get("id"));
            row.add("device_model", g.get("device_model"));
            row.addProperty("online", "01");
            row.addProperty("data", name.toString());
            row.addProperty("deviceInfo", StandInServer.GSON.toJson(channels));
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("deviceInfoList", list);
        return Reply.ok(data);
    }

    private static JsonObject gateway(Request r, JsonObject user) {
        JsonObject g = r.state.find("switchGateways", "id", r.param("deviceInfoId"));
        return g != null && State.str(user, "id").equals(State.str(g, "user_id")) ? g : null;
    }

    private static JsonObject channel(Request r, JsonObject gateway, String number) {
        JsonObject d = r.state.find("devices", "deviceInfoId", State.str(gateway, "id") + "_3_" + number);
        return d != null && State.str(gateway, "id").equals(State.str(d, "hostDeviceId")) ? d : null;
    }

    private static JsonObject json(String text) {
        try {
            JsonElement e = text == null ? null : JsonParser.parseString(text);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (JsonSyntaxException e) {
            return new JsonObject();
        }
    }

    /** A channel's mode and state digits, "01" when it has none yet. */
    private static String state3(JsonObject channel) {
        JsonObject s = json(State.str(channel, "deviceDataState"));
        String v = s.has("3") ? s.get("3").getAsString() : "";
        return v.length() == 2 ? v : "00";
    }

    private static void setState3(JsonObject channel, String value) {
        JsonObject s = json(State.str(channel, "deviceDataState"));
        s.addProperty("3", value);
        channel.addProperty("deviceDataState", s.toString());
        channel.addProperty("deviceDataUpdateTime", String.valueOf(System.currentTimeMillis() / 1000));
    }

    /** value "01" on / "00" off; deviceInfoId the gateway; channel one or more channel numbers, comma-separated. */
    static Object switchState(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        JsonObject g = gateway(r, user);
        if (g == null) return Reply.fail("no such switch");
        String value = r.param("value");
        if (!"01".equals(value) && !"00".equals(value)) return Reply.fail("invalid switch value");
        String[] numbers = String.valueOf(r.param("channel")).split(",");
        for (String n : numbers) {
            if (channel(r, g, n.trim()) == null) return Reply.fail("no channel " + n);
        }
        for (String n : numbers) {
            JsonObject c = channel(r, g, n.trim());
            setState3(c, state3(c).charAt(0) + value.substring(1));
        }
        return Reply.ok(value.equals("01") ? "switched on" : "switched off", null);
    }

    /** cmd "mode" with value "0" auto / "1" manual, and the channel's new name, for channel number of gateway deviceInfoId. */
    static Object channelConfig(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        JsonObject g = gateway(r, user);
        JsonObject c = g == null ? null : channel(r, g, r.param("number"));
        if (c == null) return Reply.fail("no such channel");
        String name = r.param("name");
        String value = r.param("value");
        if (!"mode".equals(r.param("cmd"))) return Reply.fail("unknown setting " + r.param("cmd"));
        if (!"0".equals(value) && !"1".equals(value)) return Reply.fail("invalid mode");
        if (name == null || name.trim().isEmpty() || name.length() > NAME_MAX) return Reply.fail("the name needs 1 to " + NAME_MAX + " characters");
        c.addProperty("deviceInfoName", name.trim());
        setState3(c, value + state3(c).charAt(1));
        return Reply.ok("saved", null);
    }

    /** data: the gateway's timed actions as JSON text keyed by index. */
    static Object timings(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        JsonObject g = gateway(r, user);
        if (g == null) return Reply.fail("no such switch");
        JsonElement t = g.get("timings");
        return Reply.ok((t == null ? new JsonObject() : t).toString());
    }

    /**
     * The action at index (an existing one or the next): numbers (channels, comma-separated), cmd
     * 161 on / 162 off, time (epoch s), rept (weekday bits, bit 0 Sunday; 0 once) and val (1 enabled).
     */
    static Object saveTiming(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        JsonObject g = gateway(r, user);
        if (g == null) return Reply.fail("no such switch");
        if (!g.has("timings")) g.add("timings", new JsonObject());
        JsonObject timings = g.getAsJsonObject("timings");
        int index = number(r.param("index"));
        int cmd = number(r.param("cmd"));
        int rept = number(r.param("rept"));
        int val = number(r.param("val"));
        long time = number(r.param("time"));
        if (index < 0 || index > timings.size()) return Reply.fail("invalid action index");
        if (cmd != CMD_ON && cmd != CMD_OFF) return Reply.fail("invalid command");
        if (rept < 0 || rept > 127) return Reply.fail("invalid repeat days");
        if (time <= 0) return Reply.fail("no time");
        if (val != 0 && val != 1) return Reply.fail("invalid enabled flag");
        JsonArray numbers = new JsonArray();
        for (String n : String.valueOf(r.param("numbers")).split(",")) {
            if (channel(r, g, n.trim()) == null) return Reply.fail("no channel " + n);
            numbers.add(Integer.parseInt(n.trim()));
        }
        JsonObject action = new JsonObject();
        action.addProperty("val", val);
        action.addProperty("rept", rept);
        action.addProperty("time", time);
        action.addProperty("cmd", cmd);
        action.add("numbers", numbers);
        timings.add(String.valueOf(index), action);
        return Reply.ok("saved", null);
    }

    private static int number(String s) {
        try {
            return s == null ? -1 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** The user's feeder whose id begins with deviceInfoId and "_". */
    private static JsonObject feeder(Request r, JsonObject user) {
        String prefix = r.param("deviceInfoId") + "_";
        for (JsonObject d : r.state.findAll("devices", "userId", State.str(user, "id"))) {
            if (String.valueOf(State.str(d, "deviceInfoId")).startsWith(prefix) && String.valueOf(State.str(d, "deviceModel")).startsWith("12_ZY")) {
                return d;
            }
        }
        return null;
    }

    /** Body {timer:[[h,m,h,m,on]...], condata:{runmode, runspeed, worktime, interval, stopfeedcnt}} into the feeder's config; no timer clears its slots. */
    static Object feederConfig(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        JsonObject d = feeder(r, user);
        if (d == null) return Reply.fail("no such feeder");
        JsonObject body = json(r.body);
        if (!body.has("condata") || !body.get("condata").isJsonObject()) return Reply.fail("no feeder settings");
        JsonObject config = json(State.str(d, "deviceConfig"));
        for (java.util.Map.Entry<String, JsonElement> e : body.getAsJsonObject("condata").entrySet()) {
            if (!e.getValue().isJsonPrimitive() || !e.getValue().getAsJsonPrimitive().isNumber()) return Reply.fail("invalid " + e.getKey());
            config.add(e.getKey(), e.getValue());
        }
        if (body.has("timer")) config.add("21", body.get("timer"));
        else config.remove("21");
        d.addProperty("deviceConfig", config.toString());
        return Reply.ok("saved", null);
    }

    /** runstate of the feeder deviceInfoId. */
    static Object feederRunState(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        JsonObject d = feeder(r, user);
        if (d == null) return Reply.fail("no such feeder");
        int state = number(r.param("runstate"));
        if (state < 0) return Reply.fail("invalid run state");
        JsonObject config = json(State.str(d, "deviceConfig"));
        config.addProperty("runstate", state);
        d.addProperty("deviceConfig", config.toString());
        return Reply.ok("saved", null);
    }
}
