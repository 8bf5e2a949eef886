package com.pelbelor.xxxx.aphone.data;

import com.pelbelor.app.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.personal.entity.UserMemberEntity;

/** Membership of the signed-in user, as the server last reported it. */
public class MemberManager {

    /** True when the user holds a membership that has not expired; a study level needs one. */
    public static boolean canAccessStudyLevel(int studyLevel) {
        UserEntity user = OwnApplicationLike.getUserInfo();
        if (user == null || user.memberInfo == null || user.memberInfo.member_info_list == null) return false;
        long nowSeconds = System.currentTimeMillis() / 1000;
        for (UserMemberEntity.MemberInfo member : user.memberInfo.member_info_list) {
            if (member.expiration_time > nowSeconds) return true;
        }
        return false;
    }
}
