/*
 * Packs three small numbers into one negative code: grade 3, volume 1, type 2 give -312.
 */
package com.pelbelor.xxxx.aphone.util;

public class CodeUtils {
    public static long makeCode( int grade, int volume, int type){
        return - (grade*100 + volume*10  + type);
    }
}
