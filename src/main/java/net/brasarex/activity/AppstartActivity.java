/*
 * Splash screen that shows a pager of start-page ad images and a skip button with a countdown,
 * then opens the next screen. The image list comes from OperateInfoSaver's cache when a saved
 * fetch time exists and DUtils does not call for a refresh. Otherwise it is requested from the
 * server and, on a non-empty reply, cached with the current time. setData turns the list into
 * pages, and startRunnable, posted through handler, ticks down the shared
 * RedContant.APPSTART_TIME. Skip, an ad tap or the count reaching zero routes by login state and
 * user type to MainActivity, MchtActivity or RegisterActivity and finishes this screen.
 */
package net.brasarex.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.main.MainActivity;
import net.brasarex.activity.mcht.MchtActivity;
import net.brasarex.activity.user.register.RegisterActivity;
import net.brasarex.base.BaseActivity;
import net.brasarex.bean.AppstartPicBean;
import net.brasarex.bean.RedRequestBody;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.DUtils;
import net.brasarex.utils.G;
import net.brasarex.utils.OperateInfoSaver;
import net.brasarex.utils.RedContant;
import net.brasarex.utils.UserInfoSaver;
import net.brasarex.utils.config.ConfigUtils;

import okhttp3.RequestBody;

import org.ixvito.sdk.Track;

public class AppstartActivity extends BaseActivity {
    /**
     * vp and btnSkip are assigned by AppstartActivity_ViewBinding when ButterKnife.bind runs at
     * the start of init.
     */
    ViewPager vp;

    TextView btnSkip;

    /**
     * Filled from the cache or the server reply; setData reads it, and each ad click handler reads
     * it later by index.
     */
    List<AppstartPicBean> startPicBeans;
    @Override
    protected void init() {
        ButterKnife.bind(context);
        // Created before any code below posts or removes startRunnable.
        handler=new MyHandler(this);

        String picInfoTime=OperateInfoSaver.getPicInfoTime();
        // Becomes true when no fetch time is saved or DUtils says the cached list is due for
        // refresh.
        boolean isGetData=false;
        if(!G.isEmpty(picInfoTime)){
            if(G.isEmpty(picInfoTime)||!DUtils.refreahGetAppstartDate(DUtils.StrToDate(picInfoTime))){
                // Uses the list saved by an earlier successful fetch; if it parses to null or
                // empty, setData shows no pages and no fetch is made.
                startPicBeans= JSONArray.parseArray(OperateInfoSaver.getStartPicInfo(), AppstartPicBean.class);
                if(!isFinishing()){
                    setData();
                }
            }else{
                isGetData=true;
            }
        }else{
            isGetData=true;
        }

        if(isGetData){
            // 启动广告中 拉取请求
            RedRequestBody redRequestBody = new RedRequestBody(
                    "QueryAppStartPage");
            // Asks for the first page of start-page entries, with mode and direction sent as 1.
            redRequestBody.setPageIndex(1);
            redRequestBody.setMode(1);
            redRequestBody.setDirection(1);
            RequestBody requestBody = RequestBody.create(NetAide.JSON, redRequestBody.toString());
            NetAide.getRequestServes().post(redRequestBody.getV_name(),redRequestBody.getInterfacename(),requestBody).enqueue(new RespWrapperCallback<>(new ResultCallback<List<AppstartPicBean>>() {
                @Override
                public void onSuccess(List<AppstartPicBean> data, RespPageInfo pageInfo) {
                    // A null or empty reply leaves the old cache and time in place; onFail does
                    // nothing, so the countdown runs without ads.
                    if (!G.isListNullOrEmpty(data)) {
                        OperateInfoSaver.saveStartPicInfo(JSON.toJSONString(data));
                        // The next launch passes this timestamp through DUtils.StrToDate to decide
                        // whether to fetch again.
                        OperateInfoSaver.saveStartPicInfoTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                        startPicBeans=data;
                        if(!isFinishing()){
                            setData();
                        }
                    }
                }
                @Override
                public void onFail(String showMsg, String errorCode) {
                }
            }));
        }

        btnSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancels the countdown first so it cannot open a second screen after this one.
                handler.removeCallbacks(startRunnable);
                if (UserInfoSaver.isLogin()) {
                    // 如果已经登陆且有账户信息
                    if (OperateInfoSaver.getPtUser()) {
                        // 如果是普通用户
                        G.startActivity(context,
                                MainActivity.class);
                    } else {
                        // 如果不是普通用户
                        G.startActivity(context,
                                MchtActivity.class);
                    }
                    // Only the skip path sets the tracker user id; the countdown and ad taps do
                    // not.
                    Track.track().tracker().setUserId(""+UserInfoSaver.getAccountId());
                    finish();
                } else {
                    // 未登陆 已登陆但没账户信息
                    G.startActivity(context,
                            RegisterActivity.class);
                    finish();
                }
            }
        });

        // 上传登录记录
        if (UserInfoSaver.isLogin()) {
            // A login record is added on every launch by a logged-in user, whether the ads came
            // from the cache or the network.
            ConfigUtils.addUserLoginRecord(context);
        }
        handler.postDelayed(startRunnable,1000);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_loading;
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(startRunnable);
        super.onDestroy();
    }

    private List<ViewHolder> viewHolders;

    private void setData() {
        // Keeps only entries with statusFlag 1 and a picUrl starting with http, so a page's
        // position can differ from its list index; each click handler therefore captures its own
        // index.
        if (!G.isListNullOrEmpty(startPicBeans)) {// 启动页广告图
            List<View> views = new ArrayList<>();
            viewHolders=new ArrayList<>();
            for (int i = 0; i < startPicBeans.size(); i++) {
                if (startPicBeans.get(i).getStatusFlag() == 1
                        && !G.isEmpty(startPicBeans.get(i).getPicUrl())
                        && startPicBeans.get(i).getPicUrl().startsWith("http")) {
                    final View view=LayoutInflater.from(this).inflate(R.layout.vp_item_loading,null);
                    final ViewHolder holder=new ViewHolder();
                    holder.imageView= view.findViewById(R.id.iv);
                    // A null context drops the page before it reaches views or viewHolders.
                    if (context == null) {
                        continue;
                    }
                    // A page built while the activity is finishing is still added, but with no
                    // image and no click handler.
                    if(!isFinishing()){
                        Glide.with(context)
                                .load(startPicBeans.get(i).getPicUrl()).into(holder.imageView);
                                final int index=i;
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                handler.removeCallbacks(startRunnable);
                                if (UserInfoSaver.isLogin()) {
                                    // 如果已经登陆且有账户信息
                                    if (OperateInfoSaver.getPtUser()) {
                                        // 如果是普通用户
                                        Intent intent = new Intent(context, MainActivity.class);
                                        intent.putExtra("title", "广告");
                                        // The ad's link URL goes with the title 广告 and the ads
                                        // flag to whichever screen is chosen.
                                        intent.putExtra("url", startPicBeans.get(index).getLinkUrl());
                                        intent.putExtra("ads", true);
                                        context.startActivity(intent);
                                    } else {
                                        // 如果不是普通用户
                                        Intent intent = new Intent(context, MchtActivity.class);
                                        intent.putExtra("title", "广告");
                                        intent.putExtra("url", startPicBeans.get(index).getLinkUrl());
                                        intent.putExtra("ads", true);
                                        context.startActivity(intent);
                                    }
                                    finish();
                                } else {
                                    // 未登陆 已登陆但没账户信息
                                    Intent intent = new Intent(context, RegisterActivity.class);
                                    intent.putExtra("title", "广告");
                                    intent.putExtra("url", startPicBeans.get(index).getLinkUrl());
                                    intent.putExtra("ads", true);
                                    context.startActivity(intent);
                                    finish();
                                }
                            }
                        });
                    }
                                views.add(view);
                // viewHolders stays in the same order as views.
                viewHolders.add(holder);
                }
            }
            // An empty views list gives a pager with no pages.
            vp.setAdapter(new LoadingPagerAdapter(views));
        }
    }

    private static final class ViewHolder{
        private ImageView imageView;
    }

    /**
     * Serves the prebuilt views; each page key is the view itself, so isViewFromObject is a
     * reference check.
     */
    class LoadingPagerAdapter extends PagerAdapter {
        private List<View> views;

        public LoadingPagerAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(views.get(position));
            return views.get(position);
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(views.get(position));
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }

    private Runnable startRunnable=new Runnable() {
        @Override
        public void run() {
            // Each run takes one from the shared counter; while it stays above zero, the button
            // shows the seconds left and another run is queued one second later. Starting at 3,
            // the runs at 1 s and 2 s show 跳过2s and 跳过1s, and the run at 3 s reaches 0 and
            // navigates. Nothing here resets the counter, so its value on entry sets how long the
            // splash waits.
            RedContant.APPSTART_TIME--;
            if(RedContant.APPSTART_TIME>0){
                btnSkip.setText("跳过"+RedContant.APPSTART_TIME+"s");
                handler.postDelayed(startRunnable,1000);
            }else{
                if (UserInfoSaver.isLogin()) {
                    // 如果已经登陆且有账户信息
                    if (OperateInfoSaver.getPtUser()) {
                        // 如果是普通用户
                        G.startActivity(context,
                                MainActivity.class);
                    } else {
                        // 如果不是普通用户
                        G.startActivity(context,
                                MchtActivity.class);
                    }
                    finish();
                } else {
                    // 未登陆 已登陆但没账户信息
                    G.startActivity(context,
                            RegisterActivity.class);
                    finish();
                }
            }
        }
    };
/**
 * Used only to post and cancel startRunnable; MyHandler adds nothing to the base message handling.
 */
Handler handler;
    private static class MyHandler extends Handler{
        private WeakReference<AppstartActivity> mActivity;
        public MyHandler(AppstartActivity activity) {
            mActivity=new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }
}
