/*
 * Runs a banner carousel made of a ViewPager of images loaded by URL, a row of radio buttons as
 * page dots, and a background thread. Every 5 seconds that thread asks mHandler to advance the
 * page, unless a finger is on the pager. putData fills the list, builds the dots, sets the adapter
 * and starts the thread the first time. stopThread and startThread end and restart it through the
 * volatile stopRequested flag. Tapping an image that has a jump link opens the link in
 * WebViewActivityZSJM.
 */
package net.brasarex.view.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.WebViewActivityZSJM;
import net.brasarex.common.LogUtils;
import net.brasarex.entity.FindBanner;

public class ClientViewPager extends RelativeLayout implements ViewPager.OnPageChangeListener{

    private ViewPager mPager;
    private RadioGroup mRadiusGroup;
    private Context mContext;
    private final String CACHE_DIR = "imgcache";
    private List<FindBanner> mDatas = new ArrayList<FindBanner>();
    private ClientPagerAdapter mAdapter = new ClientPagerAdapter();
    /**
     * Cleared on touch down and set again on up or cancel, so the timer skips advancing while the
     * user is dragging.
     */
    private boolean mCanChange = true;
    private Thread mAutoThread;
    // 切换到下一页，到末页后回到第一页
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // mHandler was made with the default constructor, so this runs on the looper of the
            // thread that built the view, not on the timer thread.
            int index = mPager.getCurrentItem();
            if (index == mAdapter.getCount() - 1) {
                index = 0;
            } else {
                index++;
            }
            mPager.setCurrentItem(index);
        }
    };
    private ImageLoader imageLoader;
    private DisplayImageOptions mImageOptions = new DisplayImageOptions.Builder()
        .cacheOnDisc(false).cacheInMemory(true).build();
    /**
     * Starts true so no loop runs before data arrives; it is volatile so the timer thread sees a
     * stop set from the UI thread.
     */
    private volatile boolean stopRequested = true;
    public ClientViewPager(Context context) {
        super(context);
        initViews(context);
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));
    }

    public ClientViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));
    }

    public ClientViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));
    }

    private void initViews(Context context) {
        mContext = context;
        inflate(context, R.layout.client_viewpager, this);
        mPager = (ViewPager) findViewById(R.id.vp_pics);
        mRadiusGroup = (RadioGroup) findViewById(R.id.rg_radius);
        mPager.setOnPageChangeListener(this);
        mPager.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					mCanChange = false;
					break;
				case MotionEvent.ACTION_UP:
					mCanChange = true;
					break;	
				case MotionEvent.ACTION_CANCEL:
					mCanChange = true;
					break;	
				default:
					break;
				}
				return false;
			}
		});
      
        
    }
    public void putData(List<FindBanner> beans) {
        // A null or empty list is ignored, and the current banners stay in place.
        if(beans != null && beans.size() > 0){
            mDatas.clear();
            mDatas.addAll(beans);
            initRadius(beans);
            mPager.setAdapter(mAdapter);
            // The thread is created here only once; after stopThread, mAutoThread is no longer
            // null, so a restart has to go through startThread.
            if (mAutoThread == null) {
            	mAutoThread = new Thread() {
            		public void run() {
            			while (!stopRequested) {
            				try {
            					// An interrupt from stopThread ends the sleep early; the exception
            					// is swallowed and the loop exits at its next flag check.
            					Thread.sleep(5000);       				
    							if(mCanChange){
    								mHandler.sendEmptyMessage(0);
    							}
            				} catch (InterruptedException e) {
            					// do nothing
            				}
            				
            			}
            		};
            	};
            	stopRequested = false;
            	mAutoThread.start();
            }
        }
        	
    }
    
 
    public void  startThread(){
    	// Starts a new timer thread when the loop has been stopped, or when at most one banner is
    	// loaded.
    	if(stopRequested || mDatas.size()<=1){
    		stopRequested = false;
    		mAutoThread = new Thread() {
    			public void run() {
    				while (!stopRequested) {
    					try {
    						Thread.sleep(5000);       				
    						if(mCanChange){
    							mHandler.sendEmptyMessage(0);
    						}
    					} catch (InterruptedException e) {
    					}
    					
    				}
    			};
    		};
    		mAutoThread.start();
    		
    	}
    }
    
    public void stopThread(){
    	stopRequested = true;
    	if (mAutoThread!= null) {
    		mAutoThread.interrupt();
		}
    }
    private void initRadius(List<FindBanner> beans){
        // Dots are built only for two or more banners; with one banner, the group keeps whatever
        // it held before.
        if(beans != null && beans.size() > 1){
            mRadiusGroup.removeAllViews();
            LogUtils.logd("initRadius beans size:" + beans.size());
            for(FindBanner b:beans){
                RadioButton rb = (RadioButton)inflate(getContext(), R.layout.main_radio, null);
                mRadiusGroup.addView(rb);
            }
            refreshRadius(0);
        }
    }
    private void refreshRadius(int index){
    	// The modulo keeps the index within the number of banners: page 4 of 3 banners would check
    	// dot 1.
    	if (mRadiusGroup != null && mDatas != null) {
    		((RadioButton)mRadiusGroup.getChildAt(index % mDatas.size())).setChecked(true);
		}else{
			stopThread();
		}
        
    }
    @Override
    public void onPageScrollStateChanged(int arg0) {
        
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
        
    }

    @Override
    public void onPageSelected(int position) {
        refreshRadius(position);
    }
    
    class ClientPagerAdapter extends PagerAdapter{

        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so an identity
            // comparison is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(mContext);
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
            imageView.setLayoutParams(lp);
            // FIT_XY stretches each image to fill the page, whatever its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageLoader.displayImage(mDatas.get(position).getImagesUrl(), imageView,mImageOptions);
            container.addView(imageView);
            imageView.setOnClickListener(new OnClickListener() {
                
                @Override
                public void onClick(View v) {
                    // The position is fixed when the page is built, so a click reads whatever item
                    // is at that index in mDatas at click time.
                    if(mContext != null && !TextUtils.isEmpty(mDatas.get(position).getJumpLink())){
                        Intent intent = new Intent(mContext, WebViewActivityZSJM.class);
                        // The new-task flag lets the start succeed even when mContext is not an
                        // Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("url", mDatas.get(position).getJumpLink());
                        intent.putExtra("title", "");
                        mContext.startActivity(intent);
                    }
                }
            });
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View)object);
        }        
    }
    
    
    
}
