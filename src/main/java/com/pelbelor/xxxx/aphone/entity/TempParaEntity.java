/*
 * Parameters attached to a jump operation: book, video, courseware, catalog path and exercise
 * settings.
 */
package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

public class TempParaEntity implements Serializable {
    public int book_type;
    public String guid;
    public int volume_id;
    public int video_direction = 1;//1横向  2竖向  默认1
    public String title;
    public String video_url;
    public String video_title = "";
    public String courseware_data_url;//课件文件地址
    public String courseware_resource_url;//课件静态资源地址
    public long courseware_id;
    public int path_id;
    /**
     * Can hold a chain of nested TempChildCatalog nodes.
     */
    public TempChildCatalog path_info;
    public int page_code = 0;
    public int exercise_type;
    public Object type;//最好跟exercise_type变量名保持一致
    public int course_id;

    public int grade_id;

    public int catalog_id;
    public int model_id;
    public int volume;
    public int edition_id;
    public int book_id;

}
