/*
 * Groups a batch of pen points with the pen code, a current time and the shared base info.
 */
package com.pelbelor.xxxx.aphone.saohaoshu.entity;

import java.io.Serializable;
import java.util.List;

public class SendPointEntity implements Serializable {
    public SocketAuthenticationBaseInfoEntity base_info;
    public String pen_code;
    public long current_time;
    public List<PenPointEntity> point_data;
}
