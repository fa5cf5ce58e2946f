/*
 * Shows the detail of a store-arrival coupon task. init reads storeId and taskId from the
 * launching Intent and asks the presenter for the store's details. setDDQInfo fills the name,
 * address, picture banner and one inflated row per arrival ticket. A tap on ll_finish, wired by
 * the view binding, opens a share dialog whose link carries both ids, so init must have run before
 * that click.
 */
package net.brasarex.activity.task;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import net.brasarex.R;
import net.brasarex.activity.task.presenter.TaskDDQPresenter;
import net.brasarex.activity.task.view.ITaskDDQViEW;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.HomeArrivalTicketInfo;
import net.brasarex.bean.HomeStoreInfo;
import net.brasarex.bean.MerchantStoreArrivalTicketInfo;
import net.brasarex.bean.ResStoreInfo;
import net.brasarex.bean.TaskInfo;
import net.brasarex.bean.TaskShareInfo;
import net.brasarex.utils.DUtils;
import net.brasarex.utils.G;
import net.brasarex.utils.GlideImageLoader;
import net.brasarex.utils.RedContant;
import net.brasarex.utils.SpanablestyleUtils;
import net.brasarex.utils.TaskShareDialog;

/**
 * 我的任务到店券详情页
 */
public class MyTaskDetailDDQActivity extends BaseMvpActivity<ITaskDDQViEW, TaskDDQPresenter> implements ITaskDDQViEW {
    TextView tvTitle;
    Banner banner;
    LinearLayout llPoint;
    FrameLayout fvl;
    TextView tvBuyerinfo;
    LinearLayout llDdq;
    TextView tvSjinfo;
    TextView tvName;
    ImageView iv0;
    ImageView iv1;
    ImageView iv2;
    ImageView iv3;
    ImageView iv4;
    TextView tvAddress;
    TextView tvCheckinfo;
    View viewBottom;
    TextView tvCancel;
    TextView tvRefinish;
    TextView tvGotoss;
    TextView tvZq;
    TextView tvShow;
    TextView tvShare;
    TextView tvSubmitcheck;
    TextView tvResubmit;
    TextView tvLooksspro;
    LinearLayout llBottom;
    LinearLayout llFinish;
    ScrollView sc;
    TextView tvShouyi;
    MerchantStoreArrivalTicketInfo merchantStore;
    private TaskInfo task;
    private HomeStoreInfo order;
    /**
     * storeId and taskId are read in init from the Intent extras "storeId" and "taskId", and
     * reused in onClick to build the share link.
     */
    private long storeId;
    private long taskId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setDDQInfo(HomeStoreInfo order) {
        // The order is stored even when null, but only a non-null order updates the views, so a
        // null callback leaves the previous text on screen.
        this.order = order;
        if (order != null) {
            tvName.setText(order.getStoreName());
            if (!G.isListNullOrEmpty(this.order.getPicUrls())) {
                G.look("order.getPicUrls()=" + this.order.getPicUrls());
                setTopImage(order);
            }
            tvAddress.setText(order.getStoreAddress());
            //添加优惠券
            setYhq(order);
        }
    }

    /**
     * Rebuilds the ticket rows. Earlier rows are removed before one task_item_ddq row is added per
     * ticket, so repeated calls don't stack rows. When the guard on the ticket list is not passed,
     * the old rows are left as they are.
     */
    private void setYhq(HomeStoreInfo order) {
        if (!G.isListNullOrEmpty(order.getArrivalTicketInfos())) {
            llDdq.removeAllViews();
            for (HomeArrivalTicketInfo arrTick : order.getArrivalTicketInfos()) {
                View view = LayoutInflater.from(context).inflate(R.layout.task_item_ddq, null);
                TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
                TextView tv_rewards = (TextView) view.findViewById(R.id.tv_rewards);
                TextView tv_endtime = (TextView) view.findViewById(R.id.tv_endtime);

                tv_name.setText(arrTick.getArrivalTicketName());
                G.look("arrTick.getValidEndDate()=" + arrTick.getValidEndDate());
                // Without an end date, the end-time view keeps whatever text the row layout gives
                // it.
                if (arrTick.getValidEndDate() != null) {
                    tv_endtime.setText("结束时间：" + DUtils.getDate(arrTick.getValidEndDate()));
                }
                // The rebate is rate times sale price, appended with Java's default number
                // formatting. For "返佣：¥12.5" the ¥ sits at index 3, so the range handed to the
                // span helper with 2.08f runs from 3 to 8 and covers "¥12.5".
                String s_r = "返佣：¥" + arrTick.getRate() * arrTick.getSalePrice();
                int r_b = s_r.indexOf("¥");
                SpanablestyleUtils.setSpanableBigSizeStyle(context, tv_rewards, s_r, r_b, s_r.length(), 2.08f);
                //添加到父布局
                llDdq.addView(view);
            }
        }
    }

    /**
     * Configures the banner with the store's picture URLs and starts it; start is called last,
     * after the loader, images, style and listeners are set.
     */
    private void setTopImage(HomeStoreInfo order) {
        banner.setImageLoader(new GlideImageLoader());//设置图片加载器
        banner.setImages(order.getPicUrls());//设置图片集合
        banner.setBannerStyle(0);//设置banner样式
        banner.setDelayTime(2000);//设置轮播时间
        if (order.getPicUrls().size() > 1) {
            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }

        // While a finger is down or moving on the banner, the ScrollView field is disabled, and it
        // is enabled again on release or cancel. Returning false leaves the event unconsumed, so
        // the banner still receives the gesture.
        banner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        sc.setEnabled(false);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        sc.setEnabled(true);
                        break;
                }
                return false;
            }
        });
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
        //开始
        banner.start();
    }

    @Override
    protected int getlayouts() {
        return R.layout.activity_my_task_detail_ddq;
    }

    @Override
    protected void init() {
        ButterKnife.bind(context);
        // Both ids default to 0L when the Intent lacks the extra; the store request is then still
        // sent with storeId 0.
        storeId = getIntent().getLongExtra("storeId", 0L);
        taskId = getIntent().getLongExtra("taskId", 0L);
        ResStoreInfo info = new ResStoreInfo();
        info.setStoreId(storeId);
        presenter.getStoreinfoDetail(info);
    }

    /**
     * Only ll_finish is handled; the view binding routes its clicks here. For storeId 15 and
     * taskId 7, the link is RedContant.toStoreStockShare followed by
     * "?storeId=15&accountTaskId=7", and the dialog also gets type 2, the app icon and the words
     * "到店券分享".
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_finish://点击已经完成
                TaskShareInfo info = new TaskShareInfo();
                info.setType(2);
                info.setLinkUrl(RedContant.toStoreStockShare + "?storeId=" + storeId + "&accountTaskId=" + taskId);
                info.setIconUrl(RedContant.appicon);
                info.setShareWords("到店券分享");
                TaskShareDialog taskShareDialog = new TaskShareDialog();
                taskShareDialog.showDialog(context, info);
                break;
        }
    }

    @Override
    public TaskDDQPresenter initPresenter() {
        return new TaskDDQPresenter();
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onErrorMsg(String msg) {

    }

    @Override
    public void isEmpty() {

    }

    @Override
    public void noNetWork() {

    }
}
