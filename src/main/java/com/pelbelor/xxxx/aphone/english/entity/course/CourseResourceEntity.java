/*
 * Serializable bundle for one exercise or courseware resource: its course and catalog location,
 * material list, courseware links, gold counts, scoring and routing flags. course_ware_info starts
 * as an empty list, while content and qInfoEntities start null, so code iterating those two needs
 * a null check.
 */
package com.pelbelor.xxxx.aphone.english.entity.course;

import com.pelbelor.xxxx.aphone.english.entity.question.QInfoEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *
 *      desp     : 习题
 * </pre>
 */
public class CourseResourceEntity implements Serializable {

    public List<JsonEntity> course_ware_info = new ArrayList<>();

    public int module_id;

    public List<MaterialEntity> content;

    public int sort;

    public int from_subject_id;

    public int subject_id;

    public int get_gold; // 获得金币数量

    public int gold;//目前的金币总量

    public int course_id;//课程id

    public int course_catalog_id;

    public String word_ids;

    public String question_guids;

    /**
     * 拍照类型  menu3_type id[type: 0 无，1 作业 ，2 课件（PPT）]
     */
    public int menu3_type;

    /**
     * ppt 地址
     */
    public String courseware_resource_url;

    /**
     * ppt 习题地址
     */
    public String courseware_data_url;

    public int period;

    public int courseware_id;

    public String title;

    /**
     * 类型
     */
    public int source;

    public String fromWhere;

    /**
     * 是否课课练（习题路径接口）
     */
    public int course_type;

    /**
     * 课程目录id
     */
    public int catalog_id;
    public int score;

    public int  degree;

    public List<QInfoEntity> qInfoEntities;

    //后台定义oral_coefficient 为0-100评测得分
    public int oral_coefficient;

    public int standard_score;

    public int spend_time;

    public int homework_id;
    public int homework_item_type;
    public int module_type;
    public String module_name; // 当前模块名
    public String function_name; // 如果是打开网页 会有功能名称
    public String model_name; // 如果是打开网页 会有模块名
    /**
     * Both source flags default to false, and nothing here stops both being true at once.
     */
    public boolean from_study_guide = false; // 来自学案接口
    public boolean from_training_guide = false; //来自训练讲解接口
    public int page_id; // 来自训练讲解接口 需要的页面id


    /**
     * Default -1 rather than 0, so an unset dub id differs from a zero id.
     */
    public int dub_id = -1; // 配音id

    public boolean is_course_dub;

    public int lock;
    public int index; //index 用于第几题

    public String material_ids;

    /**
     * 多音字修正
     */
    public int cn_word_listen_id;
}
