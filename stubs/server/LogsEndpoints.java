// Stand-in for the app's REST backend (which cannot be had here): the farming logs, the sensor values the log
// forms read, and the device operation history.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import server.StandInServer.Reply;
import server.StandInServer.Request;

/**
 * Farming logs (inventory logs.md section 7). Each kind of log is a table of the user's rows; a
 * save with an empty id creates a row, else it updates the user's row of that id. A column is the
 * snake_case of the parameter that fills it (pondId -> pond_id). Lists are newest first and take
 * pageNum, pageSize (0 and 0: all rows), pondId, timeBegin and timeEnd (epoch seconds).
 */
final class LogsEndpoints {
    private static final String[] FEEDING = {"pondId", "pondName", "date", "weather", "weatherKey",
            "waterTemperature", "oxy", "eat", "foodWeight", "feedName", "drug", "hirwaInnoc", "recorder", "remark"};
    private static final String[] WATER = {"pondId", "pondName", "date", "waterColor", "waterColorKey",
            "waterTemperature", "oxy", "salt", "ph", "ammonia", "nitrite", "totalAlkalinity", "totalHardness", "remark"};
    private static final String[] MEDICATION = {"pondId", "pondName", "date", "diseaseSymptoms", "preventionMethods",
            "treatmentProcess", "medicineRecord", "medicineNames", "medicineIntroduce", "medicineEffect",
            "medicineUsed", "medicineSource", "purchaseNumber", "procurement", "remark"};
    private static final String[] HARVEST = {"pondId", "pondName", "grazingDate", "catchingDate", "grazingSpeciesKey",
            "grazingSpecies", "grazingWeight", "grazingNumber", "grazingSpecifications", "grazingSource",
            "catchingWeight", "catchingNumber", "salesAddress", "remark"};
    private static final String[] DAILY = {"pondId", "pondName", "date", "weather", "weatherKey",
            "waterTemperature", "oxy", "eat", "foodWeight", "drug", "remark"};

    private LogsEndpoints() {
    }

    static void register(StandInServer s) {
        s.route("GET", "userPond/getUserPondDeviceValue", LogsEndpoints::sensorValues);
        s.route("GET", "farmingFeeding/getFarmingFeedingList", r -> list(r, "feedingLogs"));
        s.route("POST", "farmingFeeding/saveOrUpdateFarmingFeeding", r -> save(r, "feedingLogs", FEEDING));
        s.route("GET", "farmingWater/getFarmingWaterList", r -> list(r, "waterLogs"));
        s.route("POST", "farmingWater/saveOrUpdateFarmingWater", r -> save(r, "waterLogs", WATER));
        s.route("GET", "farmingMedication/getFarmingMedicationList", r -> list(r, "medicationLogs"));
        s.route("POST", "farmingMedication/saveOrUpdateFarmingMedication", r -> save(r, "medicationLogs", MEDICATION));
        s.route("GET", "farmingHarvest/getFarmingHarvestList", r -> list(r, "harvestLogs"));
        s.route("POST", "farmingHarvest/saveOrUpdateFarmingHarvest", r -> save(r, "harvestLogs", HARVEST));
        s.route("GET", "farmingDaily/getFarmingDailyList", r -> list(r, "dailyLogs"));
        s.route("POST", "farmingDaily/addFarmingDaily", LogsEndpoints::addDaily);
        s.route("POST", "farmingDaily/updateFarmingDaily", LogsEndpoints::updateDaily);
        s.route("GET", "logDeviceOperation/getLogDeviceOperation", LogsEndpoints::operations);
    }

    /** The readings of the pond's sensors: one {sensor_state_value} per sensor device of the pond. */
    static Object sensorValues(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        JsonObject pond = ownPond(r, user, r.param("pondId"));
        if (pond == null) return Reply.fail("no such pond");
        JsonArray out = new JsonArray();
        for (JsonObject device : r.state.findAll("devices", "pondId", State.str(pond, "id"))) {
            if (!"1".equals(State.str(device, "sensor_type"))) continue;
            JsonObject value = new JsonObject();
            value.addProperty("sensor_state_value", State.str(device, "deviceDataState"));
            out.add(value);
        }
        return Reply.ok(out);
    }

    private static JsonObject ownPond(Request r, JsonObject user, String pondId) {
        JsonObject pond = r.state.find("ponds", "id", pondId);
        return pond != null && State.str(user, "id").equals(State.str(pond, "user_id")) ? pond : null;
    }

    private static String column(String param) {
        return param.replaceAll("([A-Z])", "_$1").toLowerCase();
    }

    private static long number(String s) {
        try {
            return s == null || s.trim().isEmpty() ? 0 : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** The row's date: the log's date, or for a harvest the stocking date, else the catching date. */
    private static long date(JsonObject row) {
        for (String f : new String[]{"date", "grazing_date", "catching_date"}) {
            JsonElement v = row.get(f);
            if (v != null && !v.isJsonNull() && v.getAsLong() > 0) return v.getAsLong();
        }
        return 0;
    }

    /**
     * Creates (empty id) or updates the user's row from the sent parameters; answers the error, or
     * null with the row written.
     */
    private static String write(Request r, JsonObject user, String table, String[] params, JsonObject[] out) {
        JsonObject pond = ownPond(r, user, r.param("pondId"));
        if (pond == null) return "choose one of your ponds";
        String id = r.param("id");
        JsonObject row;
        if (id == null || id.isEmpty()) {
            row = new JsonObject();
            row.addProperty("id", r.state.nextId(table));
            row.add("user_id", user.get("id"));
        } else {
            row = r.state.find(table, "id", id);
            if (row == null || !State.str(user, "id").equals(State.str(row, "user_id"))) return "no such log";
        }
        for (String p : params) {
            String v = r.param(p);
            if (v == null) continue;
            String c = column(p);
            if (c.equals("pond_id") || c.endsWith("date")) {
                long n = number(v);
                if (n < 0) return p + " must be a number";
                row.addProperty(c, n);
            } else {
                row.addProperty(c, v);
            }
        }
        row.addProperty("pond_name", State.str(pond, "pond_name"));
        if (id == null || id.isEmpty()) r.state.table(table).add(row);
        out[0] = row;
        return null;
    }

    /** saveOrUpdate: answers the id of the row. */
    static Object save(Request r, String table, String[] params) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        JsonObject[] row = new JsonObject[1];
        String error = write(r, user, table, params, row);
        return error != null ? Reply.fail(error) : Reply.ok("saved", row[0].get("id"));
    }

    /** The older daily log: add answers the new row. */
    static Object addDaily(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        if (r.param("id") != null && !r.param("id").isEmpty()) return Reply.fail("a new log has no id");
        JsonObject[] row = new JsonObject[1];
        String error = write(r, user, "dailyLogs", DAILY, row);
        return error != null ? Reply.fail(error) : Reply.ok("saved", row[0]);
    }

    /** The older daily log: update needs the id of one of the user's logs. */
    static Object updateDaily(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        if (r.param("id") == null || r.param("id").isEmpty()) return Reply.fail("no such log");
        JsonObject[] row = new JsonObject[1];
        String error = write(r, user, "dailyLogs", DAILY, row);
        return error != null ? Reply.fail(error) : Reply.ok("saved", null);
    }

    /** The user's rows of the table, filtered, newest first, one page: {list, pageBean:{total}}. */
    static Object list(Request r, String table) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        String pondId = r.param("pondId");
        long begin = number(r.param("timeBegin"));
        long end = number(r.param("timeEnd"));
        long pageNum = number(r.param("pageNum"));
        long pageSize = number(r.param("pageSize"));
        if (begin < 0 || end < 0 || pageNum < 0 || pageSize < 0) return Reply.fail("bad number");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : r.state.findAll(table, "user_id", State.str(user, "id"))) {
            if (pondId != null && !pondId.isEmpty() && !pondId.equals(State.str(row, "pond_id"))) continue;
            long date = date(row);
            if (begin > 0 && date < begin || end > 0 && date > end) continue;
            rows.add(row);
        }
        rows.sort((a, b) -> date(a) != date(b) ? Long.compare(date(b), date(a))
                : Long.compare(b.get("id").getAsLong(), a.get("id").getAsLong()));
        int total = rows.size();
        if (pageNum > 0 && pageSize > 0) {
            int from = (int) Math.min(total, (pageNum - 1) * pageSize);
            rows = rows.subList(from, (int) Math.min(total, from + pageSize));
        }
        JsonObject page = new JsonObject();
        page.addProperty("total", total);
        JsonObject data = new JsonObject();
        data.add("list", State.array(rows));
        data.add("pageBean", page);
        return Reply.ok(data);
    }

    /** A device's operations on the day of the given time (epoch seconds), oldest first. */
    static Object operations(Request r) {
        JsonObject user = r.user();
        if (user == null) return Reply.noSession();
        JsonObject device = r.state.find("devices", "deviceInfoId", r.param("deviceInfoId"));
        if (device == null || !State.str(user, "id").equals(State.str(device, "userId"))) return Reply.fail("no such device");
        long time = number(r.param("time"));
        if (time <= 0) return Reply.fail("time must be epoch seconds");
        ZoneId zone = ZoneId.systemDefault();
        LocalDate day = Instant.ofEpochSecond(time).atZone(zone).toLocalDate();
        long from = day.atStartOfDay(zone).toEpochSecond();
        long to = day.plusDays(1).atStartOfDay(zone).toEpochSecond();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject op : r.state.findAll("deviceOperations", "deviceInfoId", State.str(device, "deviceInfoId"))) {
            long at = op.get("device_operation_time").getAsLong();
            if (at >= from && at < to) rows.add(op);
        }
        rows.sort((a, b) -> Long.compare(a.get("device_operation_time").getAsLong(), b.get("device_operation_time").getAsLong()));
        return Reply.ok(State.array(rows));
    }
}
