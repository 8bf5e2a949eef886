/*
 * Wraps a list of CourseItemEntity objects in one public field, which stays null until assigned.
 */
package com.pelbelor.xxxx.aphone.course.model;

import com.pelbelor.xxxx.aphone.common.entity.CourseItemEntity;

import java.util.List;

public class CourseItemList {
    public List<CourseItemEntity> items;
}
