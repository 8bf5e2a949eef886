/*
 * Gathers, as string constants, the names under which the app keeps values in preferences, plus
 * one int default. PrefKeys extends PreferenceStore, so these names and whatever that class
 * provides are reached through one type. Each constant's value, not its Java name, is the stored
 * key: renaming a constant is harmless, but editing its string leaves earlier saved values under
 * the old key, unread.
 */
package com.pelbelor.xxxx.aphone.util;

import app.common.utils.PreferenceStore;

/**
 * sp key集合
 */
public class PrefKeys extends PreferenceStore {
    /**
     * Keys are matched as exact, case-sensitive strings, so the values here must stay distinct;
     * two constants with one string would read and write the same entry.
     */
    public static final String URL_CONFIG = "KEY_URL_CONFIG";
    public static final String LOGIN_ANJIAO_EDU = "KET_LOGIN_ANJIAO_EDU";
    public static final String URL_CONFIG_VERSION = "KEY_URL_CONFIG_VERISON";
    public static final String RETURN_PAGE = "KEY_RETURN_PAGE";
    public static final String USER_TIME = "KEY_USER_TIME";
    public static final String IPS_TIME = "KEY_IPS_TIME";
    public static final String APP_IN_BG = "KEY_APP_IN_BG";
    public static final String API_TIMESTAMP = "KEY_API_TIMESTAMP";
    public static final String LIVE_GRADE_ID = "KEY_LIVE_GRADE_ID";
    public static final String LIVE_VIDEO_GRADE_ID = "KEY_LIVE_VIDEO_GRADE_ID";
    public static final String EXAM_GRADE_ID = "KEY_EXAM_GRADE_ID";
    public static final String TINKER_PACKAGE_VERSION = "KEY_TINKER_PACKAGE_VERSION";
    public static final String TINKER_LOAD_ERROR = "KEY_TINKER_LOAD_ERROR";
    public static final String RJ_USER_ID = "KEY_RJ_USER_ID";
    /**
     * The stored key is exactly RJ_IS_PAY, without the KEY_ prefix that most neighbouring keys
     * carry.
     */
    public static final String RJ_IS_PAY = "RJ_IS_PAY";
    public static final String AUDIO_RECORD_TYPE = "KEY_AUDIO_RECORD_TYPE";
    public static final String IS_OPEN_EYE_SHIELD = "KEY_IS_OPEN_EYE_SHIELD";
    public static final String SHOW_DICBTN = "KEY_SHOW_DICBTN";
    public static final String DICBTN_LOCK = "KEY_DICBTN_LOCK";
    public static final String READ_PAGE = "KEY_READ_PAGE";
    public static final String FIRST_SENTENCE = "KEY_FIRST_SENTENCE";
    public static final String PUSH_STATE = "KEY_PUSH_STATE";
    public static final String LAST_REQUEST_APK_UPDATE = "KEY_LAST_REQUEST_APK_UPDATE";
    public static final String SCORE_ADJUST = "KEY_SCORE_ADJUST";
    public static final String IF_WIFI_NOTIFY = "KEY_IF_WIFI_NOTIFY";
    public static final String HAS_WIFI_NOTIFY = "KEY_HAS_WIFI_NOTIFY";
    public static final String HAS_DESTOP_SHORT_CUT = "KEY_HAS_DESTOP_SHORT_CUT";
    public static final String POLING_OK_TIME = "KEY_POLING_OK_TIME";
    public static final String POLING_INTERAVL_TIME = "KEY_POLING_INTERAVL_TIME";
    public static final String GET_VIP = "KEY_GET_VIP";
    /**
     * The stored key is this lowercase run-together string, not a KEY_ form, so anything that
     * reads the same entry must use it verbatim.
     */
    public static final String PAY_MEMBER_CLICK_READ_PURVIEW = "payMembergetxsuserclickreadpurview";
    public static final String READ_USER_NOTICE = "READ_USER_NOTICE";
    public static final String MEMBER_REDIRECT_BUTTON = "KEY_MEMBER_REDIRECT_BUTTON";

    public static final String MESSAGE_JUMP_TIME = "KEY_MESSAGE_JUMP_TIME";
    public static final String READ_LIST_GRADE_CHOOSE = "KEY_READ_LIST_GRADE_CHOOSE";
    /**
     * The same text, business_id, is the query parameter name ShareUrlUtil writes, but that class
     * spells it as a literal, so editing this constant does not change share URLs.
     */
    public static final String BUSINESS_ID = "business_id";
    public static final String FIRST_IN_APP = "KEY_FIRST_IN_APP";
    public static final String AFTER_REGISTER = "KEY_AFTER_REGISTER";
    public static final String JPUSH_REGISTRATION_ID = "KEY_JPUSH_Registration_Id";
    /**
     * The grade-volume-type keys come in FIRST, ASSISTANT and LISTEN variants with distinct
     * strings, so each choice is saved independently of the others.
     */
    public static final String GRADE_VOLUME_TYPE_FIRST_SELECT = "KEY_GRADE_VOLUME_TYPE_FIRST_SELECT";
    public static final String GRADE_VOLUME_TYPE_ASSISTANT_SELECT = "KEY_GRADE_VOLUME_TYPE_ASSISTANT_SELECT";
    public static final String TYPE_EXAM_SELECT = "KEY_TYPE_EXAM_SELECT";
    public static final String TYPE_LISTEN_BOOK_NAME = "KEY_TYPE_LISTEN_BOOK_NAME";
    public static final String GRADE_VOLUME_TYPE_LISTEN_SELECT = "KEY_GRADE_VOLUME_TYPE_LISTEN_SELECT";

    public static final String CARD_VIP_TAG = "KEY_CARD_VIP_TAG";
    public static final String MY_SPACE_GOOD_COUNT = "KEY_MY_SPACE_GOOD_COUNT";
    public static final String AUTO_JOIN_TO_WORD_BOOK = "KEY_AUTO_JOIN_TO_WORD_BOOK";
    public static final String WOED_UNIT = "KEY_WOED_UNIT";
    public static final String AUTO_SWITCH_TO_NEXT = "KEY_AUTO_SWITCH_TO_NEXT";
    /**
     * These four use the order final static, which Java treats the same as static final.
     */
    public final static String HAS_CHINESE = "KEY_HAS_CHINESE";
    public final static String HAS_ENGLISH = "KEY_HAS_ENGLISH";
    public final static String HAS_QUALITY = "KEY_HAS_QUALITY";
    public final static String HAS_MATH = "KEY_HAS_MATH";

    /**
     * Each unit key has a separate _CN partner with its own string, so values saved under one
     * never overwrite the other.
     */
    public static final String LAST_SELECTED_UNIT_CN = "KEY_LAST_SELECTED_UNIT_CN";//最后选择单元ID

    public static final String LAST_SELECTED_UNIT = "KEY_LAST_SELECTED_UNIT";//最后选择单元ID
    public static final String LAST_SELECTED_UNIT_TEXT = "KEY_LAST_SELECTED_UNIT_TEXT";//最后选择单元名称

    public static final String LAST_SELECTED_UNIT_TEXT_CN = "KEY_LAST_SELECTED_UNIT_TEXT_CN";//最后选择单元名称

    /**
     * From here on several keys are lowercase with underscores and no KEY_ prefix; lookup depends
     * only on the exact text, so this mix changes nothing as long as each string is used verbatim.
     */
    public static final String APK_DOWNLOADED = "apk_downloaded";

    public static final String IS_DEFAULT_CHOOSE_BOOK = "is_default_choose_book";

    public static final String AI_SHOW_GUIDE = "ai_show_guide";//智能批改引导页
    public static final String APK_DOWNLOAD_ID = "apk_download_id";
    /**
     * 门户顶部广告
     */
    public final static String OPEN_AD_INFO = "KEY_OPEN_AD_INFO";
    public final static String P_M_KEY = "KEY_88512559587847_P_M";

    public final static String HOME_PAGE_WEB_TAB = "home_page_web_tab";
    public final static String OPEN_MSG_PUSH = "key_open_msg_push";
    /**
     * The _JSONSTR suffix is only in the constant names; the stored keys are abc_cats,
     * abc_last_cat and abc_book_list.
     */
    public final static String ABC_CATS_JSONSTR = "abc_cats";
    public final static String ABC_LASTCAT_JSONSTR = "abc_last_cat";
    public final static String ABC_BOOK_LIST_JSONSTR = "abc_book_list";
    public final static String WORD_AUDIO_PLAY_TIMES = "KEY_WORD_AUDIO_PLAY_TIMES";
    /**
     * abc语音接口失败MD5
     */
    public final static String ABC_READ_SCORE_MD5_JSONSTR = "ABC_READ_SCORE";
    /**
     * abc get_zip_url接口失败MD5
     */
    public final static String ABC_ZIP_URL_MD5_JSONSTR = "ABC_ZIP_URL";
    /**
     * zhl get_zip_url接口失败MD5
     */
    public final static String ZHL_ZIP_URL_MD5_JSONSTR = "ZHL_ZIP_URL";
    public final static String ABC_READ_SENTENCE_MD5_JSONSTR = "ABC_READ_SENTENCE";
    /**
     * 第一次引导
     */
    public final static String ABC_FIRST_GUIDE_JSONSTR = "ABC_FIRST_GUIDE";

    /**
     * 阿里推送的device id
     */
    public final static String ALPUSH_DEVICE_ID = "KEY_ALPUSH_DEVICE_ID";
    /**
     * 新课标考试时选择的学段年级
     */
    public final static String EXAM_VOLUME = "KEY_EXAM_VOLUME";
    /**
     * 评价结果句子
     */
    public final static String DUB_EXCUSE = "KEY_DUB_EXCUSE";
    /**
     * DEFAULT_INT is the only non-String constant in the class; it names no entry and just
     * supplies the value 0.
     */
    public final static int DEFAULT_INT = 0;
    //评价结果分数
    public final static String DUB_SCORE = "KEY_DUB_SCORE";
    /**
     * DUB_SCORE and RECITE_SCORE are separate keys, so saving one score leaves the other
     * untouched.
     */
    public final static String RECITE_SCORE = "KEY_RECITE_SCORE";

    public final static String PK_MSG_EXCUSE = "KEY_PK_MSG_EXCUSE";


    public final static String APP_SHARE_URL_TITLE = "app_share_url_title";

    /**app 第三协议权限**/
    public final static String DISCLAIMER_WINDOW_TIPS = "disclaimer_window_tips";

    // 备注标题
    public final static String NOTE_EDITE_TITLE = "KEY_NOTE_EDITE_TITLE";
    // 备注内容
    public final static String NOTE_EDITE_CONTENT = "KEY_NOTE_EDITE_CONTENT";
    //智能菜单版本号
    public final static String NEW_MENU_VERSION = "KEY_NEW_MENU_VERSION";
    //智能菜单数据信息
    public final static String NEW_MENU_INFO = "KEY_NEW_MENU_INFO";

    //我的空间推荐教材
    public final static String RECOMMOND_BOOK = "KEY_RECOMMOND_BOOK";
    public final static String CLASS_MESSAGE_ITEM = "KEY_CLASS_MESSAGE_ITEM";

    /**
     * 我进入班级详情页面获取到的信息
     */
    public final static String ME_MESSAGE_INFO = "KEY_ME_MESSAGE_INFO";
    /***
     * 我的页面配置学校
     */
    public final static String ME_FIRST_CHOOSE_SCHOOL = "KEY_ME_FIRST_CHOOSE_SCHOOL";

    /***
     * 抵用券个数
     */
    public final static String ME_COUPON_COUNT = "KEY_ME_COUPON_COUNT";
    public final static String MI_GU_SHOW = "KEY_MI_GU_SHOW";
    /**
     * 本月配音得分
     */
    public final static String ME_DUB_COUNT = "KEY_ME_DUB_COUNT";

    /**
     * 是否暑假进入该app
     */
    public final static String HAS_SUMMER = "KEY_HAS_SUMMER";
    /**
     * KEY_是否需要加载触屏版分屏轻力答数据
     */
    public static final String NEED_LOAD_GJ_SIMPLE_VALUE = "need_load_gj_simple_value";
    /**
     * SKIP_GJ_SIMPLE_VALUE has its own entry, separate from NEED_LOAD_GJ_SIMPLE_VALUE; setting one
     * does not change the other.
     */
    public static final String SKIP_GJ_SIMPLE_VALUE = "skip_gj_simple_value";
    public static final String ME_STAR_COUNT = "KEY_ME_STAR_COUNT";


    /**
     * The book type and edition keys come in FOR_CN, FOR_EN and FOR_MATH pairs, each a distinct
     * string, plus one HOMEPAGE_VC_BOOK_TYPE key with no subject suffix.
     */
    public final static String HOMEPAGE_VC_BOOK_TYPE_ID_FOR_CN = "KEY_HOMEPAGE_VC_BOOK_TYPE_ID_FOR_CN";
    public final static String HOMEPAGE_VC_EDITION_ID_FOR_CN = "KEY_HOMEPAGE_VC_EDITION_ID_FOR_CN";
    public final static String HOMEPAGE_VC_BOOK_TYPE_ID_FOR_EN = "KEY_HOMEPAGE_VC_BOOK_TYPE_ID_FOR_EN";
    public final static String HOMEPAGE_VC_EDITION_ID_FOR_EN = "KEY_HOMEPAGE_VC_EDITION_ID_FOR_EN";
    public final static String HOMEPAGE_VC_BOOK_TYPE_ID_FOR_MATH = "KEY_HOMEPAGE_VC_BOOK_TYPE_ID_FOR_MATH";
    public final static String HOMEPAGE_VC_EDITION_ID_FOR_MATH = "KEY_HOMEPAGE_VC_EDITION_ID_FOR_MATH";
    public final static String HOMEPAGE_VC_BOOK_TYPE = "KEY_HOMEPAGE_VC_BOOK_TYPE";

    //辅导班的item的名称
    public final static String TURTORING_CLASS_ITEM_NAME = "key_turtoring_class_item_name";
    /**
     * The _v2 is part of the stored key, so dropping it would point at a different entry.
     */
    public final static String HOME_MEMBER_ICON_V2 = "home_member_icon_v2";

    /**
     * 首页内次课计划的icon url
     */
    public static final String HOME_INNER_COURSE_LESSON_ICON_URL = "home_inner_course_lesson_icon_url";
    /**
     * 首页内次课计划的icon按下状态url
     */
    public static final String HOME_INNER_COURSE_LESSON_ICON_URL_PRESSED = "home_inner_course_lesson_icon_url_pressed";
}
