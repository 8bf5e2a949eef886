/*
 * Response holder for a user's PK history: a list of record items plus total PK and win counts.
 */
package com.pelbelor.xxxx.aphone.english.entity.spoken;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：我的pk记录
 */

public class LessonPkRecordEntity implements Serializable {
    /**
     * No default is set, so this stays null when the data omits it.
     */
    public List<PkRecordItem> history_list;
    public int total_pk_count;
    public int total_win;

    /**
     * Being static and Serializable, PkRecordItem can be created without an outer instance and is
     * serialized along with the outer object.
     */
    public static class PkRecordItem implements Serializable {
        public int type;
        public int if_win;
        public int get_gold;

        public int volum_id;
        public int grade_id;
        public int period;
        /**
         * pk记录主键
         */
        public int pk_id;
        public int pk_type;
        public String lesson_name;
        public long pk_uid;
        public String pk_name;
        public String pk_time_str;
        /**
         * 课本id
         */
        public int lesson_id;
        public String unit_name;
        public int book_type;

    }
}
