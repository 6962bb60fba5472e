// Stand-in for the app's backend (ApiService) and its payment gateways (LinkAja QR, LinkAja WCO, QRIS): a loopback server keeping its state in memory.
package com.lorratia.sim.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Start with {@code new SimStubServer().start(port)} (or {@code main}), stop with {@link #stop()}.
 * Settings are the system properties sim.* described in stubs/server/README.md.
 */
public final class SimStubServer {

    /** Main-API paths whose request bodies arrive encrypted (EncryptionInterceptor's list). */
    private static final Set<String> ENCRYPTED_REQUESTS = Set.of("hasilFinal", "cekAndroid", "jawaban", "cekOTP",
            "registrasiUser2", "formPayment", "profilUser", "cekEmail", "rating", "pengajuansim", "updateToken",
            "permohonan", "cariNIKV2", "verifKesehatan", "Qrpemohon", "authmobileuser", "cekQRpemohonV2", "handled",
            "Payment", "generateOTP", "dataverifikasi", "paymentPublic", "cancelPengajuan", "generateToken",
            "editLokasi", "nothandled");
    /** Main-API paths whose responses go back encrypted (DecryptionInterceptor's list). */
    private static final Set<String> ENCRYPTED_RESPONSES = Set.of("jawaban", "formPayment", "profilUser",
            "cariNIKV2", "Qrpemohon", "authmobileuser", "cekQRpemohonV2", "generateToken");
    private static final Map<String, String> TYPES = Map.of("1", "SIM Baru", "2", "Perpanjangan SIM", "3", "Kehilangan SIM");
    private static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final SecureRandom RANDOM = new SecureRandom();

    private final String basicKey = prop("sim.basicKey", "bG9jYWwtYXBwOmxvY2FsLXNlY3JldA==");
    private final StubCrypto crypto = new StubCrypto(prop("sim.cypher", "AES/CBC/PKCS5Padding"),
            prop("sim.algorithm", "AES"), prop("sim.secretKey", "local-dev-key-0123456789abcdefgh"));
    private final Path dataDir = Paths.get(prop("sim.stub.data", "stubs/server/data"));
    private final Object lock = new Object();

    private HttpServer http;
    private ExecutorService executor;
    private int port;
    /** Path prefix (from the sim.base* settings) to host kind: api, qr, wco, qris. */
    private final Map<String, String> hosts = new LinkedHashMap<>();

    private JsonArray provinsi, kabkota, kecamatan, pekerjaan, jenisSim;
    private JsonObject soal, settings;
    /** Question id to [id_kategori, right answer id]. */
    private final Map<String, String[]> keys = new HashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Req> reqs = new LinkedHashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, String> lastOtp = new HashMap<>();
    private final Map<String, Map<String, String>> lastForms = new HashMap<>();
    private final Set<String> blocked = new HashSet<>();
    private final Set<String> forceLogout = new HashSet<>();
    private final List<JsonObject> ratings = new ArrayList<>();
    private int nextUser = 1001, nextReq = 5001, nextOrder = 1;

    static final class User {
        String id, email, uid, nama, pic, fcm, mobileType, phone, pendingPhone, otp, idLokasi;
        long otpExpiry;
        boolean doctor, registered, phoneVerified, rated;
        JsonObject profile = new JsonObject();
    }

    static final class Req {
        String id, no, idPemohon, qr, tglPeriksa, idLokasi, logInsert, logVerif, idDokter, isMs, isMsth, keterangan;
        String jns = "0", ket = "Tunai", expiredPaid, lampiranMsth, fotoBayar;
        JsonArray sims = new JsonArray();
        JsonObject health, price, exam, test = new JsonObject();
        Integer nilaiLihat, totalLihat, nilaiDengar, totalDengar;
        boolean paid, cancelled, finalDone;
    }

    static final class Order {
        String id, kind, no, refNum, merchantTrx, token, amount, created, content, paidAt;
        boolean paid;
    }

    private record Resp(int code, String type, byte[] body, boolean ranged) {
    }

    // ---------------------------------------------------------------- life cycle

    public static void main(String[] args) throws Exception {
        SimStubServer server = new SimStubServer().start(Integer.parseInt(prop("sim.port", "8765")));
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("SimStubServer on http://127.0.0.1:" + server.port + "/ data " + server.dataDir.toAbsolutePath());
    }

    public SimStubServer start(int port) throws IOException {
        synchronized (lock) {
            if (http != null) return this;
            load();
            hosts.clear();
            Map<String, String> byPath = new HashMap<>();
            byPath.put(basePath("sim.baseUrl", "http://127.0.0.1:8765/api/"), "api");
            byPath.put(basePath("sim.baseQr", "http://127.0.0.1:8765/linkaja-qr/"), "qr");
            byPath.put(basePath("sim.baseWco", "http://127.0.0.1:8765/linkaja-wco/"), "wco");
            byPath.put(basePath("sim.baseQris", "http://127.0.0.1:8765/qris/"), "qris");
            byPath.entrySet().stream().sorted(Comparator.comparingInt(e -> -e.getKey().length()))
                    .forEach(e -> hosts.put(e.getKey(), e.getValue()));
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            http.createContext("/", this::handle);
            executor = Executors.newFixedThreadPool(4);
            http.setExecutor(executor);
            http.start();
            this.port = http.getAddress().getPort();
            return this;
        }
    }

    public void stop() {
        synchronized (lock) {
            if (http == null) return;
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    public int getPort() {
        return port;
    }

    // ---------------------------------------------------------------- hooks for tests

    /** Marks paid the orders (order id, reference number or request number) and their request. */
    public boolean markPaid(String noPengajuanOrOrderId) {
        synchronized (lock) {
            boolean found = false;
            for (Order o : orders.values()) {
                if (noPengajuanOrOrderId.equals(o.id) || noPengajuanOrOrderId.equals(o.refNum)
                        || noPengajuanOrOrderId.equals(o.no) || noPengajuanOrOrderId.equals(o.merchantTrx)) {
                    o.paid = true;
                    o.paidAt = now();
                    Req r = reqByNo(o.no);
                    if (r != null) r.paid = true;
                    found = true;
                }
            }
            Req r = reqByNo(noPengajuanOrOrderId);
            if (r == null) r = reqs.get(noPengajuanOrOrderId);
            if (r != null) r.paid = true;
            return found || r != null;
        }
    }

    /** The last OTP generated for a phone number, as also written to stdout. */
    public String lastOtp(String phone) {
        synchronized (lock) {
            return lastOtp.get(phone);
        }
    }

    /** The fields of the last request to an API path (e.g. updateToken), as the server read them. */
    public Map<String, String> lastForm(String name) {
        synchronized (lock) {
            return lastForms.get(name);
        }
    }

    /** Makes cekEmail report a forced logout for this email until it signs in again. */
    public void forceLogout(String email) {
        synchronized (lock) {
            forceLogout.add(email.toLowerCase());
        }
    }

    public void setBlocked(String email, boolean isBlocked) {
        synchronized (lock) {
            if (isBlocked) blocked.add(email.toLowerCase());
            else blocked.remove(email.toLowerCase());
        }
    }

    /** Sets a value of settings.json (e.g. last_code) for the rest of the run. */
    public void setSetting(String name, String value) {
        synchronized (lock) {
            settings.addProperty(name, value);
        }
    }

    // ---------------------------------------------------------------- data

    private void load() throws IOException {
        provinsi = read("provinsi.json").getAsJsonArray();
        kabkota = read("kabkota.json").getAsJsonArray();
        kecamatan = read("kecamatan.json").getAsJsonArray();
        pekerjaan = read("pekerjaan.json").getAsJsonArray();
        jenisSim = read("jenis_sim.json").getAsJsonArray();
        soal = read("soal.json").getAsJsonObject();
        settings = read("settings.json").getAsJsonObject();
        settings.getAsJsonArray("blocked_emails").forEach(e -> blocked.add(e.getAsString().toLowerCase()));
        settings.getAsJsonArray("force_logout_emails").forEach(e -> forceLogout.add(e.getAsString().toLowerCase()));
        for (JsonElement e : read("dokter.json").getAsJsonArray()) {
            JsonObject d = e.getAsJsonObject();
            User u = new User();
            u.id = s(d, "id");
            u.email = s(d, "email").toLowerCase();
            u.nama = s(d, "nama");
            u.phone = s(d, "phone");
            u.pic = s(d, "pic");
            u.idLokasi = s(d, "id_lokasi");
            u.doctor = true;
            u.registered = true;
            u.phoneVerified = d.has("phone_verified") && d.get("phone_verified").getAsBoolean();
            users.put(u.id, u);
        }
        for (String cat : List.of("penglihatan", "pendengaran")) {
            for (JsonElement e : soal.getAsJsonArray(cat)) {
                JsonObject q = e.getAsJsonObject();
                keys.put(s(q, "id"), new String[]{cat.equals("penglihatan") ? "1" : "2", s(q, "benar")});
                if (q.has("gambar")) {
                    JsonObject g = q.getAsJsonObject("gambar");
                    files.put(s(g, "file"), StubMedia.plate(s(g, "angka")));
                }
                if (q.has("suara")) {
                    JsonObject a = q.getAsJsonObject("suara");
                    files.put(s(a, "file"), StubMedia.beeps(a.get("bunyi").getAsInt()));
                }
            }
        }
    }

    private JsonElement read(String name) throws IOException {
        return JsonParser.parseString(Files.readString(dataDir.resolve(name), StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        Resp r;
        try {
            String path = ex.getRequestURI().getPath();
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String host = ex.getRequestHeaders().getFirst("Host");
            String origin = "http://" + (host != null ? host : "127.0.0.1:" + port);
            r = path.matches("/(media|files|pdf|page)/.*") ? staticFile(path) : null;
            if (r == null) {
                for (Map.Entry<String, String> h : hosts.entrySet()) {
                    if (!path.startsWith(h.getKey())) continue;
                    String name = path.substring(h.getKey().length());
                    r = h.getValue().equals("api") ? mainApi(ex, name, body, origin) : gateway(ex, h.getValue(), name, body, origin);
                    break;
                }
            }
            if (r == null) r = json(404, fail("Not Found"));
        } catch (Exception e) {
            e.printStackTrace();
            r = json(500, fail("Internal Server Error"));
        }
        send(ex, r);
    }

    private Resp mainApi(HttpExchange ex, String name, String body, String origin) throws Exception {
        if (name.equals("ApiPublic/privasi")) return page("Kebijakan Privasi",
                "Data diri, foto dan hasil pemeriksaan dipakai hanya untuk layanan tes kesehatan SIM.");
        Map<String, String> p = params(ex, ENCRYPTED_REQUESTS.contains(name) ? crypto.decryptOrPlain(body) : body);
        if (name.equals("generateToken")) return generateToken(ex, p);
        if (!authorized(ex)) return json(401, fail("Unauthorized"));
        JsonObject out;
        synchronized (lock) {
            lastForms.put(name, p);
            out = switch (name) {
                case "authmobileuser" -> login(p, origin);
                case "generateOTP" -> generateOtp(p);
                case "cekOTP" -> checkOtp(p);
                case "registrasiUser2" -> register(p);
                case "profilUser" -> profile(p);
                case "getProvinsi" -> list(provinsi, null, null, "kodeprov", "nama");
                case "getKota" -> list(kabkota, "kodeprov", p.get("provinsi_id"), "kdkabkota", "kodeprov", "nama");
                case "getkabkota" -> list(kabkota, null, null, "kdkabkota", "kodeprov", "nama");
                case "getKec" -> list(kecamatan, "kdkabkota", p.get("kota_id"), "kdkec", "kdkabkota", "nama");
                case "getPekerjaan" -> list(pekerjaan, null, null, "id", "nama_pekerjaan");
                case "hargaKota" -> prices();
                case "Alljenissim" -> licences();
                case "soalpenglihatan" -> questions("penglihatan", origin);
                case "soalpendengaran" -> questions("pendengaran", origin);
                case "pengajuansim" -> submit(p);
                case "jawaban" -> answers(p);
                case "paymentPublic" -> book(p);
                case "editLokasi" -> editLocation(p);
                case "cancelPengajuan" -> cancel(p);
                case "Qrpemohon" -> applicantQr(p);
                case "permohonan" -> applicantList(p, false, origin);
                case "dataverifikasi" -> applicantList(p, true, origin);
                case "cekQRpemohonV2" -> scan(p, origin);
                case "cariNIKV2" -> searchNik(p, origin);
                case "verifKesehatan" -> verify(p);
                case "hasilFinal" -> finalResult(p);
                case "formPayment" -> paymentForm(p);
                case "Payment" -> payAtDoctor(p);
                case "handled" -> doctorList(p, true, origin);
                case "nothandled" -> doctorList(p, false, origin);
                case "rating" -> rating(p);
                case "updateToken" -> updateFcm(p);
                case "cekAndroid" -> checkApp(p, origin);
                case "cekEmail" -> checkEmail(p);
                default -> null;
            };
        }
        if (out == null) return json(404, fail("Not Found"));
        return ENCRYPTED_RESPONSES.contains(name) ? encrypted(out) : json(200, out);
    }

    private Resp gateway(HttpExchange ex, String kind, String name, String body, String origin) throws Exception {
        if (kind.equals("wco") && name.equals("checkout")) return checkoutPage(params(ex, ""));
        if (!authorized(ex)) return json(401, fail("Unauthorized"));
        Map<String, String> p = params(ex, crypto.decryptOrPlain(body));
        JsonObject out;
        synchronized (lock) {
            out = switch (kind + "/" + name) {
                case "qr/qrcode" -> linkAjaQr(p);
                case "qr/status" -> linkAjaQrStatus(p);
                case "qris/qrcode" -> qris(p);
                case "qris/status" -> qrisStatus(p);
                case "wco/wcotoken" -> wcoToken(p, origin);
                case "wco/wcostatusV2" -> wcoStatus(p);
                default -> null;
            };
        }
        return out == null ? json(404, fail("Not Found")) : encrypted(out);
    }

    private Resp generateToken(HttpExchange ex, Map<String, String> p) throws Exception {
        if (!("Basic " + basicKey).equals(ex.getRequestHeaders().getFirst("Authorization")))
            return json(401, fail("Unauthorized"));
        if (!"client_credentials".equals(p.get("grant_type"))) return json(400, fail("unsupported grant_type"));
        long ttl = settings.get("token_ttl_seconds").getAsLong();
        String token = hex(24);
        synchronized (lock) {
            tokens.put(token, System.currentTimeMillis() + ttl * 1000);
        }
        JsonObject out = ok("Token dibuat");
        out.addProperty("token_type", "Bearer");
        out.add("data", o("token", token, "expires_in", String.valueOf(ttl)));
        return encrypted(out);
    }

    private boolean authorized(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Authorization");
        if (h == null || !h.startsWith("Bearer ")) return false;
        synchronized (lock) {
            Long expiry = tokens.get(h.substring(7).trim());
            if (expiry != null && expiry < System.currentTimeMillis()) tokens.remove(h.substring(7).trim());
            return expiry != null && expiry >= System.currentTimeMillis();
        }
    }

    private Resp staticFile(String path) {
        if (path.startsWith("/page/blocked")) return page("Akun Diblokir", "Akun Anda tidak dapat memakai layanan ini. Hubungi petugas layanan.");
        if (path.startsWith("/page/privasi")) return page("Kebijakan Privasi", "Data diri dipakai hanya untuk layanan tes kesehatan SIM.");
        String name = path.substring(path.indexOf('/', 1) + 1);
        if (path.startsWith("/pdf/") && name.endsWith(".pdf")) {
            synchronized (lock) {
                Req r = reqByNo(name.substring(0, name.length() - 4));
                return r == null || !r.finalDone ? json(404, fail("Not Found"))
                        : new Resp(200, "application/pdf", StubMedia.pdf(resultLines(r)), true);
            }
        }
        byte[] b = files.get(name);
        if (b == null) return json(404, fail("Not Found"));
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".wav") ? "audio/wav" : "image/jpeg";
        return new Resp(200, type, b, true);
    }

    /**
     * Unlike a real LinkAja web checkout, which takes the customer's payment, this page only shows
     * the order's number, amount and reference. The order it finds stays unpaid, so wcostatusV2
     * keeps answering UNPAID until the test hook markPaid marks it paid.
     */
    private Resp checkoutPage(Map<String, String> p) {
        Order o;
        synchronized (lock) {
            o = orders.values().stream().filter(x -> x.token != null && x.token.equals(p.get("message"))).findFirst().orElse(null);
        }
        if (o == null) return page("Checkout", "Token pembayaran tidak dikenal.");
        return page("Checkout LinkAja", "Nomor pengajuan " + esc(o.no) + ", nominal Rp " + esc(o.amount) + ", referensi "
                + esc(o.refNum) + ". Halaman pengganti: tidak ada pembayaran yang diproses di sini; status tetap belum terbayar.");
    }

    private Map<String, String> params(HttpExchange ex, String body) {
        Map<String, String> m = new LinkedHashMap<>();
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) parseForm(q, m);
        String t = body == null ? "" : body.trim();
        if (t.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(t).getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                m.put(e.getKey(), v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        } else {
            parseForm(t, m);
        }
        return m;
    }

    private static void parseForm(String s, Map<String, String> m) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            m.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8),
                    i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private Resp json(int code, JsonObject o) {
        return new Resp(code, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8), false);
    }

    private Resp encrypted(JsonObject o) throws Exception {
        return new Resp(200, "text/plain; charset=utf-8", crypto.encrypt(o.toString()).getBytes(StandardCharsets.UTF_8), false);
    }

    private static Resp page(String title, String text) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body><h2>" + title + "</h2><p>" + text + "</p></body></html>";
        return new Resp(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8), false);
    }

    private static void send(HttpExchange ex, Resp r) throws IOException {
        byte[] body = r.body();
        int code = r.code();
        ex.getResponseHeaders().set("Content-Type", r.type());
        String range = ex.getRequestHeaders().getFirst("Range");
        if (r.ranged()) {
            ex.getResponseHeaders().set("Accept-Ranges", "bytes");
            if (range != null && range.matches("bytes=\\d*-\\d*") && !range.equals("bytes=-")) {
                String[] se = range.substring(6).split("-", -1);
                int start = se[0].isEmpty() ? Math.max(0, body.length - Integer.parseInt(se[1])) : Integer.parseInt(se[0]);
                int end = se[0].isEmpty() || se[1].isEmpty() ? body.length - 1 : Math.min(body.length - 1, Integer.parseInt(se[1]));
                if (start <= end) {
                    ex.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + body.length);
                    body = java.util.Arrays.copyOfRange(body, start, end + 1);
                    code = 206;
                }
            }
        }
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            ex.sendResponseHeaders(code, -1);
        } else {
            ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
        ex.close();
    }

    // ---------------------------------------------------------------- sign-in, OTP, profile

    private JsonObject login(Map<String, String> p, String origin) {
        String email = v(p, "email").toLowerCase();
        if (!email.contains("@")) return fail("Email tidak valid");
        if (blocked.contains(email)) {
            JsonObject o = fail("Akun Anda diblokir");
            o.addProperty("status", 2);
            o.addProperty("is_block", 1);
            o.addProperty("url", origin + "/page/blocked");
            return o;
        }
        User u = byEmail(email);
        if (u == null) {
            u = new User();
            u.id = String.valueOf(nextUser++);
            u.email = email;
            users.put(u.id, u);
        }
        u.uid = v(p, "uid");
        u.pic = v(p, "pic");
        u.mobileType = v(p, "mobile_type");
        if (!v(p, "fcm_token").isEmpty() && !v(p, "fcm_token").equals("null")) u.fcm = v(p, "fcm_token");
        if (!u.registered && !v(p, "nama").isEmpty()) u.nama = v(p, "nama");
        forceLogout.remove(email);
        boolean needOtp = settings.get("otp_required").getAsBoolean() && !u.phoneVerified;
        JsonObject o = ok("Login berhasil");
        o.add("data", o("id", u.id, "nama", u.nama, "email", u.email, "phone", u.phoneVerified ? u.phone : "",
                "pic", u.pic, "uid", u.uid, "fcm_token", u.fcm, "mobile_type", u.mobileType,
                "user_type", u.doctor ? "1" : "0", "nama_polrestabes", u.doctor ? polres(u.idLokasi) : ""));
        o.addProperty("sudah_daftar", u.registered ? 1 : 0);
        o.addProperty("otp", needOtp ? 1 : 0);
        o.addProperty("is_block", 0);
        return o;
    }

    private JsonObject generateOtp(Map<String, String> p) {
        User u = users.get(v(p, "id_mobile"));
        if (u == null) return fail("Pengguna tidak ditemukan");
        String phone = v(p, "phone");
        if (!phone.matches("0\\d{8,13}")) return fail("Nomor WhatsApp tidak valid");
        for (User other : users.values()) {
            if (other != u && other.phoneVerified && phone.equals(other.phone)) return fail("Nomor WhatsApp sudah dipakai akun lain");
        }
        u.pendingPhone = phone;
        u.otp = String.format("%04d", RANDOM.nextInt(10000));
        u.otpExpiry = System.currentTimeMillis() + settings.get("otp_ttl_seconds").getAsLong() * 1000;
        lastOtp.put(phone, u.otp);
        System.out.println("OTP " + phone + " " + u.otp);
        return ok("Kode OTP dikirim ke WhatsApp " + phone);
    }

    private JsonObject checkOtp(Map<String, String> p) {
        User u = users.get(v(p, "id_mobile"));
        if (u == null) return fail("Pengguna tidak ditemukan");
        if (u.otp == null) return fail("Minta kode OTP terlebih dahulu");
        if (u.otpExpiry < System.currentTimeMillis()) return fail("Kode OTP sudah kedaluwarsa, kirim ulang kode");
        if (!u.otp.equals(v(p, "otp"))) return fail("Kode OTP salah");
        u.phone = u.pendingPhone;
        u.phoneVerified = true;
        u.otp = null;
        return ok("Nomor WhatsApp terverifikasi");
    }

    private JsonObject register(Map<String, String> p) {
        User u = users.get(first(p, "mobile_id", "id_user"));
        if (u == null || u.doctor) return fail("Pengguna tidak ditemukan");
        if (settings.get("otp_required").getAsBoolean() && !u.phoneVerified) return fail("Nomor WhatsApp belum diverifikasi");
        JsonObject d = o("nik", v(p, "nik"), "nama", v(p, "nama"), "tgl_lahir", v(p, "tgl_lahir"), "is_sex", v(p, "is_sex"),
                "id_pekerjaan", v(p, "id_pekerjaan"), "golongan_darah", v(p, "golongan_darah"), "alamat", v(p, "alamat"),
                "id_provinsi", first(p, "id_provinsi", "provinsi"), "id_kabupaten", first(p, "id_kabupaten", "kota"),
                "id_kecamatan", first(p, "id_kecamatan", "kecamatan"), "tempat_lahir", v(p, "tempat_lahir"),
                "notelp_darurat", v(p, "notelp_darurat"), "hubungan", v(p, "hubungan"));
        for (Map.Entry<String, JsonElement> e : d.entrySet()) {
            if (e.getValue().getAsString().isBlank()) return fail("Data belum lengkap: " + e.getKey());
        }
        if (!s(d, "nik").matches("\\d{16}")) return fail("NIK harus 16 digit angka");
        for (User other : users.values()) {
            if (other != u && s(d, "nik").equals(s(other.profile, "nik"))) return fail("NIK sudah terdaftar");
        }
        try {
            if (LocalDate.parse(s(d, "tgl_lahir")).isAfter(LocalDate.now().minusYears(17))) return fail("Usia pemohon minimal 17 tahun");
        } catch (Exception e) {
            return fail("Tanggal lahir tidak valid");
        }
        JsonObject kota = find(kabkota, "kdkabkota", s(d, "id_kabupaten"));
        JsonObject kec = find(kecamatan, "kdkec", s(d, "id_kecamatan"));
        if (find(provinsi, "kodeprov", s(d, "id_provinsi")) == null || kota == null || kec == null
                || !s(d, "id_provinsi").equals(s(kota, "kodeprov")) || !s(d, "id_kabupaten").equals(s(kec, "kdkabkota")))
            return fail("Provinsi, kota dan kecamatan tidak sesuai");
        boolean edit = u.registered;
        u.profile = d;
        u.nama = s(d, "nama");
        u.registered = true;
        return ok(edit ? "Data diri diperbarui" : "Registrasi berhasil");
    }

    private JsonObject profile(Map<String, String> p) {
        User u = users.get(v(p, "mobile_id"));
        if (u == null) return fail("Pengguna tidak ditemukan");
        if (!u.registered || u.doctor) return fail("Data diri belum diisi");
        JsonObject d = u.profile.deepCopy();
        d.addProperty("provinsi", s(find(provinsi, "kodeprov", s(d, "id_provinsi")), "nama"));
        d.addProperty("kota", s(find(kabkota, "kdkabkota", s(d, "id_kabupaten")), "nama"));
        d.addProperty("kecamatan", s(find(kecamatan, "kdkec", s(d, "id_kecamatan")), "nama"));
        JsonObject o = ok("OK");
        o.add("data", d);
        return o;
    }

    // ---------------------------------------------------------------- reference data

    /** The entries whose key equals value (all when key is null), with only the given fields. */
    private JsonObject list(JsonArray all, String key, String value, String... fields) {
        JsonArray out = new JsonArray();
        for (JsonElement e : all) {
            JsonObject x = e.getAsJsonObject();
            if (key != null && !s(x, key).equals(value)) continue;
            JsonObject c = new JsonObject();
            for (String f : fields) c.addProperty(f, s(x, f));
            out.add(c);
        }
        return result(out);
    }

    private JsonObject prices() {
        JsonArray out = new JsonArray();
        for (JsonElement e : kabkota) {
            if (e.getAsJsonObject().has("harga")) out.add(price(e.getAsJsonObject()));
        }
        return result(out);
    }

    /** A city's bill: test fee, admin fee, registration fee, discount and their total. */
    private JsonObject price(JsonObject city) {
        long harga = num(city, "harga"), admin = num(city, "fee_admin"), reg = num(city, "kesehatan_reg");
        JsonObject disc = city.has("diskon") && city.get("diskon").isJsonObject() ? city.getAsJsonObject("diskon") : null;
        long cut = disc == null ? 0 : num(disc, "amount_diskon");
        return o("kdkabkota", s(city, "kdkabkota"), "nama", s(city, "nama"), "nama_polrestabes", s(city, "nama_polrestabes"),
                "harga", String.valueOf(harga), "fee_admin", String.valueOf(admin), "kesehatan_reg", reg == 0 ? "" : String.valueOf(reg),
                "total_harga", String.valueOf(Math.max(0, harga + admin + reg - cut)),
                "kesehatan_harga_descp", s(city, "kesehatan_harga_descp"), "kesehatan_adm_descp", s(city, "kesehatan_adm_descp"),
                "kesehatan_reg_descp", s(city, "kesehatan_reg_descp"), "kesehatan_group_descp", s(city, "kesehatan_group_descp"),
                "is_diskon", disc == null ? "0" : "1", "nm_diskon", disc == null ? "" : s(disc, "nm_diskon"),
                "amount_diskon", String.valueOf(cut), "ket_diskon", disc == null ? "" : s(disc, "ket_diskon"));
    }

    private JsonObject licences() {
        JsonArray out = new JsonArray();
        for (JsonElement e : jenisSim) {
            JsonObject k = e.getAsJsonObject();
            JsonArray types = new JsonArray();
            for (JsonElement t : k.getAsJsonArray("jenis_sim")) {
                JsonObject j = t.getAsJsonObject().deepCopy();
                j.addProperty("id_kategori", s(k, "id_kategori"));
                types.add(j);
            }
            out.add(o("kategori", o("kategori", s(k, "kategori")), "jenis_sim", types));
        }
        return result(out);
    }

    private JsonObject questions(String cat, String origin) {
        JsonArray out = new JsonArray();
        int urut = 1;
        for (JsonElement e : soal.getAsJsonArray(cat)) {
            JsonObject q = e.getAsJsonObject();
            JsonObject media = q.has("gambar") ? q.getAsJsonObject("gambar") : q.getAsJsonObject("suara");
            JsonArray answers = new JsonArray();
            for (JsonElement a : q.getAsJsonArray("jawaban")) {
                answers.add(o("id", s(a.getAsJsonObject(), "id"), "id_soal", s(q, "id"), "pilihan_jawaban", s(a.getAsJsonObject(), "pilihan_jawaban")));
            }
            out.add(o("soal", o("id", s(q, "id"), "id_kategori", cat.equals("penglihatan") ? "1" : "2", "ket_soal", s(q, "ket_soal"),
                    "soal", origin + "/media/" + s(media, "file"), "urut", String.valueOf(urut++)), "jawaban", answers));
        }
        return result(out);
    }

    // ---------------------------------------------------------------- applicant

    private JsonObject submit(Map<String, String> p) {
        User u = users.get(v(p, "id_pemohon"));
        if (u == null || u.doctor) return fail("Pemohon tidak ditemukan");
        if (!u.registered) return fail("Lengkapi data diri terlebih dahulu");
        JsonArray chosen;
        JsonObject health;
        try {
            chosen = JsonParser.parseString(v(p, "pengajuan")).getAsJsonArray();
            health = JsonParser.parseString(v(p, "datakesehatan")).getAsJsonObject();
        } catch (Exception e) {
            return fail("Data pengajuan tidak valid");
        }
        if (chosen.size() < 1 || chosen.size() > 2) return fail("Pilih satu atau dua jenis SIM");
        JsonArray sims = new JsonArray();
        Set<String> seen = new HashSet<>();
        for (JsonElement e : chosen) {
            JsonObject c = e.getAsJsonObject();
            JsonObject type = licence(s(c, "id_sim"));
            if (type == null || !TYPES.containsKey(s(c, "id_pengajuan"))) return fail("Jenis SIM tidak dikenal");
            if (!seen.add(s(type, "id_kategori"))) return fail("Dua pengajuan harus dari golongan SIM yang berbeda");
            type.addProperty("id_pengajuan", s(c, "id_pengajuan"));
            sims.add(type);
        }
        if (num(health, "tinggi", -1) <= 0 || num(health, "berat", -1) <= 0) return fail("Tinggi dan berat badan wajib diisi dengan angka");
        Req open = open(u.id);
        if (open != null && open.tglPeriksa != null) return fail("Masih ada pengajuan yang belum selesai");
        if (open != null) open.cancelled = true; // an unbooked draft is replaced by the new request
        health.addProperty("foto_badan", savePhoto(s(health, "foto_badan")));
        health.addProperty("foto_gigi", savePhoto(s(health, "foto_gigi")));
        Req r = new Req();
        r.id = String.valueOf(nextReq++);
        r.no = "REG" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + r.id;
        r.idPemohon = u.id;
        r.sims = sims;
        r.health = health;
        r.logInsert = now();
        reqs.put(r.id, r);
        return ok("Pengajuan tersimpan");
    }

    private JsonObject answers(Map<String, String> p) {
        User u = users.get(v(p, "id_pemohon"));
        Req r = u == null ? null : open(u.id);
        if (r == null) return fail("Pengajuan tidak ditemukan");
        JsonArray list;
        try {
            list = JsonParser.parseString(v(p, "jawaban")).getAsJsonArray();
        } catch (Exception e) {
            return fail("Jawaban tidak valid");
        }
        String cat = null;
        int right = 0;
        for (JsonElement e : list) {
            String[] key = keys.get(s(e.getAsJsonObject(), "id_soal"));
            if (key == null || (cat != null && !cat.equals(key[0]))) return fail("Jawaban tidak valid");
            cat = key[0];
            if (key[1].equals(s(e.getAsJsonObject(), "id_jawaban_result"))) right++;
        }
        if (cat == null) return fail("Jawaban kosong");
        int total = soal.getAsJsonArray(cat.equals("1") ? "penglihatan" : "pendengaran").size();
        if (cat.equals("1")) {
            r.nilaiLihat = right;
            r.totalLihat = total;
        } else {
            r.nilaiDengar = right;
            r.totalDengar = total;
        }
        r.test.add(cat.equals("1") ? "penglihatan" : "pendengaran", o("mulai", v(p, "waktu_mulai_test"),
                "selesai", v(p, "waktu_selesai_test"), "lat", v(p, "lat"), "long", v(p, "long"), "jawaban", list));
        JsonObject o = ok("Jawaban tersimpan");
        o.add("data", o("id_pemohon", u.id, "no_pengajuan", r.no, "nilai_pendengaran", str(r.nilaiDengar),
                "nilai_penglihatan", str(r.nilaiLihat), "total_pendengaran", str(r.totalDengar), "total_penglihatan", str(r.totalLihat)));
        o.add("pemohon", o("nama", s(u.profile, "nama"), "no_pengajuan", r.no, "id_kesehatan", r.id, "nik", s(u.profile, "nik"),
                "pengajuan", names(r), "jns_pengajuan", types(r)));
        return o;
    }

    private JsonObject book(Map<String, String> p) {
        Req r = reqs.get(v(p, "id_kesehatan"));
        String bad = openError(r);
        if (bad != null) return fail(bad);
        if (r.paid) return fail("Pengajuan sudah dibayar");
        if (r.nilaiLihat == null || r.nilaiDengar == null) return fail("Selesaikan tes penglihatan dan pendengaran terlebih dahulu");
        LocalDate day;
        try {
            day = LocalDate.parse(v(p, "tgl_boking"));
        } catch (Exception e) {
            return fail("Tanggal periksa tidak valid");
        }
        int ahead = settings.get("booking_days_ahead").getAsInt();
        if (day.isBefore(LocalDate.now()) || day.isAfter(LocalDate.now().plusDays(ahead)))
            return fail("Tanggal periksa harus antara hari ini dan " + ahead + " hari ke depan");
        JsonObject city = find(kabkota, "kdkabkota", v(p, "id_lokasi"));
        if (city == null || !city.has("harga")) return fail("Lokasi pemeriksaan tidak ditemukan");
        r.tglPeriksa = day.toString();
        r.idLokasi = s(city, "kdkabkota");
        r.price = price(city);
        return ok("Jadwal pemeriksaan tersimpan");
    }

    private JsonObject editLocation(Map<String, String> p) {
        Req r = reqs.get(v(p, "id_kesehatan"));
        String bad = openError(r);
        if (bad != null) return fail(bad);
        if (r.tglPeriksa == null) return fail("Jadwal pemeriksaan belum dipilih");
        JsonObject city = find(kabkota, "kdkabkota", v(p, "id_lokasi"));
        if (city == null || !city.has("harga")) return fail("Lokasi pemeriksaan tidak ditemukan");
        JsonObject bill = price(city);
        if (r.paid) {
            // A paid bill keeps its amounts; only the place changes.
            JsonObject kept = r.price.deepCopy();
            for (String k : List.of("kdkabkota", "nama", "nama_polrestabes")) kept.add(k, bill.get(k));
            bill = kept;
        }
        r.idLokasi = s(city, "kdkabkota");
        r.price = bill;
        return ok("Lokasi pemeriksaan diubah");
    }

    private JsonObject cancel(Map<String, String> p) {
        Req r = reqs.get(v(p, "id_kesehatan"));
        String bad = openError(r);
        if (bad != null) return fail(bad);
        if (r.paid) return fail("Pengajuan yang sudah dibayar tidak dapat dibatalkan");
        r.cancelled = true;
        return ok("Pengajuan dibatalkan");
    }

    private JsonObject applicantQr(Map<String, String> p) {
        Req r = reqs.get(v(p, "id_kesehatan"));
        String bad = openError(r);
        if (bad != null) return fail(bad);
        if (r.tglPeriksa == null) return fail("Jadwal pemeriksaan belum dipilih");
        if (r.qr == null) r.qr = "SIMQR-" + hex(10);
        JsonObject o = ok("OK");
        o.addProperty("qr", r.qr);
        return o;
    }

    private JsonObject applicantList(Map<String, String> p, boolean verified, String origin) {
        JsonArray out = new JsonArray();
        for (Req r : newestFirst()) {
            if (!r.idPemohon.equals(v(p, "id_pemohon")) || r.cancelled) continue;
            if (verified ? r.finalDone : (!r.finalDone && r.tglPeriksa != null)) out.add(row(r, origin));
        }
        JsonObject o = result(out);
        if (!verified) o.addProperty("isedit_loc_wco", settings.get("isedit_loc_wco").getAsInt());
        return o;
    }

    // ---------------------------------------------------------------- doctor

    private JsonObject scan(Map<String, String> p, String origin) {
        if (doctor(v(p, "id_dokter")) == null) return fail("Dokter tidak dikenal");
        Req r = reqs.values().stream().filter(x -> v(p, "qr").equals(x.qr)).findFirst().orElse(null);
        return lookup(r, origin);
    }

    private JsonObject searchNik(Map<String, String> p, String origin) {
        if (doctor(v(p, "id_dokter")) == null) return fail("Dokter tidak dikenal");
        if (!v(p, "nik").matches("\\d{16}")) return fail("NIK harus 16 digit angka");
        Req r = newestFirst().stream().filter(x -> !x.cancelled && v(p, "nik").equals(s(users.get(x.idPemohon).profile, "nik")))
                .findFirst().orElse(null);
        return lookup(r, origin);
    }

    private JsonObject lookup(Req r, String origin) {
        String bad = openError(r);
        if (bad != null) return fail(bad);
        if (r.tglPeriksa == null) return fail("Pemohon belum memilih lokasi dan tanggal pemeriksaan");
        User u = users.get(r.idPemohon);
        JsonObject pr = u.profile, h = r.health;
        JsonArray sims = new JsonArray();
        for (JsonElement e : r.sims) {
            JsonObject t = e.getAsJsonObject();
            sims.add(o("id_pemohon", u.id, "id_sim", s(t, "id_sim"), "jenis_sim", s(t, "jenis_sim"),
                    "pengajuan", TYPES.get(s(t, "id_pengajuan")), "keterangan", s(t, "keterangan")));
        }
        JsonObject job = find(pekerjaan, "id", s(pr, "id_pekerjaan"));
        JsonObject d = o("id_kesehatan", r.id, "no_pengajuan", r.no, "id_pemohon", u.id, "nik", s(pr, "nik"), "nama", s(pr, "nama"),
                "tgl_lahir", s(pr, "tgl_lahir"), "tempat_lahir", s(pr, "tempat_lahir"), "alamat", s(pr, "alamat"),
                "kecamatan", s(find(kecamatan, "kdkec", s(pr, "id_kecamatan")), "nama"),
                "kota", s(find(kabkota, "kdkabkota", s(pr, "id_kabupaten")), "nama"),
                "provinsi", s(find(provinsi, "kodeprov", s(pr, "id_provinsi")), "nama"),
                "nama_pekerjaan", job != null ? s(job, "nama_pekerjaan") : s(pr, "id_pekerjaan"),
                "is_sex", s(pr, "is_sex"), "golongan_darah", s(pr, "golongan_darah"), "phone", u.phone,
                "tinggi", s(h, "tinggi"), "berat", s(h, "berat"), "obat", s(h, "obat"), "tato", s(h, "tato"),
                "is_tandalahir", s(h, "is_tandalahir"), "is_cacatfisik", s(h, "is_cacatfisik"), "ket_cacat", s(h, "ket_cacat"),
                "riwayat", s(h, "riwayat"), "ket_riwayat", s(h, "ket_riwayat"),
                "foto_badan", fileUrl(origin, s(h, "foto_badan")), "foto_gigi", fileUrl(origin, s(h, "foto_gigi")),
                "nilai_penglihatan", str(r.nilaiLihat), "total_penglihatan", str(r.totalLihat),
                "nilai_pendengaran", str(r.nilaiDengar), "total_pendengaran", str(r.totalDengar));
        JsonObject o = ok("Data pemohon ditemukan");
        o.add("pilihan_sim", sims);
        o.add("data_pemohon", d);
        o.addProperty("is_bayar", r.paid ? "1" : "0");
        return o;
    }

    private JsonObject verify(Map<String, String> p) {
        User doc = doctor(v(p, "id_dokter"));
        if (doc == null) return fail("Dokter tidak dikenal");
        Req r = reqs.get(v(p, "id_kesehatan"));
        String bad = openError(r);
        if (bad != null) return fail(bad);
        if (!v(p, "tensi").matches("\\d{2,3}/\\d{2,3}")) return fail("Tekanan darah tidak valid");
        if (!v(p, "nadi").matches("\\d{2,3}")) return fail("Denyut nadi tidak valid");
        if (!v(p, "is_pendengaran").matches("[01]") || !v(p, "pandangan").matches("[01]") || !v(p, "buta_warna").matches("[012]"))
            return fail("Hasil pemeriksaan belum lengkap");
        if (v(p, "visus_kanan").isEmpty() || v(p, "visus_kiri").isEmpty()) return fail("Visus mata wajib diisi");
        JsonObject exam = new JsonObject();
        for (String k : List.of("tensi", "nadi", "is_pendengaran", "ket_pendengaran", "visus_kanan", "visus_kiri", "pandangan",
                "ket_pandangan", "buta_warna", "ket_buta_warna")) exam.addProperty(k, v(p, k));
        try {
            JsonObject update = JsonParser.parseString(v(p, "datakesehatan")).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : update.entrySet()) {
                String val = e.getValue().isJsonNull() ? "" : e.getValue().getAsString();
                if (val.isEmpty() || e.getKey().equals("id_pemohon") || e.getKey().equals("lat") || e.getKey().equals("lng")) continue;
                r.health.addProperty(e.getKey(), e.getKey().startsWith("foto_") ? savePhoto(val) : val);
            }
        } catch (Exception e) {
            // health data stays as the applicant sent it
        }
        r.exam = exam;
        r.idDokter = doc.id;
        return ok("Hasil pemeriksaan tersimpan");
    }

    private JsonObject finalResult(Map<String, String> p) {
        User doc = doctor(v(p, "id_dokter"));
        if (doc == null) return fail("Dokter tidak dikenal");
        Req r = reqs.get(v(p, "id_kesehatan"));
        String bad = openError(r);
        if (bad != null) return fail(bad);
        if (r.exam == null) return fail("Pemeriksaan kesehatan belum diisi");
        if (!v(p, "sts_verifikasi").matches("[01]")) return fail("Pilih hasil pemeriksaan");
        close(r, doc, v(p, "sts_verifikasi"), "0");
        r.keterangan = v(p, "keterangan");
        return ok("Hasil akhir tersimpan");
    }

    private JsonObject paymentForm(Map<String, String> p) {
        Req r = reqs.get(v(p, "id_kesehatan"));
        if (r == null || r.cancelled) return fail("Pengajuan tidak ditemukan");
        if (r.price == null) return fail("Jadwal pemeriksaan belum dipilih");
        User u = users.get(r.idPemohon);
        JsonObject b = r.price;
        JsonObject o = ok("OK");
        o.add("data", o("nama", s(u.profile, "nama"), "id_pemohon", u.id, "kabkota", s(b, "nama"), "pengajuan", names(r),
                "jns_pengajuan", types(r), "tgl_periksa", r.tglPeriksa, "amount", s(b, "harga"), "kesehatan_reg", s(b, "kesehatan_reg"),
                "admin", s(b, "fee_admin"), "total", s(b, "total_harga"), "amount_diskon", s(b, "amount_diskon"),
                "nm_diskon", s(b, "nm_diskon"), "is_diskon", s(b, "is_diskon"), "ket_diskon", s(b, "ket_diskon"),
                "kesehatan_harga_descp", s(b, "kesehatan_harga_descp"), "kesehatan_adm_descp", s(b, "kesehatan_adm_descp"),
                "kesehatan_group_descp", s(b, "kesehatan_group_descp"), "kesehatan_reg_descp", s(b, "kesehatan_reg_descp")));
        return o;
    }

    /** jns_pembayaran: 0 cash, 1 free (document photo), 2 LinkAja QR, 3 already paid cashless. */
    private JsonObject payAtDoctor(Map<String, String> p) {
        User doc = doctor(v(p, "id_dokter"));
        if (doc == null) return fail("Dokter tidak dikenal");
        Req r = reqs.get(v(p, "id_kesehatan"));
        if (r == null || r.cancelled) return fail("Pengajuan tidak ditemukan");
        if (r.price == null) return fail("Jadwal pemeriksaan belum dipilih");
        String type = v(p, "jns_pembayaran"), msth = v(p, "lampiran_msth");
        boolean withMsth = !r.finalDone && !msth.isEmpty() && !msth.equals("null");
        if (!r.finalDone && !withMsth) return fail("Hasil pemeriksaan belum disimpan");
        if (r.paid && !type.equals("3")) return fail("Pengajuan sudah dibayar");
        switch (type) {
            case "0" -> {
                if (!v(p, "amount").equals(s(r.price, "total_harga"))) return fail("Nominal pembayaran tidak sesuai tagihan");
                r.paid = true;
                r.ket = "Tunai";
            }
            case "1" -> {
                String photo = v(p, "foto_bayar");
                if (photo.isEmpty() || photo.equals("null")) return fail("Foto dokumen wajib dilampirkan");
                r.fotoBayar = savePhoto(photo);
                r.paid = true;
                r.ket = "Gratis";
            }
            case "2" -> r.ket = "LinkAja";
            case "3" -> {
                if (!r.paid) return fail("Pembayaran belum diterima");
            }
            default -> {
                return fail("Jenis pembayaran tidak dikenal");
            }
        }
        if (!type.equals("3")) r.jns = type;
        if (withMsth) {
            r.lampiranMsth = savePhoto(msth);
            close(r, doc, "1", "1");
        }
        return ok(type.equals("2") ? "Silakan lanjutkan pembayaran LinkAja" : "Pembayaran tersimpan");
    }

    private JsonObject doctorList(Map<String, String> p, boolean handled, String origin) {
        User doc = doctor(v(p, "id_dokter"));
        if (doc == null) return fail("Dokter tidak dikenal");
        String from = v(p, "date_awal"), to = v(p, "date_akhir");
        try {
            LocalDate.parse(from);
            LocalDate.parse(to);
        } catch (Exception e) {
            return fail("Tanggal tidak valid");
        }
        JsonArray out = new JsonArray();
        for (Req r : newestFirst()) {
            if (r.cancelled) continue;
            String day = handled ? (r.finalDone && doc.id.equals(r.idDokter) ? r.logVerif.substring(0, 10) : null)
                    : (!r.finalDone && java.util.Objects.equals(doc.idLokasi, r.idLokasi) ? r.tglPeriksa : null);
            if (day != null && day.compareTo(from) >= 0 && day.compareTo(to) <= 0) out.add(row(r, origin));
        }
        return result(out);
    }

    // ---------------------------------------------------------------- app checks

    private JsonObject rating(Map<String, String> p) {
        User u = users.get(v(p, "id_user"));
        if (u == null) u = byEmail(v(p, "email").toLowerCase());
        if (u == null) return fail("Pengguna tidak ditemukan");
        double stars;
        try {
            stars = Double.parseDouble(v(p, "rating"));
        } catch (NumberFormatException e) {
            return fail("Rating tidak valid");
        }
        if (stars < 1 || stars > 5) return fail("Rating harus 1 sampai 5 bintang");
        ratings.add(o("id_user", u.id, "rating", v(p, "rating"), "review", v(p, "review"), "type", v(p, "type"),
                "versi", v(p, "versi"), "waktu", now()));
        u.rated = true;
        return ok("Terima kasih atas penilaian Anda");
    }

    private JsonObject updateFcm(Map<String, String> p) {
        User u = users.get(v(p, "id_mobile"));
        if (u == null) return fail("Pengguna tidak ditemukan");
        u.fcm = v(p, "token");
        return ok("Token tersimpan");
    }

    /** is_block is "1" for a blocked account, as authmobileuser's is 1. */
    private JsonObject checkApp(Map<String, String> p, String origin) {
        User u = users.get(v(p, "id_user"));
        JsonObject o = ok("OK");
        o.addProperty("last_version", s(settings, "last_version"));
        o.addProperty("last_code", s(settings, "last_code"));
        o.addProperty("is_block", u != null && blocked.contains(u.email) ? "1" : "0");
        o.addProperty("url", origin + "/page/blocked");
        o.addProperty("is_rating", u != null && u.rated ? "1" : s(settings, "is_rating"));
        return o;
    }

    private JsonObject checkEmail(Map<String, String> p) {
        JsonObject o = ok("OK");
        o.addProperty("is_logout", forceLogout.contains(v(p, "email").toLowerCase()) ? "1" : "0");
        return o;
    }

    // ---------------------------------------------------------------- payment gateways

    private Order order(String kind, Req r, String amount) {
        Order o = new Order();
        o.id = "ORD" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%05d", nextOrder++);
        o.kind = kind;
        o.no = r.no;
        o.amount = amount;
        o.refNum = "REF" + hex(6).toUpperCase();
        o.merchantTrx = "TRX" + hex(6).toUpperCase();
        o.created = now();
        orders.put(o.id, o);
        return o;
    }

    /** Checks a bill request; returns the error text or null. */
    private String billError(Req r, String amount) {
        if (r == null || r.cancelled) return "Nomor pengajuan tidak ditemukan";
        if (r.price == null) return "Jadwal pemeriksaan belum dipilih";
        if (r.paid) return "Pengajuan sudah dibayar";
        if (!amount.equals(s(r.price, "total_harga"))) return "Nominal tidak sesuai tagihan";
        return null;
    }

    private JsonObject linkAjaQr(Map<String, String> p) {
        Req r = reqByNo(v(p, "no_pengajuan"));
        String bad = billError(r, v(p, "amount"));
        if (bad != null) return gwFail(bad);
        Order o = order("qr", r, v(p, "amount"));
        o.content = "LINKAJA|" + o.id + "|" + o.amount;
        JsonObject out = gwOk("Success");
        out.add("data", o("qr_string", o.content, "merchant_trx_id", o.merchantTrx, "order_id", o.id));
        return out;
    }

    private JsonObject linkAjaQrStatus(Map<String, String> p) {
        Order o = orders.get(v(p, "order_id"));
        if (o == null) return gwFail("Order tidak ditemukan");
        JsonObject out = o.paid ? gwOk("PAID") : gwFail("UNPAID");
        out.add("data", o("merchant", "SIM-KESEHATAN", "terminal", "T01", "trx_type", "QR", "msg", o.paid ? "PAID" : "UNPAID",
                "trx_date", o.paid ? o.paidAt : o.created, "amount", o.amount, "trx_id", o.merchantTrx));
        return out;
    }

    private JsonObject qris(Map<String, String> p) {
        Req r = reqByNo(v(p, "no_pengajuan"));
        String bad = billError(r, v(p, "amount"));
        if (bad != null) return gwFail(bad);
        Order o = order("qris", r, v(p, "amount"));
        o.content = "QRIS|" + o.id + "|" + o.amount;
        ZonedDateTime now = ZonedDateTime.now(ZoneId.of("GMT+7"));
        r.jns = "4";
        r.ket = "QRIS";
        r.expiredPaid = now.plusMinutes(settings.get("qris_ttl_minutes").getAsLong()).format(DT);
        JsonObject out = gwOk("Success");
        out.add("data", o("refferenceNumber", o.refNum, "billRefferenceNumber", r.no, "qrContent", o.content, "orderID", o.id,
                "transactionDate", now.toLocalDate().toString(), "transactionTime", now.format(DateTimeFormatter.ofPattern("HH:mm:ss"))));
        out.addProperty("expired_qr", r.expiredPaid);
        return out;
    }

    private JsonObject qrisStatus(Map<String, String> p) {
        Req r = reqByNo(v(p, "no_pengajuan"));
        if (r == null) return gwFail("Nomor pengajuan tidak ditemukan");
        Order last = orders.values().stream().filter(o -> o.no.equals(r.no) && o.kind.equals("qris")).reduce((a, b) -> b).orElse(null);
        JsonObject out = r.paid ? gwOk("PAID") : gwFail("UNPAID");
        if (last != null) out.addProperty("orderID", last.id);
        return out;
    }

    private JsonObject wcoToken(Map<String, String> p, String origin) {
        if (!v(p, "notlp").matches("62\\d{8,13}")) return gwFail("Nomor LinkAja tidak valid");
        Req r = reqByNo(v(p, "no_pengajuan"));
        String bad = billError(r, v(p, "amount"));
        if (bad != null) return gwFail(bad);
        Order o = order("wco", r, v(p, "amount"));
        o.token = hex(16);
        r.jns = "3";
        r.ket = "LinkAja";
        JsonObject out = gwOk("Success");
        out.add("data", o("pgp_token", o.token, "merchant_trx_id", o.merchantTrx, "order_id", o.id, "ref_num", o.refNum,
                "fast_time", now(), "checkout_url", origin + hostPath("wco") + "checkout?message=" + o.token));
        return out;
    }

    private JsonObject wcoStatus(Map<String, String> p) {
        Order o = orders.values().stream().filter(x -> v(p, "ref_num").equals(x.refNum)).findFirst().orElse(null);
        if (o == null) return gwFail("Referensi tidak ditemukan");
        JsonObject out = o.paid ? gwOk("PAID") : gwFail("UNPAID");
        out.addProperty("responseMessage", o.paid ? "PAID" : "UNPAID");
        out.add("data", o("refNum", o.refNum, "amount", o.amount, "transactionDate", o.paid ? o.paidAt : o.created,
                "status", o.paid ? "PAID" : "UNPAID", "receiptNumber", o.paid ? o.id : "", "trxidMerchant", o.merchantTrx));
        return out;
    }

    // ---------------------------------------------------------------- helpers over the state

    private User byEmail(String email) {
        return users.values().stream().filter(u -> email.equals(u.email)).findFirst().orElse(null);
    }

    private User doctor(String id) {
        User u = users.get(id);
        return u != null && u.doctor ? u : null;
    }

    private Req open(String userId) {
        return newestFirst().stream().filter(r -> r.idPemohon.equals(userId) && !r.cancelled && !r.finalDone).findFirst().orElse(null);
    }

    private static String openError(Req r) {
        if (r == null) return "Data pengajuan tidak ditemukan";
        if (r.cancelled) return "Pengajuan sudah dibatalkan";
        if (r.finalDone) return "Pengajuan sudah diverifikasi";
        return null;
    }

    private void close(Req r, User doc, String isMs, String isMsth) {
        r.finalDone = true;
        r.isMs = isMs;
        r.isMsth = isMsth;
        r.idDokter = doc.id;
        r.logVerif = now();
    }

    private List<Req> newestFirst() {
        List<Req> list = new ArrayList<>(reqs.values());
        java.util.Collections.reverse(list);
        return list;
    }

    private Req reqByNo(String no) {
        return reqs.values().stream().filter(r -> r.no.equals(no)).findFirst().orElse(null);
    }

    private JsonObject licence(String idSim) {
        for (JsonElement k : jenisSim) {
            for (JsonElement t : k.getAsJsonObject().getAsJsonArray("jenis_sim")) {
                if (s(t.getAsJsonObject(), "id_sim").equals(idSim)) {
                    JsonObject j = t.getAsJsonObject().deepCopy();
                    j.addProperty("id_kategori", s(k.getAsJsonObject(), "id_kategori"));
                    return j;
                }
            }
        }
        return null;
    }

    private String polres(String idLokasi) {
        return s(find(kabkota, "kdkabkota", idLokasi), "nama_polrestabes");
    }

    private static String names(Req r) {
        List<String> l = new ArrayList<>();
        r.sims.forEach(e -> l.add(s(e.getAsJsonObject(), "jenis_sim")));
        return String.join(" | ", l);
    }

    private static String types(Req r) {
        List<String> l = new ArrayList<>();
        r.sims.forEach(e -> l.add(TYPES.get(s(e.getAsJsonObject(), "id_pengajuan"))));
        return String.join(" | ", l);
    }

    /** One request as the lists show it (ActUserModel / ActDoctorModel fields). */
    private JsonObject row(Req r, String origin) {
        User u = users.get(r.idPemohon);
        JsonObject o = o("id_kesehatan", r.id, "no_pengajuan", r.no, "id_pemohon", u.id, "nama", s(u.profile, "nama"),
                "nik", s(u.profile, "nik"), "phone", u.phone, "linkwa", u.phone == null ? "" : "https://wa.me/62" + u.phone.substring(1),
                "pengajuan", names(r), "jns_pengajuan", types(r), "tgl_periksa", r.tglPeriksa, "id_lokasi", r.idLokasi,
                "is_paid", r.paid ? "1" : "0", "jns_pembayaran", r.jns, "ket_pembayaran", r.ket, "date_expired_paid", r.expiredPaid,
                "log_insert", r.logInsert, "log_verif", r.logVerif, "is_ms", r.isMs, "is_msth", r.isMsth,
                "link_pdf", r.finalDone ? origin + "/pdf/" + r.no + ".pdf" : null);
        if (r.price != null) {
            for (Map.Entry<String, JsonElement> e : r.price.entrySet()) {
                if (!e.getKey().equals("nama")) o.add(e.getKey(), e.getValue());
            }
            o.addProperty("kabkota", s(r.price, "nama"));
            o.addProperty("amount", s(r.price, "total_harga"));
        }
        return o;
    }

    private List<String> resultLines(Req r) {
        User u = users.get(r.idPemohon);
        User doc = users.get(r.idDokter);
        JsonObject pr = u.profile, e = r.exam == null ? new JsonObject() : r.exam;
        List<String> licences = new ArrayList<>();
        r.sims.forEach(x -> licences.add(s(x.getAsJsonObject(), "jenis_sim") + " (" + TYPES.get(s(x.getAsJsonObject(), "id_pengajuan")) + ")"));
        List<String> l = new ArrayList<>(List.of("HASIL PEMERIKSAAN KESEHATAN PEMOHON SIM",
                "No. Pengajuan: " + r.no, "Nama: " + s(pr, "nama"), "NIK: " + s(pr, "nik"),
                "Tempat, tanggal lahir: " + s(pr, "tempat_lahir") + ", " + s(pr, "tgl_lahir"),
                "Pengajuan: " + String.join(", ", licences),
                "Lokasi: " + s(r.price, "nama_polrestabes") + ", " + s(r.price, "nama"),
                "Tanggal periksa: " + r.tglPeriksa,
                "Tes penglihatan: " + str(r.nilaiLihat) + " benar dari " + str(r.totalLihat) + " soal",
                "Tes pendengaran: " + str(r.nilaiDengar) + " benar dari " + str(r.totalDengar) + " soal"));
        if (r.exam != null) {
            l.add("Tekanan darah: " + s(e, "tensi") + " mmHg, nadi " + s(e, "nadi") + " x/menit");
            l.add("Pendengaran: " + (s(e, "is_pendengaran").equals("0") ? "Normal" : "Gangguan, " + s(e, "ket_pendengaran")));
            l.add("Visus kanan / kiri: " + s(e, "visus_kanan") + " / " + s(e, "visus_kiri"));
            l.add("Lapang pandang: " + (s(e, "pandangan").equals("0") ? "Normal" : "Gangguan, " + s(e, "ket_pandangan")));
            l.add("Buta warna: " + List.of("Normal", "Parsial", "Total").get(Integer.parseInt(s(e, "buta_warna"))));
        } else {
            l.add("Dasar: surat keterangan kesehatan (tidak hadir)");
        }
        l.add("Hasil: " + ("1".equals(r.isMs) ? "MEMENUHI SYARAT" : "TIDAK MEMENUHI SYARAT"));
        if (r.keterangan != null && !r.keterangan.isEmpty()) l.add("Keterangan: " + r.keterangan);
        l.add("Dokter pemeriksa: " + (doc == null ? "-" : doc.nama));
        l.add("Diverifikasi: " + r.logVerif);
        return l;
    }

    /** Stores a Base64 photo sent by the app and returns its file name, or "" when there is none. */
    private String savePhoto(String base64) {
        if (base64 == null || base64.isEmpty() || base64.equals("null")) return "";
        if (files.containsKey(base64)) return base64;
        try {
            String name = "foto-" + hex(12) + ".jpg";
            files.put(name, Base64.getMimeDecoder().decode(base64));
            return name;
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    private static String fileUrl(String origin, String name) {
        return name == null || name.isEmpty() ? "" : origin + "/files/" + name;
    }

    private String hostPath(String kind) {
        return hosts.entrySet().stream().filter(e -> e.getValue().equals(kind)).map(Map.Entry::getKey).findFirst().orElse("/");
    }

    // ---------------------------------------------------------------- small JSON and text helpers

    private static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement e) o.add((String) kv[i], e);
            else if (v != null) o.addProperty((String) kv[i], v.toString());
        }
        return o;
    }

    private static JsonObject ok(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.addProperty("message", message);
        return o;
    }

    private static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 0);
        o.addProperty("message", message);
        return o;
    }

    private static JsonObject gwOk(String message) {
        return o("status", "00", "message", message);
    }

    private static JsonObject gwFail(String message) {
        return o("status", "01", "message", message);
    }

    /** A list answer: status 1 with the items, or status 0 and an empty list when there are none. */
    private static JsonObject result(JsonArray items) {
        JsonObject o = items.isEmpty() ? fail("Data tidak ditemukan") : ok("OK");
        o.add("data", items);
        return o;
    }

    private static JsonObject find(JsonArray all, String key, String value) {
        for (JsonElement e : all) {
            if (s(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private static String s(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) return "";
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static long num(JsonObject o, String key) {
        return num(o, key, 0);
    }

    private static long num(JsonObject o, String key, long fallback) {
        try {
            return (long) Double.parseDouble(s(o, key).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String v(Map<String, String> p, String key) {
        String s = p.get(key);
        return s == null ? "" : s.trim();
    }

    private static String first(Map<String, String> p, String... keys) {
        for (String k : keys) {
            if (!v(p, k).isEmpty()) return v(p, k);
        }
        return "";
    }

    private static String str(Integer i) {
        return i == null ? "0" : i.toString();
    }

    private static String now() {
        return LocalDateTime.now().format(DT);
    }

    private static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String basePath(String key, String def) {
        String path = URI.create(prop(key, def)).getPath();
        return path == null || path.isEmpty() ? "/" : path.endsWith("/") ? path : path + "/";
    }

    private static String prop(String key, String def) {
        String v = System.getProperty(key);
        return v == null || v.isEmpty() ? def : v;
    }
}
