/*
 * Lets the user pick a first-level area in one grid and second-level entries in a dependent grid,
 * using the Configure list passed in the "addressId" extra. Selection state lives in each
 * Configure's selected flag. On confirm, getSelectCity builds an address string of the form
 * id=(childIds); and genetateAddressIds builds semicolon-joined names. If names were found,
 * AllResourcesSumTask is started. Its reply arrives on mhandler as message 274, and
 * finishWithResult then returns the names, the list and three counts with result code 161.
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
import net.brasarex.entity.AllAreaResourceCount;
import net.brasarex.entity.Configure;
import net.brasarex.task.AllResourcesSumTask;
import net.brasarex.utils.ToastUtil;

public class ThreeRegionalBankActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Backs the second grid; it is cleared and refilled in place with the children of the current
	 * first-level item.
	 */
	private List<Configure> secondCities = new ArrayList<Configure>();
	private GridView first_city, second_city;
	/**
	 * Last clicked or first preselected first-level item; second-grid clicks are ignored unless it
	 * is non-null and selected.
	 */
	private Configure currentFirstCity;
	private boolean noLimit = true;
	/**
	 * When true, finishWithResult returns null for the three name extras instead of the built
	 * strings.
	 */
	private boolean all = false;
	private AddressAdapter3 firstCityAdapter;
	private AddressAdapter3 secondCitiesAdpter;
	/**
	 * First-level items handed to firstCityAdapter; the list is put back into the result intent so
	 * the selected flags travel back to the caller.
	 */
	private ArrayList<Configure> listaddressId;
	public static final int CODE_RESULT = 161;
	private String address = "";
	/**
	 * Set once the first preselected first-level item is found, so any later preselected items do
	 * not add their children too.
	 */
	private boolean initSecondCity;
	private AllAreaResourceCount aarc;
	private String taskid = "";
	private String provincesName;
	private String provinces;
	private String cities;
	/**
	 * Reused across confirmations; genetateAddressIds empties them with setLength(0) before
	 * rebuilding.
	 */
	private Integer data = null;
	private StringBuilder provincesB = new StringBuilder();
	private StringBuilder provincesBName = new StringBuilder();
	private StringBuilder citiesB = new StringBuilder();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initView reads element 0 of the adapter data when nothing is preselected, so this extra
		// is expected to be present and non-empty.
		listaddressId = (ArrayList<Configure>) getIntent().getSerializableExtra(
				"addressId");
		taskid = getIntent().getStringExtra("taskid");
		setContentView(R.layout.three_activity_regional_bank);
		initView();
	}

	public Handler mhandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Message 274 carries the AllAreaResourceCount from AllResourcesSumTask; storing it
			// before finishWithResult lets the counts go into the result.
			case 274:
				aarc = (AllAreaResourceCount) msg.obj;
				finishWithResult();
				break;
			}
		};
	};

	private void initView() {
		findViewById(R.id.iv_back).setOnClickListener(this);
		findViewById(R.id.surebn).setOnClickListener(this);
		first_city = (GridView) findViewById(R.id.first_city);
		firstCityAdapter = new AddressAdapter3(this, listaddressId);
		first_city.setAdapter(firstCityAdapter);
		first_city.setSelector(R.drawable.citybg);
		first_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// 1.记录当前点击的Configure对象
				currentFirstCity = listaddressId.get(position);

				// Refilling the same list object keeps secondCities valid for the second grid's
				// click handler.
				secondCities.clear();
				secondCities.addAll(currentFirstCity
						.getConfigureList());
				// Clears the flags in the adapter data: item 0 on its own, and every later item
				// together with its children.
				firstCityAdapter.data.get(0).setSelected(false);
				for (int i = 1; i < firstCityAdapter.data.size(); i++) {
					firstCityAdapter.data.get(i).setSelected(false);
					List<Configure> subs = firstCityAdapter.data
							.get(i).getConfigureList();
					if (subs != null && subs.size() > 0) {
						for (Configure c : subs) {
							c.setSelected(false);
						}
					}
				}
				// A selected item is deselected along with its children; otherwise it becomes
				// selected.
				if (currentFirstCity.isSelected()) {
					currentFirstCity.setSelected(false);
					List<Configure> subs = currentFirstCity
							.getConfigureList();
					if (subs != null && subs.size() > 0) {
						for (Configure c : subs) {
							c.setSelected(false);
						}
					}
				} else
					currentFirstCity.setSelected(true);
				firstCityAdapter.notifyDataSetChanged();
				// A new adapter over secondCities makes the second grid show the newly loaded
				// children.
				secondCitiesAdpter = new AddressAdapter3(ThreeRegionalBankActivity.this,secondCities);
				second_city.setAdapter(secondCitiesAdpter);
			}
		});
		second_city = (GridView) findViewById(R.id.second_city);
		second_city.setSelector(R.drawable.citybg);
		for (Configure configure : firstCityAdapter.data) {
			if (configure.isSelected() && !initSecondCity) {
				initSecondCity = true;
				currentFirstCity = configure;
				secondCities.addAll(currentFirstCity
						.getConfigureList());
			}
		}
		// With nothing preselected, item 0's children are shown, but currentFirstCity stays null,
		// so second-grid clicks do nothing until a first-level item is clicked.
		if (!initSecondCity) {
			secondCities.addAll(firstCityAdapter.data.get(0)
					.getConfigureList());
		}

		secondCitiesAdpter = new AddressAdapter3(ThreeRegionalBankActivity.this,
				secondCities);
		second_city.setAdapter(secondCitiesAdpter);
		second_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if (currentFirstCity != null && currentFirstCity.isSelected()) {
					Configure configure = secondCities.get(position);
					// All second-level flags (and their own children) are cleared before the
					// toggle, so at most one second-level entry stays selected.
					secondCities.get(0).setSelected(false);
					for (int i = 1; i < secondCities.size(); i++) {
						secondCities.get(i).setSelected(false);
						List<Configure> subs = secondCities.get(i)
								.getConfigureList();
						if (subs != null && subs.size() > 0) {
							for (Configure c : subs) {
								c.setSelected(false);
							}
						}
					}
					if (configure.isSelected()) {
						configure.setSelected(false);
					} else
						configure.setSelected(true);

					secondCitiesAdpter.notifyDataSetChanged();
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.surebn:
			getSelectCity();
			// The builders are filled by genetateAddressIds; if either is empty, the address is
			// dropped and no request is sent.
			if (TextUtils.isEmpty(citiesB) || TextUtils.isEmpty(provincesB)) {
				ToastUtil.show(this, "请选择开户地区");
				address = "";
				return;
			}
			if (!address.equals("")) {
				try {
					// The trailing ';' is cut and braces are added, e.g. "3=(11,12);5=();" becomes
					// "{3=(11,12);5=()}".
					new AllResourcesSumTask(this, "{"
							+ address.substring(0, address.lastIndexOf(";"))
							+ "}", mhandler).execute();	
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

	private void finishWithResult() {
		Intent intent = new Intent();
		// The counts default to 0 when no count object has arrived.
		intent.putExtra("provincesName", all ? null : provincesName);
		intent.putExtra("provinces", all ? null : provinces);
		intent.putExtra("cities", all ? null : cities);
		intent.putExtra("listaddressId", listaddressId);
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

	private void getSelectCity() {
		// Each confirmation builds the address parameter from scratch
		address = "";
		StringBuilder addressIdBuilder = new StringBuilder();
		addressIdBuilder.append("{");
		int hasChosenCity = 0;
		// Unselected items and the entries named by the "all" and "notlimit" strings add nothing
		// to the address.
		for (Configure configure : listaddressId) {
			if (!configure.isSelected()
					|| configure.getConfigureName().equals(getString(R.string.all))
					|| configure.getConfigureName().equals(
							getString(R.string.notlimit))) {
				continue;
			}
			hasChosenCity++;
			List<Configure> list = configure.getConfigureList();
			List<String> selectedIds = new ArrayList<String>();
			String s = "";
			if (configure.isSelected()) {
				// If child 0 is selected, the loop stops at once and gives "id=()", the same as
				// when no child is selected. For children [0 off, 11 on, 12 on] under id 3, the
				// result is "3=(11,12);".
				for (int i = 0; i < list.size(); i++) {
					if (i == 0 && list.get(0).isSelected()) {
						break;
					} else {
						if (list.get(i).isSelected()) {
							selectedIds.add(list.get(i).getId() + "");
						}
					}
				}
				for (int j = 0; j < selectedIds.size(); j++) {
					s += selectedIds.get(j) + ",";
				}
				if (selectedIds.size() == 0) {
					address += configure.getId() + "=();";
				} else {
					address += configure.getId() + "="
							+ "(" + s.substring(0, s.lastIndexOf(",")) + ");";
				}

			}

		}
		// With no qualifying first-level item, the method returns early, so the name builders keep
		// their earlier contents.
		if ( hasChosenCity == 0) {
			if (TextUtils.isEmpty(citiesB) || TextUtils.isEmpty(provincesB)) {
				ToastUtil.show(this, "请选择开户地区");
			}
			return;
		}
		all = false;
		genetateAddressIds(addressIdBuilder, false);
	}

	/**
	 * The all parameter shadows the field; getSelectCity passes false, so only selected
	 * first-level items are read.
	 */
	private void genetateAddressIds(StringBuilder addressIdBuilder, boolean all) {
		provincesB.setLength(0);
		provincesBName.setLength(0);
		citiesB.setLength(0);
		for (Configure firstCity : listaddressId) {
			if ((firstCity.isSelected() || all)
					&& !firstCity.getConfigureName()
							.equals(getString(R.string.all))
					&& !firstCity.getConfigureName().equals(
							getString(R.string.notlimit))) {
				if (firstCity.getConfigureList().size() > 1) {
					for (int i = 0; i < firstCity.getConfigureList().size(); i++) {
						if (i == 0 && firstCity.getConfigureList().get(0).isSelected()) {
							break;
						}
						if (firstCity.getConfigureList().get(i).isSelected()) {
							break;
						}
					}
				}
				// 检查状态
				for (Configure secondCity : firstCity.getConfigureList()) {
					// Each selected child of a qualifying parent whose id is not -1 adds one
					// entry. A parent "P" with child "C" selected gives provinces "P", cities "C"
					// and provincesName "P C".
					if (secondCity.isSelected()
							&& firstCity.getId().intValue() != -1) {
						citiesB.append(secondCity.getConfigureName()).append(
								";");
						provincesB.append(firstCity.getConfigureName()).append(
								";");
						provincesBName.append(
								firstCity.getConfigureName() + " "
										+ secondCity.getConfigureName())
								.append(";");
					}
				}
			}
		}

		// Removes the final ';' separator from each non-empty builder.
		if (provincesB.length() > 0)
			provincesB.deleteCharAt(provincesB.length() - 1);
		if (provincesBName.length() > 0)
			provincesBName.deleteCharAt(provincesBName.length() - 1);
		if (citiesB.length() > 0)
			citiesB.deleteCharAt(citiesB.length() - 1);
		provincesName = provincesBName.toString();
		provinces = provincesB.toString();
		cities = citiesB.toString();
	}
}
