/*
 * Process-wide holder for the banner ad entries. initInstance replaces the single instance each
 * time it is called, and getInstance returns null until the first call.
 */
package com.example.tools;

import com.example.info.ADDateInfo;

import java.util.List;

/**
 * 首页轮播的广告图片，加载广告数据前为null
 */
public class AdPics {

	private static AdPics instance;

	private List<ADDateInfo> adpics;

	public static AdPics getInstance() {
		return instance;
	}

	public static void initInstance(List<ADDateInfo> adpics) {
		instance = new AdPics();
		instance.adpics = adpics;
	}

	public List<ADDateInfo> getAdpics() {
		return adpics;
	}

	/**
	 * A null list passed to initInstance makes this throw a NullPointerException.
	 */
	public int getLength() {
		return adpics.size();
	}
}
