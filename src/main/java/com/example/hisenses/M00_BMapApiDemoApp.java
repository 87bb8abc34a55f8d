/*
 * Application object that sets up the global image loader once, with default settings, when the
 * process starts, before any screen shows ad or charter images. It also holds an allRoute_GOT flag
 * that screens read and write through getApplication().
 */
package com.example.hisenses;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 应用程序
 */
public class M00_BMapApiDemoApp extends Application {

	/**
	 * Starts false; the exit test expects it to be true after the index page's exit path.
	 */
	private boolean allRoute_GOT;

	@Override
	public void onCreate() {
		super.onCreate();
		// 首页广告、包车图片用UIL显示
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}

	public boolean isAllRoute_GOT() {
		return allRoute_GOT;
	}

	public void setAllRoute_GOT(boolean allRoute_GOT) {
		this.allRoute_GOT = allRoute_GOT;
	}
}
