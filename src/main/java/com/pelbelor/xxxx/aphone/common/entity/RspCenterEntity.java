/*
 * Holds a user's personal-center summary: balances, pending counts, membership status and member
 * entries. It is Serializable.
 */
package com.pelbelor.xxxx.aphone.common.entity;

import com.pelbelor.xxxx.aphone.personal.entity.UserMemberEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 基本信息.
 *
 */
public class RspCenterEntity implements Serializable {

    /**
     * A fixed serialVersionUID keeps earlier serialized instances readable after compatible
     * changes to the class. Changing it makes Java deserialization reject older data.
     */
    private static final long serialVersionUID = -435349526160068373L;
    // 用户id
    public int uid;
    // 剩余金币值
    public int gold;
    // 剩余金额
    public int remain_money;
    // 消息（未读数）
    public int message_count;
    // 订单（未完成数）
    public int order_count;
    // 优惠券（可用数）
    public int discount_voucher_count;
    // 笔记本
    public int note_count;
    // 学习足迹
    public int study_records_count;
    // 关注数
    public int attention_count;
    // 收藏数
    public int favorite_count;

    //最新一次的会员到期时间
    public String expiration_time_str;
    //充值获得的积分
    public int recharge_gold;
    //激活码激活的状态 : 状态：0-未激活，1-已激活，2-已过期
    public int card_active_status;
    public List<UserMemberEntity.MemberInfo> member_info_list;
    //会员状态：0：未开通，1：已开通
    public int member_type;
    //会员过期时间
    public int expire_time;
    //订阅数
    public int subscribe_count;
}
