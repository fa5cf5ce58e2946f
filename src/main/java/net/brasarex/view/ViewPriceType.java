/*
 * Two-column picker: the left list shows the name of each top-level Price, and the right list
 * shows sub-level Price names cached per left position. getTypes must run first, since it creates
 * the static adapters that getSubType and updateShowText use. getSubType then fills and caches the
 * right list for one position and reports row taps to the OnSelectListener. updateShowText
 * restores a selection from labels, and showString holds the current right-hand text for
 * getShowText.
 */
package net.brasarex.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import net.brasarex.R;
import net.brasarex.adapter.TextPriceAdapter;

public class ViewPriceType extends LinearLayout implements ViewBaseAction {
	private List<net.brasarex.entity.Price> configureTypes;
	private List<net.brasarex.entity.Price> configureTypesSub;
	private ListView regionListView;
	private ListView plateListView;

	private OnSelectListener mOnSelectListener;
	private ArrayList<String> groups = new ArrayList<String>();
	private LinkedList<String> tItem;
	private LinkedList<String> childrenItem = new LinkedList<String>();
	/**
	 * Right-hand name lists keyed by left-hand position, filled by getSubType.
	 */
	private SparseArray<LinkedList<String>> children = new SparseArray<LinkedList<String>>();
	
	private int tEaraPosition = 0;
	private int tBlockPosition = 0;

	
	private String showString = "不限";
	
	
	/**
	 * Static, so the adapters are shared by every instance and replaced by the latest getTypes
	 * call.
	 */
	public static TextPriceAdapter earaListViewAdapter, plateListViewAdapter;

	public ViewPriceType(Context context) {
		super(context);
		init(context);
	}

	public ViewPriceType(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private ArrayList<Map<String, Object>> left = new ArrayList<Map<String, Object>>();

	public void getTypes(Context context, Handler mHandler, List<net.brasarex.entity.Price> configures) {
		
		int ids[] = new int[] { R.drawable.mer_00, R.drawable.mer_01,
				R.drawable.mer_02, R.drawable.mer_03, R.drawable.mer_04,
				R.drawable.mer_05, R.drawable.mer_06, R.drawable.mer_07,
				R.drawable.mer_08 };
		configureTypes = configures;
		int len = configureTypes.size();
		for (int i = 0; i < len; i++) {
			// Labels are the index plus a suffix, for example "2行" for the third item;
			// updateShowText matches showArea against these labels, not against the names. Each
			// call appends without clearing.
			groups.add(i + "行");
			Map<String, Object> alert = new HashMap<String, Object>();
			alert.put("name", configureTypes.get(i).getConfigureName());
			left.add(alert);

		}
		
		earaListViewAdapter = new TextPriceAdapter(context, left,
				R.color.choose_eara_item_press_color, R.drawable.choose_eara_item_selector);
		earaListViewAdapter.setTextSize(17);
		earaListViewAdapter.setSelectedPositionNoNotify(tEaraPosition);
		regionListView.setAdapter(earaListViewAdapter);
		
		if (children.get(tEaraPosition) != null) {
			childrenItem.addAll(children.get(tEaraPosition));
		}

		plateListViewAdapter = new TextPriceAdapter(context, childrenItem, R.color.blue,
				R.drawable.choose_plate_item_selector);
		plateListViewAdapter.setTextSize(15);
		plateListViewAdapter.setSelectedPositionNoNotify(tBlockPosition);
		// The guard keeps showString unchanged when the right list is shorter than tBlockPosition.
		// On a first call nothing is cached, so the default "不限" is kept and then removed below,
		// leaving an empty string.
		if (tBlockPosition < childrenItem.size()) {
			showString = childrenItem.get(tBlockPosition);
		}
		if (showString.contains("不限")) {
			showString = showString.replace("不限", "");
		}

		setDefaultSelect();

	}

	public void getSubType(List<net.brasarex.entity.Price> configures, int position) {
		configureTypesSub = configures;
		tItem = new LinkedList<String>();
		
		for (int i = 0; i < configureTypesSub.size(); i++) {
			tItem.add(configureTypesSub.get(i).getConfigureName());
		}

		children.put(position, tItem);

		childrenItem.clear();
		childrenItem.addAll(children.get(position));

		plateListViewAdapter.notifyDataSetChanged();
		// The right-hand adapter is attached to its list only here, so the right column stays
		// empty until the first getSubType call.
		plateListView.setAdapter(plateListViewAdapter);
		plateListViewAdapter.setOnItemClickListener(new TextPriceAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				// This position is the tapped row in the right list, shadowing the method's
				// position parameter.
				showString = childrenItem.get(position);
				if (mOnSelectListener != null) {
					mOnSelectListener.getValue(showString, position,configureTypesSub);
				}
			}
		});
	}

	public void updateShowText(String showArea, String showBlock) {
		if(showArea == null || showBlock == null){
			return ;
		}
		for (int i = 0; i < groups.size(); i++) {
			
			// A showArea that matches no label leaves the left selection and the right list
			// unchanged, and the block search then runs over the current right list.
			if (groups.get(i).equals(showArea)) {
				earaListViewAdapter.setSelectedPosition(i);
				childrenItem.clear();
				if (children.get(i) != null) {
					childrenItem.addAll(children.get(i));
				}
				tEaraPosition = i;
				break;
			} 

		}
	
		
		for (int i = 0; i < childrenItem.size(); i++) {
			
			// The marker is removed before comparing, so a row "不限" matches an empty or blank
			// showBlock after trimming.
			if (childrenItem.get(i).replace("不限", "").equals(showBlock.trim())) {
				plateListViewAdapter.setSelectedPosition(i);
				tBlockPosition = i;
				break;
			}
		}
		setDefaultSelect();
	}
	
	private void init(Context context) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_region, this, true);
		regionListView = (ListView) findViewById(R.id.listView);
		plateListView = (ListView) findViewById(R.id.listView2);

		setBackgroundColor(getResources().getColor(R.color.no_color));
	}

	public void setDefaultSelect() {
		// Scrolls both lists to the stored left and right positions.
		regionListView.setSelection(tEaraPosition);
		plateListView.setSelection(tBlockPosition);
	}
	
	
	public String getShowText() {
		return showString;
	}

	public void setOnSelectListener(OnSelectListener onSelectListener) {
		mOnSelectListener = onSelectListener;
	}

	public interface OnSelectListener {
		void getValue(String showText, int position, List<net.brasarex.entity.Price> configureTypes);
	}


	@Override
	public void show() {
	}

	@Override
	public void hide() {
	}


}
