// Stand-in for the app's REST backend (which cannot be had here): the device settings endpoints.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import server.StandInServer.Reply;
import server.StandInServer.Request;

/**
 * What the app reads back from a device (its settings, its factory name) comes as JSON text in
 * data, which the app parses itself. Adding devices, the settings hub and its screens, algae prediction (inventory devices.md,
 * section 7), and renaming a camera. A host (table "hosts": id, name, SIM end date, the devices it carries and how they
 * relate, with their factory settings) is what a serial number or QR code names; adding its
 * devices copies them into the user's "devices" table, which the home page lists. A device's settings live in its
 * "deviceConfig" JSON text, one entry per configType as the app sent it, so what a settings
 * screen saves, a later read and the home page give back.
 */
final class DevicesEndpoints {

    private DevicesEndpoints() {
    }

    static void register(StandInServer s) {
        s.route("GET", "deviceInfo/getHostDeviceInfoLsit", DevicesEndpoints::hostDevices);
        s.route("POST", "deviceInfo/addDeviceInfo", DevicesEndpoints::addDevices);
        s.route("POST", "deviceInfo/updateDeviceName", DevicesEndpoints::rename);
        s.route("POST", "deviceInfo/deleteDeviceInfo", DevicesEndpoints::delete);
        s.route("GET", "deviceInfo/getDeviceOrderSimWarn", DevicesEndpoints::simExpiry);
        s.route("GET", "wirteDevice/getDeviceFactoryInformation", DevicesEndpoints::factoryInfo);
        s.route("POST", "wirteDevice/transferPond", DevicesEndpoints::transferPond);
        s.route("GET", "deviceAlarm/getUserDeviceAlarmSqlApply", DevicesEndpoints::alarmRuleApply);
        s.route("POST", "deviceAlarm/updateUserDeviceAlarmSqlApply", DevicesEndpoints::setAlarmRuleApply);
        s.route("GET", "wirteDevice/getDeviceParameterConfigFromDevice", DevicesEndpoints::readConfig);
        s.route("POST", "wirteDevice/readDeviceSensorUpperAndLowerLimits", DevicesEndpoints::readLimits);
        s.route("POST", "wirteDevice/updateDeviceParameterConfig", DevicesEndpoints::writeConfig);
        s.route("POST", "wirteDevice/oxygenSensorCalibration", DevicesEndpoints::calibrateOxygen);
        s.route("POST", "wirteDevice/calibrationTime", DevicesEndpoints::syncClock);
        s.route("GET", "algaeDetection/algaeDetection", DevicesEndpoints::algae);
        s.route("POST", "userCameraDevice/updaUserCameraDevicePond", DevicesEndpoints::renameCamera);
    }

    /** The user's device of that id, or null. */
    private static JsonObject ownDevice(Request r, JsonObject user, String id) {
        JsonObject device = r.state.find("devices", "deviceInfoId", id);
        return device != null && State.str(user, "id").equals(State.str(device, "userId")) ? device : null;
    }

    private static JsonObject ownPond(Request r, JsonObject user, String id) {
        JsonObject pond = r.state.find("ponds", "id", id);
        return pond != null && State.str(user, "id").equals(State.str(pond, "user_id")) ? pond : null;
    }

    /** The part of a device id before the first "_": its host. */
    private static String hostOf(String deviceId) {
        return deviceId.contains("_") ? deviceId.substring(0, deviceId.indexOf('_')) : deviceId;
    }

    private static JsonObject config(JsonObject device) {
        String text = State.str(device, "deviceConfig");
        return text == null || text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
    }

    /** The devices a host carries that nobody has added yet, and how they relate. */
    static Object hostDevices(Request r) {
        if (r.user() == null) return Reply.noSession();
        JsonObject host = r.state.find("hosts", "id", r.param("deviceId"));
        if (host == null) return Reply.fail("no host with the number " + r.param("deviceId"));
        JsonArray devices = new JsonArray();
        for (JsonElement e : host.getAsJsonArray("devices")) {
            JsonObject d = e.getAsJsonObject();
            if (r.state.find("devices", "deviceInfoId", State.str(d, "id")) != null) continue;
            JsonObject row = new JsonObject();
            row.add("id", d.get("id"));
            row.add("device_type", d.get("device_type"));
            row.add("device_name", d.get("device_name"));
            devices.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("deviceList", devices);
        data.add("relationList", host.getAsJsonArray("relations"));
        return Reply.ok(data);
    }

    /** sensorNumber lists the host's devices by the id parts after the host: "1_1,10_1". */
    static Object addDevices(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        JsonObject host = r.state.find("hosts", "id", r.param("deviceId"));
        if (host == null) return Reply.fail("no host with the number " + r.param("deviceId"));
        JsonObject pond = ownPond(r, user, r.param("pondId"));
        if (pond == null) return Reply.fail("no such pond");
        String numbers = r.param("sensorNumber");
        if (numbers == null || numbers.isEmpty()) return Reply.fail("no device chosen");
        List<JsonObject> adding = new ArrayList<>();
        for (String n : numbers.split(",")) {
            String id = State.str(host, "id") + "_" + n;
            JsonObject found = null;
            for (JsonElement e : host.getAsJsonArray("devices")) {
                if (id.equals(State.str(e.getAsJsonObject(), "id"))) found = e.getAsJsonObject();
            }
            if (found == null) return Reply.fail("the host has no device " + id);
            if (r.state.find("devices", "deviceInfoId", id) != null) return Reply.fail(id + " was already added");
            adding.add(found);
        }
        for (JsonObject d : adding) {
            String id = State.str(d, "id");
            List<String> names = new ArrayList<>();
            List<String> ids = new ArrayList<>();
            for (JsonElement e : host.getAsJsonArray("relations")) {
                JsonObject rel = e.getAsJsonObject();
                if (!id.equals(State.str(rel, "device_info_id"))) continue;
                for (JsonObject c : adding) {
                    if (State.str(c, "id").equals(State.str(rel, "device_controller_id"))) {
                        ids.add(State.str(c, "id"));
                        names.add(State.str(c, "device_name"));
                    }
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("deviceInfoId", id);
            row.add("hostDeviceId", host.get("id"));
            row.add("pondId", pond.get("id"));
            row.add("userId", user.get("id"));
            row.add("deviceInfoName", d.get("device_name"));
            row.add("deviceModel", d.get("deviceModel"));
            row.add("deviceType", d.get("deviceType"));
            row.add("sensor_type", d.get("sensor_type"));
            row.addProperty("deviceOline", "01");
            row.addProperty("deviceAlarmCode", "00");
            row.addProperty("deviceDataUpdateTime", String.valueOf(System.currentTimeMillis() / 1000));
            row.add("deviceDataState", d.get("deviceDataState"));
            row.addProperty("deviceConfig", d.has("deviceConfig") ? State.str(d, "deviceConfig") : "");
            row.addProperty("deviceControllers", String.join(",", names));
            row.addProperty("deviceControllerIds", String.join(",", ids));
            r.state.table("devices").add(row);
        }
        return Reply.ok("added " + adding.size() + " device(s) to " + State.str(pond, "pond_name"), null);
    }

    static Object rename(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        JsonObject device = ownDevice(r, user, r.param("id"));
        if (device == null) return Reply.fail("no such device");
        String name = r.param("deviceName");
        if (name == null || name.trim().isEmpty()) return Reply.fail("the name is empty");
        device.addProperty("deviceInfoName", name);
        return Reply.ok("renamed", null);
    }

    static Object delete(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        JsonObject device = ownDevice(r, user, r.param("id"));
        if (device == null) return Reply.fail("no such device");
        r.state.table("devices").remove(device);
        return Reply.ok("deleted", null);
    }

    /** The SIM end date (epoch seconds, as text) of the host, named by its number. */
    static Object simExpiry(Request r) {
        if (r.user() == null) return Reply.noSession();
        JsonObject host = r.state.find("hosts", "id", r.param("imei"));
        if (host == null) return Reply.fail("no host with the number " + r.param("imei"));
        JsonObject data = new JsonObject();
        data.addProperty("order_sim_enddate", State.str(host, "order_sim_enddate"));
        return Reply.ok(data);
    }

    /** The host's factory name. */
    static Object factoryInfo(Request r) {
        if (r.user() == null) return Reply.noSession();
        JsonObject host = r.state.find("hosts", "id", r.param("deviceId"));
        if (host == null) return Reply.fail("no host with the number " + r.param("deviceId"));
        return Reply.ok(State.str(host, "name"));
    }

    static Object transferPond(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        JsonObject device = ownDevice(r, user, r.param("deviceInfoId"));
        if (device == null) return Reply.fail("no such device");
        JsonObject pond = ownPond(r, user, r.param("pondId"));
        if (pond == null) return Reply.fail("no such pond");
        device.add("pondId", pond.get("id"));
        return Reply.ok("moved to " + State.str(pond, "pond_name"), null);
    }

    /** Whether the user let the alarm rules of this device be set: 0 no (the default), 1 yes. */
    static Object alarmRuleApply(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        JsonObject device = ownDevice(r, user, r.param("deviceInfoId"));
        if (device == null) return Reply.fail("no such device");
        JsonObject data = new JsonObject();
        JsonElement apply = device.get("alarm_sql_apply");
        data.addProperty("alarm_sql_apply", apply == null ? 0 : apply.getAsInt());
        return Reply.ok(data);
    }

    static Object setAlarmRuleApply(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        JsonObject device = ownDevice(r, user, r.param("deviceInfoId"));
        if (device == null) return Reply.fail("no such device");
        String apply = r.param("alarmSqlApply");
        if (!"0".equals(apply) && !"1".equals(apply)) return Reply.fail("alarmSqlApply must be 0 or 1");
        device.addProperty("alarm_sql_apply", Integer.parseInt(apply));
        return Reply.ok("saved", null);
    }

    /**
     * The device's settings of the given types (csv), as {"<id>_deviceConfig":{type: value}}: an
     * entry saved as {"<type>": v} (salt, alarm level) reads back as v, the others as saved.
     */
    static Object readConfig(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        String id = r.pathParam(0);
        JsonObject device = ownDevice(r, user, id);
        if (device == null) return Reply.fail("no such device");
        JsonObject config = config(device);
        JsonObject out = new JsonObject();
        for (String type : String.valueOf(r.param("types")).split(",")) {
            JsonElement v = config.get(type.trim());
            if (v == null) continue;
            if (v.isJsonObject() && v.getAsJsonObject().size() == 1 && v.getAsJsonObject().has(type.trim())) {
                v = v.getAsJsonObject().get(type.trim());
            }
            out.add(type.trim(), v);
        }
        JsonObject data = new JsonObject();
        data.add(id + "_deviceConfig", out);
        return Reply.ok(data.toString());
    }

    /** One setting read from the device, as {"<id>_infoConfig":{type: value}}. */
    static Object readLimits(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        String id = r.param("deviceInfoId");
        JsonObject device = ownDevice(r, user, id);
        if (device == null) return Reply.fail("no such device");
        String type = r.param("type");
        JsonElement v = type == null ? null : config(device).get(type);
        if (v == null) return Reply.fail("the device holds no setting of type " + type);
        JsonObject one = new JsonObject();
        one.add(type, v);
        JsonObject data = new JsonObject();
        data.add(id + "_infoConfig", one);
        return Reply.ok(data.toString());
    }

    /**
     * Body [{configType, data:"<json>"}...]: each data is stored under its configType. The answer
     * carries the last one stored as {"<id>_controllerConfig":"<json>"}.
     */
    static Object writeConfig(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        String id = r.param("deviceInfoId");
        JsonObject device = ownDevice(r, user, id);
        if (device == null) return Reply.fail("no such device");
        JsonArray items;
        try {
            items = JsonParser.parseString(r.body).getAsJsonArray();
        } catch (RuntimeException e) {
            return Reply.fail("the body is not a JSON array");
        }
        if (items.size() == 0) return Reply.fail("nothing to save");
        JsonObject config = config(device);
        String last = null;
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            if (!item.has("configType")) return Reply.fail("an entry has no configType");
            JsonElement value;
            try {
                value = JsonParser.parseString(State.str(item, "data"));
            } catch (RuntimeException ex) {
                return Reply.fail("the data of configType " + State.str(item, "configType") + " is not JSON");
            }
            if (!value.isJsonObject()) return Reply.fail("the data of configType " + State.str(item, "configType") + " is not an object");
            config.add(State.str(item, "configType"), value);
            last = value.toString();
        }
        device.addProperty("deviceConfig", config.toString());
        JsonObject data = new JsonObject();
        data.addProperty(id + "_controllerConfig", last);
        return Reply.ok("saved", data.toString());
    }

    /** Renames the user's camera (table "cameras" of CamerasEndpoints, by its deviceSerial). */
    static Object renameCamera(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        JsonObject camera = r.state.find("cameras", "deviceSerial", r.param("cameeraSerialNumber"));
        if (camera == null || !State.str(user, "id").equals(State.str(camera, "userId"))) return Reply.fail("no such camera");
        String name = r.param("cameraName");
        if (name == null || name.trim().isEmpty()) return Reply.fail("the name is empty");
        camera.addProperty("cameraName", name);
        return Reply.ok("renamed", name);
    }

    static Object calibrateOxygen(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        JsonObject device = ownDevice(r, user, r.param("deviceInfoId"));
        if (device == null) return Reply.fail("no such device");
        device.addProperty("oxygenCalibrationTime", System.currentTimeMillis() / 1000);
        return Reply.ok("calibration started", null);
    }

    /** Sets the host's clock: stores the time sent (epoch seconds). */
    static Object syncClock(Request r) {
        if (r.user() == null) return Reply.noSession();
        JsonObject host = r.state.find("hosts", "id", r.param("deviceId"));
        if (host == null) return Reply.fail("no host with the number " + r.param("deviceId"));
        String time = r.param("time");
        if (time == null || !time.matches("\\d+")) return Reply.fail("time must be epoch seconds");
        host.addProperty("clock", Long.parseLong(time));
        return Reply.ok("the clock was set", null);
    }

    /**
     * Algae prediction of a device, not wrapped by the server (the app reads the text itself):
     * water temperature and oxygen swings and the algae readings of its stored sensor values
     * (types 0, 1, 10), each with a verdict; a device with no readings fails.
     */
    static Object algae(Request r) {
        JsonObject user = r.user();
        JsonObject out = new JsonObject();
        JsonObject device = user == null ? null : ownDevice(r, user, r.pathParam(0));
        if (device == null) {
            out.addProperty("code", 0);
            out.addProperty("message", user == null ? "not logged in or the session has ended" : "no such device");
            return out;
        }
        List<JsonObject> values = r.state.findAll("sensorValues", "deviceInfoId", r.pathParam(0));
        if (values.isEmpty()) {
            out.addProperty("code", 0);
            out.addProperty("message", "the device has no readings yet");
            return out;
        }
        JsonObject data = new JsonObject();
        data.add("temperatureWave", wave(values, "0", 3, "water temperature"));
        data.add("oxygenWave", wave(values, "1", 4, "dissolved oxygen"));
        data.add("sensitivityWave", wave(values, "10", 100, "algae density"));
        JsonArray days = new JsonArray();
        JsonArray list = new JsonArray();
        long newest = 0;
        for (JsonObject v : values) {
            if (!"10".equals(State.str(v, "type")) && !"1".equals(State.str(v, "type"))) continue;
            JsonArray point = new JsonArray();
            point.add(v.get("time").getAsLong() * 1000);
            point.add(v.get("value").getAsDouble());
            list.add(point);
            newest = Math.max(newest, v.get("time").getAsLong());
        }
        for (int i = 1; i <= 3; i++) {
            JsonObject day = new JsonObject();
            day.addProperty("time", java.time.Instant.ofEpochSecond(newest + i * 86400L).toString().substring(0, 10));
            days.add(day);
        }
        data.add("threeDayData", days);
        data.add("dataList", list);
        boolean risky = data.getAsJsonObject("temperatureWave").get("sensitivityAccuracy").getAsBoolean()
                || data.getAsJsonObject("oxygenWave").get("sensitivityAccuracy").getAsBoolean();
        JsonObject state = new JsonObject();
        state.addProperty("reStr", risky ? "algae bloom risk in the next three days" : "no algae bloom expected in the next three days");
        data.add("algaeState", state);
        out.addProperty("code", 1);
        out.addProperty("message", "success");
        out.add("data", data);
        return out;
    }

    /** Min and max of one reading type; sensitivityAccuracy is true when the swing passes the limit. */
    private static JsonObject wave(List<JsonObject> values, String type, double limit, String what) {
        double min = Double.NaN;
        double max = Double.NaN;
        for (JsonObject v : values) {
            if (!type.equals(State.str(v, "type"))) continue;
            double x = v.get("value").getAsDouble();
            min = Double.isNaN(min) ? x : Math.min(min, x);
            max = Double.isNaN(max) ? x : Math.max(max, x);
        }
        JsonObject w = new JsonObject();
        boolean none = Double.isNaN(min);
        w.addProperty("mi", none ? 0 : min);
        w.addProperty("ma", none ? 0 : max);
        boolean swing = !none && max - min > limit;
        w.addProperty("sensitivityAccuracy", swing);
        w.addProperty("reStr", none ? "no " + what + " readings"
                : what + " " + min + " ~ " + max + (swing ? ", a large swing" : ", steady"));
        return w;
    }
}
