/*
 * Carries the filters for a study-record request: record type, subject, catalog, book, volume,
 * grade and edition.
 */
package com.pelbelor.xxxx.aphone.common.entity;

import java.io.Serializable;

public class ReqStudyRecordEntity implements Serializable {
    /**
     * No field in this class holds these menu-type codes.
     */
    public static final int MENU_TYPE_APP_0 = 0;
    public static final int MENU_TYPE_PAD_1 = 1;
    public static final int MENU_TYPE_XCX_2 = 2;

    //类型：1，教辅口算。2，教材口算。3 查词 4more 5 口算本 6 数字教材 7 融合教材
    public int type;
    public int subject_id;
    public int catalog_id;

    public int book_id;
    //册别：上、下
    public int volume;
    public int book_type;

    public int grade_id;
    public int edition_id;
}
