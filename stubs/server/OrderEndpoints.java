// Stand-in for the app's REST backend (which cannot be had here): receiving addresses and points + cash orders.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import server.StandInServer.Reply;
import server.StandInServer.Request;

/**
 * The orders area (inventory relations.md section 7: AddressApi, OrderApi). Addresses live in the
 * "addresses" table (user_id, name, phone, address_one, address_second, state: 0 = the user's
 * default, 1 = other); orders go in "payOrders" with the columns WebEndpoints writes.
 */
final class OrderEndpoints {
    /** Query parameter -> column of the payOrders row (as in WebEndpoints). */
    private static final String[][] ORDER_FIELDS = {{"goodsName", "goods_name"}, {"goodsNumber", "goods_number"},
            {"goodsPrice", "goods_price"}, {"goodsIntegral", "goods_integral"}, {"orderPostage", "order_postage"},
            {"googsActualPrice", "googs_actual_price"}, {"goodsActualIntegral", "goods_actual_integral"},
            {"buyerName", "buyer_name"}, {"buyerPhone", "buyer_phone"}, {"buyerAddress", "buyer_address"}};
    /** The merchant account the pay calls are made for (server configuration, not user state). */
    private static final String WX_APP_ID = "wx0000000000000000";
    private static final String WX_PARTNER_ID = "1900000000";
    private static final String ALI_APP_ID = "2021000000000000";

    private OrderEndpoints() {
    }

    static void register(StandInServer s) {
        s.route("GET", "userAddressInfo/getUserDefaultAddress", OrderEndpoints::defaultAddress);
        s.route("GET", "userAddressInfo/getUserAddressInfoList", OrderEndpoints::addressList);
        s.route("POST", "userAddressInfo/addUserAddressInfo", OrderEndpoints::addAddress);
        s.route("POST", "userAddressInfo/updateUserAddressInfo", OrderEndpoints::updateAddress);
        s.route("POST", "userAddressInfo/updateUserAddressInfoState", OrderEndpoints::setDefault);
        s.route("POST", "userAddressInfo/deleteUserAddressInfo", OrderEndpoints::deleteAddress);
        s.route("POST", "payOrderInfo/addPayOrderInfo", OrderEndpoints::addOrder);
        s.route("GET", "payOrderInfo/getPayOrderInfoList", OrderEndpoints::orderList);
        s.route("POST", "payOrderInfo/updatePayOrderInfo", OrderEndpoints::cancelOrder);
        s.route("POST", "ali/pay", OrderEndpoints::aliPay);
        s.route("POST", "weixin/wxWapPayAPP", OrderEndpoints::wxPay);
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** The address as the app reads it (AddressEntity). */
    private static JsonObject view(JsonObject address) {
        JsonObject a = address.deepCopy();
        a.remove("user_id");
        return a;
    }

    /** The user's address with this id, or null. */
    private static JsonObject ownAddress(Request r, JsonObject user) {
        JsonObject a = r.state.find("addresses", "id", r.param("id"));
        return a != null && a.get("user_id").getAsInt() == user.get("id").getAsInt() ? a : null;
    }

    static Object defaultAddress(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        for (JsonObject a : r.state.findAll("addresses", "user_id", user.get("id"))) {
            if (a.get("state").getAsInt() == 0) return Reply.ok(view(a));
        }
        return Reply.fail("no default address");
    }

    static Object addressList(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        JsonArray list = new JsonArray();
        for (JsonObject a : r.state.findAll("addresses", "user_id", user.get("id"))) list.add(view(a));
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok(data);
    }

    /** Copies the four fields; answers the failure message, or null when all are given. */
    private static String fill(Request r, JsonObject address) {
        String name = r.param("name");
        String phone = r.param("phone");
        String one = r.param("addressOne");
        String second = r.param("addressSecond");
        if (empty(name) || empty(phone) || empty(one) || empty(second)) return "name, phone and address are required";
        address.addProperty("name", name.trim());
        address.addProperty("phone", phone.trim());
        address.addProperty("address_one", one.trim());
        address.addProperty("address_second", second.trim());
        return null;
    }

    /** A user's first address becomes the default. */
    static Object addAddress(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        JsonObject a = new JsonObject();
        a.addProperty("id", r.state.nextId("addresses"));
        a.add("user_id", user.get("id"));
        String error = fill(r, a);
        if (error != null) return Reply.fail(error);
        a.addProperty("state", r.state.findAll("addresses", "user_id", user.get("id")).isEmpty() ? 0 : 1);
        r.state.table("addresses").add(a);
        return Reply.ok("address added", null);
    }

    static Object updateAddress(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        JsonObject a = ownAddress(r, user);
        if (a == null) return Reply.fail("no such address");
        JsonObject changed = a.deepCopy();
        String error = fill(r, changed);
        if (error != null) return Reply.fail(error);
        for (String field : new String[]{"name", "phone", "address_one", "address_second"}) a.add(field, changed.get(field));
        return Reply.ok("address updated", null);
    }

    /** The address becomes the default (state 0); the user's other addresses state 1. */
    static Object setDefault(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        JsonObject chosen = ownAddress(r, user);
        if (chosen == null) return Reply.fail("no such address");
        for (JsonObject a : r.state.findAll("addresses", "user_id", user.get("id"))) {
            a.addProperty("state", a == chosen ? 0 : 1);
        }
        return Reply.ok("default address set", null);
    }

    /** Removing the default makes the user's first remaining address the default. */
    static Object deleteAddress(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        JsonObject gone = ownAddress(r, user);
        if (gone == null) return Reply.fail("no such address");
        r.state.table("addresses").remove(gone);
        List<JsonObject> left = r.state.findAll("addresses", "user_id", user.get("id"));
        boolean hasDefault = false;
        for (JsonObject a : left) hasDefault |= a.get("state").getAsInt() == 0;
        if (!hasDefault && !left.isEmpty()) left.get(0).addProperty("state", 0);
        return Reply.ok("address deleted", null);
    }

    private static int number(Request r, String name) {
        try {
            return Integer.parseInt(r.param(name).trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /**
     * Stores an unpaid order (order_state 0) of goods paid with points and cash (amounts in cents).
     * The points are checked here; they are taken when the payment is confirmed, which only the
     * payment providers do.
     */
    static Object addOrder(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        if (empty(r.param("goodsName"))) return Reply.fail("no goods named");
        if (empty(r.param("buyerName")) || empty(r.param("buyerPhone")) || empty(r.param("buyerAddress"))) {
            return Reply.fail("no receiving address");
        }
        int count = number(r, "goodsNumber");
        int cost = number(r, "goodsActualIntegral");
        int price = number(r, "googsActualPrice");
        if (count <= 0 || cost < 0 || price < 0) return Reply.fail("invalid goods number, points or price");
        if (cost > user.get("integral").getAsInt()) return Reply.fail("not enough points");
        JsonObject order = new JsonObject();
        int id = r.state.nextId("payOrders");
        order.addProperty("id", id);
        order.addProperty("orderId", String.format("JF%08d", id));
        order.add("user_id", user.get("id"));
        for (String[] f : ORDER_FIELDS) {
            order.addProperty(f[1], r.param(f[0]));
        }
        order.addProperty("order_state", 0);
        order.addProperty("create_time", System.currentTimeMillis() / 1000);
        r.state.table("payOrders").add(order);
        JsonObject data = new JsonObject();
        data.addProperty("id", id);
        return Reply.ok("order created", data);
    }

    /** The user's unpaid order named by orderInfoId, or null. */
    private static JsonObject unpaidOrder(Request r, JsonObject user) {
        JsonObject order = r.state.find("payOrders", "id", r.param("orderInfoId"));
        if (order == null || order.get("user_id").getAsInt() != user.get("id").getAsInt()) return null;
        return order.get("order_state").getAsInt() == 0 ? order : null;
    }

    private static String yuan(JsonObject order) {
        int cents = Integer.parseInt(State.str(order, "googs_actual_price"));
        return String.format("%d.%02d", cents / 100, cents % 100);
    }

    /** The order string the Alipay SDK is given, built from the order. */
    static Object aliPay(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        JsonObject order = unpaidOrder(r, user);
        if (order == null) return Reply.fail("no unpaid order " + r.param("orderInfoId"));
        String content = "{\"out_trade_no\":\"" + State.str(order, "orderId") + "\",\"total_amount\":\"" + yuan(order)
                + "\",\"subject\":\"" + State.str(order, "goods_name") + "\"}";
        // The order string is signed here with a plain MD5 hex digest of the parameters and
        // carries no sign_type, charset, timestamp or version fields, unlike the order string the
        // Alipay SDK is given for app payment, which is signed with the merchant's RSA or RSA2
        // private key.
        String info = "app_id=" + ALI_APP_ID + "&biz_content=" + content + "&method=alipay.trade.app.pay";
        return Reply.ok(info + "&sign=" + md5(info));
    }

    /** The PayReq fields for the order; appType names the calling app. */
    static Object wxPay(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        if (empty(r.param("appType"))) return Reply.fail("appType missing");
        JsonObject order = unpaidOrder(r, user);
        if (order == null) return Reply.fail("no unpaid order " + r.param("orderInfoId"));
        JsonObject pay = new JsonObject();
        pay.addProperty("appid", WX_APP_ID);
        pay.addProperty("partnerid", WX_PARTNER_ID);
        // The prepay id is made up here from the order number and random text, whereas in WeChat
        // Pay it is returned by WeChat's unified order call and cannot be built by the merchant.
        pay.addProperty("prepayid", "wx" + State.str(order, "orderId") + r.state.newToken().substring(0, 8));
        pay.addProperty("package", "Sign=WXPay");
        pay.addProperty("noncestr", r.state.newToken());
        pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder signed = new StringBuilder();
        for (String k : new String[]{"appid", "noncestr", "package", "partnerid", "prepayid", "timestamp"}) {
            signed.append(signed.length() == 0 ? "" : "&").append(k).append('=').append(State.str(pay, k));
        }
        // The sign is the upper-case MD5 of the sorted fields alone, whereas WeChat Pay's MD5
        // signing appends "&key=" and the merchant's API key to that string before hashing, so
        // this sign would not match what WeChat checks.
        pay.addProperty("sign", md5(signed.toString()).toUpperCase());
        return Reply.ok(pay);
    }

    private static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int whole(JsonObject order, String column) {
        String v = State.str(order, column);
        return v == null || v.isEmpty() ? 0 : (int) Double.parseDouble(v);
    }

    /** The user's orders as ConvertOrderEntity reads them (numbers); cancelled ones (3) are gone. */
    static Object orderList(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        JsonArray list = new JsonArray();
        for (JsonObject o : r.state.findAll("payOrders", "user_id", user.get("id"))) {
            if (o.get("order_state").getAsInt() == 3) continue;
            JsonObject row = new JsonObject();
            row.add("id", o.get("id"));
            row.addProperty("orderId", Integer.parseInt(State.str(o, "orderId").replaceAll("\\D", "")));
            row.add("order_state", o.get("order_state"));
            row.add("goods_name", o.get("goods_name"));
            for (String column : new String[]{"goods_actual_integral", "googs_actual_price", "order_postage"}) {
                row.addProperty(column, whole(o, column));
            }
            row.add("create_time", o.get("create_time"));
            list.add(row);
        }
        return Reply.ok(list);
    }

    /** orderState 3 cancels an unpaid order of the user. */
    static Object cancelOrder(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        if (!"3".equals(r.param("orderState"))) return Reply.fail("only cancelling is allowed");
        JsonObject order = r.state.find("payOrders", "id", r.param("id"));
        if (order == null || order.get("user_id").getAsInt() != user.get("id").getAsInt()) return Reply.fail("no such order");
        if (order.get("order_state").getAsInt() != 0) return Reply.fail("only an unpaid order can be cancelled");
        order.addProperty("order_state", 3);
        return Reply.ok("order cancelled", null);
    }
}
