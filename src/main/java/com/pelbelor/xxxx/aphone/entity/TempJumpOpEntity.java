/*
 * Describes a jump or route operation: its name, type, media URLs, redirect key, target ids and
 * nested parameters. grade_id, volume_id, source_id and book_type start at -1, while the other ids
 * start at 0.
 */
package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

public class TempJumpOpEntity implements Serializable {
    public Object tag;
    public String op_name;
    public String audioUrl;
    public String videoUrl;
    public int op_type;
    public String redirect_url;//路由视频地址Key
    public String remark;
    public String remark2;
    public String guid;//作业ID
    public int period;
    public String icon_url;
    public TempParaEntity parameter;
    public int if_listen_speak_exercise;
    public int subject_id;
    public int grade_id = -1;
    public int volume_id = -1;
    public long source_id = -1;
    public int book_type = -1;
    public int book_id;
    public int edition_id;
    public String isfrom_webview;
    public String clickfrom;
    public int moduleId;
    public int video_show_type = 0;//0默认两边都显示

}
