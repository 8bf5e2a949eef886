/*
 * Describes one exercise book catalog entry: its type, resource, lists of model entries and
 * untyped children.
 */
package com.pelbelor.xxxx.aphone.common.entity;

import java.util.List;

public class ExerciseBookCatalogEntity {

    /**
     * 目录类型（0数字视频精讲目录，1数字课本目录）
     */
    public int type;
    public int resource_id;
    /**
     * 节名称(内容精讲)， 课文名称（视频精讲），
     */
    public String resource_name;
    public List<ExerciseBookModelEntity> top_model_list;

    public List<Object> children_list;

    public List<ExerciseBookModelEntity> model_list;

}
