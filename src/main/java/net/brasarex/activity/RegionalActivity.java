/*
 * Lets the user pick regions from a two-level list passed in the "addressId" extra and returns the
 * choice to the caller. initView binds the first-level items to the upper grid and the children of
 * the clicked item to the lower grid. Both click handlers only flip the selected flags on those
 * shared Configure objects, and those flags are the selection state. The confirm button reads the
 * flags in getSelectCity, which builds the request string for AllResourcesSumTask and fills
 * provinces, cities and provincesName through genetateAddressIds. The task answers through
 * mhandler, and finishWithResult sets the result and finishes; when no specific region is
 * selected, getSelectCity finishes at once without querying counts.
 */
package net.brasarex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.adapter.AddressAdapter;
import net.brasarex.entity.AllAreaResourceCount;
import net.brasarex.entity.Configure;
import net.brasarex.task.AllResourcesSumTask;

public class RegionalActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Result code handed to setResult in finishWithResult.
	 */
	public static final int CODE_RESULT = 0xa1;

	/**
	 * Counts delivered by AllResourcesSumTask through mhandler; while still null, finishWithResult
	 * reports zero for each count.
	 */
	private AllAreaResourceCount aarc;

	/**
	 * Semicolon-joined outputs of genetateAddressIds that finishWithResult puts into the result
	 * Intent.
	 */
	private String cities, provinces, provincesName;
	private ArrayList<Configure> listaddressId;
	private GridView first_city;
	private GridView second_city;

	private AddressAdapter firstCityAdapter;
	private AddressAdapter secondCitiesAdpter;

	private List<Configure> secondCities = new ArrayList<Configure>();
	private Configure currentFirstCity;// 一级城市当前被选中的元素
	private boolean initSecondCity;// 二级城市表是否已初始化。
	private boolean noLimit = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Each entry is a first-level region whose getConfigureList holds its children; the
		// selected flags on these objects carry the selection here and, through the
		// "listaddressId" extra, back to the caller.
		listaddressId = (ArrayList<Configure>) this.getIntent().getSerializableExtra("addressId");
		taskid = getIntent().getStringExtra("taskid");
		setContentView(R.layout.activity_regional);
		initView();

	}

	/**
	 * Set true by getSelectCity when no specific first-level region is selected; finishWithResult
	 * then sends null for the three region strings.
	 */
	private boolean all = false;

	private void initView() {
		findViewById(R.id.iv_back).setOnClickListener(this);
		findViewById(R.id.surebn).setOnClickListener(this);
		first_city = (GridView) findViewById(R.id.first_city);
		firstCityAdapter = new AddressAdapter(this, listaddressId);
		first_city.setAdapter(firstCityAdapter);
		first_city.setSelector(R.drawable.citybg);
		// 选中一级城市时，下面的二级城市列表换成该城市的全部子项。
		first_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				currentFirstCity = listaddressId.get(position);// 获取对应position的一级城市
				secondCities.clear();// 先清空二级城市集合数据。
				secondCities.addAll(currentFirstCity.getConfigureList());// 添加二级城市的集合数据。

				// The first item is cleared before the toggle, so it stays selected only when it
				// is the clicked object being toggled on; a click on any other region deselects
				// it.
				firstCityAdapter.data.get(0).setSelected(false);
				// Deselecting a region also clears all its children, so their picks do not come
				// back if the region is selected again.
				if(currentFirstCity.isSelected()){
					currentFirstCity.setSelected(false);
					List<Configure> subs = currentFirstCity.getConfigureList();
					if(subs != null && subs.size() > 0){
						for (Configure c : subs) {
							c.setSelected(false);
						}
					}
				}else{
					currentFirstCity.setSelected(true);
				}
				
				// A selected first item is exclusive: every other first-level region and all its
				// children are cleared.
				if(firstCityAdapter.data.get(0).isSelected()){
					for(int i = 1; i < firstCityAdapter.data.size(); i ++){
						firstCityAdapter.data.get(i).setSelected(false);
						List<Configure> subs = firstCityAdapter.data.get(i).getConfigureList();
						if(subs != null && subs.size() > 0){
							for (Configure c : subs) {
								c.setSelected(false);//选择了全部之后，其他城市子项都置为非选
							}
						}						
					}
				}

				firstCityAdapter.notifyDataSetChanged();// 通知数据改变。
				// A new adapter is bound because secondCities was just refilled with the clicked
				// region's children.
				secondCitiesAdpter = new AddressAdapter(RegionalActivity.this, secondCities);// 通过二级城市的集合数据从新创建适配器。
				second_city.setAdapter(secondCitiesAdpter);// 绑定二级城市列表的适配器。
			}
		});

		second_city = (GridView) findViewById(R.id.second_city);
		second_city.setSelector(R.drawable.citybg);

		// Each child list gets a not-limited entry with id -1 at index 0 unless one is already
		// there (checked by name), so index 0 of every child list is that entry; both click
		// handlers and getSelectCity rely on this.
		for (Configure c : firstCityAdapter.data) {
			if (c.getConfigureList() == null) {
				c.setConfigureList(new ArrayList<Configure>());
			}
			if (c.getConfigureList().size() == 0
					|| !c.getConfigureList().get(0).getConfigureName().equals(getString(R.string.notlimit))) {
				c.getConfigureList().add(0, new Configure(-1, getString(R.string.notlimit)));
			}
			// Only the first selected region seeds the lower grid and becomes currentFirstCity.
			if (c.isSelected() && !initSecondCity) {// 当是被选中的，并且没有被初始化过的。
				initSecondCity = true;// 置为已初始化。
				currentFirstCity = c;
				secondCities.addAll(c.getConfigureList());// 添加二级城市数据
			}
		}

		if (!initSecondCity) {
			// 没有选中的一级城市时，默认用第一项初始化二级城市列表（firstCityAdapter.data.get(0)）
			secondCities.addAll(firstCityAdapter.data.get(0).getConfigureList());
		}
		secondCitiesAdpter = new AddressAdapter(this, secondCities);
		second_city.setAdapter(secondCitiesAdpter);
		second_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// 只有当一级城市被选中的时候，二级城市才能被选中。
				if (currentFirstCity != null && currentFirstCity.isSelected()) {
					// Clearing index 0 before the toggle means clicking the not-limited entry
					// always leaves it selected, while clicking any other child deselects it.
					Configure item = secondCities.get(position);// 获取二级城市当前被点击的元素。
					// 先取消第一项（不限）的选中
					secondCities.get(0).setSelected(false);
					
					// 当前一级城市被选中这时候，判断二级选中哪个
					if (item.isSelected()) {// 当前城市已经被选中。
						item.setSelected(false);// 置为不选中。
					} else {
						item.setSelected(true);// 置为选中状态。
					}
					
					// 第一项（不限）被选中时，其余选项都置为非选。
					if(secondCities.get(0).isSelected()){
						// Example: clicking index 0 selects it and this loop clears children 1 to
						// n, so the region is recorded as not limited.
						for(int i = 1; i < secondCities.size(); i ++){
							secondCities.get(i).setSelected(false);
							List<Configure> subs = secondCities.get(i).getConfigureList();
							if(subs != null && subs.size() > 0){
								for (Configure c : subs) {
									c.setSelected(false);
								}
							}	
						}
					}
					
					secondCitiesAdpter.notifyDataSetChanged();// 通知数据改变。 
				}
			}
		});

	}

	private String taskid = "";
	private String address = "";

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.surebn:

			getSelectCity();
			// address stays empty when no region was selected; getSelectCity has then already
			// finished the activity.
			if (!address.equals("")) { // 统计所选地区的资源数
				try {

					// Drops the trailing semicolon and wraps the entries in braces, e.g.
					// "11=();12=(1201,1202);" becomes "{11=();12=(1201,1202)}"; address is reset
					// so a second confirm starts from an empty string.
					new AllResourcesSumTask(this, "{" + address.substring(0, address.lastIndexOf(";")) + "}",
							mhandler).execute();
					address = "";
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		}
	}

	@Override
	public void onBackPressed() {
		finish();
		super.onBackPressed();
	}

	/**
	 * 用于处理页面数据
	 */
	public Handler mhandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {

			// The task reports through this what-code with an AllAreaResourceCount in obj; other
			// codes are ignored.
			case 0x112:
				aarc = (AllAreaResourceCount) msg.obj;
				finishWithResult();
				break;
			default:
				break;
			}
		};
	};

	/**
	 * With all set, the three region strings go out as null; the region list with its selected
	 * flags is always returned.
	 */
	private void finishWithResult() {
		Intent intent = new Intent();
		intent.putExtra("provincesName", all ? null : this.provincesName);
		intent.putExtra("provinces", all ? null : this.provinces);
		intent.putExtra("cities", all ? null : this.cities);
		intent.putExtra("listaddressId", this.listaddressId);
		if (aarc != null) {
			intent.putExtra("friendsCount", aarc.getFriendsCount());
			intent.putExtra("weiboCount", aarc.getWeiboCount());
			intent.putExtra("qqCount", aarc.getQqCount());
		} else {
			intent.putExtra("friendsCount", 0);
			intent.putExtra("weiboCount", 0);
			intent.putExtra("qqCount", 0);
		}
		setResult(CODE_RESULT, intent);
		finish();
	}

	/**
	 * Appends one entry per selected first-level region, skipping the items named all and
	 * notlimit: "id=();" when its not-limited child or no child is selected, otherwise
	 * "id=(c1,c2);" with the selected child ids. Example: region 12 with children 1201 and 1203
	 * selected gives "12=(1201,1203);".
	 */
	private void getSelectCity() {// 获取选中的地区及地点
		StringBuilder addressIdBuilder = new StringBuilder("{");
		int multitemp = 0;

		for (int i = 0; i < listaddressId.size(); i++) {

			Configure _i = listaddressId.get(i);
			if (_i.isSelected() && !_i.getConfigureName().equals(this.getString(R.string.all))
					&& !_i.getConfigureName().equals(this.getString(R.string.notlimit))) {
				multitemp++;
				List<Configure> list = _i.getConfigureList();
				List<String> selectedIds = new ArrayList<String>();
				String s = "";
				if (_i.isSelected()) {
					for (int j = 0; j < list.size(); j++) { // 不限被选中则只保存一级地区，否则保存所选的二级地区

						// Index 0 is the not-limited entry added in initView, so selecting it
						// outranks any other selected children.
						if (list.get(0).isSelected()) { // 不限
							address = address + _i.getId() + "=();";
							break;
						}

						if (list.get(j).isSelected()) {
							selectedIds.add(list.get(j).getId() + "");
						}
					}
					for (int k = 0; k < selectedIds.size(); k++) {
						s = s + selectedIds.get(k) + ",";
					}
					// This case also covers an empty child list, where the loop above never runs.
					if (selectedIds.size() == 0 && !(list.size() > 0 && list.get(0).isSelected())) {
						address = address + _i.getId() + "=();";
					} else if (selectedIds.size() > 0) {
						address = address + _i.getId() + "=(" + s.substring(0, s.lastIndexOf(",")) + ");";
					}
				}
			}
		}
		// No specific region was chosen: the region strings are cleared and the activity finishes
		// without starting the count task.
		if (multitemp == 0) {
			all = true;
			genetateAddressIds(addressIdBuilder, all);
			this.provinces = "";
			this.cities = "";
			finishWithResult();
		} else {
			all = false;
			genetateAddressIds(addressIdBuilder, all);
		}
	}

	/**
	 * 根据选中的地区生成省、城市的编号及名称
	 * 
	 * @param addressIdBuilder
	 * @param all
	 */
	private void genetateAddressIds(StringBuilder addressIdBuilder, boolean all) {
		// A region with at most one child, with no selected child, or with the not-limited child
		// selected contributes its own id to provinces and its name to provincesName; otherwise
		// each selected child contributes its id to cities and its name to provincesName. Example:
		// region 11 "A" not limited plus region 12 with child 1201 "X" gives provinces "11",
		// cities "1201", provincesName "A;X". Items with id -1 add nothing.
		StringBuilder provincesB = new StringBuilder();
		StringBuilder provincesBName = new StringBuilder();
		StringBuilder citiesB = new StringBuilder();
		for (Configure _i : listaddressId) {
			if (!_i.isSelected() && !all) {
				continue;
			}
			if (_i.getConfigureName().equals(this.getString(R.string.all)))
				continue;
			if (_i.getConfigureName().equals(this.getString(R.string.notlimit)))
				continue;
			// 0 means no child is selected or there is at most one child, 1 means the not-limited
			// entry is selected, 2 means another child is selected; the scan stops at the first
			// selected child.
			int notLimitSelect = 0;
			if (_i.getConfigureList().size() > 1) {
				for (int i = 0; i < _i.getConfigureList().size(); i++) {
					if (i == 0 && _i.getConfigureList().get(0).isSelected()) {
						notLimitSelect = 1;
						break;
					} else if (_i.getConfigureList().get(i).isSelected()) {
						notLimitSelect = 2;
						break;
					}
				}
			}

			if (notLimitSelect == 0 || notLimitSelect == 1) {
				if (_i.getId() != -1) {
					provincesB.append(_i.getId()).append(";");
					provincesBName.append(_i.getConfigureName()).append(";");
				}
				continue;
			}

			for (Configure _j : _i.getConfigureList()) {
				if (_j.isSelected() && _i.getId() != -1) {
					citiesB.append(_j.getId()).append(";");
					provincesBName.append(_j.getConfigureName()).append(";");
				}
			}
		}
		// Each builder ends with a separator only if something was appended, hence the length
		// checks.
		if (provincesB.length() > 0) {
			provincesB.deleteCharAt(provincesB.length() - 1);// 去除末尾的省与下一个省的分割符
		}
		if (provincesBName.length() > 0) {
			provincesBName.deleteCharAt(provincesBName.length() - 1);// 去除末尾的省与下一个省的分割符
		}
		if (citiesB.length() > 0) {// 当细分城市有内容才需要去掉末尾的;
			citiesB.deleteCharAt(citiesB.length() - 1);// 去除末尾的城市与下一个城市的分割符
		}
		this.provincesName = provincesBName.toString();
		this.provinces = provincesB.toString();
		this.cities = citiesB.toString();
	}

}
