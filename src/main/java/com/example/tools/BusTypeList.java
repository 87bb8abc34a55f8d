/*
 * Static holder for the charter bus types. It is null until initInstance runs, and each call swaps
 * in the caller's list reference.
 */
package com.example.tools;

import com.example.info.BusServicePic;

import java.util.List;

/**
 * 包车服务的车辆类型，启动时加载
 */
public class BusTypeList {

	private static List<BusServicePic> list;

	public static void initInstance(List<BusServicePic> busTypeList) {
		list = busTypeList;
	}

	public static List<BusServicePic> getList() {
		return list;
	}
}
