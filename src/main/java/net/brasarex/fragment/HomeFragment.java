/*
 * Home screen fragment that hosts four child pages in a pager under a row of tab labels, shows the
 * user's district, and keeps location and one config value in step with the server. onCreate
 * caches the activity as context, onCreateView inflates and binds the layout once and attaches the
 * pager adapter, and each onResume then starts a location fix and a config fetch. Tab clicks and
 * HOME_VP broadcasts both call resumeTop before highlighting one tab and switching page, so only
 * the chosen tab stays highlighted. A new location, from the location SDK or the address dialog,
 * is broadcast to other components and uploaded by uploadAddr.
 */
package net.brasarex.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.ScanImageActivity;
import net.brasarex.activity.html.H5JSNativeActivity;
import net.brasarex.activity.user.login.bean.User;
import net.brasarex.bean.ConfigInfo;
import net.brasarex.bean.GlobalPoiInfo;
import net.brasarex.bean.RedRequestBody;
import net.brasarex.fragment.adapter.HomeAdapter;
import net.brasarex.framwork.widget.NoScrollViewPager;
import net.brasarex.network.NetAide;
import net.brasarex.network.req.bean.ReqGetSystemConfig;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.G;
import net.brasarex.utils.LocationAddressDialog;
import net.brasarex.utils.LocationListener;
import net.brasarex.utils.LocationServiceHelper;
import net.brasarex.utils.OperateInfoSaver;
import net.brasarex.utils.RedContant;
import net.brasarex.utils.UserInfoSaver;
import net.brasarex.utils.config.ConfigUtils;

import okhttp3.RequestBody;

public class HomeFragment extends Fragment {

	TextView tvTitle;
	TextView tvSyd;
	Toolbar toolBar;
	TextView tvPinduoduo;
	LinearLayout llPinduoduo;
	TextView tvTask;
	LinearLayout llTask;
	TextView tvRewen;
	LinearLayout llRewen;
	TextView tvToutiao;
	LinearLayout llToutiao;
	LinearLayout rgTab;
	NoScrollViewPager nv;
	ImageView ivKszq;
	TextView tvLocate;

	private Context context;
	/**
	 * Broadcast action this fragment listens for; its int extra "home" picks the tab: 1 selects
	 * page 0, 2 selects page 2, and any other value, including a missing extra (default 0),
	 * changes nothing.
	 */
	public static final String HOME_VP="net.brasarex.homevp";
	/**
	 * Order matters: index 0 to 3 must match the pager positions used in onClick and the receiver.
	 */
	List<MyFragment> fragments;

	/**
	 * Registered with the activity when the layout is first inflated and unregistered in
	 * onDestroy; the nv check skips switching if the pager has not been bound.
	 */
	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent != null) {
				int to = intent.getIntExtra("home", 0);
				if (nv != null) {
					if(to==1) {
						resumeTop();
						tvPinduoduo.setBackgroundResource(R.drawable.pin_font);
						nv.setCurrentItem(0, false);
					}
					if (to==2) {
						resumeTop();
						tvRewen.setBackgroundResource(R.drawable.hot_font);
						nv.setCurrentItem(2, false);
					}
				}
			}
		}
	};

	/**
	 * Shows the last saved district at once, if any, then asks for a fresh fix that may overwrite
	 * it.
	 */
	private void getLocation(){
		if(!G.isEmpty(UserInfoSaver.getLocation())){
			tvLocate.setText(UserInfoSaver.getLocation());
		}
		startLocation();
	}

	private void startLocation() {
		LocationServiceHelper.getLocation(context.getApplicationContext(), new LocationServiceHelper.BLocationCallBack() {
			@Override
			public void dealLocation(BDLocation bdLocation) {
				// A fix counts only when it carries a non-empty address string; the district, not
				// the full address, is shown and saved. Lat and lon are saved before uploadAddr
				// because that method reads them back from UserInfoSaver; the BigDecimal route
				// turns each double's decimal text into the nearest float.
				if(bdLocation!=null&&!G.isEmpty(bdLocation.getAddrStr())){
					tvLocate.setText(bdLocation.getDistrict());
					UserInfoSaver.setLocation(bdLocation.getDistrict());
					UserInfoSaver.setLat(new BigDecimal(String.valueOf(bdLocation.getLatitude())).floatValue());
					UserInfoSaver.setLon(new BigDecimal(String.valueOf(bdLocation.getLongitude())).floatValue());
					uploadAddr();
					context.sendBroadcast(new Intent("netbingjun.getdata.byaddress"));
					context.sendBroadcast(new Intent("netbingjun.getdata.byaddress"));
				}else {
					tvLocate.setText("添加位置");
				}
			}
		});
	}

	/**
	 * Inflation, binding and receiver registration happen only while convertView is null, so later
	 * calls reuse the same view. The pager adapter is rebuilt on every call with four new child
	 * fragments. ButterKnife.bind must run before nv and ivKszq are used, and context must already
	 * be set by onCreate.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.fragment_home, null);
			ButterKnife.bind(this, convertView);
			getActivity().registerReceiver(receiver,new IntentFilter(HOME_VP));
		}
		fragments=new ArrayList<>();
		fragments.add(new HomePinduoduoFragment());
		fragments.add(new HomeTaskFragment());
		fragments.add(new HomeRewenFragment());
		fragments.add(new NewsToutiaoFragment());
		nv.setAdapter(new HomeAdapter(getChildFragmentManager(),context,fragments));
		Glide.with(context).load(R.drawable.kszqgif).into(ivKszq);
		return convertView;
	}

	/**
	 * Caches the host activity as the context used for inflation, Glide, location requests and
	 * broadcasts.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context=getActivity();
	}

	@Override
	public void onDestroy() {
		getActivity().unregisterReceiver(receiver);
		super.onDestroy();
	}

	/**
	 * Every resume refreshes both the location and the stored rate config.
	 */
	@Override
	public void onResume() {
		getLocation();
		getpinduoduo();
		super.onResume();
	}

	/**
	 * Requests the config entry for a single code and saves the first returned value as the duoduo
	 * rate. A null or empty list, or a null first entry, leaves the saved rate as it was; failures
	 * are ignored.
	 */
	private void getpinduoduo() {
		ReqGetSystemConfig reqGetSystemConfig = new ReqGetSystemConfig();
		List<String> list = new ArrayList<>();
		list.add("100801");
		reqGetSystemConfig.setCode(list);
		ConfigUtils.getLevelConfig(reqGetSystemConfig, new ResultCallback<List<ConfigInfo>>() {
			@Override
			public void onSuccess(List<ConfigInfo> data, RespPageInfo info) {
				if(G.isListNullOrEmpty(data))return;
				if(data.get(0)==null)return;
				OperateInfoSaver.saveDuoduoRate(data.get(0).getValue());
			}

			@Override
			public void onFail(String code, String message) {

			}
		});
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	/**
	 * Reached through the click listeners set up by the view binding and told apart by view id.
	 * Each tab branch does nothing if its page is already current; otherwise it resets all tabs,
	 * highlights its own, and switches page without animation.
	 */
	public void onClick(View v){
		switch (v.getId()){
			case R.id.ll_pinduoduo:
				if(nv!=null&&nv.getCurrentItem()!=0) {
					resumeTop();
					tvPinduoduo.setBackgroundResource(R.drawable.pin_font);
					nv.setCurrentItem(0, false);
				}
				break;
			case R.id.ll_task:
				if(nv!=null&&nv.getCurrentItem()!=1) {
					resumeTop();
					tvTask.setBackgroundResource(R.drawable.mission_font);
					nv.setCurrentItem(1, false);
				}
				break;
			case R.id.ll_rewen:
				if(nv!=null&&nv.getCurrentItem()!=2) {

					resumeTop();
					tvRewen.setBackgroundResource(R.drawable.hot_font);
					nv.setCurrentItem(2, false);
				}
				break;
			case R.id.ll_toutiao:
				if(nv!=null&&nv.getCurrentItem()!=3) {
					resumeTop();
					tvToutiao.setBackgroundResource(R.drawable.head_font);
					nv.setCurrentItem(3, false);
				}
				break;
			// Builds the page URL with an invite code: account types 2, 3 and 4 use the company
			// code, any other type the personal code. With no saved user the bare URL is used.
			// Example: type 3 gives kszq_url + "?code=" + companyInviteCode.
			case R.id.iv_kszq:
				Intent intent=new Intent(context, H5JSNativeActivity.class);
				String uri=RedContant.kszq_url;
				User user= UserInfoSaver.getUserInfo();
				if(user!=null){
					if(user.getAccountType() == 2 || user.getAccountType() == 3
							|| user.getAccountType() == 4){
						uri=uri+"?code="+user.getCompanyInviteCode();
					}else{
						uri=uri+"?code="+user.getPersonalInviteCode();
					}
				}
				intent.putExtra("url", uri);
				intent.putExtra("title","快速赚钱");
				startActivity(intent);
				break;
			case R.id.tv_syd:
				G.startActivity(getActivity(), ScanImageActivity.class);
				break;
			// Lets the user choose an address by hand; the choice comes back through listener
			// below.
			case R.id.tv_locate:
				new LocationAddressDialog(context, listener).show();
				break;
		}
	}

	/**
	 * Handles a manual address choice: the chosen text is only displayed, while uploadAddr sends
	 * whatever lat and lon UserInfoSaver already holds.
	 */
	private LocationListener listener=new LocationListener() {
		@Override
		public void getLocation(String s) {
			context.sendBroadcast(new Intent("netbingjun.getdata.byaddress"));
			context.sendBroadcast(new Intent("netbingjun.getdata.byaddress"));
			tvLocate.setText(s);
			uploadAddr();
		}
	};

	/**
	 * Posts an "UpdateUserLocation" JSON body with the saved lng and lat through the shared
	 * request service. The call is queued asynchronously, so the method returns before any reply.
	 * A non-null reply's poiId is saved as the district id; failures are ignored.
	 */
	private void uploadAddr() {
		RedRequestBody requestBody = new RedRequestBody(
				"UpdateUserLocation");

		requestBody.put("lng", UserInfoSaver.getLon()); //经度
		requestBody.put("lat", UserInfoSaver.getLat()); //纬度

		okhttp3.RequestBody body = okhttp3.RequestBody.create(NetAide.JSON,
				requestBody.toString());
		NetAide.getRequestServes()
				.post(requestBody.getV_name(), requestBody.getInterfacename(),
						body)
				.enqueue(new RespWrapperCallback<>(new ResultCallback<GlobalPoiInfo>() {
			@Override
			public void onSuccess(GlobalPoiInfo data, RespPageInfo info) {
				if(data!=null) {
					UserInfoSaver.saveDisId(data.getPoiId());
				}
			}
			@Override
			public void onFail(String code, String message) {

			}
		}));
	}

	/**
	 * Puts all four tab labels into their unselected look; callers then set the chosen tab's
	 * highlighted drawable. The toutiao tab uses top_toutiao when unselected and head_font when
	 * selected.
	 */
	private void resumeTop() {
		tvPinduoduo.setBackgroundResource(R.drawable.pin_font_none);
		tvTask.setBackgroundResource(R.drawable.mission_font_none);
		tvRewen.setBackgroundResource(R.drawable.hot_font_none);
		tvToutiao.setBackgroundResource(R.drawable.top_toutiao);
	}
	/**
	 * Inflated layout kept across onCreateView calls; null until the first call.
	 */
	private View convertView;
}
