/*
 * Turns a reply of the form {r, t, msg} into an AbsResult with t of the caller's type: Volley
 * parses on its worker thread, decoding with the reply's charset or UTF-8, and delivery then calls
 * the OnResultListener before the ResultListener and RequestListener of Request.
 */
package zhl.common.request;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.Map;

/**
 * A request whose reply is the envelope {r, t, msg}, parsed into an AbsResult with t of the given
 * type.
 */
public class RequestTask<T> extends Request<AbsResult<T>> {

    public interface OnResultListener {
        void onResult(AbsResult result);
    }

    private final Type resultType;
    private OnResultListener onResultListener;

    public RequestTask(String url, Map<String, Object> fields, Map<String, String> headers, Type type) {
        super(url, fields, headers);
        // Gives Gson the full generic type, so a List<String> type yields AbsResult<List<String>>
        // and t is filled as that type.
        this.resultType = TypeToken.getParameterized(AbsResult.class, type).getType();
    }

    public void setOnResultListener(OnResultListener onResultListener) {
        this.onResultListener = onResultListener;
    }

    @Override
    protected Response<AbsResult<T>> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(response.data,
                    Charset.forName(HttpHeaderParser.parseCharset(response.headers, "UTF-8")));
            AbsResult<T> result = AbsResult.getGsonConverter().fromJson(json, resultType);
            // Gson returns null for an empty body; a ParseError makes that a failure instead of a
            // null result.
            if (result == null) {
                return Response.error(new ParseError(new JsonParseException("Empty reply")));
            }
            return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
        } catch (RuntimeException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(AbsResult<T> response) {
        if (onResultListener != null) {
            onResultListener.onResult(response);
        }
        super.deliverResponse(response);
    }
}
