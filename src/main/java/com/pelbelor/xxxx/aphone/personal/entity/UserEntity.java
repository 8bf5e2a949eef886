/*
 * Serializable user profile that also serves as a database record keyed by user_id. It holds
 * identity, region, naming, class and membership data, plus separate string fields for list and
 * nested data in the *_json fields. equals and hashCode use the same subset of fields, so equal
 * users always hash alike. Membership compares through UserMemberEntity.equals, which looks only
 * at member types. toString prints nearly every field, and nested objects print through their own
 * toString.
 */
package com.pelbelor.xxxx.aphone.personal.entity;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.pelbelor.xxxx.aphone.common.entity.RspCenterEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeBookLevelEntity;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;

import java.io.Serializable;
import java.util.List;

public class UserEntity implements Serializable {
    private static final long serialVersionUID = 3259151408908544658L;
    /**
     * The xUtils annotations make user_id the table key and stop the database from generating it,
     * so the stored id is the one assigned on this object.
     */
    @Id
    @NoAutoIncrement
    public long user_id;//唯一用户id
    public long avatar_id;//全局唯一头像Id，作为头像图片名称
    public String avatar_url;//头像地址
    public String province_code;//唯一地区编码
    public String province_name;//省
    public String city_code;//市
    public String city_name;
    public String area_code;//区
    public String area_name;
    public String nick_name;//昵称
    public String real_name;//真实姓名
    public int default_name;//是否默认的,返回0表示不是默认(用昵称即可) , 1表示是默认(使用姓名_家长等组合)
    public int sex;//性别。0未知，1男，2女
    public int birthday;//生日
    public String birthday_str;//生日
    public String phone;//手机号
    /**
     * Both fields start at these defaults until overwritten.
     */
    public int exercise_type = 2;
    public int book_type = 3;
    public List<NewUserBookInfoEntity> books;
    public ClassInfo class_info;
    public int message_id;
    public String apply_class_name;
    public String apply_teacher_name;
    public String apply_school_name;
    public String introduction;
    public int period;
    public RspCenterEntity rspCenterEntity;
    /**
     * 创建时间
     */
    public int create_time;
    public int requestType = 0;// 0 亲友圈用户 1教学用户
    /**
     * 用户注册-获取验证码
     */
    public String code;
    /**
     * 用户注册-设置密码
     */
    public String password;
    /**
     * 年龄
     */
    public int age;
    public String constellation;//星座
    public int login_type = 0;// 0 电子书包登录，1 教管家登录

    /**
     * These strings are separate from books, class_info, memberInfo and abcMemberInfo; nothing in
     * this class converts between the two forms, so callers must keep them in step.
     */
    public String books_json;
    public String class_info_json;
    public String memberInfo_json;
    public String abcMemberInfo_json;
    public UserMemberEntity memberInfo;
    public List<ABCTimeBookLevelEntity> abcMemberInfo;

    /**
     * Compares the ids, avatar, sex, region names, nick and real names, birthday_str, books,
     * class_info and memberInfo. Codes, phone, birthday, period, the json strings and all other
     * fields are ignored, so two users that differ only in those fields are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UserEntity that = (UserEntity) o;

        if (user_id != that.user_id) return false;
        if (avatar_id != that.avatar_id) return false;
        if (sex != that.sex) return false;
        // Each string check treats two nulls as equal and a null against a value as different.
        if (avatar_url != null ? !avatar_url.equals(that.avatar_url) : that.avatar_url != null)
            return false;
        if (province_name != null ? !province_name.equals(that.province_name) : that.province_name != null)
            return false;
        if (city_name != null ? !city_name.equals(that.city_name) : that.city_name != null)
            return false;
        if (area_name != null ? !area_name.equals(that.area_name) : that.area_name != null)
            return false;
        if (nick_name != null ? !nick_name.equals(that.nick_name) : that.nick_name != null)
            return false;
        if (real_name != null ? !real_name.equals(that.real_name) : that.real_name != null)
            return false;
        if (birthday_str != null ? !birthday_str.equals(that.birthday_str) : that.birthday_str != null)
            return false;
        // books compares as a List, so element order and the element type's own equals both count.
        if (books != null ? !books.equals(that.books) : that.books != null) return false;
        if (class_info != null ? !class_info.equals(that.class_info) : that.class_info != null)
            return false;
        // memberInfo compares only its member_info_list, so users whose memberships have the same
        // types in the same order are equal even when their expiry dates differ.
        return memberInfo != null ? memberInfo.equals(that.memberInfo) : that.memberInfo == null;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by xoring its halves; for user_id 2^32 + 5, the high
        // half 1 xors with 5 to give 4.
        int result = (int) (user_id ^ (user_id >>> 32));
        result = 31 * result + (int) (avatar_id ^ (avatar_id >>> 32));
        // Each further field is mixed in as 31 * result plus its hash, with 0 for null, over the
        // same fields that equals checks.
        result = 31 * result + (avatar_url != null ? avatar_url.hashCode() : 0);
        result = 31 * result + (province_name != null ? province_name.hashCode() : 0);
        result = 31 * result + (city_name != null ? city_name.hashCode() : 0);
        result = 31 * result + (area_name != null ? area_name.hashCode() : 0);
        result = 31 * result + (nick_name != null ? nick_name.hashCode() : 0);
        result = 31 * result + (real_name != null ? real_name.hashCode() : 0);
        result = 31 * result + sex;
        result = 31 * result + (birthday_str != null ? birthday_str.hashCode() : 0);
        result = 31 * result + (books != null ? books.hashCode() : 0);
        result = 31 * result + (class_info != null ? class_info.hashCode() : 0);
        result = 31 * result + (memberInfo != null ? memberInfo.hashCode() : 0);
        return result;
    }

    /**
     * Class and school details of the user; the teachers list is left out of equals, hashCode and
     * toString.
     */
    public static class ClassInfo implements Serializable {
        private static final long serialVersionUID = 7399710779820002481L;
        public String admin_name;
        public int class_id;
        public String class_name;
        public int class_no;
        public int if_admin_user;
        public int school_id;
        public String school_name;
        public List<TeacherInfo> teachers;

        /**
         * Compares the scalar class and school fields; a null admin, class or school name matches
         * only another null.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            ClassInfo classInfo = (ClassInfo) o;

            if (class_id != classInfo.class_id) return false;
            if (class_no != classInfo.class_no) return false;
            if (if_admin_user != classInfo.if_admin_user) return false;
            if (school_id != classInfo.school_id) return false;
            if (admin_name != null ? !admin_name.equals(classInfo.admin_name) : classInfo.admin_name != null)
                return false;
            if (class_name != null ? !class_name.equals(classInfo.class_name) : classInfo.class_name != null)
                return false;
            return school_name != null ? school_name.equals(classInfo.school_name) : classInfo.school_name == null;
        }

        @Override
        public int hashCode() {
            int result = admin_name != null ? admin_name.hashCode() : 0;
            result = 31 * result + class_id;
            result = 31 * result + (class_name != null ? class_name.hashCode() : 0);
            result = 31 * result + class_no;
            result = 31 * result + if_admin_user;
            result = 31 * result + school_id;
            result = 31 * result + (school_name != null ? school_name.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            // Produces JSON-shaped text, with string fields inside quotes and numeric fields bare;
            // strings are inserted as they are.
            return "{\"admin_name\":\"" + admin_name + "\",\"class_id\":" + class_id + ",\"class_name\":\""
                    + class_name + "\",\"class_no\":" + class_no + ",\"if_admin_user\":" + if_admin_user
                    + ",\"school_id\":" + school_id + ",\"school_name\":\"" + school_name + "\"}";
        }
    }

    /**
     * Teacher entry with no equals override, so two instances are equal only when they are the
     * same object; this does not affect ClassInfo, whose equals skips teachers.
     */
    public static class TeacherInfo implements Serializable {
        private static final long serialVersionUID = 4765272171444265971L;
        public int subject_id;
        public int teacher_id;
        public String teacher_name;

        @Override
        public String toString() {
            return "TeacherInfo{" +
                    "subject_id=" + subject_id +
                    ", teacher_id=" + teacher_id +
                    ", teacher_name='" + teacher_name + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        // Lists every field except introduction, period, rspCenterEntity and create_time; nested
        // lists and objects print through their own toString.
        return "UserEntity{" +
                "user_id=" + user_id +
                ", avatar_id=" + avatar_id +
                ", avatar_url='" + avatar_url + '\'' +
                ", province_code='" + province_code + '\'' +
                ", province_name='" + province_name + '\'' +
                ", city_code='" + city_code + '\'' +
                ", city_name='" + city_name + '\'' +
                ", area_code='" + area_code + '\'' +
                ", area_name='" + area_name + '\'' +
                ", nick_name='" + nick_name + '\'' +
                ", real_name='" + real_name + '\'' +
                ", default_name=" + default_name +
                ", sex=" + sex +
                ", birthday=" + birthday +
                ", birthday_str='" + birthday_str + '\'' +
                ", phone='" + phone + '\'' +
                ", exercise_type=" + exercise_type +
                ", book_type=" + book_type +
                ", books=" + books +
                ", class_info=" + class_info +
                ", message_id=" + message_id +
                ", apply_class_name='" + apply_class_name + '\'' +
                ", apply_teacher_name='" + apply_teacher_name + '\'' +
                ", apply_school_name='" + apply_school_name + '\'' +
                ", requestType=" + requestType +
                ", code='" + code + '\'' +
                ", password='" + password + '\'' +
                ", age=" + age +
                ", constellation='" + constellation + '\'' +
                ", login_type=" + login_type +
                ", books_json='" + books_json + '\'' +
                ", class_info_json='" + class_info_json + '\'' +
                ", memberInfo_json='" + memberInfo_json + '\'' +
                ", abcMemberInfo_json='" + abcMemberInfo_json + '\'' +
                ", memberInfo=" + memberInfo +
                ", abcMemberInfo=" + abcMemberInfo +
                '}';
    }
}
