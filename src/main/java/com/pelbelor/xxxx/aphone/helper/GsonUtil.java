/*
 * Converts objects to JSON and JSON arrays to typed lists with Gson; getGson and toJsonCached
 * share one static instance, while toJson2 and parseList build a new Gson on every call.
 */
package com.pelbelor.xxxx.aphone.helper;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public class GsonUtil {

    private static Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }

    public static String toJson2(Object lis) {
        Gson gson = new Gson();
        return gson.toJson(lis);
    }

    public static <T> List<T> parseList(String json, Class classOfT) {
        // Passing this wrapper instead of classOfT lets Gson build elements of classOfT rather
        // than generic maps; for example, classOfT Foo yields a List<Foo>.
        Type type = new ListParameterizedType(classOfT);
        Gson gson = new Gson();
        return gson.fromJson(json,type);
    }


    public static String toJsonCached(Object object) {
        return gson.toJson(object);
    }

    // Describes List<elementType> so Gson can parse a list of the given class
    private static class ListParameterizedType implements ParameterizedType {
        Class elementType;

        public ListParameterizedType(Class clazz)
        {
            this.elementType = clazz;
        }

        public Type[] getActualTypeArguments()
        {

            return new Type[]{elementType};
        }

        public Type getRawType()
        {

            return List.class;
        }

        public Type getOwnerType()
        {

            // Null owner because List is a top-level type, not a nested one.
            return null;
        }
    }
}
