/*
 * Pairs a CourseItemEntity with an int index, both public and freely mutable.
 */
package com.pelbelor.xxxx.aphone.course.model;

import com.pelbelor.xxxx.aphone.common.entity.CourseItemEntity;

public class CourseItemWithIndex {
    public CourseItemEntity item;
    public int index;
}
