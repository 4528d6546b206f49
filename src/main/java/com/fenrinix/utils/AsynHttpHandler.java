/*
 * Turns raw HTTP responses into one of two callbacks: success gets the body's "result" field when
 * error_code is 0 and that field isn't the text null, and every other outcome calls fail with a
 * short message.
 */
package com.fenrinix.utils;

import android.util.Log;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

public abstract class AsynHttpHandler extends AsyncHttpResponseHandler {
	public abstract void success(String result);

	public abstract void fail(String msg);

	@Override
	public void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error) {
		fail("网络错误");
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		String result = new String(responseBody);
		Log.e("text", result);
		if (ParseJson.isJsonSuccess(result)) {
			if (ParseJson.getJsonResult(result).equals("null")) {
				fail("输入数据有误");
			} else {
				success(ParseJson.getJsonResult(result));
			}
		} else {
			fail("解析错误");
		}
	}
}
