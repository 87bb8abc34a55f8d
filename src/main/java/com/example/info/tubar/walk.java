/*
 * Gson target for one walking segment; the distance stays the raw string from the JSON.
 */
package com.example.info.tubar;

/**
 * 换乘方案中的一段步行，距离单位为米
 */
public class walk {

	private String distance;

	public String getDistance() {
		return distance;
	}
}
