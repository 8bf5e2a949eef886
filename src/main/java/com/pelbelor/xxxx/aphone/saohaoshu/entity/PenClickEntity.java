/*
 * Wraps a single QrCodeRspJumpEntity in a data field for serialization.
 */
package com.pelbelor.xxxx.aphone.saohaoshu.entity;

import java.io.Serializable;

public class PenClickEntity implements Serializable {
    public QrCodeRspJumpEntity data;
}
