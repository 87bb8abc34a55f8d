/*
 * Writes debug log messages under one fixed tag, so all of the app's messages can be filtered
 * together.
 */
package com.example.tools;

import android.util.Log;

/**
 * 日志
 */
public class L {

	public static void d(String msg) {
		Log.d("zzbus", msg);
	}
}
