package com.pelbelor.xxxx.aphone.english.entity.question;

import java.io.Serializable;

/**
 * 题目内容，由题目的 content 解析而来
 */
public class QDetailEntity implements Serializable {
}
