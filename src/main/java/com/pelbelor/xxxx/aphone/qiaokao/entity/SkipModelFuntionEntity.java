/*
 * Carries the settings for opening a word-training model: type code, title, model list, book,
 * grade, clicked model, subject, volume, resource and study ids. Each setter stores its value and
 * returns this, so calls chain, e.g. new SkipModelFuntionEntity().setType(3).setBookId(12).
 * book_id, book_type and catalog_id have no setter and are assigned directly.
 */
package com.pelbelor.xxxx.aphone.qiaokao.entity;

public class SkipModelFuntionEntity {
    public int type; //1 单词训练 2单词闯关、3 听词练习、4重练模式、5谷种训练、6发音练习、 7（易错词练习） 8（单词记意思拼写） 9（单词听意思拼写）
    public String title;
    public String modelList;
    public int bookId;
    public int grade;
    public int clickModelId;
    public String subjectId;
    public int volume;
    public int fromMenu;
    /**
     * Separate from bookId above; setBookId writes only bookId, so book_id stays 0 unless it is
     * assigned directly.
     */
    public int book_id;
    public int book_type;//0教材字典书，1 教材课本书
    public int resourceId;//授权id
    public int studyType;
    public int catalog_id;
    public int favorSource;

    public SkipModelFuntionEntity setType(int type) {
        this.type = type;
        return this;
    }

    public SkipModelFuntionEntity setTitle(String title) {
        this.title = title;
        return this;
    }

    public SkipModelFuntionEntity setModelList(String modelList) {
        this.modelList = modelList;
        return this;
    }

    public SkipModelFuntionEntity setBookId(int bookId) {
        this.bookId = bookId;
        return this;
    }

    public SkipModelFuntionEntity setGrade(int grade) {
        this.grade = grade;
        return this;
    }

    public SkipModelFuntionEntity setClickModelId(int clickModelId) {
        this.clickModelId = clickModelId;
        return this;
    }

    public SkipModelFuntionEntity setSubjectId(String subjectId) {
        this.subjectId = subjectId;
        return this;
    }

    public SkipModelFuntionEntity setVolume(int volume) {
        this.volume = volume;
        return this;
    }
    public SkipModelFuntionEntity setFromMenu(int fromMenu) {
        this.fromMenu = fromMenu;
        return this;
    }

    public SkipModelFuntionEntity setResourceId(int resourceId) {
        this.resourceId = resourceId;
        return  this;
    }

    public SkipModelFuntionEntity setFavorSource(int favorSource) {
        this.favorSource = favorSource;
        return this;
    }
    public SkipModelFuntionEntity setStudyType(int studyType) {
        this.studyType = studyType;
        return this;
    }
}
