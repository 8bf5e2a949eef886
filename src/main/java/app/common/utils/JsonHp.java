package app.common.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/** The app's one Gson. */
public class JsonHp {
    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }

    public static Gson getInstance() {
        return GSON;
    }

    public static <T> T fromJson(String json, TypeToken<T> type) {
        return GSON.fromJson(json, type.getType());
    }
}
