package com.pelbelor.xxxx.aphone.personal.entity;

/**
 * Interest tag as returned by the server; equality and hashing use only tag_id and source.
 */
public class HobbyTagEntity{
    public int source;
    public String tag_name;
    public int tag_id;
    public int if_select;
    /**
     * A tag made from a name alone has tag_id and source 0, so it equals every other tag built
     * this way.
     */
    public HobbyTagEntity(String tagName) {
        this.tag_name = tagName;
    }

    public HobbyTagEntity() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        HobbyTagEntity that = (HobbyTagEntity) o;

        if (tag_id != that.tag_id) return false;
        if (source != that.source) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // For tag_id 5 and source 1, the hash is 31 * 5 + 1 = 156.
        int result = tag_id;
        result = 31 * result + source;
        return result;
    }
}
