// Stands in for the operator's backend server: the app's HTTP API (under /api/v1 or /tms/api/v1) plus an /operator/ control API.
package backend;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {
    public static final String TEST_PHONE = "70000000000";
    /** The number whose sign-in is answered with the test account (TEST_PHONE): operator data "test_login". */
    public String testLogin = "";
    static final String[] PREFIXES = {"/tms/api/v1", "/api/v1"};
    static final String[] USER_KEYS = {"email", "firstname", "lastname", "patronymic", "nickname", "phone", "display"};

    final HttpServer http;
    final ExecutorService pool;
    final SecureRandom rnd = new SecureRandom();
    final long startedAt = System.currentTimeMillis();
    // operator-side data (data file and operator calls)
    final Map<String, Object> caps = new LinkedHashMap<>();
    final List<Object> sysEndpoints = new ArrayList<>();
    final Map<String, Card> cards = new LinkedHashMap<>();
    final Map<String, String> payLinks = new LinkedHashMap<>();
    final List<Notice> notices = new ArrayList<>();
    final List<Object> faq = new ArrayList<>();
    final Set<String> bannedIps = new HashSet<>();
    String clientName = "app-android", sipDomain = "127.0.0.1:5060";
    int transport, userType = 1, contactType = 2, codeSrc = 1, codeDigits = 4, codesPerHour = 5, codeTries = 5;
    boolean emailOptional;
    // subscriber state
    final Map<String, Subscriber> subs = new LinkedHashMap<>();
    final Map<String, Subscriber> byToken = new HashMap<>();
    final List<Map<String, Object>> syslog = new ArrayList<>();
    int nextUid = 1;

    static final class Subscriber {
        final String phone;
        String state = "pending", token = "", sipPassword;
        final Map<String, String> fields = new LinkedHashMap<>(), system = new LinkedHashMap<>();
        Code code;
        final Deque<Long> codeTimes = new ArrayDeque<>();
        final Map<Integer, Contact> abook = new LinkedHashMap<>();
        final Map<Integer, Map<String, Object>> calls = new LinkedHashMap<>();
        final Map<String, String> readAt = new HashMap<>();
        Subscriber(String phone, String sipPassword) { this.phone = phone; this.sipPassword = sipPassword; }
    }

    record Code(String value, boolean reg, long expires, int[] tries) {}

    static final class Card {
        double balance; int permit = 1, status;
        Map<String, Object> json(String n) { return obj("card", n, "balance", balance, "permit", permit, "status", status); }
    }

    static final class Contact {
        final int uid; String name, phone = "";
        final Set<String> cards = new LinkedHashSet<>();
        Contact(int uid, String name) { this.uid = uid; this.name = name; }
    }

    record Notice(String uid, int type, String userId, Instant created, String title, String body) {}

    record Reply(int code, Object body) {}

    final Path dataFile;

    private BackendServer(int port, Path data) throws IOException {
        dataFile = data;
        loadData(data);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "backend"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts on 127.0.0.1:port (0 = a free port) with the data file from -Dbackend.data, $BACKEND_DATA or stubs/backend/operator.json. */
    public static BackendServer start(int port) throws IOException { return start(port, null); }

    public static BackendServer start(int port, Path data) throws IOException {
        if (data == null) {
            String p = System.getProperty("backend.data", System.getenv("BACKEND_DATA"));
            data = Paths.get(p != null ? p : "stubs/backend/operator.json");
        }
        return new BackendServer(port, data);
    }

    public int port() { return http.getAddress().getPort(); }

    /** The API base the app's client uses; /tms/api/v1 is served too. */
    public String url() { return "http://127.0.0.1:" + port() + "/api/v1"; }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, args.length > 1 ? Paths.get(args[1]) : null);
        System.out.println("Backend stand-in listening on " + s.url() + "  (also /tms/api/v1; operator API: http://127.0.0.1:" + s.port() + "/operator/)");
        System.out.println("Operator data: " + s.dataFile.toAbsolutePath());
    }

    // ---- operator calls ----

    /** The last one-time code sent to this phone and not yet used, or null. */
    public synchronized String lastCode(String phone) {
        Subscriber s = subs.get(phone);
        return s == null || s.code == null ? null : s.code.value();
    }

    /** Adds (or updates) a confirmed subscriber; fields are user keys such as firstname, email. */
    public synchronized Map<String, Object> addSubscriber(String phone, Map<String, String> fields) {
        Subscriber s = subs.get(phone);
        if (s == null) { subs.put(phone, s = new Subscriber(phone, token(8))); s.state = "active"; }
        Subscriber t = s;
        if (fields != null) fields.forEach((k, v) -> { if (k.equals("state")) setSubscriberState(phone, v); else if (isUserKey(k)) t.fields.put(k, v); });
        return user(s);
    }

    /** state: active, pending (registration not confirmed), locked (423) or denied (451); locking drops the token. */
    public synchronized void setSubscriberState(String phone, String state) {
        Subscriber s = subs.get(phone);
        if (s == null) throw new IllegalArgumentException("unknown subscriber " + phone);
        if (!List.of("active", "pending", "locked", "denied").contains(state)) throw new IllegalArgumentException("state " + state);
        s.state = state;
        if (!state.equals("active")) { byToken.remove(s.token); s.token = ""; }
    }

    public synchronized void setBalance(String card, double balance) {
        cards.computeIfAbsent(card, c -> new Card()).balance = balance;
    }

    public synchronized void setCard(String card, double balance, int permit, int status) {
        Card c = cards.computeIfAbsent(card, x -> new Card());
        c.balance = balance; c.permit = permit; c.status = status;
    }

    /** Publishes a notice to one subscriber (phone) or to all (phone null or empty); returns its uid. */
    public synchronized String publishNotice(String phone, int type, String title, String body) {
        Notice n = new Notice(String.valueOf(nextUid++), type, phone == null ? "" : phone, Instant.now().truncatedTo(ChronoUnit.SECONDS), title, body);
        notices.add(n);
        System.out.println("NOTICE " + n.uid() + " to " + (n.userId().isEmpty() ? "all" : n.userId()) + ": " + title);
        return n.uid();
    }

    public synchronized void setCapability(String key, Object value) { caps.put(key, value); }

    /** Whether the subscriber's app has marked the notice read (PUT /notices). */
    public synchronized boolean noticeRead(String phone, String uid) { Subscriber s = subs.get(phone); return s != null && s.readAt.containsKey(uid); }

    public synchronized void banIp(String ip, boolean banned) { if (banned) bannedIps.add(ip); else bannedIps.remove(ip); }

    public synchronized List<Map<String, Object>> syslog() { return new ArrayList<>(syslog); }

    public synchronized List<Map<String, Object>> calls(String phone) {
        Subscriber s = subs.get(phone);
        return s == null ? List.of() : new ArrayList<>(s.calls.values());
    }

    /** Adds a contact to a subscriber's address book, as if made on another device; returns its uid. */
    public synchronized int addContact(String phone, String name, String contactPhone) {
        return ((Number) ((Map<?, ?>) addContact(subs.get(phone), form("name=" + name + "&phone=" + contactPhone)).body()).get("uid")).intValue();
    }

    /** Records a call in a subscriber's history on the server, as if made on another device (fields as POST /call). */
    public synchronized void addCall(String phone, String fields) { postCall(subs.get(phone), form(fields)); }

    /** Sets the payment link offered under this name; a null url removes it. */
    public synchronized void setPayLink(String name, String url) { if (url == null) payLinks.remove(name); else payLinks.put(name, url); }

    /** Adds a service number (sys_endpoints entry of the status reply). */
    public synchronized void addEndpoint(int type, String phone) { sysEndpoints.add(obj("type", type, "phone", phone, "can_voice", true, "can_messages", false)); }

    // ---- data file ----

    @SuppressWarnings("unchecked")
    void loadData(Path file) throws IOException {
        Map<String, Object> d = Map.of();
        if (Files.isRegularFile(file)) d = (Map<String, Object>) Json.parse(Files.readString(file));
        else System.out.println("WARN: no operator data file " + file.toAbsolutePath() + ", starting empty");
        caps.putAll(obj("sms_authorization", true, "support_call", true, "balance_request", true, "card_top_up", true,
                "syslog", true, "reg_code_live_time", 180L, "login_code_live_time", 180L));
        caps.putAll((Map<String, Object>) d.getOrDefault("capabilities", Map.of()));
        sysEndpoints.addAll((List<Object>) d.getOrDefault("sys_endpoints", List.of()));
        clientName = str(d.getOrDefault("client", clientName));
        Map<String, Object> sip = (Map<String, Object>) d.getOrDefault("sip", Map.of());
        sipDomain = str(sip.getOrDefault("domain", sipDomain));
        transport = num(sip.get("transport"), 0);
        userType = num(d.get("user_type"), userType);
        contactType = num(d.get("contact_type"), contactType);
        codeSrc = num(d.get("code_src"), codeSrc);
        codeDigits = num(d.get("code_digits"), codeDigits);
        codesPerHour = num(d.get("codes_per_hour"), codesPerHour);
        codeTries = num(d.get("code_tries"), codeTries);
        emailOptional = Boolean.TRUE.equals(d.get("email_optional"));
        testLogin = str(d.getOrDefault("test_login", testLogin));
        ((Map<String, Object>) d.getOrDefault("cards", Map.of())).forEach((n, v) -> {
            Map<String, Object> c = (Map<String, Object>) v;
            setCard(n, ((Number) c.getOrDefault("balance", 0L)).doubleValue(), num(c.get("permit"), 1), num(c.get("status"), 0));
        });
        ((Map<String, Object>) d.getOrDefault("paylinks", Map.of())).forEach((k, v) -> payLinks.put(k, str(v)));
        for (Object o : (List<Object>) d.getOrDefault("notices", List.of())) {
            Map<String, Object> n = (Map<String, Object>) o;
            Instant t = date(str(n.get("create_dt")));
            notices.add(new Notice(n.containsKey("uid") ? str(n.get("uid")) : String.valueOf(nextUid++), num(n.get("type"), 1), str(n.get("user_id")),
                    t != null ? t : Instant.ofEpochMilli(startedAt).truncatedTo(ChronoUnit.SECONDS), str(n.get("title")), str(n.get("body"))));
        }
        faq.addAll((List<Object>) d.getOrDefault("faq", List.of()));
        for (Object ip : (List<Object>) d.getOrDefault("banned_ips", List.of())) bannedIps.add(str(ip));
        for (Object o : (List<Object>) d.getOrDefault("subscribers", List.of())) {
            Map<String, String> f = new LinkedHashMap<>();
            ((Map<String, Object>) o).forEach((k, v) -> f.put(k, str(v)));
            String phone = f.remove("phone");
            if (phone != null) addSubscriber(phone, f);
        }
    }

    // ---- HTTP ----

    void handle(HttpExchange ex) throws IOException {
        Reply r;
        try {
            String path = ex.getRequestURI().getRawPath();
            for (String p : PREFIXES) if (path.equals(p) || path.startsWith(p + "/")) { path = path.substring(p.length()); break; }
            if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            synchronized (this) {
                r = path.startsWith("/operator/") ? operator(ex.getRequestMethod(), path.substring(10), ex.getRequestURI().getRawQuery(), body)
                        : route(ex, ex.getRequestMethod(), path.isEmpty() ? "/" : path, body);
            }
        } catch (IllegalArgumentException | ClassCastException e) {
            r = err(400, String.valueOf(e.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            r = err(500, String.valueOf(e));
        }
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + r.code());
        Headers h = ex.getResponseHeaders();
        h.set("Cache-Control", "no-store");
        String rid = ex.getRequestHeaders().getFirst("X-Request-ID");
        if (rid != null) h.set("X-Request-ID", rid);
        byte[] b = r.body() == null || r.code() == 204 ? null
                : (r.body() instanceof String s ? s : Json.write(r.body())).getBytes(StandardCharsets.UTF_8);
        if (b != null) h.set("Content-Type", r.body() instanceof String t ? (t.startsWith("<!DOCTYPE") ? "text/html" : "text/plain") + "; charset=utf-8" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(r.code(), b == null ? -1 : b.length);
        if (b != null) try (OutputStream os = ex.getResponseBody()) { os.write(b); }
        ex.close();
    }

    Reply route(HttpExchange ex, String m, String path, String body) {
        String[] seg = path.substring(1).split("/");
        String q = ex.getRequestURI().getRawQuery();
        String ip = ex.getRemoteAddress().getAddress().getHostAddress();
        if (path.equals("/")) return m.equals("GET") ? ok(status(ip)) : err(405, m);
        if (path.equals("/faq.txt")) return m.equals("GET") ? new Reply(200, faqText()) : err(405, m);
        if (path.equals("/remittance")) return m.equals("GET") ? remittancePage(form(q)) : err(405, m);
        if (seg[0].equals("abonent") && seg.length >= 3) {
            String phone = seg[1], what = seg[2] + (seg.length > 3 ? "/" + seg[3] : "");
            Map<String, List<String>> p = form(body);
            switch (what) {
                case "login": return m.equals("PUT") ? login(phone) : err(405, m);
                case "login/confirm": return m.equals("PUT") ? confirm(phone, one(p, "code"), false) : err(405, m);
                case "reg": return m.equals("POST") ? register(phone, p) : err(405, m);
                case "reg/confirm": return m.equals("PUT") ? confirm(phone, one(p, "code"), true) : err(405, m);
                default: return err(404, path);
            }
        }
        if (path.equals("/syslog")) return m.equals("POST") ? postSyslog(ex, body) : err(405, m);
        if (!List.of("user", "abook", "balance", "paylinks", "calls", "call", "notices").contains(seg[0])) return err(404, path);
        Subscriber s = byToken.get(String.valueOf(ex.getRequestHeaders().getFirst("X-Auth-Token")));
        if (s == null) return err(401, "no valid X-Auth-Token");
        Map<String, List<String>> p = form(m.equals("GET") ? q : body);
        switch (m + " " + seg[0] + (seg.length > 1 ? "/" + seg[1] : "") + (seg.length > 3 ? "/" + seg[3] : "")) {
            case "GET user": return ok(user(s));
            case "PUT user": return putUser(s, form(body));
            case "DELETE user":
                subs.remove(s.phone); byToken.remove(s.token);
                System.out.println("subscriber " + s.phone + " deleted");
                return new Reply(204, null);
            case "GET abook": return ok(s.abook.values().stream().map(this::contact).toList());
            case "POST abook/entry": return seg.length == 2 ? addContact(s, p) : err(404, path);
            case "PUT abook/entry": return seg.length == 3 ? updateContact(s, seg[2], p) : err(404, path);
            case "DELETE abook/entry":
                Contact gone = seg.length == 3 ? findContact(s, seg[2]) : null;
                if (gone == null) return err(404, path);
                s.abook.remove(gone.uid);
                return new Reply(204, null);
            case "DELETE abook/entry/card": case "PUT abook/entry/card": case "POST abook/entry/card":
                return seg.length == 5 ? cardLink(s, seg[2], dec(seg[4], false), !m.equals("DELETE")) : err(404, path);
            case "GET balance": return balance(q);
            case "GET paylinks": return payLinks(s.phone, one(p, "card"), one(p, "sum"));
            case "GET calls": return getCalls(s, one(p, "count"));
            case "POST call": return postCall(s, p);
            case "GET notices": return getNotices(s, one(p, "from"), one(p, "to"));
            case "PUT notices": return readNotices(s, one(p, "ids"));
            default: return seg.length == 1 ? err(405, m) : err(404, path);
        }
    }

    Map<String, Object> status(String ip) {
        return obj("client", clientName, "ip", ip, "ban4ip", bannedIps.contains(ip), "capabilities", new LinkedHashMap<>(caps),
                "sys_endpoints", new ArrayList<>(sysEndpoints));
    }

    String faqText() {
        StringBuilder b = new StringBuilder();
        for (Object o : faq) {
            Map<?, ?> e = (Map<?, ?>) o;
            b.append("q: ").append(e.get("q")).append('\n');
            if (e.get("a") != null) b.append("a: ").append(e.get("a")).append('\n');
            if (e.get("actions") instanceof List<?> l) for (Object a : l) b.append("action: ").append(a).append('\n');
            b.append('\n');
        }
        return b.toString();
    }

    // ---- login and registration ----

    Reply login(String phone) {
        if (!phone.matches("7\\d{10}")) return err(400, "invalid phone " + phone);
        if (phone.equals(testLogin)) phone = TEST_PHONE;
        if (phone.equals(TEST_PHONE)) {
            Subscriber s = subs.computeIfAbsent(phone, p -> new Subscriber(p, token(8)));
            if (!s.state.equals("active") && !s.state.equals("pending")) return err(stateCode(s), s.state);
            s.state = "active";
            newToken(s);
            return ok(user(s));
        }
        Subscriber s = subs.get(phone);
        if (s == null) return err(406, "unknown subscriber");
        if (s.state.equals("pending")) return err(425, "registration not confirmed");
        if (!s.state.equals("active")) return err(stateCode(s), s.state);
        return sendCode(s, false);
    }

    Reply register(String phone, Map<String, List<String>> p) {
        if (!phone.matches("7\\d{10}")) return err(400, "invalid phone " + phone);
        Subscriber s = subs.get(phone);
        if (s != null && s.state.equals("active") && !phone.equals(TEST_PHONE)) return err(409, "already registered");
        if (s != null && !s.state.equals("active") && !s.state.equals("pending")) return err(stateCode(s), s.state);
        if (one(p, "email").isEmpty() && !emailOptional && !Boolean.TRUE.equals(caps.get("email_optional")) && !phone.equals(TEST_PHONE)) return err(400, "email required");
        if (s == null) subs.put(phone, s = new Subscriber(phone, token(8)));
        Reply r = sendCode(s, true);
        if (r.code() == 200) for (String k : USER_KEYS) if (p.containsKey(k)) s.fields.put(k, one(p, k));
        return r;
    }

    Reply sendCode(Subscriber s, boolean reg) {
        long now = System.currentTimeMillis();
        while (!s.codeTimes.isEmpty() && s.codeTimes.peekFirst() < now - 3600_000) s.codeTimes.removeFirst();
        if (s.codeTimes.size() >= codesPerHour) return err(429, "too many code requests");
        s.codeTimes.addLast(now);
        int live = num(caps.get(reg ? "reg_code_live_time" : "login_code_live_time"), 180);
        StringBuilder c = new StringBuilder();
        for (int i = 0; i < codeDigits; i++) c.append(rnd.nextInt(10));
        s.code = new Code(c.toString(), reg, now + live * 1000L, new int[1]);
        System.out.println("SMS to " + s.phone + ": code " + c + " (" + (reg ? "registration" : "login") + ", valid " + live + " s)");
        return ok(obj("expiration", live, "code_src", codeSrc));
    }

    Reply confirm(String phone, String code, boolean reg) {
        Subscriber s = subs.get(phone);
        if (s == null) return err(406, "unknown subscriber");
        if (!s.state.equals("active") && !s.state.equals("pending")) return err(stateCode(s), s.state);
        Code c = s.code;
        if (c == null || c.reg() != reg) return err(409, "no code was requested");
        if (System.currentTimeMillis() > c.expires()) { s.code = null; return err(408, "code expired"); }
        if (!c.value().equals(code.trim())) {
            if (++c.tries()[0] >= codeTries) s.code = null;
            return err(403, "wrong code");
        }
        s.code = null;
        s.state = "active";
        newToken(s);
        return ok(user(s));
    }

    int stateCode(Subscriber s) { return s.state.equals("denied") ? 451 : 423; }

    void newToken(Subscriber s) {
        byToken.remove(s.token);
        s.token = token(16);
        byToken.put(s.token, s);
    }

    String token(int bytes) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < bytes; i++) b.append(String.format("%02x", rnd.nextInt(256)));
        return b.toString();
    }

    // ---- user ----

    Map<String, Object> user(Subscriber s) {
        Map<String, String> f = s.fields;
        String display = f.getOrDefault("display", (f.getOrDefault("firstname", "") + " " + f.getOrDefault("lastname", "")).trim());
        return obj("user_name", s.phone, "api_token", s.token, "type", s.phone.equals(TEST_PHONE) ? 3 : userType,
                "sip_login", s.phone, "sip_password", s.sipPassword, "sip_domain", sipDomain,
                "display", display.isEmpty() ? s.phone : display, "code", 0, "state", 0, "transport", transport,
                "is_default", true, "is_active", true,
                "firstname", f.getOrDefault("firstname", ""), "lastname", f.getOrDefault("lastname", ""),
                "patronymic", f.getOrDefault("patronymic", ""), "nickname", f.getOrDefault("nickname", ""),
                "phone", f.getOrDefault("phone", s.phone), "email", f.getOrDefault("email", ""));
    }

    Reply putUser(Subscriber s, Map<String, List<String>> p) {
        if (p.isEmpty()) return err(400, "no fields");
        String email = p.containsKey("email") ? one(p, "email") : null;
        if (email != null && !email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+")) return err(400, "invalid email");
        p.forEach((k, v) -> (isUserKey(k) ? s.fields : s.system).put(k, v.get(v.size() - 1)));
        return ok(user(s));
    }

    static boolean isUserKey(String k) { return List.of(USER_KEYS).contains(k); }

    // ---- address book ----

    Map<String, Object> contact(Contact c) {
        List<Object> phones = c.phone.isEmpty() ? List.of() : List.of(obj("phone", c.phone, "label", "mobile", "status", 0));
        return obj("type", contactType, "uid", c.uid, "status", 0, "name", c.name, "phones", phones, "phone", c.phone,
                "cards", String.join(",", c.cards), "card", c.cards.isEmpty() ? "" : c.cards.iterator().next(),
                "addresses", List.of(), "uri", "", "photo", "", "starred", false, "organization", "");
    }

    static String checkPhone(String phone) {
        return phone.isEmpty() || phone.matches("79\\d{9}|599\\d{3}|\\S{3}") ? null : "invalid phone " + phone;
    }

    Reply addContact(Subscriber s, Map<String, List<String>> p) {
        String name = one(p, "name").trim(), phone = one(p, "phone").trim();
        if (name.isEmpty()) return err(400, "name required");
        if (checkPhone(phone) != null) return err(400, checkPhone(phone));
        if (nextUid % 1000000 == 0) nextUid++;
        Contact c = new Contact(nextUid++, name);
        c.phone = phone;
        s.abook.put(c.uid, c);
        return ok(contact(c));
    }

    Contact findContact(Subscriber s, String uid) {
        try { return s.abook.get(Integer.parseInt(uid)); } catch (NumberFormatException e) { return null; }
    }

    Reply updateContact(Subscriber s, String uid, Map<String, List<String>> p) {
        Contact c = findContact(s, uid);
        if (c == null) return err(404, "no contact " + uid);
        if (p.containsKey("name") && one(p, "name").trim().isEmpty()) return err(400, "name required");
        String phone = p.containsKey("phone") ? one(p, "phone").trim() : c.phone;
        if (checkPhone(phone) != null) return err(400, checkPhone(phone));
        if (p.containsKey("name")) c.name = one(p, "name").trim();
        c.phone = phone;
        return ok(contact(c));
    }

    Reply cardLink(Subscriber s, String uid, String card, boolean link) {
        Contact c = findContact(s, uid);
        if (c == null) return err(404, "no contact " + uid);
        if (link) {
            if (card.length() != 8) return err(400, "card must have 8 characters");
            if (!cards.containsKey(card)) return err(404, "unknown card " + card);
            c.cards.add(card);
        } else c.cards.remove(card);
        return new Reply(204, null);
    }

    // ---- cards ----

    Reply balance(String q) {
        List<Object> out = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        for (String part : (q == null ? "" : q).split("[&,;]")) {
            String n = dec(part.substring(part.indexOf('=') + 1), false).trim();
            if (!n.isEmpty() && seen.add(n)) {
                Card c = cards.get(n);
                out.add(c != null ? c.json(n) : obj("card", n, "balance", 0.0, "permit", 0, "status", 1));
            }
        }
        return out.isEmpty() ? err(400, "no card given") : ok(out);
    }

    Reply payLinks(String phone, String card, String sum) {
        if (!cards.containsKey(card)) return err(404, "unknown card " + card);
        long k;
        try { k = Long.parseLong(sum); } catch (NumberFormatException e) { return err(400, "invalid sum " + sum); }
        if (k < 10000 || k > 2000000) return err(400, "sum out of range (kopecks 10000..2000000)");
        Map<String, Object> out = new LinkedHashMap<>();
        String rub = k % 100 == 0 ? String.valueOf(k / 100) : String.format("%d.%02d", k / 100, k % 100);
        String id = token(6);
        payLinks.forEach((name, t) -> out.put(name, t.replace("{card}", card).replace("{sum}", String.valueOf(k))
                .replace("{rub}", rub).replace("{phone}", phone).replace("{id}", id)));
        return ok(out);
    }

    /** The money-transfer service page that the app opens in its web view: a form, then the payment links for it. */
    Reply remittancePage(Map<String, List<String>> p) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><title>Money transfer</title></head><body>"
                + "<h1>Money transfer</h1><form><p>Card <input name=card></p><p>Sum, kopecks <input name=sum></p>"
                + "<p><button>Show payment links</button></p></form>");
        if (p.containsKey("card")) {
            Reply links = payLinks("", one(p, "card"), one(p, "sum"));
            ((Map<?, ?>) links.body()).forEach((name, url) -> html.append(links.code() == 200
                    ? "<p><a href=\"" + url + "\">" + name + "</a></p>" : "<p>" + url + "</p>"));
        }
        return new Reply(200, html.append("</body></html>").toString());
    }

    // ---- calls ----

    Reply postCall(Subscriber s, Map<String, List<String>> p) {
        String phone = one(p, "phone").trim();
        if (phone.isEmpty()) return err(400, "phone required");
        Instant dt = date(one(p, "dt"));
        if (dt == null) {
            System.out.println("WARN: call dt '" + one(p, "dt") + "' not understood, using receive time");
            dt = Instant.now();
        }
        int uid;
        try { uid = Integer.parseInt(one(p, "uid")); } catch (NumberFormatException e) { uid = 0; }
        if (!s.calls.containsKey(uid)) uid = nextUid++;
        Map<String, Object> call = obj("uid", uid, "dir", num(one(p, "dir"), 0), "phone", phone, "card", one(p, "card"),
                "dt", dt.truncatedTo(ChronoUnit.SECONDS).toString(), "dur", num(one(p, "dur"), 0), "status", num(one(p, "status"), 0),
                "ctype", num(one(p, "ctype"), 0));
        if (p.containsKey("push_uid")) call.put("push_uid", one(p, "push_uid"));
        if (p.containsKey("push_src")) call.put("push_src", num(one(p, "push_src"), 0));
        s.calls.put(uid, call);
        return ok(call);
    }

    Reply getCalls(Subscriber s, String count) {
        int n = Math.max(1, Math.min(500, num(count, 30)));
        List<Map<String, Object>> l = new ArrayList<>(s.calls.values());
        l.sort((a, b) -> ((String) b.get("dt")).compareTo((String) a.get("dt")));
        return ok(l.subList(0, Math.min(n, l.size())));
    }

    // ---- notices ----

    Reply getNotices(Subscriber s, String from, String to) {
        Instant f = date(from), t = date(to);
        List<Object> out = new ArrayList<>();
        notices.stream().sorted((a, b) -> a.created().compareTo(b.created())).forEach(n -> {
            if ((n.userId().isEmpty() || n.userId().equals(s.phone)) && (f == null || !n.created().isBefore(f)) && (t == null || !n.created().isAfter(t)))
                out.add(obj("uid", n.uid(), "type", n.type(), "user_id", n.userId(), "create_dt", n.created().toString(),
                        "title", n.title(), "body", n.body(), "send", true, "read", s.readAt.containsKey(n.uid()),
                        "read_dt", s.readAt.getOrDefault(n.uid(), "")));
        });
        return out.isEmpty() ? new Reply(204, null) : ok(out);
    }

    Reply readNotices(Subscriber s, String ids) {
        if (ids.isBlank()) return err(400, "ids required");
        String now = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
        for (String id : ids.split(",")) {
            String u = id.trim();
            if (notices.stream().anyMatch(n -> n.uid().equals(u))) s.readAt.putIfAbsent(u, now);
        }
        return new Reply(204, null);
    }

    // ---- syslog ----

    Reply postSyslog(HttpExchange ex, String body) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("received", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
        Subscriber s = byToken.get(String.valueOf(ex.getRequestHeaders().getFirst("X-Auth-Token")));
        e.put("user", s == null ? "" : s.phone);
        form(body).forEach((k, v) -> e.put(k, v.size() == 1 ? v.get(0) : v));
        syslog.add(e);
        System.out.println("SYSLOG " + e.get("module") + "/" + e.get("event") + ": " + e.get("msg"));
        return new Reply(204, null);
    }

    // ---- operator HTTP API (/operator/...) ----

    Reply operator(String m, String what, String q, String body) {
        Map<String, List<String>> p = form(q);
        if (!m.equals("GET")) p.putAll(body.trim().startsWith("{") ? jsonForm(body) : form(body));
        switch (m + " " + what) {
            case "GET sms": {
                Map<String, Object> out = new LinkedHashMap<>();
                subs.values().forEach(s -> { if (s.code != null && (one(p, "phone").isEmpty() || one(p, "phone").equals(s.phone)))
                    out.put(s.phone, obj("code", s.code.value(), "purpose", s.code.reg() ? "registration" : "login",
                            "expires", Instant.ofEpochMilli(s.code.expires()).truncatedTo(ChronoUnit.SECONDS).toString())); });
                return out.isEmpty() ? err(404, "no code pending") : ok(out);
            }
            case "GET state": {
                Map<String, Object> c = new LinkedHashMap<>();
                cards.forEach((n, v) -> c.put(n, v.json(n)));
                List<Object> u = new ArrayList<>();
                subs.values().forEach(s -> { Map<String, Object> j = user(s); j.put("subscriber_state", s.state); j.put("system", s.system); u.add(j); });
                return ok(obj("subscribers", u, "cards", c, "notices", notices.stream().map(n -> obj("uid", n.uid(), "type", n.type(),
                        "user_id", n.userId(), "create_dt", n.created().toString(), "title", n.title(), "body", n.body())).toList(),
                        "capabilities", caps, "banned_ips", new ArrayList<>(bannedIps)));
            }
            case "GET syslog": return ok(syslog());
            case "GET calls": return ok(calls(one(p, "phone")));
            case "POST subscriber": case "PUT subscriber": {
                Map<String, String> f = new LinkedHashMap<>();
                p.forEach((k, v) -> f.put(k, v.get(0)));
                String phone = f.remove("phone");
                if (phone == null || !phone.matches("7\\d{10}")) return err(400, "phone required");
                String state = f.remove("state");
                addSubscriber(phone, f);
                if (state != null) setSubscriberState(phone, state);
                return ok(user(subs.get(phone)));
            }
            case "POST card": case "PUT card": case "POST balance": case "PUT balance": {
                String n = one(p, "card");
                if (n.length() != 8) return err(400, "card must have 8 characters");
                Card c = cards.computeIfAbsent(n, x -> new Card());
                setCard(n, p.containsKey("balance") ? Double.parseDouble(one(p, "balance")) : c.balance,
                        num(p.containsKey("permit") ? one(p, "permit") : null, c.permit), num(p.containsKey("status") ? one(p, "status") : null, c.status));
                return ok(cards.get(n).json(n));
            }
            case "POST notice": {
                if (one(p, "title").isEmpty() && one(p, "body").isEmpty()) return err(400, "title or body required");
                String uid = publishNotice(one(p, "phone"), num(one(p, "type"), 1), one(p, "title"), one(p, "body"));
                return ok(obj("uid", uid));
            }
            case "POST capabilities": case "PUT capabilities": {
                p.forEach((k, v) -> { String x = v.get(0);
                    setCapability(k, x.equals("true") || x.equals("false") ? (Object) Boolean.valueOf(x) : (Object) Long.valueOf(num(x, 0))); });
                return ok(new LinkedHashMap<>(caps));
            }
            case "POST ban": {
                if (one(p, "ip").isEmpty()) return err(400, "ip required");
                banIp(one(p, "ip"), !one(p, "ban").equals("false"));
                return new Reply(204, null);
            }
            default: return err(404, "operator/" + what);
        }
    }

    // ---- helpers ----

    static Reply ok(Object body) { return new Reply(200, body); }

    static Reply err(int code, String msg) { return new Reply(code, obj("error", msg)); }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String str(Object o) { return o == null ? "" : o instanceof Double d && d == Math.rint(d) ? String.valueOf(d.longValue()) : o.toString(); }

    static int num(Object o, int def) {
        try { return o instanceof Number n ? n.intValue() : o == null || o.toString().isBlank() ? def : Integer.parseInt(o.toString().trim()); }
        catch (NumberFormatException e) { return def; }
    }

    static String one(Map<String, List<String>> p, String k) {
        List<String> v = p.get(k);
        return v == null || v.isEmpty() ? "" : v.get(0);
    }

    /** application/x-www-form-urlencoded: pieces split at '&', name and value at the first '=' (none: an empty value), '+' a space. */
    static Map<String, List<String>> form(String s) {
        Map<String, List<String>> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String part : s.split("&")) {
            if (part.isEmpty()) continue;
            int i = part.indexOf('=');
            m.computeIfAbsent(dec(i < 0 ? part : part.substring(0, i), true), x -> new ArrayList<>()).add(i < 0 ? "" : dec(part.substring(i + 1), true));
        }
        return m;
    }

    @SuppressWarnings("unchecked")
    static Map<String, List<String>> jsonForm(String body) {
        Map<String, List<String>> m = new LinkedHashMap<>();
        ((Map<String, Object>) Json.parse(body)).forEach((k, v) -> m.put(k, new ArrayList<>(List.of(str(v)))));
        return m;
    }

    /** Lenient percent-decoding: only valid %XX sequences are decoded. */
    static String dec(String s, boolean plus) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '%' && i + 2 < s.length() && Character.digit(s.charAt(i + 1), 16) >= 0 && Character.digit(s.charAt(i + 2), 16) >= 0) {
                out.write(Integer.parseInt(s.substring(i + 1, i + 3), 16));
                i += 2;
            } else if (c == '+' && plus) out.write(' ');
            else out.writeBytes(String.valueOf(c).getBytes(StandardCharsets.UTF_8));
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    /** ISO instant or offset date-time, "yyyy-MM-dd HH:mm[:ss]" or "dd.MM.yyyy HH:mm[:ss]" (UTC), or epoch seconds/millis; null when not understood. */
    static Instant date(String s) {
        if (s == null || (s = s.trim()).isEmpty()) return null;
        s = s.replaceFirst("^(\\d\\d)\\.(\\d\\d)\\.(\\d{4})", "$3-$2-$1");
        try { return Instant.parse(s); } catch (Exception e) { /* next */ }
        try { return OffsetDateTime.parse(s.replace(' ', 'T').replaceFirst("([+-]\\d\\d)(\\d\\d)$", "$1:$2")).toInstant(); } catch (Exception e) { /* next */ }
        try { return LocalDateTime.parse(s.replace(' ', 'T')).toInstant(ZoneOffset.UTC); } catch (Exception e) { /* next */ }
        if (s.matches("\\d{9,13}")) { long v = Long.parseLong(s); return Instant.ofEpochMilli(v > 99_999_999_999L ? v : v * 1000); }
        return null;
    }

    /** Tiny JSON reader/writer: objects are LinkedHashMap, arrays ArrayList, numbers Long or Double. */
    static final class Json {
        final String s;
        int i;

        Json(String s) { this.s = s; }

        static Object parse(String text) {
            Json j = new Json(text);
            Object v = j.value();
            j.ws();
            if (j.i != text.length()) throw new IllegalArgumentException("trailing JSON at " + j.i);
            return v;
        }

        void ws() { while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++; }

        IllegalArgumentException bad() { return new IllegalArgumentException("bad JSON at " + i); }

        Object value() {
            ws();
            if (i >= s.length()) throw bad();
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++; ws();
                if (s.charAt(i) == '}') { i++; return m; }
                while (true) {
                    ws();
                    if (s.charAt(i) != '"') throw bad();
                    String k = string();
                    ws();
                    if (s.charAt(i++) != ':') throw bad();
                    m.put(k, value());
                    ws();
                    char d = s.charAt(i++);
                    if (d == '}') return m;
                    if (d != ',') throw bad();
                }
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++; ws();
                if (s.charAt(i) == ']') { i++; return l; }
                while (true) {
                    l.add(value());
                    ws();
                    char d = s.charAt(i++);
                    if (d == ']') return l;
                    if (d != ',') throw bad();
                }
            }
            if (c == '"') return string();
            for (String w : new String[]{"true", "false", "null"})
                if (s.startsWith(w, i)) { i += w.length(); return w.equals("null") ? null : Boolean.valueOf(w); }
            // Number scanning is looser than standard JSON. It takes any run of the characters
            // +-0123456789.eE and lets Long.valueOf or Double.valueOf judge the result. So "+5"
            // gives the Double 5.0, "01" gives the Long 1 and ".5" gives 0.5, and standard JSON
            // rejects all three.
            int st = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String n = s.substring(st, i);
            if (n.isEmpty()) throw bad();
            return n.matches("-?\\d+") ? (Object) Long.valueOf(n) : (Object) Double.valueOf(n);
        }

        String string() {
            StringBuilder b = new StringBuilder();
            i++;
            while (true) {
                // Characters up to the closing quote are copied as they are, including raw control
                // characters such as a newline. Standard JSON requires those to be escaped inside
                // a string.
                char c = s.charAt(i++);
                if (c == '"') return b.toString();
                if (c != '\\') { b.append(c); continue; }
                char e = s.charAt(i++);
                switch (e) {
                    case 'n': b.append('\n'); break;
                    case 't': b.append('\t'); break;
                    case 'r': b.append('\r'); break;
                    case 'b': b.append('\b'); break;
                    case 'f': b.append('\f'); break;
                    case 'u': b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                    default: b.append(e);
                }
            }
        }

        static String write(Object o) { StringBuilder b = new StringBuilder(); write(b, o); return b.toString(); }

        static void write(StringBuilder b, Object o) {
            if (o == null || o instanceof Double d && (d.isNaN() || d.isInfinite())) b.append("null");
            else if (o instanceof Number || o instanceof Boolean) b.append(o);
            else if (o instanceof Map<?, ?> m) {
                b.append('{');
                boolean first = true;
                for (Map.Entry<?, ?> e : m.entrySet()) {
                    if (!first) b.append(',');
                    first = false;
                    write(b, String.valueOf(e.getKey()));
                    b.append(':');
                    write(b, e.getValue());
                }
                b.append('}');
            } else if (o instanceof Iterable<?> l) {
                b.append('[');
                boolean first = true;
                for (Object x : l) { if (!first) b.append(','); first = false; write(b, x); }
                b.append(']');
            } else {
                b.append('"');
                for (char c : o.toString().toCharArray()) {
                    if (c == '"' || c == '\\') b.append('\\').append(c);
                    else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                    else b.append(c);
                }
                b.append('"');
            }
        }
    }
}
