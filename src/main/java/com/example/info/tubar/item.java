/*
 * Gson target for one transfer plan in the route search results; SlidingMenuLeftActivity casts
 * each parsed entry to it and hands it to its own pager page.
 */
package com.example.info.tubar;

import java.util.List;

/**
 * 一条换乘方案：各段线路、各段经过的站点（"站名;坐标"）、各段之前的步行及最后一段步行
 */
public class item {

	private String start;
	private String stop;
	private String line;
	/**
	 * Each entry is a String array, so the JSON must give an array of string arrays here.
	 */
	private List<String[]> station;
	private List<linedetail> linedetails;
	private List<walk> walkroutes;

	public String getStart() {
		return start;
	}

	public String getStop() {
		return stop;
	}

	public String getLine() {
		return line;
	}

	public List<String[]> getStation() {
		return station;
	}

	public List<linedetail> getLinedetails() {
		return linedetails;
	}

	public List<walk> getWalkroutes() {
		return walkroutes;
	}
}
