/*
 * Serializable membership summary whose equality depends only on its list of memberships, and each
 * membership compares by member_type alone. Points, balance, status and expiry play no part in
 * equality.
 */
package com.pelbelor.xxxx.aphone.personal.entity;

import java.io.Serializable;
import java.util.List;

public class UserMemberEntity implements Serializable {
    private static final long serialVersionUID = -435349526160078373L;
    public long uid;//用户id
    public int status;//会员状态
    public int gold;//用户积分
    public int remain_money;//用户剩余的赏币
    public int after_expiration_time;//过期时间之后的时间戳,单位10位秒戳
    public String expiration_time_str;//到期时间字符串
    public List<MemberInfo> member_info_list;//会员信息集合

    public static class MemberInfo implements Serializable {
        private static final long serialVersionUID = 4595547581869582465L;
        public long expiration_time;//过期时间戳，单位10位秒戳
        public String expiration_time_str;//到期时间字符串
        public int member_type;//会员类型
        public int status;//会员状态

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            MemberInfo that = (MemberInfo) o;

            // Two entries of the same type are equal even when their expiry time or status differ.
            return member_type == that.member_type;
        }

        @Override
        public int hashCode() {
            return member_type;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UserMemberEntity that = (UserMemberEntity) o;

        // List equality is ordered, so types [1, 2] and [2, 1] are not equal; the hash for [1, 2]
        // is 31 * (31 * 1 + 1) + 2 = 994.
        return member_info_list != null ? member_info_list.equals(that.member_info_list) : that.member_info_list == null;
    }

    @Override
    public int hashCode() {
        return member_info_list != null ? member_info_list.hashCode() : 0;
    }
}
