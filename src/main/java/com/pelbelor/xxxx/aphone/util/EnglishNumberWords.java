/*
 * Maps numbers 0–100 to English cardinal and ordinal words from two comma-split tables, then
 * builds clock-time phrases from them. timeToWords picks a phrasing by minute and uses
 * minutesToNextHour for times counted toward the next hour. The hour is looked up directly, so
 * 24-hour values are spoken as they are, and hour 23 wraps to zero.
 */
package com.pelbelor.xxxx.aphone.util;

import androidx.annotation.NonNull;

public class EnglishNumberWords {
    /**
     * Splitting gives 101 entries, so the index equals the number from 0 to 100. Any other index
     * throws ArrayIndexOutOfBoundsException.
     */
    static String[] ENGLISH_CARDINALS = (
            "zero,one,two,three,four,five,six,seven,eight,nine," //0-9
                    + "ten,eleven,twelve,thirteen,fourteen,fifteen,sixteen,seventeen,eighteen,nineteen," //10-19
                    + "twenty,twenty-one,twenty-two,twenty-three,twenty-four,twenty-five,twenty-six,twenty-seven,twenty-eight,twenty-nine," //20-29
                    + "thirty,thirty-one,thirty-two,thirty-three,thirty-four,thirty-five,thirty-six,thirty-seven,thirty-eight,thirty-nine," //30-39
                    + "forty,forty-one,forty-two,forty-three,forty-four,forty-five,forty-six,forty-seven,forty-eight,forty-nine," //40-49
                    + "fifty,fifty-one,fifty-two,fifty-three,fifty-four,fifty-five,fifty-six,fifty-seven,fifty-eight,fifty-nine," //50-59
                    + "sixty,sixty-one,sixty-two,sixty-three,sixty-four,sixty-five,sixty-six,sixty-seven,sixty-eight,sixty-nine," //60-69
                    + "seventy,seventy-one,seventy-two,seventy-three,seventy-four,seventy-five,seventy-six,seventy-seven,seventy-eight,seventy-nine," //70-79
                    + "eighty,eighty-one,eighty-two,eighty-three,eighty-four,eighty-five,eighty-six,eighty-seven,eighty-eight,eighty-nine," //80-89
                    + "ninety,ninety-one,ninety-two,ninety-three,ninety-four,ninety-five,ninety-six,ninety-seven,ninety-eight,ninety-nine,one hundred" //90-100
    ).split(",");

    /**
     * The leading comma makes index 0 an empty string; String.split keeps leading empty strings.
     * This keeps each ordinal at the same index as its number, so 3 maps to "third".
     */
    static String[] ENGLISH_ORDINALS = (
            ",first,second,third,fourth,fifth,sixth,seventh,eighth,ninth," //0-9
                    + "tenth,eleventh,twelfth,thirteenth,fourteenth,fifteenth,sixteenth,seventeenth,eighteenth,nineteenth," //10-19
                    + "twentieth,twenty-first,twenty-second,twenty-third,twenty-fourth,twenty-fifth,twenty-sixth,twenty-seventh,twenty-eighth,twenty-ninth," //20-29
                    + "thirtieth,thirty-first,thirty-second,thirty-third,thirty-fourth,thirty-fifth,thirty-sixth,thirty-seventh,thirty-eighth,thirty-ninth," //30-39
                    + "fortieth,forty-first,forty-second,forty-third,forty-fourth,forty-fifth,forty-sixth,forty-seventh,forty-eighth,forty-ninth," //40-49
                    + "fiftieth,fifty-first,fifty-second,fifty-third,fifty-fourth,fifty-fifth,fifty-sixth,fifty-seventh,fifty-eighth,fifty-ninth," //50-59
                    + "sixtieth,sixty-first,sixty-second,sixty-third,sixty-fourth,sixty-fifth,sixty-sixth,sixty-seventh,sixty-eighth,sixty-ninth," //60-69
                    + "seventieth,seventy-first,seventy-second,seventy-third,seventy-fourth,seventy-fifth,seventy-sixth,seventy-seventh,seventy-eighth,seventy-ninth," //70-79
                    + "eightieth,eighty-first,eighty-second,eighty-third,eighty-fourth,eighty-fifth,eighty-sixth,eighty-seventh,eighty-eighth,eighty-ninth," //80-89
                    + "ninetieth,ninety-first,ninety-second,ninety-third,ninety-fourth,ninety-fifth,ninety-sixth,ninety-seventh,ninety-eighth,ninety-ninth,one hundredth" //90-100
    ).split(",");

    public static String cardinalWord(int i) {
        return ENGLISH_CARDINALS[i];
    }

    public static String ordinalWord(int i) {
        return ENGLISH_ORDINALS[i];
    }

    /**
     * The hour is not converted to a 12-hour clock: 14:00 gives "fourteen o'clock". Minute 15 and
     * minute 45 each return two alternatives joined by "\nor\n".
     */
    public static String timeToWords(int hour, int minute) {
        switch (minute) {
            case 0:
                return EnglishNumberWords.cardinalWord(hour) + " o'clock";

            case 15:
                return EnglishNumberWords.cardinalWord(minute) + " past " + EnglishNumberWords.cardinalWord(hour) + "\nor\na quarter past " + EnglishNumberWords.cardinalWord(hour);

            case 30:
                return "half past " + EnglishNumberWords.cardinalWord(hour);

            case 45:
                // For 45 the next hour is computed inline, and hour 23 wraps to 0. The second
                // alternative comes from minutesToNextHour, for example "fifteen to ten" at 9:45.
                return "a quarter to " + EnglishNumberWords.cardinalWord(hour == 23 ? 0 : hour + 1) + "\nor\n" + minutesToNextHour(hour, minute);

            default:
                // Minutes 1–29 other than 15 use "past". Everything else here, such as 9:50,
                // counts down: "ten to ten". Minute 60 gives "zero to …". Minutes above 60 make 60
                // − minute negative, and the table lookup throws.
                if (minute > 0 && minute < 30) {
                    return EnglishNumberWords.cardinalWord(minute) + " past " + EnglishNumberWords.cardinalWord(hour);
                }
                return minutesToNextHour(hour, minute);
        }
    }

    @NonNull
    private static String minutesToNextHour(int hour, int minute) {
        // At 23:40 the phrase is "twenty to zero", because the next hour wraps to index 0.
        if (hour == 23) {
            return EnglishNumberWords.cardinalWord(60 - minute) + " to " + EnglishNumberWords.cardinalWord(0);
        }
        return EnglishNumberWords.cardinalWord(60 - minute) + " to " + EnglishNumberWords.cardinalWord(hour + 1);
    }
}
