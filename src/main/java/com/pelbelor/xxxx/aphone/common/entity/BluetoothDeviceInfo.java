/*
 * Records a printer's Bluetooth connection state, name, MAC address, version and flags, both for
 * session storage and for list display.
 */
package com.pelbelor.xxxx.aphone.common.entity;

/**
 * session 存储当前连接的打印机设备信息
 */

public class BluetoothDeviceInfo {


    /**
     * 连接状态，取值见 CONNECT_STATUS_* 常量
     */
    public int connectStatus;

    /**
     * connectStatus takes one of these eight codes. The default int 0 equals
     * CONNECT_STATUS_CONNECT, so a fresh object reads as that state until it is set.
     */
    public static final int CONNECT_STATUS_CONNECT = 0; //默认连接状态
    public static final int CONNECT_STATUS_BOUNDING = 1; //绑定中
    public static final int CONNECT_STATUS_BOUND_FAIL = 2; //绑定失败
    public static final int CONNECT_STATUS_BOUND_TIME_OUT = 3; //绑定超时
    public static final int CONNECT_STATUS_CONNECTING = 4; //开始连接
    public static final int CONNECT_STATUS_CONNECT_FAILED = 5; //连接失败
    public static final int CONNECT_STATUS_CONNECTED = 6; //连接成功
    public static final int CONNECT_STATUS_DISCONNECTED = 7; //连接断开


    /**
     * 打印机ssid
     */
    public String device_name;

    /**
     * 打印机mac地址
     */
    public String device_mac;


    /**
     * 程序版本
     */
    public int version;
    /**
     * 是否是默认自动连接
     */
    public boolean autoConnect;

    /**
     * recycleView 布局使用，非本地存储
     */
    public boolean isSelect;
}
