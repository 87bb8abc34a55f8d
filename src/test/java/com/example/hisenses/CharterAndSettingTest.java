/*
 * Tests the charter and settings screens as they are reached from the index menu. The intent that
 * the index page starts is captured and used to build the target screen. The charter test checks
 * the pictures and types loaded from the stub server, a full submission that the server records,
 * and that an empty field blocks sending. The settings test checks the version text with the
 * new-version flag set and with it cleared.
 */
package com.example.hisenses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.hisenses.baoche.BaocheServiceActivity;
import com.hisense.zzbus.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubserver.StubServer;

public class CharterAndSettingTest extends AppTestSupport {

	/** 在首页点击菜单第position项，打开它启动的界面 */
	private static <T extends Activity> T openFromMenu(Class<T> screen, int position) throws Exception {
		// Waits for the startup loads so that the charter screen finds pictures and types already
		// present.
		A00IndexPageActivity a = startApp(true);
		((GridView) a.findViewById(R.id.gridview)).performItemClick(null, position, 0);
		Intent intent = shadowOf(a).getNextStartedActivity();
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	@Test
	public void charterSubmitsApplication() throws Exception {
		// Position 9 is the tenth menu item in grid order.
		BaocheServiceActivity a = openFromMenu(BaocheServiceActivity.class, 9);
		// Two pictures and two types, as served by the stub server.
		assertEquals(2, ((ViewGroup) a.findViewById(R.id.pics)).getChildCount());
		Spinner type = (Spinner) a.findViewById(R.id.bustype);
		assertEquals(2, type.getCount());
		// Index 1 picks the second type, which the server then records as the Bustype value.
		type.setSelection(1);
		int[] fields = { R.id.applydept, R.id.useingtime, R.id.startline, R.id.finishline, R.id.people, R.id.contact, R.id.contphone };
		String[] values = { "枣庄学院", "2026-12-20 08:00", "火车站", "台儿庄古城", "40", "王老师", "13800000000" };
		for (int i = 0; i < fields.length; i++) {
			((EditText) a.findViewById(fields[i])).setText(values[i]);
		}
		// The server's stored requests are counted first, so the expected reply number is
		// before+1.
		int before = StubServer.contracts.size();
		a.findViewById(R.id.submit).performClick();
		// The reply comes from a background thread, so the test polls until a toast has been
		// posted.
		until(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("申请已受理，编号" + (before + 1), ShadowToast.getTextOfLatestToast());
		Map<String, String> sent = StubServer.contracts.get(before);
		assertEquals("大巴（45座）", sent.get("Bustype"));
		assertEquals("2026-12-20 08:00", sent.get("Useingtime"));
		assertEquals("13800000000", sent.get("Contphone"));
		// 有空项时不提交
		((EditText) a.findViewById(R.id.people)).setText("");
		a.findViewById(R.id.submit).performClick();
		assertEquals("请填写完整的包车信息", ShadowToast.getTextOfLatestToast());
		// The pause and the looper drain give any request that had been started time to reach the
		// server before the count is compared.
		Thread.sleep(100);
		idle();
		assertEquals(before + 1, StubServer.contracts.size());
	}

	@Test
	public void settingShowsVersionAndNewVersion() throws Exception {
		// The installed version is 1.0 and startApp has left the new-version flag set, so both
		// lines are expected.
		String shown = shown(openFromMenu(D06_SettingActivity.class, 10));
		assertTrue(shown.startsWith("当前版本：1.0"));
		assertTrue(shown.contains("有新版本"));
		A00IndexPageActivity.isHaveNewVersion = false;
		// Opened directly rather than through the menu, after the flag has been cleared.
		assertFalse(shown(Robolectric.buildActivity(D06_SettingActivity.class).setup().get()).contains("有新版本"));
	}

	private static String shown(Activity a) {
		// The settings screen's content view is its bare TextView, the first child of the content
		// frame.
		return ((TextView) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
	}
}
