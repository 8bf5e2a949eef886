/*
 * A word id with its subject and a status or collect flag.
 */
package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

public class WebWordAiEntity implements Serializable {
    public String words;//词语ID
    public int subject;
    public int type;//词语是否掌握的状态 标识 是否收藏
}
