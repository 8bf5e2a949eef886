/*
 * Holds the animation section's config in getters and setters. It reuses DTConfigBean's Module and
 * BaseAttr, as the video and experiment configs do, so all three read the same tree and attribute
 * shape.
 */
package com.dorlavio.dtedu.bean;

/**
 * The animation section's config.json (app/animation/): its chapter tree under tags.cd_animation and the book's
 * attributes.
 */
public class DTAnimationConfigBean {
    private Tags tags;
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
        /**
         * Named after its JSON key, like base_attr. It stays null until set.
         */
        private DTConfigBean.Module cd_animation;

        public DTConfigBean.Module getCd_animation() {
            return cd_animation;
        }

        public void setCd_animation(DTConfigBean.Module cd_animation) {
            this.cd_animation = cd_animation;
        }
    }
}
