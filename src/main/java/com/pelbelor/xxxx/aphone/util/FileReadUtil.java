/*
 * Reads a whole text file, either from a file path or from the app's assets, into one String. Both
 * methods join lines with no separator between them and decode with the platform default charset.
 * On an error they print the stack trace and return what had been read so far, which is empty when
 * opening fails.
 */
package com.pelbelor.xxxx.aphone.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * desc   : 一次性的文件读取工具
 */

public class FileReadUtil {

    public static String readFileText(String fileName){
        String res = "";
        try(FileInputStream fin = new FileInputStream(fileName);
            BufferedReader reader = new BufferedReader(new InputStreamReader(fin))){
            String line = "";
            while ((line = reader.readLine()) != null) {
                res += line;
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return res;
    }

    /**
     * 读取assets文本文件
     */
    public static String readAssetText(String assetsFileName, Context context) {
        StringBuilder sb = new StringBuilder();
        try (InputStream is = context.getAssets().open(assetsFileName);
             BufferedReader br = new BufferedReader(new InputStreamReader(is)))
        {
            String line="";
            while((line=br.readLine())!=null)
            {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return sb.toString();
    }
}
