/*
 * Nested getter and setter classes for a media section's config.json. tags holds the section's
 * chapter tree and base_attr holds the book's attributes, each wrapped in an object that carries a
 * name. The animation and experiment configs also use Module, BaseAttr and Name, so changing these
 * changes how those files read. Field names match the JSON keys, underscores included.
 */
package com.dorlavio.dtedu.bean;

import java.util.List;

/**
 * The video section's config.json (app/video/): its chapter tree under tags.cd_video and the
 * book's attributes.
 */
public class DTConfigBean {
    private Tags tags;
    private BaseAttr base_attr;

    public Tags getTags() {
        return tags;
    }

    public void setTags(Tags tags) {
        this.tags = tags;
    }

    public BaseAttr getBase_attr() {
        return base_attr;
    }

    public void setBase_attr(BaseAttr base_attr) {
        this.base_attr = base_attr;
    }

    public static class Tags {
        /**
         * Only the video key lives here; the other sections each use their own Tags class with
         * their own key.
         */
        private Module cd_video;

        public Module getCd_video() {
            return cd_video;
        }

        public void setCd_video(Module cd_video) {
            this.cd_video = cd_video;
        }
    }

    /** A section's chapter tree. */
    public static class Module {
        /**
         * Holds the top-level chapters; each DTTreeBean nests its own sub chapters.
         */
        private List<DTTreeBean> tree;

        public List<DTTreeBean> getTree() {
            return tree;
        }

        public void setTree(List<DTTreeBean> tree) {
            this.tree = tree;
        }
    }

    /** The book's publisher, school stage, grade, subject and volume, each by name. */
    public static class BaseAttr {
        /**
         * Any attribute that was not set stays null, so readers check it before calling getName().
         */
        private Name publisher, school_stage, grade, subject, volume;

        public Name getPublisher() {
            return publisher;
        }

        public void setPublisher(Name publisher) {
            this.publisher = publisher;
        }

        public Name getSchool_stage() {
            return school_stage;
        }

        public void setSchool_stage(Name school_stage) {
            this.school_stage = school_stage;
        }

        public Name getGrade() {
            return grade;
        }

        public void setGrade(Name grade) {
            this.grade = grade;
        }

        public Name getSubject() {
            return subject;
        }

        public void setSubject(Name subject) {
            this.subject = subject;
        }

        public Name getVolume() {
            return volume;
        }

        public void setVolume(Name volume) {
            this.volume = volume;
        }
    }

    public static class Name {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
