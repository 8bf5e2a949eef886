/*
 * A study record for a book and catalog: current parent and child catalog, the recommended book,
 * and the list of menu modules.
 */
package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 学习记录
 */

public class StudyRecordEntity implements Serializable {

    public int if_first;
    public int book_id;
    public String edition_version_name;
    public String book_desc;
    public int parent_catalog_id;
    public String parent_catalog_name;
    public int catalog_id;
    public String catalog_name;
    public int subject;
    public List<MenuDetailListEntity> menu_detail_list;
    public RecommendBookEntity recommend_info;

    /**
     * One module entry in menu_detail_list. The module_type and apply_mode codes are listed beside
     * their fields.
     */
    public static class MenuDetailListEntity implements Serializable {

        public int module_id;
        public int module_type;//1视频轻松学2视频同步讲 3习题 4知识清单
        public String title;
        public String description;
        public String image_url;
        public int sort;
        public int period;
        public int learn_status;
        public int lock;
        public int apply_mode;//1模考 2实战

    }


}
