/*
 * Gson target for the ad list reply, holding a success flag and the list of ad entries.
 */
package com.example.info;

import java.util.List;

/**
 * 广告列表接口的返回数据
 */
public class ADInfo {

	private boolean success;
	private List<ADDateInfo> data;

	public boolean isSuccess() {
		return success;
	}

	public List<ADDateInfo> getData() {
		return data;
	}
}
