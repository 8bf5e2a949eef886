/*
 * Holds a picture for printing in two forms, the processed Bitmap and the byte rows sent to the
 * printer, plus the gap in dots to leave between pictures.
 */
package com.pelbelor.xxxx.aphone.common.entity;

import android.graphics.Bitmap;

public class PrintPic {
    /**
     * bitmap and finalPrinterDataNew are set separately, and nothing here derives one from the
     * other, so a caller must fill both.
     */
    private Bitmap bitmap;
    /**
     * 打印数据的二维数组。第一个维度代表打印机打印像素的线，按照顺序从上至下线性声明，这个维度的长度由图片的像素决定。
     * 第二个维度代表这一线上的打印点是否有墨水。由于单个像素点不可折分，每一个二进制代表一个像素点，
     * 每个字节对应到图片的 8 个像素。
     **/

    private byte[][] finalPrinterDataNew;

    /*** 每张图片之间间距 点为单位*/

    private int skipLengthBetweenPics;

    public int getSkipLengthBetweenPics() {
        return skipLengthBetweenPics;
    }

    public void setSkipLengthBetweenPics(int skipLengthBetweenPics) {
        this.skipLengthBetweenPics = skipLengthBetweenPics;
    }

    /*** 提供处理后的图片*/
    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /*** 完成准备直接写入打印机的图片byte二维数组*/
    public byte[][] getFinalPrinterDataNew() {
        return finalPrinterDataNew;
    }

    public void setFinalPrinterDataNew(byte[][] finalPrinterDataNew) {
        this.finalPrinterDataNew = finalPrinterDataNew;
    }
}
