/*
 * Describes one recommended textbook: type, cover, name, curriculum, edition, grade, subject,
 * stage and volume, each coded as the comments beside the fields list. isSelected carries the
 * unit-selection mark for the UI.
 */
package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

public class RecommendBookEntity implements Serializable {
    public int book_type;//课件类型：3：同步（d、e类 FLASH），4：同步(H5)，5:专题（d、e类 FLASH），6：专题(H5)，7：中考
    public int book_id;
    public String cover_img_url;
    public String book_name;
    public int course_type;//课标 1 人教版，2北师版
    public String book_desc;
    public int edition_id;//版本id
    public String edition_version_name;//年级名称 人教版
    public int grade_id;//年级id
    public int subject_id;//科目id
    public int is_default;//是否默认书籍 1 是，0 否
    public int period;//阶段 1 小学，2 初中，3 高中，4中考
    public int volume;//册次 1 上册，2 下册

    public int catalog_id;

    public boolean isSelected = false;//是否选择单元，默认没有选择

    /**
     * Prints every field except catalog_id, with string fields wrapped in single quotes.
     */
    @Override
    public String toString() {
        return "RecommendBookEntity{" +
                "book_type=" + book_type +
                ", book_id=" + book_id +
                ", cover_img_url='" + cover_img_url + '\'' +
                ", book_name='" + book_name + '\'' +
                ", course_type=" + course_type +
                ", book_desc='" + book_desc + '\'' +
                ", edition_id=" + edition_id +
                ", edition_version_name='" + edition_version_name + '\'' +
                ", grade_id=" + grade_id +
                ", subject_id=" + subject_id +
                ", is_default=" + is_default +
                ", period=" + period +
                ", volume=" + volume +
                ", isSelected=" + isSelected +
                '}';
    }
}
