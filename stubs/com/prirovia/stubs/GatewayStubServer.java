// Stand-in for the gateway API and config API (our own code for tests and the example), not the real servers.
package com.prirovia.stubs;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * In-memory HTTP server on 127.0.0.1 serving the gateway API under /api/, the config API under
 * /config-api/, and the broker, MF order, MF import and lead generation web pages. State is seeded
 * from a JSON data file (see stubs/data/example.json) and every answer is computed from that state
 * and the request.
 */
public final class GatewayStubServer {
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;
    private final String base;

    private final JsonObject gateways, sessions, transactions, investments, series, profiles;
    private final JsonArray brokers, smallcases, news;
    private final Map<String, String> gatewayTokens = new HashMap<>(); // issued gateway token -> session authToken
    private final List<JsonObject> crashLogs = new ArrayList<>();
    private int logoutCount;

    /** An answer that ends the request with an HTTP error status. */
    private static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String message) { super(message); this.code = code; }
    }

    private record Reply(int code, String type, String body) {}

    private GatewayStubServer(JsonObject seed, int port) throws IOException {
        gateways = section(seed, "gateways");
        sessions = section(seed, "sessions");
        transactions = section(seed, "transactions");
        investments = section(seed, "investments");
        series = section(seed, "series");
        profiles = section(seed, "profiles");
        brokers = list(seed, "brokers");
        smallcases = list(seed, "smallcases");
        news = list(seed, "news");
        for (String id : transactions.keySet()) {
            if (!transactions.getAsJsonObject(id).has("transactionId")) transactions.getAsJsonObject(id).addProperty("transactionId", id);
        }
        for (JsonElement mine : investments.asMap().values()) {
            for (JsonElement inv : mine.getAsJsonObject().asMap().values()) {
                if (inv.isJsonObject() && !inv.getAsJsonObject().has("archived")) inv.getAsJsonObject().addProperty("archived", false);
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/", this::handle);
        server.start();
    }

    // ---- Java API ----

    public static GatewayStubServer start(Path dataFile, int port) {
        try {
            JsonObject seed = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
            return new GatewayStubServer(seed, port);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start the gateway stub: " + e.getMessage(), e);
        }
    }

    public String baseUrl() { return base; }

    public void stop() { server.stop(0); }

    public synchronized List<JsonObject> crashLogs() { return crashLogs.stream().map(JsonObject::deepCopy).toList(); }

    public synchronized int logoutCount() { return logoutCount; }

    /** The transaction as the API serves it, or null when unknown. */
    public synchronized JsonObject transaction(String id) {
        JsonObject t = obj(transactions, id);
        return t == null ? null : JsonParser.parseString(withBase(gson.toJson(view(t)))).getAsJsonObject();
    }

    /** The seeded session for an authToken (gateway, broker, priroviaAuthToken, ...), or null. */
    public synchronized JsonObject session(String authToken) {
        JsonObject s = obj(sessions, authToken);
        return s == null ? null : s.deepCopy();
    }

    public static void main(String[] args) {
        if (args.length < 1) {
            System.err.println("usage: GatewayStubServer <dataFile> [port]");
            System.exit(2);
        }
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 0;
        GatewayStubServer stub = start(Path.of(args[0]), port);
        System.out.println(stub.baseUrl());
        System.out.flush();
        // The server's dispatcher thread keeps the JVM running until it is killed.
    }

    // ---- HTTP plumbing ----

    private synchronized void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String[] path = Arrays.stream(ex.getRequestURI().getRawPath().split("/"))
                    .filter(s -> !s.isEmpty()).map(GatewayStubServer::decode).toArray(String[]::new);
            byte[] raw = ex.getRequestBody().readAllBytes();
            reply = route(ex.getRequestMethod(), path, query(ex.getRequestURI().getRawQuery()),
                    ex.getRequestHeaders().getFirst("x-gateway-authtoken"), new String(raw, StandardCharsets.UTF_8));
        } catch (Fail f) {
            reply = json(f.code, error(f.getMessage()));
        } catch (RuntimeException e) {
            reply = json(500, error(e.toString()));
        }
        byte[] out = withBase(reply.body()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.type() + "; charset=utf-8");
        ex.sendResponseHeaders(reply.code(), out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private Reply route(String method, String[] p, Map<String, String> q, String gatewayToken, String body) {
        boolean get = method.equals("GET"), post = method.equals("POST");
        if (p.length >= 4 && p[0].equals("api") && p[1].equals("gateway")) {
            String g = p[2];
            String[] r = Arrays.copyOfRange(p, 3, p.length);
            if (post && is(r, "initSession")) return initSession(g, parseObject(body));
            String authToken = gatewayToken == null ? null : gatewayTokens.get(gatewayToken);
            if (authToken == null) throw new Fail(401, "missing or unknown x-gateway-authtoken");
            return gatewayApi(method, r, q, body, authToken);
        }
        if (get && p.length == 3 && is(p, "config-api", "config", "brokers")) return json(200, brokers);
        if (get && p.length == 4 && is(p, "config-api", "config", "gateway")) {
            JsonObject gw = obj(gateways, p[3]);
            if (gw == null || obj(gw, "uiConfig") == null) throw new Fail(404, "unknown gateway " + p[3]);
            return json(200, gw.get("uiConfig"));
        }
        if (get && p.length == 2 && p[0].equals("platform")) return brokerLogin(p[1], q);
        if (get && p.length == 3 && p[0].equals("platform") && p[2].equals("logout")) return brokerLogout(p[1]);
        if (get && p.length == 3 && is(p, "mf", "transaction")) return mfOrderPage(p[2]);
        if (get && p.length == 2 && is(p, "mutualfunds", "import")) {
            return html(200, "MF holdings import", "Import for transaction " + esc(q.get("transactionId"))
                    + ", gateway " + esc(q.get("gateway")) + ", client " + esc(q.get("clientType")) + ".");
        }
        if (get && p.length == 1 && p[0].equals("leadgen")) {
            return html(200, "Lead generation", "Lead for gateway " + esc(q.get("gateway")) + ": " + esc(new TreeMap<>(q).toString()) + ".");
        }
        if (get && p.length == 2 && is(p, "stub", "crashLogs")) return json(200, gson.toJsonTree(crashLogs));
        throw new Fail(404, "no such path");
    }

    private Reply gatewayApi(String method, String[] r, Map<String, String> q, String body, String authToken) {
        boolean get = method.equals("GET"), post = method.equals("POST");
        if (post && is(r, "transaction", "markErrored") && r.length == 2) {
            JsonObject b = parseObject(body);
            JsonObject t = boundTransaction(str(b, "transactionId"), authToken);
            String status = str(b, "status");
            t.addProperty("status", status == null ? "ERRORED" : status);
            t.add("error", o("value", true, "code", b.get("errorCode"), "message", b.get("errorMessage")));
            return ok(null);
        }
        if (post && is(r, "transaction", "deviceType") && r.length == 2) {
            JsonObject b = parseObject(body);
            JsonObject t = boundTransaction(str(b, "transactionId"), authToken);
            String deviceType = str(obj(b, "update"), "deviceType");
            if (deviceType == null) throw new Fail(400, "update.deviceType missing");
            t.addProperty("deviceType", deviceType);
            return json(200, o("success", true));
        }
        if (get && r.length == 2 && r[0].equals("transaction")) return ok(o("transaction", view(boundTransaction(r[1], authToken))));
        if (get && r.length == 3 && r[0].equals("broker") && r[2].equals("params")) {
            if (broker(r[1]) == null) throw new Fail(404, "unknown broker " + r[1]);
            String txn = q.get("transactionId");
            if (txn != null && obj(transactions, txn) != null) boundTransaction(txn, authToken);
            return ok(o("url", base + "platform/" + r[1] + "/"));
        }
        if (get && is(r, "smallcases") && r.length == 1) return ok(sorted(smallcases, q.get("sortBy"), "-1".equals(q.get("sortOrder"))));
        if (get && r.length == 3 && r[0].equals("smallcases") && r[2].equals("chart")) return chart(r[1], q);
        JsonObject mine = obj(investments, authToken);
        if (mine == null) mine = new JsonObject();
        if (get && is(r, "user", "investments") && r.length == 2) return ok(investmentList(mine, false));
        if (get && is(r, "user", "exited") && r.length == 2) return ok(investmentList(mine, true));
        if (r.length >= 3 && is(r, "user", "investments") && (get && r.length == 3 || post && r.length == 4 && r[3].equals("archive"))) {
            if (!mine.has(r[2])) throw new Fail(404, "unknown investment " + r[2]);
            JsonElement inv = mine.get(r[2]);
            if (inv.isJsonObject() && r.length == 4) inv.getAsJsonObject().addProperty("archived", true);
            return ok(inv);
        }
        if (get && is(r, "news") && r.length == 1) return ok(news(q));
        if (get && r.length == 2 && r[0].equals("profile")) {
            JsonObject profile = obj(profiles, r[1]);
            if (profile == null) throw new Fail(404, "unknown profile " + r[1]);
            return ok(profile);
        }
        if (post && is(r, "crashLogs") && r.length == 1) {
            JsonElement items = parse(body);
            if (!items.isJsonArray()) throw new Fail(400, "crash logs must be a JSON array");
            for (JsonElement item : items.getAsJsonArray()) {
                if (!item.isJsonObject()) throw new Fail(400, "each crash log must be a JSON object");
            }
            for (JsonElement item : items.getAsJsonArray()) crashLogs.add(item.getAsJsonObject().deepCopy());
            return json(200, o("success", true));
        }
        throw new Fail(404, "no such gateway API path");
    }

    // ---- gateway API ----

    private Reply initSession(String g, JsonObject body) {
        String authToken = str(body, "authToken");
        JsonObject s = obj(sessions, authToken);
        // The gateway's own priroviaAuthToken (from a transaction's result) also opens its session
        for (String key : sessions.keySet()) {
            if (s == null && authToken != null && authToken.equals(str(obj(sessions, key), "priroviaAuthToken"))) {
                s = obj(sessions, key);
                authToken = key;
            }
        }
        if (s == null) throw new Fail(401, "unknown authToken");
        if (!g.equals(str(s, "gateway"))) return json(200, error("session belongs to gateway " + str(s, "gateway") + ", not " + g));
        String token = "gwt-" + hex(16);
        gatewayTokens.put(token, authToken);
        String broker = str(s, "broker");
        JsonObject gw = obj(gateways, g);
        String displayName = str(s, "displayName");
        JsonObject allowed = obj(gw, "allowedBrokers");
        if (allowed == null) {
            allowed = new JsonObject();
            for (JsonElement b : brokers) allowed.addProperty(str(b.getAsJsonObject(), "broker"), true);
        }
        JsonObject userData = o("broker", broker == null ? null : o("name", broker), "priroviaAuthToken", s.get("priroviaAuthToken"));
        return ok(o("gatewayToken", token, "csrf", hex(12), "status", broker != null ? "CONNECTED" : "GUEST",
                "displayName", displayName != null ? displayName : str(gw, "displayName"),
                "allowedBrokers", allowed, "userData", userData));
    }

    /** The transaction with this id (400 when unknown); it becomes the caller's if it had no session yet. */
    private JsonObject boundTransaction(String id, String authToken) {
        JsonObject t = obj(transactions, id);
        if (t == null) throw new Fail(400, "unknown transactionId " + id);
        if (str(t, "session") == null) t.addProperty("session", authToken);
        return t;
    }

    /** A transaction as served: without the stub's own fields (session, successData). */
    private static JsonObject view(JsonObject t) {
        JsonObject v = t.deepCopy();
        v.remove("session");
        v.remove("successData");
        return v;
    }

    private static JsonArray investmentList(JsonObject mine, boolean exitedOnly) {
        JsonArray out = new JsonArray();
        for (JsonElement inv : mine.asMap().values()) {
            if (inv instanceof JsonObject i && (!exitedOnly || flag(i, "exited"))) out.add(inv);
        }
        return out;
    }

    private static JsonArray sorted(JsonArray items, String field, boolean descending) {
        JsonArray out = items.deepCopy();
        if (field != null && !field.isEmpty()) {
            out.asList().sort((a, b) -> (descending ? -1 : 1) * compare(a.getAsJsonObject().get(field), b.getAsJsonObject().get(field)));
        }
        return out;
    }

    /** Missing values sort first (ascending); numbers compare numerically, anything else as text. */
    private static int compare(JsonElement a, JsonElement b) {
        boolean na = a == null || a.isJsonNull(), nb = b == null || b.isJsonNull();
        if (na || nb) return Boolean.compare(!na, !nb);
        if (a.isJsonPrimitive() && a.getAsJsonPrimitive().isNumber() && b.isJsonPrimitive() && b.getAsJsonPrimitive().isNumber()) {
            return Double.compare(a.getAsDouble(), b.getAsDouble());
        }
        String sa = a.isJsonPrimitive() ? a.getAsString() : a.toString();
        String sb = b.isJsonPrimitive() ? b.getAsString() : b.toString();
        return sa.compareTo(sb);
    }

    private Reply chart(String scid, Map<String, String> q) {
        boolean isSmallcase = smallcases.asList().stream().anyMatch(s -> scid.equals(str(s.getAsJsonObject(), "scid")));
        if (!series.has(scid) && !isSmallcase) throw new Fail(404, "unknown scid " + scid);
        double rebaseTo = number(q.get("base"), 100);
        String duration = q.getOrDefault("duration", "max");
        String benchmarkId = q.get("benchmarkId");
        JsonObject benchmark = benchmarkId == null || !series.has(benchmarkId) ? null : o("id", benchmarkId,
                "type", q.get("benchmarkType"), "points", points(series.get(benchmarkId), duration, rebaseTo));
        return ok(o("scid", scid, "duration", duration, "points", points(series.get(scid), duration, rebaseTo), "benchmark", benchmark));
    }

    /**
     * Series points are monthly. "Nm" keeps the last N+1 points, "Ny" the last 12N+1, "Nw"/"Nd" the
     * last 2; anything else ("max", missing) keeps all. Values are rebased so the first kept point
     * equals rebaseTo (rounded to 2 decimals).
     */
    private static JsonArray points(JsonElement stored, String duration, double rebaseTo) {
        List<JsonElement> all = stored != null && stored.isJsonArray() ? stored.getAsJsonArray().asList() : List.of();
        int keep = all.size();
        Matcher m = Pattern.compile("(\\d+)([dwmy])").matcher(duration.toLowerCase());
        if (m.matches()) {
            int n = Integer.parseInt(m.group(1));
            int months = switch (m.group(2)) { case "y" -> 12 * n; case "m" -> n; default -> 1; };
            keep = Math.min(all.size(), months + 1);
        }
        JsonArray out = new JsonArray();
        List<JsonElement> window = all.subList(all.size() - keep, all.size());
        double first = window.isEmpty() ? 0 : window.get(0).getAsJsonObject().get("value").getAsDouble();
        for (JsonElement e : window) {
            JsonObject point = e.getAsJsonObject().deepCopy();
            double v = point.get("value").getAsDouble();
            double rebased = first == 0 ? v : v * rebaseTo / first;
            point.addProperty("value", Math.round(rebased * 100) / 100.0);
            out.add(point);
        }
        return out;
    }

    /** News whose scids (or, without scid, iscids) contain the id; paginated by offset (0) and count (10). */
    private JsonArray news(Map<String, String> q) {
        String scid = q.get("scid"), iscid = q.get("iscid");
        List<JsonElement> hits = new ArrayList<>();
        for (JsonElement item : news) {
            JsonObject n = item.getAsJsonObject();
            if (scid != null && !scid.isEmpty()) {
                if (contains(n.get("scids"), scid)) hits.add(n);
            } else if (iscid != null && !iscid.isEmpty()) {
                if (contains(n.get("iscids"), iscid)) hits.add(n);
            } else {
                hits.add(n);
            }
        }
        int offset = Math.max(0, (int) number(q.get("offset"), 0));
        int count = Math.max(0, (int) number(q.get("count"), 10));
        JsonArray out = new JsonArray();
        for (int i = offset; i < hits.size() && i < offset + count; i++) out.add(hits.get(i));
        return out;
    }

    private static boolean contains(JsonElement array, String id) {
        return array != null && array.isJsonArray() && array.getAsJsonArray().contains(new JsonPrimitive(id));
    }

    // ---- web pages ----

    private Reply brokerLogin(String broker, Map<String, String> q) {
        if (broker(broker) == null) throw new Fail(404, "unknown broker " + broker);
        String id = q.get("trxid");
        if (id == null) throw new Fail(400, "trxid missing");
        JsonObject t = obj(transactions, id);
        if (t == null) throw new Fail(404, "unknown transaction " + id);
        String gateway = q.get("gateway");
        if (gateway != null && str(t, "gateway") != null && !gateway.equals(str(t, "gateway"))) {
            throw new Fail(400, "transaction " + id + " is not of gateway " + gateway);
        }
        JsonObject s = obj(sessions, str(t, "session"));
        if (s != null) {
            s.addProperty("broker", broker);
            if (str(s, "priroviaAuthToken") == null) s.addProperty("priroviaAuthToken", "ptoken-" + hex(6));
        }
        complete(t, "CONNECT".equals(str(t, "intent"))
                ? o("broker", broker, "priroviaAuthToken", s == null ? null : s.get("priroviaAuthToken")) : successData(t));
        return html(200, broker + " login", "Logged in with " + esc(broker) + " (action " + esc(q.get("action"))
                + "); transaction " + esc(id) + " is COMPLETED. You may close this page.");
    }

    private Reply brokerLogout(String broker) {
        if (broker(broker) == null) throw new Fail(404, "unknown broker " + broker);
        logoutCount++;
        for (JsonElement s : sessions.asMap().values()) {
            if (broker.equals(str(s.getAsJsonObject(), "broker"))) s.getAsJsonObject().add("broker", JsonNull.INSTANCE);
        }
        return html(200, broker + " logout", "Logged out of " + esc(broker) + ".");
    }

    private Reply mfOrderPage(String id) {
        JsonObject t = obj(transactions, id);
        if (t == null) throw new Fail(404, "unknown transaction " + id);
        if (flag(t, "expired")) return html(410, "MF order", "Transaction " + esc(id) + " has expired.");
        complete(t, successData(t));
        return html(200, "MF order", "Order for transaction " + esc(id) + " placed; it is COMPLETED.");
    }

    private static JsonObject successData(JsonObject t) {
        JsonObject data = obj(t, "successData");
        return data == null ? new JsonObject() : data.deepCopy();
    }

    private static void complete(JsonObject t, JsonObject success) {
        t.addProperty("status", "COMPLETED");
        t.add("success", success);
        t.remove("error");
    }

    // ---- helpers ----

    private JsonObject broker(String name) {
        for (JsonElement b : brokers) if (name.equals(str(b.getAsJsonObject(), "broker"))) return b.getAsJsonObject();
        return null;
    }

    private Reply ok(JsonElement data) { return json(200, o("success", true, "data", data)); }

    private static JsonObject error(String message) {
        JsonArray errors = new JsonArray();
        errors.add(message);
        return o("success", false, "errors", errors);
    }

    /** A JSON object from key, value pairs; values are JSON elements, strings, numbers, booleans or null. */
    private static JsonObject o(Object... kv) {
        JsonObject out = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            out.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement e ? e
                    : v instanceof Number n ? new JsonPrimitive(n) : v instanceof Boolean b ? new JsonPrimitive(b)
                    : new JsonPrimitive(v.toString()));
        }
        return out;
    }

    private Reply json(int code, JsonElement body) { return new Reply(code, "application/json", gson.toJson(body)); }

    private static Reply html(int code, String title, String text) {
        return new Reply(code, "text/html", "<!doctype html><html><head><title>" + esc(title) + "</title></head><body><p>"
                + text + "</p></body></html>");
    }

    private String withBase(String text) { return text.replace("{base}/", base).replace("{base}", base); }

    private static JsonElement parse(String body) {
        try {
            JsonElement e = JsonParser.parseString(body);
            if (e.isJsonNull()) throw new Fail(400, "JSON body required");
            return e;
        } catch (JsonParseException e) {
            throw new Fail(400, "malformed JSON body");
        }
    }

    private static JsonObject parseObject(String body) {
        JsonElement e = parse(body);
        if (!e.isJsonObject()) throw new Fail(400, "JSON object body required");
        return e.getAsJsonObject();
    }

    private static JsonObject section(JsonObject seed, String key) { return Objects.requireNonNullElseGet(obj(seed, key), JsonObject::new); }

    private static JsonArray list(JsonObject seed, String key) {
        return seed.get(key) instanceof JsonArray a ? a : new JsonArray();
    }

    private static JsonObject obj(JsonObject o, String key) {
        return o != null && key != null && o.get(key) instanceof JsonObject e ? e : null;
    }

    private static String str(JsonObject o, String key) {
        return o != null && o.get(key) instanceof JsonPrimitive e ? e.getAsString() : null;
    }

    private static boolean flag(JsonObject o, String key) {
        return o.get(key) instanceof JsonPrimitive e && e.isBoolean() && e.getAsBoolean();
    }

    private static boolean is(String[] path, String... prefix) {
        if (path.length < prefix.length) return false;
        for (int i = 0; i < prefix.length; i++) if (!path[i].equals(prefix[i])) return false;
        return true;
    }

    private static double number(String s, double fallback) {
        try {
            return s == null || s.isEmpty() ? fallback : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            throw new Fail(400, "not a number: " + s);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) q.put(decode(pair), "");
            else q.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
        }
        return q;
    }

    private static String decode(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    private static String esc(String s) {
        if (s == null) return "";
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }
}
