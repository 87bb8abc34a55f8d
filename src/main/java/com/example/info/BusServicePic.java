/*
 * Gson target shared by charter pictures and bus types, each a name plus a URL.
 */
package com.example.info;

/**
 * 包车服务的车辆图片或车辆类型
 */
public class BusServicePic {

	private String name;
	private String url;

	public String getName() {
		return name;
	}

	public String getUrl() {
		return url;
	}
}
