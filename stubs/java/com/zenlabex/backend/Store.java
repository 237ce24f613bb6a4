/*
 * Stand-in for the app's backend: the in-memory state of the replacement server (LuminousBackend).
 */
package com.zenlabex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Everything the backend replacement holds, in memory: the static data file, users and sessions,
 * OTPs, products with their generation / power-cut / stats records, invitations, alerts, uploaded
 * files and the admin device registry, plus the figures computed from those records. Callers
 * synchronize on the owning LuminousBackend.
 */
final class Store {
    /** Days and hours are Indian Standard Time, as the app's DateFormatter uses. */
    static final ZoneId IST = ZoneId.of("Asia/Kolkata");
    static final long DAY = 86400;

    static final class Otp {
        final String code;
        final long expires;

        Otp(String code, long expires) {
            this.code = code;
            this.expires = expires;
        }
    }

    final JsonObject data;
    private final SecureRandom random = new SecureRandom();
    private int seq = 1000;

    final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** session token -> user id; registration token -> [phone, reserved user id]. */
    final Map<String, String> sessions = new HashMap<>();
    final Map<String, String[]> registrations = new HashMap<>();
    final Map<String, Otp> otps = new HashMap<>();
    final Map<String, Otp> productOtps = new HashMap<>();
    /** SI edit token (from the product OTP) -> product id. */
    final Map<String, String> editTokens = new HashMap<>();
    final Map<String, JsonObject> products = new LinkedHashMap<>();
    final Map<String, Set<String>> guests = new HashMap<>();
    final List<JsonObject> invitations = new ArrayList<>();
    final Map<String, JsonObject> feedback = new HashMap<>();
    final Map<String, TreeMap<Long, Double>> generation = new HashMap<>();
    /** product id -> list of {start epoch s, minutes} power cuts. */
    final Map<String, List<long[]>> cuts = new HashMap<>();
    /** product id -> day (epoch s) -> minutes, as sent by PUT .../power-cut. */
    final Map<String, TreeMap<Long, Integer>> dayCuts = new HashMap<>();
    final Map<String, JsonObject> stats = new HashMap<>();
    final Map<String, List<JsonObject>> alerts = new HashMap<>();
    final Map<String, List<String>> pushTokens = new HashMap<>();
    /** device id -> {known, online}. */
    final Map<String, boolean[]> devices = new HashMap<>();
    final Map<String, JsonObject> deviceMappings = new HashMap<>();
    final Map<String, byte[]> files = new LinkedHashMap<>();
    final List<JsonObject> deviceStatistics = new ArrayList<>();
    /** Device-to-cloud messages the IoT hub routed here, per product id (or device id when no product has it). */
    final Map<String, List<JsonObject>> telemetry = new HashMap<>();

    Store() {
        try (Reader in = new InputStreamReader(
                Store.class.getResourceAsStream("/backend/data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("backend/data.json not on the class path", e);
        }
    }

    String nextId() {
        return String.valueOf(++seq);
    }

    String token() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    String code(int n) {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(chars.charAt(random.nextInt(chars.length())));
        return sb.toString();
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String phoneKey(String phone) {
        return phone == null ? "" : phone.replaceAll("[^0-9+]", "");
    }

    static String fmt(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    static long dayStart(long epochSec) {
        return Instant.ofEpochSecond(epochSec).atZone(IST).toLocalDate().atStartOfDay(IST).toEpochSecond();
    }

    static String str(JsonObject o, String... keys) {
        if (o == null) return null;
        for (String k : keys) {
            JsonElement e = o.get(k);
            if (e != null && e.isJsonPrimitive()) return e.getAsString();
        }
        return null;
    }

    // ------------------------------------------------------------------ users

    JsonObject userByPhone(String phone) {
        String key = phoneKey(phone);
        for (JsonObject u : users.values()) {
            if (key.equals(phoneKey(str(u, "phone")))) return u;
        }
        return null;
    }

    /** The user as the app reads it: every stored key but the password hash. */
    static JsonObject publicUser(JsonObject u) {
        JsonObject copy = u.deepCopy();
        copy.remove("password");
        return copy;
    }

    String openSession(String userId) {
        String t = token();
        sessions.put(t, userId);
        return t;
    }

    boolean isRegistered(JsonObject u) {
        return u != null && str(u, "name") != null && str(u, "password") != null;
    }

    List<Byte> roles(JsonObject u) {
        List<Byte> roles = new ArrayList<>();
        if (u.has("user_type") && !u.get("user_type").isJsonNull()) roles.add(u.get("user_type").getAsByte());
        if (u.has("secondary_roles") && u.get("secondary_roles").isJsonArray()) {
            for (JsonElement e : u.getAsJsonArray("secondary_roles")) roles.add(e.getAsByte());
        }
        return roles;
    }

    JsonObject notificationSettings(JsonObject u) {
        if (u.has("notification") && u.get("notification").isJsonObject()) return u.getAsJsonObject("notification");
        JsonObject n = new JsonObject();
        for (String k : new String[]{"vibrate", "overload", "low_battery", "short_circuit", "mcb_trip",
                "power_cut", "solar_generation_start", "is_notifications_enable"}) {
            n.addProperty(k, true);
        }
        return n;
    }

    // ------------------------------------------------------------------ products

    boolean isOwner(JsonObject p, String userId) {
        return userId.equals(str(p, "user_id"));
    }

    boolean isGuest(String productId, String userId) {
        return guests.getOrDefault(productId, Set.of()).contains(userId);
    }

    boolean isInstaller(JsonObject p, String userId) {
        JsonObject u = users.get(userId);
        String mine = str(u, "installer_id");
        return mine != null && mine.equalsIgnoreCase(str(p, "installer_id")) && roles(u).contains((byte) 3);
    }

    Set<String> guestsOf(String productId) {
        return guests.computeIfAbsent(productId, k -> new LinkedHashSet<>());
    }

    boolean isOnline(JsonObject p) {
        for (String id : new String[]{str(p, "barcode"), str(p, "mac_id")}) {
            boolean[] d = id == null ? null : devices.get(id);
            if (d != null && d[1]) return true;
        }
        JsonObject s = stats.get(str(p, "id"));
        return s != null && now() - s.get("last_updated_timestamp").getAsLong() < 15 * 60;
    }

    /** Faulty: an active blocking alert for the product, or a live snapshot with a system fault flag. */
    boolean isFaulty(JsonObject p) {
        String id = str(p, "id");
        for (List<JsonObject> list : alerts.values()) {
            for (JsonObject a : list) {
                if (id.equals(str(a, "productId")) && a.get("blocking").getAsBoolean()
                        && "1".equals(str(a, "state"))) return true;
            }
        }
        String flag = str(stats.get(id), "system_state_flag");
        return flag != null && !flag.equals("0");
    }

    /** The product as the app reads it, with its latest stats and computed flags. */
    JsonObject view(JsonObject p, boolean otherUsers) {
        JsonObject v = p.deepCopy();
        JsonObject s = productStats(str(p, "id"));
        if (s != null) v.add("stats", s);
        v.addProperty("isOnline", isOnline(p));
        v.addProperty("isFaulty", isFaulty(p));
        v.addProperty("isOtherUserProduct", otherUsers);
        return v;
    }

    void deleteProduct(String id) {
        products.remove(id);
        guests.remove(id);
        generation.remove(id);
        cuts.remove(id);
        dayCuts.remove(id);
        stats.remove(id);
        productOtps.remove(id);
        feedback.keySet().removeIf(k -> k.startsWith(id + "/"));
        editTokens.values().removeIf(id::equals);
        invitations.removeIf(i -> id.equals(str(i, "productId")));
    }

    String productIdForDevice(String deviceId) {
        for (JsonObject p : products.values()) {
            String mac = str(p, "mac_id");
            if (deviceId.equals(str(p, "barcode")) || deviceId.equals(mac)
                    || (mac != null && deviceId.equalsIgnoreCase("l" + mac.replace(":", "")))) {
                return str(p, "id");
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ figures

    double generationBetween(String productId, long from, long toExclusive) {
        double sum = 0;
        for (double v : generation.getOrDefault(productId, new TreeMap<>()).subMap(from, toExclusive).values()) sum += v;
        return sum;
    }

    /** Latest stats snapshot with today's generation computed from the records; null if none. */
    JsonObject productStats(String productId) {
        JsonObject snap = stats.get(productId);
        TreeMap<Long, Double> gen = generation.get(productId);
        if (snap == null && (gen == null || gen.isEmpty())) return null;
        JsonObject s = snap == null ? new JsonObject() : snap.deepCopy();
        if (gen != null && !gen.isEmpty()) {
            long today = dayStart(now());
            s.addProperty("generation", fmt(generationBetween(productId, today, today + DAY)));
            if (snap == null) s.addProperty("last_updated_timestamp", String.valueOf(gen.lastKey()));
        }
        return s;
    }

    /** One day: every record's value keyed by its time, and their mean. */
    JsonObject dayGeneration(String productId, long date) {
        long from = dayStart(date);
        JsonObject map = new JsonObject();
        double sum = 0;
        int n = 0;
        for (Map.Entry<Long, Double> e : generation.getOrDefault(productId, new TreeMap<>())
                .subMap(from, from + DAY).entrySet()) {
            map.addProperty(String.valueOf(e.getKey()), fmt(e.getValue()));
            sum += e.getValue();
            n++;
        }
        JsonObject r = new JsonObject();
        r.addProperty("todayAvgGeneration", fmt(n == 0 ? 0 : sum / n));
        r.add("instantiate_generation", map);
        return r;
    }

    /** A range: one Analytics per IST day that has records (the day's total), and the mean of those totals. */
    JsonObject rangeGeneration(String productId, long start, long end) {
        JsonArray list = new JsonArray();
        double sum = 0;
        for (long day = dayStart(start); day <= end; day += DAY) {
            if (generation.getOrDefault(productId, new TreeMap<>()).subMap(day, day + DAY).isEmpty()) continue;
            double total = generationBetween(productId, day, day + DAY);
            JsonObject a = new JsonObject();
            a.addProperty("date", day);
            a.addProperty("generation", fmt(total));
            a.addProperty("id", productId + "-" + day);
            a.addProperty("productId", productId);
            a.addProperty("hour", 0);
            list.add(a);
            sum += total;
        }
        JsonArray avg = new JsonArray();
        avg.add(fmt(list.size() == 0 ? 0 : sum / list.size()));
        JsonObject r = new JsonObject();
        r.add("avgGeneration", avg);
        r.add("generations", list);
        return r;
    }

    /** Minutes of power cut between from and to, from the cut records and the per-day figures. */
    int cutMinutes(String productId, long from, long to) {
        long secs = 0;
        for (long[] c : cuts.getOrDefault(productId, List.of())) {
            long s = Math.max(c[0], from), e = Math.min(c[0] + c[1] * 60, to);
            if (e > s) secs += e - s;
        }
        int minutes = (int) (secs / 60);
        if (to - from == DAY && from == dayStart(from)) {
            minutes += dayCuts.getOrDefault(productId, new TreeMap<>()).getOrDefault(from, 0);
        }
        return Math.min(minutes, (int) ((to - from) / 60));
    }

    /** ?date: minutes per hour "0".."23" of that day; ?start_date&end_date: minutes per day keyed by its epoch second. */
    JsonObject powerCuts(String productId, Long date, long start, long end) {
        JsonObject r = new JsonObject();
        if (date != null) {
            long day = dayStart(date);
            for (int h = 0; h < 24; h++) {
                long from = day + h * 3600L;
                long secs = 0;
                for (long[] c : cuts.getOrDefault(productId, List.of())) {
                    long s = Math.max(c[0], from), e = Math.min(c[0] + c[1] * 60, from + 3600);
                    if (e > s) secs += e - s;
                }
                r.addProperty(String.valueOf(h), (int) (secs / 60));
            }
        } else {
            for (long day = dayStart(start); day <= end; day += DAY) {
                r.addProperty(String.valueOf(day), cutMinutes(productId, day, day + DAY));
            }
        }
        return r;
    }

    // ------------------------------------------------------------------ data file

    JsonObject subCategory(String id) {
        for (JsonElement c : data.getAsJsonArray("categories")) {
            for (JsonElement s : c.getAsJsonObject().getAsJsonArray("subCategories")) {
                if (id.equals(str(s.getAsJsonObject(), "id"))) return s.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject content(String categoryId) {
        JsonObject sub = subCategory(categoryId);
        return sub == null ? null : data.getAsJsonObject("content").getAsJsonObject(str(sub, "group"));
    }

    JsonObject inverterModel(String serial) {
        for (JsonElement m : data.getAsJsonArray("inverterModels")) {
            if (serial.toUpperCase().startsWith(str(m.getAsJsonObject(), "prefix"))) return m.getAsJsonObject();
        }
        return null;
    }

    boolean knownInstaller(String installerId) {
        for (JsonElement e : data.getAsJsonArray("installers")) {
            if (e.getAsString().equalsIgnoreCase(installerId)) return true;
        }
        return false;
    }
}
