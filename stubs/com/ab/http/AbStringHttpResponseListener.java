package com.ab.http;

/**
 * AndBase 的替身：AbHttpUtil.get 的回调，均在主线程调用。
 */
public interface AbStringHttpResponseListener {

	void onStart();

	void onSuccess(int statusCode, String content);

	void onFailure(int statusCode, String content, Throwable error);

	void onFinish();
}
