package com.pelbelor.xxxx.aphone.module.pointread;

/** Whether the point-read page has been opened in this run. */
public class PointReadState {
    public static boolean pageOpened;
}
