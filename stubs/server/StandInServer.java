// Stand-in for the app's REST backend (which cannot be had here): the loopback HTTP server and its routing.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers the app's calls on 127.0.0.1 from the in-memory {@link State}. A route is
 * "VERB path-prefix" -> handler; path segments after the longest matching prefix become the
 * request's path params. Areas add their endpoints in a class like {@link AccountEndpoints}
 * and register it in {@link #start(int)}.
 */
public final class StandInServer {

    /** Returns a {@link Reply} (sent in the envelope) or any other object (sent as bare JSON). */
    public interface Handler {
        Object handle(Request r);
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final State state;
    private final Map<String, Handler> routes = new HashMap<>();

    private StandInServer(HttpServer http, State state) {
        this.http = http;
        this.state = state;
    }

    public static StandInServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            StandInServer s = new StandInServer(http, State.load());
            AccountEndpoints.register(s);
            CamerasEndpoints.register(s);
            WebEndpoints.register(s);
            RegisterEndpoints.register(s);
            MainEndpoints.register(s);
            MoreEndpoints.register(s);
            AddressEndpoints.register(s);
            TabsEndpoints.register(s);
            AdsEndpoints.register(s);
            FeedersEndpoints.register(s);
            DevicesEndpoints.register(s);
            OrderEndpoints.register(s);
            PondsEndpoints.register(s);
            AlarmsEndpoints.register(s);
            HomeEndpoints.register(s);
            LogsEndpoints.register(s);
            RelationsEndpoints.register(s);
            http.createContext("/", s::serve);
            http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server cannot start on port " + port, e);
        }
    }

    public static void main(String[] args) {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println(s.baseUrl());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public State state() {
        return state;
    }

    /** The last SMS code "sent" by userLogin/getPhoneCode. */
    public String lastSmsCode() {
        synchronized (state) {
            return state.lastSmsCode;
        }
    }

    /** Adds a route: verb is GET/POST/DELETE..., path has no leading slash, e.g. "userLogin/getPhoneCode/1". Returns the route it replaces, or null. */
    public Handler route(String verb, String path, Handler handler) {
        return routes.put(verb.toUpperCase() + " " + path, handler);
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        String out;
        String contentType = "application/json; charset=UTF-8";
        try {
            String verb = ex.getRequestMethod().toUpperCase();
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            List<String> segs = new ArrayList<>(Arrays.asList(path.split("/")));
            List<String> params = new ArrayList<>();
            Handler h = null;
            boolean otherVerb = false;
            while (!segs.isEmpty()) {
                String prefix = String.join("/", segs);
                h = routes.get(verb + " " + prefix);
                if (h != null) break;
                for (String key : routes.keySet()) {
                    if (key.endsWith(" " + prefix)) otherVerb = true;
                }
                params.add(0, segs.remove(segs.size() - 1));
            }
            Object result;
            if (h == null) {
                status = otherVerb ? 405 : 404;
                result = Reply.fail((otherVerb ? "method not allowed: " : "no such endpoint: ") + verb + " /" + path);
            } else {
                String body = readBody(ex.getRequestBody());
                Map<String, String> query = new LinkedHashMap<>();
                parseForm(ex.getRequestURI().getRawQuery(), query);
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                if (type != null && type.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
                    parseForm(body, query);
                }
                Request r = new Request(verb, path, params, query, body, state);
                synchronized (state) {
                    result = h.handle(r);
                }
            }
            if (result instanceof Text) {
                contentType = "text/plain; charset=UTF-8";
                out = ((Text) result).text;
            } else if (result instanceof Reply) {
                Reply rep = (Reply) result;
                JsonObject env = new JsonObject();
                env.addProperty("code", rep.code);
                env.addProperty("message", rep.message);
                env.add("data", rep.data);
                out = GSON.toJson(env);
            } else {
                out = GSON.toJson(result);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = "{\"code\":0,\"message\":" + GSON.toJson(String.valueOf(e)) + ",\"data\":null}";
        }
        byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        return new String(buf.toByteArray(), StandardCharsets.UTF_8);
    }

    /** Adds the pairs of an urlencoded string; a name already present keeps its first value. */
    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            into.putIfAbsent(k, v);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    /** One call: verb, path, path params after the route prefix, query + form params, raw body. */
    public static final class Request {
        public final String verb;
        public final String path;
        public final List<String> pathParams;
        public final Map<String, String> params;
        public final String body;
        public final State state;

        Request(String verb, String path, List<String> pathParams, Map<String, String> params, String body, State state) {
            this.verb = verb;
            this.path = path;
            this.pathParams = Collections.unmodifiableList(pathParams);
            this.params = Collections.unmodifiableMap(params);
            this.body = body;
            this.state = state;
        }

        /** The decoded parameter, or null when it was not sent. */
        public String param(String name) {
            return params.get(name);
        }

        public String pathParam(int i) {
            return i < pathParams.size() ? pathParams.get(i) : null;
        }

        public String token() {
            return param("login_token");
        }

        /** The user of this call's session (login_token), or null. */
        public JsonObject user() {
            return state.userForToken(token());
        }
    }

    /** A plain-text answer outside the envelope (the chart CSV files). */
    public static final class Text {
        public final String text;

        public Text(String text) {
            this.text = text;
        }
    }

    /** The app's envelope {code, message, data}; code 1 = ok. */
    public static final class Reply {
        public final int code;
        public final String message;
        public final JsonElement data;

        private Reply(int code, String message, Object data) {
            this.code = code;
            this.message = message;
            this.data = data == null ? JsonNull.INSTANCE
                    : data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data);
        }

        public static Reply ok(Object data) {
            return new Reply(1, "success", data);
        }

        public static Reply ok(String message, Object data) {
            return new Reply(1, message, data);
        }

        public static Reply fail(String message) {
            return new Reply(0, message, null);
        }

        public static Reply fail(int code, String message) {
            return new Reply(code, message, null);
        }

        /** The answer to a call that needs a session but has none. */
        public static Reply noSession() {
            return new Reply(0, "not logged in or the session has ended", null);
        }
    }
}
