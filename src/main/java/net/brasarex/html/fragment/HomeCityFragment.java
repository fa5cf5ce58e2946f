/*
 * Shows a paged list of people in the user's city, filtered by sex through three tabs or by sex
 * and a time index through a popup. lazyLoad takes the city and coordinates from the application's
 * cached address, or starts a Baidu location client when none is cached. Once they are known,
 * updateLocation sends them through UpdateLocationTask. Both of its result messages start a
 * first-page load through HomeCityerListTask. Every task reports back to mHandler with the message
 * codes it was given, and the handler fills the adapter, toggles pull-to-load and re-enables the
 * tabs. The fields page, sex, timeIndex, cityName, lat and lng are shared state that loadData
 * reads at each call.
 */
package net.brasarex.html.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.util.ArrayList;

import net.brasarex.RedPeopleApp;
import net.brasarex.R;
import net.brasarex.circularprogressbar.CircularProgressBar;
import net.brasarex.html.adapter.HomeCityAdatper;
import net.brasarex.html.common.LogUtils;
import net.brasarex.html.common.UiUtil;
import net.brasarex.entity.RedSkinNear;
import net.brasarex.html.task.HomeCityerListTask;
import net.brasarex.html.task.UpdateLocationTask;
import net.brasarex.html.widget.HomeCitySelectPop;
import net.brasarex.xlistview.IXListViewLoadMore;
import net.brasarex.xlistview.IXListViewRefreshListener;
import net.brasarex.xlistview.XListView;
import net.brasarex.fragment.LazyFragment;

public class HomeCityFragment extends LazyFragment implements View.OnClickListener, IXListViewRefreshListener, IXListViewLoadMore {
	/**
	 * Message codes come in success/error pairs for each kind of request; the tasks post them back
	 * to mHandler, which dispatches on them.
	 */
	public static final int HANDLER_WHAT_UPDATE_LOCATION_SUCESS = 200;
	public static final int HANDLER_WHAT_UPDATE_LOCATION_ERROE = 201;
	public static final int HANDLER_WHAT_GET_CITER_LIST_REFRESH_SUCESS = 202;
	public static final int HANDLER_WHAT_GET_CITER_LIST_REFRESH_ERROR = 203;
	public static final int HANDLER_WHAT_GET_CITER_LIST_LOAD_MORE_SUCESS = 204;
	public static final int HANDLER_WHAT_GET_CITER_LIST_LOAD_MORE_ERROR = 205;
	XListView lv;
	View no_data,rl_top;
	TextView tv_all, tv_girl, tv_boy, tv_select;
	HomeCityAdatper homeCityAdatper;
	CircularProgressBar circularProgressBar;
	HomeCitySelectPop homeCitySelectPop;
	// 经纬度
	double lat = 0.0, lng = 0.0;

	String cityName;
	public LocationClient mLocationClient;

	public static final int SEX_GIRL = 0;// 女
	public static final int SEX_BOY = 1;// 男
	/**
	 * One-based page number; onLoadMore raises it before requesting, and a load-more error lowers
	 * it again so the same page is asked for next time.
	 */
	int page = 1;
	/**
	 * Set to -1 when a tab is chosen or the location update succeeds; otherwise it holds the index
	 * confirmed in the popup.
	 */
	int timeIndex = -1;// 时间标记
	/**
	 * -1 means all, SEX_GIRL (0) and SEX_BOY (1) filter by sex.
	 */
	int sex = -1;// 性別标记
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_home_city, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		LogUtils.logd("HomeCityFragment  onViewCreated");
		lv = (XListView) view.findViewById(R.id.lv);
		// Registers this fragment for pull-to-refresh; pull-to-load is only switched on later by
		// the handler, after a full page arrives.
		lv.setPullRefreshEnable(this);
		lv.setOverScrollMode(View.OVER_SCROLL_NEVER);
		lv.NotRefreshAtBegin();
		no_data = view.findViewById(R.id.no_data);
		rl_top = view.findViewById(R.id.rl_top);
		view.findViewById(R.id.fl_select).setOnClickListener(this);
		circularProgressBar = (CircularProgressBar) view.findViewById(R.id.progress);
		tv_select = (TextView) view.findViewById(R.id.tv_select);
		tv_all = (TextView) view.findViewById(R.id.tv_all);
		tv_girl = (TextView) view.findViewById(R.id.tv_girl);
		tv_boy = (TextView) view.findViewById(R.id.tv_boy);
		// Starts with "all" selected, matching the initial sex value of -1.
		tv_all.setSelected(true);
		tv_all.setOnClickListener(this);
		tv_girl.setOnClickListener(this);
		tv_boy.setOnClickListener(this);
	
		// On confirm, the tab highlight follows the chosen sex; a value other than -1, 0 or 1
		// leaves the tabs unchanged. The list then reloads from page 1 with the popup's time
		// index.
		homeCitySelectPop = new HomeCitySelectPop(getActivity(), new HomeCitySelectPop.SelectCityerListener() {

			@Override
			public void onConfirm(int sexIndex, int time_index) {
				sex = sexIndex;//-1全部  1 男 0 女
				if(sex<0){
					tv_all.setSelected(true);
					tv_girl.setSelected(false);
					tv_boy.setSelected(false);
				}
				if(sex==SEX_BOY){
					tv_all.setSelected(false);
					tv_boy.setSelected(true);
					tv_girl.setSelected(false);
				}
				if(sex==SEX_GIRL){
					tv_all.setSelected(false);
					tv_boy.setSelected(false);
					tv_girl.setSelected(true);
				}
				timeIndex = time_index;
				onMyRefresh();
			}
		});
		homeCitySelectPop.setOutsideTouchable(true);
		// Dismissing restores the grey label and the "off" icon that the fl_select click replaced.
		homeCitySelectPop.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				tv_select.setTextColor(Color.parseColor("#999999"));
				tv_select.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_cityer_select_off, 0);
			}
		});
		// Calls lazyLoad directly, so loading starts as soon as the view exists rather than
		// waiting for a visibility callback.
		lazyLoad();
	}

	@Override
	public void lazyLoad() {
		RedPeopleApp app = (RedPeopleApp) getActivity().getApplication();
		// A cached address with a non-empty city skips location lookup entirely; otherwise a
		// client is started and BaiduLocation receives the fix.
		if(app.address!=null&&!TextUtils.isEmpty(app.address.city)){
			cityName = app.address.city;
			LogUtils.logd("lazyLoad cityName:"+cityName);
			lng = app.lng;
			lat = app.lat;
			updateLocation();
		}else{
			mLocationClient = new LocationClient(getActivity().getApplicationContext());
			mLocationClient.registerLocationListener(new BaiduLocation());
			initLocation();
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_all :
		case R.id.tv_girl :
		case R.id.tv_boy :
			// Clicking the tab that is already selected does nothing, so the list is not reloaded.
			if(!v.isSelected()){
				revertTab(v.getId());
			}
			break;
		case R.id.fl_select:
			// Opens only when not already showing, dropped below rl_top with a 1-pixel vertical
			// offset.
			if (homeCitySelectPop != null && !homeCitySelectPop.isShowing()) {
				homeCitySelectPop.showAsDropDown(rl_top,0,1);
				// The red label and "on" icon are posted to the view's queue, so they apply after
				// the current click handling finishes.
				tv_select.post(new Runnable() {
					
					@Override
					public void run() {
						tv_select.setTextColor(getResources().getColor(R.color.mred));
						tv_select.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_cityer_select_on, 0);
					}
				});
			}
			break;
		}
	}

	/**
	 * Sets sex and the tab highlight, then clears timeIndex to -1, so a time filter chosen in the
	 * popup is dropped before the page-1 reload.
	 */
	private void revertTab(int selectRes) {
		switch (selectRes) {
		case R.id.tv_all:
			sex = -1;
			tv_all.setSelected(true);
			tv_girl.setSelected(false);
			tv_boy.setSelected(false);
			break;
		case R.id.tv_girl:
			sex = SEX_GIRL;
			tv_all.setSelected(false);
			tv_girl.setSelected(true);
			tv_boy.setSelected(false);
			break;
		case R.id.tv_boy:
			sex = SEX_BOY;
			tv_all.setSelected(false);
			tv_girl.setSelected(false);
			tv_boy.setSelected(true);
			break;
		}
		timeIndex = -1;
		onMyRefresh();
	}

	/**
	 * Requests a fix every 1000 ms with address data, which BaiduLocation needs for getCity. The
	 * listener stops the client after its first callback, so in practice only one result is used.
	 */
	private void initLocation() {
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式
		option.setCoorType("gcj02");// 设置返回的坐标类型
		option.setProdName("示例产品");// 设置产品线名称
		int span = 1000;
		option.setPriority(2);
		option.setScanSpan(span);// 设置发起定位请求的间隔时间为1000ms
		option.setIsNeedAddress(true);// 返回的定位结果包含地址信息
		option.setOpenGps(true);// 打开gps
		option.setLocationNotify(true);// 当gps有效时按照1S/1次频率输出GPS结果
		option.setIgnoreKillProcess(false);
		// 可选，默认false，定位SDK内部是一个SERVICE，并放到了独立进程，设置是否在stop的时候杀死这个进程，默认杀死
		option.setEnableSimulateGps(false);// 可选，默认false，设置是否需要过滤gps仿真结果，默认需要
		option.setIsNeedLocationDescribe(true);
		option.setIsNeedLocationPoiList(true);
		mLocationClient.setLocOption(option);
		mLocationClient.start();
	}

	public void updateLocation() {
		// Skipped when the fragment is detached; the result comes back as one of the two
		// HANDLER_WHAT_UPDATE_LOCATION codes.
		if (isAdded()) {
			new UpdateLocationTask(getActivity(), mHandler, cityName, lng, lat, HANDLER_WHAT_UPDATE_LOCATION_SUCESS, HANDLER_WHAT_UPDATE_LOCATION_ERROE).execute();
		}
	}

	/**
	 * Disables the tabs until the handler calls listLoadOver or listLoadOverNodata, so no second
	 * request starts from a tab mid-load.
	 */
	public void loadData(int what_success, int what_error,boolean showProgress) {
		bottonEnble(false);
		UiUtil.shwoViewGone(circularProgressBar, showProgress);
		new HomeCityerListTask(getActivity(), mHandler, cityName, sex, timeIndex, page, what_success, what_error).execute();
	}

	@Override
	public void onLoadMore() {
		LogUtils.logd("homeCityFragment loadMore");
		// The page number is raised before the request; the load-more error case undoes this.
		page++;
		loadData(HANDLER_WHAT_GET_CITER_LIST_LOAD_MORE_SUCESS, HANDLER_WHAT_GET_CITER_LIST_LOAD_MORE_ERROR,false);
	}

	public void onMyRefresh() {
		LogUtils.logd("homeCityFragment onMyRefresh");
		// Same as onRefresh except that the spinner is shown, for reloads not started by a pull
		// gesture.
		page = 1;
		loadData(HANDLER_WHAT_GET_CITER_LIST_REFRESH_SUCESS, HANDLER_WHAT_GET_CITER_LIST_REFRESH_ERROR,true);
	}

	@Override
	public void onRefresh() {
		LogUtils.logd("homeCityFragment onRefresh");
		page = 1;
		loadData(HANDLER_WHAT_GET_CITER_LIST_REFRESH_SUCESS, HANDLER_WHAT_GET_CITER_LIST_REFRESH_ERROR,false);
	}

	public void listLoadOver() {
		bottonEnble(true);
		lv.stopLoadMore();
		lv.stopRefresh();
	}

	/**
	 * Used after a load-more success in place of listLoadOver; it passes a status argument to
	 * stopLoadMore.
	 */
	public void listLoadOverNodata() {
		bottonEnble(true);
		lv.stopLoadMore(3);
		lv.stopRefresh();
	}

	public void bottonEnble(boolean enble) {
		tv_all.setEnabled(enble);
		tv_girl.setEnabled(enble);
		tv_boy.setEnabled(enble);
		// The selector label's selected state follows the enable flag as well.
		tv_select.setSelected(enble);
	}

	/**
	 * A Handler built with no looper binds to the thread that constructs the fragment. The isAdded
	 * check drops results that arrive after detach.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (isAdded()) {
				switch (msg.what) {
				// A successful location update resets every filter to "all" and loads page 1 with
				// the spinner.
				case HANDLER_WHAT_UPDATE_LOCATION_SUCESS:
					page = 1;
					sex = -1;
					timeIndex = -1;
					UiUtil.shwoViewGone(circularProgressBar, false);
					loadData(HANDLER_WHAT_GET_CITER_LIST_REFRESH_SUCESS, HANDLER_WHAT_GET_CITER_LIST_REFRESH_ERROR,true);
					break;
				// On error, the message text is shown and the list still loads with whatever
				// cityName is set; sex and timeIndex are kept.
				case HANDLER_WHAT_UPDATE_LOCATION_ERROE:
					page = 1;
					UiUtil.Toast(getActivity(), (String) msg.obj);
					UiUtil.shwoViewGone(circularProgressBar, false);
					loadData(HANDLER_WHAT_GET_CITER_LIST_REFRESH_SUCESS, HANDLER_WHAT_GET_CITER_LIST_REFRESH_ERROR,true);
					break;
				case HANDLER_WHAT_GET_CITER_LIST_REFRESH_SUCESS:
					UiUtil.shwoViewGone(no_data, false);
					UiUtil.shwoViewGone(lv, true);
					UiUtil.shwoViewGone(circularProgressBar, false);
					ArrayList<RedSkinNear> datas = (ArrayList<RedSkinNear>) msg.obj;
					// The first success creates the adapter; later refreshes replace its data.
					if (lv.getAdapter() == null) {
						homeCityAdatper = new HomeCityAdatper(getActivity(), datas);
						lv.setAdapter(homeCityAdatper);
					} else {
						homeCityAdatper.setData(datas);
					}
					// Fewer than 10 items count as the last page: for example, 7 items disable
					// pull-load, while 10 keep it enabled.
					if (datas == null || datas.size() < 10) {
						lv.disablePullLoad();
					} else {
						lv.setPullLoadEnable(HomeCityFragment.this);
					}
					listLoadOver();
					break;
				case HANDLER_WHAT_GET_CITER_LIST_REFRESH_ERROR:
					UiUtil.shwoViewGone(circularProgressBar, false);
					LogUtils.logd("HANDLER_WHAT_GET_CITER_LIST_REFRESH_ERROR");
					UiUtil.shwoViewGone(lv, false);
					UiUtil.shwoViewGone(no_data, true);
					listLoadOver();
					break;
				case HANDLER_WHAT_GET_CITER_LIST_LOAD_MORE_SUCESS:
					UiUtil.shwoViewGone(circularProgressBar, false);
					ArrayList<RedSkinNear> moreDatas = (ArrayList<RedSkinNear>) msg.obj;
					// Only a non-empty batch is appended; the size check below still ends paging
					// for it.
					if (moreDatas != null && moreDatas.size() > 0) {
						homeCityAdatper.addData(moreDatas);
					}
					if (moreDatas == null || moreDatas.size() < 10) {
						lv.disablePullLoadNodata();
					} else {
						lv.setPullLoadEnable(HomeCityFragment.this);
					}
					listLoadOverNodata();
					break;
				case HANDLER_WHAT_GET_CITER_LIST_LOAD_MORE_ERROR:
					// For example, a failed request for page 3 sets page back to 2, so the next
					// pull asks for 3 again.
					page--;
					UiUtil.shwoViewGone(circularProgressBar, false);
					UiUtil.Toast(getActivity(), (String) msg.obj);
					listLoadOver();
					break;
				}

			}
		}
	};

	public class BaiduLocation implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			// Stops the client on the first callback and passes the new city and coordinates on
			// through updateLocation.
			cityName = location.getCity();
			lat = location.getLatitude();
			lng = location.getLongitude();
			mLocationClient.stop();
			LogUtils.logd("onReceiveLocation cityName:"+cityName);
			updateLocation();
		}
	}
}
