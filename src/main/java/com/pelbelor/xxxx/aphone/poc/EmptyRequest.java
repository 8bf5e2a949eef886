/*
 * A factory that builds no request: createRequest always returns null, whatever arguments it gets.
 */
package com.pelbelor.xxxx.aphone.poc;

import zhl.common.request.ApiRequest;
import zhl.common.request.RequestFactory;

public class EmptyRequest extends RequestFactory {

    @Override
    public ApiRequest createRequest(Object... objects) {
        return null;
    }

}
