/*
 * Serializable group record whose equality and hash code use only group_id, so two instances with
 * different names or add times still compare equal and collapse in sets and maps.
 */
package com.pelbelor.xxxx.aphone.sbd.entity;

import java.io.Serializable;
import java.util.Objects;

public class GroupEntity implements Serializable {

    public String group_name;
    public long group_id;
    public long add_time;

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        GroupEntity that = (GroupEntity) o;
        return group_id == that.group_id;
    }

    @Override
    public int hashCode() {
        return Objects.hash(group_id);
    }
}
