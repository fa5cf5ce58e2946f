/*
 * Shows grids of profile labels (age, sex, education, income and other categories), loads their
 * options through WxMoreTask, and sends the user's choices through CenterTake. onCreate reads the
 * account id and an optional saved UserLable, then starts WxMoreTask with the shared Myhandler.
 * Message 1 carries a list of Configuretwo entries, which are sorted by configure type into
 * per-category lists. Each list gets an adapter, is preselected from the saved label, and the page
 * scrolls to the section named by the intent flags. Save reads each adapter's selection and
 * message 123 closes the screen with result 169; the adapters that reset and save use exist only
 * once message 1 has been handled.
 */
package net.brasarex.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.adapter.InterestLabelAdapter;
import net.brasarex.adapter.InterestMessageAdapter;
import net.brasarex.adapter.MoreMessageAdapter;
import net.brasarex.entity.ArticleInfo;
import net.brasarex.entity.Configure;
import net.brasarex.entity.Configuretwo;
import net.brasarex.html.entity.UserLable;
import net.brasarex.fragment.FragementResoures;
import net.brasarex.task.CenterTake;
import net.brasarex.task.WxMoreTask;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.framwork.widget.MyGridView;

/** 微信更多标签页面* */

public class WxMoreMessage extends BaseActivity implements View.OnClickListener {
	/**
	 * Read from shared preferences in onCreate, with an empty-string default, and passed to both
	 * WxMoreTask and CenterTake.
	 */
	private String accountId;
	/**
	 * Given to both background tasks, which report back through it: message 1 delivers the option
	 * list and message 123 ends the save.
	 */
	private Myhandler myhandler;
	private ImageView back;
	private Button save, reset;
	/**
	 * Section headings that initScrollLocation uses as scroll targets, chosen by the intent flag
	 * value.
	 */
	private TextView tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9, tv10, tv11,
			tv12, tv13, tv14;
	private LinearLayout ll_more, ll_more_btn;
	/**
	 * One grid per label category; each receives its adapter only when message 1 brings at least
	 * one option of that category.
	 */
	private MyGridView age, sex, profession, trip, marriage, education, duty,
			reside, income, children, shop, matters, hobby, employ;
	/**
	 * Per-category option lists, created empty in onCreate and only appended to in message 1, so
	 * they are never cleared between messages.
	 */
	private List<ArticleInfo> ageInfo;
	private List<ArticleInfo> sexInfo;
	private List<ArticleInfo> professionInfo;
	private List<ArticleInfo> tripInfo;
	private List<ArticleInfo> marriageInfo;
	private List<ArticleInfo> educationInfo;
	private List<ArticleInfo> dutyInfo;
	private List<ArticleInfo> resideInfo;
	private List<ArticleInfo> incomeInfo;
	private List<ArticleInfo> childernInfo;
	private List<ArticleInfo> shopInfo;
	private List<ArticleInfo> mattersInfo;
	/**
	 * Hobby options are kept as Configure objects because this list feeds InterestLabelAdapter
	 * rather than the ArticleInfo-based adapters.
	 */
	private List<Configure> hobbyInfo;
	private List<ArticleInfo> employInfo;
	/**
	 * Single-choice adapters; save treats getPosition2() == -1 as no selection for that category.
	 */
	private MoreMessageAdapter ageAdapter, sexAdapter, professionAdapter,
			tripAdapter, marriageAdapter, educationAdapter, dutyAdapter,
			resideAdapter, incomeAdapter, childernAdapter, mattersAdapter,
			employAdapter;
	/**
	 * Multi-choice adapter for the shop category; save adds up the configuIndex of every checked
	 * item.
	 */
	private InterestMessageAdapter shopAdapter;
	/**
	 * Multi-choice adapter for hobbies, summed on save the same way as shopAdapter.
	 */
	private InterestLabelAdapter hobbyAdapter;
	/**
	 * Raw option list from the most recent message 1, before it is split by configure type.
	 */
	private List<Configuretwo> configures;
	private ScrollView sv_massage;
	/**
	 * Labels saved earlier and passed in the intent under "key.save.lable"; it stays null when the
	 * extra is absent, and then no preselection is made.
	 */
	private UserLable userLable;
	/**
	 * Only read in onKeyDown; while it is null or empty, the back key falls through to the default
	 * handling.
	 */
	private String isSave;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more_message);
		// With no stored id, the empty string is what gets sent to the tasks.
		accountId = SharedPreferencesDB.getInstance(this).getString(
				"accountId", "");
		myhandler = new Myhandler();
		Intent intent=this.getIntent();
		// getExtras() can be null when the intent carries no extras, so the bundle is only read
		// after both checks pass.
		if(intent!=null&&intent.getExtras()!=null){
			Bundle bundle=intent.getExtras();
			// The presence check goes through the intent and the read goes through the bundle, but
			// both reach the same extras.
			if(intent.getSerializableExtra("key.save.lable")!=null){
				userLable=(UserLable) bundle.getSerializable("key.save.lable");
			}
		}
		// These lists must exist before WxMoreTask starts, because message 1 appends to them
		// directly.
		ageInfo = new ArrayList<ArticleInfo>();
		sexInfo = new ArrayList<ArticleInfo>();
		professionInfo = new ArrayList<ArticleInfo>();
		tripInfo = new ArrayList<ArticleInfo>();
		marriageInfo = new ArrayList<ArticleInfo>();
		educationInfo = new ArrayList<ArticleInfo>();
		dutyInfo = new ArrayList<ArticleInfo>();
		resideInfo = new ArrayList<ArticleInfo>();
		incomeInfo = new ArrayList<ArticleInfo>();
		childernInfo = new ArrayList<ArticleInfo>();
		shopInfo = new ArrayList<ArticleInfo>();
		mattersInfo = new ArrayList<ArticleInfo>();
		hobbyInfo = new ArrayList<Configure>();
		employInfo = new ArrayList<ArticleInfo>();

		back = (ImageView) findViewById(R.id.btn_back);
		save = (Button) findViewById(R.id.btn_pin_save);
		reset = (Button) findViewById(R.id.btn_pin_reset);
		sex = (MyGridView) findViewById(R.id.gv_sex);
		hobby = (MyGridView) findViewById(R.id.gv_hobby);
		sv_massage = (ScrollView) findViewById(R.id.sv_massage);
		tv1 = (TextView) findViewById(R.id.tv1);
		tv2 = (TextView) findViewById(R.id.tv2);
		tv3 = (TextView) findViewById(R.id.tv3);
		tv4 = (TextView) findViewById(R.id.tv4);
		tv5 = (TextView) findViewById(R.id.tv5);
		tv6 = (TextView) findViewById(R.id.tv6);
		tv7 = (TextView) findViewById(R.id.tv7);
		tv8 = (TextView) findViewById(R.id.tv8);
		tv9 = (TextView) findViewById(R.id.tv9);
		tv10 = (TextView) findViewById(R.id.tv10);
		tv11 = (TextView) findViewById(R.id.tv11);
		tv12 = (TextView) findViewById(R.id.tv12);
		tv13 = (TextView) findViewById(R.id.tv14);
		tv14 = (TextView) findViewById(R.id.tv14);
		education = (MyGridView) findViewById(R.id.gv_education);
		duty = (MyGridView) findViewById(R.id.gv_duty);
		reside = (MyGridView) findViewById(R.id.gv_reside);
		income = (MyGridView) findViewById(R.id.gv_income);
		children = (MyGridView) findViewById(R.id.gv_children);
		shop = (MyGridView) findViewById(R.id.gv_shop);
		matters = (MyGridView) findViewById(R.id.gv_matters);
		employ = (MyGridView) findViewById(R.id.gv_employ);
		marriage = (MyGridView) findViewById(R.id.gv_marriage);
		trip = (MyGridView) findViewById(R.id.gv_trip);
		profession = (MyGridView) findViewById(R.id.gv_profession);
		age = (MyGridView) findViewById(R.id.gv_age);

		// Both containers are made visible only in message 1, so the form and its buttons appear
		// once the options have arrived.
		ll_more = (LinearLayout) findViewById(R.id.ll_more);
		ll_more_btn = (LinearLayout) findViewById(R.id.ll_more_btn);

		// Started after every view is bound and every list created, since the handler touches them
		// all; a failure to start is only printed, leaving the page without options.
		try {
			new WxMoreTask(WxMoreMessage.this, accountId, myhandler).execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
		initListener();
	}

	/**
	 * Only the three buttons are routed to onClick; selections within the grids are handled by
	 * their adapters.
	 */
	private void initListener() {
		back.setOnClickListener(this);
		save.setOnClickListener(this);
		reset.setOnClickListener(this);
	}

	/* 传递过来的标志位，跳转相应位置 */
	private void initScrollLocation() {
		 Log.e("Location", getIntent().getFlags()+"");
		// The intent's flags value picks the section: a value of 5 scrolls to tv5. Values outside
		// 1 to 13, including 0, leave the page at the top.
		switch (getIntent().getFlags()) {
		case 1:
			scrollToLocation(tv1);
			break;
		case 2:
			scrollToLocation(tv2);
			break;
		case 3:
			scrollToLocation(tv3);
			break;
		case 4:
			scrollToLocation(tv4);
			break;
		case 5:
			scrollToLocation(tv5);
			break;
		case 6:
			scrollToLocation(tv6);
			break;
		case 7:
			scrollToLocation(tv7);
			break;
		case 8:
			scrollToLocation(tv8);
			break;
		case 9:
			scrollToLocation(tv9);
			break;
		case 10:
			scrollToLocation(tv10);
			break;
		case 11:
			scrollToLocation(tv11);
			break;
		case 12:
			scrollToLocation(tv12);
			break;
		case 13:
			scrollToLocation(tv13);
			break;
		}
	}

	// 跳转
	private void scrollToLocation(final TextView textView) {
		// Posting defers the measurement to a later pass of the main loop instead of reading the
		// position while message 1 is still filling the grids.
		sv_massage.post(new Runnable() {
			@Override
			public void run() {
				int[] location = new int[2];
				// The heading's on-screen y minus the top bar height is the scroll target: with
				// the heading at 900 px and a 48 px bar, the view scrolls to 852.
				textView.getLocationOnScreen(location);
				sv_massage.smoothScrollTo(0,
						location[1]
								- (int) getResources().getDimension(
										R.dimen.top_bar_height));
			}
		});
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.btn_back:
			finish();
			break;
		// Clears the selection in all fourteen adapters; each must already exist, which depends on
		// message 1 having provided options for its category.
		case R.id.btn_pin_reset:
			ageAdapter.setResetRdio();
			educationAdapter.setResetRdio();
			marriageAdapter.setResetRdio();
			tripAdapter.setResetRdio();
			professionAdapter.setResetRdio();
			dutyAdapter.setResetRdio();
			resideAdapter.setResetRdio();
			incomeAdapter.setResetRdio();
			childernAdapter.setResetRdio();
			shopAdapter.setResetRdio();
			mattersAdapter.setResetRdio();
			employAdapter.setResetRdio();
			sexAdapter.setResetRdio();
			hobbyAdapter.setResetRdio();
			break;
		case R.id.btn_pin_save:
			// Checked shop items contribute their configuIndex values: items checked with indexes
			// 1 and 4 give sum = 5, and nothing checked gives 0.
			List<ArticleInfo> info10 = shopAdapter.getData();
			int sum = 0;
			int i;
			for (i = 0; i < info10.size(); i++) {
				if (info10.get(i).isChecK()) {
					sum = sum + info10.get(i).getConfiguIndex();
				}
			}

			// Hobbies are totalled the same way into sumTwo, separately from the shop total.
			List<Configure> info14 = hobbyAdapter.getData();
			int sumTwo = 0;
			for (i = 0; i < info14.size(); i++) {
				if (info14.get(i).isChecK()) {
					sumTwo = sumTwo + info14.get(i).getConfiguIndex();
				}
			}
			// Fields for categories with no selection are left as the new object sets them.
			UserLable lable=new UserLable();
			ArticleInfo articleInfo;
			// For each single-choice category, the selected position locates the item and its
			// configuIndex, not its position, is stored in the label.
			if(ageAdapter.getPosition2()!=-1){
				articleInfo=(ArticleInfo) ageAdapter.getItem(ageAdapter.getPosition2());
				lable.setUserAge(articleInfo.getConfiguIndex());
			}
			if(educationAdapter.getPosition2()!=-1){
				articleInfo=(ArticleInfo) educationAdapter.getItem(educationAdapter.getPosition2());
				lable.setUserEducation(articleInfo.getConfiguIndex());
			}
			if(marriageAdapter.getPosition2()!=-1){
				articleInfo=(ArticleInfo) marriageAdapter.getItem(marriageAdapter.getPosition2());
				lable.setUserMaritalStatus(articleInfo.getConfiguIndex());
			}
			if(tripAdapter.getPosition2()!=-1){
				articleInfo=(ArticleInfo) tripAdapter.getItem(tripAdapter.getPosition2());
				lable.setUserTravel(articleInfo.getConfiguIndex());
			}
			if(professionAdapter.getPosition2()!=-1){
				articleInfo=(ArticleInfo) professionAdapter.getItem(professionAdapter.getPosition2());
				lable.setUserIndustry(articleInfo.getConfiguIndex());
			}
			if(dutyAdapter.getPosition2()!=-1){
				articleInfo=(ArticleInfo) dutyAdapter.getItem(dutyAdapter.getPosition2());
				lable.setUserPost(articleInfo.getConfiguIndex());
			}
			if(resideAdapter.getPosition2()!=-1){
				articleInfo=(ArticleInfo) resideAdapter.getItem(resideAdapter.getPosition2());
				lable.setUserAddrType(articleInfo.getConfiguIndex());
			}
			if(incomeAdapter.getPosition2()!=-1){
				articleInfo=(ArticleInfo) incomeAdapter.getItem(incomeAdapter.getPosition2());
				lable.setUserIncome(articleInfo.getConfiguIndex());
			}
			if(childernAdapter.getPosition2()!=-1){
				articleInfo=(ArticleInfo) childernAdapter.getItem(childernAdapter.getPosition2());
				lable.setUserChildren(articleInfo.getConfiguIndex());
			}
			if(mattersAdapter.getPosition2()!=-1){
				articleInfo=(ArticleInfo) mattersAdapter.getItem(mattersAdapter.getPosition2());
				lable.setUserInvestmentHabits(articleInfo.getConfiguIndex());
			}
			if(employAdapter.getPosition2()!=-1){
				articleInfo=(ArticleInfo) employAdapter.getItem(employAdapter.getPosition2());
				lable.setUserRegisterSource(articleInfo.getConfiguIndex());
			}
			if(sexAdapter.getPosition2()!=-1){
				articleInfo=(ArticleInfo) sexAdapter.getItem(sexAdapter.getPosition2());
				lable.setUserSex(articleInfo.getConfiguIndex());
			}
			// The hobby total is passed before the shop total, both as strings; CenterTake reports
			// completion through message 123.
			try {
				new CenterTake(this, accountId, lable, sumTwo + "", sum + "",
						myhandler).execute();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		default:
			break;

		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Handles only the first back press (repeat count 0), and only when isSave is non-empty;
		// otherwise the default key handling runs.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0&&!TextUtils.isEmpty(isSave)) {
			// The static instance can be null, so BackLoad("69") is only called when that fragment
			// is present.
			if (FragementResoures.instance != null) {
				FragementResoures.instance.BackLoad("69");
			}
			finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	/**
	 * Created without a looper argument in onCreate, so it runs its messages on the main thread
	 * and can touch views directly; as an inner class it holds a reference to the activity.
	 */
	@SuppressLint("HandlerLeak")
	public class Myhandler extends Handler {
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			ArticleInfo articleInfo;
			// Message 1 carries the option list in obj; message 123 signals that the save
			// finished.
			switch (msg.what) {
			case 1:
				// The cast is unchecked; obj is assumed to be a List of Configuretwo as sent with
				// message 1.
				configures = (List<Configuretwo>) msg.obj;
				ll_more.setVisibility(View.VISIBLE);
				ll_more_btn.setVisibility(View.VISIBLE);
				// Each entry is routed by configure type: 15 age, 16 profession, 17 trip, 18
				// education, 19 marriage, 20 hobby, 22 duty, 23 income, 24 reside, 25 shop, 26
				// matters, 27 children, 28 employ, 29 sex; any other type is dropped.
				for (int i = 0; i < configures.size(); i++) {
					if (configures.get(i).getConfigureType() == 15) {
						// The ArticleInfo copy keeps the name, id and configuIndex, and stores the
						// configure type as its parent id.
						articleInfo = new ArticleInfo();
						articleInfo.setCode_name(configures.get(i)
								.getConfigureName());
						articleInfo.setCode_id(configures.get(i).getId());
						articleInfo.setParent_id(configures.get(i)
								.getConfigureType());
						articleInfo.setConfiguIndex(configures.get(i)
								.getConfiguIndex());
						ageInfo.add(articleInfo);
					}
					// 爱好标签
					if (configures.get(i).getConfigureType() == 20) {
						// Hobby entries are copied into Configure objects with the same name, id,
						// type and index.
						Configure config = new Configure();
						config.setConfigureName(configures.get(i)
								.getConfigureName());
						config.setId(configures.get(i).getId());
						config.setConfigureType(configures.get(i)
								.getConfigureType());
						config.setConfiguIndex(configures.get(i)
								.getConfiguIndex());
						hobbyInfo.add(config);
					}
					if (configures.get(i).getConfigureType() == 16) {
						articleInfo = new ArticleInfo();
						articleInfo.setCode_name(configures.get(i)
								.getConfigureName());
						articleInfo.setCode_id(configures.get(i).getId());
						articleInfo.setParent_id(configures.get(i)
								.getConfigureType());
						articleInfo.setConfiguIndex(configures.get(i)
								.getConfiguIndex());
						professionInfo.add(articleInfo);
					}
					if (configures.get(i).getConfigureType() == 29) {
						articleInfo = new ArticleInfo();
						articleInfo.setCode_name(configures.get(i)
								.getConfigureName());
						articleInfo.setCode_id(configures.get(i).getId());
						articleInfo.setParent_id(configures.get(i)
								.getConfigureType());
						articleInfo.setConfiguIndex(configures.get(i)
								.getConfiguIndex());
						sexInfo.add(articleInfo);
					}
					if (configures.get(i).getConfigureType() == 17) {
						articleInfo = new ArticleInfo();
						articleInfo.setCode_name(configures.get(i)
								.getConfigureName());
						articleInfo.setCode_id(configures.get(i).getId());
						articleInfo.setParent_id(configures.get(i)
								.getConfigureType());
						articleInfo.setConfiguIndex(configures.get(i)
								.getConfiguIndex());
						tripInfo.add(articleInfo);
					}
					if (configures.get(i).getConfigureType() == 18) {
						articleInfo = new ArticleInfo();
						articleInfo.setCode_name(configures.get(i)
								.getConfigureName());
						articleInfo.setCode_id(configures.get(i).getId());
						articleInfo.setParent_id(configures.get(i)
								.getConfigureType());
						articleInfo.setConfiguIndex(configures.get(i)
								.getConfiguIndex());
						educationInfo.add(articleInfo);
					}
					if (configures.get(i).getConfigureType() == 19) {
						articleInfo = new ArticleInfo();
						articleInfo.setCode_name(configures.get(i)
								.getConfigureName());
						articleInfo.setCode_id(configures.get(i).getId());
						articleInfo.setParent_id(configures.get(i)
								.getConfigureType());
						articleInfo.setConfiguIndex(configures.get(i)
								.getConfiguIndex());
						marriageInfo.add(articleInfo);
					}
					if (configures.get(i).getConfigureType() == 22) {
						articleInfo = new ArticleInfo();
						articleInfo.setCode_name(configures.get(i)
								.getConfigureName());
						articleInfo.setCode_id(configures.get(i).getId());
						articleInfo.setParent_id(configures.get(i)
								.getConfigureType());
						articleInfo.setConfiguIndex(configures.get(i)
								.getConfiguIndex());
						dutyInfo.add(articleInfo);
					}
					if (configures.get(i).getConfigureType() == 23) {
						articleInfo = new ArticleInfo();
						articleInfo.setCode_name(configures.get(i)
								.getConfigureName());
						articleInfo.setCode_id(configures.get(i).getId());
						articleInfo.setParent_id(configures.get(i)
								.getConfigureType());
						articleInfo.setConfiguIndex(configures.get(i)
								.getConfiguIndex());
						incomeInfo.add(articleInfo);
					}
					if (configures.get(i).getConfigureType() == 24) {
						articleInfo = new ArticleInfo();
						articleInfo.setCode_name(configures.get(i)
								.getConfigureName());
						articleInfo.setCode_id(configures.get(i).getId());
						articleInfo.setParent_id(configures.get(i)
								.getConfigureType());
						articleInfo.setConfiguIndex(configures.get(i)
								.getConfiguIndex());
						resideInfo.add(articleInfo);
					}
					if (configures.get(i).getConfigureType() == 25) {
						articleInfo = new ArticleInfo();
						articleInfo.setCode_name(configures.get(i)
								.getConfigureName());
						articleInfo.setCode_id(configures.get(i).getId());
						articleInfo.setParent_id(configures.get(i)
								.getConfigureType());
						articleInfo.setConfiguIndex(configures.get(i)
								.getConfiguIndex());
						shopInfo.add(articleInfo);
					}
					if (configures.get(i).getConfigureType() == 26) {
						articleInfo = new ArticleInfo();
						articleInfo.setCode_name(configures.get(i)
								.getConfigureName());
						articleInfo.setCode_id(configures.get(i).getId());
						articleInfo.setParent_id(configures.get(i)
								.getConfigureType());
						articleInfo.setConfiguIndex(configures.get(i)
								.getConfiguIndex());
						mattersInfo.add(articleInfo);
					}
					if (configures.get(i).getConfigureType() == 27) {
						articleInfo = new ArticleInfo();
						articleInfo.setCode_name(configures.get(i)
								.getConfigureName());
						articleInfo.setCode_id(configures.get(i).getId());
						articleInfo.setParent_id(configures.get(i)
								.getConfigureType());
						articleInfo.setConfiguIndex(configures.get(i)
								.getConfiguIndex());
						childernInfo.add(articleInfo);
					}
					if (configures.get(i).getConfigureType() == 28) {
						articleInfo = new ArticleInfo();
						articleInfo.setCode_name(configures.get(i)
								.getConfigureName());
						articleInfo.setCode_id(configures.get(i).getId());
						articleInfo.setParent_id(configures.get(i)
								.getConfigureType());
						articleInfo.setConfiguIndex(configures.get(i)
								.getConfiguIndex());
						employInfo.add(articleInfo);
					}

				}

				// An adapter is built only when its list is non-empty; an empty category leaves
				// its adapter null and its grid without items.
				if (ageInfo.size() > 0) {
					ageAdapter = new MoreMessageAdapter(WxMoreMessage.this,
							ageInfo);
					age.setAdapter(ageAdapter);
				}
				if (sexInfo.size() > 0) {
					sexAdapter = new MoreMessageAdapter(WxMoreMessage.this,
							ageInfo);
					sex.setAdapter(sexAdapter);
				}
				if (professionInfo.size() > 0) {
					professionAdapter = new MoreMessageAdapter(
							WxMoreMessage.this, professionInfo);
					profession.setAdapter(professionAdapter);
				}
				if (sexInfo.size() > 0) {
					sexAdapter = new MoreMessageAdapter(WxMoreMessage.this,
							sexInfo);
					sex.setAdapter(sexAdapter);
				}
				if (tripInfo.size() > 0) {
					tripAdapter = new MoreMessageAdapter(WxMoreMessage.this,
							tripInfo);
					trip.setAdapter(tripAdapter);
				}
				if (marriageInfo.size() > 0) {
					marriageAdapter = new MoreMessageAdapter(
							WxMoreMessage.this, marriageInfo);
					marriage.setAdapter(marriageAdapter);
				}
				if (educationInfo.size() > 0) {
					educationAdapter = new MoreMessageAdapter(
							WxMoreMessage.this, educationInfo);
					education.setAdapter(educationAdapter);
				}
				if (dutyInfo.size() > 0) {
					dutyAdapter = new MoreMessageAdapter(WxMoreMessage.this,
							dutyInfo);
					duty.setAdapter(dutyAdapter);
				}
				if (resideInfo.size() > 0) {
					resideAdapter = new MoreMessageAdapter(WxMoreMessage.this,
							resideInfo);
					reside.setAdapter(resideAdapter);
				}
				if (incomeInfo.size() > 0) {
					incomeAdapter = new MoreMessageAdapter(WxMoreMessage.this,
							incomeInfo);
					income.setAdapter(incomeAdapter);
				}
				if (childernInfo.size() > 0) {
					childernAdapter = new MoreMessageAdapter(
							WxMoreMessage.this, childernInfo);
					children.setAdapter(childernAdapter);
				}
				// The shop grid uses InterestMessageAdapter, the multi-choice adapter that save
				// sums over.
				if (shopInfo.size() > 0) {
					shopAdapter = new InterestMessageAdapter(WxMoreMessage.this,
							shopInfo);
					shop.setAdapter(shopAdapter);
				}
				if (mattersInfo.size() > 0) {
					mattersAdapter = new MoreMessageAdapter(WxMoreMessage.this,
							mattersInfo);
					matters.setAdapter(mattersAdapter);
				}
				// The hobby grid uses InterestLabelAdapter, the second multi-choice adapter read
				// on save.
				if (hobbyInfo.size() > 0) {
					hobbyAdapter = new InterestLabelAdapter(WxMoreMessage.this,
							hobbyInfo);
					hobby.setAdapter(hobbyAdapter);
				}
				if (employInfo.size() > 0) {
					employAdapter = new MoreMessageAdapter(WxMoreMessage.this,
							employInfo);
					employ.setAdapter(employAdapter);
				}
				// A saved value of 0 counts as unset, so only nonzero single-choice values are
				// restored through setSaveRdio.
				if(userLable!=null){
					if(userLable.getUserAge()!=0){
						ageAdapter.setSaveRdio(userLable.getUserAge());
					}
					if(userLable.getUserIndustry()!=0){
						professionAdapter.setSaveRdio(userLable.getUserIndustry());
					}
					if(userLable.getUserTravel()!=0){
						tripAdapter.setSaveRdio(userLable.getUserTravel());
					}
					if(userLable.getUserEducation()!=0){
						educationAdapter.setSaveRdio(userLable.getUserEducation());
					}
					if(userLable.getUserMaritalStatus()!=0){
						marriageAdapter.setSaveRdio(userLable.getUserMaritalStatus());
					}
					if(userLable.getUserSex()!=0){
						sexAdapter.setSaveRdio(userLable.getUserSex());
					}
					if(userLable.getUserPost()!=0){
						dutyAdapter.setSaveRdio(userLable.getUserPost());
					}
					if(userLable.getUserIncome()!=0){
						incomeAdapter.setSaveRdio(userLable.getUserIncome());
					}
					if(userLable.getUserAddrType()!=0){
						resideAdapter.setSaveRdio(userLable.getUserAddrType());
					}
					// Each saved shopping habit is passed to setSaveRdio on its own, so several
					// shop items can be restored as checked.
					if(userLable.getUserShoppingHabits()!=null&&userLable.getUserShoppingHabits().size()>0){
						for(int i=0;i<userLable.getUserShoppingHabits().size();i++){
							shopAdapter.setSaveRdio(userLable.getUserShoppingHabits().get(i));
						}
					}
					if(userLable.getUserInvestmentHabits()!=0){
						mattersAdapter.setSaveRdio(userLable.getUserInvestmentHabits());
					}
					if(userLable.getUserChildren()!=0){
						childernAdapter.setSaveRdio(userLable.getUserChildren());
					}
					if(userLable.getUserRegisterSource()!=0){
						employAdapter.setSaveRdio(userLable.getUserRegisterSource());
					}
					// Saved hobbies are restored one at a time in the same way as the shopping
					// habits.
					if(userLable.getUsetXingqu()!=null&&userLable.getUsetXingqu().size()>0){
						for(int i=0;i<userLable.getUsetXingqu().size();i++){
							hobbyAdapter.setSaveRdio(userLable.getUsetXingqu().get(i));
						}
					}
				}
				// Scrolling runs only after the grids are filled and preselected, so the target
				// heading sits below the grids that now hold items.
				initScrollLocation();
				break;
			// Sent once CenterTake finishes; result code 169 tells the calling screen the labels
			// were saved before this one closes.
			case 123:
				WxMoreMessage.this.setResult(169);
				finish();
				break;

			}
		}
	}
}
