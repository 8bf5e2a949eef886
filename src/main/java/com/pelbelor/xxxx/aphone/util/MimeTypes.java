/*
 * Constant MIME type strings for audio, video, office documents, PDF and plain text.
 */
package com.pelbelor.xxxx.aphone.util;

/**
 * <p/>
 * 常用文件mime列表
 */

public class MimeTypes {

    /**
     * The audio types use the nonstandard x- prefixed forms.
     */
    public static final String MIME_MPEG_AUDIO = "audio/x-mpeg";
    public static final String MIME_WAV_AUDIO = "audio/x-wav";
    public static final String MIME_MP4_VIDEO = "video/mp4";
    //============doc=================
    public static final String MIME_DOC = "application/msword";
    /**
     * The docx, xlsx and pptx types are the Office Open XML formats; the doc, xls and ppt ones are
     * the older binary formats.
     */
    public static final String MIME_DOCX = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
    //============excel===============
    public static final String MIME_XLS = "application/vnd.ms-excel";
    public static final String MIME_XLSX = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
    //============ppt=================
    public static final String MIME_PPT = "application/vnd.ms-powerpoint";
    public static final String MIME_PPTX = "application/vnd.openxmlformats-officedocument.presentationml.presentation";
    //============pdf=================
    public static final String MIME_PDF = "application/pdf";
    //============text=================
    public static final String MIME_TEXT = "text/plain";

}
