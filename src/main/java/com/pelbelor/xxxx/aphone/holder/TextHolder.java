/*
 * Pairs a visibility int with a text string, both set at construction.
 */
package com.pelbelor.xxxx.aphone.holder;

public class TextHolder {

    public int visibility;
    public String text;

    public TextHolder(int visibility, String text) {
        this.visibility = visibility;
        this.text = text;
    }
}
