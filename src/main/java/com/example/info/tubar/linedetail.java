/*
 * Gson target for one line segment of a plan; only the short line name is read.
 */
package com.example.info.tubar;

/**
 * 换乘方案中的一段线路
 */
public class linedetail {

	private String shortname;

	public String getShortname() {
		return shortname;
	}
}
