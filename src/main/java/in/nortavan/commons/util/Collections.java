/*
 * Small static helpers for joining string arrays and for testing lists.
 */
package in.nortavan.commons.util;

import java.util.List;

public class Collections {

	public static String getCommaSeperatedStringFromArray(String[] arr) {
		String resultString = "";
		if (arr == null || arr.length < 1)
			return resultString;
		StringBuilder sb = new StringBuilder();
		for (String s : arr) {
			// Each element gets a leading comma, which substring(1) then drops. For example,
			// {"a","b"} builds ",a,b" and returns "a,b". A null element is appended as "null".
			sb.append(",").append(s);
		}
		resultString = sb.toString().substring(1);
		return resultString;
	}
	
	public static boolean isListEmpty(List<?> list) {
		// A null list and an empty list both count as empty.
		if (list == null || list.isEmpty()) {
			return true;
		}
		return false;
	}
}
