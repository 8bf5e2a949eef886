/*
 * Holds the app's shared numeric and string codes, plus static lookups that turn grade, volume,
 * subject, course, book, picture-book and question codes into Chinese display labels, resource ids
 * and storage keys. Callers read the constants directly and call the static methods; the class
 * keeps no per-call state of its own. Two methods, getSeriesTypeKey and getSyncStudyLogKey, mix in
 * the current user or book from application-level accessors so the keys they build differ per
 * user. The other methods depend only on their arguments and, on an unmatched code, fall back to
 * an empty string, a generic label or a default id. Subject ids are matched two ways: through
 * SubjectEnum getters (getSubjectName, getSubjectIdByPageId, getSubjectResourceId,
 * getCourseTypeBySubject) and through literal numbers (getSubjectNameById), so the two families
 * agree only where SubjectEnum's ids equal those literals.
 */
package com.pelbelor.xxxx.aphone.util.constant;

import com.pelbelor.app.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;

import java.util.HashSet;

import zhl.common.oauth.OauthApplicationLike;

/**
 * Only static members and nested constant interfaces are declared here, so nothing needs an
 * instance; every method is a lookup reached through the class name.
 */
public class Constants {


    /**
     * Each page id is a section base of 10000 times the section number plus a page offset.
     * Sections 1 and 2 use the same offset for each subject (math 2, English 3, Chinese 4, physics
     * 5, chemistry 6, biology 8, geography 9), and getSubjectIdByPageId relies on that pairing.
     * Example: SECTION_2_PHYSICS is 20000 + 5 = 20005.
     */
    public interface PageId {
        int SECTION_1 = 10000;
        int SECTION_2 = 20000;
        int SECTION_3 = 30000;
        int SECTION_4 = 40000;
        /**
         * The PAGE_1 and PAGE_7 offsets carry no subject; getSubjectIdByPageId matches neither, so
         * they resolve to SubjectEnum.ALL_SUBJECT.
         */
        int SECTION_1_PAGE_1 = 10001;
        int SECTION_1_MATH = 10002;
        int SECTION_1_ENGLISH = 10003;
        int SECTION_1_CHINESE = 10004;
        int SECTION_1_PHYSICS = 10005;
        int SECTION_1_CHEMISTRY = 10006;
        int SECTION_1_PAGE_7 = 10007;
        int SECTION_1_BIOLOGY = 10008;
        int SECTION_1_GEOGRAPHY = 10009;
        int SECTION_2_PAGE_1 = 20001;
        int SECTION_2_MATH = 20002;
        int SECTION_2_ENGLISH = 20003;
        int SECTION_2_CHINESE = 20004;
        int SECTION_2_PHYSICS = 20005;
        int SECTION_2_CHEMISTRY = 20006;
        int SECTION_2_PAGE_7 = 20007;
        int SECTION_2_BIOLOGY = 20008;
        int SECTION_2_GEOGRAPHY = 20009;
        /**
         * Section 3 has no subject pages; getSubjectIdByPageId maps all five of these ids, like
         * the section bases themselves, to SubjectEnum.ALL_SUBJECT.
         */
        int SECTION_3_PAGE_1 = 30001;
        int SECTION_3_PAGE_2 = 30002;
        int SECTION_3_PAGE_3 = 30003;
        int SECTION_3_PAGE_4 = 30004;
        int SECTION_3_PAGE_5 = 30005;
    }

    /**
     * Only the values 0 and 1 are defined, and no method in this class reads them.
     */
    public interface DisplayMode {
        int MODE_0 = 0;
        int MODE_1 = 1;
    }

    /**
     * These are the values getSubjectResourceId returns for the matching SubjectEnum entry.
     * ENGLISH (80) is also its fallback for any unlisted subject, so an 80 alone does not tell
     * English apart from an unknown subject.
     */
    public interface SubjectResourceId {
        int CHINESE = 71;
        int MATH = 81;
        int ENGLISH = 80;
        //物理
        int PHYSICS = 345;
        //化学
        int CHEMISTRY = 347;
        //生物
        int BIOLOGY = 348;
        //地理
        int GEOGRAPHY = 349;
    }

    /**
     * Codes 1 to 9 are exactly the ones getQuestionTemplateName gives a template label; TYPE_10
     * and TYPE_26 have no case there and come back as the empty string.
     */
    public interface QuestionType {
        int VERTICAL = 1;
        //左右排列
        int LEFT_RIGHT = 2;
        int FILL_BLANK_ANY_ORDER = 3;
        //判断题
        int TRUE_FALSE = 4;
        //单选题
        int SINGLE_CHOICE = 5;
        //多选题
        int MULTIPLE_CHOICE = 6;
        int WORD_DICTATION = 7;
        int LISTEN_FILL_BLANK = 8;
        int SENTENCE_ORDER = 9;
        int TYPE_10 = 10;
        int TYPE_26 = 26;
    }

    /**
     * MORNING_READ 1, PREVIEW 2, CONSOLIDATION 3, READING_TRAINING 4, ENGLISH_PAPER_LIBRARY 20 and
     * STUDY_TOOL 22 match cases in getCourseTypeName; none of the TYPE_n values here has a case
     * there, so they all get the generic label. The entries are listed out of numeric order.
     */
    public interface CourseCategory {

        int TYPE_13 = 13;
        int TYPE_26 = 26;
        //早读
        int MORNING_READ = 1;
        int TYPE_12 = 12;
        int PREVIEW = 2;
        int TYPE_19 = 19;
        int READING_TRAINING = 4;
        int STUDY_TOOL = 22;
        int CONSOLIDATION = 3;
        int ENGLISH_PAPER_LIBRARY = 20;
        int TYPE_25 = 25;
        int TYPE_15 = 15;
        int TYPE_16 = 16;
        int TYPE_14 = 14;
        int TYPE_17 = 17;

    }

    /**
     * Each of these keys equals its own constant name, and all six are distinct, so they can be
     * used side by side under one container without overwriting each other.
     */
    public static final String KEY_FIRST = "KEY_FIRST";
    public static final String KEY_SECOND = "KEY_SECOND";
    public static final String KEY_THIRD = "KEY_THIRD";
    public static final String KEY_FOURTH = "KEY_FOURTH";
    public static final String KEY_FIFTH = "KEY_FIFTH";
    public static final String KEY_SIXTH = "KEY_SIXTH";

    public static final String BUNDLE_KEY_ALL_VIDEOS = "BUNDLE_KEY_ALL_VIDEOS";

    /**
     * getCourseTypeBySubject returns the literals 1, 19 and 34 rather than any of these constants,
     * and none of those three values is defined in this group.
     */
    public static final int COURSE_TYPE_2 = 2;
    public static final int COURSE_TYPE_3 = 3;
    public static final int COURSE_TYPE_4 = 4;
    public static final int COURSE_TYPE_9 = 9;
    public static final int COURSE_TYPE_14 = 14;
    public static final int COURSE_TYPE_16 = 16;
    public static final int COURSE_TYPE_101 = 101;
    public static final int COURSE_TYPE_25 = 25;

    public static final int SUBJECT_ID_5 = 5;
    public static final int SUBJECT_ID_7 = 7;
    public static final int SUBJECT_ID_8 = 8;
    public static final int SUBJECT_ID_11 = 11;
    public static final int SUBJECT_ID_12 = 12;
    public static final int SUBJECT_ID_13 = 13;
    public static final int SUBJECT_ID_15 = 15;
    public static final int SUBJECT_ID_18 = 18;
    public static final int SUBJECT_ID_19 = 19;
    public static final int SUBJECT_ID_20 = 20;
    public static final int SUBJECT_ID_21 = 21;
    public static final int SUBJECT_ID_23 = 23;
    public static final int SUBJECT_ID_25 = 25;
    public static final int SUBJECT_ID_33 = 33;
    public static final int SUBJECT_ID_28 = 28;
    public static final int SUBJECT_ID_29 = 29;
    public static final int SUBJECT_ID_30 = 30;
    /**
     * Holds the same value as SUBJECT_ID_33, so the two compare equal and cannot both appear as
     * case labels in one switch.
     */
    public static final int SUBJECT_ID_33_ALT = 33;
    public static final int SUBJECT_ID_34 = 34;
    public static final int SUBJECT_ID_100001 = 100001;
    public static final int SUBJECT_ID_100024 = 100024;
    public static final int SUBJECT_ID_100006 = 100006;
    public static final int SUBJECT_ID_1 = 1;
    public static final int SUBJECT_ID_26 = 26;
    public static final int SUBJECT_ID_6 = 6;
    public static final int SUBJECT_ID_35 = 35;
    public static final int SUBJECT_ID_24 = 24;
    public static final int SUBJECT_ID_31 = 31;
    public static final int SUBJECT_ID_100 = 100;

    /**
     * Built with double-brace initialization: an anonymous HashSet subclass whose instance
     * initializer runs the add calls once, when the class is initialized. There are 29 add calls
     * but 28 distinct values, since 33 is added twice. The final modifier fixes only the
     * reference; any caller can still add or remove entries and every other reader sees the
     * change. contains with an int argument autoboxes it to Integer before the lookup.
     */
    public static final HashSet<Integer> validSubjectIds = new HashSet<Integer>() {
        {
            add(SUBJECT_ID_5);
            add(SUBJECT_ID_8);
            add(SUBJECT_ID_11);
            add(SUBJECT_ID_12);
            add(SUBJECT_ID_13);
            add(SUBJECT_ID_15);
            add(SUBJECT_ID_18);
            add(SUBJECT_ID_19);
            add(SUBJECT_ID_20);
            add(SUBJECT_ID_21);
            add(SUBJECT_ID_23);
            add(SUBJECT_ID_25);
            add(SUBJECT_ID_33);
            add(SUBJECT_ID_28);
            add(SUBJECT_ID_29);
            add(SUBJECT_ID_30);
            // This second add of 33 returns false and leaves the set unchanged.
            add(SUBJECT_ID_33_ALT);
            add(SUBJECT_ID_34);
            add(SUBJECT_ID_100001);
            add(SUBJECT_ID_100024);
            add(SUBJECT_ID_100006);
            add(SUBJECT_ID_26);
            add(SUBJECT_ID_1);
            add(SUBJECT_ID_6);
            add(SUBJECT_ID_35);
            add(SUBJECT_ID_7);
            add(SUBJECT_ID_24);
            add(SUBJECT_ID_31);
            add(SUBJECT_ID_100);
        }
    };

    public static final int STATE_1 = 1;
    public static final int STATE_2 = 2;

    /**
     * Nine consecutive values from 1 to 9, so STEP_n always equals n.
     */
    public static final int STEP_1 = 1;
    public static final int STEP_2 = 2;
    public static final int STEP_3 = 3;
    public static final int STEP_4 = 4;
    public static final int STEP_5 = 5;
    public static final int STEP_6 = 6;
    public static final int STEP_7 = 7;
    public static final int STEP_8 = 8;
    public static final int STEP_9 = 9;

    public static final int KIND_13 = 13;
    public static final int KIND_15 = 15;
    public static final int KIND_17 = 17;
    public static final int KIND_19 = 19;

    public static final int INDEX_0 = 0;

    /**
     * These three fields are static but not final, so any code can reassign them at runtime and
     * every later reader sees the new value.
     */
    public static String openAppKey = "YOUR_OPEN_APP_KEY";
    public static String openPlatformUrl = "http://open.ahjygl.gov.cn";
    public static String openAppSecret = "YOUR_OPEN_APP_SECRET";

    public static final int OPTION_1 = 1;
    public static final int OPTION_2 = 2;
    public static final int OPTION_3 = 3;
    public static final int OPTION_4 = 4;
    public static final int OPTION_5 = 5;
    public static final int OPTION_6 = 6;

    /**
     * The string values are lower-case and differ from the constant names, so a comparison against
     * a literal must use the value text, such as "type0_15".
     */
    public static final String TYPE_0_15 = "type0_15";
    public static final String TYPE_15_30 = "type15_30";
    public static final String TYPE_30 = "type30";
    public static final String TYPE_NEW_TASK = "type_new_task";

    public static final int LIMIT_20000 = 20000;

    public static final String CATEGORY_KEY = "category";

    public static final int MODE_1 = 1;
    public static final int MODE_2 = 2;

    public static final String AUDIO_ID_KEY = "audioId";

    //从哪儿来
    public static final String FROM_WHERE_KEY = "FROM_WHERE";

    /**
     * Like the other FROM_* markers below, each value is its own constant name, so equals
     * comparisons must match that exact text.
     */
    public static final String FROM_WLW = "FROM_WLW";
    public static final String FROM_ZXF = "FROM_ZXF";

    //口算卡
    public static final String FROM_MOUTH_MATH = "FROM_MOUTH_MATH";

    //笔算卡
    public static final String FROM_MOUTH_MATH_HAND = "FROM_MOUTH_MATH_HAND";

    public static final int SOURCE_1 = 1;
    public static final int SOURCE_2 = 2;
    public static final int SOURCE_3 = 3;

    /**
     * Each value equals its constant name; the two differ only in the suffix.
     */
    public static final String WLW_CHINESE = "WLW_CHINESE";
    public static final String WLW_ENGLISH = "WLW_ENGLISH";

    public static final int LEVEL_3 = 3;
    public static final int LEVEL_4 = 4;

    public static final int FLAG_1 = 1;

    /**
     * Eight consecutive values from 1 to 8, so STAGE_n equals n.
     */
    public static final int STAGE_1 = 1;
    public static final int STAGE_2 = 2;
    public static final int STAGE_3 = 3;
    public static final int STAGE_4 = 4;
    public static final int STAGE_5 = 5;
    public static final int STAGE_6 = 6;
    public static final int STAGE_7 = 7;
    public static final int STAGE_8 = 8;

    public static final int PART_1 = 1;
    public static final int PART_2 = 2;

    public static final String COACH_BOOK_ID_KEY = "coach_book_id";
    public static final String SUBJECT_ID_KEY = "subject_id";

    public static final int PERIOD_20 = 20;
    public static final int PERIOD_15 = 15;
    public static final int PERIOD_30 = 30;

    /**
     * Every config key equals its own constant name, and all twelve are distinct.
     */
    public static final String SUMMER_CONFIG = "SUMMER_CONFIG";
    public static final String ENGLISH_CONFIG = "ENGLISH_CONFIG";
    public static final String ENGLISH_SYNC_CONFIG = "ENGLISH_SYNC_CONFIG";
    public static final String CHINESE_CONFIG = "CHINESE_CONFIG";
    public static final String LIVE_CONFIG = "LIVE_CONFIG";
    public static final String CHINESE_SYNC_CONFIG = "CHINESE_SYNC_CONFIG";
    public static final String MATH_CONFIG = "MATH_CONFIG";
    public static final String MATH_SYNC_CONFIG = "MATH_SYNC_CONFIG";
    public static final String LIVE_FG_CONFIG = "LIVE_FG_CONFIG";
    public static final String PARENT_CONFIG = "PARENT_CONFIG";
    public static final String QUALITY_CONFIG = "QUALITY_CONFIG";
    public static final String QUALITY_SYNC_CONFIG = "QUALITY_SYNC_CONFIG";

    /**
     * The values are not in numeric order, and ITEM_40_ALT repeats ITEM_40's value, so look an
     * entry up by its value rather than by its position in this list.
     */
    public static final int ITEM_90 = 90;
    public static final int ITEM_99 = 99;
    public static final int ITEM_91 = 91;
    public static final int ITEM_1 = 1;
    public static final int ITEM_2 = 2;
    public static final int ITEM_15 = 15;
    public static final int ITEM_16 = 16;
    public static final int ITEM_17 = 17;
    public static final int ITEM_18 = 18;
    public static final int ITEM_70 = 70;
    public static final int ITEM_71 = 71;
    public static final int ITEM_3 = 3;
    public static final int ITEM_4 = 4;
    public static final int ITEM_5 = 5;
    public static final int ITEM_6 = 6;
    public static final int ITEM_7 = 7;
    public static final int ITEM_8 = 8;
    public static final int ITEM_9 = 9;
    public static final int ITEM_10 = 10;
    public static final int ITEM_11 = 11;
    public static final int ITEM_12 = 12;
    public static final int ITEM_13 = 13;
    public static final int ITEM_14 = 14;
    public static final int ITEM_80 = 80;
    public static final int ITEM_81 = 81;
    public static final int ITEM_82 = 82;
    public static final int ITEM_83 = 83;
    public static final int ITEM_84 = 84;
    public static final int ITEM_19 = 19;
    public static final int ITEM_20 = 20;
    public static final int ITEM_31 = 31;
    public static final int ITEM_32 = 32;
    public static final int ITEM_33 = 33;
    public static final int ITEM_72 = 72;
    public static final int ITEM_73 = 73;
    public static final int ITEM_21 = 21;
    public static final int ITEM_22 = 22;
    public static final int ITEM_23 = 23;
    public static final int ITEM_24 = 24;
    public static final int ITEM_25 = 25;
    public static final int ITEM_26 = 26;
    public static final int ITEM_27 = 27;
    public static final int ITEM_28 = 28;
    public static final int ITEM_29 = 29;
    public static final int ITEM_30 = 30;
    public static final int ITEM_43 = 43;
    public static final int ITEM_50 = 50;
    public static final int ITEM_51 = 51;
    public static final int ITEM_131 = 131;
    public static final int ITEM_67 = 67;
    public static final int ITEM_68 = 68;
    public static final int ITEM_69 = 69;
    public static final int ITEM_85 = 85;
    public static final int ITEM_86 = 86;
    public static final int ITEM_34 = 34;
    public static final int ITEM_35 = 35;
    public static final int ITEM_40 = 40;
    public static final int ITEM_41 = 41;
    public static final int ITEM_42 = 42;
    public static final int ITEM_74 = 74;
    public static final int ITEM_75 = 75;
    public static final int ITEM_36 = 36;
    public static final int ITEM_37 = 37;
    public static final int ITEM_38 = 38;
    public static final int ITEM_39 = 39;
    public static final int ITEM_44 = 44;
    public static final int ITEM_45 = 45;
    public static final int ITEM_48 = 48;
    public static final int ITEM_49 = 49;
    public static final int ITEM_87 = 87;
    public static final int ITEM_88 = 88;
    public static final int ITEM_89 = 89;
    /**
     * Same value as ITEM_40: the two compare equal and cannot both be case labels in one switch.
     */
    public static final int ITEM_40_ALT = 40;
    public static final int ITEM_46 = 46;
    public static final int ITEM_47 = 47;
    public static final int ITEM_62 = 62;
    public static final int ITEM_63 = 63;
    public static final int ITEM_64 = 64;
    public static final int ITEM_65 = 65;
    public static final int ITEM_98 = 98;
    public static final int ITEM_66 = 66;
    public static final int ITEM_52 = 52;
    public static final int ITEM_53 = 53;
    public static final int ITEM_54 = 54;
    public static final int ITEM_55 = 55;
    public static final int ITEM_56 = 56;
    public static final int ITEM_57 = 57;
    public static final int ITEM_58 = 58;
    public static final int ITEM_59 = 59;
    public static final int ITEM_60 = 60;
    public static final int ITEM_61 = 61;

    public static final int STATUS_0 = 0;
    public static final int STATUS_1 = 1;
    public static final int STATUS_2 = 2;
    public static final int STATUS_3 = 3;

    /**
     * Listed out of numeric order; ENTRY_41_ALT, ENTRY_42_ALT and ENTRY_43_ALT repeat the values
     * of ENTRY_41, ENTRY_42 and ENTRY_43.
     */
    public static final int ENTRY_32 = 32;
    public static final int ENTRY_41 = 41;
    public static final int ENTRY_33 = 33;
    public static final int ENTRY_42 = 42;
    public static final int ENTRY_43 = 43;
    public static final int ENTRY_34 = 34;
    public static final int ENTRY_35 = 35;
    public static final int ENTRY_36 = 36;
    public static final int ENTRY_37 = 37;
    public static final int ENTRY_38 = 38;
    public static final int ENTRY_39 = 39;
    public static final int ENTRY_40 = 40;
    /**
     * This and the next two repeat values already declared above, so each pair compares equal and
     * cannot share a switch.
     */
    public static final int ENTRY_41_ALT = 41;
    public static final int ENTRY_42_ALT = 42;
    public static final int ENTRY_43_ALT = 43;
    public static final int ENTRY_44 = 44;
    public static final int ENTRY_47 = 47;
    public static final int ENTRY_48 = 48;
    public static final int ENTRY_49 = 49;
    public static final int ENTRY_50 = 50;
    public static final int ENTRY_64 = 64;
    public static final int ENTRY_24 = 24;
    public static final int ENTRY_65 = 65;
    public static final int ENTRY_69 = 69;

    /**
     * Listed out of numeric order; the largest, 1200000, is far below the int maximum of about 2.1
     * billion, so it fits without overflow.
     */
    public static final int TIMEOUT_300000 = 300000;
    public static final int TIMEOUT_1200000 = 1200000;
    public static final int TIMEOUT_600000 = 600000;

    public static final int PHASE_1 = 1;
    public static final int PHASE_2 = 2;
    public static final int PHASE_3 = 3;
    public static final int PHASE_4 = 4;

    public static final int ORDER_0 = 0;
    public static final int ORDER_1 = 1;
    public static final int ORDER_2 = 2;
    public static final int ORDER_3 = 3;

    public static final int TOGGLE_0 = 0;
    public static final int TOGGLE_1 = 1;

    /**
     * Four distinct string keys whose values are the lower-case form of their names.
     */
    public static final String EXTRA_TAG_FIRST = "extra_tag_first";
    public static final String EXTRA_TAG_SECOND = "extra_tag_second";
    public static final String EXTRA_TAG_THIRD = "extra_tag_third";
    public static final String EXTRA_TAG_FOUR = "extra_tag_four";

    public static final String IS_QUALITY_KEY = "isQuality";
    public static final String AUTHOR_KEY = "author";
    public static final String RESOURCE_TYPE_KEY = "resource_type";

    public static final int SLOT_72 = 72;
    public static final int SLOT_48 = 48;
    public static final int SLOT_71 = 71;

    public static final int RANK_1 = 1;
    public static final int RANK_2 = 2;
    public static final int RANK_3 = 3;
    public static final int RANK_4 = 4;

    /**
     * Keys come in GRADE and VOLUME pairs, one pair for each of the four training kinds, and each
     * value equals its constant name.
     */
    public static final String TRAINING_GRAMMER_GRADE = "TRAINING_GRAMMER_GRADE";
    public static final String TRAINING_GRAMMER_VOLUME = "TRAINING_GRAMMER_VOLUME";
    public static final String TRAINING_READ_GRADE = "TRAINING_READ_GRADE";
    public static final String TRAINING_READ_VOLUME = "TRAINING_READ_VOLUME";
    public static final String TRAINING_SPEAK_GRADE = "TRAINING_SPEAK_GRADE";
    public static final String TRAINING_SPEAK_VOLUME = "TRAINING_SPEAK_VOLUME";
    public static final String TRAINING_LISTEN_GRADE = "TRAINING_LISTEN_GRADE";
    public static final String TRAINING_LISTEN_VOLUME = "TRAINING_LISTEN_VOLUME";

    public static final int CHOICE_1 = 1;
    public static final int CHOICE_0 = 0;

    //源数据
    public static final String KEY_SOURCE = "KEY_SOURCE";
    //年级id
    public static final String KEY_GRADE_ID = "KEY_GRADE_ID";
    //年级学期（册别）
    public static final String KEY_VOLUME = "KEY_VOLUME";
    //教材版本ID
    public static final String KEY_EDITION_ID = "KEY_EDITION_ID";
    //教材版本名
    public static final String KEY_EDITION_NAME = "KEY_EDITION_NAME";
    //书本类型
    public static final String KEY_BOOK_TYPE = "KEY_BOOK_TYPE";

    //播放模式
    public static final String PLAY_MODEL = "PLAY_MODEL";

    //播放速率
    public static final String PLAY_SPEED = "PLAY_SPEED";

    public static final String TOKEN_KEY = "YOUR_TOKEN_KEY";
    public static final String TOKEN_SECRET = "YOUR_TOKEN_SECRET";

    public static final int TIER_0 = 0;
    public static final int TIER_1 = 1;
    public static final int TIER_2 = 2;
    public static final int TIER_3 = 3;
    public static final int TIER_4 = 4;
    public static final int TIER_5 = 5;

    public static final int ROUND_1 = 1;
    public static final int ROUND_2 = 2;
    public static final int ROUND_3 = 3;

    public static final int COUNT_3 = 3;
    public static final int COUNT_20 = 20;
    public static final int COUNT_30 = 30;

    public static final int GROUP_3 = 3;
    public static final int GROUP_4 = 4;

    public static final int BLOCK_11 = 11;
    public static final int BLOCK_12 = 12;

    public static final int LIMIT_100 = 100;

    public static final int UNIT_1 = 1;

    /**
     * Together these cover every value from 5 to 13, though they are declared out of order.
     */
    public static final int CATEGORY_6 = 6;
    public static final int CATEGORY_7 = 7;
    public static final int CATEGORY_8 = 8;
    public static final int CATEGORY_5 = 5;
    public static final int CATEGORY_9 = 9;
    public static final int CATEGORY_10 = 10;
    public static final int CATEGORY_11 = 11;
    public static final int CATEGORY_12 = 12;
    public static final int CATEGORY_13 = 13;

    public static final int TOTAL_100 = 100;

    public static final int CODE_1001 = 1001;

    public static final String APP_CODE_A658 = "a658";
    public static final String SIGN_KEY = "YOUR_SIGN_KEY";
    public static final String APP_CODE_HWKT = "hwkt";
    public static final String APP_CODE_ENGLISHLING = "englishling";
    public static final String FONT_FZRUISYJW_CU = "fzruisyjw_cu";
    public static final String FONT_FZRUISYJW_ZHUN = "fzruisyjw_zhun";
    public static final String FONT_SOURCE_HAN_SANS = "SourceHanSansCN-VF";
    public static final String OPEN_CV_NAME = "open-cv";

    /**
     * Both paths start and end with a slash, so a file name can be appended directly.
     */
    public static final String ASSET_FONT_PATH = "/android_asset_font/"; // asset 中的目录存放路径
    public static final String ASSET_OPEN_CV_PATH = "/android_asset_open_cv/"; // asset 中的目录存放路径

    public static final int SIZE_1024 = 1024;

    /**
     * Joins the full grade label with a volume suffix.
     */
    public static String getGradeVolumeName(int grade_id, int volume) {
        String gradeName;
        // Grade 0 yields the "all" label, 1 to 9 the ordinal grades, and 10 to 12 the three senior
        // high years; any other grade yields the empty string, leaving only the volume suffix.
        switch (grade_id) {
            case 0:
                gradeName = "全部";
                break;
            case 1:
                gradeName = "一年级";
                break;
            case 2:
                gradeName = "二年级";
                break;
            case 3:
                gradeName = "三年级";
                break;
            case 4:
                gradeName = "四年级";
                break;
            case 5:
                gradeName = "五年级";
                break;
            case 6:
                gradeName = "六年级";
                break;
            case 7:
                gradeName = "七年级";
                break;
            case 8:
                gradeName = "八年级";
                break;
            case 9:
                gradeName = "九年级";
                break;
            case 10:
                gradeName = "高一";
                break;
            case 11:
                gradeName = "高二";
                break;
            case 12:
                gradeName = "高三";
                break;
            default:
                gradeName = "";
                break;
        }
        // Volume 1 adds the upper-volume suffix and 2 the lower; any other value, including 0 and
        // 3, adds the single-volume suffix. Example: (3, 2) gives "三年级下册", while (15, 1) gives
        // just "上册".
        return gradeName + (volume == 1 ? "上册" : volume == 2 ? "下册" : "全一册");
    }

    /**
     * Starts from course type 1 and overrides it only for Chinese (19) and math (34), so English
     * and any unmatched subject both get 1. The SubjectEnum ids are read on each call, not cached.
     */
    public static int getCourseTypeBySubject(int subject_id) {
        int englishId = SubjectEnum.ENGLISH.getSubjectId();
        int courseType = 1;
        if (subject_id != englishId) {
            if (subject_id == SubjectEnum.CHINESE.getSubjectId()) {
                courseType = 19;
            } else if (subject_id == SubjectEnum.MATH.getSubjectId()) {
                courseType = 34;
            }
        }
        return courseType;
    }

    /**
     * Builds a storage key that is per user when the user id can be read.
     */
    public static String getSeriesTypeKey(int series_type) {
        String defaultKey = "series_type" + series_type;
        String key;
        try {
            // The user id sits between the prefix and the series type. Example: a user id of 42
            // and series type 3 give "series_type423".
            key = "series_type" + OauthApplicationLike.getUserId() + series_type;
        } catch (Exception e) {
            // Any Exception thrown while building the user-specific key falls back to the key
            // without a user id, so series type 3 then gives "series_type3".
            key = defaultKey;
        }
        return key;
    }

    /**
     * Short form of getGradeVolumeName for compact labels.
     */
    public static String getGradeVolumeShortName(int grade_id, int volume) {
        String volumeName = "";
        String gradeName;
        switch (grade_id) {
            case 0:
                // Grade 0 gives "全部年级" here, whereas getGradeVolumeName gives "全部" for the same
                // grade.
                gradeName = "全部年级";
                break;
            case 1:
                gradeName = "一年级";
                break;
            case 2:
                gradeName = "二年级";
                break;
            case 3:
                gradeName = "三年级";
                break;
            case 4:
                gradeName = "四年级";
                break;
            case 5:
                gradeName = "五年级";
                break;
            case 6:
                gradeName = "六年级";
                break;
            case 7:
                gradeName = "七年级";
                break;
            case 8:
                gradeName = "八年级";
                break;
            case 9:
                gradeName = "九年级";
                break;
            case 10:
                gradeName = "高一";
                break;
            case 11:
                gradeName = "高二";
                break;
            case 12:
                gradeName = "高三";
                break;
            default:
                gradeName = "";
                break;
        }
        // Only volumes 1 and 2 add a suffix, joined with a middle dot; any other volume adds
        // nothing, unlike getGradeVolumeName, which adds the single-volume label. Examples: (7, 1)
        // gives "七年级·上", (0, 0) gives "全部年级" and (20, 2) gives "·下".
        if (volume == 1) {
            volumeName = "·上";
        } else if (volume == 2) {
            volumeName = "·下";
        }
        return gradeName + volumeName;
    }

    /**
     * Pairs each subject page in section 1 with the same page in section 2 and returns that
     * subject's SubjectEnum id; the checks run in order and the first match returns. Example:
     * 20004 gives the Chinese id, while 30002 or 10001 falls through to ALL_SUBJECT.
     */
    public static int getSubjectIdByPageId(int pageId) {
        if (pageId == PageId.SECTION_1_ENGLISH || pageId == PageId.SECTION_2_ENGLISH) {
            return SubjectEnum.ENGLISH.getSubjectId();
        }
        if (pageId == PageId.SECTION_1_CHINESE || pageId == PageId.SECTION_2_CHINESE) {
            return SubjectEnum.CHINESE.getSubjectId();
        }
        if (pageId == PageId.SECTION_1_MATH || pageId == PageId.SECTION_2_MATH) {
            return SubjectEnum.MATH.getSubjectId();
        }
        if (pageId == PageId.SECTION_1_PHYSICS || pageId == PageId.SECTION_2_PHYSICS) {
            return SubjectEnum.PHYSICS.getSubjectId();
        }
        if (pageId == PageId.SECTION_1_CHEMISTRY || pageId == PageId.SECTION_2_CHEMISTRY) {
            return SubjectEnum.CHEMISTRY.getSubjectId();
        }
        if (pageId == PageId.SECTION_1_BIOLOGY || pageId == PageId.SECTION_2_BIOLOGY) {
            return SubjectEnum.BIOLOGY.getSubjectId();
        }
        if (pageId == PageId.SECTION_1_GEOGRAPHY || pageId == PageId.SECTION_2_GEOGRAPHY) {
            return SubjectEnum.GEOGRAPHY.getSubjectId();
        }
        return SubjectEnum.ALL_SUBJECT.getSubjectId();
    }

    /**
     * Compares against SubjectEnum ids in order, and the first equal check returns its label.
     */
    public static String getSubjectName(int SubjectId) {
        if (SubjectId == SubjectEnum.ENGLISH.getSubjectId()) {
            return "英语";
        }
        if (SubjectId == SubjectEnum.MATH.getSubjectId()) {
            return "数学";
        }
        if (SubjectId == SubjectEnum.CHINESE.getSubjectId()) {
            return "语文";
        }
        if (SubjectId == SubjectEnum.PHYSICS.getSubjectId()) {
            return "物理";
        }
        if (SubjectId == SubjectEnum.CHEMISTRY.getSubjectId()) {
            return "化学";
        }
        if (SubjectId == SubjectEnum.BIOLOGY.getSubjectId()) {
            return "生物";
        }
        if (SubjectId == SubjectEnum.POLITICS.getSubjectId()) {
            // This label carries a suffix that getSubjectNameById's politics label does not have.
            return "政治(素养)";
        }
        if (SubjectId == SubjectEnum.GEOGRAPHY.getSubjectId()) {
            return "地理";
        }
        if (SubjectId == SubjectEnum.HISTORY.getSubjectId()) {
            return "历史";
        }
        if (SubjectId == SubjectEnum.LAOJI.getSubjectId()) {
            return "劳技";
        }
        if (SubjectId == SubjectEnum.SCIENCE.getSubjectId()) {
            return "科学";
        }
        if (SubjectId == SubjectEnum.MORALS.getSubjectId()) {
            return "思想品德";
        }
        if (SubjectId == SubjectEnum.OTHER.getSubjectId()) {
            return "其他";
        }
        // An unmatched id shows the "all subjects" label rather than an empty string, unlike
        // getSubjectNameById.
        return "全部学科";
    }

    /**
     * Maps a SubjectEnum subject id to its SubjectResourceId value. Example: the physics id
     * returns 345.
     */
    public static int getSubjectResourceId(int subject_id) {
        if (subject_id == SubjectEnum.CHINESE.getSubjectId()) {
            return SubjectResourceId.CHINESE;
        }
        if (subject_id == SubjectEnum.MATH.getSubjectId()) {
            return SubjectResourceId.MATH;
        }
        if (subject_id == SubjectEnum.ENGLISH.getSubjectId()) {
            return SubjectResourceId.ENGLISH;
        }
        if (subject_id == SubjectEnum.PHYSICS.getSubjectId()) {
            return SubjectResourceId.PHYSICS;
        }
        if (subject_id == SubjectEnum.CHEMISTRY.getSubjectId()) {
            return SubjectResourceId.CHEMISTRY;
        }
        if (subject_id == SubjectEnum.BIOLOGY.getSubjectId()) {
            return SubjectResourceId.BIOLOGY;
        }
        if (subject_id == SubjectEnum.GEOGRAPHY.getSubjectId()) {
            return SubjectResourceId.GEOGRAPHY;
        }
        // Every unmatched subject, including ALL_SUBJECT, gets the English resource id 80.
        return SubjectResourceId.ENGLISH;
    }

    /**
     * Builds a study-log key from the current book for the subject and the current user.
     */
    public static String getSyncStudyLogKey(int subject_id) {
        // The book is looked up by the argument, but the key uses the subject_id stored on the
        // returned book.
        NewUserBookInfoEntity book = OwnApplicationLike.getBook(subject_id);
        UserEntity userInfo = OwnApplicationLike.getUserInfo();
        StringBuffer buffer = new StringBuffer();
        buffer.append("sync_study_log");
        // A null book drops the whole grade, volume and subject segment rather than writing
        // placeholders.
        if (book != null) {
            buffer.append("_" + book.grade_id + "_" + book.volume + "_" + book.subject_id);
        }
        // A null user drops the user segment. Example: grade 3, volume 1, subject 2 and user 42
        // give "sync_study_log_3_1_2_42"; with neither book nor user the key is just
        // "sync_study_log".
        if (userInfo != null) {
            buffer.append("_" + userInfo.user_id);
        }
        return buffer.toString();
    }

    /**
     * The empty default means any grade outside 0 to 12 returns "".
     */
    public static String getGradeNameByPeriod(int grade_id, int period) {
        String gradeName = "";
        switch (grade_id) {
            // The period is consulted only here; for grade 0 a period other than 1, 2 or 3 leaves
            // the empty string. Example: (0, 2) gives "初中全部" (all of junior high), while (5, 3)
            // gives "五年级" and ignores the period.
            case 0:
                // grade 0 means "all grades" of the given school period
                if (period == 1) {
                    gradeName = "小学全部";
                } else if (period == 2) {
                    gradeName = "初中全部";
                } else if (period == 3) {
                    gradeName = "高中全部";
                }
                break;
            case 1:
                gradeName = "一年级";
                break;
            case 2:
                gradeName = "二年级";
                break;
            case 3:
                gradeName = "三年级";
                break;
            case 4:
                gradeName = "四年级";
                break;
            case 5:
                gradeName = "五年级";
                break;
            case 6:
                gradeName = "六年级";
                break;
            case 7:
                gradeName = "七年级";
                break;
            case 8:
                gradeName = "八年级";
                break;
            case 9:
                gradeName = "九年级";
                break;
            case 10:
                gradeName = "高一";
                break;
            case 11:
                gradeName = "高二";
                break;
            case 12:
                gradeName = "高三";
                break;
            default:
                break;
        }
        return gradeName;
    }

    /**
     * Each case returns directly, so no case falls through to the next label.
     */
    public static String getCourseTypeName(int course_type) {
        switch (course_type) {
            case 20:
                return "英语试卷库";
            case 22:
                return "学习工具";
            case 1:
                return "早读";
            case 2:
                return "课前预习";
            case 3:
                return "课后巩固";
            case 4:
            // Codes 4 and 77 share the reading-training label, as 5 and 79 share grammar and 6 and
            // 76 share listening; any other code gets the generic "课程" (course) label.
            case 77:
                return "阅读训练";
            case 5:
            case 79:
                return "语法训练";
            case 6:
            case 76:
                return "听力训练";
            case 7:
                return "乐配音";
            case 10:
                return "单词课程";
            case 78:
                return "口语训练";
            default:
                return "课程";
        }
    }

    /**
     * Uses the same grade labels as getGradeVolumeName, without a volume suffix; grade 0 gives
     * "全部".
     */
    public static String getGradeName(int grade_id) {
        String gradeName;
        switch (grade_id) {
            case 0:
                gradeName = "全部";
                break;
            case 1:
                gradeName = "一年级";
                break;
            case 2:
                gradeName = "二年级";
                break;
            case 3:
                gradeName = "三年级";
                break;
            case 4:
                gradeName = "四年级";
                break;
            case 5:
                gradeName = "五年级";
                break;
            case 6:
                gradeName = "六年级";
                break;
            case 7:
                gradeName = "七年级";
                break;
            case 8:
                gradeName = "八年级";
                break;
            case 9:
                gradeName = "九年级";
                break;
            case 10:
                gradeName = "高一";
                break;
            case 11:
                gradeName = "高二";
                break;
            case 12:
                gradeName = "高三";
                break;
            default:
                gradeName = "";
                break;
        }
        return gradeName;
    }

    /**
     * Grades 1 to 9 give the bare numeral without the grade word, and 10 to 12 keep the full
     * senior-high label. Example: 3 gives "三" and 11 gives "高二"; grade 0 gives "", unlike
     * getGradeName.
     */
    public static String getGradeShortName(int grade_id) {
        String gradeName;
        switch (grade_id) {
            case 1:
                gradeName = "一";
                break;
            case 2:
                gradeName = "二";
                break;
            case 3:
                gradeName = "三";
                break;
            case 4:
                gradeName = "四";
                break;
            case 5:
                gradeName = "五";
                break;
            case 6:
                gradeName = "六";
                break;
            case 7:
                gradeName = "七";
                break;
            case 8:
                gradeName = "八";
                break;
            case 9:
                gradeName = "九";
                break;
            case 10:
                gradeName = "高一";
                break;
            case 11:
                gradeName = "高二";
                break;
            case 12:
                gradeName = "高三";
                break;
            default:
                gradeName = "";
                break;
        }
        return gradeName;
    }

    /**
     * The nested ternary tests 1, then 2, then 3: 1 gives "教材教辅" (textbook and supplementary), 2
     * "试卷" (paper), 3 "专题" (topic), and anything else "".
     */
    public static String getBookCategoryName(int type) {
        return type != 1 ? type != 2 ? type != 3 ? "" : "专题" : "试卷" : "教材教辅";
    }

    /**
     * Any type other than 2 or 3, including 0, 1 and negative values, keeps the default code.
     */
    public static String getPictureBookCode(int pictureBookType) {
        String code = "abc";
        if (pictureBookType == 2) {
            code = "ecr";
        } else if (pictureBookType == 3) {
            code = "xdb";
        }
        return code;
    }

    /**
     * Codes 1 to 9 give template labels; there is no case for 10; 11 to 15 give the compound and
     * reading-assessment labels; anything else gives "".
     */
    public static String getQuestionTemplateName(int quest_type) {
        String name;
        switch (quest_type) {
            case 1:
                name = "竖排模板";
                break;
            case 2:
                name = "左右排模板";
                break;
            case 3:
                name = "填空任意排序模板";
                break;
            case 4:
                name = "判断题模板";
                break;
            case 5:
                name = "单选题模板";
                break;
            case 6:
                name = "多选题模板";
                break;
            case 7:
                name = "单词听写模板";
                break;
            case 8:
                name = "听音填空模板";
                break;
            case 9:
                name = "句子排序题模板";
                break;
            case 11:
                name = "对话复合题";
                break;
            case 12:
                name = "短文复合题";
                break;
            case 13:
                name = "读音测评题";
                break;
            case 14:
                name = "听力复合";
                break;
            case 15:
                name = "阅读复合";
                break;
            default:
                name = "";
                break;
        }
        return name;
    }

    /**
     * Uses literal subject ids instead of SubjectEnum, so its labels match getSubjectName only
     * where the enum ids equal these numbers; unlisted ids such as 9 or 16 give "".
     */
    public static String getSubjectNameById(int subjectId) {
        String name;
        switch (subjectId) {
            case 1:
                name = "数学";
                break;
            case 2:
                name = "英语";
                break;
            case 3:
                name = "语文";
                break;
            case 4:
                name = "物理";
                break;
            case 5:
                name = "化学";
                break;
            case 6:
                name = "生物";
                break;
            case 7:
                name = "政治";
                break;
            case 8:
                name = "地理";
                break;
            case 13:
                name = "劳技";
                break;
            case 15:
                name = "科学";
                break;
            case 17:
                name = "思想品德";
                break;
            default:
                name = "";
                break;
        }
        return name;
    }

    /**
     * Traced: 0 gives "全部" (all), 1 "上学期" (first term), 2 "下学期" (second term), and any other id
     * "".
     */
    public static String getTermName(int volume_id) {
        return volume_id != 0 ? volume_id != 1 ? volume_id != 2 ? "" : "下学期" : "上学期"
                : "全部";
    }

    /**
     * The same codes mean something different from getBookCategoryName: here 1 is textbook, 2
     * supplementary and 3 paper, while there 1 combines textbook and supplementary and 3 is topic.
     */
    public static String getBookTypeName(int type) {
        return type != 1 ? type != 2 ? type != 3 ? "" : "试卷" : "教辅" : "教材";
    }

    /**
     * Volumes 0 and 3 both give the single-volume label and any value above 3 gives "", whereas
     * getGradeVolumeName uses the single-volume label for every value other than 1 and 2.
     */
    public static String getVolumeName(int volume_id) {
        String name;
        switch (volume_id) {
            case 0:
            case 3:
                name = "全一册";
                break;
            case 1:
                name = "上册";
                break;
            case 2:
                name = "下册";
                break;
            default:
                name = "";
                break;
        }
        return name;
    }
}
