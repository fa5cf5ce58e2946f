/*
 * Shows a full-screen popup with two linked grids of Configure items. Tapping an entry in the
 * first grid copies its child list into the second grid. Both grids keep their selection state
 * directly on the shared Configure objects, and entry 0 of each list acts as a catch-all that
 * clears the others when selected. Everything is wired in the constructor, so the first adapter's
 * data must already be filled when it is passed in. The confirm button dismisses the popup and
 * notifies the registered listener, which reads the result from those same objects.
 */
package net.brasarex.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.adapter.AddressAdapter;
import net.brasarex.entity.Configure;

/**
 * GridView弹出对话框
 * 
 * 
 */
@SuppressLint("ResourceAsColor")
public class GridPopupWindowPop extends PopupWindow implements View.OnClickListener {

	private GridView first_city;
	private GridView second_city;
	private Activity context;
	private Button surebn;
	private List<Configure> secondCities = new ArrayList<Configure>();
	private AddressAdapter secondCitiesAdpter;
	private AddressAdapter firstCityAdapter;
	
	private int displayWidth;
	private int displayHeight;
	private EditText editText;
	private boolean initSecondCity;
	/**
	 * First-level item whose children fill the second grid. It stays null until an item is
	 * preselected or tapped, and taps in the second grid are ignored unless it is selected.
	 */
	private Configure currentFirstCity;
	/**
	 * 构造函数
	 * 
	 * @param context
	 */
	public GridPopupWindowPop(Activity context, AddressAdapter adapter) {
		this.context = context;
		this.firstCityAdapter = adapter;
		initView();
	}
	private void initView() {
		View view = LayoutInflater.from(context).inflate(R.layout.view_grid_popup,
				null);
		this.setContentView(view);

		int h = context.getWindowManager().getDefaultDisplay().getHeight();
		int w = context.getWindowManager().getDefaultDisplay().getWidth();
		
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		
		// Width and height come from the display metrics, so the popup covers the whole screen.
		displayWidth = dm.widthPixels;
		displayHeight = dm.heightPixels;
		// 设置弹出窗体的宽
		this.setWidth(displayWidth);
		// 设置弹出窗体的高
		this.setHeight(displayHeight);
		// 设置弹出窗体可点击
		this.setFocusable(true);
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(new BitmapDrawable());
		// Outside touches only dismiss a PopupWindow that has a background, which the empty
		// BitmapDrawable above supplies.
		this.setOutsideTouchable(true);
		editText = (EditText) view.findViewById(R.id.edit_input);
		first_city = (GridView) view.findViewById(R.id.first_city);

		first_city.setAdapter(firstCityAdapter);
		first_city.setSelector(R.drawable.citybg);
		first_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapter, View view,
					int position, long id) {
				// Item 0 is cleared first, then the tapped item toggles. So tapping item 0 always
				// leaves it selected, and the loop below then clears items 1 onward along with
				// their children. Tapping item 2 while it is selected clears it and its children
				// and leaves item 0 unselected.
				currentFirstCity = firstCityAdapter.data.get(position);
				// The second list is refilled from the tapped item even when this tap deselects
				// it.
				secondCities.clear();
				secondCities.addAll(firstCityAdapter.data.get(position).getConfigureList());
				firstCityAdapter.data.get(0).setSelected(false);
				if (currentFirstCity.isSelected()) {
					currentFirstCity.setSelected(false);
					List<Configure>configures = currentFirstCity.getConfigureList();//二级类别
					if(configures!=null&&configures.size()>0){
						for(Configure configure:configures){
							configure.setSelected(false);
						}
					}
				} else {
					currentFirstCity.setSelected(true);
				}
				if(firstCityAdapter.data.get(0).isSelected()){
					for(int i = 1;i < firstCityAdapter.data.size();i++){
						firstCityAdapter.data.get(i).setSelected(false);
						List<Configure>configures = firstCityAdapter.data.get(i).getConfigureList();//二级类别
						if(configures!=null&&configures.size()>0){
							for(Configure configure:configures){
								configure.setSelected(false);
							}
						}
					}
				}
				// A new adapter is built on every tap, over the same secondCities list object.
				firstCityAdapter.notifyDataSetChanged();
				secondCitiesAdpter = new AddressAdapter(context,
						secondCities);
				second_city.setAdapter(secondCitiesAdpter);
			}
		});
		second_city = (GridView) view.findViewById(R.id.second_city);
		second_city.setSelector(R.drawable.citybg);
		
		// Ensures each first-level child list exists and starts with a notlimit entry of id -1.
		// The name check stops a second such entry being added when the same data is given to a
		// new popup. The first item already marked selected seeds the second grid.
		for(Configure configure:firstCityAdapter.data){
			if(configure.getConfigureList()==null){
				configure.setConfigureList(new ArrayList<Configure>());
			}
			if(configure.getConfigureList().size()==0||!
					configure.getConfigureList().get(0).getConfigureName().equals
					(context.getString(R.string.notlimit))){
				configure.getConfigureList().add(0,new Configure(
						Integer.valueOf(-1), 
						context.getString(R.string.notlimit)));
			}
			if(configure.isSelected(
					)&&!initSecondCity){
				initSecondCity = true;
				currentFirstCity = configure;
				secondCities.addAll(configure.getConfigureList());
			}
		}
		// When nothing is preselected, the second grid starts with the first item's children.
		if(!initSecondCity){
			secondCities.addAll(firstCityAdapter.data.get(0).getConfigureList());
		}
		secondCitiesAdpter = new AddressAdapter(
				context, secondCities);
		second_city.setAdapter(secondCitiesAdpter);
		
		second_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapter, View view,
					int position, long id) {
				//当前选中的是否"不限"，如果不限就变成了全选，应全选中的效果
				if(currentFirstCity != null && currentFirstCity.isSelected()){
					// Same rule as the first grid, one level down. Entry 0 is cleared and the
					// tapped entry toggles. If entry 0 ends up selected, every later entry and its
					// own children are cleared.
					Configure secondConfigure = secondCities.get(position);
					secondCities.get(0).setSelected(false);
					if(secondConfigure.isSelected()){
						secondConfigure.setSelected(false);
					}else{
						secondConfigure.setSelected(true);
					}
					if(secondCities.get(0).isSelected()){
						for(int i = 1 ;i<secondCities.size();i++){
							secondCities.get(i).setSelected(false);
							List<Configure>configures = secondCities.get(i).getConfigureList();//二级类别
							if(configures!=null&&configures.size()>0){
								for(Configure configure:configures){
									configure.setSelected(false);
								}
							}
						}
					}
					secondCitiesAdpter.notifyDataSetChanged();
				}
				
			}
		});
		// Text edits are only forwarded to the registered listener; the field itself is hidden
		// right after this.
		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (onTextChangedListener != null) {
					onTextChangedListener.OnTextChanged(s);
				}

			}
		});
		editText.setVisibility(View.GONE);
		surebn = (Button) view.findViewById(R.id.surebn);
		surebn.setOnClickListener(this);
		
		// Every dismissal, whether from an outside touch or the confirm button, notifies the
		// listener.
		setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				if (onPopupItemClickListener != null) {
					onPopupItemClickListener.xzonPopupDismissGrid();
				}
			}
		});

	}

	/**
	 * 设置适配器
	 * 
	 * @param adapter
	 */
	public void setAdapter(BaseAdapter adapter) {
		// Only the first grid's adapter is swapped; the click handler above keeps reading
		// firstCityAdapter.
		if (adapter != null) {
			first_city.setAdapter(adapter);
		}
	}

	/**
	 * 获取item点击事件监听
	 * 
	 * @return
	 */
	public OnPopupItemClickListener getOnPopupItemClickListener() {
		return onPopupItemClickListener;
	}
	private OnPopupItemClickListener onPopupItemClickListener;
	private OnTextChangedListener onTextChangedListener;
	
	public void setOnPopupItemClickListener(
			OnPopupItemClickListener onPopupItemClickListener) {
		this.onPopupItemClickListener = onPopupItemClickListener;
	}

	public OnTextChangedListener getOnTextChangedListener() {
		return onTextChangedListener;
	}

	public void setOnTextChangedListener(
			OnTextChangedListener onTextChangedListener) {
		this.onTextChangedListener = onTextChangedListener;
	}

	public static interface OnTextChangedListener {
		void OnTextChanged(Editable s);
	}

	public static interface OnPopupItemClickListener {
		void onPopupItemClick(AdapterView<?> adapter, View view, int position,
				long id);

		void xzonPopupDismissGrid();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The listener receives null views and a zero position and id, so it must read the chosen
		// items from the Configure objects.
		case R.id.surebn:
			dismiss();
			if (onPopupItemClickListener != null) {
				onPopupItemClickListener.onPopupItemClick(null, null, 0, 0);
			}
			break;
		default:
			break;
		}
	}
}
