package zhl.common.request;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * The request that the app's channels build; one object serves as Request, RequestTask and
 * ApiRequest.
 */
public class RequestData<T> extends ApiRequest<T> {

    public RequestData(String url, Map<String, Object> fields, Map<String, String> headers, Type type) {
        super(url, fields, headers, type);
    }
}
