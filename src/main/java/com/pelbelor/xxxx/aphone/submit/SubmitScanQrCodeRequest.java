/*
 * Submits scanned QR code data and receives jump information as QrCodeRspJumpEntity. The scan
 * value is sent together with a sign derived from it.
 */
package com.pelbelor.xxxx.aphone.submit;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.poc.ReaderResult;
import com.pelbelor.xxxx.aphone.saohaoshu.entity.QrCodeRspJumpEntity;

import java.util.HashMap;

import zhl.common.request.RequestBuilder;
import zhl.common.request.RequestTask;
import app.common.utils.StringDigest;

/**
 * 提交扫描的二维码信息
 */
public class SubmitScanQrCodeRequest extends RequestBuilder {
    @Override
    public RequestTask build(Object... pairs) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("scan", pairs[0]);
        try {
            // The sign is the digest of the scan value's string form followed by "&" and a fixed
            // suffix, and a null scan becomes "null". If digesting throws, the trace is printed
            // and the request is still sent, without a sign.
            String sign = StringDigest.digest(pairs[0] + "&YOUR_SIGN_SALT");
            params.put("sign", sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("op_path", "qrcode.scan.submitsaoqrcodescaninfov4");
        TypeToken<QrCodeRspJumpEntity> type = new TypeToken<QrCodeRspJumpEntity>() {
        };
        ReaderResult<QrCodeRspJumpEntity> result = new ReaderResult<QrCodeRspJumpEntity>(type);
        return (RequestTask) result.postEdu(params);
    }
}
