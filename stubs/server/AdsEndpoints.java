// Stand-in for the app's REST backend (which cannot be had here): the ad player endpoints (network/api/AdsApi).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import server.StandInServer.Reply;
import server.StandInServer.Request;

/**
 * Ad players (inventory devices.md J28/J29, section 7): the signed-in user's players from the
 * "adDevices" table, activation of a scanned player, and the display templates of "adFormworks"
 * (user_id 0 = the default templates, otherwise the user's own). A player's device_type_id is its
 * orientation: 1 when its long side (min_ratio_long) is at least its wide side, else 2.
 */
final class AdsEndpoints {
    static final int NAME_MAX = 10;

    private AdsEndpoints() {
    }

    static void register(StandInServer s) {
        s.route("GET", "ad/deviceInfo/list", AdsEndpoints::list);
        s.route("POST", "ad/deviceInfo/activation", AdsEndpoints::activate);
        s.route("GET", "ad/deviceInfo/defaultFormwork", r -> formworks(r, false));
        s.route("GET", "ad/deviceInfo/getUserFormworkList", r -> formworks(r, true));
        s.route("POST", "ad/deviceInfo/importFormwork", AdsEndpoints::importFormwork);
    }

    /** {list:[{id, name, imei, device_type_id, min_ratio_long, min_ratio_wide}]}, the user's players by id. */
    static Object list(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        JsonArray list = new JsonArray();
        for (JsonObject d : r.state.findAll("adDevices", "user_id", State.str(user, "id"))) {
            JsonObject row = new JsonObject();
            for (String f : new String[]{"id", "name", "imei", "device_type_id", "min_ratio_long", "min_ratio_wide"}) {
                row.add(f, d.get(f));
            }
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok(data);
    }

    /**
     * imei, min_ratio_long, min_ratio_wide (the screen's width and height from its QR code) and name.
     * A new IMEI becomes the user's player; the user's own player is renamed and resized; a player
     * another account activated is refused.
     */
    static Object activate(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        String imei = r.param("imei");
        String name = r.param("name");
        int longSide = positive(r.param("min_ratio_long"));
        int wideSide = positive(r.param("min_ratio_wide"));
        if (imei == null || imei.trim().isEmpty()) return Reply.fail("no device IMEI");
        if (name == null || name.trim().isEmpty()) return Reply.fail("the player needs a name");
        if (name.length() > NAME_MAX) return Reply.fail("the name has more than " + NAME_MAX + " characters");
        if (longSide <= 0 || wideSide <= 0) return Reply.fail("invalid screen size");
        JsonObject device = r.state.find("adDevices", "imei", imei);
        if (device != null && !State.str(device, "user_id").equals(State.str(user, "id"))) {
            return Reply.fail("this player is activated by another account");
        }
        if (device == null) {
            device = new JsonObject();
            device.addProperty("id", r.state.nextId("adDevices"));
            device.add("user_id", user.get("id"));
            device.addProperty("imei", imei);
            device.addProperty("activation_time", System.currentTimeMillis() / 1000);
            r.state.table("adDevices").add(device);
        }
        device.addProperty("name", name);
        device.addProperty("device_type_id", longSide >= wideSide ? 1 : 2);
        device.addProperty("min_ratio_long", String.valueOf(longSide));
        device.addProperty("min_ratio_wide", String.valueOf(wideSide));
        return Reply.ok("activated", null);
    }

    /** {list:[{id, title, img_url, device_type_id, data}]}: default or the user's templates for one device type. */
    static Object formworks(Request r, boolean own) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        int type = positive(r.param("device_type_id"));
        if (type <= 0) return Reply.fail("no device type");
        JsonArray list = new JsonArray();
        for (JsonObject f : r.state.findAll("adFormworks", "user_id", own ? State.str(user, "id") : "0")) {
            if (type == f.get("device_type_id").getAsInt()) {
                JsonObject row = f.deepCopy();
                row.remove("user_id");
                list.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok(data);
    }

    /**
     * importFormwork/{player id}: formwork_id (a default or the user's own template of the player's
     * device_type_id) and data, the template's items as a JSON array, one a template item, become
     * the player's "formwork_id" and "formwork_data".
     */
    static Object importFormwork(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        JsonObject device = r.state.find("adDevices", "id", r.pathParam(0));
        if (device == null || !State.str(device, "user_id").equals(State.str(user, "id"))) return Reply.fail("no such player");
        JsonObject formwork = r.state.find("adFormworks", "id", r.param("formwork_id"));
        if (formwork == null || !(State.str(formwork, "user_id").equals("0") || State.str(formwork, "user_id").equals(State.str(user, "id")))
                || formwork.get("device_type_id").getAsInt() != device.get("device_type_id").getAsInt()) {
            return Reply.fail("no such template for this player");
        }
        JsonArray items;
        try {
            items = com.google.gson.JsonParser.parseString(String.valueOf(r.param("data"))).getAsJsonArray();
        } catch (RuntimeException e) {
            return Reply.fail("invalid template data");
        }
        if (items.size() != com.google.gson.JsonParser.parseString(State.str(formwork, "data")).getAsJsonArray().size()) {
            return Reply.fail("the template has other items");
        }
        device.add("formwork_id", formwork.get("id"));
        device.addProperty("formwork_data", items.toString());
        return Reply.ok("imported", null);
    }

    private static int positive(String s) {
        try {
            return s == null ? 0 : Math.max(0, Integer.parseInt(s.trim()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
