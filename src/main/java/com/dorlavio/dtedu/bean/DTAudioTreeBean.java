/*
 * Plain holder for one audio entry in a tree. treeId and parentId place the entry in the tree, and
 * the name, content id, ebook id, link and resource fields travel with it.
 */
package com.dorlavio.dtedu.bean;

public class DTAudioTreeBean {
    /**
     * A boxed Long, so it can be null, unlike the int tree ids, which default to 0.
     */
    private Long id;
    private int treeId;
    private int parentId; //父id
    private String name; //音频名称
    private String contentID; //内容id
    private String ebook_id;
    private String chapterLinkStr; //音频地址
    private String resourceId; //资源id
    private String resourceName; //文件名称

    public DTAudioTreeBean() {
    }

    /**
     * Sets all nine fields in declaration order without changing any value.
     */
    public DTAudioTreeBean(Long id, int treeId, int parentId, String name, String contentID, String ebook_id,
            String chapterLinkStr, String resourceId, String resourceName) {
        this.id = id;
        this.treeId = treeId;
        this.parentId = parentId;
        this.name = name;
        this.contentID = contentID;
        this.ebook_id = ebook_id;
        this.chapterLinkStr = chapterLinkStr;
        this.resourceId = resourceId;
        this.resourceName = resourceName;
    }

    /**
     * This is the only getter that replaces null, returning an empty string; all other getters
     * return the stored value as is.
     */
    public String getEbook_id() {
        if (ebook_id == null) {
            return "";
        } else {
            return ebook_id;
        }
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getTreeId() {
        return this.treeId;
    }

    public void setTreeId(int treeId) {
        this.treeId = treeId;
    }

    public int getParentId() {
        return this.parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContentID() {
        return this.contentID;
    }

    public void setContentID(String contentID) {
        this.contentID = contentID;
    }

    public void setEbook_id(String ebook_id) {
        this.ebook_id = ebook_id;
    }

    public String getChapterLinkStr() {
        return this.chapterLinkStr;
    }

    public void setChapterLinkStr(String chapterLinkStr) {
        this.chapterLinkStr = chapterLinkStr;
    }

    public String getResourceId() {
        return this.resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getResourceName() {
        return this.resourceName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }
}
