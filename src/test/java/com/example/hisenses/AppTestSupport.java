/*
 * Robolectric base class for the app tests. Before each test it starts the stub server and resets
 * the static state the index page writes, namely the new-version flag, the bus pictures and the
 * bus types, so one test never sees another's results. startApp builds the index page through its
 * full lifecycle and joins its version-check thread. It can then wait for the startup loads, and
 * finally drains the main looper so that posted UI work has run before the test continues.
 */
package com.example.hisenses;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.example.tools.BusPicList;
import com.example.tools.BusTypeList;
import com.example.tools.RWDBtool;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * 测试共用：启动替身服务器，按应用自身的方式启动首页并等待后台请求完成
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

	@Before
	public void startServer() throws Exception {
		StubServer.start();
		A00IndexPageActivity.isHaveNewVersion = false;
		BusPicList.initInstance(null);
		BusTypeList.initInstance(null);
	}

	/** 启动首页；loaded 为 true 时等到图片、车型、广告都已加载 */
	static A00IndexPageActivity startApp(boolean loaded) throws Exception {
		A00IndexPageActivity a = Robolectric.buildActivity(A00IndexPageActivity.class).setup().get();
		// Joining this thread makes the outcome of the version check settled before the looper is
		// drained.
		updateThread(a).join();
		if (loaded) {
			// Callers pass false when the server is down, because these values would never appear
			// and until would fail.
			until(() -> BusPicList.getList() != null && BusTypeList.getList() != null && adUrl(a) != null);
		}
		idle();
		return a;
	}

	/** 版本检查的后台线程 */
	static Thread updateThread(A00IndexPageActivity a) throws Exception {
		// The name must match the activity's private field exactly; otherwise every test fails
		// here with NoSuchFieldException.
		Field update = A00IndexPageActivity.class.getDeclaredField("updateurltThread");
		update.setAccessible(true);
		return (Thread) update.get(a);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** 处理主线程消息，直到条件成立（最多5秒） */
	static void until(BooleanSupplier done) throws InterruptedException {
		// Checks at most 500 times with 10 ms sleeps, about 5 seconds in all, and processes
		// main-thread messages between checks so that posted results can land. The final assert
		// fails the test on timeout.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			idle();
		}
		assertTrue(done.getAsBoolean());
	}

	/** 本地数据库中保存的广告图片地址 */
	static String adUrl(Context context) {
		// Checking for the file first avoids creating an empty database, which would lack the
		// adurl table and make the query throw.
		if (!context.getDatabasePath(RWDBtool.DB_NAME).exists()) {
			return null;
		}
		SQLiteDatabase db = context.openOrCreateDatabase(RWDBtool.DB_NAME, Context.MODE_PRIVATE, null);
		try (Cursor c = db.rawQuery("SELECT url FROM adurl", null)) {
			// Only the first row is read, because the writer keeps at most one.
			return c.moveToFirst() ? c.getString(0) : null;
		} finally {
			db.close();
		}
	}
}
