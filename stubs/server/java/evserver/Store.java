// Replacement for the app's server, which can't be had: its in-memory state (accounts, tokens,
// mail outbox, stations, offers, charging sessions), loaded from seed.json.
package evserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Clock;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** State of the server. Callers hold the Store's lock. */
final class Store {

    /** One account: the User JSON as the app reads it, plus what the server keeps beside it. */
    static final class Account {
        JsonObject user;
        String password;
        String activationToken;
        String deviceToken;
        final List<JsonObject> cards = new ArrayList<>();
        final Set<String> favoriteStations = new LinkedHashSet<>();
        final Set<String> favoriteChargers = new LinkedHashSet<>();

        String id() {
            return user.get("userId").getAsString();
        }

        boolean active() {
            return "active".equals(user.get("status").getAsString());
        }
    }

    /** A charging session on one connector. Times are server-clock milliseconds. */
    static final class Session {
        long id;
        String userId, stationId, chargerId, connectorId, type;
        JsonObject vehicle, discount;
        double powerKw, capacityKwh, startSoc, cost, parkingRate;
        boolean perMinute;
        long start, finishAt, stopAt = -1;
    }

    final String minVersion;
    final JsonArray plugTypes, categories;
    final List<JsonObject> evs = new ArrayList<>(), discounts = new ArrayList<>(),
            broadcasts = new ArrayList<>(), stations = new ArrayList<>(), reports = new ArrayList<>();
    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, String> tokens = new LinkedHashMap<>();
    final Map<String, List<String>> outbox = new LinkedHashMap<>();
    final Map<Long, Session> sessions = new LinkedHashMap<>();
    /** The placeholder picture of each kind ("station", "vehicle"): PNG files beside the seed. */
    final Map<String, byte[]> images = new LinkedHashMap<>();
    private final Map<String, JsonObject> chargers = new LinkedHashMap<>();
    private final Map<String, JsonObject> chargerStation = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final long t0 = Clock.systemUTC().millis();
    private final double speed;
    private long nextTransaction = 1001;
    private int nextId = 100;

    Store(String seedPath, String minVersion, double speed) throws IOException {
        this.minVersion = minVersion;
        this.speed = speed;
        JsonObject seed = JsonParser.parseString(
                new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8)).getAsJsonObject();
        for (String kind : new String[]{"station", "vehicle"}) {
            images.put(kind, Files.readAllBytes(Paths.get(seedPath).resolveSibling(kind + ".png")));
        }
        plugTypes = seed.getAsJsonArray("plugTypes");
        categories = seed.getAsJsonArray("reportingCategories");
        seed.getAsJsonArray("evs").forEach(e -> evs.add(e.getAsJsonObject()));
        seed.getAsJsonArray("broadcasts").forEach(e -> broadcasts.add(e.getAsJsonObject()));
        for (JsonElement e : seed.getAsJsonArray("discounts")) {
            JsonObject d = e.getAsJsonObject();
            d.addProperty("startDate", LocalDate.parse(d.get("startDate").getAsString()).atStartOfDay(ZoneOffset.UTC).toEpochSecond());
            d.addProperty("endDate", LocalDate.parse(d.get("endDate").getAsString()).plusDays(1).atStartOfDay(ZoneOffset.UTC).toEpochSecond() - 1);
            discounts.add(d);
        }
        for (JsonElement e : seed.getAsJsonArray("stations")) {
            JsonObject s = e.getAsJsonObject();
            stations.add(s);
            for (JsonElement c : s.getAsJsonArray("chargers")) {
                String id = c.getAsJsonObject().get("id").getAsString().toLowerCase();
                chargers.put(id, c.getAsJsonObject());
                chargerStation.put(id, s);
            }
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            Account a = newAccount(u.get("email").getAsString(), u.get("firstName").getAsString(),
                    u.get("lastName").getAsString(), u.get("phone").getAsString(), u.get("password").getAsString());
            a.user.addProperty("status", "active");
            a.user.addProperty("creationTime", Instant.parse(u.get("created").getAsString()).getEpochSecond());
            a.user.add("garage", u.getAsJsonArray("garage").deepCopy());
            u.getAsJsonArray("cards").forEach(c -> a.cards.add(c.getAsJsonObject().deepCopy()));
        }
    }

    /** Server clock in milliseconds: real time, run evserver.speed times faster from start. */
    long now() {
        long real = Clock.systemUTC().millis();
        return t0 + (long) ((real - t0) * speed);
    }

    long realNow() {
        return Clock.systemUTC().millis();
    }

    String newToken() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    String newId(String prefix) {
        return prefix + (nextId++);
    }

    long newTransaction() {
        return nextTransaction++;
    }

    Account newAccount(String email, String firstName, String lastName, String phone, String password) {
        Account a = new Account();
        a.password = password;
        a.user = new JsonObject();
        a.user.addProperty("userId", email.toLowerCase());
        a.user.addProperty("firstName", firstName);
        a.user.addProperty("lastName", lastName);
        a.user.addProperty("email", email.toLowerCase());
        a.user.addProperty("phone", phone);
        a.user.addProperty("status", "inactive");
        a.user.addProperty("creationTime", now() / 1000);
        a.user.add("address", new JsonArray());
        a.user.add("association", new JsonArray());
        a.user.add("garage", new JsonArray());
        JsonObject prefs = new JsonObject();
        prefs.addProperty("chargingTypePreference", "Max");
        prefs.addProperty("defaultPaymentMethod", "CreditCard");
        prefs.addProperty("push", true);
        prefs.addProperty("text", false);
        prefs.addProperty("email", true);
        JsonObject n = new JsonObject();
        for (String k : new String[]{"chargingAvailable", "chargingStarted", "chargingComplete", "chargingPaused",
                "chargingSummary", "broadcastingTopicRegistration"}) {
            n.addProperty(k, true);
        }
        JsonArray list = new JsonArray();
        list.add(n);
        prefs.add("notification", list);
        a.user.add("preferences", prefs);
        accounts.put(a.id(), a);
        return a;
    }

    void mail(String to, String text) {
        outbox.computeIfAbsent(to.toLowerCase(), k -> new ArrayList<>()).add(text);
    }

    // ---- stations -------------------------------------------------------------------------

    JsonObject charger(String id) {
        return id == null ? null : chargers.get(id.toLowerCase());
    }

    JsonObject stationOfCharger(String chargerId) {
        return chargerId == null ? null : chargerStation.get(chargerId.toLowerCase());
    }

    JsonObject station(String id) {
        for (JsonObject s : stations) {
            if (s.get("stationId").getAsString().equalsIgnoreCase(id)) return s;
        }
        return null;
    }

    static JsonObject connector(JsonObject charger, String id) {
        for (JsonElement c : charger.getAsJsonArray("connectors")) {
            if (c.getAsJsonObject().get("id").getAsString().equalsIgnoreCase(id)) return c.getAsJsonObject();
        }
        return null;
    }

    /** A connector of an unavailable charger reads as Unavailable. */
    static String connectorStatus(JsonObject charger, JsonObject connector) {
        return "Available".equals(charger.get("status").getAsString())
                ? connector.get("status").getAsString() : "Unavailable";
    }

    static double lat(JsonObject station) {
        return Double.parseDouble(station.getAsJsonObject("location").get("latitude").getAsString());
    }

    static double lng(JsonObject station) {
        return Double.parseDouble(station.getAsJsonObject("location").get("longitude").getAsString());
    }

    /** Great-circle distance in miles. */
    static double miles(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 3958.8 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** ChargingStations JSON of a station for one user; distance in miles when not null. */
    JsonObject stationJson(JsonObject s, Account user, Double distance) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"stationId", "stationName", "stationDescription", "phone", "website"}) {
            o.add(k, s.get(k));
        }
        o.add("location", s.get("location").deepCopy());
        int total = 0, available = 0;
        JsonArray list = new JsonArray();
        for (JsonElement e : s.getAsJsonArray("chargers")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject oc = new JsonObject();
            for (String k : new String[]{"id", "chargerName", "displayName", "type", "status", "chargingRate",
                    "chargingRateStyle", "chargingCost", "activeProfile"}) {
                oc.add(k, c.get(k).deepCopy());
            }
            JsonArray connectors = new JsonArray();
            for (JsonElement ce : c.getAsJsonArray("connectors")) {
                JsonObject con = ce.getAsJsonObject();
                String status = connectorStatus(c, con);
                JsonObject x = new JsonObject();
                x.add("id", con.get("id"));
                x.add("type", con.get("type"));
                x.addProperty("status", status);
                connectors.add(x);
                total++;
                if (status.equals("Available") || status.equals("Preparing")) available++;
            }
            oc.add("connectors", connectors);
            JsonArray ds = new JsonArray();
            for (JsonObject d : discounts) {
                if (!d.has("couponCode") && discountFits(d, c.get("id").getAsString())) ds.add(discountJson(d));
            }
            oc.add("discounts", ds);
            oc.addProperty("favoriteCharger", user != null && user.favoriteChargers.contains(c.get("id").getAsString()));
            list.add(oc);
        }
        o.addProperty("favorite", user != null && user.favoriteStations.contains(s.get("stationId").getAsString()));
        o.addProperty("status", available > 0 ? "Available" : "Unavailable");
        o.addProperty("availableConnectors", String.valueOf(available));
        o.addProperty("totalConnectors", String.valueOf(total));
        o.add("chargers", list);
        if (distance != null) o.addProperty("distance", Math.round(distance * 100) / 100.0);
        return o;
    }

    // ---- discounts ------------------------------------------------------------------------

    /** Whether a discount is valid now and offered on the charger (no charger list: on all). */
    boolean discountFits(JsonObject d, String chargerId) {
        long now = now() / 1000;
        if (now < d.get("startDate").getAsLong() || now > d.get("endDate").getAsLong()) return false;
        if (!d.has("chargers") || chargerId == null) return true;
        for (JsonElement c : d.getAsJsonArray("chargers")) {
            if (c.getAsString().equalsIgnoreCase(chargerId)) return true;
        }
        return false;
    }

    JsonObject discount(String id) {
        for (JsonObject d : discounts) {
            if (d.get("discountId").getAsString().equals(id)) return d;
        }
        return null;
    }

    static JsonObject discountJson(JsonObject d) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"discountId", "name", "type", "amount", "rateDiscount", "percentDiscount",
                "startDate", "endDate"}) {
            if (d.has(k)) o.add(k, d.get(k));
        }
        return o;
    }

    // ---- charging -------------------------------------------------------------------------

    Session activeSession(String userId) {
        for (Session s : sessions.values()) {
            if (s.userId.equals(userId) && s.stopAt < 0) return s;
        }
        return null;
    }

    JsonObject ev(String make, String model) {
        for (JsonObject e : evs) {
            if (e.get("make").getAsString().equalsIgnoreCase(make) && e.get("model").getAsString().equalsIgnoreCase(model)) {
                return e;
            }
        }
        return null;
    }

    /** Hours of charging the battery from the start SOC to full. */
    static double hoursToFull(Session s) {
        return s.capacityKwh * (1 - s.startSoc) / s.powerKw;
    }

    /** ChargeStatus JSON of a session as of now: energy, time and cost follow from the rate and the elapsed time. */
    JsonObject status(Session s, Account user) {
        long now = s.stopAt >= 0 ? s.stopAt : now();
        long chargeEnd = Math.min(now, s.finishAt);
        double hours = (chargeEnd - s.start) / 3600000.0;
        double energy = s.powerKw * hours;
        double charges = s.perMinute ? hours * 60 * s.cost : energy * s.cost;
        double parking = now > s.finishAt ? (now - s.finishAt) / 3600000.0 * s.parkingRate : 0;
        double discount = 0;
        if (s.discount != null) {
            String type = s.discount.get("type").getAsString();
            if (type.equalsIgnoreCase("rateDiscount")) {
                double off = Math.min(s.discount.get("rateDiscount").getAsDouble(), s.cost);
                discount = s.perMinute ? hours * 60 * off : energy * off;
            } else if (type.equalsIgnoreCase("percentDiscount")) {
                discount = charges * Math.min(100, s.discount.get("percentDiscount").getAsDouble()) / 100;
            } else if (type.equalsIgnoreCase("amount")) {
                discount = Math.min(Double.parseDouble(s.discount.get("amount").getAsString()), charges);
            }
        }
        double fin = Math.max(0, charges + parking - discount);
        double soc = Math.min(1, s.startSoc + energy / s.capacityKwh);
        double progress = s.finishAt > s.start ? 100.0 * (chargeEnd - s.start) / (s.finishAt - s.start) : 100;
        String status = s.stopAt >= 0 ? "Ended" : now >= s.finishAt ? "Finished" : "Progress";
        JsonObject station = stationOfCharger(s.chargerId);

        JsonObject o = new JsonObject();
        o.addProperty("transactionId", String.valueOf(s.id));
        o.addProperty("userId", s.userId);
        o.addProperty("stationId", s.stationId);
        o.add("stationName", station.get("stationName"));
        o.addProperty("isFavoriteStation", user != null && user.favoriteStations.contains(s.stationId));
        o.addProperty("chargerId", s.chargerId);
        o.addProperty("connectorId", s.connectorId);
        o.add("vehicleId", s.vehicle.get("vehicleId"));
        o.add("make", s.vehicle.get("make"));
        o.add("model", s.vehicle.get("model"));
        o.add("year", s.vehicle.get("year"));
        o.addProperty("chargeType", s.type);
        o.addProperty("status", status);
        o.addProperty("statusDescription", status.equals("Progress") ? "Charging"
                : status.equals("Finished") ? "Charging complete, parking" : "Session ended");
        o.addProperty("chargingStart", s.start / 1000);
        // While charging, chargingEnd is the estimated completion time.
        o.addProperty("chargingEnd", (s.stopAt >= 0 ? chargeEnd : s.finishAt) / 1000);
        if (now > s.finishAt) o.addProperty("parkingStart", s.finishAt / 1000);
        // A session stopped while still charging never parked.
        if (s.stopAt >= 0 && now > s.finishAt) o.addProperty("parkingStop", s.stopAt / 1000);
        o.addProperty("delivered", round(energy, 3));
        o.addProperty("SOC", String.valueOf(Math.round(soc * 100)));
        o.addProperty("progressPercent", String.valueOf(round(Math.min(100, progress), 1)));
        o.addProperty("charges", round(charges, 2));
        o.addProperty("parkingCharges", round(parking, 2));
        o.addProperty("reservationCharges", 0);
        o.addProperty("idleCharges", 0);
        o.addProperty("discountCharges", round(discount, 2));
        o.addProperty("parkingDiscountCharges", 0);
        o.addProperty("totalDiscountCharges", round(discount, 2));
        o.addProperty("taxCharges", 0);
        o.addProperty("finalCharges", round(fin, 2));
        o.addProperty("paymentStatus", s.stopAt < 0 ? "PENDING" : round(fin, 2) == 0 ? "Free" : "SETTLED");
        if (s.discount != null) o.add("discounts", discountJson(s.discount));
        return o;
    }

    static double round(double v, int places) {
        double f = Math.pow(10, places);
        return Math.round(v * f) / f;
    }
}
