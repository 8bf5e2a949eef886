/*
 * Reduces bitmaps to a few colours by error diffusion: each pixel is snapped to the nearest
 * allowed colour and the difference is added to neighbours not yet visited. floydSteinbergDither
 * and lineDither use the eight corners of the RGB cube as their palette, through RgbColor and
 * nearestPaletteColor. The first spreads error over four neighbours and writes into the input
 * bitmap; the second walks the pixels as one flat array and returns a new bitmap. grayscaleDither
 * first greys the image with toGrayscale, then maps it to pure black or white, passing error
 * between packed ints through diffuseErrorToPixel and setPixelColor.
 */
package com.pelbelor.xxxx.aphone.util.screenshot;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import com.pelbelor.xxxx.aphone.util.LogUtil;

public class DitherUtils
{

    /**
     * Channel holder whose values may go below 0 or above 255 while error builds up; they are
     * clamped only when converted back by toRgb.
     */
    static class RgbColor
    {
        int red;
        int green;
        int blue;

        public RgbColor(int r, int g, int b)
        {
            this.red = r;
            this.green = g;
            this.blue = b;
        }

        /**
         * Drops the alpha channel, keeping only red, green and blue.
         */
        public RgbColor(int RGB)
        {
            int r = Color.red(RGB);
            int g = Color.green(RGB);
            int b = Color.blue(RGB);
            this.red = r;
            this.green = g;
            this.blue = b;
        }

        public RgbColor plus(RgbColor other)
        {
            return new RgbColor(red + other.red, green + other.green, blue + other.blue);
        }

        public int clamp(int v)
        {
            return Math.max(0, Math.min(255, v));
        }

        public RgbColor minus(RgbColor other)
        {
            return new RgbColor(red - other.red, green - other.green, blue - other.blue);
        }

        /**
         * Clamps each channel to 0..255 before packing it as an opaque colour.
         */
        public int toRgb()
        {
            return Color.rgb(clamp(red), clamp(green), clamp(blue));
        }

        /**
         * Squared Euclidean distance, which avoids a square root and ranks the same way.
         */
        public int distanceSquared(RgbColor other)
        {
            int dr = other.red - this.red;
            int dg = other.green - this.green;
            int db = other.blue - this.blue;

            return dr * dr + dg * dg + db * db;
        }

        /**
         * Each product is truncated toward zero, so -55 * 7/16 = -24.06 becomes -24.
         */
        public RgbColor scaled(double factor)
        {
            return new RgbColor((int) (this.red * factor), (int) (this.green * factor), (int) (this
                    .blue * factor));
        }
    }

    /**
     * Returns the palette entry closest to the colour. Because the comparison is strict, a tie
     * keeps the earlier entry. The palette must have at least one element.
     */
    private static RgbColor nearestPaletteColor(RgbColor color, RgbColor[] palette)
    {
        RgbColor minColor = palette[0];
        for (RgbColor r : palette)
        {
            if (r.distanceSquared(color) < minColor.distanceSquared(color))
                minColor = r;
        }

        return minColor;
    }

    /** 图像抖动（Floyd-Steinberg） */
    public static Bitmap floydSteinbergDither(Bitmap imgBitmap)
    {
        // Wall-clock seconds, used only for the timing log line below.
        int start_time = (int) (System.currentTimeMillis() / 1000);
        RgbColor[] palette = new RgbColor[8];
        palette[0] = new RgbColor(0, 0, 0);
        palette[1] = new RgbColor(0, 0, 255);
        palette[2] = new RgbColor(0, 255, 0);
        palette[3] = new RgbColor(0, 255, 255);
        palette[4] = new RgbColor(255, 0, 0);
        palette[5] = new RgbColor(255, 0, 255);
        palette[6] = new RgbColor(255, 255, 0);
        palette[7] = new RgbColor(255, 255, 255);
        // Working copy indexed [row][column], so diffused error never reads back already-quantised
        // output pixels.
        RgbColor[][] d = new RgbColor[imgBitmap.getHeight()][imgBitmap.getWidth()];
        for (int y = 0; y < imgBitmap.getHeight(); y++)
        {
            for (int x = 0; x < imgBitmap.getWidth(); x++)
            {
                d[y][x] = new RgbColor(imgBitmap.getPixel(x, y));
            }
        }
        for (int y = 0; y < imgBitmap.getHeight(); y++)
        {
            for (int x = 0; x < imgBitmap.getWidth(); x++)
            {
                RgbColor oldColor = d[y][x];
                RgbColor newColor = nearestPaletteColor(oldColor, palette);
                // Writes into the input bitmap itself, which must therefore be mutable.
                imgBitmap.setPixel(x, y, newColor.toRgb());

                // Example: (200,100,30) is closest to red (255,0,0), with squared distance 13925
                // versus 50900 for black. The error is (-55,100,30), and the right neighbour gains
                // (-24,43,13).
                RgbColor quantError = oldColor.minus(newColor);
                //Neighbour Pixel At i + 1, j
                if (x + 1 < imgBitmap.getWidth())
                {
                    RgbColor neighbor = d[y][x + 1];
                    // The four weights 7, 3, 5 and 1 sixteenths add up to the whole error, and
                    // each is only applied where the neighbour lies inside the image.
                    d[y][x + 1] = neighbor.plus(quantError.scaled(7.0 / 16.0));
                }
                //Neighbour Pixel At i – 1, j + 1
                if (y + 1 < imgBitmap.getHeight() && x - 1 >= 0)
                {
                    RgbColor neighbor = d[y + 1][x - 1];
                    d[y + 1][x - 1] = neighbor.plus(quantError.scaled(3.0 / 16.0));
                }
                //Neighbour Pixel At i, j + 1
                if (y + 1 < imgBitmap.getHeight())
                {
                    RgbColor neighbor = d[y + 1][x];
                    d[y + 1][x] = neighbor.plus(quantError.scaled(5.0 / 16.0));
                }
                //Neighbour Pixel At i + 1, j + 1
                if (x + 1 < imgBitmap.getWidth() && y + 1 < imgBitmap.getHeight())
                {
                    RgbColor neighbor = d[y + 1][x + 1];
                    d[y + 1][x + 1] = neighbor.plus(quantError.scaled(1.0 / 16.0));
                }
            }
        }
        int end_time = (int) (System.currentTimeMillis() / 1000);
        LogUtil.log("yy----------start:" + start_time + "\t end:" + end_time + "\t temp:" + (end_time - start_time));
        return imgBitmap;
    };

    /**
     * Treats the image as one row-major array, so error carries across row ends from the last
     * pixel of a row to the first of the next. Returns a new bitmap and recycles the input.
     */
    public static Bitmap lineDither(Bitmap imgBitmap)
    {
        int start_time = (int) (System.currentTimeMillis() / 1000);
        RgbColor[] palette = new RgbColor[8];
        palette[0] = new RgbColor(0, 0, 0);
        palette[1] = new RgbColor(0, 0, 255);
        palette[2] = new RgbColor(0, 255, 0);
        palette[3] = new RgbColor(0, 255, 255);
        palette[4] = new RgbColor(255, 0, 0);
        palette[5] = new RgbColor(255, 0, 255);
        palette[6] = new RgbColor(255, 255, 0);
        palette[7] = new RgbColor(255, 255, 255);

        int width = imgBitmap.getWidth();
        int height = imgBitmap.getHeight();
        int[] pixels = new int[width * height];
        imgBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        RgbColor[] d = new RgbColor[width * height];
        for (int i = 0; i < width * height; i++)
        {
            d[i] = new RgbColor(pixels[i]);
        }
        // The next slot receives 3/8 of the error, and the previous slot, already written to
        // pixels, receives 1/8.
        for (int i = 0; i < width * height; i++)
        {
            RgbColor oldColor = d[i];
            RgbColor newColor = nearestPaletteColor(oldColor, palette);
            pixels[i] = newColor.toRgb();
            RgbColor quantError = oldColor.minus(newColor);

            //Neighbour Pixel At i + 1
            if (i + 1 < width * height)
            {
                RgbColor neighbor = d[i + 1];
                d[i + 1] = neighbor.plus(quantError.scaled(3.0 / 8.0));
            }
            if (i + 1 < width * height && i - 1 >= 0)
            {
                RgbColor neighbor = d[i - 1];
                d[i - 1] = neighbor.plus(quantError.scaled(1.0 / 8.0));
            }
        }
        int end_time = (int) (System.currentTimeMillis() / 1000);
        LogUtil.log("yy----------new start:" + start_time + "\t end:" + end_time + "\t temp:" + (end_time - start_time));
        // createBitmap returns a new object here, so the input is recycled and callers must not
        // use it afterwards.
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        if (bitmap != imgBitmap)
        {
            imgBitmap.recycle();
        }
        return bitmap;
    };

    /** 将颜色分量限制在0~255之间 */
    private static int clampChannel(int v)
    {
        // Pins an int channel to 0..255. For example, 300 becomes 255 and -12 becomes 0.
        if (v > 255)
        {
            v = 255;
        }
        else if (v < 0)
        {
            v = 0;
        }
        return v;
    }

    /**
     * Produces a black-and-white ARGB_8888 bitmap from a greyscale copy, leaving the input bitmap
     * unchanged.
     */
    public static Bitmap grayscaleDither(Bitmap imgBitmap)
    {
        Bitmap bitmap = toGrayscale(imgBitmap);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int pixel = width * height;
        int[] pix = new int[pixel];
        bitmap.getPixels(pix, 0, width, 0, 0, width, height);
        // pix holds the greys plus diffused error and is read as the scan moves on, while tempPix
        // receives only the final black or white values.
        int[] tempPix = pix.clone();
        for (int i = 0, j = 0; i < pixel; i++, j++)
        {
            // Converts the flat index to a row and column so that neighbours can be
            // bounds-checked.
            int row = i / width;
            int col = i % width;

            //根据RGB颜色与1-bit颜色差的平方来计算
            int grey = pix[j];
            int red = ((grey & 0x00FF0000) >> 16);
            int green = ((grey & 0x0000FF00) >> 8);
            int blue = (grey & 0x000000FF);
            int most = nearestBlackOrWhite(red, green, blue);
            int[] err = new int[3];
            // The error is whatever black or white could not represent. A grey of 200 becomes
            // white with error -55, and a grey of 60 becomes black with error 60.
            if (most == 0)
            {
                tempPix[j] = Color.rgb(0, 0, 0);
                err[0] = red;
                err[1] = green;
                err[2] = blue;
            }
            else
            {
                tempPix[j] = Color.rgb(255, 255, 255);
                err[0] = red - 255;
                err[1] = green - 255;
                err[2] = blue - 255;
            }
            // Builds all four neighbour values before writing any of them. An out-of-range
            // neighbour yields -1, and setPixelColor ignores that position, so the -1 is never
            // stored.
            int rightColor = diffuseErrorToPixel(pix, width, height, row, col + 1, 7.0f / 16.0f,
                    err);
            int belowColor = diffuseErrorToPixel(pix, width, height, row + 1, col, 5.0f / 16.0f, err);
            int belowLeftColor = diffuseErrorToPixel(pix, width, height, row + 1, col - 1, 3.0f / 16.0f,
                    err);
            int belowRightColor = diffuseErrorToPixel(pix, width, height, row + 1, col + 1, 1.0f / 16.0f,
                    err);

            setPixelColor(pix, width, height, row, col + 1, rightColor);
            setPixelColor(pix, width, height, row + 1, col, belowColor);
            setPixelColor(pix, width, height, row + 1, col - 1, belowLeftColor);
            setPixelColor(pix, width, height, row + 1, col + 1, belowRightColor);
        }

        bitmap = Bitmap.createBitmap(tempPix, width, height, Bitmap.Config.ARGB_8888);
        return bitmap;
    }

    /** 比较颜色与0和255那个更接近；返回0或1 */
    private static int nearestBlackOrWhite(int red, int green, int blue)
    {
        // The colour goes to black only when it is strictly closer; an equal distance, as for
        // 127.5 per channel in theory, falls to white.
        float dis_black = (int) (Math.pow(red, 2) + Math.pow(green, 2) + Math.pow(blue, 2));
        float dis_white = (int) (Math.pow(255 - red, 2) + Math.pow(255 - green, 2) + Math.pow(255
                - blue, 2));
        if (dis_black < dis_white)
        {
            return 0;
        }
        return 1;
    }

    /* --
    @Label 乘颜色误差系数
    @param col 当前列
    @param row 当前行
    @param errFact 误差系数
    @param err 误差分量
     */
    private static int diffuseErrorToPixel(int[] imageBuf, int width, int height, int row, int col,
                                           float errFact, int[] err)
    {
        // Returns -1 when the target row or column is outside the image.
        if (row < 0 || row >= height)
        {
            return -1;
        }
        if (col < 0 || col >= width)
        {
            return -1;
        }
        else
        {
            int newColor;
            int index = row * width + col;
            //~扩散误差
            int oldColor = imageBuf[index];
            int red = (oldColor & 0x00FF0000) >> 16;
            int green = (oldColor & 0x0000FF00) >> 8;
            int blue = oldColor & 0x000000FF;
            // Adds the weighted error and clamps the result. For example, red 150 plus 60 * 7/16 =
            // 26.25 gives 176.
            int newRed = red + (int) (err[0] * errFact);
            newRed = clampChannel(newRed);
            int newGreen = green + (int) (err[1] * errFact);
            newGreen = clampChannel(newGreen);
            int newBlue = blue + (int) (err[2] * errFact);
            newBlue = clampChannel(newBlue);
            // Packs red, green and blue into the top three bytes with 0xFF in the lowest byte;
            // setPixelColor expects exactly this layout.
            newColor = (newRed << 24) + (newGreen << 16) + (newBlue << 8) + 0xFF;
            return newColor;
        }
    }

    private static void setPixelColor(int[] imageBuf, int width, int height, int row, int col, int
            newColor)
    {
        // Positions outside the image are left untouched.
        if (row < 0 || row >= height)
        {
        }
        else if (col < 0 || col >= width)
        {

        }
        else
        {
            int index = row * width + col;
            int rgbData = newColor & 0xFFFFFFFF;
            // the packed value holds red, green and blue in its upper three bytes
            int alpha = (rgbData & 0xFF000000) >> 24;
            int red = (rgbData & 0x00FF0000) >> 16;
            int green = (rgbData & 0x0000FF00) >> 8;
            // Stores the three unpacked channels back as a normal opaque colour.
            imageBuf[index] = Color.rgb(alpha, red, green);
        }
    }

    /**
     * Draws the bitmap through a zero-saturation colour matrix into a new RGB_565 bitmap; the
     * source bitmap is not modified.
     */
    public static Bitmap toGrayscale(Bitmap bmpOriginal)
    {
        int width, height;
        height = bmpOriginal.getHeight();
        width = bmpOriginal.getWidth();

        Bitmap bmpGrayscale = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas c = new Canvas(bmpGrayscale);
        Paint paint = new Paint();
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
        paint.setColorFilter(filter);
        c.drawBitmap(bmpOriginal, 0, 0, paint);
        return bmpGrayscale;
    }
}
