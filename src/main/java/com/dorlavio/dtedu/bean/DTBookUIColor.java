/*
 * Serializable pair of screen settings: a navigation color int and a transparent status bar flag.
 */
package com.dorlavio.dtedu.bean;

import java.io.Serializable;

public class DTBookUIColor implements Serializable {

    public int navColor;

    public Boolean isTransparentStatusBar;

    /**
     * Transparency defaults to true, while navColor stays 0 until set.
     */
    public DTBookUIColor() {
        isTransparentStatusBar = true;
    }

    public int getNavColor() {
        return navColor;
    }

    public void setNavColor(int navColor) {
        this.navColor = navColor;
    }

    public Boolean getTransparentStatusBar() {
        return isTransparentStatusBar;
    }

    public void setTransparentStatusBar(Boolean transparentStatusBar) {
        isTransparentStatusBar = transparentStatusBar;
    }
}
