/*
 * Carries one playback record: how long a resource played, which module and resource type it came
 * from, and its id, name, chapter and path. Fields are set one by one and have no defaults, so any
 * field that was not set reads as null.
 */
package com.dorlavio.dtedu.bean;

/**
 * Posted on EventBus when a book resource was played; playDuration is in seconds.
 */
public class DTPlayBackEvent {
    /**
     * A boxed Long, so it is null until set; unboxing an unset value into a long throws
     * NullPointerException.
     */
    private Long playDuration;
    /**
     * Unlike resourcesType, this names the section the resource came from.
     */
    private String moduleType;
    private String resourcesType;
    private String resourcesId;
    private String resourcesName;
    private String chapterName;
    private String resourcesPath;

    public Long getPlayDuration() {
        return playDuration;
    }

    public void setPlayDuration(Long playDuration) {
        this.playDuration = playDuration;
    }

    public String getModuleType() {
        return moduleType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public String getResourcesType() {
        return resourcesType;
    }

    public void setResourcesType(String resourcesType) {
        this.resourcesType = resourcesType;
    }

    public String getResourcesId() {
        return resourcesId;
    }

    public void setResourcesId(String resourcesId) {
        this.resourcesId = resourcesId;
    }

    public String getResourcesName() {
        return resourcesName;
    }

    public void setResourcesName(String resourcesName) {
        this.resourcesName = resourcesName;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getResourcesPath() {
        return resourcesPath;
    }

    public void setResourcesPath(String resourcesPath) {
        this.resourcesPath = resourcesPath;
    }
}
