package com.pelbelor.xxxx.aphone.image;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * 模糊工具類
 */
public class ImageUtils2 {

    /**
     * The blur runs on a 40% copy. A 1000x500 image is blurred at 400x200, which is cheaper and
     * widens the blur relative to the image.
     */
    private static final float DOWNSAMPLE_SCALE = 0.4F;

    /**
     * Returns null on any failure: a malformed or non-HTTP URL, a connection error, or undecodable
     * data. The error is only printed.
     */
    public static Bitmap downloadBitmap(String url) {

        Bitmap bitmap = null;
        URLConnection conn = null;
        InputStream in = null;
        try {
            URL theURL = new URL(url);
            conn = theURL.openConnection();
            int fileLen = ((HttpURLConnection)conn).getContentLength();

            conn.connect();

            // Read Data

            in = conn.getInputStream();
            // the content length is -1 when the server does not send it
            BufferedInputStream bin = fileLen > 0
                    ? new BufferedInputStream(in, fileLen)
                    : new BufferedInputStream(in);


            bitmap = BitmapFactory.decodeStream(bin);

            // close the streams
            bin.close();
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
            if (conn instanceof HttpURLConnection) {
                ((HttpURLConnection) conn).disconnect();
            }
        }

        return bitmap;
    }

    /**
     * 高斯模糊
     * @param image 原圖
     * @param radius 模糊半徑
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static Bitmap blur(Context context, Bitmap image, float radius) {

        // The result keeps this reduced size, not the size of image. ScriptIntrinsicBlur accepts
        // radius only in (0, 25].
        Bitmap inputBitmap = Bitmap.createScaledBitmap(image,
                Math.round(image.getWidth() * DOWNSAMPLE_SCALE),
                Math.round(image.getHeight() * DOWNSAMPLE_SCALE), false);

        // The blur writes into this separate bitmap of the same size, reading from inputBitmap.
        Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);
        RenderScript rs = RenderScript.create(context);
        try {
            ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            Allocation tmpIn = Allocation.createFromBitmap(rs, inputBitmap);
            Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap);
            theIntrinsic.setRadius(radius);
            theIntrinsic.setInput(tmpIn);
            theIntrinsic.forEach(tmpOut);
            tmpOut.copyTo(outputBitmap);
            tmpIn.destroy();
            tmpOut.destroy();
            theIntrinsic.destroy();
        } finally {
            rs.destroy();
        }
        return outputBitmap;
    }
}
