/*
 * Holds a single result string from a login authorization step.
 */
package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

public class AliLoginAuthInfoEntity implements Serializable {
    public String result;
}
