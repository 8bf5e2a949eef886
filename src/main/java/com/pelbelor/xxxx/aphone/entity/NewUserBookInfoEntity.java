/*
 * Describes a book in the user's list: type, edition, grade, volume, subject and exercise details,
 * with equality based on edition, edition name, grade and volume, plus two helpers that turn
 * grade_id into Chinese grade names.
 */
package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

public class NewUserBookInfoEntity  implements Serializable {
    public int book_type;               //有两个值：2正常的教材(1可以手工编辑的不好说), 4专项联系
    public int book_id;
    public int default_book;            // 是否是默认书籍：2-专项练习、3-自定义增加的书籍、1-默认增加的书籍、0-普通的书籍
    public int edition_id;
    public String edition_name;
    public int if_exercise_type_default;//是否是默认专项(只有用于专项练习) 0:否 1:是
    public String exercise_name;
    public int exercise_type;           //专项类型 1:学后习 2:纠错练习 3:口算特训 4:学练测
    public int grade_id;
    public int subject_id;
    public int volume;  //1上，其他为下

    public int if_rj;

    public String cover_img_url;

    /**
     * Fixes the serialized form's version so saved instances stay readable while the field set
     * remains compatible.
     */
    private static final long serialVersionUID = -6003753960049972314L;


    public String getEdition_name() {
        return edition_name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NewUserBookInfoEntity entity = (NewUserBookInfoEntity) o;

        if (edition_id != entity.edition_id) return false;
        if (grade_id != entity.grade_id) return false;
        if (volume != entity.volume) return false;
        // Null-safe: two null edition names are equal, while a null and a non-null one are not.
        return edition_name != null ? edition_name.equals(entity.edition_name) : entity.edition_name == null;

    }

    @Override
    public int hashCode() {
        // Combines exactly the four fields equals compares, keeping equal objects' hash codes
        // equal; for example, edition 2, null name, grade 3 and volume 1 gives
        // ((2*31+0)*31+3)*31+1 = 59676.
        int result = edition_id;
        result = 31 * result + (edition_name != null ? edition_name.hashCode() : 0);
        result = 31 * result + grade_id;
        result = 31 * result + volume;
        return result;
    }

    /**
     * Covers grades 1 to 6 only; other ids leave the grade part empty, so grade 3 with volume 1
     * gives 三年级上册 and grade 8 with volume 2 gives just 下册.
     */
    public String getGradeName() {
        String gradeName = "";
        switch (grade_id) {
            case 1:
                gradeName = "一年级";
                break;
            case 2:
                gradeName = "二年级";
                break;
            case 3:
                gradeName = "三年级";
                break;
            case 4:
                gradeName = "四年级";
                break;
            case 5:
                gradeName = "五年级";
                break;
            case 6:
                gradeName = "六年级";
                break;
        }
        // Any volume other than 1, including 0, is treated as the second volume.
        String volumeName = volume == 1 ? "上册" : "下册";
        gradeName += volumeName;
        return gradeName;
    }

    /**
     * Maps grades 1 to 12 to a name without a volume suffix, for example 10 gives 高一; ids outside
     * that range match no case and return the empty initial value.
     */
    public String getGradeNameWithoutVolume() {
        String gradeName = "";
        switch (grade_id) {
            case 1:
                gradeName = "一年级";
                break;
            case 2:
                gradeName = "二年级";
                break;
            case 3:
                gradeName = "三年级";
                break;
            case 4:
                gradeName = "四年级";
                break;
            case 5:
                gradeName = "五年级";
                break;
            case 6:
                gradeName = "六年级";
                break;
            case 7:
                gradeName = "七年级";
                break;
            case 8:
                gradeName = "八年级";
                break;
            case 9:
                gradeName = "九年级";
                break;
            case 10:
                gradeName = "高一";
                break;
            case 11:
                gradeName = "高二";
                break;
            case 12:
                gradeName = "高三";
                break;
        }

        return gradeName;
    }

    @Override
    public String toString() {
        // Includes every instance field, including those that equals ignores.
        return "NewUserBookInfoEntity{" +
                "book_type=" + book_type +
                ", book_id=" + book_id +
                ", default_book=" + default_book +
                ", edition_id=" + edition_id +
                ", edition_name='" + edition_name + '\'' +
                ", if_exercise_type_default=" + if_exercise_type_default +
                ", exercise_name='" + exercise_name + '\'' +
                ", exercise_type=" + exercise_type +
                ", grade_id=" + grade_id +
                ", subject_id=" + subject_id +
                ", volume=" + volume +
                ", if_rj=" + if_rj +
                ", cover_img_url='" + cover_img_url + '\'' +
                '}';
    }
}
