/*
 * Displays one news item as a pager page. The constructors inflate sliding_news_item and keep its
 * title, WebView and plain-text views in a ViewHolder; setData fills them from a NewsInfo and
 * stores it so that reload can apply it again.
 */
package com.example.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.info.NewsInfo;
import com.hisense.zzbus.R;

/**
 * 该类继承FrameLayout 实现自定义组合控件
 */
public class SlidingNewsPagerView extends FrameLayout {

	private NewsInfo mObject;

	private ViewHolder holder;

	public SlidingNewsPagerView(Context context) {
		super(context);
		setupViews();
	}

	public SlidingNewsPagerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupViews();
	}

	private void setupViews() {

		// Inflated with no parent, then added as the only child of this FrameLayout.
		View view = LayoutInflater.from(getContext()).inflate(
				R.layout.sliding_news_item, null);

		holder = new ViewHolder();
		holder.info_con_textView1 = (TextView) view
				.findViewById(R.id.info_con_textView1);
		holder.info_con_textView3 = (WebView) view
				.findViewById(R.id.info_con_textView3);
		holder.info_tv = (TextView) view.findViewById(R.id.info_tv);
		addView(view);
	}

	public void setData(NewsInfo object) {
		mObject = object;
		try {
			holder.info_con_textView1.setText(mObject.getTitle());
			// The plain content is loaded into the WebView first. The branch below then either
			// hides the WebView or replaces that content with the HTML version.
			holder.info_con_textView3.loadDataWithBaseURL("", mObject
					.getContent().toString(), "text/html", "utf-8", null);

			// The literal comes first so a null value does not throw in equals; null and empty
			// both show the plain-text view instead of the WebView.
			if ("".equals(mObject.getContentHtml())
					|| mObject.getContentHtml() == null) {
				holder.info_tv.setVisibility(View.VISIBLE);
				holder.info_con_textView3.setVisibility(View.GONE);
				holder.info_tv.setText(mObject.getContent().toString());
			} else {
				holder.info_con_textView3.loadDataWithBaseURL("", mObject
						.getContentHtml().toString(), "text/html", "utf-8", null);
				holder.info_tv.setVisibility(View.GONE);
				holder.info_con_textView3.setVisibility(View.VISIBLE);
				holder.info_con_textView3.setBackgroundColor(getResources()
						.getColor(R.color.bg));
			}
			
			
		} catch (Exception e) {
			// An exception, such as a null item or null content, is only printed and can leave the
			// views partly filled.
			e.printStackTrace();
		}

	}
	
	
	public final class ViewHolder {
		
		public TextView info_con_textView1;
		public WebView info_con_textView3;
		public TextView info_tv;

	}

	public void recycle() {
	}

	/**
	 * Reapplies the stored item; a null item fails inside setData and is printed there.
	 */
	public void reload() {
		try {
			setData(mObject);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
