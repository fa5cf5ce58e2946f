/*
 * Shows two fragment pages, FragmentTX then FragmentCZ, in a ViewPager kept in step with a
 * two-button RadioGroup. Checking a radio moves the pager, and selecting a page checks the
 * matching radio; the round trip stops once both agree. The lifecycle callbacks report resume,
 * pause and a page-info map to the monitor agent.
 */
package net.brasarex.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.eguan.monitor.EguanMonitorAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.brasarex.R;
import net.brasarex.adapter.FragAdapter;
import net.brasarex.fragment.FragmentCZ;
import net.brasarex.fragment.FragmentTX;

public class MyAccountIncomeActivity extends FragmentActivity implements
		View.OnClickListener, ViewPager.OnPageChangeListener,
		android.widget.RadioGroup.OnCheckedChangeListener {

	private ViewPager pager;
	private List<Fragment> fragments;
	private FragmentManager fm = this.getSupportFragmentManager();
	private ImageView btnBack;
	private FragmentTX leftPage = new FragmentTX();
	private FragmentCZ rightPage = new FragmentCZ();
	private RadioGroup group;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_income);
		initMyOrdersUI();
	}
	

	@Override
	protected void onDestroy() {

		super.onDestroy();
		// Page info is sent after super.onDestroy, with the same page label under both the PN and
		// CT keys.
		Map<String, String> pageInfoMap = new HashMap<String, String>();
		pageInfoMap.put("PN", "账户明细");
		pageInfoMap.put("CT", "账户明细");
		EguanMonitorAgent.getInstance().pageInfo(this, pageInfoMap);
	}

	@Override
	protected void onResume() {
		super.onResume();
		EguanMonitorAgent.getInstance().onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		EguanMonitorAgent.getInstance().onPause();
	}
	private void initMyOrdersUI() {
		btnBack = (ImageView) findViewById(R.id.btn_withdrawals_list_back);
		
		group = (RadioGroup) findViewById(R.id.group);
		pager = (ViewPager) findViewById(R.id.viewpager);
		btnBack.setOnClickListener(this);
		pager.setOnPageChangeListener(this);
		group.setOnCheckedChangeListener(this);
		// 设置ViewPager
		fragments = new ArrayList<Fragment>();
		fragments.add(leftPage);
		fragments.add(rightPage);
		// Pages must stay in the same order as radio1 and radio2, because both listeners map index
		// 0 and 1 straight to those ids.
		pager.setAdapter(new FragAdapter(fm, fragments));
		pager.setCurrentItem(0);
		// With a limit equal to the page count, both pages stay created, so switching tabs does
		// not rebuild either fragment.
		pager.setOffscreenPageLimit(fragments.size());
		pager.setScrollContainer(false);
	}

	@Override
	public void onClick(View arg0) {

		switch (arg0.getId()) {
		

		case R.id.btn_withdrawals_list_back:
			finish();
			break;

		}
	}

	@Override
	public void onCheckedChanged(RadioGroup arg0, int arg1) {
		// Other ids are ignored, so only radio1 and radio2 move the pager.
		switch (arg1) {
		case R.id.radio1:
			pager.setCurrentItem(0);
			break;
		case R.id.radio2:
			pager.setCurrentItem(1);
			break;
		}
	}


	@Override
	public void onPageSelected(int arg0) {
		// Only indexes 0 and 1 have a matching radio, which fits the two pages added in
		// initMyOrdersUI.
		switch (arg0) {
		case 0:
			group.check(R.id.radio1);
			break;
		case 1:
			group.check(R.id.radio2);
			break;
		}

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

}
