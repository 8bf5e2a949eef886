package com.pelbelor.xxxx.aphone.personal.entity;

import java.io.Serializable;

/**
 * 消息的语音备注
 */
public class AudioRemarkEntity implements Serializable {
}
