// Stand-in for the app's REST backend (which cannot be had here): the push token report of the start area.
package server;

import com.google.gson.JsonObject;

import server.StandInServer.Reply;
import server.StandInServer.Request;

/** The start area's push token report (inventory start.md J8). */
final class MainEndpoints {

    private MainEndpoints() {
    }

    static void register(StandInServer s) {
        s.route("POST", "userInfo/subYouMengInfo", MainEndpoints::pushToken);
    }

    /** Keeps the device's push token, and the device text sent as data, on the session's user. */
    static Object pushToken(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        if (r.param("id") != null && !r.param("id").equals(State.str(user, "id"))) {
            return Reply.fail("cannot change another user");
        }
        String token = r.param("deviceToken");
        if (token == null || token.trim().isEmpty()) return Reply.fail("the device token is empty");
        user.addProperty("deviceToken", token);
        user.addProperty("deviceData", r.param("data"));
        return Reply.ok("saved", null);
    }
}
