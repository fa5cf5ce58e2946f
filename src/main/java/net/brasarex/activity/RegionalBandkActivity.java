/*
 * Lets the user pick one region and one of its sub-regions from the two-level list passed in the
 * "addressId" extra, and returns their names to the caller. Both grid click handlers clear the
 * selected flags before setting the clicked one, so at each level the selection on the shared
 * Configure objects is single-choice. On confirm, getSelectCity builds the AllResourcesSumTask
 * request and calls genetateAddressIds, which fills the provincesB, provincesBName and citiesB
 * builders; onClick stops while either builder is empty. The task's answer comes through mhandler,
 * and finishWithResult returns the names and counts and finishes.
 */
package net.brasarex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.adapter.AddressAdapter3;
import net.brasarex.common.LogUtils;
import net.brasarex.entity.AllAreaResourceCount;
import net.brasarex.entity.Configure;
import net.brasarex.task.AllResourcesSumTask;
import net.brasarex.utils.ToastUtil;

public class RegionalBandkActivity extends BaseActivity implements View.OnClickListener {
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
	 * Copies of the builder contents made at the end of genetateAddressIds; here all three hold
	 * names, not ids.
	 */
	private String cities, provinces, provincesName;
	private ArrayList<Configure> listaddressId;
	private GridView first_city;
	private GridView second_city;
	
	private AddressAdapter3 firstCityAdapter;
	private AddressAdapter3 secondCitiesAdpter;
	
	private List<Configure> secondCities = new ArrayList<Configure>();
	private Configure currentFirstCity;// 一级城市当前被选中的元素
	private boolean initSecondCity;// 二级城市表是否已初始化。
	private boolean noLimit = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Each entry is a first-level region whose getConfigureList holds its children; their
		// selected flags are the selection state and go back to the caller as "listaddressId".
		listaddressId = (ArrayList<Configure>) this.getIntent().getSerializableExtra("addressId");
		taskid = getIntent().getStringExtra("taskid");
		setContentView(R.layout.activity_regional_bank);
		initView();

	}

	/**
	 * Only ever assigned false in this class, so finishWithResult always sends the three region
	 * strings.
	 */
	private boolean all = false;

	private void initView() {
		findViewById(R.id.iv_back).setOnClickListener(this);
		findViewById(R.id.surebn).setOnClickListener(this);
		first_city = (GridView) findViewById(R.id.first_city);
		firstCityAdapter = new AddressAdapter3(this, listaddressId);
		first_city.setAdapter(firstCityAdapter);
		first_city.setSelector(R.drawable.citybg);
		// 选中一级城市时，下面的二级城市列表换成该城市的全部子项。
		first_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				currentFirstCity = listaddressId.get(position);// 获取对应position的一级城市
				secondCities.clear();// 先清空二级城市集合数据。
				secondCities.addAll(currentFirstCity.getConfigureList());// 添加二级城市的集合数据。

				// 单选：先取消所有一级城市及其子项的选中
				firstCityAdapter.data.get(0).setSelected(false);
				for (int i = 1; i < firstCityAdapter.data.size(); i++) {
					firstCityAdapter.data.get(i).setSelected(false);
					List<Configure> subs = firstCityAdapter.data.get(i).getConfigureList();
					if (subs != null && subs.size() > 0) {
						for (Configure c : subs) {
							c.setSelected(false);
						}
					}
				}

				// The loop above has just cleared every adapter item, so this branch runs only if
				// currentFirstCity is not one of them; otherwise the else branch selects it, and
				// each click picks the clicked region.
				if (currentFirstCity.isSelected()) {
					currentFirstCity.setSelected(false);
					List<Configure> subs = currentFirstCity.getConfigureList();
					if (subs != null && subs.size() > 0) {
						for (Configure c : subs) {
							c.setSelected(false);
						}
					}
				} else {
					currentFirstCity.setSelected(true);
				}


				firstCityAdapter.notifyDataSetChanged();// 通知数据改变。				
				// Rebuilt because secondCities now holds the clicked region's children.
				secondCitiesAdpter = new AddressAdapter3(RegionalBandkActivity.this, secondCities);// 通过二级城市的集合数据从新创建适配器。
				second_city.setAdapter(secondCitiesAdpter);// 绑定二级城市列表的适配器。
			}
		});

		second_city = (GridView) findViewById(R.id.second_city);
		second_city.setSelector(R.drawable.citybg);

		// No placeholder entry is inserted at index 0 here; child lists are shown as received.
		for (Configure c : firstCityAdapter.data) {
			// The first selected region seeds the lower grid and becomes currentFirstCity.
			if (c.isSelected() && !initSecondCity) {// 当是被选中的，并且没有被初始化过的。
				initSecondCity = true;// 置为已初始化。
				currentFirstCity = c;
				secondCities.addAll(c.getConfigureList());// 添加二级城市数据
			}
		}

		if (!initSecondCity) {
			// 没有选中的一级城市时，默认用第一项初始化二级城市列表（firstCityAdapter.data.get(0)）
			LogUtils.logd("firstCityAdapter.data:"+firstCityAdapter.data);
			LogUtils.logd("firstCityAdapter.data size:"+firstCityAdapter.data.size());
			LogUtils.logd("firstCityAdapter.data get(0):"+firstCityAdapter.data.get(0));
			LogUtils.logd("firstCityAdapter.data get(0).getConfigureList():"+firstCityAdapter.data.get(0).getConfigureList());
			// With no selected region, currentFirstCity stays null, so child clicks are ignored
			// until a region is clicked.
			secondCities.addAll(firstCityAdapter.data.get(0).getConfigureList());
		}
		secondCitiesAdpter = new AddressAdapter3(this, secondCities);
		second_city.setAdapter(secondCitiesAdpter);
		second_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// 只有当一级城市被选中的时候，二级城市才能被选中。
				if (currentFirstCity != null && currentFirstCity.isSelected()) {
					// The loop below clears every entry of secondCities, item included, so the
					// toggle that follows always selects item; a second click on the same child
					// keeps it selected.
					Configure item = secondCities.get(position);// 获取二级城市当前被点击的元素。

					// 单选：先取消所有二级城市的选中
					secondCities.get(0).setSelected(false);
					for (int i = 1; i < secondCities.size(); i++) {
						secondCities.get(i).setSelected(false);
						List<Configure> subs = secondCities.get(i).getConfigureList();
						if (subs != null && subs.size() > 0) {
							for (Configure c : subs) {
								c.setSelected(false);
							}
						}
					}

					// 当前一级城市被选中这时候，判断二级选中哪个
					if (item.isSelected()) {// 当前城市已经被选中。
						item.setSelected(false);// 置为不选中。
					} else {
						item.setSelected(true);// 置为选中状态。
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
			// The builders are refilled only when getSelectCity reaches genetateAddressIds, that
			// is, when some first-level region is selected; a selected region without a selected
			// child leaves them empty, and confirmation stops here with a prompt to choose a
			// region.
			if (TextUtils.isEmpty(citiesB) || TextUtils.isEmpty(provincesB)) {
				ToastUtil.show(this, "请选择开户地区");
				address = "";
				return;
			}
			// A selected region always adds an entry to address, so address is non-empty whenever
			// the builder check above passes.
			if (!address.equals("")) { // 统计所选地区的资源数
				try {
					// The trailing semicolon is dropped and braces are added, e.g. "5=(51);"
					// becomes "{5=(51)}"; address is cleared so a later confirm starts fresh.
					new AllResourcesSumTask(this, "{" + address.substring(0, address.lastIndexOf(";")) + "}", mhandler)
							.execute();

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
	 * Returns the region strings, the region list with its selected flags and the three counts
	 * (zero when no count arrived), then finishes.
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
	 * Appends one entry per selected first-level region other than the items named all and
	 * notlimit: "id=();" when the child at index 0 or no child is selected, otherwise
	 * "id=(c1,c2);" with the selected child ids.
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
					for (int j = 0; j < list.size(); j++) { // 第一项被选中则只保存一级地区，否则保存所选的二级地区

						if (list.get(0).isSelected()) {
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
					// The isEmpty test keeps list.get(0) from being read on a region without
					// children.
					if (selectedIds.size() == 0 && (list.isEmpty() || !list.get(0).isSelected())) {
						address = address + _i.getId() + "=();";
					} else if (selectedIds.size() > 0) {
						address = address + _i.getId() + "=(" + s.substring(0, s.lastIndexOf(",")) + ");";
					}
				}
			}
		}
		// With no region selected, genetateAddressIds is skipped, so the builders keep whatever an
		// earlier confirm left in them (empty on first use).
		if (multitemp == 0) {
			if (TextUtils.isEmpty(citiesB) || TextUtils.isEmpty(provincesB)) {
				ToastUtil.show(this, "请选择开户地区");
			}
		} else {
			all = false;
			genetateAddressIds(addressIdBuilder, all);
		}
	}

	/**
	 * Kept as fields so onClick can test them after getSelectCity; genetateAddressIds empties and
	 * refills them.
	 */
	private StringBuilder provincesB = new StringBuilder();
	private StringBuilder provincesBName = new StringBuilder();
	private StringBuilder citiesB = new StringBuilder();

	/**
	 * 根据选中的地区生成省、城市的名称
	 * 
	 * @param addressIdBuilder
	 * @param all
	 */
	private void genetateAddressIds(StringBuilder addressIdBuilder, boolean all) {
		// For each selected child of a selected region whose id is not -1, appends the child name
		// to citiesB, the region name to provincesB and "region child" to provincesBName. Example:
		// region "P" with child "C" selected gives cities "C", provinces "P", provincesName "P C".
		// A selected region with no selected child adds nothing.
		provincesB.setLength(0);
		provincesBName.setLength(0);
		citiesB.setLength(0);
		for (Configure _i : listaddressId) {
			if (!_i.isSelected() && !all) {
				continue;
			}
			if (_i.getConfigureName().equals(this.getString(R.string.all)))
				continue;
			if (_i.getConfigureName().equals(this.getString(R.string.notlimit)))
				continue;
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

			for (Configure _j : _i.getConfigureList()) {
				if (_j.isSelected() && _i.getId() != -1) {
					citiesB.append(_j.getConfigureName()).append(";");
					provincesB.append(_i.getConfigureName()).append(";");
					provincesBName.append(_i.getConfigureName() + " " + _j.getConfigureName()).append(";");
				}
			}
		}
		// provincesB and provincesBName always grow together, so both are trimmed under one check.
		if (provincesB.length() > 0) {
			provincesB.deleteCharAt(provincesB.length() - 1);// 去除末尾的省与下一个省的分割符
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
