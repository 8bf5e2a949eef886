/*
 * Static helpers that shrink Android bitmaps and turn images into strings through
 * CommonUtils.encodeBitmap. scaleBitmap is the main path. It re-encodes to JPEG, decodes a
 * subsampled copy fitted to a fixed 720x1280 frame, and hands that to compressToLimit, which
 * lowers JPEG quality until the encoding is near 1 MB. compressToBase64 and fileToBase64 go
 * through it, while pathToBase64 encodes the full decoded image. No state is shared, so the
 * methods can be called in any order.
 */
package com.pelbelor.xxxx.aphone.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.Display;
import android.view.WindowManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import app.common.utils.CommonUtils;

public class BitmapUtils {

    /**
     * PNG is lossless and its encoder ignores the quality argument, so the bytes keep full
     * resolution and any alpha.
     */
    public static byte[] toPngBytes(Bitmap bmp){
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        byte[] bytes = byteArrayOutputStream.toByteArray();
        return bytes;
    }

    /**
     * Returns an empty string when scaling yields null, so callers get "" rather than null for a
     * failed image.
     */
    public static String compressToBase64(Context context, Bitmap bitmap){
        Bitmap scaled = scaleBitmap(bitmap);
        if(scaled != null){
            return CommonUtils.encodeBitmap(scaled);
        }
        return "";
    }

    public static String fileToBase64(Context context, File file) {
        Bitmap bmp = null;
        Uri uri = Uri.fromFile(file);

        // The stream is closed when done; a missing file or read error is printed and falls
        // through to the empty-string return.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            bmp = BitmapFactory.decodeStream(in);
            if (bmp != null) {
                bmp =scaleBitmap(bmp);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (bmp != null) {
            return CommonUtils.encodeBitmap(bmp);
        }
        return "";
    }

    /**
     * Works like fileToBase64 except that the decoded bitmap is encoded at its original size, with
     * no scaling or quality-loss step.
     */
    public static String pathToBase64(Context context,String path){
        Uri uri=Uri.fromFile(new File(path));
        Bitmap bmp= null;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            bmp = BitmapFactory.decodeStream(in);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (bmp != null) {
            return CommonUtils.encodeBitmap(bmp);
        }
        return "";
    }

    public static String bytesToString(byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder();
        // Stops at the first zero byte, treating the array as a NUL-terminated buffer; each byte
        // is cast to char with sign extension, so only bytes 0-127 map to the same ASCII
        // character.
        for(int i = 0; i < bytes.length && bytes[i] != 0; i++){
            stringBuilder.append((char)bytes[i]);
        }
        return stringBuilder.toString();
    }

    /*
      * 图片压缩到1M以内
     */
    public static Bitmap compressToLimit(Bitmap bitmap) {
        // The first pass at quality 100 only measures the size; each retry re-encodes from the
        // original bitmap, not from the previous output.
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, o);
        int options = 90;

        //大于1M时，逐步降低质量压缩
        while (o.toByteArray().length / 1024 > 1024) {
            o.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, o);// 将压缩后的图片保存到o中
            options -= 10;
        }
        // The returned bitmap is decoded from the last JPEG, so it carries the quality loss and
        // has no transparency.
        ByteArrayInputStream isCompress = new ByteArrayInputStream(o.toByteArray());
        Bitmap newCompress = BitmapFactory.decodeStream(isCompress, null, null);
        return newCompress;
    }

    /**
     * 图片根据屏幕比例压缩到与之匹配的大小
     */
    public static Bitmap scaleBitmap(Bitmap bitmap) {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, o);
        // Measured in whole KB; an encoding above 2048 KB is re-encoded once at quality 80, with
        // no further steps here.
        if((o.toByteArray().length / 1024) > 2*1024){// 大于2M时，以80的质量重新压缩
            o.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, o);// 将压缩后的图片保存到o中
        }
        // This stream is used up by the bounds-only decode below, which is why a second stream
        // over the same bytes is made for the real decode.
        ByteArrayInputStream isscale = new ByteArrayInputStream(o.toByteArray());

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(isscale, null, options);

        options.inJustDecodeBounds = false;
        int w = options.outWidth;
        int h = options.outHeight;
        // The frame is fixed here; the real display size is not consulted in this method.
        int screenHeight = 1280;//默认屏幕的高
        int screenWidth = 720;
        int be = 1;//这里初始化的图片压缩比例
        if (w >= h && w > screenWidth) {
            // For example, w=2000 and h=1000 gives 2000/720 = 2.77, truncated to 2. Square images
            // as well. The decoder rounds inSampleSize down to a power of two, so 3 acts as 2.
            be = (int) (w / (float) screenWidth);
        } else if (w < h && h > screenHeight) {
            // Portrait example: w=1000 and h=3000 gives 3000/1280 = 2.34, truncated to 2. Images
            // inside the frame keep be at 1.
            be = (int) (h / (float) screenHeight);
        }
        if (be <= 0) be = 1;
        options.inSampleSize = be;//设置图片压缩比

        ByteArrayInputStream isdownsample = new ByteArrayInputStream(o.toByteArray());
        Bitmap downsampleBitmap = BitmapFactory.decodeStream(isdownsample, null, options);
        // The subsampled result still goes through the 1 MB quality loop, so the output is
        // JPEG-encoded even when no downsampling happened.
        return compressToLimit(downsampleBitmap);
    }

    public static Bitmap decodeSampledFile(String filePath, Context context) {
        // First decode with inJustDecodeBounds=true to check dimensions
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        // Calculate inSampleSize
        final int height = options.outHeight;
        final int width = options.outWidth;

        int screenHeight = getScreenHeight(context);
        int screenWidth = getScreenWidth(context);
        // Integer division truncates: a photo of height 3000 and width 4000 on a 1920x1080 display
        // gives heightRate 1 and widthRate 3, so inSampleSize becomes 3.
        int heightRate = height / screenHeight;
        int widthRate = width / screenWidth;
        int inSampleSize = 1;

        // The larger ratio wins and ties go to height; a ratio of 0 or 1 leaves inSampleSize at 1,
        // so images no larger than the display decode at full size.
        if (heightRate >= widthRate) {
            if (heightRate > 1) {
                inSampleSize = heightRate;
            }
        } else {
            if (widthRate > 1) {
                inSampleSize = widthRate;
            }
        }

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        Bitmap bmp = null;
        bmp = BitmapFactory.decodeFile(filePath, options);

        return bmp;
    }


    /**
     * 替换bitmap图片内容颜色
     *
     * @param bitmap    原图片
     * @param preColor  预设颜色值
     * @param afterColr 替换颜色值
     */
    public static Bitmap replaceColor(Bitmap bitmap, int preColor, int afterColr) {
        // Works on a mutable ARGB_8888 copy, so the input bitmap is left unchanged.
        Bitmap creatBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        int w = creatBitmap.getWidth();
        int h = creatBitmap.getHeight();
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int color = creatBitmap.getPixel(x, y);
                // Compares the packed ARGB value exactly, so alpha must match too; a pixel that
                // differs in any channel is not replaced.
                if (color == preColor) {
                    creatBitmap.setPixel(x, y, afterColr);
                }
            }
        }
        return creatBitmap;
    }

    /**
     * Size of the default display as reported by Display, which decodeSampledFile uses to pick its
     * sample factor.
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        return display.getHeight();
    }

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        return display.getWidth();
    }
}
