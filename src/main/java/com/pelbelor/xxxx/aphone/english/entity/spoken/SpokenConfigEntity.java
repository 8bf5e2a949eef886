/*
 * A serializable holder for a single tag string and nothing else.
 */
package com.pelbelor.xxxx.aphone.english.entity.spoken;

import java.io.Serializable;

public class SpokenConfigEntity implements Serializable {
    public String tag;
}
