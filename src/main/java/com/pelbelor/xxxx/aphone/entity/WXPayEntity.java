/*
 * Holds the WeChat Pay order parameters returned to the app, exposed through plain getters and
 * setters. Gson fills the private fields.
 */
package com.pelbelor.xxxx.aphone.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 微信支付返回
 */
public class WXPayEntity implements Serializable {

    /**
     "appid": "YOUR_APP_ID",
     "noncestr": "YOUR_NONCE",
     "package": "Sign=WXPay",
     "prepayid": "YOUR_PREPAY_ID",
     "timestamp": 0,
     "sign": "YOUR_SIGN",
     "internal_no": "YOUR_INTERNAL_NO"
     */
    private String app_id;
    private String noncestr;
    @SerializedName("package")
    private String package_value;
    private String prepay_id;
    /**
     * Kept as an int.
     */
    private int timestamp;
    private String sign;
    private String internal_no;
    private String partner_id;

    public String getApp_id() {
        return app_id;
    }

    public String getInternal_no() {
        return internal_no;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getPackage_value() {
        return package_value;
    }

    public String getPartner_id() {
        return partner_id;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getSign() {
        return sign;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setInternal_no(String internal_no) {
        this.internal_no = internal_no;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public void setPackage_value(String package_value) {
        this.package_value = package_value;
    }

    public void setPartner_id(String partner_id) {
        this.partner_id = partner_id;
    }

    public void setPrepay_id(String prepay_id) {
        this.prepay_id = prepay_id;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }
}
