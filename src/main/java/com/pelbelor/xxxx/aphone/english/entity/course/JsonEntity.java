package com.pelbelor.xxxx.aphone.english.entity.course;

import java.io.Serializable;

/**
 * 课件信息
 */
public class JsonEntity implements Serializable {
}
