/*
 * Charter screen. onCreate shows the bus pictures and type names held in BusPicList and
 * BusTypeList. submit URL-encodes the seven form fields and the chosen type into a request URL,
 * sends it on a background thread, and shows the server's reply as a toast. While those lists are
 * null, the screen shows no pictures and an empty type spinner, so submit always refuses.
 */
package com.example.hisenses.baoche;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.example.info.BusServicePic;
import com.example.tools.BusPicList;
import com.example.tools.BusTypeList;
import com.example.tools.HttpHelper;
import com.example.tools.LocalUrl;
import com.example.tools.T;
import com.hisense.zzbus.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 包车服务：车辆图片、车型选择和包车申请
 */
public class BaocheServiceActivity extends Activity {

	/** 申请单位、用车时间、出发地、目的地、人数、联系人、联系电话 **/
	private static final int[] FIELDS = { R.id.applydept, R.id.useingtime, R.id.startline, R.id.finishline,
			R.id.people, R.id.contact, R.id.contphone };

	private Spinner busType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_baoche_service);
		// 首页启动时加载的车辆图片和车型
		LinearLayout pics = (LinearLayout) findViewById(R.id.pics);
		if (BusPicList.getList() != null) {
			for (BusServicePic pic : BusPicList.getList()) {
				ImageView iv = new ImageView(this);
				// Each picture gets a fixed 240x160 pixel cell, and the image loader fills the
				// view asynchronously.
				pics.addView(iv, new LinearLayout.LayoutParams(240, 160));
				ImageLoader.getInstance().displayImage(pic.getUrl(), iv);
			}
		}
		List<String> types = new ArrayList<String>();
		if (BusTypeList.getList() != null) {
			for (BusServicePic type : BusTypeList.getList()) {
				types.add(type.getName());
			}
		}
		busType = (Spinner) findViewById(R.id.bustype);
		busType.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, types));
		findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submit();
			}
		});
	}

	// 提交包车申请，有空项时不提交
	private void submit() {
		// v[i] holds the encoded value of FIELDS[i], in the same order.
		String[] v = new String[FIELDS.length];
		Object type = busType.getSelectedItem();
		try {
			for (int i = 0; i < FIELDS.length; i++) {
				v[i] = URLEncoder.encode(((EditText) findViewById(FIELDS[i])).getText().toString().trim(), "utf-8");
				// The type check sits inside the loop, so a missing selection is reported together
				// with the first field. An empty input encodes to an empty string, so testing
				// after encoding still works, and the first empty field stops the method before
				// anything is sent.
				if (v[i].equals("") || type == null) {
					T.showLong(this, "请填写完整的包车信息");
					return;
				}
			}
			// The argument order differs from FIELDS: the encoded type goes between the people
			// count (v[4]) and the contact (v[5]).
			final String url = LocalUrl.Submit_BusContracts(v[0], v[1], v[2], v[3], v[4],
					URLEncoder.encode(type.toString(), "utf-8"), v[5], v[6]);
			new Thread() {
				public void run() {
					final String result = HttpHelper.getServerGetResult(url);
					runOnUiThread(new Runnable() {
						public void run() {
							// Any reply other than "error" is shown as it stands, so the server's
							// own message reaches the user.
							T.showLong(BaocheServiceActivity.this, result.equals("error") ? "提交失败" : result);
						}
					});
				}
			}.start();
		} catch (java.io.UnsupportedEncodingException e) {
		}
	}
}
