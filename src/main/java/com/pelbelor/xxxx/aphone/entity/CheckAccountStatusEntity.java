/*
 * A serializable type that declares no fields, so it carries nothing beyond its class.
 */
package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

public class CheckAccountStatusEntity implements Serializable {
}
