package com.dorlavio.dtedu.bean;

/**
 * A resource id of a native book and one file url that belongs to it (a row of ebook_ids_url).
 */
public class DTEbookIdsUrlBean {
    private long id;
    private String ebook_id;
    private String jsonId;
    private String jsonUrl;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getEbook_id() {
        return ebook_id;
    }

    public void setEbook_id(String ebook_id) {
        this.ebook_id = ebook_id;
    }

    public String getJsonId() {
        return jsonId;
    }

    public void setJsonId(String jsonId) {
        this.jsonId = jsonId;
    }

    public String getJsonUrl() {
        return jsonUrl;
    }

    public void setJsonUrl(String jsonUrl) {
        this.jsonUrl = jsonUrl;
    }
}
