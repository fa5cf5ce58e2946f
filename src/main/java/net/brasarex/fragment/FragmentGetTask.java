/*
 * Hosts three child fragments in a ViewPager under a row of three TextView tabs and keeps the tab
 * styling in step with the page. Tab clicks and page swipes both go through setTabCheck, which
 * moves the pager and restyles the tabs; the middle tab instead opens a web page in
 * ActivityCpsHtml. The pages and the pager are created in onViewCreated, so gotoPage and
 * setNoReadMsg work only after it has run.
 */
package net.brasarex.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.ActivityCpsHtml;
import net.brasarex.adapter.GetTaskFragmentAdapter;
import net.brasarex.task.UserDataSourceAnalysisTask;

public class FragmentGetTask extends LazyFragment implements View.OnClickListener {


	FragmentGetTaskHome fragmentGetTaskHome;

	RadioGroup rg_tab;

	TextView rb_task;
	TextView rb_html;
	TextView rb_hot_text;

	ViewPager vp;

	List<Fragment> fragments;

	public FragmentGetTask() {}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_get_task, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The order of pages here fixes the indexes used by setTabCheck and onPageSelected: 0
		// home, 1 FragmentGetHtml, 2 hot text.
		fragments = new ArrayList<Fragment>();
		fragmentGetTaskHome = new FragmentGetTaskHome();
		// Gives the home page a reference back to this fragment.
		fragmentGetTaskHome.setFragmentGetTask(this);
		fragments.add(fragmentGetTaskHome);
		fragments.add(new FragmentGetHtml());
		fragments.add(new FragmentGetTaskHotText());

		rb_task = (TextView) view.findViewById(R.id.rb_task);
		rb_html = (TextView) view.findViewById(R.id.rb_html);
		rb_hot_text = (TextView) view.findViewById(R.id.rb_hot_text);
		// Built on the child fragment manager, so the pages belong to this fragment rather than to
		// the activity.
		GetTaskFragmentAdapter getTaskFragmentAdapter = new GetTaskFragmentAdapter(getChildFragmentManager(), fragments);
		vp = (ViewPager) view.findViewById(R.id.vp);
		// With three pages, a limit of 4 keeps every page alive once loaded.
		vp.setOffscreenPageLimit(4);//设置预加载
		vp.setAdapter(getTaskFragmentAdapter);
		rg_tab = (RadioGroup) view.findViewById(R.id.rg_tab);
		vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int i, float v, int i1) {

			}

			// Swiping to page 0 or 2 restyles the tabs through setTabCheck; page 1 only updates the
			// RadioGroup check. Page 1 sends no analytics event.
			@Override
			public void onPageSelected(int i) {
				switch (i) {
					case 0:
						new UserDataSourceAnalysisTask(getActivity(), 10100).execute();
						setTabCheck(R.id.rb_task);
						break;
					case 1:
						rg_tab.check(R.id.rb_html);
						break;
					case 2:
						new UserDataSourceAnalysisTask(getActivity(), 10101).execute();
						setTabCheck(R.id.rb_hot_text);
						break;
				}
			}

			@Override
			public void onPageScrollStateChanged(int i) {

			}
		});

		// Starts on the home tab with its styling applied.
		setTabCheck(R.id.rb_task);
		rb_task.setOnClickListener(this);
		rb_html.setOnClickListener(this);
		rb_hot_text.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Tab ids are the ones setTabCheck switches on; any other view id reaches its default case
		// and does nothing.
		setTabCheck(v.getId());
	}

	/**
	 * The chosen tab gets top_tab_on and mred text, the others get top_tab_off and grey text; the
	 * page changes at once, without scrolling.
	 */
	public void setTabCheck(int id) {
		switch (id) {
		case R.id.rb_task:
			vp.setCurrentItem(0, false);

			rb_task.setBackgroundResource(R.drawable.top_tab_on);
			rb_task.setTextColor(getResources().getColor(R.color.mred));

			rb_html.setBackgroundResource(R.drawable.top_tab_off);
			rb_html.setTextColor(Color.parseColor("#999999"));

			rb_hot_text.setBackgroundResource(R.drawable.top_tab_off);
			rb_hot_text.setTextColor(Color.parseColor("#999999"));

			break;

		case R.id.rb_hot_text:
			vp.setCurrentItem(2, false);
			rb_task.setBackgroundResource(R.drawable.top_tab_off);
			rb_task.setTextColor(Color.parseColor("#999999"));

			rb_html.setBackgroundResource(R.drawable.top_tab_off);
			rb_html.setTextColor(Color.parseColor("#999999"));

			rb_hot_text.setBackgroundResource(R.drawable.top_tab_on);
			rb_hot_text.setTextColor(getResources().getColor(R.color.mred));

			break;
		// The middle tab never moves the pager or restyles the tabs; it only launches the web
		// screen, so page 1 is reached only by swiping.
		case R.id.rb_html:
			Intent intent = new Intent(getActivity(), ActivityCpsHtml.class);
			intent.putExtra("url", "https://mall.example/mall/index.html");
			startActivity(intent);
			break;

		default:
			break;
		}


	}

	@Override
	public void lazyLoad() {
		
	}

	public void gotoPage(int index) {
		// Animated change; onPageSelected then updates the tabs for pages 0 to 2.
		vp.setCurrentItem(index);
	}

	public void setNoReadMsg(String no_read_sms) {
		// fragmentGetTaskHome is null until onViewCreated runs.
		fragmentGetTaskHome.setMsgNoRead(no_read_sms);
	}
}
