/*
 * Lets the user choose provinces and, inside a chosen province, cities, then returns the choice
 * together with resource counts. Both grids toggle the isSelected flags of the Configure objects
 * passed in as "addressId", and index 0 of each list acts as an exclusive entry that clears the
 * others when picked. On confirm, getSelectCity reads those flags into an "{id=(cityIds)}" string
 * for AllResourcesSumTask and, through genetateAddressIds, into provinces, cities and
 * provincesName. Either the task's message 274 or an empty selection leads to finishWithResult,
 * which returns result code 161.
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

/**
 * 地区选择页面
 */
public class ThreeRegionalActivity extends BaseActivity implements View.OnClickListener{
	
	private GridView first_city,second_city;
	private List<Configure> secondCities = new ArrayList<Configure>();
	private AddressAdapter firstCityAdapter;
	private AddressAdapter secondCitiesAdpter ;
	private Configure currentFirstCity;
	public static final int CODE_RESULT = 161;
	/**
	 * Set once the first preselected province has filled the second grid, so later preselected
	 * provinces don't add their cities too.
	 */
	private boolean initSecondCity;
	private boolean noLimit = true;
	/**
	 * True when no real province is selected; finishWithResult then sends null for the name and id
	 * extras.
	 */
	private boolean all = false;
	private String provinces,cities;
	private ArrayList<Configure> listaddressId;
	private String address = "";
	private String taskid = "";
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		listaddressId = (ArrayList<Configure>) getIntent().getSerializableExtra("addressId");
		taskid = getIntent().getStringExtra("taskid");
		setContentView(R.layout.three_activity_regional);
		initView();
	}
	
	private void initView() {
		findViewById(R.id.iv_back).setOnClickListener(this);
		findViewById(R.id.surebn).setOnClickListener(this);
		first_city = (GridView) findViewById(R.id.first_city);
		firstCityAdapter = new AddressAdapter(this, listaddressId);
		first_city.setAdapter(firstCityAdapter);
		first_city.setSelector(R.drawable.citybg);
		first_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Index 0 of the province list is always cleared first. As a result, clicking
				// index 0 while it is selected turns it back on rather than off, and clicking any
				// other province turns index 0 off. Unselecting a province also clears all of its
				// cities.
				currentFirstCity = listaddressId.get(position);
				secondCities.clear();
				secondCities.addAll(currentFirstCity.getConfigureList());
				firstCityAdapter.data.get(0).setSelected(false);
				if (currentFirstCity.isSelected()) {
					currentFirstCity.setSelected(false);
					List<Configure> subs = currentFirstCity.getConfigureList();
					if (subs != null && subs.size() > 0) {
						for (Configure c : subs) {
							c.setSelected(false);
						}
					}
				}
				else {
					currentFirstCity.setSelected(true);
				}
				// If index 0 ended up selected, every other province and all of their cities are
				// cleared, which makes index 0 exclusive.
				if (firstCityAdapter.data.get(0).isSelected()) {
					for (int i = 1; i < firstCityAdapter.data.size(); i++) {
						firstCityAdapter.data.get(i).setSelected(false);
						List<Configure> subs = firstCityAdapter.data.get(i).getConfigureList();
						if (subs != null && subs.size() > 0) {
							for (Configure c : subs) {
								c.setSelected(false);
							}
						}
					}
				}
				firstCityAdapter.notifyDataSetChanged();
				secondCitiesAdpter = new AddressAdapter(ThreeRegionalActivity.this, secondCities);
				second_city.setAdapter(secondCitiesAdpter);
			}
		});
		
		second_city = (GridView) findViewById(R.id.second_city);
		second_city.setSelector(R.drawable.citybg);
		for (Configure configure : firstCityAdapter.data) {
			if (configure.getConfigureList() == null) {
				configure.setConfigureList(new ArrayList<Configure>());
			}
			// Each province's city list gets a "not limit" entry with id -1 at index 0, unless one
			// is already there, so the same objects passed in again don't get a second one.
			if (configure.getConfigureList().size() == 0 || !configure.getConfigureList().get(0).getConfigureName().equals(getString(R.string.notlimit))) {
				configure.getConfigureList().add(0,new Configure(-1, getString(R.string.notlimit)));	
			}
			if (configure.isSelected() && !initSecondCity) {
				initSecondCity = true;
				currentFirstCity = configure;
				secondCities.addAll(configure.getConfigureList());
			}
		}
		// With no preselected province, the second grid shows the first province's cities. City
		// clicks are still ignored, because currentFirstCity stays null until a province is
		// clicked.
		if (!initSecondCity) {
			secondCities.addAll(firstCityAdapter.data.get(0).getConfigureList());
		}
		secondCitiesAdpter = new AddressAdapter(this, secondCities);
		second_city.setAdapter(secondCitiesAdpter);
		second_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Cities toggle only while their province is selected. The not-limit entry at
				// index 0 works like index 0 of the province grid: picking it clears the other
				// cities and their sub-lists, and tapping it again keeps it on.
				if (currentFirstCity == null || !currentFirstCity.isSelected()) {
					return ;
				}
				Configure configure = secondCities.get(position);
				secondCities.get(0).setSelected(false);
				if (configure.isSelected()) {
					configure.setSelected(false);
				} else {
					configure.setSelected(true);
				}
				if (secondCities.get(0).isSelected()) {
					for (int i = 1; i < secondCities.size(); i++) {
						secondCities.get(i).setSelected(false);
						List<Configure> subs = secondCities.get(i).getConfigureList();
						if (subs != null && subs.size() > 0) {
							for (Configure c : subs) {
								c.setSelected(false);
							}
						}
					}
				}
				secondCitiesAdpter.notifyDataSetChanged();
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
			
			// getSelectCity finishes the activity itself when nothing is selected; address then
			// stays empty and no task starts.
			getSelectCity();
			
			if(!address.equals("")){
				try {
					// Drops the trailing ";" and wraps the rest in braces, so "12=();34=(5,6);"
					// becomes "{12=();34=(5,6)}".
					new AllResourcesSumTask(this, "{"+address.substring(0,address.lastIndexOf(";"))+"}", mhandler).execute();
					address = "";
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			break;

		default:
			break;
		}
	}
	
	@Override
	public void onBackPressed() {
		finish();
		super.onBackPressed();
	}
	
	private String provincesName;
	
	private AllAreaResourceCount aarc;
	
	public Handler mhandler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 274:
				aarc = (AllAreaResourceCount) msg.obj;
				finishWithResult();
				break;

			default:
				break;
			}
		}
	};
	
	private void finishWithResult() {
		Intent intent = new Intent();
		intent.putExtra("provincesName", all ? null :provincesName);
		intent.putExtra("provinces", all ? null :provinces);
		intent.putExtra("cities", all ? null : cities);
		intent.putExtra("listaddressId", listaddressId);
		// When there are no counts, for example when finishing from an empty selection, all three
		// counts are sent as 0.
		if(aarc != null){
			intent.putExtra("friendsCount", aarc.getFriendsCount());
			intent.putExtra("weiboCount", aarc.getWeiboCount());
			intent.putExtra("qqCount", aarc.getQqCount());
		}else{
			intent.putExtra("friendsCount", 0);
			intent.putExtra("weiboCount", 0);
			intent.putExtra("qqCount", 0);
		}
		setResult(CODE_RESULT, intent);
		finish();
	}
	
	/**
	 * Appends one "id=(...);" entry to address for each selected province whose name is neither
	 * the "all" nor the "not limit" string. The parentheses hold the selected city ids, or stay
	 * empty when the not-limit entry is picked or no city is. For example, province 34 with cities
	 * 5 and 6 picked gives "34=(5,6);". With no such province, the whole list counts as chosen and
	 * the result is sent at once.
	 */
	private void getSelectCity() {
		int selectedCount = 0;
		StringBuilder addressId = new StringBuilder();
		addressId.append("{");
		List<Configure> subCities=null;
		for (Configure fLC : listaddressId) {
			if (fLC.isSelected() && !fLC.getConfigureName().equals(getString(R.string.all)) && !fLC.getConfigureName().equals(getString(R.string.notlimit))) {
				selectedCount++;
				subCities = fLC.getConfigureList();
				List<String> seconds = new ArrayList<String>();
				String city="";
				if (fLC.isSelected()) {
					for (int i = 0; i < subCities.size(); i++) {
						if (i==0&&subCities.get(0).isSelected()) {//全部城市
							seconds.clear();
							break;
						}else {
							if (subCities.get(i).isSelected()) {
								seconds.add(subCities.get(i).getId()+"");
							}
						}
					}
					//遍历数据
					for (int i = 0; i < seconds.size(); i++) {
							city += seconds.get(i)+",";
					}
					if (seconds.size()==0) {
						address += fLC.getId()+ "=();";
					}else {
						address += fLC.getId()+ "=("+city.substring(0,city.lastIndexOf(","))+");";
					}
				}
			}
		}
		if(selectedCount == 0) {
			all = true;
			genetateAddressIds(addressId, true);
			provinces = "";
			cities = "";
			finishWithResult();
		}
		else {
			all = false;
			genetateAddressIds(addressId, false);
		}
	}
	/**
	 * Fills provinces, cities and provincesName as ';'-separated lists. The parameter all shadows
	 * the field, and when it is true every province is considered, not only the selected ones.
	 * notLimitSelect records the first selected city: 0 for none or a list of at most one entry, 1
	 * for the not-limit entry, 2 for a real city. Cases 0 and 1 add the province itself; case 2
	 * adds each selected city's id to cities and its name to provincesName. A province with id -1
	 * adds nothing.
	 */
	private void genetateAddressIds(StringBuilder addressId,boolean all) {
		int notLimitSelect = 0;
		
		StringBuilder p = new StringBuilder();
		StringBuilder pName = new StringBuilder();
		StringBuilder cs = new StringBuilder();
		
		for(Configure fLC: listaddressId) {
			if(!fLC.isSelected() && !all) {
				continue;
			}
			if(fLC.getConfigureName().equals(getString(R.string.all)) || fLC.getConfigureName().equals(getString(R.string.notlimit))) {
				continue;
			}
			
			notLimitSelect = 0;
			if(fLC.getConfigureList().size() > 1) {
				for(int index = 0; index < fLC.getConfigureList().size(); index++) {
					if(index == 0 && fLC.getConfigureList().get(0).isSelected()
							) {

						notLimitSelect = 1;
						break;
					}
					else if(fLC.getConfigureList().get(index).isSelected()) {

						notLimitSelect = 2;
						break;
					}
				}
			}
			if((notLimitSelect == 0 || notLimitSelect == 1)
					&& fLC.getId() != -1) {

				p.append(fLC.getId()).append(";");
				pName.append(fLC.getConfigureName()).append(";");
			}
			else{
				for(Configure scLc : fLC.getConfigureList()) {
					if(!scLc.isSelected() || fLC.getId() == -1) {
						continue;
					}
					cs.append(scLc.getId()).append(";");
					pName.append(scLc.getConfigureName()).append(";");

				}
			}
		}
		if(p.length() > 0) {
			p.deleteCharAt(p.length() - 1);
			pName.deleteCharAt(pName.length() - 1);
		}
		if(cs.length() > 0) {
			cs.deleteCharAt(cs.length() - 1);
		}
		provincesName = pName.toString();
		provinces = p.toString();
		cities = cs.toString();
	}
	
}
