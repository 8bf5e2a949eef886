/*
 * An expandable, multi-type list node whose children sit in child_list. itemType, 1 by default, is
 * returned both as the view type and as the expand level.
 */
package com.pelbelor.xxxx.aphone.common.entity.teach;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class QuestionListEntity extends AbstractExpandableItem<QuestionListEntity> implements MultiItemEntity {

    /**
     * ITEM_TYPE_5 and TYPE_VIRTUAL_COLUMN are both 5, and COLUMN_CLICK_ENABLE, PAYMENT_VIP and
     * TYPE_PAGE are all 1. A bare number therefore does not show which constant set it came from.
     */
    public static final int ITEM_TYPE_1 = 1;
    public static final int ITEM_TYPE_2 = 2;
    public static final int ITEM_TYPE_3 = 3;
    public static final int ITEM_TYPE_4 = 4;
    public static final int ITEM_TYPE_5 = 5;

    public static final int TYPE_VIRTUAL_COLUMN = 5;

    public static final int TYPE_PAGE = 1;
    public static final int TYPE_CATALOG = 2;
    public static final int TYPE_COLUMN = 3;
    public static final int TYPE_TOPIC = 4;

    public static final int COLUMN_CLICK_ENABLE = 1;

    public static final int PAYMENT_VIP = 1;


    public String cus_guid; //模块id
    public String layout_guid; //模块id
    public String guid; //模块id
    public String name;//题类名称
    public int template;//参数：图文/题类
    public int click;
    public int payment;
    public int type;
    public int business_type;
    public int id; //column_id
    public int if_study;
    public int page_code;
    public int model_id;
    public int sub_model_id;
    public List<QuestionListEntity> child_list;

    /**
     * Defaults to ITEM_TYPE_1; nothing in this class changes it, so callers assign it directly.
     */
    public int itemType = ITEM_TYPE_1;

    @Override
    public int getItemType() {
        return itemType;
    }

    @Override
    public int getLevel() {
        return itemType;
    }
}
