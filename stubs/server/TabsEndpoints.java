// Stand-in for the app's REST backend (which cannot be had here): the endpoints the main tabs load when they open.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.List;

import server.StandInServer.Reply;
import server.StandInServer.Request;

/**
 * Home (pond grid, statistics, system notice, weather) and Relation (juniors, superiors,
 * invitations) tabs (inventories home.md and relations.md, section 7). Everything is computed
 * from the seeded ponds, devices, users, relationships and invitations.
 */
final class TabsEndpoints {

    private TabsEndpoints() {
    }

    static void register(StandInServer s) {
        s.route("GET", "homePage/getHamePageData", TabsEndpoints::homePage);
        s.route("GET", "homePage/statisticalData", TabsEndpoints::statistics);
        s.route("GET", "homePage/getSysNotice", TabsEndpoints::sysNotice);
        s.route("GET", "weather/forecast", TabsEndpoints::forecast);
        s.route("GET", "userRelationship/getChildUserList", TabsEndpoints::juniors);
        s.route("GET", "userRelationship/getParentUserList", TabsEndpoints::superiors);
        s.route("GET", "userRelationship/getCustomerAddApply", TabsEndpoints::invitations);
        s.route("POST", "userRelationship/updateCustomerAddApply", TabsEndpoints::answerInvitation);
    }

    private static boolean online(JsonObject device) {
        String state = State.str(device, "deviceOline");
        return state != null && !state.isEmpty() && !"00".equals(state);
    }

    private static boolean alarming(JsonObject device) {
        String code = State.str(device, "deviceAlarmCode");
        return code != null && !code.isEmpty() && !"00".equals(code);
    }

    private static double number(JsonObject row, String field) {
        JsonElement v = row.get(field);
        return v == null || v.isJsonNull() ? 0 : v.getAsDouble();
    }

    /**
     * The user's ponds with their devices, in the shape of homePage/getHamePageData: each pond
     * carries its devices as JSON text in "deviceInfo" and its online / total device counts;
     * "hasCamera" lists the ponds that have a camera as "|id|id|". The device_models the app sends
     * name every model its grid can show, so all of a pond's devices are returned.
     */
    static Object homePage(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        String userId = State.str(user, "id");
        JsonArray ponds = new JsonArray();
        StringBuilder cameras = new StringBuilder();
        for (JsonObject pond : r.state.findAll("ponds", "user_id", userId)) {
            String pondId = State.str(pond, "id");
            JsonObject out = pond.deepCopy();
            JsonArray devices = new JsonArray();
            int online = 0;
            for (JsonObject device : r.state.findAll("devices", "pondId", pondId)) {
                devices.add(device);
                if (online(device)) online++;
            }
            out.addProperty("devices_total", devices.size());
            out.addProperty("devices_online", online);
            out.addProperty("deviceInfo", StandInServer.GSON.toJson(devices));
            ponds.add(out);
            if (!r.state.findAll("cameras", "pondId", pondId).isEmpty()) {
                cameras.append(cameras.length() == 0 ? "|" : "").append(pondId).append('|');
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("hasCamera", cameras.toString());
        data.add("deviceInfoList", ponds);
        return Reply.ok(data);
    }

    /**
     * The home statistics strip: the user's points, the latest day's feed and the year's feed of
     * all the user's ponds (kg), and the hours the user's switches ran.
     */
    static Object statistics(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        String userId = State.str(user, "id");
        double dayFood = 0;
        double yearFood = 0;
        double runHours = 0;
        for (JsonObject pond : r.state.findAll("ponds", "user_id", userId)) {
            dayFood += number(pond, "today_feeding");
            yearFood += number(pond, "total_feeding");
        }
        for (JsonObject device : r.state.findAll("devices", "userId", userId)) {
            runHours += number(device, "runHours");
        }
        JsonObject data = new JsonObject();
        data.addProperty("userIntegral", number(user, "integral"));
        data.addProperty("dayFood", dayFood);
        data.addProperty("lastFood", dayFood);
        data.addProperty("yeaFood", yearFood);
        data.addProperty("controllerOpenTime", runHours);
        return Reply.ok(data);
    }

    /** The system notices, newest (highest id) first. */
    static Object sysNotice(Request r) {
        if (r.user() == null) return Reply.noSession();
        List<JsonObject> notices = r.state.table("notices");
        JsonArray list = new JsonArray();
        for (int i = notices.size() - 1; i >= 0; i--) {
            list.add(notices.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok(data);
    }

    /**
     * The forecast of a region (location = its area id), not wrapped in the envelope: code "200"
     * and one entry per stored day, dated from today on; an unknown region answers code "204"
     * with no days, so the app asks again for the larger region.
     */
    static Object forecast(Request r) {
        JsonObject region = r.state.find("weather", "location", r.param("location"));
        JsonObject out = new JsonObject();
        JsonArray daily = new JsonArray();
        if (region != null) {
            LocalDate day = LocalDate.now();
            for (JsonElement e : region.getAsJsonArray("daily")) {
                JsonObject d = e.getAsJsonObject().deepCopy();
                d.addProperty("fxDate", day.toString());
                daily.add(d);
                day = day.plusDays(1);
            }
        }
        out.addProperty("code", region == null ? "204" : "200");
        out.add("daily", daily);
        return out;
    }

    /** The user's juniors, with how many devices each has and how many of them are alarming. */
    static Object juniors(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        JsonArray list = new JsonArray();
        for (JsonObject rel : r.state.findAll("relationships", "parent_user_id", State.str(user, "id"))) {
            JsonObject child = r.state.userById(State.str(rel, "child_user_id"));
            if (child == null) continue;
            int devices = 0;
            int alarms = 0;
            for (JsonObject device : r.state.findAll("devices", "userId", State.str(child, "id"))) {
                devices++;
                if (alarming(device)) alarms++;
            }
            JsonObject row = new JsonObject();
            row.add("child_user_id", child.get("id"));
            row.addProperty("child_user_name", State.str(child, "loginName"));
            row.addProperty("child_user_nickname", State.str(child, "nickname"));
            row.addProperty("child_user_address", State.str(child, "address"));
            row.addProperty("deviceNumber", devices);
            row.addProperty("alarmNumber", alarms);
            list.add(row);
        }
        return Reply.ok(list);
    }

    /** The user's superiors, as data.list. */
    static Object superiors(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        JsonArray list = new JsonArray();
        for (JsonObject rel : r.state.findAll("relationships", "child_user_id", State.str(user, "id"))) {
            JsonObject parent = r.state.userById(State.str(rel, "parent_user_id"));
            if (parent == null) continue;
            JsonObject row = new JsonObject();
            row.add("id", rel.get("id"));
            row.add("parent_user_id", parent.get("id"));
            row.addProperty("parent_user_name", State.str(parent, "loginName"));
            row.addProperty("parent_user_nickname", State.str(parent, "nickname"));
            row.addProperty("parent_user_address", State.str(parent, "address"));
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok(data);
    }

    /** The invitations to become someone's junior that the user has not answered yet. */
    static Object invitations(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        JsonArray list = new JsonArray();
        for (JsonObject apply : r.state.findAll("relationApplies", "child_user_id", State.str(user, "id"))) {
            JsonObject parent = r.state.userById(State.str(apply, "parent_user_id"));
            if (parent == null || !"0".equals(State.str(apply, "state"))) continue;
            JsonObject row = new JsonObject();
            row.add("id", apply.get("id"));
            row.addProperty("parent_nick_name", State.str(parent, "nickname"));
            row.addProperty("parent_user_name", State.str(parent, "loginName"));
            list.add(row);
        }
        return Reply.ok(list);
    }

    /** updateCustomerAddApply/{id}/{applyState}/{isOperation}: 1 agrees (the inviter becomes a superior), 2 declines. */
    static Object answerInvitation(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        JsonObject apply = r.state.find("relationApplies", "id", r.pathParam(0));
        String answer = r.pathParam(1);
        if (apply == null || !State.str(user, "id").equals(State.str(apply, "child_user_id"))) {
            return Reply.fail("no such invitation");
        }
        if (!"0".equals(State.str(apply, "state"))) return Reply.fail("the invitation was already answered");
        if (!"1".equals(answer) && !"2".equals(answer)) return Reply.fail("the answer must be 1 (agree) or 2 (decline)");
        apply.addProperty("state", Integer.parseInt(answer));
        if ("1".equals(answer)) {
            JsonObject rel = new JsonObject();
            rel.addProperty("id", r.state.nextId("relationships"));
            rel.add("parent_user_id", apply.get("parent_user_id"));
            rel.add("child_user_id", apply.get("child_user_id"));
            r.state.table("relationships").add(rel);
            return Reply.ok("invitation accepted", null);
        }
        return Reply.ok("invitation declined", null);
    }
}
