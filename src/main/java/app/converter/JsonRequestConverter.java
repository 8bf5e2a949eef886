/*
 * Turns a Retrofit request value into an OkHttp body: fastjson2 serializes the object straight to
 * JSON bytes, which are wrapped with a fixed application/json UTF-8 media type.
 */
package app.converter;

import com.alibaba.fastjson2.JSON;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

// 这是一个用于将对象转换为JSON格式请求体（RequestBody）的类。它实现了Retrofit的Converter接口，实现了将请求对象转换为JSON字符串，并将其封装为HTTP请求体的功能
public class JsonRequestConverter<T> implements Converter<T, RequestBody> {
    
    /**
     * Parsed once and shared by every body this converter creates.
     */
    public static final MediaType JSON_MEDIA_TYPE 
            = MediaType.parse("application/json; charset=UTF-8");

    @Override
    public RequestBody convert(T value) {
        // com.alibaba.fastjson2.JSON.toJSONBytes是Fastjson提供的一个方法，用于将Java对象转换为JSON字节数组。
        // 这个方法接受一个对象作为参数，并返回一个byte[]类型的JSON字节数组。这个方法可以处理各种类型的Java对象，包括基本类型、字符串、集合、Map、自定义对象等。它使用Fastjson的序列化引擎将对象转换成JSON格式的字节数组，并返回给调用者。
        // 这个方法和toJSONString方法功能类似，只是toJSONBytes返回的是字节数组，而toJSONString返回的是字符串。
        byte[] requestBodyString = JSON.toJSONBytes(value);

        // Using the byte-array overload avoids building an intermediate JSON string.
        return RequestBody.create(JSON_MEDIA_TYPE, requestBodyString);
    }
}
