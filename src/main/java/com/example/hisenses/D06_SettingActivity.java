/*
 * Builds a single TextView at runtime that shows the installed versionName, and adds a second line
 * when the index page's static isHaveNewVersion flag is set.
 */
package com.example.hisenses;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

/**
 * 设置界面：当前版本，以及是否有新版本
 */
public class D06_SettingActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView version = new TextView(this);
		try {
			String text = "当前版本：" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
			if (A00IndexPageActivity.isHaveNewVersion) {
				text += "\n有新版本，可在首页“版本更新”中更新";
			}
			version.setText(text);
		} catch (PackageManager.NameNotFoundException e) {
		}
		setContentView(version);
	}
}
