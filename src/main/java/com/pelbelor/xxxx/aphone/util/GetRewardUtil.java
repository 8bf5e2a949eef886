/*
 * Holds the reward kinds as numeric codes and the entry points for granting rewards; addGold
 * adjusts the current user's gold and hands the updated user back to the application.
 */
package com.pelbelor.xxxx.aphone.util;

import com.pelbelor.app.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;

/**
 * desc   : 完成某些功能时，获得奖励的工具类
 */

public class GetRewardUtil {

    public enum RewardType {
        SIGN_IN(1),          //签到
        APP_SHARE(2),        //APP分享
        USER_INFO_CHANGE(3), //修改个人信息
        UNIT_WORD_RECITE(4), //单元单词背诵
        SPOKEN_LESSON(5),    //口语听说课程
        SPOKEN_SCENE(6),     //口语情景对话
        PAPER_TEST(7),   //试卷测试
        RESULT_SHARE(8), //报告成绩分享
        PK_SHARE(9),     //PK结果分享
        PK_WIN(10),      //PK胜利
        AI_SHARE(12),    //AI结果分享
        RECITE_SHARE(13);//背诵分享
        public int type;

        RewardType(int type) {
            this.type = type;
        }
    }

    /**
     * Reads the user from OwnApplicationLike.getUserInfo, adds getGold to memberInfo.gold in
     * place, and passes the same object to loginUser; a negative getGold lowers the balance.
     */
    public static void addGold(int getGold) {
        UserEntity userEntity = OwnApplicationLike.getUserInfo();
        userEntity.memberInfo.gold += getGold;
        OwnApplicationLike.loginUser(userEntity);
    }

    /**
     * Passes the English subject id from SubjectEnum.
     */
    public static void giveReward(RewardType type, int srcId, int subTypeId) {
        giveRewardForSubject(type, srcId, subTypeId, SubjectEnum.ENGLISH.getSubjectId());
    }

    public static void giveRewardForSubject(RewardType type, int srcId, int subTypeId, int subjectId) {
    }


}
