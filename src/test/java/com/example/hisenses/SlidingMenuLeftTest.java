/*
 * Drives SlidingMenuLeftActivity in Robolectric against the canned data of StubServer, with one
 * test each for station search, route planning and news. Each test opens the activity with a bj
 * extra and fills the inputs through search. It then waits on a condition through until for the
 * adapter that the activity fills, and checks the rows against values the stub computes. The news
 * test ends by stopping the stub server, so its failure branch is the last thing checked.
 */
package com.example.hisenses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.hisense.zzbus.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class SlidingMenuLeftTest extends AppTestSupport {

	/**
	 * The tests below pass 2 for station search, 4 for route planning and 6 for news; create,
	 * start and resume all run before get, so the activity is resumed and its views exist when the
	 * caller looks them up.
	 */
	private static SlidingMenuLeftActivity open(int bj) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SlidingMenuLeftActivity.class).putExtra("bj", bj);
		return Robolectric.buildActivity(SlidingMenuLeftActivity.class, intent).create().start().resume().get();
	}

	/**
	 * Works for any TextView subclass, so it also reads EditText fields; a missing id or a view
	 * that is not a TextView fails the test with an exception.
	 */
	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/**
	 * Passing an empty stop leaves the destination blank; the station search still runs with it,
	 * while the route plan answers with a toast.
	 */
	private static void search(SlidingMenuLeftActivity a, String start, String stop) {
		((EditText) a.findViewById(R.id.start_edit)).setText(start);
		((EditText) a.findViewById(R.id.stop_edit)).setText(stop);
		a.findViewById(R.id.search_button).performClick();
	}

	@Test
	public void stationSearchListsMatchingStations() throws Exception {
		SlidingMenuLeftActivity a = open(2);
		ListView list = (ListView) a.findViewById(R.id.station_list);
		// A blank-looking start name is rejected; the sleep plus idle lets any stray reply land,
		// so the null adapter below shows that nothing was loaded.
		search(a, " ", "");
		assertEquals("请输入站点名称", ShadowToast.getTextOfLatestToast());
		Thread.sleep(100);
		idle();
		assertNull(list.getAdapter());
		search(a, "广场", "");
		// 广场 matches both 文化广场 and 光明广场 in the stub, but 光明广场 has an empty id and counts as a
		// place, so only station 1003 comes back.
		until(() -> list.getAdapter() != null);
		assertEquals(1, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		// The row joins the stub's stationName 文化广场 and stationMemo 东门 as name(memo).
		assertEquals("文化广场(东门)", text(row, R.id.name));
		assertEquals("1003", text(row, R.id.number));
	}

	@Test
	public void routePlanShowsRidesAndWalks() throws Exception {
		SlidingMenuLeftActivity a = open(4);
		ViewPager pager = (ViewPager) a.findViewById(R.id.pager);
		search(a, "光明广场", "");
		assertEquals("请输入起点和终点", ShadowToast.getTextOfLatestToast());
		// The stub answers with plans in line order: K1 boarding at 市政府, 400 m from 光明广场, and
		// alighting at 文化广场, then K2 from 文化广场 to 枣庄学院.
		search(a, "光明广场", "枣庄学院");
		until(() -> pager.getAdapter() != null);
		assertEquals(2, pager.getAdapter().getCount());
		// 第二个方案：步行到文化广场，反向乘K2到枣庄学院
		View page = (View) pager.getAdapter().instantiateItem(pager, 1);
		assertEquals("光明广场", text(page, R.id.start_text));
		ListAdapter rows = ((ListView) page.findViewById(R.id.myListView1)).getAdapter();
		View ride = rows.getView(0, null, pager);
		// The direction is the last stop after the stub reversed K2, because the boarding index 1
		// lay after the alighting index 0; 2 counts the ridden stops 文化广场 and 枣庄学院.
		assertEquals("K2 枣庄学院 文化广场 2 枣庄学院", text(ride, R.id.busNo) + " " + text(ride, R.id.direction) + " "
				+ text(ride, R.id.startStation) + " " + text(ride, R.id.Stationcount) + " " + text(ride, R.id.stopStation));
		// 1552 is hypot(1500, 400) rounded, the straight line from 光明广场 at (1500,400) to 文化广场 at
		// (3000,0).
		assertEquals("步行1552米 文化广场", text(ride, R.id.footdistance) + " " + text(ride, R.id.stopStation_foot));
		// The second row is the end marker: the bus and walk sections are hidden and only the
		// destination name is shown.
		View end = rows.getView(1, null, pager);
		assertEquals(View.GONE, end.findViewById(R.id.lbus).getVisibility());
		assertEquals(View.GONE, end.findViewById(R.id.lfoot).getVisibility());
		assertEquals("枣庄学院", text(end, R.id.tvEnd));
	}

	@Test
	public void newsShowsHtmlOrPlainContent() throws Exception {
		SlidingMenuLeftActivity a = open(6);
		assertEquals("资讯消息", a.getTitle().toString());
		ViewPager pager = (ViewPager) a.findViewById(R.id.pager);
		until(() -> pager.getAdapter() != null);
		// Two pages means both stub news items passed the TimeStamp filter.
		assertEquals(2, pager.getAdapter().getCount());
		// Page 0 holds the item whose plain content is empty, so its HTML is loaded raw into the
		// WebView.
		View html = (View) pager.getAdapter().instantiateItem(pager, 0);
		assertEquals("K2路调整", text(html, R.id.info_con_textView1));
		WebView web = (WebView) html.findViewById(R.id.info_con_textView3);
		assertEquals(View.VISIBLE, web.getVisibility());
		assertEquals("<p>K2路<b>3月起</b>延长至市立医院</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
		View plain = (View) pager.getAdapter().instantiateItem(pager, 1);
		// Page 1 has an empty contentHtml, so the WebView is hidden and the plain text is shown.
		assertEquals(View.GONE, plain.findViewById(R.id.info_con_textView3).getVisibility());
		assertEquals("春节期间各线路正常运营", text(plain, R.id.info_tv));
		// After stop the port is closed, so the request fails and the activity reports it through
		// a toast; stop also clears the server field, so a later start can open it again.
		StubServer.stop();
		open(6);
		until(() -> "数据获取失败".equals(ShadowToast.getTextOfLatestToast()));
	}
}
