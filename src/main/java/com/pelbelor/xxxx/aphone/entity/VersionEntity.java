/*
 * An app version name and its integer version code.
 */
package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

public class VersionEntity implements Serializable {
    public String version;
    public int versionCode;
}
