/*
 * Adds sort order and subject to the common paged request; order is ORDER_DESC (0) or ORDER_ASC
 * (1).
 */
package com.pelbelor.xxxx.aphone.common.entity;

import android.annotation.SuppressLint;

@SuppressLint("ParcelCreator")
public class ReqPaperList extends BaseReqEntity {
    public static final int ORDER_DESC=0;
    public static final int ORDER_ASC=1;
    public int order;
    public int subject_id;
}
