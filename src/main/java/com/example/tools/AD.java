/*
 * Builds the home-page ad list URL on the bus service host, with the position fixed as a query
 * parameter.
 */
package com.example.tools;

/**
 * 广告接口地址
 */
public class AD {

	// 首页轮播广告
	public static String getHomePage() {
		return LocalUrl.BUS_SERVICE_HOST + "BusService/Query_AdInfo/?Position=HomePage";
	}
}
