package com.dorlavio.dtedu.bean;

import java.util.List;

/**
 * A hotspot of a page, a rectangle in the page image's pixels (x, y, width, height), filled with
 * color ("0xRRGGBB") at alpha (0-1). A "turnPage" hotspot turns to the page of its first item;
 * any other opens the menu of its items.
 */
public class DTPageItem2Bean {
    private String type;
    private String actionType;
    private String x;
    private String y;
    private String width;
    private String height;
    private String color;
    private String alpha;
    private List<DTPageItem3Bean> item;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getX() {
        return x;
    }

    public void setX(String x) {
        this.x = x;
    }

    public String getY() {
        return y;
    }

    public void setY(String y) {
        this.y = y;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getAlpha() {
        return alpha;
    }

    public void setAlpha(String alpha) {
        this.alpha = alpha;
    }

    public List<DTPageItem3Bean> getItem() {
        return item;
    }

    public void setItem(List<DTPageItem3Bean> item) {
        this.item = item;
    }
}
