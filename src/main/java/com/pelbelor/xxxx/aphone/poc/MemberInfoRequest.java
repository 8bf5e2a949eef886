/*
 * Builds the member-info request: a map holding only op_path is posted through postEdu, and the
 * reply is parsed as a list of ABCTimeBookLevelEntity. Unlike the static builders in this package,
 * fetchMemberInfo is an instance method.
 */
package com.pelbelor.xxxx.aphone.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeBookLevelEntity;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.BaseApi;
import zhl.common.request.RequestData;

public class MemberInfoRequest extends BaseApi {

    @Override
    public RequestData buildRequest(Object... params) {
        return fetchMemberInfo();
    }

    public RequestData fetchMemberInfo() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("op_path", "pay.abcmember.getusermemberinfo");
        // A Class literal cannot express List<ABCTimeBookLevelEntity> because erasure drops the
        // element type, so a TypeToken carries it instead.
        TypeToken<List<ABCTimeBookLevelEntity>> typeToken = new TypeToken<List<ABCTimeBookLevelEntity>>() {
        };
        return new ReaderResult<List<ABCTimeBookLevelEntity>>(typeToken).postEdu(param);
    }
}
