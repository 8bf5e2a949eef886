/*
 * Keeps one shared Retrofit for the book API and rebuilds it whenever the host setting differs
 * from the host it was built with, so a changed system property takes effect on the next call.
 * Request and response bodies both pass through the project's JSON converters, and calls return
 * RxJava 2 types.
 */
package com.dorlavio.dtedu.network.retrofit;

import app.converter.JsonRequestConverter;
import app.converter.JsonResponseConverter;

import com.dorlavio.dtedu.util.DTConstantsUtil;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The book API's Retrofit. Its host is the setting aphone.dt.host, DT_HOST by default.
 */
public class DTRetrofitHelper {
    private static Retrofit server;
    private static String serverHost;

    /**
     * Synchronized so two threads can't build and swap server and serverHost at the same time.
     */
    public static synchronized Retrofit getServer() {
        String host = System.getProperty("aphone.dt.host", DTConstantsUtil.DT_HOST);
        // For example, after the property is switched to another host, the next call builds a new
        // client and Retrofit; while the host stays the same, the cached instance is returned.
        if (server == null || !host.equals(serverHost)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
            // The base URL is whatever the property holds, with no check on its form here.
            server = new Retrofit.Builder()
                    .baseUrl(host)
                    .client(client)
                    .addConverterFactory(new JsonConverterFactory())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            serverHost = host;
        }
        return server;
    }

    /**
     * Hands bodies to the project's fastjson2 converters.
     */
    static class JsonConverterFactory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            return new JsonResponseConverter<>(type);
        }

        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                              Annotation[] methodAnnotations, Retrofit retrofit) {
            return new JsonRequestConverter<>();
        }
    }
}
