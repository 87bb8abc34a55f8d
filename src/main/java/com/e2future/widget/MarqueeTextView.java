/*
 * Extends TextView so that isFocused always answers true, which lets focus-dependent behaviour
 * such as marquee scrolling of long text run without the view ever taking real focus.
 */
package com.e2future.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 跑马灯TextView：总是当作有焦点，过长的文字滚动显示
 */
public class MarqueeTextView extends TextView {

	public MarqueeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean isFocused() {
		return true;
	}
}
