/*
 * Row model for a multi-type list through MultiItemEntity, holding one day's image record:
 * itemType picks the layout and spanSize the grid width. The raw match_result JSON string is kept
 * beside a parsed list, and that list is filled only when parse() is called, so code reading
 * matchResultEntities must call parse() first.
 */
package com.pelbelor.xxxx.aphone.english.entity.ai;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

import app.common.utils.JsonHp;

/**
 * <pre>
 *
 *      desp     : ai提分本实体
 * </pre>
 */
public class AiInfoEntity implements Serializable, MultiItemEntity {

    /**
     * Item type codes returned by getItemType.
     */
    public static final int HEADER = 1;
    public static final int NORMAL = 2;
    public static final int NORMAL_DATA = 3;
    public static final int DAY_FOOT = 4;


    /**
     * Span widths passed to the constructor beside an item type; the class itself never links a
     * type to a span.
     */
    public static final int HEADER_SPAN_SIZE = 4;
    public static final int NORMAL_SPAN_SIZE = 1;
    public static final int NORMAL_DATA_SPAN_SIZE = 2;

    /**
     * 当前月最后一项, 显示安放进提示脚布局
     */
    public boolean isLastDay;
    public int itemType;

    public int spanSize;

    public boolean isTimeOut;

    /**
     * 1: 表示当前日期可分享
     */
    public int share;
    public int day;
    public static final int SHARE_YES = 1;
    public static final int SHARE_NO = 0;

    public int id;
    public int ai_img_id;
    public String ai_img_url;
    public int ai_img_height;
    public int ai_img_width;
    public int question_num;
    public String match_result;
    public List<MatchResultEntity> matchResultEntities;
    public int correct_rate;
    public int match_status;
    public int error_feedback;
    public long add_time;


    //页面是否选中标题中的 希望
    public int isSelect;
    //当前日期是否是月第一条数据
    public int isDayFirst;

    public int year;
    public int month;

    /**
     * Only year, day, type and span are set; month and every record field stay 0 or null until
     * assigned.
     */
    public AiInfoEntity(int year, int day, int itemType, int spanSize) {
        this.itemType = itemType;
        this.year = year;
        this.spanSize = spanSize;
        this.day = day;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * 批普快题的答案解析
     */
    public void parse() {
        // Null or empty text, and the literal empty array "[]", leave matchResultEntities
        // untouched, so a list from an earlier call survives and a never-parsed list stays null.
        if (!TextUtils.isEmpty(match_result)) {
            if (!"[]".equals(match_result)) {
                // The anonymous TypeToken subclass keeps the generic List<MatchResultEntity> type,
                // so Gson builds MatchResultEntity elements rather than plain maps.
                TypeToken<List<MatchResultEntity>> matchResultEntitiesDataListToken = new TypeToken<List<MatchResultEntity>>() {};
                // Malformed text makes Gson throw, and parse does not catch it.
                List<MatchResultEntity> matchResultEntities = JsonHp.getGson().fromJson(match_result, matchResultEntitiesDataListToken.getType());
                this.matchResultEntities = matchResultEntities;
            }
        }
    }
}
