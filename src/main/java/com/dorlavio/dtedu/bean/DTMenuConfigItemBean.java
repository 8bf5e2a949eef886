package com.dorlavio.dtedu.bean;

import java.util.List;

/**
 * The book's menuConfig.xml: one item per bottom tab it renames.
 */
public class DTMenuConfigItemBean {
    private List<DTMenuConfigItemListBean> item;

    public List<DTMenuConfigItemListBean> getItem() {
        return item;
    }

    public void setItem(List<DTMenuConfigItemListBean> item) {
        this.item = item;
    }
}
