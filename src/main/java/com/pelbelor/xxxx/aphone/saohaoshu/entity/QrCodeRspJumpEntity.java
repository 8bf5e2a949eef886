package com.pelbelor.xxxx.aphone.saohaoshu.entity;

import java.io.Serializable;

public class QrCodeRspJumpEntity implements Serializable {
    /**
     * These values line up with the codes in AuthorityInfoRspEntity.book_activate_status, from 0
     * to 3.
     */
    public static int ACTIVATE_TYPE_NO_NEED_0 = 0; // 不需要激活
    public static int ACTIVATE_TYPE_NOT_YET_1 = 1; // 未激活
    public static int ACTIVATE_TYPE_DONE_2 = 2; // 已激活且完整
    public static int ACTIVATE_TYPE_PART_3 = 3; // 部分激活

    public int model_id; //二级业务类型
    public int result_type; //1 跳转 2 弹窗  3 师端书本浏览

    public String jump_op; // 跳转类型
    public String command; //二级业务类型
}
