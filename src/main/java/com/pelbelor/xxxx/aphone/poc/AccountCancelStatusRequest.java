/*
 * Builds the request that asks for the account-cancel application status. It posts a map holding
 * only op_path through postResource and reads the reply as a CheckAccountStatusEntity.
 */
package com.pelbelor.xxxx.aphone.poc;

import com.pelbelor.xxxx.aphone.entity.CheckAccountStatusEntity;

import java.util.HashMap;

import zhl.common.request.BaseApi;
import zhl.common.request.RequestData;

public class AccountCancelStatusRequest extends BaseApi {

    public static RequestData fetchAccountCancelStatus() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("op_path", "information.userinfo.getaccountcancelapplystatus");
        return new ReaderResult<CheckAccountStatusEntity>(CheckAccountStatusEntity.class).postResource(param);
    }

    /**
     * Ignores any arguments and delegates to the static builder, so both entry points send the
     * same single-key map.
     */
    @Override
    public RequestData buildRequest(Object... params) {
        return fetchAccountCancelStatus();
    }
}
