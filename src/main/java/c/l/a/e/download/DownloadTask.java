/*
 * Streams an OkHttp response body into a file and reports start, progress, finish and error to a
 * listener. OkHttp calls onResponse or onFailure on its own worker thread. Each event goes through
 * postMessage into the handler, which runs the listener on the looper of the thread that built the
 * task, so the listener is called on that thread. For a successful response the order is start,
 * then rising percentages, then finish. A failure to read, write or close sends an error instead.
 */
package c.l.a.e.download;

import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class DownloadTask implements Callback {

    public File file;
    public DownloadListener listener;

    // Forwards download events to the listener on the thread that created this task:
    // 0 = start, 1 = progress (arg1), 2 = finish, 3 = error (obj)
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    listener.onStart();
                    break;
                case 1:
                    listener.onProgress(msg.arg1);
                    break;
                case 2:
                    listener.onFinish();
                    break;
                case 3:
                    listener.onError((Exception) msg.obj);
                    break;
            }
        }
    };

    public DownloadTask(File file, DownloadListener listener) {
        this.file = file;
        this.listener = listener;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        postMessage(3, 0, e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // A non-2xx status skips the file entirely: the body is closed and only an error is
        // posted, with no start event.
        if(response.isSuccessful()) {
            postMessage(0, 0, null);
            InputStream ins = null;
            FileOutputStream fos = null;
            byte[] buff = new byte[2048];
            try {
                ins = response.body().byteStream();
                // FileOutputStream truncates an existing file, so any earlier content at this path
                // is overwritten from byte zero.
                fos = new FileOutputStream(file);
                long total = response.body().contentLength();
                long current = 0;
                int i;
                int postedPercent = 0;
                while((i = ins.read(buff)) != -1) {
                    fos.write(buff, 0, i);
                    current += i;
                    // Whole percent of contentLength; e.g. 20480 of 2048000 bytes gives 1. A
                    // progress message is posted only when the percent rises, so at most 100. With
                    // an unknown length (-1) percent is never positive and no progress is posted.
                    int percent = (int) (current * 1f / total * 100);
                    if (percent > postedPercent) {
                        postMessage(1, percent, null);
                        postedPercent = percent;
                    }
                }
                fos.flush();
                postMessage(2, 100, null);
            } catch (Exception e) {
                postMessage(3, 0, e);
            } finally {
                // Both streams are closed even after an exception. A close failure posts an error,
                // which can arrive after the finish event.
                try {
                    if (ins != null) {
                        ins.close();
                    }
                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException e) {
                    postMessage(3, 0, e);
                }
            }
        } else {
            response.body().close();
            postMessage(3, 0, new RuntimeException("response error"));
        }
    }

    public final void postMessage(int what, int arg1, Object obj) {
        // Message.obtain reuses a pooled Message. arg1 carries the percent and obj the exception;
        // the handler reads only the field that matches what.
        Message msg = Message.obtain();
        msg.what = what;
        msg.arg1 = arg1;
        msg.obj = obj;
        handler.sendMessage(msg);
    }

    public interface DownloadListener {
        void onStart();
        void onProgress(int progress);
        void onFinish();
        void onError(Exception e);
    }

}
