package in.nortavan.commons.util;

import java.util.List;
import java.util.Random;

public class Strings {

	public static String getRandomString(int length) {
		Random rnd = new Random();
		String CHARSET = "0123456789"
				+ "abcdefghijklmonpqrstuvwxyz"
				+ "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
		// A length of 0 gives an empty string. A negative length throws
		// NegativeArraySizeException.
		char[] result = new char[length];

		for (int i = 0; i < result.length; i++) {
			result[i] = CHARSET
					.charAt(rnd.nextInt(CHARSET.length()));
		}

		return new String(result);
	}
	/**
	 * checks the given string is null or empty
	 * 
	 * @param str
	 * @return
	 */
	public static boolean isEmpty(String str) {
		// A string of only whitespace does not count as empty here.
		return (str == null || str.length() <= 0);
	}

	/**
	 * checks the given string are equal or not
	 * 
	 * @param str1
	 * @param str2
	 * @return
	 */
	public static boolean isEqual(String str1, String str2) {
		return (str1 == null) ? (str2 == null) : str1.equals(str2);
	}

	/**
	 * 
	 * @param str1
	 * @param str2
	 * @return true when two strings are equla ignoring case
	 */
	public static boolean isEqualIgnoreCase(String str1, String str2) {
		return (str1 == null) ? (str2 == null) : str1.equalsIgnoreCase(str2);
	}

	/**
	 * makes the string empty if it is null
	 * 
	 * @param str
	 * @return
	 */
	public static String makeEmptyIfNull(String str) {
		return (str == null) ? "" : str;
	}

	/**
	 * makes string null if it empty
	 * 
	 * @param str
	 * @return
	 */
	public static String makeNullIfEmpty(String str) {
		// The trim is used only for the test. A whitespace-only string becomes null, and any other
		// string is returned untrimmed.
		return (str != null && str.trim().length() == 0) ? null
				: str;
	}

	/**
	 * 
	 * @param s
	 * @return string without new line characters
	 */
	public static String replaceAllNewLineChar(String s) {
		s = replaceAllSkipNull(s, "\n", " ");
		// A "\r\n" pair therefore becomes two spaces.
		s = replaceAllSkipNull(s, "\r", " ");
		return s;
	}

	/**
	 * replaces all occurrences in string s with replacement, skipping for null
	 * 
	 * @param s
	 * @param occurrence
	 * @param replacement
	 * @return
	 */
	public static String replaceAllSkipNull(String s, String occurrence,
			String replacement) {
		// The occurrence is a regular expression, because String.replaceAll is used. In the
		// replacement, $ and \ are treated specially.
		return (s != null) ? s.replaceAll(occurrence, replacement) : null;
	}

	public static boolean startsWith(String str, String prefix,
			boolean ignoreCase) {
		boolean result = false;
		if (str != null && prefix != null) {
			if (prefix.length() <= str.length()) {
				result = str.regionMatches(ignoreCase, 0, prefix, 0,
						prefix.length());
			}
		} else if (str == null && prefix == null) {
			// both str and prefix are null
			result = true; // special case.
		}
		return result;
	}

	public static String toCSV(List<?> list) {
		String result = null;
		if (list != null) {
			result = "";
			for (Object item : list) {
				// The separator depends on the text built so far. Leading items that print as ""
				// therefore get no separator, so ["", "a"] becomes "a".
				if (result.length() > 0) {
					result += ", ";
				}
				result += item.toString();
			}
		}
		return result;
	}

	public static String toCSV(String[] list) {
		String result = null;
		if (list != null) {
			result = "";
			for (String item : list) {
				if (result.length() > 0) {
					result += ", ";
				}
				result += item;
			}
		}
		return result;
	}

	public static String toString(String[] list, String delimiter) {
		String result = null;
		if (list != null) {
			result = "";
			boolean first = true;
			for (String item : list) {
				if (!first) {
					result += delimiter;
				}
				first = false;
				result += item;
			}
		}
		return result;
	}

}
