/*
 * Shows a full-screen filter popup with two panels: a menu of five filter rows (price, fans,
 * industry, platform type, gender) and a shared list for picking a value. A row click is passed to
 * the listener with the row's view id, and a call to showXingBie, showHangye, showPt, showFence or
 * showPrice then puts that filter's adapter in the list and swaps panels. Picking an item stores
 * its position in the adapter's selected field and returns to the menu, where invalidates rewrites
 * each row's label from those selections. The listener must be set before the popup is shown,
 * dismissed or clicked, since those paths call it without a null check.
 */
package net.brasarex.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.adapter.AddressAdapter;
import net.brasarex.adapter.AdvertListLiveAdapter;
import net.brasarex.entity.Configure;

@SuppressLint("ResourceAsColor")
public class LiveWindowPop extends PopupWindow implements View.OnClickListener {
	private View view;
	private Activity context;
	/**
	 * Screen size in pixels, taken once in initView and used to make the popup cover the whole
	 * display.
	 */
	private int displayWidth;
	private int displayHeight;
	/**
	 * in_menu_item holds the filter rows and in_cate_others holds the value list; the show methods
	 * and showMenuItem toggle these so only one panel is visible at a time.
	 */
	private LinearLayout in_menu_item, in_grid_popup, in_cate_others;
	/**
	 * Visible only while the value list is open; clicking it goes back to the menu.
	 */
	private FrameLayout fl_allcateg;
	private TextView tv_xingbie_live, tv_xingbie1_live, tv_hangye_live,
			tv_hangye1_live, tv_fensi_live, tv_fensi1_live, tv_jiage_live,
			tv_jiage1_live, tv_pt_live, tv_pt1_live;
	private ListView listView;
	/**
	 * The five adapters stay null until their show method is first called; clear and invalidates
	 * skip any that are still null.
	 */
	private AdvertListLiveAdapter xingbieAdapter; // 性别
	private AdvertListLiveAdapter hangyeAdapter; // 行业
	private AdvertListLiveAdapter jiageAdapter; // 价格
	private AdvertListLiveAdapter fenceAdapter; // 粉丝数
	private AdvertListLiveAdapter platformTypeAdapter; // 平台类型
	/**
	 * Receives every callback from this popup; it has no default and is never null-checked before
	 * use.
	 */
	private HongrenWindowPopClickListenerTwo hongrenWindowPopItemClickListener;
	private List<Configure> secondCities = new ArrayList<Configure>();
	private AddressAdapter secondCitiesAdpter;
	private Button surebn;
	private LinearLayout ll_bottom;
	private RelativeLayout ll_xingbie_live, ll_pt_live;
	private View d_xingbie;
	private GridView first_city, second_city;
	private Configure currentFirstCity;
	private AddressAdapter firstCityAdapter;
	private boolean initSecondCity = false;

	public LiveWindowPop(Activity context) {
		this.context = context;
		initView();
	}

	private void initView() {
		view = LayoutInflater.from(context).inflate(R.layout.live_popup, null);
		setContentView(view);
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		displayWidth = dm.widthPixels;
		displayHeight = dm.heightPixels;
		// Width and height are set to the full display, so the popup covers the screen and the
		// blank views act as the outside area.
		setWidth(displayWidth);
		setHeight(displayHeight);
		setFocusable(true);
		// A non-null background lets the popup react to outside touches and Back and dismiss
		// itself.
		setBackgroundDrawable(new BitmapDrawable());
		setOutsideTouchable(true);
		// Both blank areas close the popup directly, without the confirm callback.
		view.findViewById(R.id.blank).setOnClickListener(this);
		view.findViewById(R.id.blank1).setOnClickListener(this);

		tv_xingbie_live = (TextView) view.findViewById(R.id.tv_xingbie_live);
		tv_xingbie1_live = (TextView) view.findViewById(R.id.tv_xingbie1_live);
		tv_hangye_live = (TextView) view.findViewById(R.id.tv_hangye_live);
		tv_hangye1_live = (TextView) view.findViewById(R.id.tv_hangye1_live);
		tv_fensi_live = (TextView) view.findViewById(R.id.tv_fensi_live);
		tv_fensi1_live = (TextView) view.findViewById(R.id.tv_fensi1_live);
		tv_jiage_live = (TextView) view.findViewById(R.id.tv_jiage_live);
		tv_jiage1_live = (TextView) view.findViewById(R.id.tv_jiage1_live);
		tv_pt_live = (TextView) view.findViewById(R.id.tv_pt_live);
		tv_pt1_live = (TextView) view.findViewById(R.id.tv_pt1_live);
		// Each filter row is handled by onClick, which forwards the row's id to the listener.
		view.findViewById(R.id.ll_jiage_live).setOnClickListener(this);
		view.findViewById(R.id.ll_fensi_live).setOnClickListener(this);
		view.findViewById(R.id.ll_hangye_live).setOnClickListener(this);
		view.findViewById(R.id.ll_xingbie_live).setOnClickListener(this);
		view.findViewById(R.id.ll_pt_live).setOnClickListener(this);

		view.findViewById(R.id.tv_clear_live).setOnClickListener(this);
		view.findViewById(R.id.tv_sure_live).setOnClickListener(this);
		in_menu_item = (LinearLayout) view.findViewById(R.id.in_menu_item);
		in_grid_popup = (LinearLayout) view.findViewById(R.id.in_grid_popup);
		fl_allcateg = (FrameLayout) view.findViewById(R.id.fl_allcateg);
		fl_allcateg.setOnClickListener(this);
		in_cate_others = (LinearLayout) view.findViewById(R.id.in_cate_others);
		ll_bottom = (LinearLayout) view.findViewById(R.id.ll_bottom1);
		// Any dismissal, whether from a blank area, the confirm button or an outside touch,
		// reports onDismissLive through this listener.
		this.setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss() {
				hongrenWindowPopItemClickListener.onDismissLive();
			}
		});
		ll_xingbie_live = (RelativeLayout) view.findViewById(R.id.ll_xingbie_live);
		d_xingbie = view.findViewById(R.id.d_xingbie);
		// At construction all adapters are null, so this call only makes the gender row visible.
		invalidates();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.surebn:
		// Clicking the list panel's backdrop returns to the menu and refreshes the labels.
		case R.id.fl_allcateg:
			showMenuItem();
			break;
		case R.id.blank:
		case R.id.blank1:
			dismiss();
			break;
		case R.id.ll_xingbie_live:
		case R.id.ll_hangye_live:
		case R.id.ll_jiage_live:
		case R.id.ll_fensi_live:
		case R.id.ll_pt_live:
			// The first argument is always 0 here; the second carries the clicked row's view id,
			// which the listener uses to know which filter was tapped.
			hongrenWindowPopItemClickListener.onPopupItemLiveClick(0, v.getId());
			break;
		case R.id.tv_clear_live:
			// Resets every selection, then redraws the labels so each row reads "全部>" in the plain
			// style again.
			clear();
			invalidates();
			break;
		case R.id.tv_sure_live:
			// dismiss() fires onDismissLive through the dismiss listener, and the confirm callback
			// is then sent as well.
			dismiss();
			hongrenWindowPopItemClickListener.hongrenWindowPopDismissLive();
			break;
		default:
			break;
		}
	}

	/**
	 * 清空
	 */
	public void clear() {
		// -1 means nothing is selected; invalidates treats it the same as choosing the "全部" item.
		// The adapters are not notified here, so an open list keeps its highlight until it is
		// rebound.
		if (jiageAdapter != null) {
			jiageAdapter.selected = -1;
		}
		if (fenceAdapter != null) {
			fenceAdapter.selected = -1;
		}
		if (hangyeAdapter != null) {
			hangyeAdapter.selected = -1;
		}
		if (xingbieAdapter != null) {
			xingbieAdapter.selected = -1;
		}
		if (platformTypeAdapter != null) {
			platformTypeAdapter.selected = -1;
		}
	}

	/**
	 * Switches from the value list back to the menu with the bottom bar, then refreshes the row
	 * labels so a new pick shows up at once.
	 */
	public void showMenuItem() {
		ll_bottom.setVisibility(View.VISIBLE);
		in_menu_item.setVisibility(View.VISIBLE);
		in_grid_popup.setVisibility(View.GONE);
		fl_allcateg.setVisibility(View.GONE);
		in_cate_others.setVisibility(View.GONE);
		invalidates();
	}
	
	public void showXingfbie() {
		ll_xingbie_live.setVisibility(View.VISIBLE);
		d_xingbie.setVisibility(View.VISIBLE);
	}

	/**
	 * For each filter whose adapter exists, shows the plain style with "全部>" when nothing or the
	 * "全部" item is picked, and otherwise the checked style with the item's name. Example: a price
	 * adapter with selected = 2 whose item 2 is named "A" gives both price texts the checked style
	 * and the label "A>".
	 */
	public void invalidates() {
		showXingfbie();
		//价格
		if (jiageAdapter != null) {
			// The -1 test comes first, so data.get is reached only for a real position and never
			// with -1.
			if (jiageAdapter.selected == -1
					|| "全部".equals(jiageAdapter.data.get(jiageAdapter.selected)
							.getConfigureName())) {
				tv_jiage_live.setTextAppearance(context,
						R.style.hongren_menu_item_text);
				tv_jiage1_live.setTextAppearance(context,
						R.style.hongren_menu_item_text);
				tv_jiage1_live.setText("全部>");
			} else {
				tv_jiage_live.setTextAppearance(context,
						R.style.hongren_menu_item_text_checked);
				tv_jiage1_live.setTextAppearance(context,
						R.style.hongren_menu_item_text_checked);
				tv_jiage1_live.setText(jiageAdapter.data
						.get(jiageAdapter.selected).getConfigureName()
						+ ">");
			}
		}
		
		//粉丝
		if (fenceAdapter != null) {
			// Called on every refresh while the fans adapter exists, before its label is updated;
			// the returned string is not used.
			hongrenWindowPopItemClickListener.showMenuItemLive();
			if (fenceAdapter.selected == -1
					|| "全部".equals(fenceAdapter.data.get(fenceAdapter.selected)
							.getConfigureName())) {
				tv_fensi_live.setTextAppearance(context,
						R.style.hongren_menu_item_text);
				tv_fensi1_live.setTextAppearance(context,
						R.style.hongren_menu_item_text);
				tv_fensi1_live.setText("全部>");
			} else {
				tv_fensi_live.setTextAppearance(context,
						R.style.hongren_menu_item_text_checked);
				tv_fensi1_live.setTextAppearance(context,
						R.style.hongren_menu_item_text_checked);
				tv_fensi1_live.setText(fenceAdapter.data
						.get(fenceAdapter.selected).getConfigureName()
						+ ">");
			}

		}
		
		//行业
		if (hangyeAdapter != null) {
			if (hangyeAdapter.selected == -1
					|| "全部".equals(hangyeAdapter.data.get(hangyeAdapter.selected)
							.getConfigureName())) {
				tv_hangye_live.setTextAppearance(context,
						R.style.hongren_menu_item_text);
				tv_hangye1_live.setTextAppearance(context,
						R.style.hongren_menu_item_text);
				tv_hangye1_live.setText("全部>");
			} else {
				tv_hangye_live.setTextAppearance(context,
						R.style.hongren_menu_item_text_checked);
				tv_hangye1_live.setTextAppearance(context,
						R.style.hongren_menu_item_text_checked);
				tv_hangye1_live.setText(hangyeAdapter.data
						.get(hangyeAdapter.selected).getConfigureName()
						+ ">");
			}
		}
		
		//平台类型
		if (platformTypeAdapter != null) {
			if (platformTypeAdapter.selected == -1
					|| "全部".equals(platformTypeAdapter.data
							.get(platformTypeAdapter.selected)
							.getConfigureName())) {
				tv_pt_live.setTextAppearance(context,
						R.style.hongren_menu_item_text);
				tv_pt1_live.setTextAppearance(context,
						R.style.hongren_menu_item_text);
				tv_pt1_live.setText("全部>");
			} else {
				tv_pt_live.setTextAppearance(context,
						R.style.hongren_menu_item_text_checked);
				tv_pt1_live.setTextAppearance(context,
						R.style.hongren_menu_item_text_checked);
				tv_pt1_live.setText(platformTypeAdapter.data
						.get(platformTypeAdapter.selected).getConfigureName()
						+ ">");
			}
		}
		
		//性别
		if (xingbieAdapter != null) {
			// Same rule as the other rows, applied to gender, the row that showXingfbie keeps
			// visible.
			if (xingbieAdapter.selected == -1
					|| "全部".equals(xingbieAdapter.data
							.get(xingbieAdapter.selected).getConfigureName())) {
				tv_xingbie_live.setTextAppearance(context,
						R.style.hongren_menu_item_text);
				tv_xingbie1_live.setTextAppearance(context,
						R.style.hongren_menu_item_text);
				tv_xingbie1_live.setText("全部>");
			} else {
				tv_xingbie_live.setTextAppearance(context,
						R.style.hongren_menu_item_text_checked);
				tv_xingbie1_live.setTextAppearance(context,
						R.style.hongren_menu_item_text_checked);	
				tv_xingbie1_live.setText(xingbieAdapter.data
						.get(xingbieAdapter.selected).getConfigureName()
						+ ">");
			}

		}

	}
	
	@Override
	public void showAsDropDown(View anchor) {
		// The listener hears about the popup before it is actually displayed.
		hongrenWindowPopItemClickListener.onShowLive();
		super.showAsDropDown(anchor);
	}

	public void showAsDropDown(View anchor, String id) {
		// Behaves like the one-argument overload: it notifies onShowLive, then shows the popup
		// below the anchor.
		hongrenWindowPopItemClickListener.onShowLive();
		super.showAsDropDown(anchor);
	}

	// 性别
	public void showXingBie(AdvertListLiveAdapter xingbieAdapter) {
		// Every show method follows one pattern: store the adapter, hide the menu and bottom bar,
		// show the list panel and its backdrop, then bind the shared list.
		this.xingbieAdapter = xingbieAdapter;
		ll_bottom.setVisibility(View.GONE);
		in_menu_item.setVisibility(View.GONE);
		in_grid_popup.setVisibility(View.GONE);
		fl_allcateg.setVisibility(View.VISIBLE);
		in_cate_others.setVisibility(View.VISIBLE);
		// All five pickers reuse this one ListView, so each call replaces both the adapter and the
		// item listener, and only the most recent filter receives picks.
		listView = (ListView) view.findViewById(R.id.listView);
		listView.setAdapter(this.xingbieAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position,
					long id) {
				// The list position becomes the selection index that invalidates later reads from
				// the adapter's data.
				LiveWindowPop.this.xingbieAdapter.selected = position;
				LiveWindowPop.this.xingbieAdapter.notifyDataSetChanged();
				showMenuItem();
			}
		});
	}

	// 行业
	public void showHangye(AdvertListLiveAdapter hangyePYQAdapter) {
		this.hangyeAdapter = hangyePYQAdapter;
		ll_bottom.setVisibility(View.GONE);
		in_menu_item.setVisibility(View.GONE);
		in_grid_popup.setVisibility(View.GONE);
		fl_allcateg.setVisibility(View.VISIBLE);
		in_cate_others.setVisibility(View.VISIBLE);
		listView = (ListView) view.findViewById(R.id.listView);
		listView.setAdapter(hangyeAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position,
					long id) {
				// Writes the pick into hangyeAdapter, which is the same object as the field set
				// above, then refreshes the list and goes back to the menu.
				hangyeAdapter.selected = position;
				hangyeAdapter.notifyDataSetChanged();
				showMenuItem();
			}
		});
	}
	
	// 平台类型
	public void showPt(AdvertListLiveAdapter platformPYQTypeAdapter) {
		this.platformTypeAdapter = platformPYQTypeAdapter;
		ll_bottom.setVisibility(View.GONE);
		in_menu_item.setVisibility(View.GONE);
		in_grid_popup.setVisibility(View.GONE);
		fl_allcateg.setVisibility(View.VISIBLE);
		in_cate_others.setVisibility(View.VISIBLE);
		listView = (ListView) view.findViewById(R.id.listView);
		listView.setAdapter(platformTypeAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position,
					long id) {
				// The platform pick is stored, the list highlight is refreshed, and showMenuItem
				// relabels the platform row.
				platformTypeAdapter.selected = position;
				platformTypeAdapter.notifyDataSetChanged();
				showMenuItem();
			}
		});
	}

	public void showFence(AdvertListLiveAdapter adapter) {
		// Opens the fans filter; the picked position later drives the fans label and the
		// showMenuItemLive call in invalidates.
		this.fenceAdapter = adapter;
		ll_bottom.setVisibility(View.GONE);
		in_menu_item.setVisibility(View.GONE);
		in_grid_popup.setVisibility(View.GONE);
		fl_allcateg.setVisibility(View.VISIBLE);
		in_cate_others.setVisibility(View.VISIBLE);
		listView = (ListView) view.findViewById(R.id.listView);
		listView.setAdapter(fenceAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position,
					long id) {
				fenceAdapter.selected = position;
				fenceAdapter.notifyDataSetChanged();
				showMenuItem();
			}
		});
	}

	public void showPrice(AdvertListLiveAdapter advertListAdapter) {
		// Opens the price filter; its pick sets the price row's label the next time invalidates
		// runs.
		this.jiageAdapter = advertListAdapter;
		ll_bottom.setVisibility(View.GONE);
		in_menu_item.setVisibility(View.GONE);
		in_grid_popup.setVisibility(View.GONE);
		fl_allcateg.setVisibility(View.VISIBLE);
		in_cate_others.setVisibility(View.VISIBLE);
		listView = (ListView) view.findViewById(R.id.listView);
		listView.setAdapter(jiageAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position,
					long id) {
				jiageAdapter.selected = position;
				jiageAdapter.notifyDataSetChanged();
				showMenuItem();
			}
		});
	}

	/**
	 * Must be called before the popup is shown, clicked or dismissed, because those paths call the
	 * listener directly.
	 */
	public void setHongrenWindowPopItemClickListener(
			HongrenWindowPopClickListenerTwo hongrenWindowPopItemClickListener) {
		this.hongrenWindowPopItemClickListener = hongrenWindowPopItemClickListener;
	}
	
	/**
	 * Of these callbacks, this class calls onPopupItemLiveClick, hongrenWindowPopDismissLive,
	 * onShowLive, onDismissLive and showMenuItemLive.
	 */
	public interface HongrenWindowPopClickListenerTwo {
		void onPopupItemLiveClick(int style, int position);

		void clearLive();

		void hongrenWindowPopDismissLive();

		void onShowLive();

		void onDismissLive();

		void onSureLive();

		String showMenuItemLive();
	}
}
