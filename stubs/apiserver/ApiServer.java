// Stand-in for the app's API server, which can't be had here. It serves, on 127.0.0.1, the
// schedule list (jdwl), save (1001j, actions B and E) and schedule actions (1001s: A, N, D) for
// the members it is given, keeps the schedules in memory and answers as the app reads it.
package apiserver;

import com.quasarix.otoreport.library.CryptoUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ApiServer {
    private static final int PAGE = 20;
    private static final String[] DAYS = {"Senin", "Selasa", "Rabu", "Kamis", "Jumat", "Sabtu", "Minggu"};

    public static class Member {
        final String code, password, nama, saldo, komisi, poin;

        public Member(String code, String password, String nama, String saldo, String komisi, String poin) {
            this.code = code;
            this.password = password;
            this.nama = nama;
            this.saldo = saldo;
            this.komisi = komisi;
            this.poin = poin;
        }
    }

    private final Map<String, Member> members = new HashMap<>();
    /** Every schedule, in the order made; each row holds the keys the app's list reads. */
    public final List<Map<String, String>> schedules = new ArrayList<>();
    /** Requests from an app version below this get the update prompt; null turns the check off. */
    public String minVersion;
    private final CryptoUtil crypto = new CryptoUtil();
    private HttpServer server;
    private int nextId = 1;

    public ApiServer(Member... members) {
        for (Member member : members) {
            this.members.put(member.code, member);
        }
    }

    /** Starts serving on a free port of 127.0.0.1 and returns the API address. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        JSONObject reply;
        try {
            reply = answer(form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        } catch (Exception e) {
            reply = new JSONObject(Map.of("0001", "01"));
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> form(String body) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private synchronized JSONObject answer(Map<String, String> request) throws Exception {
        JSONObject reply = new JSONObject();
        String version = request.getOrDefault("N0111", "");
        if (minVersion != null && version.compareTo(minVersion) < 0) {
            reply.put("0001", "03");
            reply.put("0101", secret("Versi baru tersedia", ""));
            reply.put("0102", secret("Perbarui aplikasi untuk melanjutkan.", ""));
            reply.put("0103", secret("Perbarui", ""));
            return reply;
        }
        Member member = members.get(plain(request.get("1001"), ""));
        if (member == null) {
            return reply.put("0001", "02");
        }
        String action = request.get("D0001");
        if ("jdwl".equals(action)) {
            return list(member, request, reply);
        }
        String check;
        try {
            check = plain(request.get("1011"), member.password);
        } catch (Exception wrongPassword) {
            check = "";
        }
        if (!member.code.equals(check)) {
            reply.put("0001", "04");
            reply.put("0101", secret("Sesi berakhir", ""));
            return reply.put("0102", secret("Silakan login ulang.", ""));
        }
        balance(member, reply);
        Map<String, String> schedule = find(member, plain(request.get("k001"), member.password));
        String done;
        if ("1001j".equals(action) && "B".equals(request.get("j101"))) {
            schedule = new LinkedHashMap<>();
            schedule.put("id", String.valueOf(nextId++));
            schedule.put("kode_reseller", member.code);
            schedule.put("status", "1");
            schedules.add(schedule);
            fill(schedule, request, member.password);
            done = "Jadwal tersimpan";
        } else if (schedule == null) {
            reply.put("0001", "01");
            return reply.put("0101", secret("Jadwal tidak ditemukan", ""));
        } else if ("1001j".equals(action)) {
            fill(schedule, request, member.password);
            done = "Jadwal diubah";
        } else {
            String operation = plain(request.get("0101"), member.password);
            if (operation.equals("D")) {
                schedules.remove(schedule);
                done = "Jadwal dihapus";
            } else {
                schedule.put("status", operation.equals("A") ? "1" : "0");
                done = operation.equals("A") ? "Jadwal diaktifkan" : "Jadwal dinonaktifkan";
            }
        }
        reply.put("0001", "00");
        reply.put("1001", secret("Berhasil", ""));
        return reply.put("0101", secret(done, ""));
    }

    private JSONObject list(Member member, Map<String, String> request, JSONObject reply) throws Exception {
        String product = plain(request.get("1101"), "");
        String destination = product.startsWith("tujuan=") ? product.substring(7) : plain(request.get("0101"), "");
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> schedule : schedules) {
            if (schedule.get("kode_reseller").equals(member.code) && schedule.get("tujuan").contains(destination)
                    && (product.isEmpty() || product.startsWith("tujuan=") || schedule.get("kodeproduk").equals(product))) {
                found.add(schedule);
            }
        }
        String offsetText = plain(request.get("0110"), "");
        int offset = offsetText.isEmpty() ? 0 : Integer.parseInt(offsetText);
        JSONArray rows = new JSONArray();
        for (int i = offset; i < Math.min(found.size(), offset + PAGE); i++) {
            rows.put(new JSONObject(found.get(i)));
        }
        balance(member, reply);
        reply.put("0001", "00");
        reply.put("1001", found.size());
        reply.put("0110", offset + rows.length());
        reply.put("0111", "Jadwal " + (offset + rows.length()) + " dari " + found.size());
        return reply.put("0101", rows);
    }

    private Map<String, String> find(Member member, String id) {
        for (Map<String, String> schedule : schedules) {
            if (schedule.get("id").equals(id) && schedule.get("kode_reseller").equals(member.code)) {
                return schedule;
            }
        }
        return null;
    }

    private void fill(Map<String, String> schedule, Map<String, String> request, String key) throws Exception {
        String jenis = request.get("3010");
        String frekuensi = plain(request.get("3101"), key);
        String time = plain(request.get("3011"), key);
        String hari = plain(request.get("3001"), key);
        String tgl = plain(request.get("3111"), key);
        String date = plain(request.get("3110"), key);
        String[] hourMinute = time.split(":");
        String tanggal = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new SimpleDateFormat("d MMM yyyy", Locale.US).parse(date))
                + String.format(Locale.US, " %02d:%02d:00", Integer.parseInt(hourMinute[0]), Integer.parseInt(hourMinute[1]));
        String product = plain(request.get("1101"), key);
        schedule.put("kodeproduk", product);
        schedule.put("namaproduk", product);
        schedule.put("namaprovider", "");
        schedule.put("tujuan", plain(request.get("0101"), key));
        schedule.put("enduser", plain(request.get("1010"), key));
        schedule.put("qty", plain(request.get("0100"), key));
        schedule.put("descnotujuan", plain(request.get("4001"), key));
        schedule.put("textnoenduser", plain(request.get("4010"), key));
        schedule.put("textqty", plain(request.get("4110"), key));
        schedule.put("jenis", jenis);
        schedule.put("frekuensi", frekuensi);
        schedule.put("tanggal", tanggal);
        schedule.put("tgl", tgl);
        schedule.put("hari", hari);
        schedule.put("infotujuan", schedule.get("kodeproduk") + " ke " + schedule.get("tujuan"));
        if (jenis.equals("1")) {
            schedule.put("jenistxt", "Sekali");
            schedule.put("infowaktu", date + " " + time);
        } else if (frekuensi.equals("1")) {
            schedule.put("jenistxt", "Harian");
            schedule.put("infowaktu", "Setiap hari " + time);
        } else if (frekuensi.equals("2")) {
            schedule.put("jenistxt", "Mingguan");
            schedule.put("infowaktu", "Setiap " + DAYS[Integer.parseInt(hari) - 1] + " " + time);
        } else {
            schedule.put("jenistxt", "Bulanan");
            schedule.put("infowaktu", "Setiap tanggal " + tgl + " " + time);
        }
    }

    private static void balance(Member member, JSONObject reply) throws Exception {
        reply.put("saldo", member.saldo);
        reply.put("komisi", member.komisi);
        reply.put("poin", member.poin);
        reply.put("nama", member.nama);
        reply.put("level", "1");
        reply.put("flashnews", "Halo [nama], saldo Anda [saldo]");
    }

    private String plain(String value, String key) throws Exception {
        return value == null || value.isEmpty() ? "" : new String(crypto.decrypt(value, key), StandardCharsets.UTF_8);
    }

    private String secret(String text, String key) throws Exception {
        return CryptoUtil.encode(crypto.encrypt(text, key));
    }
}
