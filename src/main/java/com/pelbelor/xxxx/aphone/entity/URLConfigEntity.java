/*
 * A serializable rule of three strings: original_url, op_key and new_url.
 */
package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

public class URLConfigEntity implements Serializable {
    public String original_url;
    public String op_key;
    public String new_url;
}
