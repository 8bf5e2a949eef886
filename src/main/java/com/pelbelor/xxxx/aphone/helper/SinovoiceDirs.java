/*
 * Resolves three working folders under the files directory that FileUtils2 returns, creating each
 * one when it is first asked for, and holds fixed key, secret and version strings as constants.
 */
package com.pelbelor.xxxx.aphone.helper;

import android.content.Context;

import com.pelbelor.xxxx.aphone.util.FileUtils2;

import java.io.File;

public class SinovoiceDirs {
    public final static String appKey = "YOUR_APP_KEY";
    public final static String appSecret = "YOUR_APP_SECRET";
    public final static String freestylusVersion = "hwr.local.freestylus.v7";


    public static File getDataDir(Context context) {
        File rootDir = FileUtils2.getFilesDirectory(context);
        File dataDir = new File(rootDir, "sinovoice/data");
        if (!dataDir.exists()) dataDir.mkdirs();
        return dataDir;
    }

    public static File getHandDataDir(Context context) {
        File rootDir = FileUtils2.getFilesDirectory(context);
        File dataDir = new File(rootDir, "sinovoice/data/hand");
        // mkdirs also creates missing parents, so asking for the hand folder first creates
        // sinovoice/data along the way.
        if (!dataDir.exists()) dataDir.mkdirs();
        return dataDir;
    }

    public static File getLogDir(Context context) {
        File rootDir = FileUtils2.getFilesDirectory(context);
        File logDir = new File(rootDir, "sinovoice/log");
        if (!logDir.exists()) logDir.mkdirs();
        return logDir;
    }
}
