package com.pelbelor.xxxx.aphone.saohaoshu.entity

/**
 * 同步课本
 */
class CoursewareDynamicEntity(val use_time: Int) :BaseDynamicEntity()
