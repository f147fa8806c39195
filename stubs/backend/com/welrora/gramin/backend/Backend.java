package com.welrora.gramin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * Stand-in for the app's backend (a PHP HTTP API we don't have) and for the weather API: a small
 * HTTP server on 127.0.0.1 that answers each endpoint the app calls from state kept in memory,
 * seeded from stubs/backend/seed.json. Replies have the shape the app reads:
 * {"status":"1"|"0","msg":...,"data":...}. Tokens are issued at sign-in and checked on each call;
 * uploaded files are kept and served back under /uploads/ on the same server.
 */
public class Backend {

    /** One request as the endpoints see it. */
    public static class Request {
        public final String name;
        public final Map<String, String> fields = new LinkedHashMap<>();
        public final Map<String, List<Upload>> files = new LinkedHashMap<>();
        public final String token;
        public Store.User user;

        Request(String name, String token) {
            this.name = name;
            this.token = token;
        }

        public String get(String key) {
            String v = fields.get(key);
            return v == null ? "" : v;
        }

        public List<Upload> files(String key) {
            List<Upload> l = files.get(key);
            return l == null ? new ArrayList<>() : l;
        }
    }

    /** An uploaded file, stored and served back under url. */
    public static class Upload {
        public final String fileName;
        public final String url;

        Upload(String fileName, String url) {
            this.fileName = fileName;
            this.url = url;
        }
    }

    /** An endpoint: answers a request with the object to send as JSON. */
    public interface Endpoint {
        Object handle(Request r) throws Exception;
    }

    /** Thrown by an endpoint to answer {"status":"0","msg":message}. */
    public static class Refusal extends RuntimeException {
        public Refusal(String message) {
            super(message);
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final Store store;
    public final Users users;
    public final Feed feed;
    public final Profiles profiles;
    public final Chat chat;
    public final Market market;
    public final News news;
    private final HttpServer server;
    private final File uploadDir;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, Endpoint> signedInOnly = new HashMap<>();
    private final Map<String, Endpoint> weather = new HashMap<>();
    private final List<String> calls = new ArrayList<>();
    private int inFlight;
    private long lastAnswered;

    private Backend(Store store) throws IOException {
        this.store = store;
        this.uploadDir = Files.createTempDirectory("gramin-uploads").toFile();
        this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/api_v6/", this::api);
        server.createContext("/uploads/", this::file);
        server.createContext("/weather/", this::weather);
        Places.register(this);
        users = new Users(store);
        users.register(this);
        feed = new Feed(this);
        feed.register();
        profiles = new Profiles(this);
        profiles.register();
        chat = new Chat(this);
        chat.register();
        market = new Market(this);
        market.register();
        news = new News(this);
        news.register();
    }

    /** Starts a backend seeded from stubs/backend/seed.json on a free port of 127.0.0.1. */
    public static Backend start() throws IOException {
        Backend b = new Backend(Store.seeded(new File("stubs/backend/seed.json")));
        b.server.start();
        return b;
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL the app's gramin.api.url setting takes. */
    public String apiUrl() {
        return base() + "api_v6/";
    }

    /** The base URL the app's gramin.weather.url setting takes. */
    public String weatherUrl() {
        return base() + "weather/";
    }

    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Names of the endpoints called so far, oldest first. */
    public synchronized List<String> calls() {
        return new ArrayList<>(calls);
    }

    /** Registers an endpoint that guests may call too (the token is checked when one is sent). */
    void on(String name, Endpoint e) {
        endpoints.put(name, e);
    }

    /** Registers an endpoint that needs a signed-in user's token. */
    void onSignedIn(String name, Endpoint e) {
        signedInOnly.put(name, e);
    }

    void onWeather(String path, Endpoint e) {
        weather.put(path, e);
    }

    /** Keeps a file and gives the URL it is served back under. */
    public Upload keep(String fileName, byte[] bytes) throws IOException {
        String safe = System.nanoTime() + "_" + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        Files.write(new File(uploadDir, safe).toPath(), bytes);
        return new Upload(fileName, base() + "uploads/" + safe);
    }

    /** True while a request is being answered, or was answered less than 80 ms ago (its reply may still be on its way). */
    public synchronized boolean busy() {
        return inFlight > 0 || System.nanoTime() - lastAnswered < 80_000_000L;
    }

    private void api(HttpExchange ex) throws IOException {
        synchronized (this) {
            inFlight++;
        }
        try {
            answer(ex);
        } finally {
            synchronized (this) {
                inFlight--;
                lastAnswered = System.nanoTime();
            }
        }
    }

    private void answer(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        String token = ex.getRequestHeaders().getFirst("token");
        Request r = new Request(name, token == null ? "" : token);
        synchronized (this) {
            calls.add(name);
        }
        Object reply;
        try {
            parseBody(ex, r);
            Endpoint e = endpoints.get(name);
            Endpoint s = signedInOnly.get(name);
            if (e == null && s == null) {
                send(ex, 404, "{\"status\":\"0\",\"msg\":\"No such endpoint " + name + "\"}");
                return;
            }
            if (!r.token.isEmpty()) {
                r.user = store.userByToken(r.token);
                if (r.user == null) throw new Refusal("Invalid token");
            } else if (s != null) {
                throw new Refusal("Please login first");
            }
            synchronized (store) {
                reply = (e != null ? e : s).handle(r);
            }
        } catch (Refusal refusal) {
            reply = fail(refusal.getMessage());
        } catch (Exception failure) {
            failure.printStackTrace();
            reply = fail(String.valueOf(failure));
        }
        send(ex, 200, GSON.toJson(reply));
    }

    private void weather(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/weather/".length());
        Request r = new Request(path, "");
        parseQuery(ex.getRequestURI().getRawQuery(), r.fields);
        for (Map.Entry<String, Endpoint> en : weather.entrySet()) {
            if (path.startsWith(en.getKey())) {
                try {
                    r.fields.put("path", path.substring(en.getKey().length()));
                    send(ex, 200, GSON.toJson(en.getValue().handle(r)));
                } catch (Exception e) {
                    send(ex, 400, GSON.toJson(Map.of("Message", String.valueOf(e.getMessage()))));
                }
                return;
            }
        }
        send(ex, 404, "{}");
    }

    private void file(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/uploads/".length());
        File f = new File(uploadDir, name);
        if (name.contains("/") || !f.isFile()) {
            send(ex, 404, "");
            return;
        }
        byte[] b = Files.readAllBytes(f.toPath());
        ex.sendResponseHeaders(200, b.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }

    private void parseBody(HttpExchange ex, Request r) throws IOException {
        parseQuery(ex.getRequestURI().getRawQuery(), r.fields);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        if (type == null) return;
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(body, StandardCharsets.UTF_8), r.fields);
        } else if (type.startsWith("multipart/")) {
            ResponseBody rb = ResponseBody.create(body, MediaType.get(type));
            try (MultipartReader reader = new MultipartReader(rb)) {
                MultipartReader.Part part;
                while ((part = reader.nextPart()) != null) {
                    String disposition = part.headers().get("Content-Disposition");
                    String field = attribute(disposition, "name");
                    String fileName = attribute(disposition, "filename");
                    Buffer buffer = new Buffer();
                    part.body().readAll(buffer);
                    if (fileName == null) {
                        r.fields.put(field, buffer.readUtf8());
                    } else {
                        r.files.computeIfAbsent(field, k -> new ArrayList<>()).add(keep(fileName, buffer.readByteArray()));
                    }
                }
            }
        }
    }

    private static String attribute(String disposition, String key) {
        if (disposition == null) return null;
        for (String p : disposition.split(";")) {
            p = p.trim();
            if (p.startsWith(key + "=")) return p.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static void parseQuery(String q, Map<String, String> into) {
        if (q == null || q.isEmpty()) return;
        for (String pair : q.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String json) throws IOException {
        byte[] b = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }

    static Map<String, Object> ok(String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", "1");
        m.put("msg", msg);
        if (data != null) m.put("data", data);
        return m;
    }

    static Map<String, Object> fail(String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", "0");
        m.put("msg", msg);
        return m;
    }

    /** Runs the backend alone until killed, printing its URLs. */
    public static void main(String[] args) throws Exception {
        Backend b = start();
        System.out.println("gramin.api.url=" + b.apiUrl());
        System.out.println("gramin.weather.url=" + b.weatherUrl());
        Thread.currentThread().join();
    }
}
