package com.dorlavio.dtedu.bean;

import java.util.List;

/**
 * A parsed book XML whose root element is <config>, e.g. a page's XML: config.item lists the page
 * image first, then its hotspots.
 */
public class DTConfigFirstBean<T> {
    private Config<T> config;

    public Config<T> getConfig() {
        return config;
    }

    public void setConfig(Config<T> config) {
        this.config = config;
    }

    public static class Config<T> {
        private List<T> item;

        public List<T> getItem() {
            return item;
        }

        public void setItem(List<T> item) {
            this.item = item;
        }
    }
}
