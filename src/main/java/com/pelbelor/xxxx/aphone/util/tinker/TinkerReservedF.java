package com.pelbelor.xxxx.aphone.util.tinker;

/**
 * 占位用类
 */
public class TinkerReservedF { }
