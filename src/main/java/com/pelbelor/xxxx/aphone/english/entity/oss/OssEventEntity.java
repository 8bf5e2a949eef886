/*
 * Builds one serializable event record from an OssEvent constant and eight free-form arguments,
 * and stamps the current time and user id at construction. enCode turns the record into JSON text.
 */
package com.pelbelor.xxxx.aphone.english.entity.oss;

import java.io.Serializable;

import zhl.common.oauth.OauthApplicationLike;
import app.common.utils.JsonHp;

public class OssEventEntity implements Serializable
{
    public String event_id;                //点击事件id
    public String event_name;              //事件名称
    public String page;

    public String click_time;
    public String uid;
    public String session_id;

    public String arg1;
    public String arg2;
    public String arg3;
    public String arg4;
    public String arg5;
    public String arg6;
    public String arg7;
    public String arg8;

    /**
     * Each argument goes through String.valueOf, so a null argument is stored as the text "null"
     * rather than a Java null. The timestamp and uid are read at the moment the record is built,
     * not when it is encoded.
     */
    public OssEventEntity(OssEvent ossEvent, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7, String arg8)
    {
        this.click_time = String.valueOf(System.currentTimeMillis());
        uid = String.valueOf(OauthApplicationLike.getCurrentUserId());

        this.event_id = ossEvent.event_id;
        this.event_name = ossEvent.event_name;
        this.page = ossEvent.page;
        this.arg1 = String.valueOf(arg1);
        this.arg2 = String.valueOf(arg2);
        this.arg3 = String.valueOf(arg3);

        this.arg4 = String.valueOf(arg4);
        this.arg5 = String.valueOf(arg5);
        this.arg6 = String.valueOf(arg6);

        this.arg7 = String.valueOf(arg7);
        this.arg8 = String.valueOf(arg8);
    }

    /**
     * Serializes every field, including the copied event id, name and page, using the shared
     * JsonHp instance with this class as the target type.
     */
    public String enCode()
    {
        String param = JsonHp.getInstance().toJson(this, OssEventEntity.class);

        return param;
    }

}
