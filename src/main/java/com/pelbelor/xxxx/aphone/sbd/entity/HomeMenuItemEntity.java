/*
 * Serializable menu item keyed by an int id set in the constructor. equals and hashCode compare
 * only id, so two items with the same id but different titles or icons are treated as the same
 * item in sets and maps.
 */
package com.pelbelor.xxxx.aphone.sbd.entity;

import java.io.Serializable;
import java.util.Objects;

public class HomeMenuItemEntity implements Serializable {

    /**
     * Fixed id values 0 to 3 that callers can pass to the constructor.
     */
    public static final int MENU_BROWER_0 = 0;
    public static final int MENU_DESK_1 = 1;
    public static final int MENU_BOOKCITY_2 = 2;
    public static final int MENU_MINE_3 = 3;


    public int id;
    public String title;
    public String icon;
    public String selectedIcon;


    public HomeMenuItemEntity(int id) {
        this.id=id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        HomeMenuItemEntity that = (HomeMenuItemEntity) o;
        return id == that.id;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
