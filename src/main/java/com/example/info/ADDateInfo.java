/*
 * Gson target for one ad entry; only the image URL is read.
 */
package com.example.info;

/**
 * 单条广告
 */
public class ADDateInfo {

	private String imgurl;

	public String getImgurl() {
		return imgurl;
	}
}
