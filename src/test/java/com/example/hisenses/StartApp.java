/*
 * Runs as a single JUnit method so that Robolectric's runner, NATIVE graphics and the fixed
 * 360x640 dp xhdpi screen apply. It waits by sleeping and idling the main looper rather than on a
 * condition, then reads the views and renders the decor view.
 */
package com.example.hisenses;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import com.zxing.view.GridMenu;
import com.hisense.zzbus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

import stubserver.StubServer;

/**
 * 启动器（不是测试）：启动替身服务器，在 Robolectric 中打开首页，打印界面内容并把界面存为 target/screen.png。
 * mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

	@Test
	public void start() throws Exception {
		// start returns early when a server is already up, so the port is not bound twice.
		StubServer.start();
		// visible() attaches and lays out the window, giving the decor view the nonzero size that
		// createBitmap needs below.
		A00IndexPageActivity a = Robolectric.buildActivity(A00IndexPageActivity.class).setup().visible().get();
		// 主线程处理后台请求和图片加载的结果
		for (int i = 0; i < 40; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		GridView grid = (GridView) a.findViewById(R.id.gridview);
		StringBuilder menu = new StringBuilder("菜单：");
		for (int i = 0; i < grid.getCount(); i++) {
			// Items are cast to GridMenu, so the grid's adapter must hand out GridMenu objects.
			menu.append(((GridMenu) grid.getItemAtPosition(i)).getTitle()).append(' ');
		}
		System.out.println(menu);
		// A pager without an adapter counts as 0 pages; getCurrentItem is zero-based, hence the
		// +1.
		System.out.println("广告轮播：" + (a.indexViewPager.getAdapter() == null ? 0 : a.indexViewPager.getAdapter().getCount()) + "页，当前第"
				+ (a.indexViewPager.getCurrentItem() + 1) + "页");
		// Only a dialog still showing is printed, since the latest one may already be dismissed.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("对话框：" + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage());
		}
		if (ShadowToast.getTextOfLatestToast() != null) {
			System.out.println("提示：" + ShadowToast.getTextOfLatestToast());
		}
		View screen = a.getWindow().getDecorView();
		// createBitmap throws on a zero width or height, so this relies on the window having been
		// laid out.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The path is relative to the working directory, so target must exist there; PNG ignores
		// the quality argument 100.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("界面截图：target/screen.png");
	}
}
