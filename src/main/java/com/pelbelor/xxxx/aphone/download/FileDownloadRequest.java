package com.pelbelor.xxxx.aphone.download;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * A Volley request that downloads a URL into a file (the callers pass a temp path and rename the
 * delivered file when it is whole). With autoResume the bytes already in the file are kept and only
 * the rest is asked for (Range); the server's 206 is appended, a 200 starts the file again. The
 * progress listener hears (isUpload, total, current) on the main thread as the body is written.
 */
public class FileDownloadRequest extends Request<File> {

    public interface ProgressListener {
        void onProgress(boolean isUpload, long total, long current);
    }

    private static final int CHUNK = 8192;

    private final String path;
    private final boolean autoResume;
    private final Response.Listener<File> listener;
    private Priority priority = Priority.NORMAL;
    private ProgressListener progressListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public FileDownloadRequest(String url, String path, Response.Listener<File> listener, Response.ErrorListener errorListener) {
        this(url, path, false, listener, errorListener);
    }

    public FileDownloadRequest(String url, String path, boolean autoResume, Response.Listener<File> listener, Response.ErrorListener errorListener) {
        this(Method.GET, url, path, autoResume, listener, errorListener);
    }

    public FileDownloadRequest(int method, String url, String path, boolean autoResume, Response.Listener<File> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.path = path;
        this.autoResume = autoResume;
        this.listener = listener;
        setShouldCache(false);
    }

    public void setPriority(Priority priority) {
        this.priority = priority;
    }

    @Override
    public Priority getPriority() {
        return priority;
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    private long existingLength() {
        File file = new File(path);
        return autoResume && file.isFile() ? file.length() : 0;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        long start = existingLength();
        if (start > 0) {
            headers.put("Range", "bytes=" + start + "-");
        }
        return headers;
    }

    @Override
    protected Response<File> parseNetworkResponse(NetworkResponse response) {
        // A cancelled request leaves the file alone: the request that replaced it may be writing it.
        if (isCanceled()) {
            return Response.error(new ParseError(new IOException("canceled")));
        }
        File file = new File(path);
        boolean append = response.statusCode == 206 && existingLength() > 0;
        long done = append ? file.length() : 0;
        long total = done + response.data.length;
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file, append)) {
            for (int offset = 0; offset < response.data.length; offset += CHUNK) {
                if (isCanceled()) {
                    return Response.error(new ParseError(new IOException("canceled")));
                }
                int count = Math.min(CHUNK, response.data.length - offset);
                out.write(response.data, offset, count);
                done += count;
                if (progressListener != null) {
                    // heard on the main thread, as the response is: listeners touch views
                    final ProgressListener listener = progressListener;
                    final long current = done;
                    mainHandler.post(() -> listener.onProgress(false, total, current));
                }
            }
        } catch (IOException e) {
            return Response.error(new ParseError(e));
        }
        return Response.success(file, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(File response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
