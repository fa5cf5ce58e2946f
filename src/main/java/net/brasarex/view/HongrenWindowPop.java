/*
 * Drives a full-screen filter popup with a menu page of filter rows, a single-choice list page and
 * a two-level grid page for regions. A row tap is handed to the listener as onPopupItemClick; the
 * caller then calls one of the show* methods with an adapter. That method swaps the page and keeps
 * the adapter, so later calls can read its selection. Picking an item writes the chosen index or
 * flag back into that adapter's data and returns to the menu. invalidates then reads every stored
 * adapter and restyles each row label. The stored adapters are the shared state that clear,
 * invalidates and the show* methods all read and write.
 */
package net.brasarex.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.adapter.AddressAdapter;
import net.brasarex.adapter.AdvertListAdapter;
import net.brasarex.entity.Configure;

/**
 * The listener has to be set through setHongrenWindowPopItemClickListener before the popup is
 * shown, dismissed or a menu row is tapped, because those paths call it without a null check.
 */
@SuppressLint("ResourceAsColor")
public class HongrenWindowPop extends PopupWindow implements View.OnClickListener {

    /**
     * Read by showXingfbie on every invalidates call, so it must be non-null from construction
     * onward.
     */
    public String productCategoryId;
    /**
     * Each filter adapter is null until its show* method first runs; clear and invalidates skip
     * any adapter that is still null.
     */
    AdvertListAdapter xqahAdapter;
    private int displayWidth;
    private int displayHeight;
    private Activity context;
    /**
     * Its data holds the first-level region entries; each entry's configure list holds the
     * second-level entries, with a header item at index 0.
     */
    private AddressAdapter firstCityAdapter;
    private AdvertListAdapter fenceAdapter;
    private AdvertListAdapter xingbieAdapter;
    private AdvertListAdapter hangyeAdapter;
    private AdvertListAdapter jiageAdapter;
    private View view;
    private GridView first_city;
    private GridView second_city;
    private LinearLayout in_grid_popup;
    private LinearLayout in_menu_item;
    private FrameLayout fl_allcateg;
    private LinearLayout in_cate_others;
    private ListView listView;

    private TextView tv_xingbie;
    private TextView tv_xingbie1;
    private TextView tv_hangye;
    private TextView tv_hangye1;
    private TextView tv_fensi;
    private TextView tv_fensi1;
    private TextView tv_jiage;
    private TextView tv_jiage1;
    private TextView tv_diyu;
    private TextView tv_diyu1;
    private TextView tv_xqah;
    private TextView tv_xqah_all;
    private LinearLayout ll_bottom;
    private RelativeLayout ll_xingbie;
    private View d_xingbie;
    /**
     * Holds the same Configure objects as the current first-level entry's sublist, so a selection
     * made here marks that entry's children directly.
     */
    private List<Configure> secondCities = new ArrayList<Configure>();
    private AddressAdapter secondCitiesAdpter;
    private Button surebn;
    private ImageView back;
    /**
     * The first-level entry whose sublist is shown in second_city; second-level taps are ignored
     * until it is set and selected.
     */
    private Configure currentFirstCity;
    /**
     * Once true it is never reset in this class, so later showCities calls skip seeding
     * secondCities.
     */
    private boolean initSecondCity;
    /**
     * Used for every outward notification, including the dismiss listener set in initView.
     */
    private HongrenWindowPopClickListener hongrenWindowPopItemClickListener;

    /**
     * Builds the whole view tree immediately; nothing is shown until a showAsDropDown call.
     */
    public HongrenWindowPop(Activity context, String productCategoryId) {
        this.context = context;
        this.productCategoryId = productCategoryId;
        initView();
    }

    /**
     * onPopupItemClick receives 0 as the filter type and the id of the tapped row; the caller then
     * chooses which show* method to call. The return value of showMenuItem is never read here.
     */
    public interface HongrenWindowPopClickListener {
        void onPopupItemClick(int hongrenWindowPopFilterType, int viewId);
        void onShow();
        void onDismiss();
        String showMenuItem();
        void clear();
        void onSure();
        void hongrenWindowPopDismiss();
    }

    /**
     * Inflates the layout, sizes the popup to the display, wires click handling to this class and
     * sets the first row state.
     */
    private void initView() {
        view = LayoutInflater.from(context).inflate(R.layout.hongren_popup, null);
        setContentView(view);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        displayWidth = dm.widthPixels;
        displayHeight = dm.heightPixels;
        // Width and height come from the display metrics, so the popup covers the whole screen;
        // the blank areas act as the dismiss zone.
        setWidth(displayWidth);
        setHeight(displayHeight);
        setFocusable(true);
        // An empty background together with focusable and outside-touchable lets a touch outside
        // the content dismiss the popup.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);

        view.findViewById(R.id.blank).setOnClickListener(this);
        view.findViewById(R.id.blank1).setOnClickListener(this);
        tv_xingbie = (TextView) view.findViewById(R.id.tv_xingbie);
        tv_xingbie1 = (TextView) view.findViewById(R.id.tv_xingbie1);
        tv_hangye = (TextView) view.findViewById(R.id.tv_hangye);
        tv_hangye1 = (TextView) view.findViewById(R.id.tv_hangye1);
        tv_fensi = (TextView) view.findViewById(R.id.tv_fensi);
        tv_fensi1 = (TextView) view.findViewById(R.id.tv_fensi1);
        tv_jiage = (TextView) view.findViewById(R.id.tv_jiage);
        tv_jiage1 = (TextView) view.findViewById(R.id.tv_jiage1);
        tv_diyu = (TextView) view.findViewById(R.id.tv_diyu);
        tv_diyu1 = (TextView) view.findViewById(R.id.tv_diyu1);
        tv_xqah = (TextView) view.findViewById(R.id.tv_xqah);
        tv_xqah_all = (TextView) view.findViewById(R.id.tv_xqah_all);
        view.findViewById(R.id.ll_diyu).setOnClickListener(this);
        view.findViewById(R.id.ll_jiage).setOnClickListener(this);
        view.findViewById(R.id.ll_fensi).setOnClickListener(this);
        view.findViewById(R.id.ll_hangye).setOnClickListener(this);
        view.findViewById(R.id.ll_xingbie).setOnClickListener(this);
        view.findViewById(R.id.tv_clear).setOnClickListener(this);
        view.findViewById(R.id.tv_sure).setOnClickListener(this);

        view.findViewById(R.id.rl_xqah).setOnClickListener(this);

        in_menu_item = (LinearLayout) view.findViewById(R.id.in_menu_item);
        in_grid_popup = (LinearLayout) view.findViewById(R.id.in_grid_popup);
        fl_allcateg = (FrameLayout) view.findViewById(R.id.fl_allcateg);
        fl_allcateg.setOnClickListener(this);
        in_cate_others = (LinearLayout) view.findViewById(R.id.in_cate_others);
        ll_bottom = (LinearLayout) view.findViewById(R.id.ll_bottom1);

        // Every dismissal path, including blank taps, tv_sure and outside touches, reaches the
        // listener's onDismiss here.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                hongrenWindowPopItemClickListener.onDismiss();
            }
        });

        ll_xingbie = (RelativeLayout) view.findViewById(R.id.ll_xingbie);
        d_xingbie = view.findViewById(R.id.d_xingbie);
        // At construction every adapter is still null, so this only sets the sex row's visibility
        // and never touches the listener.
        invalidates();
    }

    /**
     * The menu rows only notify the listener. The page switches happen in the show* methods, the
     * back button and surebn.
     */
    public void onClick(View v) {
        switch (v.getId()) {// 根据id来分别处理点击事件

            // surebn and the region back area both return to the menu and refresh labels; surebn's
            // listener is attached only by showCities.
            case R.id.surebn:
            case R.id.fl_allcateg:
                showMenuItem();
                break;
            case R.id.blank:
            case R.id.blank1:
                dismiss();
                break;
            // Flags are reset first and the labels are then restyled from the reset state, so
            // every row reads "全部>" again.
            case R.id.tv_clear:
                clear();
                invalidates();
                break;
            // Unlike a blank-area tap, confirming also fires hongrenWindowPopDismiss after the
            // normal dismiss callback.
            case R.id.tv_sure:
                dismiss();
                hongrenWindowPopItemClickListener.hongrenWindowPopDismiss();
                break;
            // Returns to the menu like showMenuItem but leaves the labels as they were; btn_back
            // is wired only in showCities.
            case R.id.btn_back:
                ll_bottom.setVisibility(View.VISIBLE);
                in_menu_item.setVisibility(View.VISIBLE);
                in_grid_popup.setVisibility(View.GONE);
                fl_allcateg.setVisibility(View.GONE);
                in_cate_others.setVisibility(View.GONE);
                break;
            case R.id.ll_hangye:
            case R.id.ll_diyu:
            case R.id.ll_jiage:
            case R.id.ll_fensi:
            case R.id.ll_xingbie:
            case R.id.rl_xqah:
                // The row id tells the caller which filter was tapped; the 0 argument is constant
                // for every row.
                hongrenWindowPopItemClickListener.onPopupItemClick(0, v.getId());
                break;
            default:
                break;
        }
    }

    /**
     * Same visibility switch as showMenuItem without the label refresh.
     */
    public void setBack() {
        ll_bottom.setVisibility(View.VISIBLE);
        in_menu_item.setVisibility(View.VISIBLE);
        in_grid_popup.setVisibility(View.GONE);
        fl_allcateg.setVisibility(View.GONE);
        in_cate_others.setVisibility(View.GONE);
    }

    /**
     * Resets selection state in the stored adapters only. It does not notify them, so list pages
     * that are already bound show the old state until they are refreshed.
     */
    public void clear() {
        if (firstCityAdapter != null) {
            // showCities gives every first-level entry a non-null sublist, so the size() call here
            // relies on showCities having run. Clearing the sublists also clears secondCities,
            // which shares those objects.
            for (Configure configure : firstCityAdapter.data) {
                configure.setSelected(false);

                if (configure.getConfigureList().size() > 0) {
                    for (Configure temp : configure.getConfigureList()) {
                        temp.setSelected(false);
                    }
                }
            }
        }
        // -1 means no choice; invalidates treats it the same as choosing the "全部" item.
        if (jiageAdapter != null)
            jiageAdapter.selected = -1;
        if (fenceAdapter != null)
            fenceAdapter.selected = -1;
        if (hangyeAdapter != null)
            hangyeAdapter.selected = -1;
        if (xingbieAdapter != null)
            xingbieAdapter.selected = -1;
        if (xqahAdapter != null)
            xqahAdapter.selected = -1;
    }

    /**
     * Every list-item handler ends here, so choosing an item both returns to the menu and restyles
     * its label in one step.
     */
    public void showMenuItem() {
        ll_bottom.setVisibility(View.VISIBLE);
        in_menu_item.setVisibility(View.VISIBLE);
        in_grid_popup.setVisibility(View.GONE);
        fl_allcateg.setVisibility(View.GONE);
        in_cate_others.setVisibility(View.GONE);
        invalidates();
    }

    /**
     * 判断数据是否需要显示性别
     */
    public void showXingfbie() {
        // The comparison ignores case and throws if productCategoryId is null; for "68" the row
        // and its divider are hidden.
        if (productCategoryId.equalsIgnoreCase("68")) {
            ll_xingbie.setVisibility(View.GONE);
            d_xingbie.setVisibility(View.GONE);
        } else {
            ll_xingbie.setVisibility(View.VISIBLE);
            d_xingbie.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every row follows the same rule: no choice or a "全部" choice gets the plain style and "全部>",
     * and any other choice gets the checked style and the chosen name followed by ">".
     */
    public void invalidates() {
        showXingfbie();
        // Only first-level flags are counted, and the entry named by R.string.all is skipped. For
        // example, two selected entries give "多条件>", one selected entry gives its name and ">",
        // and none gives "全部>".
        if (firstCityAdapter != null) {
            // 地域
            int hasChosenCity = 0;
            Configure c = null;
            for (Configure configure : firstCityAdapter.data) {
                if (configure.isSelected() && !configure.getConfigureName().equals(context.getString(R.string.all))) {
                    hasChosenCity++;
                    c = configure;
                }
            }
            if (hasChosenCity == 0) {
                tv_diyu.setTextAppearance(context, R.style.hongren_menu_item_text);
                tv_diyu1.setTextAppearance(context, R.style.hongren_menu_item_text);
                tv_diyu1.setText("全部>");
            } else if (hasChosenCity == 1) {
                tv_diyu.setTextAppearance(context, R.style.hongren_menu_item_text_checked);
                tv_diyu1.setTextAppearance(context, R.style.hongren_menu_item_text_checked);
                tv_diyu1.setText(c.getConfigureName() + ">");
            } else {
                tv_diyu.setTextAppearance(context, R.style.hongren_menu_item_text_checked);
                tv_diyu1.setTextAppearance(context, R.style.hongren_menu_item_text_checked);
                tv_diyu1.setText("多条件>");
            }
        }
        if (jiageAdapter != null) {
            // 价格
            if (jiageAdapter.selected == -1 || "全部".equals(jiageAdapter.data.get(jiageAdapter.selected).getConfigureName())) {
                tv_jiage.setTextAppearance(context, R.style.hongren_menu_item_text);
                tv_jiage1.setTextAppearance(context, R.style.hongren_menu_item_text);
                tv_jiage1.setText("全部>");
            } else {
                tv_jiage.setTextAppearance(context, R.style.hongren_menu_item_text_checked);
                tv_jiage1.setTextAppearance(context, R.style.hongren_menu_item_text_checked);
                tv_jiage1.setText(jiageAdapter.data.get(jiageAdapter.selected).getConfigureName() + ">");
            }
        }
        // 粉丝数
        if (fenceAdapter != null) {
            // The listener is notified on each refresh once a fan-count adapter exists, so the
            // listener must already be set by then.
            hongrenWindowPopItemClickListener.showMenuItem();
            if (fenceAdapter.selected == -1 || "全部".equals(fenceAdapter.data.get(fenceAdapter.selected).getConfigureName())) {
                tv_fensi.setTextAppearance(context, R.style.hongren_menu_item_text);
                tv_fensi1.setTextAppearance(context, R.style.hongren_menu_item_text);
                tv_fensi1.setText("全部>");
            } else {
                tv_fensi.setTextAppearance(context, R.style.hongren_menu_item_text_checked);
                tv_fensi1.setTextAppearance(context, R.style.hongren_menu_item_text_checked);
                tv_fensi1.setText(fenceAdapter.data.get(fenceAdapter.selected).getConfigureName() + ">");
            }
        }
        // 行业
        if (hangyeAdapter != null) {
            if (hangyeAdapter.selected == -1 || "全部".equals(hangyeAdapter.data.get(hangyeAdapter.selected).getConfigureName())) {
                tv_hangye.setTextAppearance(context, R.style.hongren_menu_item_text);
                tv_hangye1.setTextAppearance(context, R.style.hongren_menu_item_text);
                tv_hangye1.setText("全部>");
            } else {
                tv_hangye.setTextAppearance(context, R.style.hongren_menu_item_text_checked);
                tv_hangye1.setTextAppearance(context, R.style.hongren_menu_item_text_checked);
                tv_hangye1.setText(hangyeAdapter.data.get(hangyeAdapter.selected).getConfigureName() + ">");
            }
        }

        if (xingbieAdapter != null) {
            // 性别
            if (xingbieAdapter.selected == -1 || "全部".equals(xingbieAdapter.data.get(xingbieAdapter.selected).getConfigureName())) {
                tv_xingbie.setTextAppearance(context, R.style.hongren_menu_item_text);
                tv_xingbie1.setTextAppearance(context, R.style.hongren_menu_item_text);
                tv_xingbie1.setText("全部>");
            } else {
                tv_xingbie.setTextAppearance(context, R.style.hongren_menu_item_text_checked);
                tv_xingbie1.setTextAppearance(context, R.style.hongren_menu_item_text_checked);
                tv_xingbie1.setText(xingbieAdapter.data.get(xingbieAdapter.selected).getConfigureName() + ">");
            }
        }

        // tv_xqah_all plays the role that the "1" suffixed label plays in the other rows.
        if (xqahAdapter != null) {
            // 兴趣爱好
            if (xqahAdapter.selected == -1 || "全部".equals(xqahAdapter.data.get(xqahAdapter.selected).getConfigureName())) {
                tv_xqah.setTextAppearance(context, R.style.hongren_menu_item_text);
                tv_xqah_all.setTextAppearance(context, R.style.hongren_menu_item_text);
                tv_xqah_all.setText("全部>");
            } else {
                tv_xqah.setTextAppearance(context, R.style.hongren_menu_item_text_checked);
                tv_xqah_all.setTextAppearance(context, R.style.hongren_menu_item_text_checked);
                tv_xqah_all.setText(xqahAdapter.data.get(xqahAdapter.selected).getConfigureName() + ">");
            }
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        // onShow fires before the window appears, so the caller can prepare its own state first.
        hongrenWindowPopItemClickListener.onShow();
        super.showAsDropDown(anchor);
    }

    public void showAsDropDown(View anchor, String id) {
        hongrenWindowPopItemClickListener.onShow();
        // The interest row and the d_xingbie divider are set for four listed ids; any other id
        // leaves them as they were. showXingfbie also sets d_xingbie from productCategoryId, so
        // the next invalidates can override what is set here.
        if (TextUtils.equals(id, "69")) {
            view.findViewById(R.id.rl_xqah).setVisibility(View.VISIBLE);
            view.findViewById(R.id.d_xingbie).setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(id, "68")) {
            view.findViewById(R.id.rl_xqah).setVisibility(View.GONE);
            view.findViewById(R.id.d_xingbie).setVisibility(View.GONE);
        } else if (TextUtils.equals(id, "88")) {
            view.findViewById(R.id.rl_xqah).setVisibility(View.GONE);
            view.findViewById(R.id.d_xingbie).setVisibility(View.GONE);
        } else if (TextUtils.equals(id, "98")) {
            view.findViewById(R.id.d_xingbie).setVisibility(View.VISIBLE);
            view.findViewById(R.id.rl_xqah).setVisibility(View.VISIBLE);
        }
        super.showAsDropDown(anchor);
    }

    /**
     * Every list-based show* method reuses the same listView and replaces both its adapter and its
     * item listener. Only the most recent filter reacts to taps.
     */
    public void showXqah(AdvertListAdapter adapter) {
        this.xqahAdapter = adapter;
        ll_bottom.setVisibility(View.GONE);
        in_menu_item.setVisibility(View.GONE);
        in_grid_popup.setVisibility(View.GONE);
        fl_allcateg.setVisibility(View.VISIBLE);
        in_cate_others.setVisibility(View.VISIBLE);
        listView = (ListView) view.findViewById(R.id.listView);
        listView.setAdapter(this.xqahAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Storing the position is the whole selection; invalidates later reads the name at
                // this index.
                xqahAdapter.selected = position;
                xqahAdapter.notifyDataSetChanged();
                showMenuItem();
            }
        });
    }

    /**
     * Same pattern as showXqah, for the sex filter.
     */
    public void showXingBie(AdvertListAdapter adapter) {
        this.xingbieAdapter = adapter;
        ll_bottom.setVisibility(View.GONE);
        in_menu_item.setVisibility(View.GONE);
        in_grid_popup.setVisibility(View.GONE);
        fl_allcateg.setVisibility(View.VISIBLE);
        in_cate_others.setVisibility(View.VISIBLE);
        listView = (ListView) view.findViewById(R.id.listView);
        listView.setAdapter(this.xingbieAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                xingbieAdapter.selected = position;
                xingbieAdapter.notifyDataSetChanged();
                showMenuItem();
            }
        });
    }

    /**
     * Same pattern, for the industry filter.
     */
    public void showHangye(AdvertListAdapter hangyePYQAdapter) {
        hangyeAdapter = hangyePYQAdapter;
        ll_bottom.setVisibility(View.GONE);
        in_menu_item.setVisibility(View.GONE);
        in_grid_popup.setVisibility(View.GONE);
        fl_allcateg.setVisibility(View.VISIBLE);
        in_cate_others.setVisibility(View.VISIBLE);
        listView = (ListView) view.findViewById(R.id.listView);
        listView.setAdapter(hangyeAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                hangyeAdapter.selected = position;
                hangyeAdapter.notifyDataSetChanged();
                showMenuItem();
            }
        });
    }

    /**
     * Same pattern, for the fan-count filter; once this runs, refreshes also notify the listener.
     */
    public void showFence(AdvertListAdapter adapter) {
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
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                fenceAdapter.selected = position;
                fenceAdapter.notifyDataSetChanged();
                showMenuItem();
            }
        });
    }

    /**
     * Same pattern, for the price filter.
     */
    public void showPrice(AdvertListAdapter advertListAdapter) {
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
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                jiageAdapter.selected = position;
                jiageAdapter.notifyDataSetChanged();
                showMenuItem();
            }
        });
    }

    /**
     * Switches to the region grids, prepares each first-level sublist, seeds the second grid and
     * wires toggle handling for both levels.
     */
    public void showCities(AddressAdapter addressAdapter) {
        ll_bottom.setVisibility(View.GONE);
        in_menu_item.setVisibility(View.GONE);
        in_grid_popup.setVisibility(View.VISIBLE);
        fl_allcateg.setVisibility(View.GONE);
        in_cate_others.setVisibility(View.GONE);
        this.firstCityAdapter = addressAdapter;
        first_city = (GridView) view.findViewById(R.id.first_city);
        first_city.setAdapter(firstCityAdapter);
        first_city.setSelector(R.drawable.citybg);
        first_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // secondCities gets the tapped entry's own child objects, so second-level toggles
                // change that entry's data directly.
                currentFirstCity = firstCityAdapter.data.get(position);
                secondCities.clear();
                secondCities.addAll(firstCityAdapter.data.get(position).getConfigureList());
                // 清除全部的选择
                firstCityAdapter.data.get(0).setSelected(false);


                // Deselecting an entry also clears all of its children, so no child stays selected
                // under an unselected parent.
                if (currentFirstCity.isSelected()) {
                    currentFirstCity.setSelected(false);
                    List<Configure> subs = currentFirstCity.getConfigureList();
                    if (subs != null && subs.size() > 0) {
                        for (Configure c : subs) {
                            c.setSelected(false);
                        }
                    }
                } else {
                    currentFirstCity.setSelected(true);
                }


                // Index 0 was just cleared, so this branch only runs when index 0 itself was
                // tapped. Tapping index 0 always ends with it selected: it is cleared, found
                // unselected and then set. Every other entry and all their children are then
                // cleared.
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

                // A new adapter is built on each tap, even though secondCities was refilled in
                // place.
                secondCitiesAdpter = new AddressAdapter(context, secondCities);
                second_city.setAdapter(secondCitiesAdpter);
            }
        });

        second_city = (GridView) view.findViewById(R.id.second_city);
        second_city.setSelector(R.drawable.citybg);

        // A "not limited" header is put at index 0 of every sublist. Checking the name first stops
        // repeat calls from adding a second header.
        for (Configure configure : firstCityAdapter.data) {
            if (configure.getConfigureList() == null)
                configure.setConfigureList(new ArrayList<Configure>());
            if (configure.getConfigureList().size() == 0 || !configure.getConfigureList().get(0).getConfigureName().equals(context.getString(R.string.notlimit))) {
                configure.getConfigureList().add(0, new Configure(-1, context.getString(R.string.notlimit)));
            }
            // The first selected entry becomes current and seeds the second grid, so an earlier
            // region choice is shown again when the grid reopens.
            if (configure.isSelected() && !initSecondCity) {
                initSecondCity = true;
                currentFirstCity = configure;
                secondCities.addAll(configure.getConfigureList());
            }
        }

        // With nothing selected, entry 0's sublist is shown; this needs the first-level data to be
        // non-empty.
        if (!initSecondCity) {
            initSecondCity = true;
            secondCities.addAll(firstCityAdapter.data.get(0).getConfigureList());
        }
        secondCitiesAdpter = new AddressAdapter(context, secondCities);
        second_city.setAdapter(secondCitiesAdpter);

        second_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Taps do nothing until the current first-level entry is selected, so children can
                // only be chosen under a selected parent.
                if (currentFirstCity == null) {
                    return;
                }
                if (!currentFirstCity.isSelected()) {
                    return;
                } else {

                    Configure configure = secondCities.get(position);

                    // Same rule as the first level: tapping the header always leaves it selected,
                    // and any other tap clears it. A header that ends up selected clears every
                    // sibling and their nested lists.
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
            }
        });
        // These buttons exist in the layout from the start, but they respond only after the first
        // showCities call has attached this listener.
        surebn = (Button) view.findViewById(R.id.surebn);
        back = (ImageView) view.findViewById(R.id.btn_back);
        surebn.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    /**
     * Must be called before the popup is shown, dismissed or has a menu row tapped.
     */
    public void setHongrenWindowPopItemClickListener(HongrenWindowPopClickListener hongrenWindowPopItemClickListener) {
        this.hongrenWindowPopItemClickListener = hongrenWindowPopItemClickListener;
    }
}
