/*
 * Serializable textbook model holding units both as ReciteUnitEntity catalogs and as
 * CourseCatalogEntity items; course_catalog_list starts empty, while catalogs starts null.
 */
package com.pelbelor.xxxx.aphone.english.entity.course;

import com.pelbelor.xxxx.aphone.english.entity.words.ReciteUnitEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *
 *      desp     : 课本
 * </pre>
 */
public class CourseEntity implements Serializable {
    /**
     * A fixed serialVersionUID keeps stored copies readable after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    public int sort;
    public int book_id;
    public int course_id;

    public String title;

    public int read_num;

    public String icon;
    /**
     * 背景图
     */
    public String back_image_url;
    public List<ReciteUnitEntity> catalogs;

    public List<CourseCatalogEntity> course_catalog_list = new ArrayList<>();
    public int lock;
}
