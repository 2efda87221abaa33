// Stand-in for the app's REST backend (which cannot be had here): the user's cameras.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import server.StandInServer.Reply;
import server.StandInServer.Request;

/**
 * The cameras area (inventory relations.md section 7: CameraApi). Cameras live in the "cameras"
 * table (the rows userCamera/addCameraDeviceToUser adds): userId, deviceSerial, cameraName,
 * pondId, pondName, and, where the seed gives them, status (1 online, 2 offline; else 1) and
 * passageways [{channelNo, name}] (else one channel named as the camera). The camera cloud access
 * token is a second session of the same user, so the EZVIZ SDK stand-in lists the cameras through
 * getUserCameraDeviceList.
 */
final class CamerasEndpoints {
    private CamerasEndpoints() {
    }

    static void register(StandInServer s) {
        s.route("GET", "userCamera/getCameraChildrenToken", CamerasEndpoints::token);
        s.route("GET", "userCamera/updatePassagewayName", CamerasEndpoints::feederCamera);
        s.route("GET", "userCameraDevice/getUserCameraDeviceList", CamerasEndpoints::list);
        s.route("GET", "userCameraDevice/getUserCameraPondInfo", CamerasEndpoints::pondInfo);
        s.route("POST", "userCamera/updaUserCameraDevicePond", CamerasEndpoints::setPond);
        s.route("POST", "userCamera/updatePassagewayName", CamerasEndpoints::renameChannel);
        s.route("POST", "userCamera/deleteUserCameraDevice", CamerasEndpoints::delete);
        s.route("GET", "deviceInfo/getDeviceInfo", CamerasEndpoints::deviceInfo);
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static List<JsonObject> cameras(Request r, JsonObject user) {
        return r.state.findAll("cameras", "userId", user.get("id"));
    }

    /** The user's camera with this serial, or null. */
    private static JsonObject camera(Request r, JsonObject user, String serial) {
        for (JsonObject c : cameras(r, user)) {
            if (c.get("deviceSerial").getAsString().equals(serial)) return c;
        }
        return null;
    }

    /** The camera's channels; a camera added without them has one, named as the camera. */
    private static JsonArray passageways(JsonObject camera) {
        if (!camera.has("passageways")) {
            JsonObject channel = new JsonObject();
            channel.addProperty("channelNo", 1);
            channel.add("name", camera.get("cameraName"));
            JsonArray channels = new JsonArray();
            channels.add(channel);
            camera.add("passageways", channels);
        }
        return camera.getAsJsonArray("passageways");
    }

    private static JsonObject view(JsonObject camera) {
        passageways(camera);
        JsonObject c = camera.deepCopy();
        c.remove("userId");
        if (!c.has("status")) c.addProperty("status", 1);
        return c;
    }

    static Object token(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        String accessToken = r.state.newToken();
        r.state.sessions.put(accessToken, user.get("id").getAsInt());
        JsonObject data = new JsonObject();
        data.addProperty("accessToken", accessToken);
        return Reply.ok(data);
    }

    /** The camera of a feeder's pond (the AI feeder's view), in the shape of ThrowVideoEntity. */
    static Object feederCamera(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        JsonObject feeder = r.state.find("devices", "deviceInfoId", r.param("deviceInfoId"));
        if (feeder == null) return Reply.fail("no such device");
        for (JsonObject c : cameras(r, user)) {
            if (c.get("pondId").getAsString().equals(feeder.get("pondId").getAsString())) {
                JsonObject data = new JsonObject();
                data.add("id", c.get("id"));
                data.add("userId", c.get("userId"));
                data.add("pondName", c.get("pondName"));
                data.addProperty("deviceInfoId", feeder.get("deviceInfoId").getAsString());
                data.add("cameraName", c.get("cameraName"));
                data.add("cameeraSerialNumber", c.get("deviceSerial"));
                return Reply.ok(data);
            }
        }
        return Reply.fail("no camera at this feeder's pond");
    }

    static Object list(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        JsonArray list = new JsonArray();
        for (JsonObject c : cameras(r, user)) list.add(view(c));
        return Reply.ok(list);
    }

    static Object pondInfo(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        JsonObject c = camera(r, user, r.param("cameeraSerialNumber"));
        if (c == null) return Reply.fail("no such camera");
        JsonObject data = new JsonObject();
        data.add("pond_id", c.get("pondId"));
        data.add("pond_name", c.get("pondName"));
        return Reply.ok(data);
    }

    static Object setPond(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        JsonObject c = camera(r, user, r.param("cameeraSerialNumber"));
        if (c == null) return Reply.fail("no such camera");
        JsonObject pond = r.state.find("ponds", "id", r.param("pondId"));
        if (pond == null || pond.get("user_id").getAsInt() != user.get("id").getAsInt()) {
            return Reply.fail("no such pond");
        }
        c.addProperty("pondId", State.str(pond, "id"));
        c.addProperty("pondName", State.str(pond, "pond_name"));
        return Reply.ok("saved", null);
    }

    static Object renameChannel(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        if (empty(r.param("name"))) return Reply.fail("name missing");
        JsonObject c = camera(r, user, r.param("deviceSerial"));
        if (c == null) return Reply.fail("no such camera");
        for (JsonElement p : passageways(c)) {
            JsonObject channel = p.getAsJsonObject();
            if (channel.get("channelNo").getAsString().equals(r.param("channelNo"))) {
                channel.addProperty("name", r.param("name").trim());
                return Reply.ok("saved", null);
            }
        }
        return Reply.fail("no such channel");
    }

    static Object delete(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        JsonObject c = camera(r, user, r.pathParam(0));
        if (c == null) return Reply.fail("no such camera");
        r.state.table("cameras").remove(c);
        return Reply.ok("deleted", null);
    }

    /** A device of the user in the shape of EZThrowerDeviceInfoEntity. */
    static Object deviceInfo(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        JsonObject d = r.state.find("devices", "deviceInfoId", r.pathParam(0));
        if (d == null || d.get("userId").getAsInt() != user.get("id").getAsInt()) return Reply.fail("no such device");
        JsonObject pond = r.state.find("ponds", "id", d.get("pondId"));
        JsonObject data = new JsonObject();
        data.add("id", d.get("deviceInfoId"));
        data.add("device_id", d.get("hostDeviceId"));
        data.add("device_name", d.get("deviceInfoName"));
        data.add("device_model", d.get("deviceModel"));
        data.add("device_type", d.get("deviceType"));
        data.add("online", d.get("deviceOline"));
        data.add("data_state", d.get("deviceDataState"));
        data.add("pond_id", d.get("pondId"));
        data.add("pond_name", pond == null ? null : pond.get("pond_name"));
        data.add("user_id", user.get("id"));
        data.add("user_login_name", user.get("loginName"));
        return Reply.ok(data);
    }
}
