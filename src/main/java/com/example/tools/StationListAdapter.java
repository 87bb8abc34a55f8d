/*
 * Lists the stations held in a SimilarStationInfo list, which setInfoList replaces as a whole.
 * getView inflates station_listview only for rows that are not recycled, keeps its views in an
 * ItemViewCache tag, and fills in the ID and the name with its memo in parentheses.
 */
package com.example.tools;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.e2future.widget.MarqueeTextView;
import com.example.info.SimilarStationInfo;
import com.hisense.zzbus.R;

import java.util.List;

/**
 * 站点列表
 */
public class StationListAdapter extends BaseAdapter {

	private List<SimilarStationInfo> SimilarStationInfoList;

	private Context context;

	public StationListAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list can be shown before setInfoList is called.
		return SimilarStationInfoList == null ? 0 : SimilarStationInfoList
				.size();
	}

	@Override
	public Object getItem(int idx) {
		return SimilarStationInfoList == null ? null
				: SimilarStationInfoList.get(idx);
	}

	public class ItemViewCache {
		public MarqueeTextView StationName;
		public TextView StationMemo;
		public TextView StationID;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view = convertView;
		ItemViewCache cache;

		if (view == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			cache = new ItemViewCache();

			view = inflater.inflate(R.layout.station_listview, null);

			cache.StationName = (MarqueeTextView) view
			.findViewById(R.id.name);
			
			cache.StationID = (TextView) view.findViewById(R.id.number);
			cache.StationMemo = (TextView) view.findViewById(R.id.memo);
			view.setTag(cache);
		} else {
			// 直接从缓存中获取
			cache = (ItemViewCache) view.getTag();
		}

		// The list is read without a null check; the list view asks only for positions below
		// getCount, which is 0 while the list is null.
		cache.StationID.setText(String.valueOf(SimilarStationInfoList.get(position).getStationID()));
		// The name label carries the memo too: name "A" with memo "B" gives "A(B)". The separate
		// memo view is filled the same way and then hidden.
		cache.StationName.setText(SimilarStationInfoList.get(position).getStationName().toString() + "("
		+ SimilarStationInfoList.get(position).getStationMemo().toString()
		+ ")");
		
		cache.StationMemo.setText("("
				+SimilarStationInfoList.get(position)
						.getStationMemo().toString()
				+ ")");
		
		cache.StationMemo.setVisibility(View.GONE);
		return view;
	}

	public void setInfoList(List<SimilarStationInfo> datasource) {
		// Only the reference is stored; the list shows the new data once the adapter is told the
		// data changed.
		SimilarStationInfoList = datasource;
	}

}
