// Stand-in for the app's REST backend (which cannot be had here): relations, the sell tree and the temperature probes.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import server.StandInServer.Reply;
import server.StandInServer.Request;

/**
 * Relations (invite a junior, add or remove a superior, act as a junior), the probe sell tree
 * (wdbSell: sub-dealers level 0, clients level 1, acting as one of them) and the probes
 * (wdbTerminal) (inventory relations.md, section 7; the base stations' wdbBaseStation calls are
 * the ponds area's). Acting as
 * another user hands out a new session token of that user, so later calls made with it see that
 * user's data.
 */
final class RelationsEndpoints {

    private RelationsEndpoints() {
    }

    static void register(StandInServer s) {
        s.route("GET", "userRelationship/changeChildUserToken", RelationsEndpoints::juniorToken);
        s.route("POST", "userRelationship/addCustomerAddApply", RelationsEndpoints::inviteJunior);
        s.route("POST", "userRelationship/addUserRelationship", RelationsEndpoints::addSuperior);
        s.route("POST", "userRelationship/deleteParentUser", RelationsEndpoints::removeSuperior);
        s.route("GET", "wdbSell/selectSellLevel", RelationsEndpoints::sellLevel);
        s.route("GET", "wdbSell/selectUserNextSellRelationship", RelationsEndpoints::sellChildren);
        s.route("POST", "wdbSell/switchUserSellRelationship", RelationsEndpoints::switchSellUser);
        s.route("POST", "wdbSell/addUserSellRelationshipFromPhone/1", RelationsEndpoints::addSellUser);
        s.route("POST", "deviceAlarm/closeOrOpenUserWDBAlarm", RelationsEndpoints::probeAlarms);
        s.route("GET", "wdbTerminal/listBySellRelationship", RelationsEndpoints::probes);
        s.route("POST", "wdbTerminal/updateName", RelationsEndpoints::renameProbe);
        s.route("POST", "wdbTerminal/upSensorNames", r -> editProbe(r, r.pathParam(0), "sensor_names", r.param("names")));
        s.route("POST", "wdbTerminal/updateWaterLayer", r -> editProbe(r, r.param("id"), "water_layer", r.param("waterLayer")));
        s.route("POST", "wdbTerminal/updateUnderwaterUpperLimit",
                r -> editProbe(r, r.param("id"), "underwater_upper_limit", r.param("underwaterUpperLimit")));
        s.route("POST", "wdbTerminal/upSort", r -> editProbe(r, r.pathParam(0), "sort", r.param("value")));
        s.route("POST", "wdbTerminal/updateWaterCalibration", RelationsEndpoints::calibrateProbe);
        s.route("POST", "wdbTerminal/del", RelationsEndpoints::deleteProbe);
    }

    private static JsonObject userByPhone(Request r, String phone) {
        JsonObject u = r.state.find("users", "loginName", phone);
        return u != null ? u : r.state.find("users", "phone", phone);
    }

    private static String id(JsonObject row) {
        return State.str(row, "id");
    }

    /** A new session of the given user, as the token the app then sends instead of its own. */
    private static String actAs(Request r, JsonObject user) {
        String token = r.state.newToken();
        r.state.sessions.put(token, Integer.parseInt(id(user)));
        return token;
    }

    private static JsonObject relation(Request r, String parentId, String childId) {
        for (JsonObject rel : r.state.findAll("relationships", "parent_user_id", parentId)) {
            if (childId.equals(State.str(rel, "child_user_id"))) return rel;
        }
        return null;
    }

    /** changeChildUserToken/{userId}: a session of one of the user's juniors. */
    static Object juniorToken(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        JsonObject child = r.state.userById(r.pathParam(0));
        if (child == null || relation(r, id(user), id(child)) == null) return Reply.fail("this user is not your junior");
        JsonObject data = new JsonObject();
        data.addProperty("token", actAs(r, child));
        return Reply.ok(data);
    }

    /** addCustomerAddApply?phone: invites the user of that phone to become the caller's junior. */
    static Object inviteJunior(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        JsonObject child = userByPhone(r, r.param("phone"));
        if (child == null) return Reply.fail("no user has this phone number");
        if (id(child).equals(id(user))) return Reply.fail("you cannot invite yourself");
        if (relation(r, id(user), id(child)) != null) return Reply.fail("this user is already your junior");
        for (JsonObject apply : r.state.findAll("relationApplies", "child_user_id", id(child))) {
            if (id(user).equals(State.str(apply, "parent_user_id")) && "0".equals(State.str(apply, "state"))) {
                return Reply.fail("the invitation is waiting for an answer");
            }
        }
        JsonObject apply = new JsonObject();
        apply.addProperty("id", r.state.nextId("relationApplies"));
        apply.add("parent_user_id", user.get("id"));
        apply.add("child_user_id", child.get("id"));
        apply.addProperty("state", 0);
        r.state.table("relationApplies").add(apply);
        return Reply.ok("invitation sent", null);
    }

    /** addUserRelationship?parentUserName&isOperation: the user of that phone becomes a superior of the caller. */
    static Object addSuperior(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        JsonObject parent = userByPhone(r, r.param("parentUserName"));
        if (parent == null) return Reply.fail("no user has this phone number");
        if (id(parent).equals(id(user))) return Reply.fail("you cannot be your own superior");
        if (relation(r, id(parent), id(user)) != null) return Reply.fail("this user is already your superior");
        JsonObject rel = new JsonObject();
        rel.addProperty("id", r.state.nextId("relationships"));
        rel.add("parent_user_id", parent.get("id"));
        rel.add("child_user_id", user.get("id"));
        r.state.table("relationships").add(rel);
        return Reply.ok("superior added", null);
    }

    /** deleteParentUser?parentUserId: the id the superiors list gives its row. */
    static Object removeSuperior(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        JsonObject rel = r.state.find("relationships", "id", r.param("parentUserId"));
        if (rel == null || !id(user).equals(State.str(rel, "child_user_id"))) return Reply.fail("no such superior");
        r.state.table("relationships").remove(rel);
        return Reply.ok("superior removed", null);
    }

    /** The caller's sell row as a child (level 0 sub-dealer, 1 client), or null for a top dealer. */
    private static JsonObject sellParentRow(Request r, String userId) {
        return r.state.find("wdbSell", "child_user_id", userId);
    }

    /** selectSellLevel/{sellType}: 0 top dealer, 1 sub-dealer, 2 client. */
    static Object sellLevel(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        JsonObject row = sellParentRow(r, id(user));
        return Reply.ok(row == null ? 0 : Integer.parseInt(State.str(row, "level")) + 1);
    }

    private static JsonObject sellChild(Request r, String parentId, String childId, String level) {
        for (JsonObject row : r.state.findAll("wdbSell", "parent_user_id", parentId)) {
            if (childId.equals(State.str(row, "child_user_id")) && level.equals(State.str(row, "level"))) return row;
        }
        return null;
    }

    /** selectUserNextSellRelationship/{sellType}?level: the caller's sub-dealers (0) or clients (1). */
    static Object sellChildren(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        JsonArray list = new JsonArray();
        for (JsonObject row : r.state.findAll("wdbSell", "parent_user_id", id(user))) {
            if (!String.valueOf(r.param("level")).equals(State.str(row, "level"))) continue;
            JsonObject child = r.state.userById(State.str(row, "child_user_id"));
            if (child == null) continue;
            JsonObject out = new JsonObject();
            out.add("id", child.get("id"));
            out.addProperty("name", State.str(child, "name"));
            out.addProperty("nickname", State.str(child, "nickname"));
            out.addProperty("login_name", State.str(child, "loginName"));
            out.addProperty("phone", State.str(child, "phone"));
            list.add(out);
        }
        return Reply.ok(list);
    }

    /**
     * switchUserSellRelationship/{sellType}/{switchType}/{level}/{userId}: switchType 1 acts as
     * the caller's sub-dealer (level 0) or client (level 1) and answers that user's token as the
     * message; switchType 0 switches back and ends the sessions handed out for that user.
     */
    static Object switchSellUser(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        String switchType = r.pathParam(1);
        String userId = r.pathParam(3);
        if ("0".equals(switchType)) {
            JsonObject row = r.state.find("sellSwitches", "user_id", userId);
            while (row != null) {
                r.state.sessions.remove(State.str(row, "token"));
                r.state.table("sellSwitches").remove(row);
                row = r.state.find("sellSwitches", "user_id", userId);
            }
            return Reply.ok("switched back", null);
        }
        JsonObject child = r.state.userById(userId);
        if (child == null || sellChild(r, id(user), userId, String.valueOf(r.pathParam(2))) == null) {
            return Reply.fail("this user is not in your sell list");
        }
        String token = actAs(r, child);
        JsonObject row = new JsonObject();
        row.addProperty("token", token);
        row.addProperty("user_id", userId);
        r.state.table("sellSwitches").add(row);
        return Reply.ok(token, null);
    }

    /** addUserSellRelationshipFromPhone/1?level&phone: the user of that phone becomes a sub-dealer (0) or client (1). */
    static Object addSellUser(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        String level = r.param("level");
        JsonObject child = userByPhone(r, r.param("phone"));
        if (child == null) return Reply.fail("no user has this phone number");
        if (!"0".equals(level) && !"1".equals(level)) return Reply.fail("the level must be 0 (dealer) or 1 (user)");
        JsonObject own = sellParentRow(r, id(user));
        int ownLevel = own == null ? 0 : Integer.parseInt(State.str(own, "level")) + 1;
        if (Integer.parseInt(level) < ownLevel) return Reply.fail("your level cannot add this kind of user");
        if (id(child).equals(id(user)) || sellParentRow(r, id(child)) != null) return Reply.fail("this user already has a dealer");
        JsonObject row = new JsonObject();
        row.addProperty("id", r.state.nextId("wdbSell"));
        row.add("parent_user_id", user.get("id"));
        row.add("child_user_id", child.get("id"));
        row.addProperty("level", Integer.parseInt(level));
        r.state.table("wdbSell").add(row);
        return Reply.ok("added", null);
    }

    /** closeOrOpenUserWDBAlarm?isOpen: turns the alarms of all the caller's probes off (1) or on (0). */
    static Object probeAlarms(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        String isOpen = r.param("isOpen");
        if (!"0".equals(isOpen) && !"1".equals(isOpen)) return Reply.fail("isOpen must be 0 or 1");
        int n = 0;
        for (JsonObject t : r.state.findAll("terminals", "user_id", id(user))) {
            t.addProperty("alarm_off", Integer.parseInt(isOpen));
            n++;
        }
        return Reply.ok(("1".equals(isOpen) ? "alarms off for " : "alarms on for ") + n + " probes", null);
    }

    /** listBySellRelationship/{sellType}?keyvalue&pageNo&pageSize: the caller's probes by sort, filtered by name or id. */
    static Object probes(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        String key = r.param("keyvalue");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : r.state.findAll("terminals", "user_id", id(user))) {
            if (key == null || key.isEmpty() || State.str(t, "name").contains(key) || id(t).contains(key)) rows.add(t);
        }
        rows.sort(Comparator.comparingDouble(t -> t.get("sort").getAsDouble()));
        int page = Math.max(1, Integer.parseInt(r.param("pageNo")));
        int size = Math.max(1, Integer.parseInt(r.param("pageSize")));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) list.add(rows.get(i));
        JsonObject pageBean = new JsonObject();
        pageBean.addProperty("total", rows.size());
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.add("pageBean", pageBean);
        return Reply.ok(data);
    }

    private static JsonObject ownProbe(Request r, String probeId) {
        JsonObject user = r.user();
        JsonObject t = r.state.find("terminals", "id", probeId);
        return user == null || t == null || !id(user).equals(State.str(t, "user_id")) ? null : t;
    }

    private static boolean number(String v) {
        try {
            Double.parseDouble(v);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** One field of one of the caller's probes; the numeric ones take numbers only. */
    static Object editProbe(Request r, String probeId, String field, String value) {
        if (r.user() == null) return Reply.noSession();
        JsonObject t = ownProbe(r, probeId);
        if (t == null) return Reply.fail("no such probe");
        if (value == null || value.isEmpty()) return Reply.fail("the value is empty");
        if ("sensor_names".equals(field)) {
            t.addProperty(field, value);
        } else if (!number(value)) {
            return Reply.fail("the value must be a number");
        } else {
            t.addProperty(field, "sort".equals(field) ? Integer.valueOf(value) : Double.valueOf(value));
        }
        return Reply.ok("saved", null);
    }

    /**
     * updateName?id&name, optionally with the location (latitude, longitude, province / city /
     * county ids and names, address): renames one of the caller's probes, or, with a location,
     * adds the probe of that id to the caller when nobody has it yet.
     */
    static Object renameProbe(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        String name = r.param("name");
        if (name == null || name.isEmpty()) return Reply.fail("the name is empty");
        JsonObject t = r.state.find("terminals", "id", r.param("id"));
        if (t == null && r.param("latitude") != null) {
            t = new JsonObject();
            t.addProperty("id", r.param("id"));
            t.add("user_id", user.get("id"));
            t.addProperty("user_login_name", State.str(user, "loginName"));
            t.addProperty("user_nickname", State.str(user, "nickname"));
            t.addProperty("online", "00");
            t.addProperty("alarm_code", "00");
            t.addProperty("sort", r.state.findAll("terminals", "user_id", id(user)).size() + 1);
            t.addProperty("data", "{}");
            t.addProperty("sensor_names", "");
            r.state.table("terminals").add(t);
        } else if (t == null || !id(user).equals(State.str(t, "user_id"))) {
            return Reply.fail("no such probe");
        }
        t.addProperty("name", name);
        for (String f : new String[] {"latitude", "longitude", "provinceId", "cityId", "countyId", "provinceName",
                "cityName", "countyName", "address"}) {
            if (r.param(f) != null) t.addProperty(f, r.param(f));
        }
        return Reply.ok("saved", null);
    }

    /** updateWaterCalibration?id&waterSurfaceErrorConfig&waterErrorConfig&bedErrorConfig: the three offsets, numbers only. */
    static Object calibrateProbe(Request r) {
        if (r.user() == null) return Reply.noSession();
        JsonObject t = ownProbe(r, r.param("id"));
        if (t == null) return Reply.fail("no such probe");
        String[][] fields = {{"waterSurfaceErrorConfig", "water_surface_error_config"},
                {"waterErrorConfig", "water_error_config"}, {"bedErrorConfig", "bed_error_config"}};
        for (String[] f : fields) {
            if (!number(r.param(f[0]))) return Reply.fail(f[0] + " must be a number");
        }
        for (String[] f : fields) t.addProperty(f[1], Double.valueOf(r.param(f[0])));
        return Reply.ok("calibration saved", null);
    }

    static Object deleteProbe(Request r) {
        if (r.user() == null) return Reply.noSession();
        JsonObject t = ownProbe(r, r.param("id"));
        if (t == null) return Reply.fail("no such probe");
        r.state.table("terminals").remove(t);
        return Reply.ok("deleted", null);
    }
}
