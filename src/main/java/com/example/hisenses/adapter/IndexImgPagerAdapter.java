/*
 * PagerAdapter over a ready-made list of page views. Each page's key object is the View itself,
 * which is added to the container when instantiated and removed when destroyed.
 */
package com.example.hisenses.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.example.info.ADDateInfo;

import java.util.List;

/**
 * 轮播页适配器，每页一个View
 */
public class IndexImgPagerAdapter extends PagerAdapter {

	private List<View> list;

	/**
	 * Only the view list is kept; the context and the ad list are accepted but not stored.
	 */
	public IndexImgPagerAdapter(List<View> list, Context context, List<ADDateInfo> adpics) {
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// This identity test works because instantiateItem returns the page view itself as the
		// key.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(list.get(position));
		return list.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
