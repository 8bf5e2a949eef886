/*
 * Models a three-level tag structure for a dictionary home screen: a list of tags, each tag with
 * sub-tags, and each sub-tag holding a list of idiom strings. All three classes implement
 * Serializable so the whole nested graph can be serialized together. Access goes through getters
 * and setters over private fields.
 */
package com.pelbelor.xxxx.aphone.common.entity;

import java.io.Serializable;
import java.util.List;

public class DictionaryHomeChineseEntity implements Serializable {

    private List<TagsBean> tags;

    public List<TagsBean> getTags() {
        return tags;
    }

    public void setTags(List<TagsBean> tags) {
        this.tags = tags;
    }

    /**
     * Static nested, so it can be created and serialized without an outer instance. Its fields
     * follow the sample keys in the comment below.
     */
    public static class TagsBean implements Serializable{
        /**
         * comment : 129
         * id : 73
         * tag : 四字词语
         */

        private int comment;
        /**
         * id is a String even though the sample shows a number, so a parser must produce text for
         * it.
         */
        private String id;
        private String image;
        private String tag;
        private List<SubTagsBean> sub_tags;

        public int getComment() {
            return comment;
        }

        public void setComment(int comment) {
            this.comment = comment;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public List<SubTagsBean> getSub_tags() {
            return sub_tags;
        }

        public void setSub_tags(List<SubTagsBean> sub_tags) {
            this.sub_tags = sub_tags;
        }

        /**
         * Also static and Serializable, since serializing a TagsBean writes its sub_tags elements
         * too.
         */
        public static class SubTagsBean implements Serializable{
            /**
             * idioms : ["指桑骂槐","一心一意","釜底抽薪"]
             * sub_tag : 2年级
             */

            private String image;
            private String sub_tag;
            private List<String> idioms;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getSub_tag() {
                return sub_tag;
            }

            public void setSub_tag(String sub_tag) {
                this.sub_tag = sub_tag;
            }

            public List<String> getIdioms() {
                return idioms;
            }

            public void setIdioms(List<String> idioms) {
                this.idioms = idioms;
            }
        }
    }
}
