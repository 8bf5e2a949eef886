/*
 * Serializable model of one course catalog entry with lock, progress, media, word and ranking
 * data. Gson maps the JSON key catalog_name to catalog_en_text through @SerializedName, while the
 * other fields keep JSON-style names. The two-argument constructor fills only the Chinese title
 * and id.
 */
package com.pelbelor.xxxx.aphone.english.entity.course;

import com.google.gson.annotations.SerializedName;
import com.pelbelor.xxxx.aphone.english.entity.dubbing.DubRankingEntity;
import com.pelbelor.xxxx.aphone.entity.ReciteWordEntity;

import java.io.Serializable;
import java.util.List;

/**
 * <pre>
 *
 *      desp     : 目录
 * </pre>
 */
public class CourseCatalogEntity implements Serializable {

    public int catalog_type;

    /**
     * 是否下班没有用后前端自己判断
     */
    public boolean is_dub;

    public String group_code;


    /**
     * 星级
     */
    public int score;
    public String fromWhere;

    public int course_type;//0 课餐 1 课课听

    public String unit_name;

    /**
     * 已完成的人数
     */
    public int finish_count;
    /**
     * 前6名的数据
     */
    public List<DubRankingEntity> finish_ranks;

    /**
     * 有无智能课件（未解析就是"0",解析了大于0的为1）
     */
    public int if_has_courseware;

    public int parent_catalog_id;

    public boolean isChecked;

    public int unit_id;

    public int task_id;

    //0:英文 1: 中文
    public int series_type;

    public int unit_mid;

    // 0: 正常 1:挑战模式
    public int path_id;

    public String path_name;

    public int subject_id;

    public String course_title;

    public int course_id;

    public String material_image_url;

    /**
     * 难度
     */
    public int degree;

    public String image_url;

    public String catalog_zh_text;

    /**
     * Without this annotation Gson would look for a key named catalog_en_text, so the field can be
     * renamed only while the annotation stays.
     */
    @SerializedName("catalog_name")
    public String catalog_en_text;

    public String material_title;

    public String material_video_url;

    public int material_video_id;

    /**
     * 1 只有智能课件 2 只有课程 5 kp 配置课程
     */
    public int homework_item_type;

    //------------------back-practice------------------------------

    // 0 -100
    public int standard_score;
    //（用户当前星级）  1-5 星
    public int study_status;

    /**
     * Fixed at 1*60*60 = 3600 seconds; as a final instance field, every object carries the same
     * value and code cannot reassign it.
     */
    public final int must_finish_time = 1 * 60 * 60;
    /**
     * 花费时间 ●
     */
    public int spend_time;

    public String course_type_name;

    /**
     * 内容
     */
    public List<ReciteWordEntity> word_list;

    public int word_count;

    public int index;
    /**
     * 是否有未观看的课程小视频 0：否，1：是
     */
    public int if_have_use;

    /**
     * 课程目录 id
     */
    public int catalog_id;

    public int play_count;

    public int lock;

    public int sort;

    public int material_id;

    /**
     * 视频时长 秒
     */
    public int video_duration;

    /**
     * 音频时长 秒
     */
    public int audio_duration;

    public String module_name;

    public long last_modify_time;

    public int add_time;

    public int homework_id;


    /**
     * 课程音频
     */
    public int material_audio_id;
    /**
     * 课程图片
     */
    public int material_image_id;

    public String material_audio_url;

    public String itemTypeName;
    /**
     * Nested level-test course, so serializing a catalog also serializes this course and its own
     * catalog list.
     */
    public CourseEntity level_test_course;

    public int unit_num;

    public int reward_gold_count; //剩余可获得金币数

    /**
     * 是否上过课标志
     * 0 未上过 1上过
     */
    public int if_last_position;

    /**
     * These three flags use different polarities: 0 means not bought, can go, and locked
     * respectively, so check each code before comparing.
     */
    public int buy_all;// 0未购买 1已购买
    public int catalog_can_go; //0 可以去 1 不能去
    public int catalog_lock; // 0 锁住 1开锁 （ 不能去）

    public int period; //阶段（ 1 预习 2 授课  3 练习）

    /**
     * Leaves every field at its default, except must_finish_time, which its initializer sets.
     */
    public CourseCatalogEntity() {
    }

    /**
     * Sets only catalog_zh_text and catalog_id; catalog_en_text and all counts stay null or 0.
     */
    public CourseCatalogEntity(String catalog_zh_text, int catalog_id) {
        this.catalog_zh_text = catalog_zh_text;
        this.catalog_id = catalog_id;
    }
}
