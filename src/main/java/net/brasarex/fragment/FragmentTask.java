/*
 * Shows the task screen, a child pager whose adapter holds a single FragmentReleaseTask, and three
 * tab buttons (task, resource, ranking) that live in the hosting activity's layout. onViewCreated
 * finds the views, builds the adapter and routes every click to onClick. onClick moves the pager
 * without animation and repaints the tabs: the chosen one gets red text on a white drawable and
 * the others white text on red. It then calls MainActivity.updateRadio(0), so the host must be a
 * MainActivity or the cast throws. showSelectResource and showSelectTask repeat that repaint for
 * outside callers, and update reads the current page to choose which activity views to show.
 */
package net.brasarex.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import net.brasarex.R;
import net.brasarex.activity.main.MainActivity;
import net.brasarex.activity.TaskMenuActivity;
import net.brasarex.adapter.FragAdapter;
import net.brasarex.common.LogUtils;
import net.brasarex.html.common.UiUtil;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.view.DrawableCenterRadioButton;
import net.brasarex.view.FragmentTaskViewnotPager;

public class FragmentTask extends Fragment implements ViewPager.OnPageChangeListener, View.OnClickListener {

	/**
	 * Pages handed to FragAdapter. A new list holding only fragmentReleaseTask is built each time
	 * onViewCreated runs.
	 */
	private ArrayList<Fragment> fragments;

	private FragmentManager fm;
	//成员fragment
	FragmentReleaseTask fragmentReleaseTask;
	public FragmentTaskViewnotPager pager;
	private DrawableCenterRadioButton btn1,btn2;
	private ImageView taskMenu;
	public FragAdapter adapter;
	/**
	 * Static handles, null until the first onViewCreated and then pointing at the latest instance;
	 * task and instance are set to the same object.
	 */
	public static FragmentTask instance;
	/**
	 * These three buttons are looked up in the activity, not in this fragment's layout, so the
	 * host layout must contain them or the setOnClickListener calls in onViewCreated throw.
	 */
	public Button btn_tasktop;
	public Button btn_resource;
	public Button btn_top;
	//任务列表消息红点
	View tv_chat1;
	public static FragmentTask task=null;
	@Override
	public void onResume() {
		super.onResume();
		// Umeng page timing; it must stay paired with the onPageEnd call in onPause using the same
		// page name.
		MobclickAgent.onPageStart("MainScreen");
    }

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("MainScreen");
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager attaches the returned view itself.
		return inflater.inflate(R.layout.fragment_task, container, false);
	}
	@Override
	public void onViewCreated(View view,Bundle savedInstanceState){
		task=this;
		pager = (FragmentTaskViewnotPager) view.findViewById(R.id.pager);
		btn1 = (DrawableCenterRadioButton) view.findViewById(R.id.rbtn_new);
		btn2 = (DrawableCenterRadioButton) view.findViewById(R.id.rbtn_my);
		taskMenu = (ImageView) view.findViewById(R.id.task_menu);
		btn_tasktop = (Button) getActivity().findViewById(R.id.btn_tasktop);
		btn_resource = (Button) getActivity().findViewById(R.id.btn_resource);
		btn_top = (Button) getActivity().findViewById(R.id.btn_top);
		tv_chat1 = getActivity().findViewById(R.id.tv_chat1);
		//设置fragment
		fragments = new ArrayList<Fragment>();
		//添加任务fragment
		fragmentReleaseTask = new FragmentReleaseTask();
		fragments.add(fragmentReleaseTask);
		// The child manager ties the pager's fragments to this fragment's lifecycle rather than
		// the activity's.
		fm = getChildFragmentManager();
		
		adapter = new FragAdapter(fm, fragments);
		pager.setAdapter(adapter);
		pager.setCurrentItem(0);
		// The listener callbacks below are empty, so page swipes do not repaint the tabs; only
		// onClick and the showSelect methods do.
		pager.setOnPageChangeListener(this);
		instance = this;
		//添加监听
		btn1.setOnClickListener(this);
		btn2.setOnClickListener(this);
		btn_tasktop.setOnClickListener(this);
		btn_resource.setOnClickListener(this);
		btn_top.setOnClickListener(this);
		taskMenu.setOnClickListener(this);
	}
	
	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int position) {
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_tasktop:
			pager.setCurrentItem(0, false);
			btn_resource.setTextColor(Color.WHITE);
			btn_resource.setBackgroundResource(R.drawable.btn_taskred2);
			btn_tasktop.setTextColor(Color.RED);
			btn_tasktop.setBackgroundResource(R.drawable.btn_taskwhite1);
			btn_top.setTextColor(Color.WHITE);
			btn_top.setBackgroundResource(R.drawable.btn_taskred3);
			// The task and resource tabs give the red-dot view shape_red2, and the ranking tab
			// gives it shape_red.
			tv_chat1.setBackgroundResource(R.drawable.shape_red2);
			((MainActivity)getActivity()).updateRadio(0);
			
			break;
		// Reuses showSelectResource, so the resource tab and outside callers paint the tabs the
		// same way.
		case R.id.btn_resource://学点资源
			showSelectResource();
			((MainActivity)getActivity()).updateRadio(0);
			break;
		case R.id.btn_top://风格排行
			pager.setCurrentItem(2, false);
			btn_resource.setTextColor(Color.WHITE);
			btn_resource.setBackgroundResource(R.drawable.btn_taskred2);
			btn_top.setTextColor(Color.RED);
			btn_top.setBackgroundResource(R.drawable.btn_taskwhite3);
			btn_tasktop.setTextColor(Color.WHITE);
			btn_tasktop.setBackgroundResource(R.drawable.btn_taskred1);
			tv_chat1.setBackgroundResource(R.drawable.shape_red);
			UiUtil.shwoViewGone(tv_chat1, false);
			((MainActivity)getActivity()).updateRadio(0);
			
			break;
		
		case R.id.rbtn_my:
			pager.setCurrentItem(1, false);
			break;
		case R.id.rbtn_new:
			pager.setCurrentItem(0, false);
			break;
		// Marks both list fragments as changed through their static instances, which are null, and
		// so throw, if neither list view was ever created. If the "isExist" preference equals "0",
		// the password dialog is shown. Any other value, including a missing one read as "", opens
		// TaskMenuActivity.
		case R.id.task_menu:
			FragmentTaskMine.instance.isChangedActivity=true;
			FragmentTaskNew.instance.isChangedActivity=true;
			if (SharedPreferencesDB.getInstance(getActivity()).getString(
					"isExist", "").equals("0")) {

				MainActivity.instance.showinputPassdialog(getActivity());

			} else {
				this.startActivity(new Intent(getActivity(),
						TaskMenuActivity.class));

			}
		// After the task_menu case, control continues into default, which only breaks.
		default:
			break;
		}

	}

	/**
	 * 切换到资源界面
	 */
	public void showSelectResource() {
		// pager is null before onViewCreated, so a call made that early changes nothing.
		if(pager!=null){
			pager.setCurrentItem(1, false);
			btn_resource.setTextColor(Color.RED);
			btn_resource.setBackgroundResource(R.drawable.btn_taskwhite2);
			btn_tasktop.setTextColor(Color.WHITE);
			btn_tasktop.setBackgroundResource(R.drawable.btn_taskred1);
			btn_top.setTextColor(Color.WHITE);
			btn_top.setBackgroundResource(R.drawable.btn_taskred3);
			tv_chat1.setBackgroundResource(R.drawable.shape_red2);
		}
		
	}
	
	/**
	 * 切换到任务界面
	 */
	public void showSelectTask() {
		if(pager!=null){
			pager.setCurrentItem(0, false);
			btn_resource.setTextColor(Color.WHITE);
			btn_resource.setBackgroundResource(R.drawable.btn_taskred2);
			btn_tasktop.setTextColor(Color.RED);
			btn_tasktop.setBackgroundResource(R.drawable.btn_taskwhite1);
			btn_top.setTextColor(Color.WHITE);
			btn_top.setBackgroundResource(R.drawable.btn_taskred3);
			tv_chat1.setBackgroundResource(R.drawable.shape_red2);
			// Unlike showSelectResource, this also calls CheckLive(null) on the release page.
			fragmentReleaseTask.CheckLive(null);
			
		}
		
	}
	
	/**
	 * 当前页面的数据被更新
	 */
	public void update(){
		// Logs, then branches on the page index. On page 0 it refreshes the release page and
		// passes false for both fl_chat and ll_shoucang. On page 1 it passes true for ll_shoucang,
		// and on page 2 true for fl_chat. Any other index, a null pager or a detached fragment
		// changes nothing.
		LogUtils.logd("activity:"+getActivity()+"   pager:"+pager);
		if(pager!=null)
			LogUtils.logd("pager current:"+pager.getCurrentItem());
		if(getActivity()!=null){
			if(pager!=null&&pager.getCurrentItem()==0){
				if(fragmentReleaseTask!=null){
					fragmentReleaseTask.update();
				}
				UiUtil.shwoViewGone(getActivity().findViewById(R.id.fl_chat), false);
				UiUtil.shwoViewGone(getActivity().findViewById(R.id.ll_shoucang), false);
			}else if(pager!=null&&pager.getCurrentItem()==1){
				UiUtil.shwoViewGone(getActivity().findViewById(R.id.fl_chat), false);
				UiUtil.shwoViewGone(getActivity().findViewById(R.id.ll_shoucang), true);
			}else if(pager!=null&&pager.getCurrentItem()==2){
				UiUtil.shwoViewGone(getActivity().findViewById(R.id.fl_chat), true);
				UiUtil.shwoViewGone(getActivity().findViewById(R.id.ll_shoucang), false);
			}
		}
	}
}
