// Replacement for the app's server, which can't be had: the routes of the /EVMobile API (user,
// generic, charger areas) and the two test doors /outbox and /plugIn.
package evserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Answers one request. All state changes run under the Store's lock. */
final class Api {

    static final class Req {
        String method, token, host, body;
        final List<String> path = new ArrayList<>();
        Map<String, String> query;

        String seg(int i) {
            if (i >= path.size()) throw new Fail(404, "Not found");
            return path.get(i);
        }
    }

    static final class Reply {
        int status = 200;
        String body, token, contentType = "application/json; charset=utf-8";
        byte[] bytes;

        static Reply json(int status, JsonElement e) {
            Reply r = new Reply();
            r.status = status;
            r.body = e.toString();
            return r;
        }

        static Reply text(int status, String text) {
            Reply r = new Reply();
            r.status = status;
            r.body = text;
            r.contentType = "text/plain; charset=utf-8";
            return r;
        }

        static Reply png(byte[] bytes) {
            Reply r = new Reply();
            r.bytes = bytes;
            r.contentType = "image/png";
            return r;
        }
    }

    /** An error answer: the status and the message of a {"code":1,"type":"failed"} body. */
    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static final DateTimeFormatter PARAM_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
    private final Store st;

    Api(Store store) {
        this.st = store;
    }

    /** ApiResponse body: code 0 success, 1 failed. */
    static JsonObject result(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("type", code == 0 ? "success" : "failed");
        o.addProperty("message", message);
        return o;
    }

    private static Reply ok(JsonElement e) {
        return Reply.json(200, e);
    }

    private static Reply done(String message) {
        return ok(result(0, message));
    }

    private static Reply refused(String message) {
        return ok(result(1, message));
    }

    Reply handle(Req r) {
        synchronized (st) {
            String first = r.seg(0);
            if (first.equals("outbox") && r.method.equals("GET")) return outbox(r);
            if (first.equals("plugIn") && r.method.equals("POST")) return plugIn(r);
            if (!first.equals("EVMobile")) throw new Fail(404, "Not found");
            String route = r.method + " " + r.seg(1) + "/" + r.seg(2);
            switch (route) {
                case "POST user/login": return login(r);
                case "POST user/createUser": return createUser(r);
                case "GET user/activate": return activate(r);
                case "POST user/resendActivationLink": return resendActivation(r);
                case "POST user/forgotPassword": return forgotPassword(r);
                default: return authorized(route, r);
            }
        }
    }

    private Reply authorized(String route, Req r) {
        Store.Account me = auth(r);
        switch (route) {
            case "POST user/changePassword": return changePassword(self(r, me), r);
            case "GET user/getUser": return ok(userJson(self(r, me)));
            case "POST user/updateUser": return updateUser(self(r, me), body(r));
            case "POST user/logout": self(r, me); st.tokens.remove(r.token); return done("Logged out");
            case "GET user/getVehicles": return ok(self(r, me).user.get("garage"));
            case "POST user/deleteVehicle": return deleteVehicle(self(r, me), r.seg(4));
            case "POST user/updatePrimary": return updatePrimary(self(r, me), r.seg(4));
            case "GET user/getCreditCards": return ok(cardsJson(self(r, me)));
            case "POST user/addCreditCard": return addCreditCard(me, body(r));
            case "POST user/deleteCreditCard": return deleteCard(self(r, me), r.seg(4));
            case "POST user/updateCreditCardToPrimary": return primaryCard(self(r, me), r.seg(4));
            case "GET user/getDiscounts": self(r, me); return discounts(r.seg(4));
            case "GET user/getDiscountsByCouponCode": return coupon(me, r);
            case "GET user/getFavoriteStations": return favorites(self(r, me));
            case "POST user/favoriteStations": return favorite(self(r, me), r.seg(4), true, true);
            case "POST user/deleteFavoriteStation": return favorite(self(r, me), r.seg(4), true, false);
            case "POST user/favoriteChargers": return favorite(self(r, me), r.seg(4), false, true);
            case "POST user/deleteFavoriteCharger": return favorite(self(r, me), r.seg(4), false, false);
            case "GET user/chargeHistory": return history(self(r, me), r.query);
            case "GET user/chargingStatus": return ok(st.status(session(self(r, me), r.seg(4)), me));
            case "POST user/notificationUpdates": return notifications(self(r, me), body(r));
            case "POST user/registerDevice": return registerDevice(self(r, me), body(r));
            case "GET generic/checkCompatibility": return compatibility(r.query.get("version"));
            case "GET generic/plugTypes": return ok(st.plugTypes);
            case "GET generic/reportingCategories": return ok(st.categories);
            case "POST generic/reportAProblem": return report(me, body(r));
            case "GET generic/broadcastHistory": return broadcasts(r.query);
            case "GET generic/evMakers": return makers();
            case "GET generic/evModels": return models(r.seg(3));
            case "GET generic/images": return image(me, r.seg(3), r.seg(4), r.seg(5));
            case "GET charger/getAmenities": return amenities(r.seg(3));
            case "GET charger/chargeStationSearch": return search(me, r.query);
            case "GET charger/chargingStations": return around(me, r.query, false);
            case "GET charger/getChargingStationsCoordinate": return around(me, r.query, true);
            case "GET charger/getStationDetails": return stationDetails(me, r.seg(3));
            case "GET charger/getStationFromCharger": return stationFromCharger(me, r.seg(3));
            case "GET charger/connectorStatus": return connectorStatus(r.seg(3));
            case "POST charger/chargeMax": return startCharge(me, "Max", r);
            case "POST charger/chargeTime": return startCharge(me, "Duration", r);
            case "POST charger/chargeUntil": return startCharge(me, "Until", r);
            case "POST charger/chargeUpto": return startCharge(me, "UpTo", r);
            case "POST charger/stopCharge": return stopCharge(self(r, me), r.seg(4));
            default: throw new Fail(404, "Not found");
        }
    }

    // ---- helpers --------------------------------------------------------------------------

    /** The account of a live token, else 401. */
    private Store.Account auth(Req r) {
        String user = r.token == null ? null : st.tokens.get(r.token.trim());
        if (user == null) throw new Fail(401, "Unauthorized: sign in again");
        return st.accounts.get(user);
    }

    /** The signed-in account when the path's userId (segment 3) names it, else 401. */
    private static Store.Account self(Req r, Store.Account me) {
        if (!r.seg(3).equalsIgnoreCase(me.id())) throw new Fail(401, "Unauthorized for this user");
        return me;
    }

    private static JsonObject body(Req r) {
        if (r.body == null || r.body.isBlank()) throw new Fail(400, "Request body is missing");
        JsonElement e = JsonParser.parseString(r.body);
        if (!e.isJsonObject()) throw new Fail(400, "Request body must be a JSON object");
        return e.getAsJsonObject();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static double number(String value, String name) {
        try {
            return Double.parseDouble(value);
        } catch (RuntimeException e) {
            throw new Fail(400, name + " must be a number");
        }
    }

    private JsonObject userJson(Store.Account a) {
        JsonObject u = a.user.deepCopy();
        JsonArray tx = new JsonArray();
        Store.Session s = st.activeSession(a.id());
        if (s != null) tx.add(s.id);
        u.add("transactions", tx);
        return u;
    }

    // ---- test doors -----------------------------------------------------------------------

    /** GET /outbox?to=email: the last mail the server sent to that address, as text. */
    private Reply outbox(Req r) {
        List<String> mails = st.outbox.get(String.valueOf(r.query.get("to")).toLowerCase());
        if (mails == null) return Reply.text(404, "No mail for " + r.query.get("to"));
        return Reply.text(200, mails.get(mails.size() - 1));
    }

    /** POST /plugIn/{chargerId}/{connectorId}: a car is plugged in, an Available connector turns Preparing. */
    private Reply plugIn(Req r) {
        JsonObject c = st.charger(r.seg(1));
        JsonObject con = c == null ? null : Store.connector(c, r.seg(2));
        if (con == null) throw new Fail(404, "Connector not found");
        if (!"Available".equals(Store.connectorStatus(c, con))) return refused("Connector is not available");
        con.addProperty("status", "Preparing");
        return done("Connector is preparing");
    }

    // ---- accounts -------------------------------------------------------------------------

    private Reply login(Req r) {
        JsonObject b = body(r);
        String email = str(b, "email"), password = str(b, "password");
        if (blank(email) || blank(password)) throw new Fail(400, "Email and password are required");
        Store.Account a = st.accounts.get(email.trim().toLowerCase());
        if (a == null || !a.password.equals(password)) throw new Fail(401, "Invalid email or password");
        Reply reply = ok(userJson(a));
        if (a.active()) {
            reply.token = st.newToken();
            st.tokens.put(reply.token, a.id());
        } else {
            // An account not yet activated gets no token.
            reply.token = "";
        }
        return reply;
    }

    private Reply createUser(Req r) {
        JsonObject b = body(r);
        String email = str(b, "email"), password = str(b, "password");
        if (blank(email) || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return refused("A valid email is required");
        if (blank(str(b, "firstName")) || blank(str(b, "lastName"))) return refused("First and last name are required");
        if (password == null || password.length() < 8) return refused("Password must have at least 8 characters");
        if (st.accounts.containsKey(email.toLowerCase())) return refused("An account with this email already exists");
        Store.Account a = st.newAccount(email, str(b, "firstName"), str(b, "lastName"), str(b, "phone"), password);
        a.activationToken = st.newToken();
        sendActivation(a, r.host);
        return done("Account created. Open the link in the email we sent to activate it.");
    }

    private void sendActivation(Store.Account a, String host) {
        st.mail(a.id(), "Hello " + a.user.get("firstName").getAsString() + ",\n\n"
                + "Open this link to activate your account:\n"
                + "https://" + (host == null ? "localhost" : host) + "/EVMobile/user/activate?token=" + a.activationToken + "\n");
    }

    private Reply activate(Req r) {
        String token = r.query.get("token");
        for (Store.Account a : st.accounts.values()) {
            if (token != null && token.equals(a.activationToken)) {
                a.user.addProperty("status", "active");
                a.activationToken = null;
                return Reply.text(200, "Your account is active. You can sign in now.");
            }
        }
        return Reply.text(404, "This activation link is not valid or was already used.");
    }

    private Reply resendActivation(Req r) {
        Store.Account a = st.accounts.get(r.seg(3).toLowerCase());
        if (a == null) return refused("No account found for " + r.seg(3));
        if (a.active()) return refused("This account is already active");
        sendActivation(a, r.host);
        return done("Activation link sent to " + a.id());
    }

    private Reply forgotPassword(Req r) {
        String email = r.query.get("email");
        if (blank(email)) throw new Fail(400, "email is required");
        Store.Account a = st.accounts.get(email.trim().toLowerCase());
        if (a == null) return refused("No account found for this email");
        a.password = "Tmp" + st.newToken().substring(0, 8) + "@1";
        st.mail(a.id(), "Your password was reset.\n\nTemporary password: " + a.password + "\n"
                + "Sign in with it, then change it under Profile > Change password.\n");
        return done("We sent a temporary password to " + a.id());
    }

    private Reply changePassword(Store.Account a, Req r) {
        JsonObject b = body(r);
        String old = str(b, "oldPassword"), neu = str(b, "newPassword");
        if (old == null || !old.equals(a.password)) return refused("Old password is incorrect");
        if (neu == null || neu.length() < 8) return refused("New password must have at least 8 characters");
        a.password = neu;
        return done("Password changed");
    }

    private Reply updateUser(Store.Account a, JsonObject b) {
        JsonObject prefs = a.user.getAsJsonObject("preferences");
        String type = str(b, "chargingTypePreference"), pay = str(b, "defaultPaymentMethod");
        if (type != null && !List.of("Max", "Duration", "UpTo", "Until").contains(type)) throw new Fail(400, "Unknown charging type " + type);
        if (pay != null && !List.of("CreditCard", "GooglePay").contains(pay)) throw new Fail(400, "Unknown payment method " + pay);
        JsonArray garage = a.user.getAsJsonArray("garage");
        List<JsonObject> changes = new ArrayList<>();
        if (b.has("garage") && b.get("garage").isJsonArray()) {
            for (JsonElement e : b.getAsJsonArray("garage")) {
                JsonObject g = e.getAsJsonObject();
                JsonObject v = blank(str(g, "vehicleId")) ? null : vehicle(a, str(g, "vehicleId"));
                String make = str(g, "make") != null ? str(g, "make") : str(v, "make");
                String model = str(g, "model") != null ? str(g, "model") : str(v, "model");
                if (blank(make) || blank(model)) throw new Fail(400, "Vehicle make and model are required");
                if (st.ev(make, model) == null) throw new Fail(400, "Unknown vehicle " + make + " " + model);
                changes.add(g);
            }
        }
        for (String k : new String[]{"firstName", "lastName", "phone"}) {
            if (str(b, k) != null) a.user.addProperty(k, str(b, k));
        }
        if (b.has("address") && b.get("address").isJsonArray()) {
            // Null entries (a client sends back addresses it doesn't have) are not stored.
            JsonArray address = new JsonArray();
            for (JsonElement e : b.getAsJsonArray("address")) if (e.isJsonObject()) address.add(e.deepCopy());
            a.user.add("address", address);
        }
        if (type != null) prefs.addProperty("chargingTypePreference", type);
        if (pay != null) prefs.addProperty("defaultPaymentMethod", pay);
        for (JsonObject g : changes) {
            JsonObject v = blank(str(g, "vehicleId")) ? null : vehicle(a, str(g, "vehicleId"));
            if (v == null) {
                v = new JsonObject();
                v.addProperty("vehicleId", st.newId("v"));
                v.addProperty("primary", false);
                garage.add(v);
            }
            for (String k : new String[]{"make", "model", "year", "plugType"}) {
                if (str(g, k) != null) v.addProperty(k, str(g, k));
            }
            if (str(g, "primary") != null && g.get("primary").getAsBoolean()) {
                setPrimary(garage, v);
            }
        }
        ensurePrimary(garage);
        return ok(userJson(a));
    }

    private static JsonObject vehicle(Store.Account a, String id) {
        for (JsonElement e : a.user.getAsJsonArray("garage")) {
            if (e.getAsJsonObject().get("vehicleId").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new Fail(404, "Vehicle not found");
    }

    private static void setPrimary(Iterable<? extends JsonElement> items, JsonObject chosen) {
        for (JsonElement e : items) e.getAsJsonObject().addProperty("primary", e == chosen);
    }

    /** The only vehicle or card, or the first when none is primary, becomes primary. */
    private static void ensurePrimary(Iterable<? extends JsonElement> items) {
        JsonObject first = null;
        for (JsonElement e : items) {
            if (first == null) first = e.getAsJsonObject();
            if (e.getAsJsonObject().get("primary").getAsBoolean()) return;
        }
        if (first != null) first.addProperty("primary", true);
    }

    private Reply deleteVehicle(Store.Account a, String vehicleId) {
        a.user.getAsJsonArray("garage").remove(vehicle(a, vehicleId));
        return ok(userJson(a));
    }

    private Reply updatePrimary(Store.Account a, String vehicleId) {
        setPrimary(a.user.getAsJsonArray("garage"), vehicle(a, vehicleId));
        return done("Primary vehicle updated");
    }

    private Reply notifications(Store.Account a, JsonObject b) {
        JsonObject prefs = a.user.getAsJsonObject("preferences");
        JsonObject n = prefs.getAsJsonArray("notification").get(0).getAsJsonObject();
        for (String k : new String[]{"push", "text", "email"}) {
            if (str(b, k) != null) prefs.addProperty(k, b.get(k).getAsBoolean());
        }
        String[][] names = {{"chargerAvailable", "chargingAvailable"}, {"chargingStarted", "chargingStarted"},
                {"chargingComplete", "chargingComplete"}, {"chargingPaused", "chargingPaused"},
                {"chargingSummary", "chargingSummary"}, {"broadcastingTopicRegistration", "broadcastingTopicRegistration"}};
        for (String[] k : names) {
            if (str(b, k[0]) != null) n.addProperty(k[1], b.get(k[0]).getAsBoolean());
        }
        return done("Notification settings updated");
    }

    private Reply registerDevice(Store.Account a, JsonObject b) {
        if (blank(str(b, "devicetoken"))) throw new Fail(400, "devicetoken is required");
        a.deviceToken = str(b, "devicetoken");
        return done("Device registered");
    }

    // ---- cards ----------------------------------------------------------------------------

    private static JsonObject cardsJson(Store.Account a) {
        JsonArray cards = new JsonArray();
        for (JsonObject c : a.cards) {
            JsonObject o = c.deepCopy();
            String n = c.get("number").getAsString();
            o.addProperty("number", "*".repeat(n.length() - 4) + n.substring(n.length() - 4));
            cards.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("userId", a.id());
        o.add("cards", cards);
        return o;
    }

    private static Reply cardRefused(String issue) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 1);
        JsonArray issues = new JsonArray();
        JsonObject i = new JsonObject();
        i.addProperty("issue", issue);
        issues.add(i);
        o.add("issues", issues);
        return ok(o);
    }

    private static boolean luhn(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    private Reply addCreditCard(Store.Account a, JsonObject b) {
        if (str(b, "userId") != null && !str(b, "userId").equalsIgnoreCase(a.id())) throw new Fail(401, "Unauthorized for this user");
        if (!b.has("cards") || !b.get("cards").isJsonArray() || b.getAsJsonArray("cards").size() != 1) {
            throw new Fail(400, "Exactly one card is required");
        }
        JsonObject c = b.getAsJsonArray("cards").get(0).getAsJsonObject();
        String number = str(c, "number") == null ? "" : str(c, "number").replace(" ", "");
        if (!number.matches("\\d{13,19}") || !luhn(number)) return cardRefused("Credit card number is invalid.");
        if (blank(str(c, "type"))) return cardRefused("This card type is not accepted");
        for (JsonObject old : a.cards) {
            if (old.get("number").getAsString().equals(number)) return cardRefused("Card already exist");
        }
        if (blank(str(c, "name"))) return cardRefused("Card holder name is required");
        if (str(c, "cvv") == null || !str(c, "cvv").matches("\\d{3,4}")) return cardRefused("CVV is invalid");
        int month, year;
        try {
            month = Integer.parseInt(str(c, "expirationMonth"));
            year = Integer.parseInt(str(c, "expirationYear"));
        } catch (RuntimeException e) {
            return cardRefused("Expiration date is invalid");
        }
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        if (month < 1 || month > 12 || year * 12 + month < today.getYear() * 12 + today.getMonthValue()) {
            return cardRefused("Card has expired");
        }
        JsonObject card = new JsonObject();
        card.addProperty("creditCardId", st.newId("c"));
        card.add("name", c.get("name"));
        card.addProperty("number", number);
        card.add("type", c.get("type"));
        card.addProperty("primary", false);
        card.addProperty("expirationMonth", String.format("%02d", month));
        card.addProperty("expirationYear", String.valueOf(year));
        if (c.has("address")) card.add("address", c.get("address").deepCopy());
        a.cards.add(card);
        if (str(c, "primary") != null && c.get("primary").getAsBoolean()) setPrimary(a.cards, card);
        ensurePrimary(a.cards);
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.add("issues", new JsonArray());
        return ok(o);
    }

    private static JsonObject card(Store.Account a, String id) {
        for (JsonObject c : a.cards) {
            if (c.get("creditCardId").getAsString().equals(id)) return c;
        }
        throw new Fail(404, "Card not found");
    }

    private Reply deleteCard(Store.Account a, String id) {
        a.cards.remove(card(a, id));
        return done("Card deleted");
    }

    private Reply primaryCard(Store.Account a, String id) {
        setPrimary(a.cards, card(a, id));
        return done("Default card updated");
    }

    // ---- discounts and favourites ---------------------------------------------------------

    private Reply discounts(String chargerId) {
        if (st.charger(chargerId) == null) throw new Fail(404, "Charger not found");
        JsonArray list = new JsonArray();
        for (JsonObject d : st.discounts) {
            if (!d.has("couponCode") && st.discountFits(d, chargerId)) list.add(Store.discountJson(d));
        }
        return ok(list);
    }

    private Reply coupon(Store.Account me, Req r) {
        String userId = r.query.get("userId"), chargerId = r.query.get("chargerId");
        if (!blank(userId) && !userId.equalsIgnoreCase(me.id())) throw new Fail(401, "Unauthorized for this user");
        for (JsonObject d : st.discounts) {
            if (d.has("couponCode") && d.get("couponCode").getAsString().equalsIgnoreCase(r.seg(3))
                    && (blank(chargerId) || st.charger(chargerId) != null) && st.discountFits(d, blank(chargerId) ? null : chargerId)) {
                return ok(Store.discountJson(d));
            }
        }
        throw new Fail(404, "Invalid coupon code");
    }

    private Reply favorites(Store.Account a) {
        JsonArray list = new JsonArray();
        for (String id : a.favoriteStations) list.add(st.stationJson(st.station(id), a, null));
        return ok(list);
    }

    private Reply favorite(Store.Account a, String id, boolean station, boolean add) {
        JsonObject found = station ? st.station(id) : st.charger(id);
        if (found == null) throw new Fail(404, station ? "Station not found" : "Charger not found");
        String key = found.get(station ? "stationId" : "id").getAsString();
        Set<String> set = station ? a.favoriteStations : a.favoriteChargers;
        if (add) {
            set.add(key);
            return done("Added to favorites");
        }
        return set.remove(key) ? done("Removed from favorites") : refused("Not in favorites");
    }

    // ---- generic --------------------------------------------------------------------------

    /** Versions compare part by part as numbers; an unreadable version is unsupported. */
    private Reply compatibility(String version) {
        try {
            String[] v = version.trim().split("\\."), m = System.getProperty("evserver.minVersion", st.minVersion).split("\\.");
            for (int i = 0; i < Math.max(v.length, m.length); i++) {
                int a = i < v.length ? Integer.parseInt(v[i]) : 0, b = i < m.length ? Integer.parseInt(m[i]) : 0;
                if (a != b) return a > b ? done("Version supported") : refused("Please update the app to continue");
            }
            return done("Version supported");
        } catch (RuntimeException e) {
            return refused("Please update the app to continue");
        }
    }

    private Reply report(Store.Account a, JsonObject b) {
        if (blank(str(b, "category"))) return refused("a category is required");
        boolean known = false;
        for (JsonElement c : st.categories) known |= c.getAsString().equals(str(b, "category"));
        if (!known) return refused("unknown category " + str(b, "category"));
        if (blank(str(b, "description"))) return refused("a description is required");
        if (blank(str(b, "emailAddress"))) return refused("an email address is required");
        JsonObject saved = b.deepCopy();
        saved.addProperty("reportedBy", a.id());
        st.reports.add(saved);
        return done("Thank you, your report was received");
    }

    private Reply broadcasts(Map<String, String> q) {
        long from = blank(q.get("startDate")) ? Long.MIN_VALUE : day(q.get("startDate"));
        long to = blank(q.get("endDate")) ? Long.MAX_VALUE : day(q.get("endDate")) + 86400;
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject b : st.broadcasts) {
            long t = Instant.parse(b.get("created").getAsString()).getEpochSecond();
            if (t >= from && t < to) {
                JsonObject o = new JsonObject();
                o.add("message", b.get("message"));
                o.add("status", b.get("status"));
                o.addProperty("createdTimestamp", t);
                found.add(o);
            }
        }
        found.sort(Comparator.comparingLong((JsonObject o) -> o.get("createdTimestamp").getAsLong()).reversed());
        JsonArray list = new JsonArray();
        found.forEach(list::add);
        return ok(list);
    }

    /** Start of a yyyy-MM-dd day in this machine's zone, epoch seconds. */
    private static long day(String date) {
        try {
            return LocalDate.parse(date).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        } catch (RuntimeException e) {
            throw new Fail(400, "Dates must be yyyy-MM-dd");
        }
    }

    private Reply makers() {
        Set<String> makes = new LinkedHashSet<>();
        for (JsonObject e : st.evs) makes.add(e.get("make").getAsString());
        JsonArray list = new JsonArray();
        makes.forEach(list::add);
        return ok(list);
    }

    private Reply models(String make) {
        JsonArray list = new JsonArray();
        for (JsonObject e : st.evs) {
            if (!e.get("make").getAsString().equalsIgnoreCase(make)) continue;
            for (JsonElement y : e.getAsJsonArray("years")) {
                JsonObject o = new JsonObject();
                o.add("make", e.get("make"));
                o.add("model", e.get("model"));
                o.add("year", y);
                list.add(o);
            }
        }
        return ok(list);
    }

    /** images/{station|vehicle}/{thumbnail|full}/{stationId | vehicleId of the user's garage}: the kind's placeholder. */
    private Reply image(Store.Account me, String kind, String size, String id) {
        if (!st.images.containsKey(kind) || !size.equals("thumbnail") && !size.equals("full")) throw new Fail(404, "Not found");
        if (kind.equals("station") && st.station(id) == null) throw new Fail(404, "Station not found");
        if (kind.equals("vehicle")) vehicle(me, id); // 404 when not in the garage
        return Reply.png(st.images.get(kind));
    }

    // ---- stations -------------------------------------------------------------------------

    private JsonObject station(String id) {
        JsonObject s = st.station(id);
        if (s == null) throw new Fail(404, "Station not found");
        return s;
    }

    private Reply amenities(String stationId) {
        JsonObject s = station(stationId);
        JsonObject o = new JsonObject();
        o.add("amenities", s.get("amenities"));
        o.add("businessHours", s.get("businessHours"));
        o.add("phone", s.get("phone"));
        o.add("webSite", s.get("website"));
        return ok(o);
    }

    /** Stations within radius miles of a point, nearest first, with their distance. */
    private JsonArray near(Store.Account me, double lat, double lng, double radius) {
        List<Object[]> found = new ArrayList<>();
        for (JsonObject s : st.stations) {
            double d = Store.miles(lat, lng, Store.lat(s), Store.lng(s));
            if (d <= radius) found.add(new Object[]{d, s});
        }
        found.sort(Comparator.comparingDouble(x -> (Double) x[0]));
        JsonArray list = new JsonArray();
        for (Object[] x : found) list.add(st.stationJson((JsonObject) x[1], me, (Double) x[0]));
        return list;
    }

    private Reply around(Store.Account me, Map<String, String> q, boolean coordinates) {
        if (!blank(q.get("userId")) && !q.get("userId").equalsIgnoreCase(me.id())) throw new Fail(401, "Unauthorized for this user");
        JsonArray stations = near(me, number(q.get("latitude"), "latitude"), number(q.get("longitude"), "longitude"),
                blank(q.get("radius")) ? 10 : number(q.get("radius"), "radius"));
        if (!coordinates) return ok(stations);
        JsonArray list = new JsonArray();
        for (JsonElement e : stations) {
            JsonObject s = e.getAsJsonObject(), loc = s.getAsJsonObject("location");
            String status = "Unavailable";
            for (JsonElement c : s.getAsJsonArray("chargers")) {
                for (JsonElement con : c.getAsJsonObject().getAsJsonArray("connectors")) {
                    String cs = con.getAsJsonObject().get("status").getAsString();
                    if (cs.equals("Available")) status = "Available";
                    else if (cs.equals("Preparing") && !status.equals("Available")) status = "Preparing";
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("latitude", Double.parseDouble(loc.get("latitude").getAsString()));
            o.addProperty("longitude", Double.parseDouble(loc.get("longitude").getAsString()));
            o.addProperty("status", status);
            list.add(o);
        }
        return ok(list);
    }

    /** CITY or ZIP: the matching stations' centre, then every station within radius of it. */
    private Reply search(Store.Account me, Map<String, String> q) {
        String type = q.get("searchType"), value = q.get("searchValue");
        if (!"CITY".equalsIgnoreCase(type) && !"ZIP".equalsIgnoreCase(type)) throw new Fail(400, "searchType must be CITY or ZIP");
        if (blank(value)) throw new Fail(400, "searchValue is required");
        double lat = 0, lng = 0;
        int n = 0;
        for (JsonObject s : st.stations) {
            JsonObject loc = s.getAsJsonObject("location");
            String field = "ZIP".equalsIgnoreCase(type) ? loc.get("zipcode").getAsString() : loc.get("city").getAsString();
            if (field.equalsIgnoreCase(value.trim())) {
                lat += Store.lat(s);
                lng += Store.lng(s);
                n++;
            }
        }
        if (n == 0) return ok(new JsonArray());
        return ok(near(me, lat / n, lng / n, blank(q.get("radius")) ? 15 : number(q.get("radius"), "radius")));
    }

    private Reply stationDetails(Store.Account me, String id) {
        JsonArray list = new JsonArray();
        list.add(st.stationJson(station(id), me, null));
        return ok(list);
    }

    private Reply stationFromCharger(Store.Account me, String chargerId) {
        JsonObject s = st.stationOfCharger(chargerId);
        if (s == null) throw new Fail(404, "Charger not found");
        return ok(st.stationJson(s, me, null));
    }

    private Reply connectorStatus(String chargerId) {
        JsonObject c = st.charger(chargerId);
        if (c == null) throw new Fail(404, "Charger not found");
        JsonArray list = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("connectors")) {
            JsonObject o = new JsonObject();
            o.add("id", e.getAsJsonObject().get("id"));
            o.addProperty("status", Store.connectorStatus(c, e.getAsJsonObject()));
            list.add(o);
        }
        return ok(list);
    }

    // ---- charging -------------------------------------------------------------------------

    private static JsonObject started(long id) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("message", "Charging started");
        o.addProperty("transactionId", String.valueOf(id));
        return o;
    }

    private Reply startCharge(Store.Account a, String type, Req r) {
        JsonObject c = st.charger(r.seg(3));
        if (c == null) throw new Fail(404, "Charger not found");
        JsonObject con = Store.connector(c, r.seg(4));
        if (con == null) throw new Fail(404, "Connector not found");
        JsonObject b = body(r);
        if (str(b, "userId") != null && !str(b, "userId").equalsIgnoreCase(a.id())) throw new Fail(401, "Unauthorized for this user");
        if (st.activeSession(a.id()) != null) return refused("A charging session is already in progress");
        String status = Store.connectorStatus(c, con);
        if (!status.equals("Available") && !status.equals("Preparing")) return refused("Connector is not available");

        JsonObject vehicle = null;
        for (JsonElement e : a.user.getAsJsonArray("garage")) {
            JsonObject v = e.getAsJsonObject();
            String wanted = str(b, "vehicleId");
            if (blank(wanted) ? v.get("primary").getAsBoolean() : wanted.equals(str(v, "vehicleId"))) vehicle = v;
        }
        if (vehicle == null) return refused("Add a vehicle before charging");
        JsonObject discount = null;
        String discountId = str(b.has("discounts") && b.get("discounts").isJsonObject() ? b.getAsJsonObject("discounts") : null, "discountId");
        if (!blank(discountId) && !discountId.equals("0")) {
            discount = st.discount(discountId);
            if (discount == null || !st.discountFits(discount, c.get("id").getAsString())) return refused("Discount is not valid for this charger");
        }
        boolean free = discount != null && discount.has("percentDiscount") && discount.get("percentDiscount").getAsDouble() >= 100;
        boolean googlePay = "GooglePay".equals(str(a.user.getAsJsonObject("preferences"), "defaultPaymentMethod"));
        if (a.cards.isEmpty() && !googlePay && !free) return refused("Add a payment card before charging");

        Store.Session s = new Store.Session();
        s.userId = a.id();
        s.chargerId = c.get("id").getAsString();
        s.connectorId = con.get("id").getAsString();
        s.stationId = st.stationOfCharger(s.chargerId).get("stationId").getAsString();
        s.type = type;
        s.vehicle = vehicle;
        s.discount = discount;
        s.powerKw = Double.parseDouble(c.get("chargingRate").getAsString());
        s.cost = c.get("chargingCost").getAsDouble();
        s.perMinute = "SESSION".equalsIgnoreCase(c.get("chargingRateStyle").getAsString());
        s.parkingRate = c.get("parkingRate").getAsDouble();
        JsonObject ev = st.ev(str(vehicle, "make"), str(vehicle, "model"));
        s.capacityKwh = ev == null ? 60 : ev.get("batteryCapacity").getAsDouble();
        s.startSoc = 0.2;
        s.start = st.now();
        long full = s.start + (long) (Store.hoursToFull(s) * 3600000);
        switch (type) {
            case "Duration": {
                long minutes = (long) (number(str(b, "hour") == null ? "0" : str(b, "hour"), "hour") * 60
                        + number(str(b, "minutes") == null ? "0" : str(b, "minutes"), "minutes"));
                if (minutes <= 0) return refused("Charging duration must be more than zero");
                s.finishAt = Math.min(full, s.start + minutes * 60000);
                break;
            }
            case "Until": {
                long end;
                try {
                    end = OffsetDateTime.parse(str(b, "endHour")).toInstant().toEpochMilli();
                } catch (RuntimeException e) {
                    throw new Fail(400, "endHour must be an ISO-8601 time");
                }
                // The end is a wall-clock time; the session lasts from now until then.
                long left = end - st.realNow();
                if (left <= 0) return refused("The end time must be in the future");
                s.finishAt = Math.min(full, s.start + left);
                break;
            }
            case "UpTo": {
                double amount = number(str(b, "amount"), "amount");
                if (amount <= 0) return refused("Amount must be more than zero");
                double hours = s.cost <= 0 ? Double.MAX_VALUE : s.perMinute ? amount / s.cost / 60 : amount / s.cost / s.powerKw;
                s.finishAt = Math.min(full, s.start + (long) Math.min(hours * 3600000, Long.MAX_VALUE / 4));
                break;
            }
            default:
                s.finishAt = full;
        }
        s.id = st.newTransaction();
        st.sessions.put(s.id, s);
        con.addProperty("status", "Unavailable");
        return ok(started(s.id));
    }

    private Store.Session session(Store.Account a, String transactionId) {
        Store.Session s;
        try {
            s = st.sessions.get(Long.parseLong(transactionId));
        } catch (NumberFormatException e) {
            s = null;
        }
        if (s == null || !s.userId.equals(a.id())) throw new Fail(404, "Charging session not found");
        return s;
    }

    private Reply stopCharge(Store.Account a, String transactionId) {
        Store.Session s = session(a, transactionId);
        if (s.stopAt >= 0) return refused("This charging session has already ended");
        s.stopAt = st.now();
        Store.connector(st.charger(s.chargerId), s.connectorId).addProperty("status", "Available");
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("message", "Charging stopped");
        o.addProperty("transactionId", transactionId);
        return ok(o);
    }

    /** Ended sessions of a user, grouped by vehicle; optional vehicleId, stationId and day range. */
    private Reply history(Store.Account a, Map<String, String> q) {
        long from = Long.MIN_VALUE, to = Long.MAX_VALUE;
        if (!blank(q.get("fromDateStr"))) from = day(q.get("fromDateStr")) * 1000;
        else if (!blank(q.get("fromDate"))) from = paramDate(q.get("fromDate"));
        if (!blank(q.get("toDateStr"))) to = day(q.get("toDateStr")) * 1000 + 86400000L;
        else if (!blank(q.get("toDate"))) to = paramDate(q.get("toDate")) + 86400000L;
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (Store.Session s : st.sessions.values()) {
            if (!s.userId.equals(a.id()) || s.stopAt < 0 || s.start < from || s.start >= to) continue;
            if (!blank(q.get("vehicleId")) && !q.get("vehicleId").equals(str(s.vehicle, "vehicleId"))) continue;
            if (!blank(q.get("stationId")) && !q.get("stationId").equalsIgnoreCase(s.stationId)) continue;
            JsonObject g = groups.computeIfAbsent(str(s.vehicle, "vehicleId"), k -> {
                JsonObject o = new JsonObject();
                o.add("make", s.vehicle.get("make"));
                o.add("model", s.vehicle.get("model"));
                o.addProperty("batteryCapacity", String.valueOf((long) s.capacityKwh));
                o.add("transactions", new JsonArray());
                return o;
            });
            JsonObject status = st.status(s, a), t = new JsonObject();
            for (String k : new String[]{"transactionId", "stationId", "stationName", "chargerId", "connectorId",
                    "chargingStart", "chargingEnd", "parkingStart", "parkingStop", "charges", "discountCharges",
                    "delivered", "statusDescription", "paymentStatus", "finalCharges", "idleCharges", "parkingCharges",
                    "reservationCharges", "parkingDiscountCharges", "totalDiscountCharges", "taxCharges"}) {
                if (status.has(k)) t.add(k, status.get(k));
            }
            t.add("type", status.get("chargeType"));
            t.addProperty("status", "Completed");
            t.addProperty("favorite", a.favoriteStations.contains(s.stationId));
            t.add("location", station(s.stationId).get("location").deepCopy());
            g.getAsJsonArray("transactions").add(t);
        }
        JsonArray list = new JsonArray();
        groups.values().forEach(list::add);
        return ok(list);
    }

    /** A Date query value as the app writes it (yyyy-MM-dd'T'HH:mm:ss.SSSZ), epoch milliseconds. */
    private static long paramDate(String value) {
        try {
            return OffsetDateTime.parse(value, PARAM_DATE).toInstant().toEpochMilli();
        } catch (RuntimeException e) {
            throw new Fail(400, "Dates must be yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        }
    }
}
