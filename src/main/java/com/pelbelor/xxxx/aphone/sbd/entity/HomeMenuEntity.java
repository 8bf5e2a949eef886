/*
 * Serializable holder for a single menus string, with no logic.
 */
package com.pelbelor.xxxx.aphone.sbd.entity;

import java.io.Serializable;

public class HomeMenuEntity implements Serializable {

    public String menus;



}
