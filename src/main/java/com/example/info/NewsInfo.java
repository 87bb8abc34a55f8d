/*
 * Gson target for one news item, holding the title, the plain content and the HTML content as
 * sent.
 */
package com.example.info;

/**
 * 资讯消息
 */
public class NewsInfo {

	private String title;
	private String content;
	private String contentHtml;

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getContentHtml() {
		return contentHtml;
	}
}
