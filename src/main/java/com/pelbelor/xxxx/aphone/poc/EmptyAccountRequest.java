/*
 * Request class whose buildRequest returns null for any arguments.
 */
package com.pelbelor.xxxx.aphone.poc;

import zhl.common.request.BaseApi;
import zhl.common.request.RequestData;

public class EmptyAccountRequest extends BaseApi {


    @Override
    public RequestData buildRequest(Object... objects) {
        return null;
    }
}
