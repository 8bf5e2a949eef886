package com.pelbelor.xxxx.aphone.saohaoshu.entity;

import java.io.Serializable;
import java.util.List;

/**
 * An int field that is never set stays 0. For authority_type, 0 means the user has permission.
 */
public class AuthorityInfoRspEntity implements Serializable {
    public int authority_type;// 权限类型：0 有权限 1 无权限购买图书 2 请先购买指定图书栏目  3 指定页码需要购买
    public int book_free_page_count;// 免费试读页数，不传或者为0为全部
    public int book_model_authority;//  图书控制状态 1:全本图书控制、0:概念图书控制
    public int book_activate_status; //  图书激活状态 0 不需要激活状态 1 未激活 2 已激活且完整 3 部分激活
    public List<BookPageAuthority> book_page_authority_list;// 相关co_page_id的权限
    public QrCodeRspJumpEntity qrCodeRspJumpEntity;// 回调的跳转实体类

    /**
     * One permission entry per page. If book_page_authority is left unset it reads 0, which means
     * no permission.
     */
    public static class BookPageAuthority implements Serializable {
        public int page_code; // 页码（兼容概念未上线）
        public int page_id; // 页码id（全本不限制）
        public int book_page_authority; // 权限：0 没权限 1 有权限
    }
}
