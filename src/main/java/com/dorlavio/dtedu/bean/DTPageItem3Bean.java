package com.dorlavio.dtedu.bean;

import java.util.List;

/**
 * An entry of a hotspot: a page to turn to (contentID), or a menu row (label) whose action
 * (audio, textRecording, video, picture) plays or shows the content of its first item.
 */
public class DTPageItem3Bean {
    private String actionType;
    private String contentID;
    private String label;
    private List<DTPageItem3Bean> item;

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getContentID() {
        return contentID;
    }

    public void setContentID(String contentID) {
        this.contentID = contentID;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public List<DTPageItem3Bean> getItem() {
        return item;
    }

    public void setItem(List<DTPageItem3Bean> item) {
        this.item = item;
    }
}
