/*
 * Adapter for the index menu grid, with one GridMenu per cell. Each cell is inflated from the
 * layout id the caller supplies, then filled with that item's icon resource and title.
 */
package com.example.hisenses.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hisense.zzbus.R;
import com.zxing.view.GridMenu;

import java.util.List;

/**
 * 首页菜单适配器
 */
public class IndexGridViewAdapter extends BaseAdapter {

	private Context context;
	private List<GridMenu> list;
	private int layoutId;

	/**
	 * The list is held by reference, so later changes to it appear after notifyDataSetChanged.
	 */
	public IndexGridViewAdapter(Context context, List<GridMenu> list, int layoutId) {
		this.context = context;
		this.list = list;
		this.layoutId = layoutId;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id stays tied to an item only while the list order
		// is unchanged.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled views are reused, and the icon and title are reset each time so a recycled cell
		// never shows the previous item. Inflating without a parent ignores the root layout params
		// in the layout.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(layoutId, null);
		}
		((ImageView) convertView.findViewById(R.id.grid_icon)).setImageResource(list.get(position).getIcon());
		((TextView) convertView.findViewById(R.id.grid_title)).setText(list.get(position).getTitle());
		return convertView;
	}
}
