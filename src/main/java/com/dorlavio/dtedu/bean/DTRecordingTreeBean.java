package com.dorlavio.dtedu.bean;

import app.adapter.base.entity.CatalogueTreeNode;
import sdk.lib.core.ui.tree.node.CatalogueNodeBase;

/**
 * A row of the recordings tree (list row type 0): a chapter, whose sub rows are its sub chapters
 * and recordings, or a recording, with its id, name and path under the book's folder.
 */
public class DTRecordingTreeBean extends CatalogueNodeBase<DTRecordingTreeBean> implements CatalogueTreeNode {
    private String name;
    private String id;
    private String abs_path;
    private String videos_name;
    private int treeLevel;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAbs_path() {
        return abs_path;
    }

    public void setAbs_path(String abs_path) {
        this.abs_path = abs_path;
    }

    public String getVideos_name() {
        return videos_name;
    }

    public void setVideos_name(String videos_name) {
        this.videos_name = videos_name;
    }

    public int getTreeLevel() {
        return treeLevel;
    }

    public void setTreeLevel(int treeLevel) {
        this.treeLevel = treeLevel;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return treeLevel;
    }
}
