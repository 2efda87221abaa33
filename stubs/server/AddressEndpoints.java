// Stand-in for the app's REST backend (which cannot be had here): the province / city / county tree.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashSet;
import java.util.Set;

import server.StandInServer.Reply;
import server.StandInServer.Request;

/**
 * area/getChildrenAddressList/{id} (HomeApi.getChildrenAddresses) for the address selector. The tree is
 * derived from the seeded "counties" table by adcode, with the 12-digit ids RegisterLastFragment builds:
 * province = first 2 digits + 10 zeros, city = first 4 digits + 8 zeros, county = adcode + 6 zeros.
 */
final class AddressEndpoints {
    private AddressEndpoints() {
    }

    static void register(StandInServer s) {
        s.route("GET", "area/getChildrenAddressList", AddressEndpoints::children);
    }

    /** id "0" -> the provinces; a province id -> its cities; a city id -> its counties; a county id -> none. */
    static Object children(Request r) {
        String parent = r.pathParam(0);
        if (parent == null || parent.isEmpty()) return Reply.fail("area id missing");
        JsonArray list = new JsonArray();
        Set<String> seen = new LinkedHashSet<>();
        boolean known = "0".equals(parent);
        for (JsonObject county : r.state.table("counties")) {
            String code = State.str(county, "adcode");
            String provinceId = code.substring(0, 2) + "0000000000";
            String cityId = code.substring(0, 4) + "00000000";
            String countyId = code + "000000";
            if (parent.equals(countyId)) known = true;
            String id = null;
            String name = null;
            if ("0".equals(parent)) {
                id = provinceId;
                name = State.str(county, "province");
            } else if (parent.equals(provinceId)) {
                id = cityId;
                name = State.str(county, "city");
            } else if (parent.equals(cityId)) {
                id = countyId;
                name = State.str(county, "district");
            }
            if (id != null && seen.add(id)) {
                JsonObject area = new JsonObject();
                area.addProperty("id", id);
                area.addProperty("name", name);
                list.add(area);
            }
        }
        if (!known && list.size() == 0) return Reply.fail("no such area: " + parent);
        return Reply.ok(list);
    }
}
