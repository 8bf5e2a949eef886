/*
 * Reads a Retrofit response body completely as UTF-8 text and parses it with fastjson2 into the
 * Type given at construction. When the parsed result is a DTBaseDataBean whose data is null, data
 * is replaced by an empty JSONObject, so callers never see null there.
 */
package app.converter;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.dorlavio.dtedu.network.retrofit.bean.DTBaseDataBean;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

import retrofit2.Converter;

// 这是一个用于将响应体（ResponseBody）转换为指定类型的JSON对象的类。
// 它实现了Retrofit的Converter接口，将响应体中的JSON数据解析为指定类型的Java对象。
public class JsonResponseConverter<T> implements Converter {
    public final java.lang.reflect.Type type;
    public JsonResponseConverter(java.lang.reflect.Type type) {
        this.type = type;
    }

    @Override
    public Object convert(Object value) throws IOException {
        ResponseBody responseBody = (ResponseBody) value;
        BufferedSource bufferedSource = Okio.buffer(responseBody.source());
        String resultResponse = bufferedSource.readUtf8();
        // Closing the buffered source also closes the body's source; the text is already held in
        // resultResponse.
        bufferedSource.close();
        if (JSON.parseObject(resultResponse, type) instanceof DTBaseDataBean) {
            DTBaseDataBean netBean = JSON.parseObject(resultResponse, type);
            if (netBean.getData() == null) {
                netBean.setData(new JSONObject());
            }
            return netBean;
        }
        return JSON.parseObject(resultResponse, type);
    }
}
