/*
 * Turns a field map and headers, copied at construction, into a Volley POST: getBody builds
 * multipart when any field value is a File and a URL-encoded form otherwise, and getCacheKey adds
 * a hash of that body. RequestFactory.create stamps the request code through setType. A success
 * goes to the ResultListener, then the RequestListener; a failure reaches only the
 * RequestListener, as one reason string. Caching stays off unless
 * RequestQueue.executeWithCachePolicy enables it.
 */
package zhl.common.request;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A POST to the server: its fields go as a form, or as multipart when one of them is a File; other
 * values than strings, numbers and booleans go as JSON. Its code is the request code it was built
 * for. The result reaches the ResultListener, then the RequestListener, on the main thread.
 */
public abstract class Request<R> extends com.android.volley.Request<R> {

    public interface ResultListener<R> {
        void onResult(R result);
    }

    private static final String BOUNDARY = "----zhlRequestBoundary7MA4YWxkTrZu0gW";

    /**
     * The LinkedHashMap copy keeps the caller's field order in the body.
     */
    private final Map<String, Object> fields;
    private final Map<String, String> headers;
    /**
     * The request code, 0 until stamped; getType and getRequestCode both return it.
     */
    private int type;
    private ResultListener<R> resultListener;
    private RequestListener requestListener;

    protected Request(String url, Map<String, Object> fields, Map<String, String> headers) {
        super(Method.POST, url, null);
        this.fields = new LinkedHashMap<>(fields);
        this.headers = new HashMap<>(headers);
        setShouldCache(false);
        // 15000 ms timeout, 0 retries, multiplier 1: the POST is sent once and fails after 15 s
        // without a reply.
        setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1f));
    }

    public int getType() {
        return type;
    }

    public int getRequestCode() {
        return type;
    }

    void setType(int type) {
        this.type = type;
    }

    public void setResultListener(ResultListener<R> resultListener) {
        this.resultListener = resultListener;
    }

    void setRequestListener(RequestListener requestListener) {
        this.requestListener = requestListener;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    /**
     * One File anywhere makes the whole body multipart, so {name: "a", photo: File} becomes two
     * parts, one text and one file.
     */
    private boolean isMultipart() {
        for (Object value : fields.values()) {
            if (value instanceof File) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String getBodyContentType() {
        return isMultipart() ? "multipart/form-data; boundary=" + BOUNDARY
                : "application/x-www-form-urlencoded; charset=UTF-8";
    }

    /**
     * Strings, numbers, booleans and characters go as plain text; anything else is serialized with
     * the shared Gson, so a List of 1 and 2 is sent as [1,2].
     */
    private static String text(Object value) {
        if (value instanceof String || value instanceof Number || value instanceof Boolean
                || value instanceof Character) {
            return String.valueOf(value);
        }
        return AbsResult.getGsonConverter().toJson(value);
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // An IOException from reading a file or from encoding is wrapped in AuthFailureError, the
        // checked exception getBody may throw.
        try {
            return isMultipart() ? multipartBody() : formBody();
        } catch (IOException e) {
            throw new AuthFailureError("Cannot build the body of " + getUrl(), e);
        }
    }

    private byte[] formBody() throws UnsupportedEncodingException {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, Object> field : fields.entrySet()) {
            // Null values are left out, so {a: 1, b: null, c: "x y"} becomes a=1&c=x+y; the
            // separator goes only between written pairs.
            if (field.getValue() == null) {
                continue;
            }
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(field.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(text(field.getValue()), "UTF-8"));
        }
        return body.toString().getBytes(StandardCharsets.UTF_8);
    }

    private byte[] multipartBody() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Map.Entry<String, Object> field : fields.entrySet()) {
            Object value = field.getValue();
            if (value == null) {
                continue;
            }
            StringBuilder head = new StringBuilder("--").append(BOUNDARY).append("\r\n")
                    .append("Content-Disposition: form-data; name=\"").append(field.getKey()).append('"');
            // File parts also name the file, its last path part only, and declare a generic binary
            // type.
            if (value instanceof File) {
                head.append("; filename=\"").append(((File) value).getName()).append('"')
                        .append("\r\nContent-Type: application/octet-stream");
            }
            head.append("\r\n\r\n");
            out.write(head.toString().getBytes(StandardCharsets.UTF_8));
            out.write(value instanceof File ? Files.readAllBytes(((File) value).toPath())
                    : text(value).getBytes(StandardCharsets.UTF_8));
            out.write("\r\n".getBytes(StandardCharsets.UTF_8));
        }
        out.write(("--" + BOUNDARY + "--\r\n").getBytes(StandardCharsets.UTF_8));
        return out.toByteArray();
    }

    /**
     * Replies to one channel address differ by their fields, so the fields are part of the key.
     */
    @Override
    public String getCacheKey() {
        // The hash rebuilds the whole body, files included; two POSTs to one URL with a=1 and a=2
        // get different keys. If building fails, the key is Volley's own for the URL.
        try {
            return super.getCacheKey() + "#" + Arrays.hashCode(getBody());
        } catch (AuthFailureError e) {
            return super.getCacheKey();
        }
    }

    @Override
    protected void deliverResponse(R response) {
        // The ResultListener hears first, then the RequestListener gets the same object cast to
        // AbsResult; either is skipped when unset.
        if (resultListener != null) {
            resultListener.onResult(response);
        }
        if (requestListener != null) {
            requestListener.onSuccess(this, (AbsResult) response);
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        // Errors go only to the RequestListener; without one they are dropped.
        if (requestListener == null) {
            return;
        }
        String reason;
        // An HTTP reply gives a reason such as "HTTP 500"; otherwise the error's message, or else
        // its class name.
        if (error.networkResponse != null) {
            reason = "HTTP " + error.networkResponse.statusCode;
        } else if (error.getMessage() != null) {
            reason = error.getMessage();
        } else {
            reason = error.getClass().getSimpleName();
        }
        requestListener.onFailure(this, reason);
    }
}
