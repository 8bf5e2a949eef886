/*
 * Bundles the book name, title, cover image URL, total duration and display flags shown while
 * audio plays; three constructors set progressively more fields.
 */
package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

/**
 * 录音时用到的图片，和录音信息
 */
public class AudioBallEntity implements Serializable {
    public String bookName;
    public String bookTitle;
    public String bookImgUrl;
    public int totalDuring;
    /**
     * Every constructor sets this from its argument, so the initializer value is always
     * overwritten.
     */
    public boolean isOpenWithPlaying = true;//是否打开时就播放,默认会播放

    /**
     * Only the seven-argument constructor sets this and authorName; the others keep false and
     * null.
     */
    public boolean isNeedShowAuthor = false;//图书有作者时,是否显示作者,默认不显示
    public String authorName;

    /**
     * bookTitle stays null with this constructor.
     */
    public AudioBallEntity(String bookName, String bookImgUrl, int totalDuring, boolean isOpenWithPlaying) {
        this.bookName = bookName;
        this.bookImgUrl = bookImgUrl;
        this.totalDuring = totalDuring;
        this.isOpenWithPlaying = isOpenWithPlaying;
    }

    public AudioBallEntity(String bookTitle, String bookName, String bookImgUrl, int totalDuring, boolean isOpenWithPlaying) {
        this.bookTitle = bookTitle;
        this.bookName = bookName;
        this.bookImgUrl = bookImgUrl;
        this.totalDuring = totalDuring;
        this.isOpenWithPlaying = isOpenWithPlaying;
    }

    public AudioBallEntity(String bookTitle, String bookName, String bookImgUrl, int totalDuring, boolean isOpenWithPlaying, boolean isNeedShowAuthor, String authorName) {
        this.bookTitle = bookTitle;
        this.bookName = bookName;
        this.bookImgUrl = bookImgUrl;
        this.totalDuring = totalDuring;
        this.isOpenWithPlaying = isOpenWithPlaying;
        this.isNeedShowAuthor = isNeedShowAuthor;
        this.authorName = authorName;
    }

}
