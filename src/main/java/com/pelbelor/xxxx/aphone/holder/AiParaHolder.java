/*
 * Wraps one AiParaEntity in a mutable holder object.
 */
package com.pelbelor.xxxx.aphone.holder;

import com.pelbelor.xxxx.aphone.entity.AiParaEntity;

public class AiParaHolder {
    public AiParaEntity para;
    public AiParaHolder(AiParaEntity para) {
        this.para = para;
    }
}
