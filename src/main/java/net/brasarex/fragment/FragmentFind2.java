/*
 * Shows a discovery screen: a banner pager filled from data fetched by GetFindData, plus a grid of
 * entries that each open another screen or a chat link. Fetching starts from lazyLoad or onStart
 * whenever findData is still null. The result comes back through handler, which switches the
 * layout between the loading, empty and content views. The banner's thread runs from onResume
 * until onStop, and onActivityResult reacts to the location screen launched with request code 998.
 */
package net.brasarex.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.Random;

import net.brasarex.R;
import net.brasarex.activity.ActivityCpsHtml;
import net.brasarex.activity.ActivityExchange;
import net.brasarex.activity.ActivityLocationHtml;
import net.brasarex.activity.ActivitySameCity;
import net.brasarex.activity.ExchangeRateActivity;
import net.brasarex.activity.main.MainActivity;
import net.brasarex.activity.WebViewActivityZSJM;
import net.brasarex.entity.FindData;
import net.brasarex.framwork.util.Utils;
import net.brasarex.task.GetFindData;
import net.brasarex.task.UserDataSourceAnalysisTask;
import net.brasarex.utils.ToastUtil;
import net.brasarex.view.widget.ClientViewPager;

public class FragmentFind2 extends LazyFragment {
    /**
     * What codes handed to GetFindData so it can report success or failure back to handler.
     */
    private static final int HANDLER_WHAT_SUCESS = 100;
    private static final int HANDLER_WHAT_ERROR = 101;
    ClientViewPager vp_banner;
    FindData findData;
    View rl_show;
    View progress, no_data;
    ScrollView sv;
    /**
     * On success it stores the fetched FindData and fills the banner. On error it shows the empty
     * view and leaves findData null, so the next onStart or lazyLoad fetches again.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HANDLER_WHAT_SUCESS:
                    showData();
                    findData = (FindData) msg.obj;
                    // An absent or empty banner list hides the pager instead of passing it no
                    // images.
                    if(findData.getBanner_images()!=null&&findData.getBanner_images().size()>0){
                        vp_banner.putData(findData.getBanner_images());
                    }else{
                        vp_banner.setVisibility(View.GONE);
                    }
                    break;
                case HANDLER_WHAT_ERROR:
                    showNodata();
                    break;
                default:
                    break;
            }
        }
    };



    @Override
    public void lazyLoad() {
        // findData is set only on success, so once data has loaded, later calls neither refetch
        // nor show the spinner again.
        if (findData == null) {
            showLoading();
            new GetFindData(getActivity(), handler, HANDLER_WHAT_SUCESS, HANDLER_WHAT_ERROR).execute();
        }
    }

    /**
     * Hides the status container and shows the scroll content; called only for a successful fetch.
     */
    public void showData() {
        rl_show.setVisibility(View.GONE);
        sv.setVisibility(View.VISIBLE);
    }

    public void showLoading() {
        rl_show.setVisibility(View.VISIBLE);
        progress.setVisibility(View.VISIBLE);
        no_data.setVisibility(View.GONE);
        sv.setVisibility(View.GONE);
    }

    /**
     * Uses the same container as showLoading, with the spinner swapped for the empty view.
     */
    public void showNodata() {
        rl_show.setVisibility(View.VISIBLE);
        progress.setVisibility(View.GONE);
        no_data.setVisibility(View.VISIBLE);
        sv.setVisibility(View.GONE);
    }

    public FragmentFind2() {
    }


    @Override
    public void onStart() {
        super.onStart();
        // Uses the same guard as lazyLoad; findData stays null while a request is pending, so both
        // paths can start a request before the first one answers.
        if (findData == null) {
            showLoading();
            new GetFindData(getActivity(), handler, HANDLER_WHAT_SUCESS, HANDLER_WHAT_ERROR).execute();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with no parent, so layout_ attributes on the layout's root element are not
        // applied.
        View rootView = inflater.inflate(R.layout.fragment_find_view2, null);
        vp_banner =  (ClientViewPager)rootView.findViewById(R.id.vp_banner);
        rl_show = rootView.findViewById(R.id.rl_show);
        progress =  rootView.findViewById(R.id.progress);
        no_data=  rootView.findViewById(R.id.no_data);
        sv=  (ScrollView) rootView.findViewById(R.id.sv);
        // Each entry first starts UserDataSourceAnalysisTask with its own numeric code, then opens
        // its screen.
        rootView.findViewById(R.id.rl_ddcx).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new UserDataSourceAnalysisTask(getActivity(), 13400).execute();
				Intent locationIntent = new Intent(getActivity(), ActivityLocationHtml.class);
				// Request code 998 is matched in onActivityResult.
				startActivityForResult(locationIntent, 998);
			}
		});

        rootView.findViewById(R.id.rl_dhll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	new UserDataSourceAnalysisTask(getActivity(), 13401).execute();
                Intent exchangeIntent = new Intent(getActivity(), ExchangeRateActivity.class);
                startActivity(exchangeIntent);
            }
        });
        rootView.findViewById(R.id.rl_dhsp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	new UserDataSourceAnalysisTask(getActivity(), 13403).execute();
                Intent mi = new Intent(getActivity(), ActivityExchange.class);
                startActivity(mi);
            }
        });
        rootView.findViewById(R.id.rl_tcjy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	new UserDataSourceAnalysisTask(getActivity(), 13405).execute();
                Intent intent = new Intent(getActivity(), ActivitySameCity.class);
                startActivity(intent);
            }
        });

        rootView.findViewById(R.id.rl_zsjm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	new UserDataSourceAnalysisTask(getActivity(), 13406).execute();
            	// Opens through intentToWebZSJM with a fixed title and page address.
            	intentToWebZSJM(getActivity(), "招商加盟", "http://www.company.example/red/hongren_single/index.html");
            }
        });
        rootView.findViewById(R.id.rl_hrbd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	// Four account numbers; random.nextInt(4) returns 0 to 3, so each entry is an
            	// equally likely index, e.g. 2 picks the third.
            	ArrayList<String> list = new ArrayList<String>();       
            	list.add(0, "1000000001");
            	list.add(1, "1000000002");
            	list.add(2, "1000000003");
            	list.add(3, "1000000004");
            	
            	
            	Random random = new Random();
            
                // The chat link is opened only if the app checked by Utils.isAvilible is
                // installed; otherwise a toast is shown and nothing starts.
                if (Utils.isAvilible(getActivity(), "com.tencent.mobileqq")) {
                    // Open a QQ chat with one of the support accounts, picked at random
                    String temp = "mqqwpa://im/chat?chat_type=wpa&uin="+list.get(random.nextInt(4));
                     
                    startActivity(new Intent
                            (Intent.ACTION_VIEW,
                                    Uri.parse(temp)));
                	
                } else {
                    ToastUtil.show(getActivity(), "你未安装QQ，请安装");
                }
            }
        });
        rootView.findViewById(R.id.ll_ddsc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

				// Passes the shop page address to ActivityCpsHtml in the url extra.
				Intent intent = new Intent(getActivity(), ActivityCpsHtml.class);
                intent.putExtra("url", "http://wap.company.example/shangcheng/index.html");
                startActivity(intent);
                
            }
        });

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // vp_banner is null until onCreateView has bound it.
        if (vp_banner != null) {
            // Restarts the banner's thread on every resume; onStop stops it, so it does not run
            // while the fragment is hidden.
            vp_banner.startThread();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (vp_banner != null) {
            vp_banner.stopThread();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (vp_banner != null) {
            vp_banner.stopThread();
        }
    }
    
    
    @Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a RESULT_OK return from the location screen counts; the main pager then jumps to
		// its first page without animation.
		if (requestCode == 998 && resultCode == Activity.RESULT_OK) {
			// MainActivity.instance is a static reference; when it is null the result is ignored.
			if (MainActivity.instance != null) {
				MainActivity.instance.viewPager.setCurrentItem(0,false);
			}
		}
	}
    

	/**
	 * Does nothing for a null context or an empty url.
	 */
	public void intentToWebZSJM(Context context, String title, String url) {
		if (context == null || TextUtils.isEmpty(url)) {
			return;
		}
		Intent intent = new Intent(context, WebViewActivityZSJM.class);
		// The context may not be an Activity, and starting an activity from a non-Activity context
		// requires FLAG_ACTIVITY_NEW_TASK.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("url", url);
		intent.putExtra("title", title);
		context.startActivity(intent);
	}

}
