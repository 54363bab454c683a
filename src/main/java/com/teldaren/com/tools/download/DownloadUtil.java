/*
 * Keeps one shared instance with one OkHttpClient. download enqueues a GET, and the callback
 * streams the body to a file, calling onDownloading as bytes arrive and then onDownloadSuccess or
 * onDownloadFailed.
 */
package com.teldaren.com.tools.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file into a folder, under the last path segment of its url, reporting progress in
 * percent. The listener is called on OkHttp's thread.
 */
public class DownloadUtil {

    private static DownloadUtil instance;
    private final OkHttpClient client = new OkHttpClient();

    public static DownloadUtil get() {
        if (instance == null) {
            synchronized (DownloadUtil.class) {
                if (instance == null) {
                    instance = new DownloadUtil();
                }
            }
        }
        return instance;
    }

    public void download(String url, String saveDir, OnDownloadListener listener) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed(url);
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                // A reply outside 2xx counts as a failure. Its body is closed first so the
                // connection is released.
                if (!response.isSuccessful() || body == null) {
                    if (body != null) {
                        body.close();
                    }
                    listener.onDownloadFailed(url);
                    return;
                }
                // The file name is the text after the url's last '/', so .../files/app.apk is
                // saved as saveDir/app.apk.
                File file = new File(saveDir, url.substring(url.lastIndexOf('/') + 1));
                // This is -1 when the server sends no length, and then no progress is reported at
                // all.
                long total = body.contentLength();
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                        out.write(buffer, 0, n);
                        done += n;
                        if (total > 0) {
                            // Computed in long arithmetic: 4096 bytes done of 16384 gives 25. The
                            // same percent can be sent several times.
                            listener.onDownloading((int) (done * 100 / total));
                        }
                    }
                } catch (IOException e) {
                    // Deletes the partial file before reporting the failure.
                    file.delete();
                    listener.onDownloadFailed(url);
                    return;
                }
                // Reached only after try-with-resources has closed both streams, so the file has
                // been fully written and closed.
                listener.onDownloadSuccess(file.getAbsolutePath());
            }
        });
    }

    public interface OnDownloadListener {
        void onDownloadSuccess(String savePath);

        void onDownloading(int progress);

        void onDownloadFailed(String url);
    }
}
