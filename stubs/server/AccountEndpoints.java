// Stand-in for the app's REST backend (which cannot be had here): login, register and account endpoints.
package server;

import com.google.gson.JsonObject;

import java.time.LocalDate;

import server.StandInServer.Reply;
import server.StandInServer.Request;

/** The start and account area (inventory start.md section 7). */
final class AccountEndpoints {
    /** Profile fields that userInfo/submitUserInfo and userLogin/submitUserInfo may change. */
    private static final String[] PROFILE = {"name", "nickname", "provinceId", "provinceName", "cityId", "cityName",
            "countyId", "countyName", "address", "phone", "imgUrl", "gender", "email", "qq", "weixin"};

    private AccountEndpoints() {
    }

    static void register(StandInServer s) {
        s.route("POST", "userLogin/loginByPass", AccountEndpoints::login);
        s.route("POST", "userInfo/signOut", AccountEndpoints::signOut);
        s.route("GET", "userLogin/getPhoneCode/1", AccountEndpoints::phoneCode);
        s.route("POST", "userLogin/verificationCode", AccountEndpoints::verifyCode);
        s.route("POST", "userLogin/verificationCodeSubmitPassword", AccountEndpoints::submitPassword);
        s.route("POST", "userLogin/submitUserInfo", AccountEndpoints::registerInfo);
        s.route("GET", "file/appFileUpgrade/getAppNowVersionNumber/1", r -> Reply.ok(r.state.seed.get("appVersion")));
        s.route("POST", "userInfo/submitUserInfo", AccountEndpoints::updateUser);
        s.route("GET", "userIntegral/getUserSignTimes", AccountEndpoints::signTimes);
        s.route("POST", "userIntegral/addUserSignIntegralInfo", AccountEndpoints::signIn);
        s.route("GET", "userIntegral/getUserIntegralNum", AccountEndpoints::integralNum);
        s.route("POST", "userOpinion/addUserOpinion", AccountEndpoints::addOpinion);
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    static Object login(Request r) {
        JsonObject user = r.state.find("users", "loginName", r.param("userLoginName"));
        if (user == null) return Reply.fail("account does not exist");
        String password = State.str(user, "password");
        if (password == null || !password.equals(r.param("userPass"))) return Reply.fail("wrong account or password");
        String token = r.state.newToken();
        r.state.sessions.put(token, user.get("id").getAsInt());
        JsonObject data = new JsonObject();
        data.addProperty("loginToken", token);
        data.add("userInfo", r.state.userInfo(user));
        return Reply.ok("login succeeded", data);
    }

    static Object signOut(Request r) {
        if (r.token() == null || r.state.sessions.remove(r.token()) == null) return Reply.noSession();
        return Reply.ok("signed out", null);
    }

    static Object phoneCode(Request r) {
        String phone = r.pathParam(0);
        if (phone == null || !phone.matches("1\\d{10}")) return Reply.fail("invalid phone number");
        String code = String.format("%06d", r.state.random.nextInt(1_000_000));
        String key = r.state.newToken();
        r.state.smsKeys.put(key, new String[]{phone, code});
        r.state.lastSmsCode = code;
        return Reply.ok("code sent", key);
    }

    static Object verifyCode(Request r) {
        String[] sent = r.param("key") == null ? null : r.state.smsKeys.get(r.param("key"));
        if (sent == null) return Reply.fail("the verification code has expired");
        if (!sent[1].equals(r.param("code"))) return Reply.fail("wrong verification code");
        r.state.smsKeys.remove(r.param("key"));
        String vckey = r.state.newToken();
        r.state.vcKeys.put(vckey, sent[0]);
        return Reply.ok(vckey);
    }

    /** Sets the password of the verified phone's account, creating the account if there is none. */
    static Object submitPassword(Request r) {
        String phone = r.param("vckey") == null ? null : r.state.vcKeys.get(r.param("vckey"));
        if (phone == null) return Reply.fail("verification has expired");
        String password = r.param("password");
        if (password == null || password.length() < 6) return Reply.fail("the password needs at least 6 characters");
        r.state.vcKeys.remove(r.param("vckey"));
        JsonObject user = r.state.find("users", "loginName", phone);
        String message = "password changed";
        if (user == null) {
            user = new JsonObject();
            user.addProperty("id", r.state.nextId("users"));
            user.addProperty("loginName", phone);
            user.addProperty("phone", phone);
            for (String f : PROFILE) if (!user.has(f)) user.addProperty(f, "");
            user.addProperty("integral", 0);
            user.addProperty("messagePassWord", r.state.newToken().substring(0, 8));
            r.state.table("users").add(user);
            message = "account created";
        }
        user.addProperty("password", password);
        String userToken = r.state.newToken();
        r.state.userTokens.put(userToken, user.get("id").getAsInt());
        return Reply.ok(message, userToken);
    }

    static Object registerInfo(Request r) {
        Integer id = r.param("userToken") == null ? null : r.state.userTokens.get(r.param("userToken"));
        JsonObject user = id == null ? null : r.state.userById(id);
        if (user == null) return Reply.fail("registration has expired");
        if (empty(r.param("name"))) return Reply.fail("name is empty");
        copyProfile(r, user);
        if (empty(State.str(user, "nickname"))) user.addProperty("nickname", r.param("name"));
        return Reply.ok("registered", null);
    }

    static Object updateUser(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        if (r.param("id") != null && !r.param("id").equals(State.str(user, "id"))) {
            return Reply.fail("cannot change another user");
        }
        copyProfile(r, user);
        return Reply.ok("saved", r.state.userInfo(user));
    }

    private static void copyProfile(Request r, JsonObject user) {
        for (String f : PROFILE) {
            if (r.param(f) != null) user.addProperty(f, r.param(f));
        }
    }

    private static boolean signedToday(Request r, JsonObject user) {
        String today = LocalDate.now().toString();
        for (JsonObject rec : r.state.findAll("signRecords", "userId", State.str(user, "id"))) {
            if (today.equals(State.str(rec, "date"))) return true;
        }
        return false;
    }

    /** Code 1 when the user may still sign in today (data = days signed so far), else code 2. */
    static Object signTimes(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        int days = r.state.findAll("signRecords", "userId", State.str(user, "id")).size();
        if (signedToday(r, user)) return Reply.fail(2, "already signed in today");
        return Reply.ok(days);
    }

    static Object signIn(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        if (signedToday(r, user)) return Reply.fail(2, "already signed in today");
        int add = r.state.seed.get("signIntegral").getAsInt();
        int total = user.get("integral").getAsInt() + add;
        user.addProperty("integral", total);
        JsonObject rec = new JsonObject();
        rec.addProperty("id", r.state.nextId("signRecords"));
        rec.add("userId", user.get("id"));
        rec.addProperty("date", LocalDate.now().toString());
        rec.addProperty("integral", add);
        rec.addProperty("create_time", System.currentTimeMillis() / 1000);
        r.state.table("signRecords").add(rec);
        JsonObject data = new JsonObject();
        data.addProperty("integral", total);
        data.addProperty("added", add);
        return Reply.ok("signed in, +" + add + " points", data);
    }

    static Object integralNum(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        JsonObject data = new JsonObject();
        data.add("integral", user.get("integral"));
        return Reply.ok(data);
    }

    static Object addOpinion(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        if (empty(r.param("content"))) return Reply.fail("the opinion is empty");
        JsonObject op = new JsonObject();
        op.addProperty("id", r.state.nextId("opinions"));
        op.add("userId", user.get("id"));
        op.addProperty("type", r.param("type"));
        op.addProperty("content", r.param("content"));
        op.addProperty("userLoginName", r.param("userLoginName"));
        op.addProperty("userName", r.param("userName"));
        op.addProperty("create_time", System.currentTimeMillis() / 1000);
        r.state.table("opinions").add(op);
        return Reply.ok("thank you for your opinion", op.get("id"));
    }
}
