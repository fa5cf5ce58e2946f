/*
 * Shows a paged list of articles for one catalog and a keyword search over the same screen, and
 * opens a chosen item in a web page. A button or the category popup sets catalogId and resets
 * PAGE, then starts a background task. Each task posts its result to Myhandler, which fills or
 * grows the list and advances PAGE. Whether listAll holds rows decides if refresh, load-more and
 * item clicks follow the catalog path or the search path. A preview task returns a URL, and
 * intentToWeb then opens it with the selected article or search item attached.
 */
package net.brasarex.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.ActivityTopList;
import net.brasarex.activity.ActivityToplistHtml;
import net.brasarex.adapter.TopListAdapter;
import net.brasarex.adapter.TopListGridViewAdapter;
import net.brasarex.adapter.TopListSerchAdapter;
import net.brasarex.html.common.UiUtil;
import net.brasarex.entity.FengChuangArticle;
import net.brasarex.entity.FengChuangSearch;
import net.brasarex.entity.LassifyBean;
import net.brasarex.task.ClassifyPreviewSearchTask;
import net.brasarex.task.ClassifyPreviewTask;
import net.brasarex.task.ClassifyTask;
import net.brasarex.task.SerchToplistTask;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;
import net.brasarex.xlistview.IXListViewLoadMore;
import net.brasarex.xlistview.IXListViewRefreshListener;
import net.brasarex.xlistview.XListView;

public class FragmentTopList extends LazyFragment implements  AdapterView.OnItemClickListener, 
	View.OnClickListener ,IXListViewRefreshListener,IXListViewLoadMore{
	/**
	 * Read from shared preferences in onCreate and passed unchanged to every task this fragment
	 * starts.
	 */
	private String accountId;
	private DefaultPop pop;
	private TopListAdapter adapter;
	private TopListSerchAdapter adapter2;
	public  FengChuangArticle article;
	public  FengChuangSearch search;
	private List<FengChuangArticle> list;
	/**
	 * Rows from all catalog pages loaded so far. Empty means the screen is in search mode, because
	 * a search result (message 4) clears it.
	 */
	private List<FengChuangArticle> listAll=new ArrayList<FengChuangArticle>();
	private XListView listview;
	private List<FengChuangSearch>serList;
	/**
	 * Next page to request. Every fresh query sets it to 1 first, and the handler adds 1 after
	 * each catalog or search result message.
	 */
	private int  PAGE=1;	
	public String catalogId;					//  10潮人帮
	private RelativeLayout rl_more;
	/**
	 * Receives the outcome of every task started here, so all list and view updates happen in its
	 * handleMessage.
	 */
	private Myhandler mhandler;
	public boolean isChangedActivity;
	private ImageView resour;
	public boolean isTextAdapter=true;			//判断  返回后刷新数据 是哪一种类型的 viewAdapter
	/**
	 * Index of the category last picked in the popup, or -1 for none. Picking the same index again
	 * does not reload.
	 */
	private int mPosition=-1;
	/**
	 * Title of the clicked row, kept until the preview URL arrives so the web page can show it.
	 */
	private String Title;
	
	//分类按钮
	private LinearLayout ll_hor,ll_line;
	
	private TextView tv_recommend,tv_toplist;//--分类标题
	
	private EditText et_input;
	private ImageView btn_search;
	
	private LinearLayout toplist_no_data;
	
	
	/*-------------------------------------初始化-----------------------------------------------------*/
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The current field value, still unset at this point, is passed as the default when no
		// accountId is stored.
		accountId = SharedPreferencesDB.getInstance(ActivityTopList.instance).getString("accountId",accountId);
		// Starts on catalog "20", which is the catalog the tv_toplist tab selects; that tab is
		// made unclickable below to show it as active.
		catalogId="20";
		mhandler=new Myhandler();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_toplist, container, false);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		listview = (XListView) view.findViewById(R.id.list_frenzied_new);
		rl_more=(RelativeLayout) view.findViewById(R.id.rl_more);
		resour=(ImageView) view.findViewById(R.id.fren_resour);
		
		et_input=(EditText) view.findViewById(R.id.et_input);
		btn_search=(ImageView) view.findViewById(R.id.btn_search);
		
		ll_hor=(LinearLayout) view.findViewById(R.id.ll_hor);
		ll_line=(LinearLayout) view.findViewById(R.id.ll_line);
		
		toplist_no_data=(LinearLayout) view.findViewById(R.id.toplist_no_data);
		
		tv_recommend = (TextView) view.findViewById(R.id.tv_recommend);
		tv_toplist = (TextView) view.findViewById(R.id.tv_toplist);
		tv_toplist.setClickable(false);
		
		rl_more.setOnClickListener(this);
		
		// The popup is built once here, so pop is non-null in every later click handler.
		pop = new DefaultPop(ActivityTopList.instance,R.layout.view_grid_popup_top);
        
        // The arrow icon is switched when the popup is toggled open and switched back here
        // whenever it closes, including by an outside touch.
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				resour.setImageResource(R.drawable.fchuixia);
			}
          });
        
        isChangedActivity=true;
		
		setViewCreated(true);
		
		listview.setOnItemClickListener(this);
		listview.setPullRefreshEnable(this); 		//下拉监听
		listview.setPullLoadEnable(this);			//上拉加载监听
		listview.NotRefreshAtBegin();
		listview.setOverScrollMode(View.OVER_SCROLL_NEVER);
		tv_recommend.setOnClickListener(this);
		tv_toplist.setOnClickListener(this);
		tv_toplist.setClickable(false);
		btn_search.setOnClickListener(this);
		try {
			// Initial load of page 1 of catalog "20", with the dialog flag set.
			getData(accountId,"1", mhandler, catalogId, true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		 // Resets paging, selection and the loaded rows so a later instance of this fragment
		 // starts from page 1 with nothing selected.
		 mPosition=-1;
		 PAGE=1;
		 if (adapter!=null) {
			adapter.setSelectItem(-1);
			adapter.notifyDataSetInvalidated();
		}
		if (listAll!=null) {
			listAll.clear();
			if (article!=null) {
				article=null;
			}
			if (search!=null) {
				search=null;
			}
		}
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
	
	
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// A non-empty listAll means the catalog adapter is showing, otherwise the search adapter
		// is. The click position is offset by one before indexing either adapter.
		if(listAll!=null&&listAll.size()>0){
			adapter.setSelectItem(position - 1);
			adapter.notifyDataSetInvalidated();
			article=(FengChuangArticle) adapter.getItem(position - 1);
			Title=article.getTitle();
			try {
				// The preview task reports back with message 3, which opens the returned URL.
				new ClassifyPreviewTask(ActivityTopList.instance, accountId,ActivityTopList.instance.saveId,""+article.getArticleId(), mhandler).execute();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else{
			
			adapter2.setSelectItem(position - 1);
			adapter2.notifyDataSetInvalidated();
			search=(FengChuangSearch) adapter2.getItem(position - 1);
			Title=search.getTitle();
			try {
				// The search preview reports back with message 6. It needs the item's createUrl
				// and link rather than an article id.
				new ClassifyPreviewSearchTask(ActivityTopList.instance, accountId, ActivityTopList.instance.saveId,""+search.getCreateUrl(),search.getLink(), mhandler).execute();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
			case R.id.btn_search://搜索
				// PAGE is reset even when the input is empty and no request is sent.
				PAGE=1;
				if (!TextUtils.isEmpty(et_input.getText().toString().trim())) {
					if (article!=null) {
						article=null;
					}
					if (search!=null) {
						search=null;
					}
					tv_recommend.setBackgroundResource(R.drawable.frenzied_text_bg);
					tv_toplist.setBackgroundResource(R.drawable.frenzied_text_bg);

					tv_recommend.setTextColor(ActivityTopList.instance.getResources().getColor(R.color.lt_color));
					tv_toplist.setTextColor(ActivityTopList.instance.getResources().getColor(R.color.lt_color));
					tv_recommend.setClickable(true);
					tv_toplist.setClickable(true);
					// After a search, neither tab is highlighted and both are clickable again, so
					// tapping either one leaves search mode.
					catalogId="1";
					mPosition=-1;
					// Clears the popup's highlighted category so a later pick of any category,
					// including the last one, is not ignored.
					if(pop.gridAdapter!=null){
						pop.gridAdapter.setSelectItem(-1);
						pop.gridAdapter.notifyDataSetChanged();
					}
					 try {
						new SerchToplistTask(ActivityTopList.instance, accountId,""+PAGE,et_input.getText().toString().trim(), mhandler, true).execute();
					} catch (Exception e) {
						e.printStackTrace();
					}
					
				}else {
					ToastUtil.show(ActivityTopList.instance, "搜索内容不能为空");
				}
				
				break;
			case R.id.rl_more:
				// Sets the open-arrow icon before toggling. If the popup was already open,
				// dismissing it fires the dismiss listener, which sets the closed icon again.
				resour.setImageResource(R.drawable.hongfchuangshang);
				if (pop != null) {
					if (pop.isShowing()) {
						pop.dismiss();
					} else {
						pop.showAsDropDown(ll_line, 0, UiUtil.dip2px(getActivity(), 10.0F));
					}
				}
				break;
			case R.id.tv_toplist:
				PAGE=1;
				if (article!=null) {
					article=null;
				}
				if (search!=null) {
					search=null;
				}
				// The active tab gets the selected background and white text and becomes
				// unclickable, so tapping it twice does not reload.
				tv_toplist.setBackgroundResource(R.drawable.city_item_selected);
				tv_recommend.setBackgroundResource(R.drawable.frenzied_text_bg);
				tv_recommend.setTextColor(ActivityTopList.instance.getResources().getColor(R.color.lt_color));
				tv_toplist.setTextColor(ActivityTopList.instance.getResources().getColor(R.color.white));
				et_input.setText("");
				catalogId="20";
				tv_recommend.setClickable(true);
				tv_toplist.setClickable(false);
				mPosition=-1;
				if (adapter!=null) {
					adapter.setSelectItem(-1);
					adapter.notifyDataSetChanged();
				}
				if(pop.gridAdapter!=null){
					pop.gridAdapter.setSelectItem(-1);
					pop.gridAdapter.notifyDataSetChanged();
				}
				try {
					getData(accountId,""+PAGE, mhandler, catalogId, true);
				} catch (Exception e) {
						e.printStackTrace();
				}
				break;
			// Mirror of the tv_toplist case, but for catalog "1".
			case R.id.tv_recommend:
				PAGE=1;
			   if (article!=null) {
					article=null;
				}
				if (search!=null) {
					search=null;
				}
				tv_recommend.setBackgroundResource(R.drawable.city_item_selected);
				tv_toplist.setBackgroundResource(R.drawable.frenzied_text_bg);
				tv_recommend.setTextColor(ActivityTopList.instance.getResources().getColor(R.color.white));
				tv_toplist.setTextColor(ActivityTopList.instance.getResources().getColor(R.color.lt_color));
				tv_recommend.setClickable(false);
				tv_toplist.setClickable(true);
					et_input.setText("");
					catalogId="1";
					mPosition=-1;
					if (adapter!=null) {
						adapter.setSelectItem(-1);
						adapter.notifyDataSetChanged();
					}
					if(pop.gridAdapter!=null){
						pop.gridAdapter.setSelectItem(-1);
						pop.gridAdapter.notifyDataSetChanged();
					}
					try {
						getData(accountId,""+PAGE, mhandler, catalogId, true);
					} catch (Exception e) {
							e.printStackTrace();
					}
				break;
			default:
				break;
		}
	}
	
	
	
	
	
		/**
		 * Starts one catalog page request. isDialog is true for loads the user triggers by a
		 * button and false for pull-to-refresh and load-more.
		 */
		private void getData(String accountId,String PAGE,Handler mhandler,String catalogId,boolean isDialog)throws Exception{
			new ClassifyTask(getActivity(), accountId, ""+PAGE, catalogId, mhandler, isDialog).execute();
		}
	
	
	/**
	 * Reloads page 1 of whichever mode is showing, judged by whether listAll has rows; in search
	 * mode the text currently in the input box is sent again.
	 */
	@Override
	public void onRefresh() {
		PAGE=1;
		if(listAll!=null&&listAll.size()>0){
				try {
					 getData(accountId, ""+PAGE, mhandler, catalogId, false);
				} catch (Exception e) {
					e.printStackTrace();
				}
		}else{
			try {
				new SerchToplistTask(ActivityTopList.instance, accountId,""+PAGE,et_input.getText().toString().trim(), mhandler, false).execute();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	
	
	/**
	 * Created in onCreate on the main thread, so its messages are handled on that thread and can
	 * touch views directly. Messages 1 to 3 come from catalog tasks and 4 to 6 from search tasks.
	 */
	@SuppressLint("HandlerLeak")
	public   class Myhandler extends Handler {
		
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			
				//分类数据————————————————————
				case 1:
					// Catalog page result. Page 1 replaces everything with a new adapter and
					// clears the selection; later pages append to listAll.
					toplist_no_data.setVisibility(View.GONE);
					listview.setVisibility(View.VISIBLE);
					if (msg.obj!=null) {
						if (PAGE==1) {
							if (list!=null&&list.size()!=0) {
								list.clear();
							}
							if (listAll!=null&&listAll.size()!=0) {
								listAll.clear();
							}
							// The message list itself becomes list and its rows are copied into
							// listAll, so the next page-1 clear of list empties the earlier task's
							// list.
							list=(List<FengChuangArticle>) msg.obj;
							listAll.addAll(list);
							adapter=new TopListAdapter(listAll,ActivityTopList.instance);
							adapter.setSelectItem(-1);
							article=null;
							listview.setAdapter(adapter);
							if (list.size()<10) {
								listview.disablePullLoad();
							}else {
								listview.setPullLoadEnable(FragmentTopList.this);
							}
						}else{
							list=(List<FengChuangArticle>) msg.obj;
							if (list!=null) {
								listAll.addAll(list);
								// A page shorter than 10 rows is taken as the last one, so
								// pull-to-load is switched off. A full page turns it back on. The
								// first page (PAGE == 1) applies the same rule.
								if (list.size()<10) {
									listview.disablePullLoad();
								}else {
									listview.setPullLoadEnable(FragmentTopList.this);
								}
								// Reuses the catalog adapter only if no search result came in
								// since it was made, because a search swaps in adapter2 and sets
								// isTextAdapter to false.
								if (adapter!=null&&isTextAdapter) {
									adapter.setList(listAll);
								}else {
									adapter=new TopListAdapter(listAll,ActivityTopList.instance);
									listview.setAdapter(adapter);
								}
							}
						}
					}
					isTextAdapter=true;
					// Advanced even when msg.obj is null. Example: after page 1 arrives, PAGE is 2
					// and the next load-more asks for page 2.
					PAGE++;
					break;
				// No catalog rows, so the empty view replaces the list.
				case 2:
					toplist_no_data.setVisibility(View.VISIBLE);
					listview.setVisibility(View.GONE);
					break;
				case 3://解析
					if (msg.obj!=null) {
						String Url2=(String) msg.obj;
						// Titles longer than 15 characters are cut. Example: a 20-character title
						// shows its first 15 characters plus "...", 18 in all.
						if (Title.length()>15) {
							intentToWeb(ActivityTopList.instance, Title.substring(0,15)+"...", Url2);
						}else {
							intentToWeb(ActivityTopList.instance, Title, Url2);
						}
					}
					break;
					
					
				//搜索————————————————————
				case 4:
					// Search page result. It clears listAll so that later refresh, load-more and
					// clicks take the search path.
					toplist_no_data.setVisibility(View.GONE);
					listview.setVisibility(View.VISIBLE);
					if (msg.obj!=null) {
						if (listAll!=null) {
							listAll.clear();
						}
						List<FengChuangSearch> page=(List<FengChuangSearch>) msg.obj;
						// On page 1, or with no earlier results, the page replaces serList.
						// Otherwise the rows are copied into a new list with the page added at the
						// end.
						if (PAGE==1||serList==null) {
							serList=page;
						}else {
							List<FengChuangSearch> merged=new ArrayList<FengChuangSearch>(serList);
							merged.addAll(page);
							serList=merged;
						}
						// The same rule as for catalog pages: a page of fewer than 10 results
						// turns pull-to-load off.
						if (page.size()<10) {
							listview.disablePullLoad();
						}else {
							listview.setPullLoadEnable(FragmentTopList.this);
						}
						// A new search adapter is built for every page, so the list is reset and
						// any selection is lost.
						adapter2=new TopListSerchAdapter(serList, ActivityTopList.instance);
						search=null;
						listview.setAdapter(adapter2);
						isTextAdapter=false;
					}
					PAGE++;
					break;
				case 5:
					toplist_no_data.setVisibility(View.VISIBLE);
					listview.setVisibility(View.GONE);
					break;
				case 6://解析
					if (msg.obj!=null) {
						String Url2=(String) msg.obj;
						if (Title.length()>15) {
							intentToWeb(ActivityTopList.instance, Title.substring(0,15)+"...", Url2);
						}else {
							intentToWeb(ActivityTopList.instance, Title, Url2);
						}
					}
					break;
				default:
					break;
			}
			// Called after every message, so the refresh and load-more indicators stop even when
			// the message is empty or unknown.
			onlod();
		}
	}
	
	
	
	private void onlod() {
		listview.stopLoadMore();
		listview.stopRefresh();
	}
	
	
	
	
	
	/**
	 * Full-screen popup with a grid of categories. Picking one loads that catalog's page 1 and
	 * closes the popup.
	 */
	public class DefaultPop extends PopupWindow {
		private Context context;
		private List<LassifyBean>list;
		private GridView gridView;
		public TopListGridViewAdapter gridAdapter;
		private int resId;
		private LayoutInflater inflater;
		public View defaultView;
		public DefaultPop(Context context,int resId) {
			super(context);
			this.context = context;
			this.resId=resId;
			initPopupWindow();
		}

		public void initPopupWindow() {
			// Uses the context passed in for inflation but getActivity() for the grid adapter, so
			// it must be built while the fragment is attached.
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			defaultView = inflater.inflate(resId, null);
			getActivity().getWindowManager().getDefaultDisplay().getHeight();
			getActivity().getWindowManager().getDefaultDisplay().getWidth();
			setContentView(defaultView);
			gridView = (GridView) defaultView.findViewById(R.id.first_city_top);
			list=new ArrayList<LassifyBean>();
			// Each entry pairs a label with the catalog id sent to the classify task when that
			// cell is picked.
			list.add(new LassifyBean("潮人帮", "10"));
			list.add(new LassifyBean("辣妈帮", "11"));
			list.add(new LassifyBean("点赞党", "12"));
			list.add(new LassifyBean("旅行家", "13"));
			list.add(new LassifyBean("职场人", "14"));
			list.add(new LassifyBean("美食家", "15"));
			list.add(new LassifyBean("古今通", "16"));
			list.add(new LassifyBean("学霸组", "17"));
			list.add(new LassifyBean("星座控", "18"));
			list.add(new LassifyBean("体育迷", "19"));
			list.add(new LassifyBean("段子手", "2"));
			list.add(new LassifyBean("养生堂", "3"));
			list.add(new LassifyBean("私房话", "4"));
			list.add(new LassifyBean("八卦情", "5"));
			list.add(new LassifyBean("爱生活", "6"));
			list.add(new LassifyBean("财务迷", "7"));
			list.add(new LassifyBean("汽车迷", "8"));
			list.add(new LassifyBean("科技咖", "9"));
			
			gridAdapter=new TopListGridViewAdapter(list, getActivity());
			gridView.setAdapter(gridAdapter);
			gridView.setSelector(R.drawable.citybg);
			gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// PAGE is reset before the check, even when the same cell is picked again and
					// nothing is loaded.
					PAGE=1;
					// A repeat tap on the current category does nothing else. Tabs, the search box
					// or onDestroy set mPosition back to -1, so that category can then be picked
					// again.
					if (mPosition!=position) {
						catalogId=list.get(position).getCatalogId();
						if (article!=null) {
							article=null;
						}
						if (search!=null) {
							search=null;
						}
						tv_recommend.setBackgroundResource(R.drawable.frenzied_text_bg);
						tv_toplist.setBackgroundResource(R.drawable.frenzied_text_bg);
						tv_recommend.setTextColor(context.getResources().getColor(R.color.lt_color));
						tv_toplist.setTextColor(context.getResources().getColor(R.color.lt_color));
						tv_recommend.setClickable(true);
						tv_toplist.setClickable(true);
						et_input.setText("");
						
						try {
							getData(accountId, ""+PAGE, mhandler, catalogId, true);
						} catch (Exception e) {
							e.printStackTrace();
						}
						
						gridAdapter.setSelectItem(position);
						gridAdapter.notifyDataSetChanged();
						// Only the catalog adapter's selection is cleared here, not the search
						// adapter's.
						if (adapter!=null) {
							adapter.setSelectItem(-1);
							adapter.notifyDataSetChanged();
						}
						if (pop.isShowing()) {
							pop.dismiss(); 
						}
						mPosition=position;
					}
				}
			});
			
			// 设置弹出窗体的宽
			this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
			// 设置弹出窗体的高
			this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
			// 实例化一个ColorDrawable颜色为透明
			ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
			// 设置弹出窗体的背景
			this.setBackgroundDrawable(dw);
			// Focusable lets the popup take key events such as back. Together with outside touch,
			// a tap outside it dismisses it.
			this.setFocusable(true);  
			this.setOutsideTouchable(true); 
		}

		public View getDefaultView() {
			return defaultView;
		}
		
	}

	
	
	
	@Override
	public void lazyLoad() {

	}
	
	//跳转到webview
	public void intentToWeb(Context context, String title, String url) {
		// Does nothing if the context is null or the URL is empty.
		if (context != null && !TextUtils.isEmpty(url)) {
			Intent intent = new Intent(context, ActivityToplistHtml.class);
			// Required when the context is not an Activity; the Activity passed in here does not
			// need it.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			Bundle bundle = new Bundle();
			bundle.putString("url", url);
			bundle.putString("title", title);
			// The current catalogId travels with the URL and title.
			bundle.putString("catalogId", catalogId);
			// A search item wins over an article if both are set. Every new query and every new
			// result page sets both back to null first.
			if (search!=null) {
				bundle.putSerializable("search", search);
			}else if (article!=null) {
				bundle.putSerializable("article", article);
			}
			intent.putExtras(bundle);
			context.startActivity(intent);
			
		}
	}

	@Override
	public void onLoadMore() {
		if(listAll!=null&&listAll.size()>0){
			try {
				 getData(accountId, ""+PAGE, mhandler, catalogId, false);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else{
			try {
				new SerchToplistTask(ActivityTopList.instance, accountId,""+PAGE,et_input.getText().toString().trim(), mhandler, false).execute();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
