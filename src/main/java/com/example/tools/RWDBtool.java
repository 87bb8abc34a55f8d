/*
 * Stores the latest home-page ad image URL in a private SQLite database file.
 */
package com.example.tools;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * 本地数据库读写
 */
public class RWDBtool {

	public static final String DB_NAME = "zzbus.db";

	// 保存首页广告图片地址（只保留最新的一条）
	public static void insertAdURL(Context context, String url) {
		SQLiteDatabase db = context.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
		// The table is created on demand. The fixed id 1 with INSERT OR REPLACE keeps at most one
		// row and overwrites the previous URL.
		db.execSQL("CREATE TABLE IF NOT EXISTS adurl (id INTEGER PRIMARY KEY, url TEXT)");
		db.execSQL("INSERT OR REPLACE INTO adurl (id, url) VALUES (1, ?)", new Object[] { url });
		db.close();
	}
}
