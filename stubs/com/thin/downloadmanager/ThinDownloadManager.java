// Stand-in for ThinDownloadManager: downloads each request's uri to its destination file over HTTP (okhttp3) on a thread pool.
package com.thin.downloadmanager;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ThinDownloadManager {
    /** What query answers for an id this manager holds no pending or running request for. */
    private static final int STATUS_NOT_FOUND = 32;
    private static final int STATUS_PENDING = 1;
    private static final int STATUS_RUNNING = 8;
    private static final int ERROR_IO = -1;

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ThreadPoolExecutor executor;
    private final Map<Integer, Integer> statuses = new ConcurrentHashMap<>();

    public ThinDownloadManager(int threadPoolSize) {
        executor = new ThreadPoolExecutor(threadPoolSize, threadPoolSize, 30, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());
        executor.allowCoreThreadTimeOut(true);
    }

    public int query(int downloadId) {
        Integer status = statuses.get(downloadId);
        return status == null ? STATUS_NOT_FOUND : status;
    }

    public int add(final DownloadRequest request) {
        final int id = NEXT_ID.getAndIncrement();
        statuses.put(id, STATUS_PENDING);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                statuses.put(id, STATUS_RUNNING);
                download(id, request);
            }
        });
        return id;
    }

    private void download(final int id, DownloadRequest request) {
        final DownloadStatusListener listener = request.getDownloadListener();
        Uri destination = request.getDestinationURI();
        File file = new File(destination.getPath());
        Response response = null;
        try {
            // Makes one attempt only: any HTTP or I/O failure goes straight to onDownloadFailed,
            // whereas the library retries under the request's retry policy.
            response = CLIENT.newCall(new Request.Builder().url(request.getUri().toString()).build()).execute();
            if (!response.isSuccessful()) {
                fail(id, listener, response.code(), "HTTP " + response.code() + " " + response.message());
                return;
            }
            File parent = file.getParentFile();
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                throw new IOException("cannot create " + parent);
            }
            ResponseBody body = response.body();
            final long total = body.contentLength();
            InputStream in = body.byteStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                long done = 0;
                int lastProgress = -1;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    int progress = total > 0 ? (int) (done * 100 / total) : 0;
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        final long downloaded = done;
                        final int percent = progress;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.onProgress(id, total, downloaded, percent);
                                }
                            }
                        });
                    }
                }
            } finally {
                out.close();
            }
            statuses.remove(id);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onDownloadComplete(id);
                    }
                }
            });
        } catch (IOException | RuntimeException e) {
            fail(id, listener, ERROR_IO, e.toString());
        } finally {
            if (response != null) {
                response.close();
            }
        }
    }

    private void fail(final int id, final DownloadStatusListener listener, final int errorCode, final String message) {
        statuses.remove(id);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onDownloadFailed(id, errorCode, message);
                }
            }
        });
    }
}
