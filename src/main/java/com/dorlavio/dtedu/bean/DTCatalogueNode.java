/*
 * Catalogue tree node holding a level, a label, and page index and show strings. It gives its
 * level and a fixed item type to the tree base classes.
 */
package com.dorlavio.dtedu.bean;

import sdk.lib.core.ui.tree.node.CatalogueNodeBase;
import app.adapter.base.entity.CatalogueTreeNode;

import java.io.Serializable;

/**
 * 包含文本信息的内页目录
 */

public class DTCatalogueNode extends CatalogueNodeBase<DTCatalogueNode> implements CatalogueTreeNode, Serializable {

    public int lv;

    public String label;

    public String pageIndex;

    public String show;

    public DTCatalogueNode() {
    }

    public DTCatalogueNode(int lv, String label, String pageIndex, String show) {
        this.lv = lv;
        this.label = label;
        this.pageIndex = pageIndex;
        this.show = show;
    }

    @Override
    public int getItemType() {
        // Every node reports type 0, so all entries share one item type.
        return 0;
    }

    @Override
    public int getLevel() {
        // The level comes from lv, which is 0 for nodes built with the empty constructor.
        return lv;
    }

    public String getLabel() {
        return label;
    }

    public String getPageIndex() {
        return pageIndex;
    }

    public String getShow() {
        return show;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setShow(String show) {
        this.show = show;
    }
}
