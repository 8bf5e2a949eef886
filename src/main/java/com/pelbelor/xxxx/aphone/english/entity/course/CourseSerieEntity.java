/*
 * Serializable series model grouping courses under course_info and catalog items under
 * course_catalog_list, both null until set.
 */
package com.pelbelor.xxxx.aphone.english.entity.course;

import java.io.Serializable;
import java.util.List;

/**
 * <pre>
 *
 *      desp     : 专项练习 （中文）
 * </pre>
 */
public class CourseSerieEntity implements Serializable {
    public int course_id;
    public String serirs_icon_url;
    public String series_name;

    public String title;

    public List<CourseEntity> course_info;

    public List<CourseCatalogEntity> course_catalog_list;

    /**
     * 0:英文 1: 中文
     */
    public int series_type;

    public int sort;

    public String group_code;
    public boolean more;

    public int if_have_use;
    /**
     * Starts at 0, the first position, until assigned.
     */
    public int randomPosition = 0;
}
