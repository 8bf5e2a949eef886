/*
 * A plain data holder for the micro-lesson config. Its nested Tags holds only the weike module,
 * and it reuses the main config's Module and BaseAttr types, so both configs share one chapter and
 * attribute shape.
 */
package com.dorlavio.dtedu.bean;

/**
 * The micro-lesson section's config.json (app/weike/): its chapter tree under tags.weike and the book's
 * attributes.
 */
public class DTWeikeConfigBean {
    private Tags tags;
    /**
     * Typed with the main config's BaseAttr, so the book attributes here are read the same way as
     * in the main config.
     */
    private DTConfigBean.BaseAttr base_attr;

    public Tags getTags() {
        return tags;
    }

    public void setTags(Tags tags) {
        this.tags = tags;
    }

    public DTConfigBean.BaseAttr getBase_attr() {
        return base_attr;
    }

    public void setBase_attr(DTConfigBean.BaseAttr base_attr) {
        this.base_attr = base_attr;
    }

    public static class Tags {
        private DTConfigBean.Module weike;

        public DTConfigBean.Module getWeike() {
            return weike;
        }

        public void setWeike(DTConfigBean.Module weike) {
            this.weike = weike;
        }
    }
}
