/*
 * Describes one question image by its URLs, an in-memory Bitmap and a type code. Equality and
 * hashCode use only id, while the natural order uses sort, so a set drops entries that share an id
 * and a sorted list orders by sort.
 */
package com.pelbelor.xxxx.aphone.saohaoshu.entity;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class QuestionImageInfo implements Serializable, Comparable {
    public int id;//ques_history_id
    public String combine_image_url;//长图
    public String vector_graph_url;//矢量链接
    public String cut_image_url;//切割图链接
    public Bitmap bitmap;
    public int sort;
    public int type;//1. 长图和切割图混合; 2.长图和矢量图混合; 3.长图; 4.切割图; 5.矢量图

    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        if (!(obj instanceof QuestionImageInfo)) return false;
        QuestionImageInfo mobile = (QuestionImageInfo) obj;
        return mobile.id == this.id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public int compareTo(@NonNull Object o) {
        int thisVal, anotherVal;
        if (o instanceof QuestionImageInfo) {
            thisVal = this.sort;
            anotherVal = ((QuestionImageInfo) o).sort;
            // Returns the difference of the sort values: sort 3 against sort 5 gives -2, so the
            // first sorts earlier.
            return thisVal - anotherVal;
        } else {
            // Comparing with any other kind of object throws instead of returning an order.
            throw new RuntimeException("不可比较对象");
        }
    }

}
