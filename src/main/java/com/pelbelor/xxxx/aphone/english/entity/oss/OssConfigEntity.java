/*
 * A serializable type that declares no fields, so it carries nothing beyond its class.
 */
package com.pelbelor.xxxx.aphone.english.entity.oss;

import java.io.Serializable;

public class OssConfigEntity implements Serializable {
}
