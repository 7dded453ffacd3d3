package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Part of the backend stand-in: upload tokens that name the stand-in itself as the OSS endpoint,
 * and the bucket the OSS client puts objects to (kept in the data folder's objects/, served back by
 * GET at the URL the token gives).
 */
public class Uploads {

    public static final String BUCKET = "vcars";

    public static void register(Backend backend) {
        backend.route("/system/upload/gettokenv2", call -> {
            // The OSS client puts to a bucket on an IP endpoint by path: endpoint/bucket/filepath+name.
            String filepath = "f" + call.body.get("filetype").getAsInt() + "/";
            String expire = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 3600000));
            return Backend.json("stsinfo", Backend.json("bucket", BUCKET,
                    "endpoint", backend.root, "filepath", filepath,
                    "fileurl", backend.root + "/" + BUCKET + "/" + filepath, "callbackurl", backend.url, "expire", expire,
                    "keyid", "STS." + Store.newId(), "keysecret", Store.newId(), "securitytoken", Store.newId()));
        });
        backend.server.createContext("/" + BUCKET + "/", exchange -> object(backend, exchange));
    }

    public static void object(Backend backend, HttpExchange exchange) throws IOException {
        String key = exchange.getRequestURI().getPath().substring(BUCKET.length() + 2);
        File file = new File(new File(backend.dir, "objects"), key);
        byte[] answer = new byte[0];
        int status = 200;
        if (key.contains("..")) {
            status = 403;
        } else if ("PUT".equals(exchange.getRequestMethod())) {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), exchange.getRequestBody().readAllBytes());
            // The stand-in is also the callback's receiver: it answers the upload callback itself.
            if (exchange.getRequestHeaders().containsKey("x-oss-callback")) {
                answer = Backend.json("errcode", 0, "ErrorCode", 0, "FileName", key,
                        "FileUrl", backend.root + "/" + BUCKET + "/" + key).toString().getBytes(StandardCharsets.UTF_8);
            }
            Backend.LOG.info("stored " + file);
        } else if (file.isFile()) {
            answer = Files.readAllBytes(file.toPath());
        } else {
            status = 404;
        }
        exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }
}
