package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Stand-in for the app's own backend (https://carservice.example/ and https://service.example/),
 * which can't be had: an HTTP server on loopback that keeps what the app sends in its data folder
 * and answers from it. Every request is a JSON POST whose "ntspheader" carries the session; every
 * answer carries an "ntspheader" with errcode and errmsg. A request without a live session gets
 * HTTP 401, as the app's log-out path expects. Each part of the app registers its routes in its
 * own file, called from the constructor.
 */
public class Backend {

    public static final Logger LOG = Logger.getLogger("backend");
    public static final Gson GSON = new Gson();

    /** Answers one request; what it returns goes out as the JSON body. */
    public interface Route {
        Object answer(Call call) throws Exception;
    }

    /** One request: its JSON body and, past the session check, its session and user. */
    public static class Call {
        public JsonObject body;
        public String sessionid;
        public JsonObject user;
    }

    /** A refusal the app shows: errcode and errmsg in the answer's ntspheader. */
    public static class Refusal extends RuntimeException {
        public final int errcode;

        public Refusal(int errcode, String errmsg) {
            super(errmsg);
            this.errcode = errcode;
        }
    }

    public final HttpServer server;
    /**
     * What the system property vcars.backend is set to, e.g. http://127.0.0.1:8080/backend/:
     * Retrofit's paths start with "/" and drop "backend/"; NetworkManager's keep it, since the JDK's
     * server refuses the "//path" they would otherwise give.
     */
    public final String url;
    /** The server's root, e.g. http://127.0.0.1:8080 */
    public final String root;
    public final File dir;
    public final Store store;
    public final Telematics telematics;
    public final Map<String, Route> routes = new HashMap<>();
    public final Set<String> open = new HashSet<>();

    /**
     * Starts the stand-in on a loopback port (0 takes a free one) with its data folder: store.json
     * holds what the app sent, objects/ the uploaded files, telematics.json the boxes' data.
     */
    public Backend(int port, File dir) throws IOException {
        this.dir = dir;
        store = new Store(new File(dir, "store.json"));
        telematics = new Telematics(new File(dir, "telematics.json"));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        root = "http://127.0.0.1:" + server.getAddress().getPort();
        url = root + "/backend/";
        server.createContext("/", this::handle);
        Login.register(this);
        Uploads.register(this);
        Adverts.register(this);
        VehicleCatalogue.register(this);
        Affairs.register(this);
        Messages.register(this);
        Fleet.register(this);
        Trip.register(this);
        Me.register(this);
        server.start();
    }

    /** A route that needs a live session. */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** A route open to callers without a session. */
    public void open(String path, Route route) {
        routes.put(path, route);
        open.add(path);
    }

    public void stop() {
        server.stop(0);
    }

    /** A JSON object of key, value pairs. */
    public static JsonObject json(Object... pairs) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            object.add((String) pairs[i], GSON.toJsonTree(pairs[i + 1]));
        }
        return object;
    }

    public void handle(HttpExchange exchange) throws IOException {
        // NetworkManager joins its base URL and a path that may start with "/" into "backend//path".
        String path = exchange.getRequestURI().getPath().replaceAll("/+", "/").replaceFirst("^/backend/", "/");
        Route route = routes.get(path);
        JsonObject answer;
        int status = 200;
        synchronized (store) {
            try {
                Call call = new Call();
                String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                call.body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
                JsonObject header = call.body.getAsJsonObject("ntspheader");
                if (header != null && header.has("sessionid") && !header.get("sessionid").isJsonNull()) {
                    call.sessionid = header.get("sessionid").getAsString();
                    JsonObject session = store.table("sessions").get(call.sessionid);
                    call.user = session == null ? null : store.table("users").get(session.get("userid").getAsString());
                }
                if (route == null) {
                    status = 404;
                    answer = header(new JsonObject(), 404, "no such path: " + path);
                } else if (call.user == null && !open.contains(path)) {
                    status = 401;
                    answer = header(new JsonObject(), 401, "会话已失效");
                } else {
                    Object result = route.answer(call);
                    answer = header(result == null ? new JsonObject() : GSON.toJsonTree(result).getAsJsonObject(), 0, "");
                    store.save();
                }
            } catch (Refusal refusal) {
                answer = header(new JsonObject(), refusal.errcode, refusal.getMessage());
            } catch (Exception e) {
                LOG.log(Level.WARNING, path, e);
                status = 500;
                answer = header(new JsonObject(), 500, String.valueOf(e));
            }
        }
        LOG.fine(path + " -> " + status + " " + answer);
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Adds an ntspheader unless the answer has its own. */
    public static JsonObject header(JsonObject answer, int errcode, String errmsg) {
        if (!answer.has("ntspheader")) answer.add("ntspheader", json("errcode", errcode, "errmsg", errmsg));
        return answer;
    }

    /** System properties backend.port (8080) and backend.dir (backend-data) choose port and data folder. */
    public static void main(String[] args) throws IOException {
        Backend backend = new Backend(Integer.getInteger("backend.port", 8080),
                new File(System.getProperty("backend.dir", "backend-data")));
        LOG.info("backend stand-in at " + backend.root + ", data in " + backend.dir.getAbsolutePath()
                + "; start the app with -Dvcars.backend=" + backend.url);
    }
}
