/*
 * Adds one hook in front of RequestTask's delivery: a ResultProcessor, when set, gets the parsed
 * AbsResult first, so whatever it changes in t is what the OnResultListener, ResultListener and
 * RequestListener then see.
 */
package zhl.common.request;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * A RequestTask whose parsed result first passes its ResultProcessor, which may change or replace t.
 */
public class ApiRequest<T> extends RequestTask<T> {

    public interface ResultProcessor {
        void process(AbsResult result);
    }

    private ResultProcessor resultProcessor;

    public ApiRequest(String url, Map<String, Object> fields, Map<String, String> headers, Type type) {
        super(url, fields, headers, type);
    }

    public void setResultProcessor(ResultProcessor resultProcessor) {
        this.resultProcessor = resultProcessor;
    }

    @Override
    protected void deliverResponse(AbsResult<T> response) {
        // With no processor the reply passes on as parsed.
        if (resultProcessor != null) {
            resultProcessor.process(response);
        }
        super.deliverResponse(response);
    }
}
