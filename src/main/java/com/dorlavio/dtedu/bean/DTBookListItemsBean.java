/*
 * Serializable list-item bean whose accessors come from Lombok's @Getter and @Setter. Six String
 * getters are written by hand, so Lombok does not generate those, and they return an empty string
 * instead of null. Every other getter returns the raw field.
 */
package com.dorlavio.dtedu.bean;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class DTBookListItemsBean implements Serializable {
    
    private int enforce_version;

    private String thumb;
    private String name;
    private String download_path;
    
    private String yun_download_path;
    private String cdn_host;
    private String book_id;
    private String status;
    private String app_signature; //app的签名
    private String pc_signature;
    private String isbn; //isbn
    private String extended_isbn;
    private String enforce; //是否强制更新
    private String province_id; //省id

    private String app_download_path;
    private int subject_id;
    private String yun_app_download_path;

    private int grade_id;
    private String yun_thumb;
    private long add_time;
    private int is_extended;

    private DTBookListItemsExtraBean extra;

    private String drawing_review_code;

    public String getApp_download_path() {
        return app_download_path == null ? "" : app_download_path;
    }

    public String getEnforce() {
        return enforce == null ? "" : enforce;
    }

    public String getIsbn() {
        return isbn == null ? "" : isbn;
    }

    public String getYun_app_download_path() {
        return yun_app_download_path == null ? "" : yun_app_download_path;
    }

    /**
     * Unlike DTAddEBookBean, an empty yun_download_path or yun_thumb is not replaced by
     * download_path or thumb here.
     */
    public String getYun_download_path() {
        return yun_download_path == null ? "" : yun_download_path;
    }

    public String getYun_thumb() {
        return yun_thumb == null ? "" : yun_thumb;
    }
}
