/*
 * Builds the book authority info request from authority type, book id and path id, plus an
 * optional fourth argument. The reply is parsed as AuthorityInfoRspEntity. If the fourth argument
 * is a QrCodeRspJumpEntity, it is not sent; it is copied into a successful result together with
 * the authority type.
 */
package com.pelbelor.xxxx.aphone.submit;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.poc.ReaderResult;
import com.pelbelor.xxxx.aphone.saohaoshu.entity.AuthorityInfoRspEntity;
import com.pelbelor.xxxx.aphone.saohaoshu.entity.QrCodeRspJumpEntity;

import java.util.HashMap;

import zhl.common.request.AbsResult;
import zhl.common.request.RequestBuilder;
import zhl.common.request.RequestTask;

public class BookAuthorityRequest extends RequestBuilder {

    /**
     * 按书授权
     */
    public static final int AUTHORITY_TYPE_BOOK = 0;
    /**
     * 按单元授权
     */
    public static final int AUTHORITY_TYPE_UNIT = 1;
    /**
     * 按天授权
     */
    public static final int AUTHORITY_TYPE_DAY = 2;

    /**
     * 激活  短信/电子凭证
     */
    public static final int FLAG_ACTIVATE = 0;
    /**
     * 拉资源界面
     */
    public static final int FLAG_PULL_RESOURCE = 1;


    @Override
    public RequestTask build(Object... pairs) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("authority_type", pairs[0]);
        params.put("book_id", pairs[1]);
        params.put("path_id", pairs[2]);

        // The fourth argument has two roles: an Integer goes out as volume_id, a
        // QrCodeRspJumpEntity is handled after posting, and anything else is ignored. E.g.
        // build(AUTHORITY_TYPE_UNIT, 12, 34, 2) sends volume_id 2; build(0, 12, 34) sends none.
        if (pairs.length > 3 && pairs[3] instanceof Integer) {
            params.put("volume_id", pairs[3]);
        }
        params.put("op_path", "scanbook.book.getbookauthorityinfo");
        TypeToken<AuthorityInfoRspEntity> type = new TypeToken<AuthorityInfoRspEntity>() {
        };

        ReaderResult<AuthorityInfoRspEntity> result = new ReaderResult<AuthorityInfoRspEntity>(type);
        RequestTask getBookAuthorityInfoResponse = (RequestTask) result.postEdu(params);
        // 携带跳转信息时，把它和授权类型写回到返回结果中
        if (pairs.length > 3 && pairs[3] instanceof QrCodeRspJumpEntity) {
            getBookAuthorityInfoResponse.setOnResultListener(new RequestTask.OnResultListener() {
                @Override
                public void onResult(AbsResult p_s_result) {
                    if (p_s_result.getR()) {
                        AuthorityInfoRspEntity p_s_authorityInfoRspEntity = (AuthorityInfoRspEntity) p_s_result.getT();
                        p_s_authorityInfoRspEntity.qrCodeRspJumpEntity = (QrCodeRspJumpEntity) pairs[3];
                        // pairs[0] must be an Integer here or this cast throws; the request map
                        // accepts any type, but this copy does not.
                        p_s_authorityInfoRspEntity.authority_type = (Integer) pairs[0];
                    }
                }
            });
        }
        return getBookAuthorityInfoResponse;
    }
}
