/*
 * Carries a template's paper size, its screen and print calibration offsets, fine-tune error
 * values and a list of on-paper button areas.
 */
package com.pelbelor.xxxx.aphone.saohaoshu.entity;

import java.io.Serializable;
import java.util.List;

public class TemplateConfigInfo implements Serializable {
    public long id;
    public int version;
    public int calibration_error; //微调
    public int quick_calibration_error;//快捷批改微调
    public int template;
    public int paper_width;
    public int paper_height;
    public int calibrate_coor_x;
    public int calibrate_coor_y;
    public int print_calibrate_coor_x;
    public int print_calibrate_coor_y;
    public int print_content_width;
    public int print_content_height;
    public int vertical_lc;
    public int landscape_lc;
    public List<ButtonConfig> button_config_list;

    /**
     * Each button covers the rectangle between its top-left and bottom-right corners: for example,
     * (10,20) to (110,70) spans 100 by 50 units. type and function select what a hit on it means.
     */
    public static class ButtonConfig implements Serializable {
        public int type;//1 录音 2 录解析 3 橡皮擦 4 笔盖开关 5 批注 6 批注设置 7 前一页 8 后一页
        public int coord_left_top_x;//左上角X坐标
        public int coord_left_top_y;//左上角Y坐标
        public int coord_right_bottom_x;//右下角X坐标
        public int coord_right_bottom_y;//右下角Y坐标
        public String color;//橡皮擦默认颜色
        public int thin;//橡皮擦默认粗细
        public int function;//0 是普通按钮  1是橡皮擦  2是笔盖
    }
}
