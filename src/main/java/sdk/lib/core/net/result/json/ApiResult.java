package sdk.lib.core.net.result.json;

import com.alibaba.fastjson2.JSONObject;

/**
 * The JSON string that the book SDK hands its listeners: ok (0 = success), msg and data.
 */
public class ApiResult {
    public static final int OK = 0;
    public static final int FAIL = 1;

    public static String of(int code, String msg, JSONObject data) {
        JSONObject result = new JSONObject();
        result.put("ok", code);
        result.put("msg", msg);
        result.put("data", data == null ? new JSONObject() : data);
        return result.toJSONString();
    }

    public static String fail(String msg) {
        return of(FAIL, msg, new JSONObject());
    }
}
