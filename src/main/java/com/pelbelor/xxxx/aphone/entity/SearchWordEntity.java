/*
 * A serializable pair of an audio_url string and a material_id integer.
 */
package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

public class SearchWordEntity implements Serializable {
    public String audio_url;
    public int material_id;
}
