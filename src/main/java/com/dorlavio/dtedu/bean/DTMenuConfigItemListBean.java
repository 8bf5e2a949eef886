package com.dorlavio.dtedu.bean;

/**
 * A bottom tab's section type (book, cd_video, weike, cd_question, cd_experiment, cd_recording,
 * cd_animation) and the title the book gives it.
 */
public class DTMenuConfigItemListBean {
    private String type;
    private String rename;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRename() {
        return rename;
    }

    public void setRename(String rename) {
        this.rename = rename;
    }
}
