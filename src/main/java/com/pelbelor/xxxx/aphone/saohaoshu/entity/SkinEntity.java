/*
 * Describes one visual theme: a type code, up to three background image URLs or a background
 * colour, and a default flag. It also holds named colour pairs for the question, three note levels
 * and five similar levels, each kept as an RGB string beside a display name.
 */
package com.pelbelor.xxxx.aphone.saohaoshu.entity;

import java.io.Serializable;

public class SkinEntity implements Serializable{
    public long id;
    public int type;//0 羊皮纸 1 白板
    public String name;
    public String back_img_url;
    public String back1_img_url;
    public String back2_img_url;
    public String back_img_color;
    public int is_default;//1 默认主题
    /**
     * Colours are held as text, so any conversion to a colour value happens wherever they are
     * used.
     */
    public String question_color_rgb;
    public String question_color_name;
    public String notes1_color_rgb;
    public String notes1_color_name;
    public String notes2_color_rgb;
    public String notes2_color_name;
    public String notes3_color_rgb;
    public String notes3_color_name;
    public String similar1_color_rgb;
    public String similar1_color_name;
    public String similar2_color_rgb;
    public String similar2_color_name;
    public String similar3_color_rgb;
    public String similar3_color_name;
    public String similar4_color_rgb;
    public String similar4_color_name;
    public String similar5_color_rgb;
    public String similar5_color_name;
}
