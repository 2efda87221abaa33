// Stand-in for the app's REST backend (which cannot be had here): the register area's reverse geocoding.
package server;

import com.google.gson.JsonObject;

import server.StandInServer.Reply;
import server.StandInServer.Request;

/** area/getSysArea for the register chain (inventory start.md sections 5 and 7). */
final class RegisterEndpoints {
    private RegisterEndpoints() {
    }

    static void register(StandInServer s) {
        s.route("GET", "area/getSysArea", RegisterEndpoints::sysArea);
    }

    /**
     * location = "lng,lat" -> the regeocode JSON of the nearest seeded county (table "counties"), as
     * text in both message and data (RegisterPresenter reads the message).
     */
    static Object sysArea(Request r) {
        String location = r.param("location");
        String[] parts = location == null ? new String[0] : location.split(",");
        double lng;
        double lat;
        try {
            if (parts.length != 2) throw new NumberFormatException();
            lng = Double.parseDouble(parts[0].trim());
            lat = Double.parseDouble(parts[1].trim());
        } catch (NumberFormatException e) {
            return Reply.fail("location must be longitude,latitude");
        }
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonObject county : r.state.table("counties")) {
            double dLng = (county.get("lng").getAsDouble() - lng) * Math.cos(Math.toRadians(lat));
            double dLat = county.get("lat").getAsDouble() - lat;
            double d = dLng * dLng + dLat * dLat;
            if (d < best) {
                best = d;
                nearest = county;
            }
        }
        if (nearest == null) return Reply.fail("no area data");
        JsonObject component = new JsonObject();
        component.addProperty("adcode", State.str(nearest, "adcode"));
        component.addProperty("province", State.str(nearest, "province"));
        component.addProperty("city", State.str(nearest, "city"));
        component.addProperty("district", State.str(nearest, "district"));
        JsonObject regeocode = new JsonObject();
        regeocode.add("addressComponent", component);
        JsonObject answer = new JsonObject();
        answer.add("regeocode", regeocode);
        String json = StandInServer.GSON.toJson(answer);
        return Reply.ok(json, json);
    }
}
