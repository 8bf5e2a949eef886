/*
 * Bundles one question's data for serialization: names, media URLs, calibration offsets, print
 * size, its template configuration, a list of anchors and a list of question images. The anchors
 * are kept in an ArrayList, while the images use the List interface.
 */
package com.pelbelor.xxxx.aphone.saohaoshu.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QuestionInfoEntity implements Serializable {
    public long task_video_id;
    public String ques_guid;
    public int calibrate_coor_x;
    public int calibrate_coor_y;
    public TemplateConfigInfo template_config_info;
    public String ques_name;
    public String catalog_name;
    public String trace_url;
    public String audio_url;
    public int template;
    public String module_name;
    public String cover_img_url;
    public String part_name;
    public int print_content_height;
    public int print_content_width;
    public String name;
    public ArrayList<AnchorEntity> video_anchor_list;
    public List<QuestionImageInfo> question_mapping;
}
