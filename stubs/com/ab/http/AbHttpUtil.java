package com.ab.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * AndBase 的替身：get 在后台线程做真实的 HTTP GET，回调回到主线程。
 */
public class AbHttpUtil {

	private static AbHttpUtil instance;

	public static AbHttpUtil getInstance(Context context) {
		if (instance == null) {
			instance = new AbHttpUtil();
		}
		return instance;
	}

	public void get(final String url, final AbStringHttpResponseListener listener) {
		listener.onStart();
		new Thread() {
			public void run() {
				int code = 0;
				String content = null;
				Exception error = null;
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					code = conn.getResponseCode();
					content = new String((code == 200 ? conn.getInputStream() : conn.getErrorStream()).readAllBytes(), "UTF-8");
					if (code != 200) {
						error = new Exception("HTTP " + code);
					}
				} catch (Exception e) {
					error = e;
				}
				final int statusCode = code;
				final String body = content;
				final Exception failure = error;
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					public void run() {
						if (failure == null) {
							listener.onSuccess(statusCode, body);
						} else {
							listener.onFailure(statusCode, body, failure);
						}
						listener.onFinish();
					}
				});
			}
		}.start();
	}
}
