/*
 * Turns ints into display strings in two ways. The format methods give abbreviated counts with one
 * decimal and a 万, K, W or 千 suffix. toChineseNumber gives full Chinese numerals: it splits the
 * number into four-digit sections and lets sectionToChinese spell each section from the static
 * digit and unit tables.
 */
package com.pelbelor.xxxx.aphone.util;

public class ChineseNumberFormat {
    private static String[] CHINESE_DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    // 节内单位
    private static String[] CHINESE_SMALL_UNITS = {"", "十", "百", "千"};
    // 节单位
    private static String[] CHINESE_LARGE_UNITS = {"", "万","亿"};

    /**
     * 格式化万
     */
    public static String formatWan(int value) {
        String text = String.valueOf(value);
        if(value>=10000){
            // Integer division truncates the value, so 25,999 becomes "2万+". Values below 10,000,
            // including negatives, stay as plain digits.
            text = value/10000+"万+";
        }
        return text;
    }

    /**
     * 格式化k&w
     */
    public static String formatKMWSuffix(int value){
        String text = String.valueOf(value);
        if (value >= 1000 && value < 10000) {
            // %.1f rounds and uses the default locale, so 1,234 gives "1.2K" and 15,600 gives
            // "1.6W".
            text = String.format("%.1f", value * 1.0f / 1000) + "K";
        } else if (value >= 10000) {
            text = String.format("%.1f", value * 1.0f / 10000) + "W";
        }
        return text;
    }

    /**
     * 1000以上显示为千
     * 10000以上显示为万
     */
    public static String formatChineseAbbreviated(int value) {
        String text = String.valueOf(value);
        if (value >= 1000 && value < 10000) {
            text = String.format("%.1f", value * 1.0f / 1000) + "千";
        } else if (value >= 10000) {
            text = String.format("%.1f", value * 1.0f / 10000) + "万";
        }
        return text;
    }

    public static String formatWanDecimal(int value) {
        String text = String.valueOf(value);
        if (value >= 10000) {
            text = String.format("%.1f", value * 1.0f / 10000) + "万";
        }
        return text;
    }

    /**
     * Each pass takes the lowest four digits, and m picks the section unit (none, 万, 亿). An int
     * has at most three sections, so m stays within the table. Negative input skips the loop and
     * returns "". Example 10,005: the first section 5 gives "五" and sets lastIsZero; the next pass
     * prefixes 零 and then "一万", giving "一万零五".
     */
    public static String toChineseNumber(int num) {
        if (num == 0) {
            return CHINESE_DIGITS[0];
        }
        String chineseNumber = "";
        boolean lastIsZero = false;
        int m = 0;
        while (num > 0) {
            // 每四位为一节
            int pos2 = num % 10000;
            if (lastIsZero) {
                chineseNumber = CHINESE_DIGITS[0] + chineseNumber;
            }
            String chineseValue = sectionToChinese(pos2);
            chineseValue += pos2 != 0 ? CHINESE_LARGE_UNITS[m] : "";
            chineseNumber = chineseValue + chineseNumber;

            // 小于一千且大于零时，前面一节与这一节之间要加零
            lastIsZero = (pos2 < 1000) && (pos2 > 0);
            num /= 10000;
            ++m;
        }
        // For two- or three-character results the leading 一 is dropped: 10 gives "一十" then "十",
        // and 15 gives "十五".
        if((chineseNumber.length() == 2 || chineseNumber.length() == 3) && chineseNumber.contains("一十")){
            chineseNumber = chineseNumber.substring(1,chineseNumber.length());
        }
        // Longer results that start with 一十 lose the 一 as well: 110,000 gives "一十一万" then "十一万".
        return (chineseNumber.indexOf("一十") == 0) ? chineseNumber.replaceFirst("一十","十") : chineseNumber;
    }

    /**
     * Reads digits from the lowest one upward. zero starts true, so trailing zeros add nothing and
     * a run of inner zeros gives a single 零. Example 1,005: "五", then 零, then the second 0 is
     * skipped, then "一千", giving "一千零五". A section of 0 returns "".
     */
    public static String sectionToChinese(int section) {
        StringBuilder sectionChinese = new StringBuilder();
        int unitPos = 0;
        boolean zero = true;
        while (section > 0) {
            int value = section % 10;
            if (value == 0) {
                if (!zero) {
                    zero = true;
                    sectionChinese.insert(0,CHINESE_DIGITS[0]);
                }
            } else {
                zero = false;
                sectionChinese.insert(0,CHINESE_SMALL_UNITS[unitPos]);
                sectionChinese.insert(0,CHINESE_DIGITS[value]);
            }
            unitPos++;
            section /= 10;
        }
        return sectionChinese.toString();
    }
}
