/*
 * Drives a ViewPager carousel with a row of dot indicators. initPager installs an adapter over the
 * given views and builds one dot per page, with the first dot lit. When auto-play is on, a Timer
 * fires at a fixed interval and posts a move to the next page onto the UI thread, wrapping from
 * the last page back to 0. Each page selection relights the dots and, with auto-play on, restarts
 * the timer, so the full interval counts from the latest change. initPager must run before
 * auto-play starts because the timer task reads the pager field, and the context must be an
 * Activity.
 */
package net.brasarex.utils;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.brasarex.R;
import net.brasarex.adapter.ImagePagerAdapter;

public class ViewPagerUtil {
	
	public static final long MILLS = 5000;
	private Context context;
	private Timer timer=null;
	/**
	 * Read by the page listener to decide whether a selection restarts the timer.
	 */
	private boolean isAutoPlay = false;
	private ViewPager pager;
	
	public ViewPagerUtil(Context context) {
		this.context = context;		
	}
	
	/**
	 * 设置自动播放
	 * @param isAutoPlay
	 */
	public void setAutoPlay(boolean isAutoPlay){
		this.isAutoPlay = isAutoPlay;
		// Passing false only stops later restarts on page selection; it does not cancel a timer
		// that is already running.
		if(this.isAutoPlay)
			startPlay();
	}
	
	/**
	 * 开始自动播放
	 */
	public void startPlay(){
		// 5000 ms gives a first advance 5 s after the call and then one every 5 s.
		startPlay(5000);
	}
	
	/**
	 * 显示点
	 * @param layPoints
	 * @param size  
	 * @return
	 */
	public List<ImageView> addImvPoint(LinearLayout layPoints,int size) {
		// Clearing old dots lets a repeated call replace the row instead of appending to it.
		if(layPoints.getChildCount()!=0){
			layPoints.removeAllViews();
		}
		
		List<ImageView> listPoints=new ArrayList<ImageView>();
		// One params object is shared by every dot; 5 px on each side leaves 10 px between
		// neighbours.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams (LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		params.leftMargin = 5;
		params.rightMargin = 5;
		
		for(int i = 0;i < size; i++){
			ImageView imvPoint = new ImageView(context);
			// The first dot is lit to match the pager's starting item, index 0.
			if(i==0){
				imvPoint.setImageResource(R.drawable.point_light);
			}else{
				imvPoint.setImageResource(R.drawable.point_grey);
			}
			listPoints.add(imvPoint);
			
			layPoints.addView(imvPoint, params);
		}
		
		return listPoints;
	}
	
	/**
	 *  初始化viewpager
	 */
	public void initPager(ViewPager pager, List<View> views, LinearLayout layPoints) {
		this.pager= pager;
		// The dot count equals views.size(), so dot i belongs to page i, which the listener relies
		// on in points.get(position).
		List<ImageView> listPoints=addImvPoint(layPoints,views.size());
		pager.setAdapter(new ImagePagerAdapter(context, views));
		pager.setPageMargin(10);
		pager.setOnPageChangeListener(new PagerOnPageChangeListener(listPoints));

	}
	
	public void startPlay( long mills){
		// Stopping first keeps at most one timer alive, so repeated calls replace the schedule
		// rather than stacking advances.
		stopPlay();
		timer=new Timer();
		// The delay and the period are both mills, so nothing moves until one full interval has
		// passed.
		timer.schedule(new RefreshTimeTask(), mills, mills);
	}
	
	public void stopPlay() {
		if (timer != null) {
			// A cancelled Timer cannot be scheduled again, which is why startPlay builds a new one
			// each time.
			timer.cancel();
			timer = null;
		}
	}
	
	class RefreshTimeTask extends TimerTask {
		@Override
		public void run() {
			// Runs on the Timer's background thread, not the UI thread.
			updateImage(this);
		}
	}

	protected void updateImage(TimerTask timerTask) {
		((Activity)context).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				int currentIndex = pager.getCurrentItem();
		        // The index wraps: with 3 pages, 0→1, 1→2, 2→0.
		        if(currentIndex == pager.getAdapter().getCount()-1){
		        	currentIndex= 0;
		        }else{
		        	currentIndex++;
		        }
		        pager.setCurrentItem(currentIndex, true);
			}
		});
	}
	
	/**
	 * viewpager 滑动
	 */
	class PagerOnPageChangeListener implements ViewPager.OnPageChangeListener {
		private List<ImageView> points;
		
		public PagerOnPageChangeListener(List<ImageView> points) {
			this.points=points;
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
			
		}

		@Override
		public void onPageSelected(int position) {
			/*选择的时候的点改为另外的那个*/
			for(int i = 0;i < points.size(); i++){
				points.get(i).setImageResource(R.drawable.point_grey);
			}
			points.get(position).setImageResource(R.drawable.point_light);
			// Selections from a swipe and from auto-advance both land here, so the timer restarts
			// and the next advance comes a full interval later.
			if(ViewPagerUtil.this.isAutoPlay)
				startPlay();
		}

	}

}
