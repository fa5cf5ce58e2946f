/*
 * Shows a store's name, address, picture banner and arrival-ticket list with rebates, loaded
 * through HomeDDQPresenter, and lets the user claim a share task for that store. init binds the
 * views, reads the storeId extra and asks the presenter for the store details. The setDDQInfo
 * callback fills the screen, rebuilding the ticket rows each time. Clicking ll_finish asks the
 * presenter to finish the task, and the toFinishTask callback opens a share dialog and marks the
 * screen as changed. When the user leaves by Back or Home, a refresh broadcast is sent only if
 * that flag is set.
 */
package net.brasarex.activity.hometask;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import net.brasarex.R;
import net.brasarex.activity.hometask.presenter.HomeDDQPresenter;
import net.brasarex.activity.hometask.view.IHomeDDQView;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.HomeArrivalTicketInfo;
import net.brasarex.bean.HomeStoreInfo;
import net.brasarex.bean.ResStoreInfo;
import net.brasarex.bean.TaskShareInfo;
import net.brasarex.utils.DUtils;
import net.brasarex.utils.G;
import net.brasarex.utils.GlideImageLoader;
import net.brasarex.utils.RedContant;
import net.brasarex.utils.SpanablestyleUtils;
import net.brasarex.utils.TaskShareDialog;

/**
 * 领取到店券界面
 */
public class HomeTaskDDQActivity extends BaseMvpActivity<IHomeDDQView, HomeDDQPresenter> implements IHomeDDQView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ll_point)
    LinearLayout llPoint;
    @BindView(R.id.fvl)
    FrameLayout fvl;
    @BindView(R.id.tv_buyerinfo)
    TextView tvBuyerinfo;
    @BindView(R.id.ll_ddq)
    LinearLayout llDdq;
    @BindView(R.id.tv_sjinfo)
    TextView tvSjinfo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_0)
    ImageView iv0;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.iv_4)
    ImageView iv4;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.view_bottom)
    View viewBottom;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_refinish)
    TextView tvRefinish;
    @BindView(R.id.tv_gotoss)
    TextView tvGotoss;
    @BindView(R.id.tv_zq)
    TextView tvZq;
    @BindView(R.id.tv_show)
    TextView tvShow;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_submitcheck)
    TextView tvSubmitcheck;
    @BindView(R.id.tv_resubmit)
    TextView tvResubmit;
    @BindView(R.id.tv_looksspro)
    TextView tvLooksspro;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_finish)
    LinearLayout llFinish;
    @BindView(R.id.sc)
    ScrollView sc;
    @BindView(R.id.tv_shouyi)
    TextView tvShouyi;

    /**
     * Taken from the "storeId" intent extra, or 0 when it is missing, and used both in the detail
     * request and in the share link.
     */
    private long storeId;
    /**
     * The last value given to setDDQInfo, which may be null.
     */
    private HomeStoreInfo order;
    /**
     * Set to true by toFinishTask and never reset, so every later exit from this screen sends the
     * refresh broadcast.
     */
    private boolean needRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onErrorMsg(String msg) {
        G.toast(msg);
    }

    @Override
    public void isEmpty() {

    }

    @Override
    public void noNetWork() {

    }

    /**
     * Builds a share of type 2 whose link carries both ids. For example, storeId 15 and taskId
     * "a7" give toStoreStockShare + "?storeId=15&accountTaskId=a7". The flag is set before the
     * dialog opens, so leaving afterwards always broadcasts.
     */
    @Override
    public void toFinishTask(String taskId) {
        needRefresh=true;
        TaskShareInfo taskShareInfo = new TaskShareInfo();
        taskShareInfo.setType(2);
        taskShareInfo.setLinkUrl(RedContant.toStoreStockShare+"?storeId="+storeId+"&accountTaskId="+taskId);
        taskShareInfo.setIconUrl(RedContant.appicon);
        taskShareInfo.setShareWords("到店券分享");
        TaskShareDialog dialog = new TaskShareDialog();
        dialog.showDialog(context,taskShareInfo);

    }

    /**
     * Only ll_finish is wired to this method by the view binding, and clicks from any other id
     * fall through the switch and do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_finish://领取到店券
                presenter.toFinishTask(storeId);
                break;
        }
    }


    /**
     * A null order is stored but leaves every view unchanged. The banner is set up only when there
     * is at least one picture URL.
     */
    @Override
    public void setDDQInfo(HomeStoreInfo order) {
        this.order = order;
        if (order != null) {
            tvName.setText(order.getStoreName());
            if (!G.isListNullOrEmpty(this.order.getPicUrls())) {
                G.look("order.getPicUrls()=" + this.order.getPicUrls());
               setTopImage(this.order);
            }
            tvAddress.setText(this.order.getStoreAddress());
            setYhq(this.order);
        }
    }

    /**
     * 设置优惠券
     * @param order
     */
    private void setYhq(HomeStoreInfo order) {
        // A null or empty ticket list skips the block, so any rows from an earlier call stay on
        // screen.
        if (!G.isListNullOrEmpty(order.getArrivalTicketInfos())) {//到店券不为空
            // Old rows are cleared first so that repeated calls do not stack duplicate tickets.
            llDdq.removeAllViews();
            for (HomeArrivalTicketInfo arrTick : order.getArrivalTicketInfos()) {
                // Each ticket gets its own inflated row with no parent, and the row is attached by
                // addView at the end of the loop.
                View v = LayoutInflater.from(context).inflate(R.layout.task_item_ddq, null);
                TextView tv_name = ((TextView) v.findViewById(R.id.tv_name));
                TextView tv_rewards = ((TextView) v.findViewById(R.id.tv_rewards));
                TextView tv_endtime = ((TextView) v.findViewById(R.id.tv_endtime));
                tv_name.setText(arrTick.getArrivalTicketName());
                G.look("arrTick.getValidEndDate()="+arrTick.getValidEndDate());
                // With no end date, the row's end-time text is left as the layout defines it.
                if (arrTick.getValidEndDate() != null) {
                    tv_endtime.setText("结束时间：" + DUtils.getDate(arrTick.getValidEndDate()));
                }
                // The rebate is rate times sale price, joined into the text without formatting.
                // For example, rate 0.5 and sale price 20 give a rebate of 10.
                String str = "返佣：\u00a5" + (arrTick.getRate() * arrTick.getSalePrice());
                // The span starts at the yen sign and runs to the end of the text, so only the
                // amount gets the 2.08 size factor.
                int indexStart = str.indexOf("\u00a5");
                SpanablestyleUtils.setSpanableBigSizeStyle(context, tv_rewards, str, indexStart, str.length(), 2.08f);
                llDdq.addView(v);
            }
        }
    }

    /**
     * 设置顶部图片
     */
    private void setTopImage(HomeStoreInfo order) {
        // Uses the Glide loader, banner style 0 and a 2000 ms delay between pages. The page-change
        // listener below is added only for more than one picture and has empty handlers.
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(order.getPicUrls());
        banner.setBannerStyle(0);
        banner.setDelayTime(2000);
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
        // While a finger is down or moving on the banner, the outer ScrollView is disabled, and it
        // is re-enabled on up or cancel. Returning false lets the banner still handle the touch.
        banner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int action = motionEvent.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        sc.setEnabled(false);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        sc.setEnabled(true);
                        break;
                }
                return false;
            }
        });
        //设置点击事件
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    @Override
    public HomeDDQPresenter initPresenter() {
        return new HomeDDQPresenter();
    }

    @Override
    protected int getlayouts() {
        return R.layout.activity_home_task_detail_ddq;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar Home button checks for a refresh like Back does, then falls through to the
        // default handling.
        if (item.getItemId() == android.R.id.home) {
            refreshData();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Runs before super, which ends the activity, so the broadcast goes out while the context
        // is still alive.
        refreshData();
        super.onBackPressed();
    }

    private void refreshData() {
        if(needRefresh){
            // Listeners for this action string reload their data once a share task has been
            // started here.
            context.sendBroadcast(new Intent("netbingjun.getdata.refreash"));
        }
    }

    @Override
    protected void init() {
        // The views are bound before the presenter is called, so the fields are set when
        // setDDQInfo fills them.
        ButterKnife.bind(context);
        Intent intent = getIntent();
        ResStoreInfo resStoreInfo = new ResStoreInfo();
        storeId = intent.getLongExtra("storeId", 0l);
        resStoreInfo.setStoreId(storeId);
        presenter.getStoreinfoDetail(resStoreInfo);
    }

}
