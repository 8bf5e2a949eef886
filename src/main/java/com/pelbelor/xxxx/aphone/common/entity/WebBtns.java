/*
 * Serializable wrapper around one public list of BtnData entries.
 */
package com.pelbelor.xxxx.aphone.common.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 首页h5 按钮数据
 */

public class WebBtns implements Serializable {


    public List<BtnData> btnList;


}
