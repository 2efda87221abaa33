// Stand-in for the app's REST backend (which cannot be had here): the alarm and chart endpoints.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import server.StandInServer.Reply;
import server.StandInServer.Request;
import server.StandInServer.Text;

/**
 * Alarms and charts (inventory alarms.md, section 7). Alarm kinds come from the seeded
 * "alarmTypes"; a device's switch per kind ("alarmConfigs", is_open 0 = on) is made on first
 * read; the close-time rules of a kind are "alarmSqlConfigs"; the log is "alarms". Charts are
 * CSV text ("sec,value" lines) cut from "sensorValues" by device, type and time.
 */
final class AlarmsEndpoints {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");

    private AlarmsEndpoints() {
    }

    static void register(StandInServer s) {
        s.route("GET", "deviceAlarm/getUserDeviceAlarmConfig", AlarmsEndpoints::kinds);
        s.route("POST", "deviceAlarm/updateUserDeviceAlarmConfig", AlarmsEndpoints::switchKind);
        s.route("GET", "deviceAlarm/getAlarmConfig", AlarmsEndpoints::rules);
        s.route("POST", "deviceAlarm/setDeviceAlarmSqlConfig", AlarmsEndpoints::saveRule);
        s.route("POST", "deviceAlarm/deleteDeviceAlarmSqlConfig", AlarmsEndpoints::deleteRule);
        s.route("GET", "deviceAlarm/getDeviceAlarmInfoListInOndDay", AlarmsEndpoints::log);
        s.route("GET", "homePage/getDeviceNowTimeData", AlarmsEndpoints::today);
        s.route("GET", "homePage/getDeviceOneDayData", AlarmsEndpoints::runningDay);
        s.route("GET", "homePage/getDeviceHistoryData", AlarmsEndpoints::history);
        s.route("GET", "homePage/queryData", AlarmsEndpoints::sensitivity);
        s.route("GET", "sensorData", AlarmsEndpoints::completion);
    }

    /** The device's switch of one alarm kind, made (on) when first asked for. */
    private static JsonObject config(State state, String deviceId, String code) {
        for (JsonObject c : state.findAll("alarmConfigs", "device_info_id", deviceId)) {
            if (code.equals(State.str(c, "alarm_code"))) return c;
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", state.nextId("alarmConfigs"));
        c.addProperty("device_info_id", deviceId);
        c.addProperty("alarm_code", code);
        c.addProperty("is_open", 0);
        c.addProperty("interval_time", 30);
        state.table("alarmConfigs").add(c);
        return c;
    }

    static Object kinds(Request r) {
        if (r.user() == null) return Reply.noSession();
        String deviceId = r.param("deviceInfoId");
        if (r.state.find("devices", "deviceInfoId", deviceId) == null) return Reply.fail("no such device");
        JsonArray list = new JsonArray();
        for (JsonObject type : r.state.table("alarmTypes")) {
            JsonObject c = config(r.state, deviceId, State.str(type, "alarm_code"));
            JsonObject row = c.deepCopy();
            row.addProperty("alarm_type_name", State.str(type, "alarm_type_name"));
            list.add(row);
        }
        return Reply.ok(list);
    }

    static Object switchKind(Request r) {
        if (r.user() == null) return Reply.noSession();
        String isOpen = r.param("isOpen");
        String code = r.param("alarmCode");
        if (r.state.find("alarmTypes", "alarm_code", code) == null) return Reply.fail("no such alarm kind");
        if (!"0".equals(isOpen) && !"1".equals(isOpen)) return Reply.fail("isOpen must be 0 or 1");
        config(r.state, r.param("deviceInfoId"), code).addProperty("is_open", Integer.parseInt(isOpen));
        return Reply.ok("0".equals(isOpen) ? "alarm turned on" : "alarm turned off", null);
    }

    static Object rules(Request r) {
        if (r.user() == null) return Reply.noSession();
        JsonObject c = config(r.state, r.param("deviceInfoId"), r.param("alarmCode"));
        JsonObject head = new JsonObject();
        head.add("id", c.get("id"));
        head.add("device_id", c.get("device_info_id"));
        head.add("alarm_code", c.get("alarm_code"));
        head.add("is_open", c.get("is_open"));
        head.add("interval_time", c.get("interval_time"));
        JsonObject data = new JsonObject();
        data.add("deviceAlarmConfig", head);
        data.add("deviceAlarmSqlConfigList", State.array(r.state.findAll("alarmSqlConfigs", "device_config_id", State.str(c, "id"))));
        return Reply.ok(data);
    }

    /** Adds a rule to a kind's switch, or, with deviceSqlConfigId, rewrites that rule. */
    static Object saveRule(Request r) {
        if (r.user() == null) return Reply.noSession();
        String configId = r.param("deviceConfigId");
        String key = r.param("sqlConfigKey");
        String value = r.param("sqlConfigValue");
        if (r.state.find("alarmConfigs", "id", configId) == null) return Reply.fail("no such alarm setting");
        if (key == null || value == null || !key.contains("Close")) return Reply.fail("a close-time key and value are needed");
        JsonObject rule;
        String ruleId = r.param("deviceSqlConfigId");
        if (ruleId != null) {
            rule = r.state.find("alarmSqlConfigs", "device_sql_config_id", ruleId);
            if (rule == null) return Reply.fail("no such rule");
        } else {
            int next = 1;
            for (JsonObject row : r.state.table("alarmSqlConfigs")) {
                next = Math.max(next, row.get("device_sql_config_id").getAsInt() + 1);
            }
            rule = new JsonObject();
            rule.addProperty("device_sql_config_id", next);
            rule.addProperty("device_config_id", Integer.parseInt(configId));
            r.state.table("alarmSqlConfigs").add(rule);
        }
        rule.addProperty("sql_config_key", key);
        rule.addProperty("sql_config_value", value);
        rule.addProperty("sql_config_view", r.param("sqlConfigView"));
        return Reply.ok(ruleId == null ? "rule added" : "rule saved", null);
    }

    static Object deleteRule(Request r) {
        if (r.user() == null) return Reply.noSession();
        JsonObject rule = r.state.find("alarmSqlConfigs", "device_sql_config_id", r.param("deviceSqlConfigId"));
        if (rule == null) return Reply.fail("no such rule");
        r.state.table("alarmSqlConfigs").remove(rule);
        return Reply.ok("rule deleted", null);
    }

    /** The device's alarms in the day of time (seconds), with the alarm kinds. */
    static Object log(Request r) {
        if (r.user() == null) return Reply.noSession();
        long start = dayStart(java.time.Instant.ofEpochSecond(Long.parseLong(r.param("time"))).atZone(ZoneId.systemDefault()).toLocalDate());
        JsonArray list = new JsonArray();
        for (JsonObject alarm : r.state.findAll("alarms", "device_info_id", r.param("deviceInfoId"))) {
            long t = alarm.get("alarm_time").getAsLong();
            if (t >= start && t < start + 86400) list.add(alarm);
        }
        JsonObject types = new JsonObject();
        types.add("list", State.array(r.state.table("alarmTypes")));
        JsonObject data = new JsonObject();
        data.add("alarmType", types);
        data.add("list", list);
        return Reply.ok(data);
    }

    /** "sec,value" lines of one device's type from..to (seconds), at least step seconds apart. */
    private static Text csv(State state, String deviceId, String type, long from, long to, long step) {
        StringBuilder out = new StringBuilder();
        long last = Long.MIN_VALUE;
        List<JsonObject> rows = new ArrayList<>(state.findAll("sensorValues", "deviceInfoId", deviceId));
        rows.sort((a, b) -> Long.compare(a.get("time").getAsLong(), b.get("time").getAsLong()));
        for (JsonObject v : rows) {
            long t = v.get("time").getAsLong();
            if (!type.equals(State.str(v, "type")) || t < from || t > to || (last != Long.MIN_VALUE && t - last < step)) continue;
            out.append(t).append(',').append(State.str(v, "value") == null ? "" : State.str(v, "value")).append('\n');
            last = t;
        }
        return new Text(out.toString());
    }

    private static long dayStart(LocalDate day) {
        return day.atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    static Object today(Request r) {
        long start = dayStart(LocalDate.now());
        return csv(r.state, r.param("deviceInfoId"), r.param("dataType"), start, start + 86399, 0);
    }

    /** The running states (type 3) of one day, day = yyyyMMdd. */
    static Object runningDay(Request r) {
        long start = dayStart(LocalDate.parse(r.param("day"), DAY));
        return csv(r.state, r.param("deviceInfoId"), "3", start, start + 86399, 0);
    }

    /** One point per interval minutes at most, between startTime and endTime (seconds). */
    static Object history(Request r) {
        long step = r.param("interval") == null ? 0 : Long.parseLong(r.param("interval")) * 60;
        return csv(r.state, r.param("deviceInfoId"), r.param("dataType"),
                Long.parseLong(r.param("startTime")), Long.parseLong(r.param("endTime")), step);
    }

    /** A past day's file: sensorData/{device id, "_" as "/"}/{yyyyMMdd}/{type}_completion.csv. */
    static Object completion(Request r) {
        int n = r.pathParams.size();
        String file = r.pathParam(n - 1);
        if (n < 3 || !file.endsWith("_completion.csv")) return Reply.fail("no such file");
        String deviceId = String.join("_", r.pathParams.subList(0, n - 2));
        long start = dayStart(LocalDate.parse(r.pathParam(n - 2), DAY));
        return csv(r.state, deviceId, file.substring(0, file.indexOf('_')), start, start + 86399, 0);
    }

    /** The sensor's sensitivity records of the last time days, oldest first (the trend chart's order). */
    static Object sensitivity(Request r) {
        if (r.user() == null) return Reply.noSession();
        long from = System.currentTimeMillis() / 1000 - Long.parseLong(r.param("time")) * 86400;
        JsonArray list = new JsonArray();
        List<JsonObject> rows = r.state.findAll("sensitivities", "device_info_id", r.param("deviceInfoId"));
        rows.sort((a, b) -> Long.compare(a.get("create_time").getAsLong(), b.get("create_time").getAsLong()));
        for (JsonObject row : rows) {
            if (row.get("create_time").getAsLong() >= from) list.add(row);
        }
        return Reply.ok(list);
    }
}
