/*
 * Builds the home screen: an ad banner sized to one third of the screen width, with indicator dots
 * and a page change every 3000 ms, above a grid of menu items read from a string-array resource,
 * where each item's title picks the screen it opens. onCreate installs the static handler first,
 * builds the menu list before init so the grid adapter has data, and then starts a version check
 * on a background thread plus three asynchronous HTTP loads for bus pictures, bus types and ads.
 * Background version results reach the UI through that handler. The ad load stores its data in
 * AdPics and rebuilds the banner. The adhandler ticks reschedule themselves between onResume and
 * onStop.
 */
package com.example.hisenses;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ab.activity.AbActivity;
import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.example.hisenses.adapter.IndexGridViewAdapter;
import com.example.hisenses.adapter.IndexImgPagerAdapter;
import com.example.hisenses.baoche.BaocheServiceActivity;
import com.example.info.ADDateInfo;
import com.example.info.ADInfo;
import com.example.info.BusServicePic;
import com.example.info.UpdateInfo;
import com.example.tools.AD;
import com.example.tools.AdPics;
import com.example.tools.BusPicList;
import com.example.tools.BusTypeList;
import com.example.tools.HttpHelper;
import com.example.tools.LocalUrl;
import com.example.tools.RWDBtool;
import com.example.tools.T;
import com.example.tools.TimeJiSuan;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hisense.zzbus.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zxing.view.GridMenu;
import com.zxing.view.MyGridView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 首页界面（展示广告，以及gridiview中所有菜单的功能，进入软件的第一个界面）
 */
public class A00IndexPageActivity extends AbActivity {

	/** 适配器 **/
	private IndexGridViewAdapter indexGridViewAdapter;
	/** 控件 **/
	public ViewPager indexViewPager;
	private MyGridView indexGridView;
	private RelativeLayout adLayout;

	private Context mContext;
	/** 返回数据集合 */
	private List<GridMenu> dataList;
	/**
	 * updateurltThread holds the thread started by the latest getJstr call; each call starts a new
	 * one and overwrites this reference.
	 */
	private Thread newstThread, updateurltThread;

	private LinearLayout point_layout;
	private ImageView[] points;
	/**
	 * msgWhat tags banner ticks on adhandler, while JSON_GET and TUSI tag results of a
	 * user-requested version check on handler, next to the literal 3 used by the start-up check.
	 */
	private static final int msgWhat = 1, JSON_GET = 6, TUSI = 7;

	/**
	 * currentIndex is the banner page whose dot is disabled to mark it as selected; swipes, dot
	 * clicks and auto-advance all update it.
	 */
	private int currentIndex, selectIndex;
	/**
	 * Copied from AdPics in initViewPager and 0 until ad data exists; with 0 an auto-advance tick
	 * does nothing except reschedule itself.
	 */
	private int adpicsLenght = 0;
	/** 轮播图片切换时间间隔，单位(毫秒) **/
	private static final int delayTime = 3000;

	/**
	 * This class only ever sets the flag to true, once either kind of version check reports a
	 * newer edition.
	 */
	public static boolean isHaveNewVersion = false;
	private SharedPreferences sharedPreferences_default;

	public static final String KEY = "YOUR_APP_KEY";

	private M00_BMapApiDemoApp appState;
	private UpdateInfo versioninfo;
	private String versionName;
	
	private static final int colum=10;

	/**
	 * Static and created in setCallBack; the version-check thread posts to it, so it must exist
	 * before getJstr runs, which the order of calls in onCreate ensures.
	 */
	public static Handler handler = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_indexpage);
		mContext = this;
		// 设置消息处理
		setCallBack();
		// 获取菜单列表
		getIndexGridItemList();
		// init builds the grid adapter from dataList, so getIndexGridItemList must run before it.
		init();
		// Uses views found in init. AdPics may have no instance yet; loadAD calls this method
		// again once its data arrives.
		initViewPager();
		
		//版本检查
		getJstr("1");// 获取版本号
		
		//加载公交图片
		loadBusPicList();

		//加载所有公交类型信息
		loadBusTypeList();
		
		//加载广告数据
		loadAD();
	
	}
	
	/**
	 * 初始化单个控件
	 */
	private void init() {
		adLayout = (RelativeLayout) findViewById(R.id.adLayout);

		// --------------按比例调整adLayout的高度----------
		int mWidth = getResources().getDisplayMetrics().widthPixels; // 这样就得到了手机的屏幕宽度
		System.out.println("手机屏幕宽度" + mWidth);
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) adLayout
				.getLayoutParams();
		lp.width = mWidth;
		// Example: a screen 1080 pixels wide gets a banner area of 1080 x 360.
		lp.height = lp.width / 3; // 高度为宽度的1/3
		adLayout.setLayoutParams(lp);
		// --------------按比例调整adLayout的高度----------

		indexViewPager = (ViewPager) findViewById(R.id.index_viewpager);
		point_layout = (LinearLayout) findViewById(R.id.point_layout);

		indexGridView = (MyGridView) findViewById(R.id.gridview);
		indexGridViewAdapter = new IndexGridViewAdapter(this, dataList,
				R.layout.index_grid_view_item);
		indexGridView.setAdapter(indexGridViewAdapter);

		indexGridView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						Intent i;
						// Items are dispatched by their displayed title, so a branch fires only
						// when the resource title matches its literal exactly; a title with no
						// branch does nothing when clicked, and the key field is not consulted.
						GridMenu menu = (GridMenu) parent
								.getItemAtPosition(position);
						if (menu.getTitle().equals("线路查询")) {
							// The first nine titles all open the same sliding-menu screen and
							// differ only in the "bj" extra, 1 to 9, which tells that screen which
							// section to show.
							i = new Intent(A00IndexPageActivity.this,
									SlidingMenuLeftActivity.class);
							i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							i.putExtra("bj", 1);
							startActivity(i);

						} else if (menu.getTitle().equals("站点查询")) {

							i = new Intent(A00IndexPageActivity.this,
									SlidingMenuLeftActivity.class);
							i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							i.putExtra("bj", 2);
							startActivity(i);

						} else if (menu.getTitle().equals("车辆查询")) {
							i = new Intent(A00IndexPageActivity.this,
									SlidingMenuLeftActivity.class);
							i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							i.putExtra("bj", 3);
							startActivity(i);

						} else if (menu.getTitle().equals("导乘")) {

							i = new Intent(A00IndexPageActivity.this,
									SlidingMenuLeftActivity.class);
							i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							i.putExtra("bj", 4);
							startActivity(i);
						} else if (menu.getTitle().equals("周边")) {

							i = new Intent(A00IndexPageActivity.this,
									SlidingMenuLeftActivity.class);
							i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							i.putExtra("bj", 5);
							startActivity(i);
						} else if (menu.getTitle().equals("资讯消息")) {

							i = new Intent(A00IndexPageActivity.this,
									SlidingMenuLeftActivity.class);
							i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							i.putExtra("bj", 6);
							startActivity(i);
						} else if (menu.getTitle().equals("我的收藏")) {
							i = new Intent(A00IndexPageActivity.this,
									SlidingMenuLeftActivity.class);
							i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							i.putExtra("bj", 7);
							startActivity(i);
						} else if (menu.getTitle().equals("失物招领")) {

							i = new Intent(A00IndexPageActivity.this,
									SlidingMenuLeftActivity.class);
							i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							i.putExtra("bj", 8);
							startActivity(i);
						} else if (menu.getTitle().equals("意见反馈")) {

							i = new Intent(A00IndexPageActivity.this,
									SlidingMenuLeftActivity.class);
							i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							i.putExtra("bj", 9);
							startActivity(i);
						}else if (menu.getTitle().equals("包车服务")) {

							// The charter item opens its own screen and passes no "bj" extra.
							i = new Intent(A00IndexPageActivity.this,
									BaocheServiceActivity.class);
							i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivity(i);
						}else if (menu.getTitle().equals("设置")) {

							i = new Intent(A00IndexPageActivity.this,
									D06_SettingActivity.class);
							i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							i.putExtra("bj", 10);
							startActivity(i);

						} else if (menu.getTitle().equals("版本更新")) {
							// Any type other than "1" marks a user-requested check, so failures
							// and the "already latest" case are also shown to the user.
							getJstr("2");// 获取版本号

						}

					}

				});

	}

	/*
	 * 点击返回键，加载退出的对话框
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back always asks for confirmation instead of leaving the screen directly.
			loadExitsDialog();
		}
		return false;
	}

	/**
	 * 对用户显示一个是否退出的对话框
	 */
	private void loadExitsDialog() {
		AlertDialog isExit = new AlertDialog.Builder(this).create();
		isExit.setTitle("系统提示");
		isExit.setMessage("确定要退出吗");
		// Both buttons share the listener field below, which tells them apart by the which
		// argument.
		isExit.setButton("确定", listener);
		isExit.setButton2("取消", listener);
		isExit.show();
	}

	/*
	 * 设置事件监听 捕获事件，如果点击确定则退出程序，否则取消对话框程序
	 */
	DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {

		public void onClick(DialogInterface dialog, int which) {
			switch (which) {
			// Confirm sets a flag on the application object and then ends the process with
			// System.exit; cancel falls through to default and the dialog simply closes.
			case AlertDialog.BUTTON_POSITIVE:// "确认"按钮退出程序
				((M00_BMapApiDemoApp) getApplicationContext())
						.setAllRoute_GOT(true);
				System.exit(0);
				break;
			default:
				break;
			}
		}
	};

	/**
	 * 获取gridview中的所有菜单列表
	 */
	public void getIndexGridItemList() {
		 dataList = new ArrayList<GridMenu>();
		String str[] = this.getResources().getStringArray(R.array.index_grid_item);
		for (int i = 0; i < str.length; i++) {
			// Each entry has the form icon|title|key, and the pipe is escaped because split takes
			// a regex; an entry with two pipes gives three parts and becomes a menu item, while
			// one with a single pipe gives two parts and is dropped silently.
			String parts[] = str[i].split("\\|");
			if (parts.length == 3) {
				GridMenu gridMenu = new GridMenu();
				// Looks up a drawable by the first part's name in this package; an unknown name
				// yields 0.
				int iconId = this.getResources().getIdentifier(
						parts[0], "drawable",
						this.getPackageName());// 获取图片id
				gridMenu.setIcon(iconId);
				gridMenu.setTitle(parts[1]);
				gridMenu.setKey(parts[2]);

				dataList.add(gridMenu);
			}

		}
	}

	/**
	 * Creates one full-size ImageView per ad in AdPics, lets Universal Image Loader fetch each
	 * image with memory and disk caching, then rebuilds the dots and sets a new adapter, so each
	 * call replaces all pages and dots.
	 */
	private void initViewPager() {
		/**
		 * 功能：首页广告轮播初始化布局
		 */
		// 使用UIL显示图片时的一些常规配置
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisk(true).build();

		if (AdPics.getInstance() != null) {
			List<ADDateInfo> adpics = AdPics.getInstance().getAdpics();
			// 给轮询广告赋具体值
			adpicsLenght = AdPics.getInstance().getLength();
			// 将每页的adView放入list中
			List<View> list = new ArrayList<View>();
			for (int i = 0; i < adpicsLenght; i++) {
				ImageView iv = new ImageView(this);
				iv.setScaleType(ImageView.ScaleType.FIT_XY);

				// 显示图片
				ImageLoader.getInstance().displayImage(
						adpics.get(i).getImgurl(), iv, options);
				list.add(iv);
			}

			initPoint();
			indexViewPager.setAdapter(new IndexImgPagerAdapter(list, this,
					adpics));

		} else {

			System.out.println("\u5931\u63a7\u7684\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01");
		}
		// Keeps the dots in step with swipes by re-enabling the old page's dot and disabling the
		// new one; this listener is registered even when AdPics has no instance.
		indexViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				points[currentIndex].setEnabled(true);
				points[position].setEnabled(false);
				currentIndex = position;
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	/**
	 * 功能：Viewpager点按钮样式设置
	 */
	private void initPoint() {
		// Recreates the dot array and clears the layout's children so that repeated calls leave
		// exactly adpicsLenght dots.
		points = new ImageView[adpicsLenght];
		point_layout.removeAllViews();
		/* 将点点加入到ViewGroup中 */
		for (int i = 0; i < adpicsLenght; i++) {
			points[i] = new ImageView(this);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			lp.setMargins(5, 0, 5, 0);
			points[i].setLayoutParams(lp);
			points[i].setImageDrawable(getResources().getDrawable(
					R.drawable.point));
			// The click handler uses the position captured in initPointClick, not this tag.
			points[i].setTag(i);// 点位记录

			points[i].setClickable(true);
			point_layout.addView(points[i]);

			// 添加点击监听
			initPointClick(i);
		}

		// Reset to page 0 because the adapter set right after this starts on its first page.
		currentIndex = 0;
		// 第一个点设为选中状态
		points[currentIndex].setEnabled(false);
	}

	/**
	 * 功能：给每个点添加点击事件
	 */
	private void initPointClick(final int position) {
		points[position].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setAdView(position);
			}
		});
	}

	/**
	 * 功能：点击跳转到指定广告页
	 */
	private void setAdView(int position) {
		// Does nothing until ad data exists. setCurrentItem can also fire onPageSelected, but that
		// path and the lines below both end with the old dot enabled and the new dot disabled.
		if (AdPics.getInstance() != null) {
			indexViewPager.setCurrentItem(position);

			// 更改小点点的状态
			points[currentIndex].setEnabled(true);
			points[position].setEnabled(false);
			currentIndex = position;
		}
	}

	/**
	 * 功能：自动跳转到下一个广告
	 */
	private Handler adhandler = new Handler() {
		// The tick's own page counter, separate from currentIndex, so after a manual swipe the
		// next tick still jumps to the counter's page; with 3 ads the ticks show pages 0, 1, 2, 0
		// and so on.
		int i = 0;

		@Override
		public void handleMessage(Message msg) {
			// An exception here skips the reschedule below, which ends the tick chain until the
			// next onResume.
			try {
				switch (msg.what) {
				case msgWhat:

					if (i < adpicsLenght) {
						setAdView(i);
					}
					i++;
					if (i >= adpicsLenght) {
						i = 0;
					}
					// Each tick schedules the next one, forming the chain that onStop breaks with
					// removeMessages.
					sendEmptyMessageDelayed(msgWhat, delayTime);

					break;

				default:
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	@Override
	public void onResume() {
		// Paired with removeMessages in onStop. A pending tick is dropped first, so a resume
		// without a stop still leaves one tick chain, restarted after 3000 ms.
		super.onResume();
		// 发送轮询消息
		adhandler.removeMessages(msgWhat);
		adhandler.sendEmptyMessageDelayed(msgWhat, delayTime);
	}

	@Override
	public void onStop() {
		super.onStop();
		// 取消轮询消息
		adhandler.removeMessages(msgWhat);
	}

	private void getJstr(final String type) {
		try {
			// Read on the UI thread before the worker starts; the worker's request URL and the
			// later dialogs both use it. A NameNotFoundException is swallowed, and then no check
			// runs.
			versionName = this.getPackageManager().getPackageInfo(
					this.getPackageName(), 0).versionName;
			class Hthread implements Runnable {
				public void run() {
					try {
						String url = LocalUrl.getUpdateAndroidUrl(versionName,
								LocalUrl.youbian);
						
						Log.d("getversion", url);

						String jStr = HttpHelper.getServerGetResult(url);
						Log.v("getversion", jStr);
						// Start-up checks, type "1", stay silent on failure; any other type posts
						// TUSI with a toast text. A null response would throw on equals and reach
						// the same catch block, as would a JSON parse error.
						if (jStr.equals("error") || jStr.equals("")) {
							if (!"1".equals(type)) {
								Message m = new Message();
								m.what = TUSI;
								m.obj = "版本信息获取失败";
								handler.sendMessage(m);// 进入消息循环
							}
						} else {
							Gson g = new Gson();
							// versioninfo goes with the message: after a rotation the static handler
							// belongs to the new screen, whose own versioninfo may still be null.
							versioninfo = g.fromJson(jStr, UpdateInfo.class);
							// The start-up check posts only when getEditionExp is non-null, which
							// the handler treats as a newer version; a user check always posts
							// JSON_GET so the handler can also report that the version is already
							// the latest.
							if ("1".equals(type)) {
								if (versioninfo.getEditionExp() != null) {
									handler.obtainMessage(3, versioninfo).sendToTarget();	//版本有更新返回3
								}
							} else {
								handler.obtainMessage(JSON_GET, versioninfo).sendToTarget();
							}

						}
					} catch (Exception e) {
						if (!"1".equals(type)) {
							Message m = new Message();
							m.what = TUSI;
							m.obj = "版本信息获取失败";
							handler.sendMessage(m);// 进入消息循环
						}
					}

				}
			}
			// A new thread starts on every call, and nothing stops an earlier one, so two quick
			// checks can both post results.
			updateurltThread = new Thread(new Hthread());
			updateurltThread.start();
		} catch (PackageManager.NameNotFoundException e1) {
		}

	}

	private void setCallBack() {
		// Created on the main thread in onCreate, so results posted from the worker reach dialogs
		// and toasts on the UI thread.
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {

				case JSON_GET:
					versioninfo = (UpdateInfo) msg.obj;
					// A non-null update description means a newer version exists; otherwise the
					// user is told that the installed versionName is current.
					if (versioninfo.getEditionExp() != null) {
						isHaveNewVersion = true;
						dialog();
					} else {
						new AlertDialog.Builder(A00IndexPageActivity.this)
								.setTitle("提示")
								.setMessage(
										"版本号：" + versionName + "，已是最新版本，无需更新")

								.setPositiveButton("确定", null).show();

					}
					break;
				case 3:
					versioninfo = (UpdateInfo) msg.obj;
					// The flag is set on every start-up result, but the dialog appears only when
					// TimeJiSuan.isNewDay reports a new day.
					isHaveNewVersion = true;
					/* 每天只提示一次 */
					if (TimeJiSuan.isNewDay(getApplicationContext())) {
						dialog();
					}

					break;
				case TUSI:
					T.showLong(getApplicationContext(), msg.obj.toString());
					break;
				}
			}
		};
	}

	/**
	 * Reads the versioninfo field, so the handler stores msg.obj there before it calls this
	 * method. The update button passes getUrlStr to ACTION_VIEW, which leaves the download to
	 * whatever app handles that URI.
	 */
	protected void dialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("是否更新？" + "\n" + versioninfo.getEditionExp());
		builder.setTitle("(当前版本号:" + versionName + "\n" + "最新版本号:"
				+ versioninfo.getEditionNum());
		builder.setPositiveButton("更新", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				Uri uri = Uri.parse(versioninfo.getUrlStr());

				Intent it = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(it);
			}
		});
		builder.setNegativeButton("暂不更新",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		builder.create().show();

	}
	
	
	//加载所有公交类别图片
		private void loadBusTypeList() {
		 
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
			// The current time is formatted as yyyy-MM-dd HH:mm:ss, and its one space is replaced
			// with %20 so it can go into the query string; the colons are left as they are.
			String url= LocalUrl.Query_GetContractBusType(df.format(new Date())).replaceAll(" ", "%20");
			Log.d("loadBusTypeList", url);
			// Callbacks arrive asynchronously. An "error" or empty body, or an empty JSON array,
			// leaves BusTypeList as it was.
			AbHttpUtil.getInstance(mContext).get(url,
					new AbStringHttpResponseListener() {

						@Override
						public void onSuccess(int statusCode, String content) {
							Log.d("loadBusTypeList", content);
							
							if (content.equals("error") || content.equals("")) {
							
							} else {
								
								/**对json文件进行解析*/
								Gson g = new Gson(); 
								//定义返回的变量
								List<BusServicePic> busTypeList = g.fromJson(content,
										new TypeToken<List<BusServicePic>>() {
										}.getType());							 
								if(busTypeList!=null&&(busTypeList.size()>0)) {
									
									BusTypeList.initInstance(busTypeList);									
								}
								
							}
						}

						@Override
						public void onFailure(int statusCode, String content,
								Throwable error) {
							// A failure is only logged and the request is not retried.
							Log.e("Test", "loadBusTypeList error");
							error.printStackTrace();
						}

						@Override
						public void onStart() {
						}

						@Override
						public void onFinish() {
						}

					});
		}

	//加载所有公交图片
	private void loadBusPicList() {
	 
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
		// Same request-and-parse flow as loadBusTypeList, but the list goes to BusPicList.
		String url= LocalUrl.Query_GetDefaultPic(df.format(new Date())).replaceAll(" ", "%20");
		Log.d("loadBusPicList", url);
		AbHttpUtil.getInstance(mContext).get(url,
				new AbStringHttpResponseListener() {

					@Override
					public void onSuccess(int statusCode, String content) {
						Log.d("loadBusPicList", content);
						if (content.equals("error") || content.equals("")) {
						
							 
						} else {
							
							/**对json文件进行解析*/
							Gson g = new Gson(); 
							//定义返回的变量
							List<BusServicePic> busPicList = g.fromJson(content,
									new TypeToken<List<BusServicePic>>() {
									}.getType());							 
							if(busPicList!=null&&(busPicList.size()>0)) {
								
								BusPicList.initInstance(busPicList);									
							}
							
						}
					}

					@Override
					public void onFailure(int statusCode, String content,
							Throwable error) {
						Log.e("Test", "loadBusPicList error");
						error.printStackTrace();
					}

					@Override
					public void onStart() {
					}

					@Override
					public void onFinish() {
					}

				});
	}
	
	
	//获取广告数据
	protected void loadAD()
	{
		String url = AD.getHomePage();
		Log.d("loadAD", url);
		
		AbHttpUtil.getInstance(mContext).get(url,
				new AbStringHttpResponseListener() {

					@Override
					public void onSuccess(int statusCode, String content) {
						Log.d("loadAD", content);
						Gson g= new Gson();
						if (content.equals("error") || content.equals("")) {
							
						} else {
							// The body is an envelope with a success flag and a data list; nothing
							// changes unless success is true and the list has at least one entry.
							ADInfo adInfo= g.fromJson(content, ADInfo.class);
							
							// Only the first ad's image URL is stored locally; the whole list
							// feeds the banner.
							if(adInfo.isSuccess()&&adInfo.getData().size()>0)
							{
								ADDateInfo addatainfo= adInfo.getData().get(0);
							   RWDBtool.insertAdURL(mContext,addatainfo.getImgurl());
								AdPics.initInstance(adInfo.getData());
								// Rebuilds pages and dots and updates adpicsLenght, which the
								// running tick chain reads on its next tick.
								initViewPager();
								
							}
						}
					}

					@Override
					public void onFailure(int statusCode, String content,
							Throwable error) {
						Log.e("Test", "loadAD error");
						error.printStackTrace();
					}

					@Override
					public void onStart() {
					}

					@Override
					public void onFinish() {
					}

				});
		
	}

}
