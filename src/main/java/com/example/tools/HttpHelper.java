/*
 * Performs a blocking HTTP GET and returns the body decoded as UTF-8, with every failure folded
 * into the literal string "error".
 */
package com.example.tools;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 网络请求
 */
public class HttpHelper {

	/**
	 * GET请求，返回内容；失败时返回"error"
	 */
	public static String getServerGetResult(String url) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			// Ten-second limits on connecting and on each read keep an unreachable server from
			// blocking the calling thread for long.
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			// Any status other than 200 yields "error".
			if (conn.getResponseCode() != 200) {
				return "error";
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			// Copies the body in 4096-byte chunks until read returns -1. A body that is literally
			// "error" can't be told apart from a failure.
			for (int n; (n = in.read(buf)) != -1;) {
				out.write(buf, 0, n);
			}
			in.close();
			return out.toString("UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return "error";
		}
	}
}
