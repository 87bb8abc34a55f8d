/*
 * Gson target for one station matched by name in station search; the id, the name and the memo are
 * plain strings.
 */
package com.example.info;

/**
 * 按名称查到的站点
 */
public class SimilarStationInfo {

	private String stationID;
	private String stationName;
	private String stationMemo;

	public String getStationID() {
		return stationID;
	}

	public String getStationName() {
		return stationName;
	}

	public String getStationMemo() {
		return stationMemo;
	}
}
