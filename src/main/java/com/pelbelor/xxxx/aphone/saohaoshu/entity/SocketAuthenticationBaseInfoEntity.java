/*
 * Collects client, device, app version, OS and business identifiers, plus a send time. The same
 * object is embedded in both the socket authentication payload and the point-sending payload.
 */
package com.pelbelor.xxxx.aphone.saohaoshu.entity;

import java.io.Serializable;

public class SocketAuthenticationBaseInfoEntity implements Serializable {
    public String command;
    public String client_id;
    public String device_id;
    public String scope;
    public String app_version;
    public String os;
    public int business_type;//1 一年级  2 手学习  3 生活  4幼升小
    public int business_id;
    public int subject_id;//2 数学  3 语文  4 英语
    public long send_time_mils;
}
