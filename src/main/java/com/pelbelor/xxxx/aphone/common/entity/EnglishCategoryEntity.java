/*
 * Holds a list of category tags and renders itself as JSON-like text through toString.
 */
package com.pelbelor.xxxx.aphone.common.entity;

import java.io.Serializable;
import java.util.List;

public class EnglishCategoryEntity implements Serializable{


    public List<TagsBean> tags;



    public static class TagsBean {
        /**
         * cn_tag : 唐诗
         * en_tag : Tp
         * id : 39
         */

        public String cn_tag;
        public String en_tag;
        public String id;
        public String image;

        @Override
        public String toString() {
            // Wraps each value in double quotes without escaping, so a null field prints as "null"
            // inside quotes.
            return "{\"cn_tag\":\"" + cn_tag + '\"' +
                    ",\"en_tag\":\"" + en_tag + '\"' +
                    ",\"id\":\"" + id + '\"' +
                    ",\"image\":\"" + image + '\"' +
                    '}';
        }
    }

    @Override
    public String toString() {
        // Relies on List.toString, which joins each tag's toString inside brackets, giving an
        // array of tag objects.
        return "{\"tags\":" + tags +
                '}';
    }
}
