package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

/**
 *data : {   type  是否为更新逻辑    ifProcess 是否展示弹窗
   "index": 0,
   "type": 0,
   "ifProcess": false
 }
 */
public class JSIdEntity implements Serializable{

    public int type;
    public int index;
    /**
     * Primitive, so a missing ifProcess reads as false, never null.
     */
    public boolean ifProcess;

}
