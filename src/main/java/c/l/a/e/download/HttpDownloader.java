/*
 * Holds a single OkHttp client with 10-second connect, read and write timeouts, and starts
 * asynchronous downloads whose bodies DownloadTask writes to a file.
 */
package c.l.a.e.download;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class HttpDownloader {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static volatile HttpDownloader instance;

    public OkHttpClient client;

    public HttpDownloader() {
        client = new OkHttpClient();
        client = client.newBuilder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
    }

    public static HttpDownloader getInstance() {
        if (instance == null) {
            synchronized (HttpDownloader.class) {
                if (instance == null) {
                    instance = new HttpDownloader();
                }
            }
        }
        return instance;
    }

    /**
     * Enqueues the request and returns at once, so the caller can keep the Call and cancel it. The
     * body is written later on an OkHttp thread. If building the request throws, for example on a
     * malformed URL, the listener gets onError on the calling thread and null is returned.
     */
    public Call download(String url, File file, DownloadTask.DownloadListener listener) {
        Call call = null;
        try {
            Request req = new Request.Builder().url(url).build();
            call = client.newCall(req);
            call.enqueue(new DownloadTask(file, listener));
        } catch (Exception e) {
            if (listener != null) {
                listener.onError(e);
            }
        }
        return call;
    }

}
