/*
 * Tests the index page against the stub server. They cover the menu titles and icons, the banner
 * height, the version check at start and from the menu, the startup loading of charter pictures,
 * types and ads, the banner auto-scroll and its dots, the screen each menu item starts, and the
 * exit prompt. Menu clicks go through the grid at the title's position in TITLES, and server
 * outages are simulated by stopping the stub server partway through a test.
 */
package com.example.hisenses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.GridView;

import com.example.hisenses.baoche.BaocheServiceActivity;
import com.example.info.BusServicePic;
import com.example.tools.BusPicList;
import com.example.tools.BusTypeList;
import com.hisense.zzbus.R;
import com.zxing.view.GridMenu;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

public class IndexPageTest extends AppTestSupport {

	/**
	 * Expected menu titles in grid order; click relies on this order to turn a title into a
	 * position.
	 */
	private static final List<String> TITLES = Arrays.asList("线路查询", "站点查询", "车辆查询", "导乘", "周边", "资讯消息", "我的收藏", "失物招领",
			"意见反馈", "包车服务", "设置", "版本更新");

	@Test
	public void startShowsMenuAndBanner() throws Exception {
		A00IndexPageActivity a = startApp(true);
		GridView grid = (GridView) a.findViewById(R.id.gridview);
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < grid.getCount(); i++) {
			GridMenu menu = (GridMenu) grid.getItemAtPosition(i);
			titles.add(menu.getTitle());
			assertNotEquals(0, menu.getIcon());
		}
		assertEquals(TITLES, titles);
		int width = a.getResources().getDisplayMetrics().widthPixels;
		// The ad area's height must equal one third of the screen width, using integer division.
		assertEquals(width / 3, a.findViewById(R.id.adLayout).getLayoutParams().height);
	}

	@Test
	public void updateAtStartShowsDialogOncePerDay() throws Exception {
		startApp(true);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是否更新？\n新增包车服务", shadowOf(dialog).getMessage().toString());
		// Offering an update also raises the static flag that the settings screen reads.
		assertTrue(A00IndexPageActivity.isHaveNewVersion);
		dialog.dismiss();
		ShadowAlertDialog.reset();
		// A second start within the same test must not prompt again.
		startApp(true);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void updateAtStartSilentWhenLatestOrServerDown() throws Exception {
		// Making the installed version equal to the server's 1.1 leaves nothing to offer.
		setVersion("1.1");
		startApp(true);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		StubServer.stop();
		// With the server stopped the startup loads never finish, so startApp must not wait for
		// them. The check has to fail silently, with no dialog, no toast and the flag left false.
		startApp(false);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertNull(ShadowToast.getLatestToast());
		assertFalse(A00IndexPageActivity.isHaveNewVersion);
	}

	@Test
	public void updateFromMenuOpensDownload() throws Exception {
		A00IndexPageActivity a = startApp(true);
		// The startup prompt is cleared first, so that the dialog awaited next can only come from
		// the manual check.
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
		ShadowAlertDialog.reset();
		click(a, "版本更新");
		until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		// Accepting should start a VIEW intent on the download URL taken from the version reply.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		Intent view = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://127.0.0.1:18001/download/zzbus-1.1.apk", view.getDataString());
	}

	@Test
	public void updateFromMenuWhenLatestOrServerDown() throws Exception {
		setVersion("1.1");
		A00IndexPageActivity a = startApp(true);
		click(a, "版本更新");
		until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		// When the installed version is already the latest, the manual check still answers with a
		// dialog saying so.
		assertEquals("版本号：1.1，已是最新版本，无需更新", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		StubServer.stop();
		click(a, "版本更新");
		// With the server down, the manual check reports failure with a toast instead of a dialog.
		until(() -> "版本信息获取失败".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void updateFromMenuAnsweredAfterRotation() throws Exception {
		// Rotation recreates the activity, and the old instance's manual check must still show its
		// answer when it arrives later.
		ActivityController<A00IndexPageActivity> c = Robolectric.buildActivity(A00IndexPageActivity.class).setup();
		A00IndexPageActivity old = c.get();
		updateThread(old).join();
		// 转屏；新界面的启动检查失败
		StubServer.stop();
		c.recreate();
		updateThread(c.get()).join();
		StubServer.start();
		ShadowAlertDialog.reset();
		// 旧界面的手动检查在转屏之后才得到回答
		click(old, "版本更新");
		// Joins whichever thread the old instance now holds in that field.
		updateThread(old).join();
		idle();
		// The dialog title carries both the installed and the latest version numbers.
		assertEquals("(当前版本号:1.0\n最新版本号:1.1", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}

	@Test
	public void busPicturesAndTypesLoadAtStart() throws Exception {
		startApp(true);
		// Both static lists are filled from the stub server during start.
		assertEquals("外观", BusPicList.getList().get(0).getName());
		assertEquals(2, BusTypeList.getList().size());
		// 服务器不可用时保留原有数据
		List<BusServicePic> kept = BusTypeList.getList();
		StubServer.stop();
		startApp(false);
		// Gives the failing background requests time to finish before the check.
		Thread.sleep(200);
		idle();
		assertEquals(kept, BusTypeList.getList());
	}

	@Test
	public void adsFeedDatabaseAndBanner() throws Exception {
		A00IndexPageActivity a = startApp(true);
		// The first ad's image URL must have been saved to the local database.
		assertEquals("http://127.0.0.1:18001/pic/ad1.png", adUrl(a));
		ViewGroup points = (ViewGroup) a.findViewById(R.id.point_layout);
		// Three ads give three pages and three dots; the dot of the current page is disabled to
		// mark it.
		assertEquals(3, a.indexViewPager.getAdapter().getCount());
		assertEquals(3, points.getChildCount());
		assertFalse(points.getChildAt(0).isEnabled());
		// 第一次轮询仍显示第一页，之后每3秒翻一页
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		assertEquals(1, a.indexViewPager.getCurrentItem());
		assertFalse(points.getChildAt(1).isEnabled());
		// Tapping a dot jumps straight to its page and moves the disabled marker to it.
		points.getChildAt(2).performClick();
		assertEquals(2, a.indexViewPager.getCurrentItem());
		assertTrue(points.getChildAt(1).isEnabled());
		assertFalse(points.getChildAt(2).isEnabled());
	}

	@Test
	public void menuStartsEachScreen() throws Exception {
		A00IndexPageActivity a = startApp(true);
		// Covers the first eleven items; the twelfth, version update, opens a dialog rather than a
		// screen.
		for (int i = 0; i < 11; i++) {
			click(a, TITLES.get(i));
			Intent intent = shadowOf(a).getNextStartedActivity();
			Class<? extends Activity> screen = i < 9 ? SlidingMenuLeftActivity.class : i == 9 ? BaocheServiceActivity.class : D06_SettingActivity.class;
			assertEquals(screen.getName(), intent.getComponent().getClassName());
			// The first nine items pass bj as their 1-based position. The charter screen gets no
			// bj extra, which reads as the default 0, and settings gets 10.
			assertEquals(i < 9 ? i + 1 : i == 10 ? 10 : 0, intent.getIntExtra("bj", 0));
			Activity opened = Robolectric.buildActivity(screen, intent).setup().get();
			// Each opened screen must show the same text as its menu item as its title.
			assertEquals(TITLES.get(i), opened.getTitle().toString());
		}
	}

	@Test
	public void backKeyAsksBeforeExit() throws Exception {
		A00IndexPageActivity a = startApp(true);
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定要退出吗", shadowOf(dialog).getMessage().toString());
		// Declining must close the dialog and leave the page running.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertFalse(a.isFinishing());
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// This security manager allows everything except exiting, which it turns into an exception
		// carrying the status. The test can then see the exit code without ending the JVM, and the
		// manager is removed in the finally block.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission perm) {
			}

			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		String exit = null;
		try {
			ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			idle();
		} catch (SecurityException e) {
			exit = e.getMessage();
		} finally {
			System.setSecurityManager(null);
		}
		assertEquals("exit 0", exit);
		// The exit path must also have set the application's flag.
		assertTrue(((M00_BMapApiDemoApp) a.getApplication()).isAllRoute_GOT());
	}

	private static void click(A00IndexPageActivity a, String title) {
		GridView grid = (GridView) a.findViewById(R.id.gridview);
		// The index in TITLES is the grid position; a title that is not in the list gives -1.
		grid.performItemClick(null, TITLES.indexOf(title), 0);
	}

	private static void setVersion(String version) {
		// Changes the versionName that the package manager reports for the app's own package.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = version;
	}
}
