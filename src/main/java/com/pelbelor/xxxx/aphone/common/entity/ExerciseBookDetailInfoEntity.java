/*
 * Aggregates what an exercise book detail page shows: book info, the AI resource, counts and
 * flags, module lists, and several catalog and page lists.
 */
package com.pelbelor.xxxx.aphone.common.entity;

import com.pelbelor.xxxx.aphone.common.entity.teach.TeachCatalogEntity;
import com.pelbelor.xxxx.aphone.common.entity.teach.TeachScoreEntity;

import java.util.List;
import java.util.Map;

/**
 * description：习题详情页
 */

public class ExerciseBookDetailInfoEntity {

    public AIBookResourceEntity ai_book_resource;
    public int comment_star_count;
    public int read_count;
    public int if_comment;
    public int if_collect;
    public int if_read;
    public BookBasicInfoEntity book_info;

    public Map<String, String> module_name_list;
    public List<Integer> module_id_list;
    public List<Integer> module_id_permission_list;

    /**
     * 服务端数据
     */
    public List<NameList> module_id_name_list;

    public List<ExerciseBookModuleEntity> moduleList;

    public List<ExerciseBookCatalogEntity> digital_catalog_list;

    public List<ExerciseBookCatalogEntity> listen_speak_catalog_list;
    public List<ExerciseBookCatalogEntity> layout_catalog_list;

    public List<TeachCatalogEntity> catalog_list;

    public List<DigitalBookEntity> digital_book_page_list;
    public int book_id;
    public List<DigitalBookEntity> book_answer_list;
    public TeachScoreEntity eval_score_info;

    public int only_parent; //单元是否只有一条; 0多条 1 只有一条



    /**
     * This is an inner (non-static) class, so creating an instance needs an enclosing
     * ExerciseBookDetailInfoEntity. Each entry pairs a module name with its type id.
     */
    public class NameList {

        public String name;
        public int type_id;
    }
}
