/*
 * Plain holder for one index menu item: an icon resource id, a title and a key.
 * IndexGridViewAdapter reads the icon and the title for each cell.
 */
package com.zxing.view;

/**
 * 首页菜单项：图标、标题、键
 */
public class GridMenu {

	private int icon;
	private String title;
	private String key;

	public int getIcon() {
		return icon;
	}

	public void setIcon(int icon) {
		this.icon = icon;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}
}
