/*
 * Reads the signed-in user's profile from OwnApplicationLike to give English grade, English
 * volume, period and a period-based daily target. It also derives the zodiac sign and the age from
 * a birthday given in epoch seconds. The zodiac lookup combines Calendar's zero-based month with a
 * table of boundary days.
 */
package com.pelbelor.xxxx.aphone.util;

import android.content.Context;

import com.pelbelor.app.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;

import java.util.Calendar;
import java.util.List;

import app.common.utils.PreferenceStore;

public class GradeUtil {
    /**
     * Thirteen entries with the first repeated at the end, so late-December dates can index 12
     * without wrapping.
     */
    private static final String[] ZODIAC_NAMES = {
            "摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
            "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"
    }; //实际占 12 个 ，第十三个是方便写代码的偷懒数组
    /**
     * Indexed by zero-based month. A day on or after the boundary moves to the next sign: January
     * 25 is month 0, 25 ≥ 20, so index 1, 水瓶座.
     */
    private static final int[] BIRTHDAY_BOUNDARY_DAYS = {
            20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22
    };

    public static String zodiacOfBirthday(int second){
        Calendar birthday = Calendar.getInstance();
        // The long literal makes the multiplication long, so seconds up to the int maximum do not
        // overflow. The fields are read in the device's default time zone.
        birthday.setTimeInMillis(second*1000L);
        int mouth = birthday.get(Calendar.MONTH);
        int day = birthday.get(Calendar.DAY_OF_MONTH);
        return ZODIAC_NAMES[day < BIRTHDAY_BOUNDARY_DAYS[mouth] ? mouth : (mouth + 1)];
    }

    /**
     * mouth must be zero-based, 0–11, as from Calendar.MONTH. For example, March 21 is mouth 2, 21
     * ≥ 21, so index 3, 白羊座. A value of 12 throws.
     */
    public static String zodiacOfDate(int mouth, int day) {
        return ZODIAC_NAMES[day < BIRTHDAY_BOUNDARY_DAYS[mouth] ? mouth : (mouth + 1)];
    }

    /**
     * Period 2 gives 20 and period 3 gives 30. Every other period gives 3.
     */
    public static int dailyTarget() {
        switch (getPeriod()){
            case 2:
                return 20;
            case 3:
                return 30;
            default:
                return 3;
        }
    }

    /**
     * Scans all books, so the last English book in the list sets the grade. The result is 0 when
     * the list is null or has no English book.
     */
    public static int getEnglishGrade() {
        UserEntity userEntity = OwnApplicationLike.getUserInfo();
        int grade = 0 ;
        List<NewUserBookInfoEntity> books = userEntity.books;
        if(books!=null){
            for(NewUserBookInfoEntity b:books){
                if(b.subject_id == SubjectEnum.ENGLISH.getSubjectId()){
                    grade = b.grade_id;
                }
            }
        }
        return grade;
    }

    public static int getPeriod() {
        return OwnApplicationLike.getUserInfo().period;
    }


    public static int getEnglishVolume() {
        UserEntity userEntity = OwnApplicationLike.getUserInfo();
        int volume = 0 ;
        if(userEntity!=null ){
            List<NewUserBookInfoEntity> books = userEntity.books;
            if(books!=null){
                for(NewUserBookInfoEntity b:books){
                    if(b.subject_id == SubjectEnum.ENGLISH.getSubjectId()){
                        volume = b.volume;
                    }
                }
            }
        }
        return volume;
    }

    /**
     * Subtracts calendar years only and ignores whether this year's birthday has passed. Someone
     * born in December 2010 counts as 10 in January 2020.
     */
    public static int getAge(int second){
        Calendar birthday = Calendar.getInstance();
        birthday.setTimeInMillis(second*1000L);
        Calendar now = Calendar.getInstance();
        return now.get(Calendar.YEAR) - birthday.get(Calendar.YEAR);
    }


    /**
     * 英语、语文、数学三个学科是否都有
     */
    public static boolean hasAllSubjects(Context context) {
        // Missing preferences default to true, so a subject whose flag was never stored counts as
        // present.
        boolean hasEnglish = PreferenceStore.getBoolean(context,"KEY_HAS_ENGLISH",true);
        boolean hasChinese = PreferenceStore.getBoolean(context,"KEY_HAS_CHINESE",true);
        boolean hasMath = PreferenceStore.getBoolean(context,"KEY_HAS_MATH",true);

        return hasEnglish && hasChinese && hasMath;
    }

}
