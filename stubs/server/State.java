// Stand-in for the app's REST backend (which cannot be had here): its in-memory state, seeded from seed.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Every top-level array of the seed becomes a table (a list of JSON objects): users, ponds,
 * baseStations, devices, terminals, sensorValues... Tables that the seed lacks are made empty on
 * first use. Non-array seed members (appVersion, signIntegral) are read from {@link #seed}.
 * Handlers run one at a time (the server locks this object).
 */
public final class State {
    public static final String SEED_FILE = "stubs/server/seed.json";

    public final JsonObject seed;
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();

    /** login_token -> user id. */
    public final Map<String, Integer> sessions = new HashMap<>();
    /** register chain: sms key -> {phone, code}; vckey -> phone; userToken -> user id. */
    public final Map<String, String[]> smsKeys = new HashMap<>();
    public final Map<String, String> vcKeys = new HashMap<>();
    public final Map<String, Integer> userTokens = new HashMap<>();
    public String lastSmsCode;
    public final Random random = new Random();

    private State(JsonObject seed) {
        this.seed = seed;
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getValue().isJsonArray()) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement row : e.getValue().getAsJsonArray()) rows.add(row.getAsJsonObject().deepCopy());
                tables.put(e.getKey(), rows);
            }
        }
    }

    /** Loads stubs/server/seed.json from the working directory, else the file named by -Dstandin.seed. */
    public static State load() {
        Path p = Paths.get(SEED_FILE);
        if (!Files.isRegularFile(p)) {
            String prop = System.getProperty("standin.seed");
            if (prop == null) {
                throw new IllegalStateException("no " + p.toAbsolutePath() + " and no -Dstandin.seed");
            }
            p = Paths.get(prop);
        }
        try (Reader r = Files.newBufferedReader(p, StandardCharsets.UTF_8)) {
            return new State(JsonParser.parseReader(r).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed " + p, e);
        }
    }

    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The first row of the table whose field, as text, equals value; or null. */
    public JsonObject find(String table, String field, Object value) {
        if (value == null) return null;
        for (JsonObject row : table(table)) {
            JsonElement v = row.get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(String.valueOf(value))) return row;
        }
        return null;
    }

    public List<JsonObject> findAll(String table, String field, Object value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(table)) {
            JsonElement v = row.get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(String.valueOf(value))) out.add(row);
        }
        return out;
    }

    /** One more than the largest numeric "id" in the table. */
    public int nextId(String table) {
        int max = 0;
        for (JsonObject row : table(table)) {
            JsonElement v = row.get("id");
            if (v != null && v.isJsonPrimitive()) {
                try {
                    max = Math.max(max, Integer.parseInt(v.getAsString()));
                } catch (NumberFormatException ignored) {
                    // a non-numeric id does not take part
                }
            }
        }
        return max + 1;
    }

    public JsonObject userById(Object id) {
        return find("users", "id", id);
    }

    public JsonObject userForToken(String token) {
        Integer id = token == null ? null : sessions.get(token);
        return id == null ? null : userById(id);
    }

    public String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** The user as the app sees it: the stored object without its password. */
    public JsonObject userInfo(JsonObject user) {
        JsonObject info = user.deepCopy();
        info.remove("password");
        return info;
    }

    public static String str(JsonObject o, String field) {
        JsonElement v = o.get(field);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    public static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) a.add(r);
        return a;
    }
}
