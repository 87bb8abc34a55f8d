/*
 * Gson target for the version check reply: a version number, a change description and a download
 * URL string.
 */
package com.example.info;

/**
 * 版本更新信息，有新版本时editionExp不为空
 */
public class UpdateInfo {

	private String editionNum;
	private String editionExp;
	private String urlStr;

	public String getEditionNum() {
		return editionNum;
	}

	public String getEditionExp() {
		return editionExp;
	}

	public String getUrlStr() {
		return urlStr;
	}
}
