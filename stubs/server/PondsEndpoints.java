// Stand-in for the app's REST backend (which cannot be had here): ponds, base stations and the
// scanned-camera finish.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import server.StandInServer.Reply;
import server.StandInServer.Request;

/**
 * Ponds and base stations (inventory ponds.md section 7): the user's ponds are the "ponds" rows of
 * user_id, base stations the "baseStations" rows; a camera added after a scan is a "cameras" row.
 */
final class PondsEndpoints {
    /** The request fields of userPond/add and userPond/update, and the pond columns they fill. */
    private static final String[][] POND_FIELDS = {
            {"pondName", "pond_name"}, {"deep", "deep"}, {"size", "size"}, {"varietiesKey", "varieties_key"},
            {"varieties", "varieties"}, {"density", "density"}, {"oxyTypeKeys", "oxy_type_keys"},
            {"oxyTypeNames", "oxy_type_names"}, {"oxyKwNames", "oxy_kw_names"}, {"oxyKw", "oxy_kw"}};

    private PondsEndpoints() {
    }

    static void register(StandInServer s) {
        s.route("GET", "userPond/list", PondsEndpoints::pondList);
        s.route("POST", "userPond/add", PondsEndpoints::addPond);
        s.route("POST", "userPond/update", PondsEndpoints::updatePond);
        s.route("DELETE", "userPond/remove", PondsEndpoints::removePond);
        s.route("POST", "userPond/updatePondOrder", PondsEndpoints::pondOrder);
        s.route("POST", "userPond/updateUserPondPicUrl", PondsEndpoints::pondPicture);
        s.route("POST", "userPond/updateUserPondPlace", PondsEndpoints::pondPlace);
        s.route("GET", "wdbBaseStation/list", PondsEndpoints::stationList);
        s.route("GET", "wdbBaseStation/info", PondsEndpoints::stationInfo);
        s.route("POST", "wdbBaseStation/update", PondsEndpoints::updateStation);
        s.route("POST", "wdbBaseStation/upgrade", r -> stationCommand(r, "upgrade"));
        s.route("POST", "wdbBaseStation/restart", r -> stationCommand(r, "restart"));
        s.route("POST", "wdbBaseStation/calibrationTime", PondsEndpoints::calibrateStation);
        s.route("POST", "userCamera/addCameraDeviceToUser", PondsEndpoints::addCamera);
    }

    /** The user's pond of the given id, or null. */
    private static JsonObject ownPond(Request r, JsonObject user, String id) {
        JsonObject pond = r.state.find("ponds", "id", id);
        return pond != null && State.str(user, "id").equals(State.str(pond, "user_id")) ? pond : null;
    }

    /** Fills the pond's columns from the request; a name, depth, size and breed are required. */
    private static String fill(Request r, JsonObject pond) {
        for (String need : new String[]{"pondName", "deep", "size", "varietiesKey"}) {
            String v = r.param(need);
            if (v == null || v.trim().isEmpty()) return "missing " + need;
        }
        for (String[] f : POND_FIELDS) {
            String v = r.param(f[0]);
            if (v != null) pond.addProperty(f[1], v);
        }
        return null;
    }

    /** data.list: the user's ponds in their stored order. */
    static Object pondList(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        JsonObject data = new JsonObject();
        data.add("list", State.array(r.state.findAll("ponds", "user_id", State.str(user, "id"))));
        return Reply.ok(data);
    }

    static Object addPond(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        JsonObject pond = new JsonObject();
        String error = fill(r, pond);
        if (error != null) return Reply.fail(error);
        pond.addProperty("id", r.state.nextId("ponds"));
        pond.add("user_id", user.get("id"));
        pond.addProperty("user_login_name", State.str(user, "loginName"));
        pond.addProperty("pond_type", 1);
        pond.addProperty("pond_pic_state", 0);
        pond.addProperty("pond_delete", 0);
        pond.addProperty("create_time", System.currentTimeMillis() / 1000);
        r.state.table("ponds").add(pond);
        return Reply.ok("pond added", null);
    }

    static Object updatePond(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        JsonObject pond = ownPond(r, user, r.param("id"));
        if (pond == null) return Reply.fail("no such pond");
        JsonObject changed = pond.deepCopy();
        String error = fill(r, changed);
        if (error != null) return Reply.fail(error);
        for (String[] f : POND_FIELDS) pond.add(f[1], changed.get(f[1]));
        return Reply.ok("pond updated", null);
    }

    /** Removes the pond; its devices and cameras lose their pond. */
    static Object removePond(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        JsonObject pond = ownPond(r, user, r.param("userPondId"));
        if (pond == null) return Reply.fail("no such pond");
        r.state.table("ponds").remove(pond);
        for (String table : new String[]{"devices", "cameras"}) {
            for (JsonObject row : r.state.findAll(table, "pondId", State.str(pond, "id"))) row.addProperty("pondId", "");
        }
        return Reply.ok("pond removed", null);
    }

    /**
     * pondIds and orderStates are parallel csv lists; the user's ponds are stored again sorted by
     * their order state, so every list shows them in that order.
     */
    static Object pondOrder(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        String[] ids = r.param("pondIds") == null ? new String[0] : r.param("pondIds").split(",");
        String[] orders = r.param("orderStates") == null ? new String[0] : r.param("orderStates").split(",");
        if (ids.length == 0 || ids.length != orders.length) return Reply.fail("pondIds and orderStates differ in length");
        for (int i = 0; i < ids.length; i++) {
            JsonObject pond = ownPond(r, user, ids[i].trim());
            if (pond == null) return Reply.fail("no such pond: " + ids[i]);
            try {
                pond.addProperty("order_state", Integer.parseInt(orders[i].trim()));
            } catch (NumberFormatException e) {
                return Reply.fail("bad order state: " + orders[i]);
            }
        }
        List<JsonObject> table = r.state.table("ponds");
        List<JsonObject> own = r.state.findAll("ponds", "user_id", State.str(user, "id"));
        List<Integer> slots = new ArrayList<>();
        for (JsonObject p : own) slots.add(table.indexOf(p));
        own.sort((a, b) -> Integer.compare(order(a), order(b)));
        for (int i = 0; i < slots.size(); i++) table.set(slots.get(i), own.get(i));
        return Reply.ok("order saved", null);
    }

    private static int order(JsonObject pond) {
        return pond.has("order_state") ? pond.get("order_state").getAsInt() : Integer.MAX_VALUE;
    }

    /** Stores the uploaded picture's key; the picture waits for review (pond_pic_state 1). */
    static Object pondPicture(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        JsonObject pond = ownPond(r, user, r.param("id"));
        String pic = r.param("pondPic");
        if (pond == null) return Reply.fail("no such pond");
        if (pic == null || pic.isEmpty()) return Reply.fail("missing pondPic");
        pond.addProperty("pond_pic", pic);
        pond.addProperty("pond_pic_state", 1);
        return Reply.ok("picture saved", null);
    }

    static Object pondPlace(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        JsonObject pond = ownPond(r, user, r.param("id"));
        if (pond == null) return Reply.fail("no such pond");
        try {
            pond.addProperty("longitude", Double.parseDouble(r.param("longitude")));
            pond.addProperty("latitude", Double.parseDouble(r.param("latitude")));
        } catch (NumberFormatException | NullPointerException e) {
            return Reply.fail("bad coordinates");
        }
        pond.addProperty("pond_place_state", 1);
        return Reply.ok("place saved", null);
    }

    /** The user's station of the given id, or null. */
    private static JsonObject ownStation(Request r, JsonObject user, String id) {
        JsonObject station = r.state.find("baseStations", "id", id);
        return station != null && State.str(user, "id").equals(State.str(station, "user_id")) ? station : null;
    }

    /**
     * data {list, pageBean}: the stations of the given models (csv) of one user. keyvalue, as the
     * screens send it, names that user (the caller's own id, one of the caller's juniors' ids, or a
     * session token); any other keyvalue filters the caller's stations by name or id.
     */
    static Object stationList(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        String models = r.param("deviceModel");
        final String named = r.param("keyvalue");
        String key = named;
        JsonObject owner = r.state.userForToken(named);
        if (owner == null && named != null && (named.equals(State.str(user, "id")) || r.state.findAll("relationships",
                "parent_user_id", State.str(user, "id")).stream().anyMatch(rel -> named.equals(State.str(rel, "child_user_id"))))) {
            owner = r.state.userById(named);
        }
        if (owner != null) {
            user = owner;
            key = null;
        }
        JsonArray list = new JsonArray();
        for (JsonObject st : r.state.findAll("baseStations", "user_id", State.str(user, "id"))) {
            boolean modelOk = models == null || models.isEmpty()
                    || ("," + models + ",").contains("," + State.str(st, "device_model") + ",");
            boolean keyOk = key == null || key.isEmpty() || State.str(st, "device_name").contains(key)
                    || State.str(st, "id").contains(key);
            if (modelOk && keyOk) list.add(st);
        }
        JsonObject page = new JsonObject();
        page.addProperty("total", list.size());
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.add("pageBean", page);
        return Reply.ok(data);
    }

    static Object stationInfo(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        JsonObject station = ownStation(r, user, r.param("id"));
        return station == null ? Reply.fail("no such base station") : Reply.ok(station);
    }

    /**
     * Renames the station and / or sets its place; parameters not sent stay. With a place, a
     * station of that id that nobody has yet is added to the caller (the add screen's request).
     */
    static Object updateStation(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        JsonObject station = ownStation(r, user, r.param("id"));
        boolean add = station == null && r.param("latitude") != null && r.param("id") != null
                && r.state.find("baseStations", "id", r.param("id")) == null;
        if (station == null && !add) return Reply.fail("no such base station");
        String name = r.param("name");
        if (name != null && name.trim().isEmpty()) return Reply.fail("the name is empty");
        for (String f : new String[]{"latitude", "longitude"}) {
            if (r.param(f) != null) {
                try {
                    Double.parseDouble(r.param(f));
                } catch (NumberFormatException e) {
                    return Reply.fail("bad " + f);
                }
            }
        }
        if (add) {
            station = new JsonObject();
            station.addProperty("id", r.param("id"));
            station.addProperty("device_name", r.param("id"));
            station.addProperty("device_model", "6_WDB");
            station.add("user_id", user.get("id"));
            station.addProperty("user_login_name", State.str(user, "loginName"));
            station.addProperty("user_nickname", State.str(user, "nickname"));
            station.addProperty("online", "00");
            station.addProperty("state", 1);
            station.addProperty("alarm_code", "00");
            station.addProperty("data", "{}");
            r.state.table("baseStations").add(station);
        }
        if (name != null) station.addProperty("device_name", name);
        for (String f : new String[]{"latitude", "longitude", "provinceId", "cityId", "countyId", "provinceName",
                "cityName", "countyName", "address"}) {
            if (r.param(f) != null) station.addProperty(f, r.param(f));
        }
        return Reply.ok("base station saved", null);
    }

    /** upgrade / restart: reach only an online station; the command is queued on it. */
    static Object stationCommand(Request r, String command) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        JsonObject station = ownStation(r, user, r.param("deviceId"));
        if (station == null) return Reply.fail("no such base station");
        if (!"01".equals(State.str(station, "online"))) return Reply.fail("the base station is offline");
        station.addProperty("pending_command", command);
        return Reply.ok(command + " sent to " + State.str(station, "device_name"), null);
    }

    /** Sets the station clock to the given epoch seconds. */
    static Object calibrateStation(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        JsonObject station = ownStation(r, user, r.param("deviceId"));
        if (station == null) return Reply.fail("no such base station");
        if (!"01".equals(State.str(station, "online"))) return Reply.fail("the base station is offline");
        try {
            station.addProperty("clock_time", Long.parseLong(r.param("time")));
        } catch (NumberFormatException e) {
            return Reply.fail("bad time");
        }
        return Reply.ok("clock calibrated", null);
    }

    /** A scanned camera joins the user's pond; a serial number can belong to one user only. */
    static Object addCamera(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        String serial = r.param("cameeraSerialNumber");
        if (serial == null || serial.isEmpty()) return Reply.fail("missing camera serial number");
        if (r.state.find("cameras", "deviceSerial", serial) != null) return Reply.fail("the camera is already added");
        JsonObject pond = ownPond(r, user, r.param("pondId"));
        if (pond == null) return Reply.fail("no such pond");
        JsonObject camera = new JsonObject();
        camera.addProperty("id", r.state.nextId("cameras"));
        camera.add("userId", user.get("id"));
        camera.addProperty("deviceSerial", serial);
        camera.addProperty("pondId", State.str(pond, "id"));
        camera.addProperty("pondName", State.str(pond, "pond_name"));
        camera.addProperty("cameraName", r.param("cameraName"));
        r.state.table("cameras").add(camera);
        return Reply.ok("camera added", null);
    }
}
