/*
 * Lets the user pick job categories from a list loaded in the background and returns the picks to
 * the caller. onCreate reads any earlier picks from the "fList" extra and starts PlatforNameTask.
 * The task's message 999 fills the grid adapter, marks earlier picks as checked and draws them as
 * up to three removable chips. The adapter's getArr() list holds the current picks: setfListCheck
 * adds to it, setListCheck removes from it, and setTextCate redraws the chips and the confirm
 * button from it. Confirm sends that list back with result code 504.
 */
package net.brasarex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.adapter.TheCategoryAdapter;
import net.brasarex.entity.Configure;
import net.brasarex.entity.NBentity;
import net.brasarex.task.PlatforNameTask;
import net.brasarex.utils.ToastUtil;

public class TheCategoryActivity extends BaseActivity implements View.OnClickListener{
	
	private LinearLayout ll_cate_one,ll_cate_two,ll_cate_three;
	private LinearLayout llCate;
	private LinearLayout cateContent;
	private TextView tvIsmore;
	/**
	 * Confirm starts disabled and is enabled only when setTextCate receives a non-empty pick list.
	 */
	private TextView btnConfrim;
	private Button rbCateOne;
	private ImageView iv_white_two,iv_white_three;
	private Button rbCateTwo;
	private Button rbCateThree;
	private GridView gvTwo;
	private Intent intent;
	private TheCategoryAdapter adapter;
	/**
	 * Result code passed to setResult when the user confirms, so the caller can tell this result
	 * apart.
	 */
	private final int THE_CATE = 504;
	private ImageView btn_back;
	private ImageView whiteXx;
	/**
	 * Runs on the main thread. Message 999 carries the category list in msg.obj, and the adapter
	 * is only created here, so handlers that call adapter.getArr() need this message to have been
	 * handled first.
	 */
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 999:
                cateContent.setVisibility(View.VISIBLE);
                twoList = (List<Configure>) msg.obj;
                adapter = new TheCategoryAdapter(TheCategoryActivity.this, twoList);
                gvTwo.setAdapter(adapter);
                // Earlier picks are applied only after the adapter exists, because setfListCheck
                // writes into adapter.getArr().
                if (list!=null&&list.size()>0) {
                	setfListCheck(list);
                	setTextCate(list);
				}
                break;

			default:
				break;
			}
		}
	};
	/**
	 * twoList holds every category from the task; list holds the picks passed in by the caller and
	 * stays null when the intent has no extras.
	 */
	private List<Configure> twoList;
	private List<NBentity> list;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		twoList = new ArrayList<Configure>();
		intent = getIntent();
		if (intent.getExtras()!=null) {
			list = (List<NBentity>) intent.getExtras().getSerializable("fList");
		}
		setContentView(R.layout.the_category);
		gvTwo = (GridView) findViewById(R.id.gv_cate);
		tvIsmore = (TextView) findViewById(R.id.tv_ismore);
		btnConfrim = (TextView) findViewById(R.id.btn_confrim);
		rbCateOne = (Button) findViewById(R.id.rb_cate_one);
		btn_back = (ImageView) findViewById(R.id.btn_back);
		rbCateTwo = (Button) findViewById(R.id.rb_cate_two);
		whiteXx = (ImageView) findViewById(R.id.iv_white);
		rbCateThree = (Button) findViewById(R.id.rb_cate_three);
		llCate = (LinearLayout) findViewById(R.id.ll_cate);
		cateContent = (LinearLayout) findViewById(R.id.ll_cate_content);
		ll_cate_one = (LinearLayout) findViewById(R.id.ll_cate_one);
		ll_cate_two = (LinearLayout) findViewById(R.id.ll_cate_two);
		ll_cate_three = (LinearLayout) findViewById(R.id.ll_cate_three);
		iv_white_two = (ImageView) findViewById(R.id.iv_white_two);
		iv_white_three = (ImageView) findViewById(R.id.iv_white_three);

		btnConfrim.setClickable(false);
		btnConfrim.setEnabled(false);
		btnConfrim.setOnClickListener(this);
		btn_back.setOnClickListener(this);
		rbCateOne.setOnClickListener(this);
		rbCateTwo.setOnClickListener(this);
		rbCateThree.setOnClickListener(this);
		try {
			// Results come back through handler, whose case 999 expects a List<Configure> in
			// msg.obj.
			new PlatforNameTask(this,"31",handler).execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override  
	public void onBackPressed() {
		super.onBackPressed();
	};
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_confrim:
			 Intent intent = new Intent(this,LivePerfectActivity.class);
	         Bundle bundle = new Bundle();
	         // The adapter's pick list is cast to Serializable for the bundle, so its runtime type
	         // must be serializable.
	         bundle.putSerializable("list", (Serializable)adapter.getArr());
	         intent.putExtras(bundle);
	         setResult(THE_CATE, intent);
			finish();
			break;
		// Each chip takes two taps: the first highlights it and shows the white cross, the second
		// removes that pick. Removal unchecks the matching category and drops it from the pick
		// list, then setTextCate redraws the chips from what remains, so later picks move left.
		// For example, picks [A, B, C] with B removed become [A, C], and chip two then shows C.
		case R.id.rb_cate_one:
			if (whiteXx.getVisibility() == View.GONE) {
				ll_cate_one.setBackgroundResource(R.drawable.new_ziyuan_bg);
				rbCateOne.setTextColor(getResources().getColor(R.color.white));
				whiteXx.setVisibility(View.VISIBLE);
			} else {
				ll_cate_one.setVisibility(View.GONE);
				setListCheck(rbCateOne.getText().toString().trim());
				whiteXx.setVisibility(View.GONE);
				rbCateOne.setTextColor(getResources().getColor(R.color.mred));
				ll_cate_one.setBackgroundResource(R.drawable.the_cate_item_selector);
				setTextCate(adapter.getArr());
			}
			break;
			case R.id.rb_cate_two:
			if (iv_white_two.getVisibility() == View.GONE) {
				rbCateTwo.setTextColor(getResources().getColor(R.color.white));
				iv_white_two.setVisibility(View.VISIBLE);
				ll_cate_two.setBackgroundResource(R.drawable.new_ziyuan_bg);
			}else {
				ll_cate_two.setVisibility(View.GONE);
				setListCheck(rbCateTwo.getText().toString().trim());
				iv_white_two.setVisibility(View.GONE);
				rbCateTwo.setTextColor(getResources().getColor(R.color.mred));
				ll_cate_two.setBackgroundResource(R.drawable.the_cate_item_selector);
				setTextCate(adapter.getArr());
			}
			break;
			case R.id.rb_cate_three:
			if (iv_white_three.getVisibility() == View.GONE) {
				iv_white_three.setVisibility(View.VISIBLE);
				rbCateThree.setTextColor(getResources().getColor(R.color.white));
				ll_cate_three.setBackgroundResource(R.drawable.new_ziyuan_bg);
			}else {
				iv_white_three.setVisibility(View.GONE);
				ll_cate_three.setVisibility(View.GONE);
				setListCheck(rbCateThree.getText().toString().trim());
				rbCateThree.setTextColor(getResources().getColor(R.color.mred));
				ll_cate_three.setBackgroundResource(R.drawable.the_cate_item_selector);
				setTextCate(adapter.getArr());
			}
			break;

		default:
			break;
		}
	}
	/**
	 * Draws the first three picks as chips; the parameter shadows the field list. An empty list
	 * hides the chip row, disables confirm and shows a toast asking for at least one choice.
	 * tvIsmore stays visible unless a third pick fills chip three. A slot with no pick or an empty
	 * jobNAME is hidden and reset to the unhighlighted look, so a half-tapped chip doesn't keep
	 * its cross.
	 */
	public void setTextCate(List<NBentity> list){
		tvIsmore.setVisibility(View.VISIBLE);
		if (list.size()>0) {
			llCate.setVisibility(View.VISIBLE);
			btnConfrim.setClickable(true);
			btnConfrim.setEnabled(true);
			btnConfrim.setTextColor(getResources().getColor(R.color.red));
		}else {
			llCate.setVisibility(View.GONE);
			btnConfrim.setClickable(false);
			btnConfrim.setEnabled(false);
			btnConfrim.setTextColor(getResources().getColor(R.color.lt_color));
			ToastUtil.show(this, "最少选择一项");
		}

		if (list.size()>0&&!TextUtils.isEmpty(list.get(0).jobNAME)) {
			ll_cate_one.setVisibility(View.VISIBLE);
			rbCateOne.setText(list.get(0).jobNAME);
		}else {
			ll_cate_one.setVisibility(View.GONE);
			ll_cate_one.setBackgroundResource(R.drawable.the_cate_item_selector);
			whiteXx.setVisibility(View.GONE);
			rbCateOne.setTextColor(getResources().getColor(R.color.mred));
		}
		if (list.size()>1&&!TextUtils.isEmpty(list.get(1).jobNAME)) {
			ll_cate_two.setVisibility(View.VISIBLE);
			rbCateTwo.setText(list.get(1).jobNAME);
		}else {
			ll_cate_two.setVisibility(View.GONE);
			iv_white_two.setVisibility(View.GONE);
			rbCateTwo.setTextColor(getResources().getColor(R.color.mred));
			ll_cate_two.setBackgroundResource(R.drawable.the_cate_item_selector);
		}
		if (list.size()>2&&!TextUtils.isEmpty(list.get(2).jobNAME)) {
			ll_cate_three.setVisibility(View.VISIBLE);
			rbCateThree.setText(list.get(2).jobNAME);
			tvIsmore.setVisibility(View.GONE);
		}else {
			ll_cate_three.setVisibility(View.GONE);
			ll_cate_three.setBackgroundResource(R.drawable.the_cate_item_selector);
			rbCateThree.setTextColor(getResources().getColor(R.color.mred));
			iv_white_three.setVisibility(View.GONE);
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Unchecks every category named name and removes every pick with that jobNAME. The j-- keeps
	 * the index on the element that slid into the removed slot, so adjacent duplicates are all
	 * removed. The adapter is then given the updated category list.
	 */
	public void setListCheck(String name){
		for (int i = 0; i < twoList.size(); i++) {
			if (name.equals(twoList.get(i).getConfigureName())) {
				twoList.get(i).setChecK(false);
				for (int j = 0; j < adapter.getArr().size(); j++) {
					if (adapter.getArr().get(j).jobNAME.equals(name)) {
						adapter.getArr().remove(j);
						j--;
					}
				}
			}
		}
		adapter.setData(twoList);
	}
	/**
	 * Checks each category whose name matches an incoming pick and appends that pick to the
	 * adapter's pick list. A pick matching two categories is appended twice, and a pick matching
	 * none is left out.
	 */
	public void setfListCheck(List<NBentity> list){
		for (int i = 0; i < list.size(); i++) {
			for (int j = 0; j < twoList.size(); j++) {
				if (list.get(i).jobNAME.equals(twoList.get(j).getConfigureName())) {
					twoList.get(j).setChecK(true);
					adapter.getArr().add(list.get(i));
				}
			}
		}
		adapter.setData(twoList);
	}
}
