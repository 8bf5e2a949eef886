/*
 * Describes one button by its label, callback name and color, all kept as strings.
 */
package com.pelbelor.xxxx.aphone.common.entity;

import java.io.Serializable;

public class BtnData implements Serializable {
    public String btnName;
    public String btnCallBack;
    public String btnColor;
}
