package zhl.common.request;

import com.google.gson.Gson;

/**
 * The server's reply envelope: r tells success, t holds the data and msg the reason of a refusal.
 */
public class AbsResult<T> {

    private static final Gson GSON = new Gson();

    private boolean r;
    private T t;
    private String msg;

    public static Gson getGsonConverter() {
        return GSON;
    }

    public boolean getR() {
        return r;
    }

    public T getT() {
        return t;
    }

    @SuppressWarnings("unchecked")
    public void setT(Object t) {
        this.t = (T) t;
    }

    /**
     * t as JSON text, for callers that hand the data on as it came.
     */
    public String getData() {
        return t == null ? null : GSON.toJson(t);
    }

    public String getMsg() {
        return msg;
    }
}
