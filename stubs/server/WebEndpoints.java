// Stand-in for the app's REST backend (which cannot be had here): the points order placed from the in-app web page.
package server;

import com.google.gson.JsonObject;

import server.StandInServer.Reply;
import server.StandInServer.Request;

/** The web page area (inventory start.md section 7, OrderApi.useIntegralGetService). */
final class WebEndpoints {
    /** Query parameter -> column of the payOrders row. */
    private static final String[][] FIELDS = {{"goodsName", "goods_name"}, {"goodsNumber", "goods_number"},
            {"goodsPrice", "goods_price"}, {"goodsIntegral", "goods_integral"}, {"orderPostage", "order_postage"},
            {"googsActualPrice", "googs_actual_price"}, {"goodsActualIntegral", "goods_actual_integral"},
            {"buyerName", "buyer_name"}, {"buyerPhone", "buyer_phone"}, {"buyerAddress", "buyer_address"}};

    private WebEndpoints() {
    }

    static void register(StandInServer s) {
        s.route("POST", "userIntegral/useIntegralGetService", WebEndpoints::useIntegral);
    }

    private static int number(Request r, String name) {
        try {
            return Integer.parseInt(r.param(name).trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /**
     * Places an order paid with points only: goodsActualIntegral is taken from the user's points.
     * The order is stored (state 1 = paid) and its id answered as data {id}.
     */
    static Object useIntegral(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        if (r.param("goodsName") == null || r.param("goodsName").trim().isEmpty()) return Reply.fail("no goods named");
        int count = number(r, "goodsNumber");
        int cost = number(r, "goodsActualIntegral");
        if (count <= 0 || cost < 0) return Reply.fail("invalid goods number or points");
        int points = user.get("integral").getAsInt();
        if (cost > points) return Reply.fail("not enough points");
        user.addProperty("integral", points - cost);
        JsonObject order = new JsonObject();
        int id = r.state.nextId("payOrders");
        order.addProperty("id", id);
        order.addProperty("orderId", String.format("JF%08d", id));
        order.add("user_id", user.get("id"));
        for (String[] f : FIELDS) {
            order.addProperty(f[1], r.param(f[0]));
        }
        order.addProperty("order_state", 1);
        order.addProperty("create_time", System.currentTimeMillis() / 1000);
        r.state.table("payOrders").add(order);
        JsonObject data = new JsonObject();
        data.addProperty("id", id);
        return Reply.ok("order placed", data);
    }
}
