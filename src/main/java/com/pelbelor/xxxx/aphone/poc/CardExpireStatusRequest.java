/*
 * Builds a parameterless pay-service request for the expiry status of the user's counseling card,
 * typed as a UserCardEntity. createRequest ignores any arguments it receives.
 */
package com.pelbelor.xxxx.aphone.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.personal.entity.UserCardEntity;

import java.util.HashMap;

import zhl.common.request.ApiRequest;
import zhl.common.request.RequestFactory;

public class CardExpireStatusRequest extends RequestFactory {
    @Override
    public ApiRequest createRequest(Object... args) {
        return getCardExpireStatus( );
    }

    public CardExpireStatusRequest() {
        super();
    }

    public static ApiRequest getCardExpireStatus(  ) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("op_path", "pay.counselingcard.getcounselingcardexpirestatus");
        TypeToken<UserCardEntity> typeToken = new TypeToken<UserCardEntity>() {
        };
        // Sent through postPay, while the other builders here use the user, resource, edu, public
        // or homework routes.
        ApiRequest request = new ReaderResult<UserCardEntity>(typeToken).postPay(data);
        return request;
    }
}
