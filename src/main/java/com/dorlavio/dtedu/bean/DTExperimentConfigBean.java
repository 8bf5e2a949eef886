/*
 * Holds the experiment section's config in getters and setters. It reuses DTConfigBean's Module
 * and BaseAttr, as the video and animation configs do, so all three read the same tree and
 * attribute shape.
 */
package com.dorlavio.dtedu.bean;

/**
 * The experiment section's config.json (app/experiment/): its chapter tree under tags.cd_experiment and the book's
 * attributes.
 */
public class DTExperimentConfigBean {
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
        private DTConfigBean.Module cd_experiment;

        public DTConfigBean.Module getCd_experiment() {
            return cd_experiment;
        }

        public void setCd_experiment(DTConfigBean.Module cd_experiment) {
            this.cd_experiment = cd_experiment;
        }
    }
}
