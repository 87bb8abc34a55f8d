/*
 * Shows one transit route plan as a pager page. setupViews inflates activity_rout_plan_detail and
 * keeps the start and stop labels and an embedded list. setData fills them from an item and
 * attaches a fresh MyListViewAdapter, which builds one row per walking route. Each row reads the
 * line details, station arrays and line string of mObject at the same index, so those collections
 * have to line up by position. reload repeats setData with the stored item.
 */
package com.example.tools;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.info.tubar.item;
import com.hisense.zzbus.R;

/**
 * 该类继承FrameLayout 实现自定义组合控件
 */
public class SlidingPlanPagerView extends FrameLayout {

	private item mObject;

	private ViewHolder holder;

	private TextView startPoi;

	private TextView stopPoi;

	private MyListViewAdapter myadapter;

	private MyListView MylistView = null;

	private Context _context;

	public SlidingPlanPagerView(Context context) {
		super(context);
		_context = context;
		setupViews();
		
	
	}

	public SlidingPlanPagerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupViews();
	}

	private void setupViews() {

		View view = LayoutInflater.from(getContext()).inflate(
				R.layout.activity_rout_plan_detail, null);

		
		startPoi = (TextView) view.findViewById(R.id.start_text);
		stopPoi = (TextView) view.findViewById(R.id.stop_text);

		MylistView = (MyListView) view.findViewById(R.id.myListView1);

		addView(view);
	}

	public void setData(item object) {
		mObject = object;
		try {
			startPoi.setText(mObject.getStart());
			stopPoi.setText(mObject.getStop());
			// A new adapter is made on every call. It reads mObject directly, so the field has to
			// be set before it, as above.
			myadapter = new MyListViewAdapter();
			MylistView.setAdapter(myadapter);
			myadapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	

	public final class ViewHolder {

		public TextView tvBegin;
		public TextView tvEnd;
		public TextView busNo;
		public TextView direction;
		public TextView startStation;
		public TextView Stationcount;
		public TextView stopStation;
		public TextView footdistance;
		public TextView stopStation_foot;

		public LinearLayout lfoot;
		public LinearLayout lbus;
		public LinearLayout lbegin;
		public LinearLayout lend;
	}

	class MyListViewAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return  mObject.getWalkroutes().size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			//防止ListView滚动时的重复加载。
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(getContext()).inflate(
						R.layout.item_route_plan_list, null);
				holder.busNo = (TextView) convertView.findViewById(R.id.busNo);
				holder.direction = (TextView) convertView
						.findViewById(R.id.direction);
				holder.startStation = (TextView) convertView
						.findViewById(R.id.startStation);
				holder.Stationcount = (TextView) convertView
						.findViewById(R.id.Stationcount);
				holder.stopStation = (TextView) convertView
						.findViewById(R.id.stopStation);
				holder.footdistance = (TextView) convertView
						.findViewById(R.id.footdistance);
				holder.stopStation_foot = (TextView) convertView
						.findViewById(R.id.stopStation_foot);
				holder.lfoot = (LinearLayout) convertView
						.findViewById(R.id.lfoot);
				holder.lbus = (LinearLayout) convertView
						.findViewById(R.id.lbus);

				holder.lbegin = (LinearLayout) convertView
						.findViewById(R.id.lbegin);
				holder.lend = (LinearLayout) convertView
						.findViewById(R.id.lend);
				//把控件缓存起来
				convertView.setTag(holder);
				// Looked up after setTag; this still works because the tag refers to this same
				// holder object.
				holder.tvBegin = (TextView) convertView
						.findViewById(R.id.tvBegin);
				holder.tvEnd = (TextView) convertView.findViewById(R.id.tvEnd);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			Boolean showBus = false;
			// Rows are recycled, so both end blocks are hidden first and shown only on the first
			// and last row. With a single walking route, the same row shows both.
			holder.lbegin.setVisibility(View.GONE);
			holder.lend.setVisibility(View.GONE);
			if (position == 0) {
				holder.lbegin.setVisibility(View.VISIBLE);
				holder.tvBegin.setText(mObject.getStart());
			}
			if (position == getCount() - 1) {
				holder.lend.setVisibility(View.VISIBLE);
				holder.tvEnd.setText(mObject.getStop());
			}

			// Positions past the line details have no bus leg, so that row shows only its walking
			// part, if any.
			if (mObject.getLinedetails().size() <= position) {
				holder.lbus.setVisibility(View.GONE);
			} else {
				// getStation() needs an entry at every position that has a line detail. An empty
				// array makes ustop[0] and the last-index lookup throw.
				String[] ustop = mObject.getStation().get(position);

				// Each ustop entry is a ";"-separated record whose first field, with quotes
				// removed, is a station name. The first entry is the boarding stop and the last
				// the alighting stop, and the count shown is the array length, so it includes
				// both.
				holder.lbus.setVisibility(View.VISIBLE);
				showBus = true;
				holder.busNo.setText(mObject.getLinedetails().get(position)
						.getShortname());// 具体线路编号
				// Takes this position's part of the line string, then the text between its first
				// and second "-" with ")" removed. For "K1(A-B):K2(C-D)" at position 1 this gives
				// "D".
				holder.direction.setText(mObject.getLine().split(":")[position]
						.split("-")[1].replace(")", ""));
				// 上车站点
				holder.startStation
						.setText(ustop[0].split(";")[0].replace("\"", ""));
				// 站数
				holder.Stationcount.setText(String.valueOf(ustop.length));
				// 下车站点
				holder.stopStation
						.setText(ustop[ustop.length - 1].split(";")[0]
								.replace("\"", ""));

				holder.busNo.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
				
					}
				});
				
				
				holder.startStation.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {

				
					}
				});
				
				
				holder.stopStation.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						
					
					}
				});
				
		
			}
			
			// 步行//顺连点和到达点之间也存在步行状态
			if (mObject.getWalkroutes().size() > position) {
				// The distance string is parsed as a double, so non-numeric text throws out of
				// getView. A distance of zero hides the walking block.
				if (Double.parseDouble(mObject.getWalkroutes().get(position)
						.getDistance()) == 0) {
					holder.lfoot.setVisibility(View.GONE);

				} else {
					Resources resource = getContext().getResources();
					holder.lfoot.setVisibility(View.VISIBLE);
					holder.footdistance
							.setText("步行"
									+ mObject.getWalkroutes().get(position)
											.getDistance() + "米");

					// When this row has a bus leg, the walk leads to that leg's boarding stop,
					// taken from the first entry of the same station array. Otherwise it leads to
					// the destination, shown in another color.
					if (showBus) {
						holder.stopStation_foot.setText(mObject.getStation()
								.get(position)[0].split(";")[0].trim().replace("\"", ""));
						ColorStateList csl = resource
								.getColorStateList(R.color.title);
						holder.stopStation_foot.setTextColor(csl);

						holder.stopStation_foot.setOnClickListener(new OnClickListener()
						{
							@Override
							public void onClick(View v) {
							
							
							}
						});
					} else {
						holder.stopStation_foot.setText("目的地");
						ColorStateList csl = resource
								.getColorStateList(R.color.fontcolor);

						holder.stopStation_foot.setTextColor(csl);
					}
				}

			} else {
				holder.lfoot.setVisibility(View.GONE);
			}

			return convertView;
		}

	}

	public void recycle() {
	}

	public void reload() {
		try {
			// Rebuilds the adapter from the stored item; a null item fails inside setData and is
			// printed there.
			setData(mObject);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
