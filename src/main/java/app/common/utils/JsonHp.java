/*
 * Hands out one shared Gson through GsonUtil, plus a fromJson that takes a TypeToken so generic
 * types such as lists keep their element type.
 */
package app.common.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.helper.GsonUtil;

/** The app's shared Gson, GsonUtil's. */
public class JsonHp {

    public static Gson getGson() {
        return GsonUtil.getGson();
    }

    public static Gson getInstance() {
        return getGson();
    }

    public static <T> T fromJson(String json, TypeToken<T> type) {
        return getGson().fromJson(json, type.getType());
    }
}
