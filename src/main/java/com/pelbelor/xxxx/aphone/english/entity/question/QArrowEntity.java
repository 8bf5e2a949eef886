/*
 * Serializable value holder with text, numeric id and image URL, compared by value in equals.
 */
package com.pelbelor.xxxx.aphone.english.entity.question;

import java.io.Serializable;

/**
 * 描述：箭头
 */
public class QArrowEntity implements Serializable {
    public String text;
    public int id;
    public String img_url;

    @Override
    public boolean equals(Object o) {
        // Two instances are equal when their ids match and their img_url and text are each both
        // null or equal. Any other object type falls back to Object identity comparison.
        if (o instanceof QArrowEntity) {
            QArrowEntity qArrowEntity = (QArrowEntity) o;
            return qArrowEntity.id == this.id
                    && (qArrowEntity.img_url == null ? this.img_url == null : qArrowEntity.img_url.equals(this.img_url))
                    && (qArrowEntity.text == null ? this.text == null : qArrowEntity.text.equals(this.text));
        }
        return super.equals(o);
    }
}
