package zhl.common.request;

import com.google.gson.Gson;

import app.common.utils.JsonHp;

/**
 * The server's reply envelope: r tells success, t holds the data and msg the reason of a refusal.
 */
public class AbsResult<T> {

    private boolean r;
    private T t;
    private String msg;

    public static Gson getGsonConverter() {
        return JsonHp.getGson();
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
        return t == null ? null : getGsonConverter().toJson(t);
    }

    public String getMsg() {
        return msg;
    }
}
