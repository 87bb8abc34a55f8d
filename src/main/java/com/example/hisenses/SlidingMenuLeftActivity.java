/*
 * One screen serves the first nine index menu entries, selected by the bj extra. bj 2 searches
 * stations by name into a list, bj 4 plans a route between two places into pager pages, bj 6 loads
 * news into pager pages at start, and the other values show only the title. onCreate reveals the
 * widgets each mode needs. search validates the input and builds a URL, load fetches and parses it
 * on a background thread, and show fills the list or the pager on the UI thread. bj is read once
 * and every later step branches on it.
 */
package com.example.hisenses;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.example.hisenses.adapter.IndexImgPagerAdapter;
import com.example.info.NewsInfo;
import com.example.info.SimilarStationInfo;
import com.example.info.tubar.item;
import com.example.tools.HttpHelper;
import com.example.tools.LocalUrl;
import com.example.tools.SlidingNewsPagerView;
import com.example.tools.SlidingPlanPagerView;
import com.example.tools.StationListAdapter;
import com.example.tools.T;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hisense.zzbus.R;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 首页菜单前九项的界面，bj为菜单序号（1-9）：2 站点查询，4 导乘，6 资讯消息，其余只显示标题
 */
public class SlidingMenuLeftActivity extends Activity {

	/**
	 * The menu number is 1-based and defaults to 1; it indexes the title array as bj-1, so it must
	 * lie between 1 and the array length.
	 */
	private int bj;
	private EditText startEdit, stopEdit;
	private ListView stationList;
	private ViewPager pager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sliding_menu_left);
		// Each item in the title array has the form prefix|title, and the part after the first bar
		// becomes this screen's title.
		bj = getIntent().getIntExtra("bj", 1);
		// 标题与首页菜单第bj项相同
		setTitle(getResources().getStringArray(R.array.index_grid_item)[bj - 1].split("\\|")[1]);
		startEdit = (EditText) findViewById(R.id.start_edit);
		stopEdit = (EditText) findViewById(R.id.stop_edit);
		stationList = (ListView) findViewById(R.id.station_list);
		pager = (ViewPager) findViewById(R.id.pager);
		View search = findViewById(R.id.search_button);
		// Both search modes share the start field and the search button; only bj 4 also shows the
		// stop field.
		if (bj == 2 || bj == 4) {
			startEdit.setVisibility(View.VISIBLE);
			search.setVisibility(View.VISIBLE);
			search.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					search();
				}
			});
		}
		if (bj == 2) {
			startEdit.setHint("站点名称");
			stationList.setVisibility(View.VISIBLE);
		} else if (bj == 4) {
			stopEdit.setVisibility(View.VISIBLE);
			pager.setVisibility(View.VISIBLE);
		} else if (bj == 6) {
			pager.setVisibility(View.VISIBLE);
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			// Spaces in the formatted timestamp become %20 so that it can sit in a query string;
			// the one space between the date and the time is the only space replaced.
			load(LocalUrl.getNewsUrl(df.format(new Date())).replaceAll(" ", "%20"));
		}
	}

	// 站点查询、导乘的查询按钮
	private void search() {
		// Trimming makes whitespace-only input count as empty, which triggers the prompts below.
		String start = startEdit.getText().toString().trim();
		String stop = stopEdit.getText().toString().trim();
		if (bj == 2 && start.equals("")) {
			T.showLong(this, "请输入站点名称");
		} else if (bj == 4 && (start.equals("") || stop.equals(""))) {
			T.showLong(this, "请输入起点和终点");
		} else {
			try {
				if (bj == 2) {
					// Input is URL-encoded as UTF-8 before it goes into the URL, so characters
					// such as Chinese text and spaces survive the query string.
					load(LocalUrl.getStaUrl(URLEncoder.encode(start, "utf-8")));
				} else {
					// The trailing "0" is passed to the route URL builder unchanged.
					load(LocalUrl.getMapBarRoutePlanUrl(URLEncoder.encode(start, "utf-8"),
							URLEncoder.encode(stop, "utf-8"), "0"));
				}
			} catch (java.io.UnsupportedEncodingException e) {
			}
		}
	}

	// 后台请求并解析，"error"或空内容提示失败
	private void load(final String url) {
		// The parse target is fixed from bj before the thread starts. Any bj other than 2 or 4
		// parses as news, which matches the else branch in show.
		final Type type = bj == 2 ? new TypeToken<List<SimilarStationInfo>>() {
		}.getType() : bj == 4 ? new TypeToken<List<item>>() {
		}.getType() : new TypeToken<List<NewsInfo>>() {
		}.getType();
		new Thread() {
			public void run() {
				// This blocking call runs off the UI thread and can take up to the helper's
				// connect and read timeouts.
				String jStr = HttpHelper.getServerGetResult(url);
				List<?> result = null;
				try {
					// The helper returns "error" on failure, and an empty body also counts as no
					// data. A malformed body makes Gson throw, which the catch turns into a null
					// result.
					if (!jStr.equals("error") && !jStr.equals("")) {
						result = new Gson().fromJson(jStr, type);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				final List<?> list = result;
				// Views may only be touched on the UI thread, so the result is posted there; a
				// null list shows the failure toast instead of calling show.
				runOnUiThread(new Runnable() {
					public void run() {
						if (list == null) {
							T.showLong(SlidingMenuLeftActivity.this, "数据获取失败");
						} else {
							show(list);
						}
					}
				});
			}
		}.start();
	}

	@SuppressWarnings("unchecked")
	private void show(List<?> list) {
		// The unchecked cast relies on load having parsed with the bj 2 type.
		if (bj == 2) {
			StationListAdapter adapter = new StationListAdapter(this);
			adapter.setInfoList((List<SimilarStationInfo>) list);
			stationList.setAdapter(adapter);
			return;
		}
		// 每个换乘方案或每条资讯一页
		List<View> pages = new ArrayList<View>();
		for (Object o : list) {
			if (bj == 4) {
				SlidingPlanPagerView page = new SlidingPlanPagerView(this);
				page.setData((item) o);
				pages.add(page);
			} else {
				SlidingNewsPagerView page = new SlidingNewsPagerView(this);
				page.setData((NewsInfo) o);
				pages.add(page);
			}
		}
		// The adapter keeps only the page list; the other two arguments are not stored.
		pager.setAdapter(new IndexImgPagerAdapter(pages, this, null));
	}
}
