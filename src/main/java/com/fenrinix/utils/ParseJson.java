/*
 * Checks that error_code is 0 and reads the "result" field of a JSON body; bad JSON or a missing
 * field gives false or an empty string.
 */
package com.fenrinix.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class ParseJson {
	public static boolean isJsonSuccess(String result) {
		try {
			JSONObject jsonObject = new JSONObject(result);
			int errorCode = jsonObject.getInt("error_code");
			if (errorCode == 0) {
				return true;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return false;
	}

	public static String getJsonResult(String result) {
		String string = "";
		try {
			JSONObject jsonObject = new JSONObject(result);
			string = jsonObject.getString("result");

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return string;
	}
}
