/*
 * Holds one client name string; it implements no serialization interface.
 */
package com.pelbelor.xxxx.aphone.saohaoshu.entity;

public class ScanEntity {
    public String client_name;
}
