/*
 * A serializable result holding only a list of PCLine sentences.
 */
package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 口语评测结果
 */
public class PCResult implements Serializable {
    public List<PCLine> lines;          //逐句结果
}
