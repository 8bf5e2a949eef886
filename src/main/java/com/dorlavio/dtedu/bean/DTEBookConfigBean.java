package com.dorlavio.dtedu.bean;

/**
 * One file of a native book as its config.json lists it (a row of ebook_config): url is the path
 * under the book's folder, encrypt tells whether it must be decrypted before use.
 */
public class DTEBookConfigBean {
    private String id;
    private String url;
    private boolean encrypt;
    private String ver;
    private String sha256;
    private long version;
    private String ebook_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean getEncrypt() {
        return encrypt;
    }

    public void setEncrypt(boolean encrypt) {
        this.encrypt = encrypt;
    }

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public String getSha256() {
        return sha256;
    }

    public void setSha256(String sha256) {
        this.sha256 = sha256;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public String getEbook_id() {
        return ebook_id;
    }

    public void setEbook_id(String ebook_id) {
        this.ebook_id = ebook_id;
    }
}
