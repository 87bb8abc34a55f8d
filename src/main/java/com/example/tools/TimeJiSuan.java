/*
 * Remembers the last day seen, as a yyyy-MM-dd string stored in the "time" preferences file.
 */
package com.example.tools;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间计算
 */
public class TimeJiSuan {

	/**
	 * 当天第一次调用返回true，之后返回false
	 */
	public static boolean isNewDay(Context context) {
		SharedPreferences sp = context.getSharedPreferences("time", Context.MODE_PRIVATE);
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		// A stored value that is unset never matches, so the very first call returns true. On a
		// new day the date is written with a synchronous commit before returning true.
		if (today.equals(sp.getString("day", ""))) {
			return false;
		}
		sp.edit().putString("day", today).commit();
		return true;
	}
}
