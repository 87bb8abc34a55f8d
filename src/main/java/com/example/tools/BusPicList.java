/*
 * Static holder for the charter pictures. It is null until initInstance runs, and each call
 * replaces the stored reference with the caller's list.
 */
package com.example.tools;

import com.example.info.BusServicePic;

import java.util.List;

/**
 * 包车服务的车辆图片，启动时加载
 */
public class BusPicList {

	private static List<BusServicePic> list;

	public static void initInstance(List<BusServicePic> busPicList) {
		list = busPicList;
	}

	public static List<BusServicePic> getList() {
		return list;
	}
}
