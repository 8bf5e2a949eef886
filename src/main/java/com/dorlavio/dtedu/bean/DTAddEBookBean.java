/*
 * Serializable holder for one ebook's metadata: names, download paths, signatures, ISBNs, subject
 * and province ids, and an extra bean. Several getters keep callers from seeing null.
 * yun_download_path and yun_thumb fall back to download_path and thumb when empty.
 * yun_app_download_path, isbn and app_download_path turn null into an empty string. The full
 * constructor fills only some fields; the rest keep their defaults until their setters run.
 */
package com.dorlavio.dtedu.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class DTAddEBookBean implements Serializable {
    private String thumb;
    private String name;
    private String download_path;
    private String app_download_path;
    private String book_id;
    private String status;
    private String app_signature; //app的签名
    private String pc_signature; //pc的签名
    private String isbn;
    private String extended_isbn;
    private int is_extended;
    private String yun_download_path;
    private String yun_thumb;
    private String drawing_review_code;
    private String cdn_host;
    private String yun_app_download_path;
    private int subject_id;
    private String province_id;
    private int enforce_version;
    /**
     * Extra details; this may be null, and getExtra does not replace a null value.
     */
    private DTBookListItemsExtraBean extra;

    /**
     * Leaves province_id, cdn_host, drawing_review_code, extended_isbn and is_extended at null or
     * 0. The argument order differs from the field order: enforce_version and subject_id come
     * before the yun paths.
     */
    public DTAddEBookBean(String thumb, String name, String download_path, String book_id, String status, String app_signature, String pc_signature, int enforce_version, int subject_id, String yun_download_path, String yun_thumb, String app_download_path, String yun_app_download_path, String isbn, DTBookListItemsExtraBean extra) {
        this.thumb = thumb;
        this.name = name;
        this.download_path = download_path;
        this.book_id = book_id;
        this.status = status;
        this.app_signature = app_signature;
        this.pc_signature = pc_signature;
        this.enforce_version = enforce_version;
        this.subject_id = subject_id;
        this.yun_download_path = yun_download_path;
        this.yun_thumb = yun_thumb;
        this.app_download_path = app_download_path;
        this.yun_app_download_path = yun_app_download_path;
        this.isbn = isbn;
        this.extra = extra;
    }

    /**
     * Reference fields start as null and ints as 0; the normalizing getters still return their
     * fallbacks.
     */
    public DTAddEBookBean() {
    }

    public String getApp_signature() {
        return app_signature;
    }

    public String getPc_signature() {
        return pc_signature;
    }

    public String getThumb() {
        return thumb;
    }

    public String getName() {
        return name;
    }

    public String getDownload_path() {
        return download_path;
    }

    public String getBook_id() {
        return book_id;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Uses TextUtils.isEmpty, so both null and an empty string fall back. For example,
     * yun_download_path "" with download_path "a.zip" returns "a.zip". The fallback value itself
     * may still be null.
     */
    public String getYun_download_path() {
        if (TextUtils.isEmpty(yun_download_path)) {
            return download_path;
        } else {
            return yun_download_path;
        }
    }

    /**
     * Only null is replaced; an empty string is returned unchanged, and there is no fallback to
     * app_download_path.
     */
    public String getYun_app_download_path() {
        if (yun_app_download_path == null) {
            return "";
        } else {
            return yun_app_download_path;
        }
    }

    public int getSubject_id() {
        return subject_id;
    }

    public DTBookListItemsExtraBean getExtra() {
        return extra;
    }

    /**
     * Follows the same rule as getYun_download_path: a null or empty yun_thumb returns thumb
     * instead.
     */
    public String getYun_thumb() {
        if (TextUtils.isEmpty(yun_thumb)) {
            return thumb;
        } else {
            return yun_thumb;
        }
    }

    public String getIsbn() {
        if (isbn == null) {
            return "";
        } else {
            return isbn;
        }
    }

    /**
     * Not normalized: returns null when never set, which is the state after the full constructor.
     */
    public String getProvince_id() {
        return province_id;
    }

    public String getApp_download_path() {
        if (app_download_path == null) {
            return "";
        } else {
            return app_download_path;
        }
    }

    public int getEnforce_version() {
        return enforce_version;
    }

    /**
     * cdn_host, drawing_review_code and extended_isbn are returned as stored and can be null.
     */
    public String getCdn_host() {
        return cdn_host;
    }

    public String getDrawing_review_code() {
        return drawing_review_code;
    }

    public String getExtended_isbn() {
        return extended_isbn;
    }

    public int getIs_extended() {
        return is_extended;
    }

    public void setApp_download_path(String app_download_path) {
        this.app_download_path = app_download_path;
    }

    public void setYun_download_path(String yun_download_path) {
        this.yun_download_path = yun_download_path;
    }

    public void setYun_thumb(String yun_thumb) {
        this.yun_thumb = yun_thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setApp_signature(String app_signature) {
        this.app_signature = app_signature;
    }

    public void setPc_signature(String pc_signature) {
        this.pc_signature = pc_signature;
    }

    public void setIsbn(String isbn) {
        this.isbn = isbn;
    }

    public void setYun_app_download_path(String yun_app_download_path) {
        this.yun_app_download_path = yun_app_download_path;
    }

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
    }

    public void setExtra(DTBookListItemsExtraBean extra) {
        this.extra = extra;
    }

    public void setEnforce_version(int enforce_version) {
        this.enforce_version = enforce_version;
    }

    public void setDownload_path(String download_path) {
        this.download_path = download_path;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCdn_host(String cdn_host) {
        this.cdn_host = cdn_host;
    }

    public void setDrawing_review_code(String drawing_review_code) {
        this.drawing_review_code = drawing_review_code;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public void setExtended_isbn(String extended_isbn) {
        this.extended_isbn = extended_isbn;
    }

    public void setIs_extended(int is_extended) {
        this.is_extended = is_extended;
    }
}
