/*
 * Pulls the integer ids written between double pipes out of a string, in the order they appear.
 */
package com.pelbelor.xxxx.aphone.util.wordaudio;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IdExtractor {
	public static List<Integer> extractIds(String example) {
		List<Integer> ids = new ArrayList<Integer>();
		// The lookahead leaves the closing pipes unconsumed, so "||12||34||" yields 12 and then
		// 34.
		String pattern = "[|]{2}\\d+(?=[|]{2})";
		Pattern p = Pattern.compile(pattern);
		Matcher m = p.matcher(example);
		while (m.find()) {
			String idStr = m.group().replace("||", "");
			// Integer.valueOf throws NumberFormatException for a digit run beyond the int range.
			ids.add(Integer.valueOf(idStr));
		}

		return ids;
	}
}
