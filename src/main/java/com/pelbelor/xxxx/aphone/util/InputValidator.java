/*
 * Checks account and password strings against fixed ASCII regex rules, first rejecting any text
 * that contains CJK ideographs; inputs must be non-null.
 */
package com.pelbelor.xxxx.aphone.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InputValidator {

	/**
	 * 判断是否含有中文
	 */
	public static boolean containsChinese(String s) {
		// The starred group also matches empty runs, so find succeeds at every position. Only a
		// non-empty group, meaning at least one character in U+4E00 to U+9FA5, sets the result.
		Pattern p = Pattern.compile("([\\u4E00-\\u9FA5]*+)");
		Matcher m = p.matcher(s);
		boolean result = false;
		while (m.find()) {
			if (!"".equals(m.group(1))) {
				result = true;
			}
		}
		return result;
	}

	/**
	 * 验证只包含数字和字母
	 */
	public static boolean isValidAlphanumericAccount(String account) {
		if (containsChinese(account)) {
			return false;
		}
		if (account.matches("^[A-Za-z0-9]{6,18}+")) {
			return true;
		}
		return false;

	}

	/**
	 * 验证包含数字下划线和字母
	 */
	public static boolean isValidWordAccount(String account) {
		if (containsChinese(account)) {
			return false;
		}
		if (account.matches("\\w{6,18}+")) {
			return true;
		}
		return false;

	}

	/**
	 * 只含字母和数字，且必须同时包含字母和数字，长度为8-18
	 */
	public static boolean isValidPassword(String psd) {
		if (containsChinese(psd)) {//判断是否含有中文
			return false;
		}
		// The two lookaheads reject all-digit and all-letter strings, so abc12345 passes while
		// 12345678 and abcdefgh fail.
		String regex = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,18}$";
		Pattern p = Pattern.compile(regex);

		Matcher m = p.matcher(psd);

		return m.matches();

	}

	public static String getAccountRuleMessage() {
		return "账号只能是6-18位的数字或者字母或者数字和字母的组合";

	}

	public static String getPasswordRuleMessage() {
		return "密码只能由字母数字下划线组成，长度在6到18位";

	}
}
