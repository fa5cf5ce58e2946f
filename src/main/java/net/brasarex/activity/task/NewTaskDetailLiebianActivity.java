/*
 * Shows one share-poster task order. init reads the order ids from the launching intent, sizes the
 * poster view and asks the presenter for details, which arrive in setTaskDetail. setTaskDetail
 * builds the share link from the order and the logged-in user, fills the rules text, feeds the
 * poster gallery and sets the status and profit labels according to the task status. Each selected
 * gallery page reloads the poster image and redraws the QR code from the same link, and only a
 * finished image load lets sharing go ahead. Tapping the share row either asks the presenter to
 * claim the task or shares directly; the toFinishTask callback shares and then reloads the
 * details.
 */
package net.brasarex.activity.task;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.math.BigDecimal;

import net.brasarex.R;
import net.brasarex.activity.main.mine.invation.adapter.LiebianImageAdapter;
import net.brasarex.activity.main.popularize.qytc.model.adapter.MyGallyPageTransformer;
import net.brasarex.activity.main.popularize.qytc.view.MyViewPager;
import net.brasarex.activity.task.presenter.TaskLiebianPresenter;
import net.brasarex.activity.task.view.ITaskLiebianView;
import net.brasarex.activity.user.login.bean.User;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.LiebianOrder;
import net.brasarex.bean.LiebianOrderDetail;
import net.brasarex.bean.TaskShareInfo;
import net.brasarex.network.NetAide;
import net.brasarex.utils.CreateCodeUtil;
import net.brasarex.utils.G;
import net.brasarex.utils.LiebianTongImageDialog;
import net.brasarex.utils.SpanablestyleUtils;
import net.brasarex.utils.TJPddShareDialog;
import net.brasarex.utils.UserInfoSaver;

public class NewTaskDetailLiebianActivity extends BaseMvpActivity<ITaskLiebianView,TaskLiebianPresenter> implements ITaskLiebianView {
    TextView tvTitle;

    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.vp)
    MyViewPager vp;
    @BindView(R.id.ll_liebian)
    LinearLayout llLiebian;
    @BindView(R.id.tv_liebian)
    TextView tvLiebian;
    @BindView(R.id.ll_read)
    LinearLayout llRead;
    @BindView(R.id.tv_read)
    TextView tvRead;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.ll_zf)
    LinearLayout llZf;
    @BindView(R.id.tv_yujishouyi)
    TextView tvYujishouyi;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv_m1)
    TextView tvm1;
    @BindView(R.id.tv_m2)
    TextView tvm2;
    @BindView(R.id.tv_m3)
    TextView tvm3;
    @BindView(R.id.tv_m4)
    TextView tvm4;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.fl)
    FrameLayout fl;

    /**
     * Built in init but not used by the code here; share() creates its own local dialog of another
     * type.
     */
    private LiebianTongImageDialog dialog;
    /**
     * Share link built in setTaskDetail; it is passed to the gallery adapter and encoded into the
     * QR code by setData, so it must be set before the gallery is filled.
     */
    private String url;
    /**
     * Ids read from the intent in init, each defaulting to 0 when the extra is absent.
     */
    private Long accountTaskId;
    private Long orderId;
    private Long defineId;
    private LiebianOrder order;
    private User user;
    /**
     * Set by setData's Glide listener and read by share paths; it is false from the start of each
     * image load until that image is ready.
     */
    private boolean isLoadSuccess;
    /**
     * Kept so a later setTaskDetail call can unregister the previous listener before adding a new
     * one, leaving exactly one listener on the pager.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    @Override
    public TaskLiebianPresenter initPresenter() {
        return new TaskLiebianPresenter();
    }

    @Override
    public void noNetWork() {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void isEmpty() {

    }

    @Override
    public void onErrorMsg(String errMsg) {
        G.toast(errMsg);
    }

    /**
     * Presenter callback with the order details; with a null order or no logged-in user it only
     * stores the order and leaves the screen unchanged.
     */
    @Override
    public void setTaskDetail(LiebianOrder order) {
            this.order = order;
            if(order != null && user != null) {
                // Appends the order id and the user's account id as query parameters, so the QR
                // code ties each scan to this order and sharer.
                url = this.order.getQrCodeUrl() + "?hrtaskid=" + this.order.getOrderId() + "&hrtaskuid=" + user.getAccountId();
                G.look("url=" + url);
                tv3.setVisibility(View.VISIBLE);
                LiebianOrderDetail d= this.order.getOrderInfo();
                String str = "";
                // Four rule texts in all: with no location limits there are five numbered lines,
                // whose first line carries the highlighted phrase when getProfitAfterRead() is 1;
                // with limits, a final line names the allowed cities.
                if (G.isListNullOrEmpty(this.order.getLimitLocations())) {
                    if(d != null && d.getProfitAfterRead() == 1){
                        str="1、分享海报到微信，扫码并且查看分享页链接，只要内容拥有一次点击之后，转发收益立即发送到微信红包；\r\n" +
                                "2、分享海报到微信，扫码转发即可得现金奖励，微信钱包直接到账；\r\n" +
                                "3、转发后输入手机号验证码即可得“分享后链接被点击阅读”的收益；\r\n" +
                                "4、用输入手机号登录红人点点APP在“我的任务”查看转发后阅读收益；\r\n" +
                                "5、从红人点点APP分享海报出去可获得好友转发及阅读总收益的10%，团长20%；" ;
                    }else{
                        str="1、分享海报到微信，扫码并且查看分享页链接，转发收益立即发送到微信红包；\r\n" +
                                "2、分享海报到微信，扫码转发即可得现金奖励，微信钱包直接到账；\r\n" +
                                "3、转发后输入手机号验证码即可得“分享后链接被点击阅读”的收益；\r\n" +
                                "4、用输入手机号登录红人点点APP在“我的任务”查看转发后阅读收益；\r\n" +
                                "5、从红人点点APP分享海报出去可获得好友转发及阅读总收益的10%，团长20%；";

                    }


                }else {
                    String theCity = "";
                    // Joins the cities with "、", leaving no separator after the last one; e.g.
                    // ["A","B"] gives "A、B".
                    for (String s : this.order.getLimitLocations()) {
                        if (this.order.getLimitLocations().indexOf(s) == this.order.getLimitLocations().size() - 1) {
                            theCity = theCity + s;
                        } else {
                            theCity = theCity + s + "、";
                        }
                    }
                    if(d != null&&d.getProfitAfterRead() == 1){
                        str = "1、分享海报到微信，扫码并且查看分享页链接，只要内容拥有一次点击之后，转发收益立即发送到微信红包；\r\n"+
                                "2、分享海报到微信，扫码转发即可得现金奖励，微信钱包直接到账；\r\n" +
                                "3、转发后输入手机号验证码即可得“分享后链接被点击阅读”的收益；\r\n" +
                                "4、用输入手机号登录红人点点APP在“我的任务”查看转发后阅读收益；\r\n" +
                                "5、从红人点点APP分享海报出去可获得好友转发及阅读总收益的10%，团长20%；\r\n" +
                                "6、红包仅限于微信定位于“" + theCity + "”的用户领取";
                    }else{
                        // Without read-after profit and with location limits, the text drops the
                        // first line the other variants start with, so only four numbered lines
                        // come before the city line.
                        str="1、分享海报到微信，扫码转发即可得现金奖励，微信钱包直接到账；\r\n" +
                                "2、转发后输入手机号验证码即可得“分享后链接被点击阅读”的收益；\r\n" +
                                "3、用输入手机号登录红人点点APP在“我的任务”查看转发后阅读收益；\r\n" +
                                "4、从红人点点APP分享海报出去可获得好友转发及阅读总收益的10%，团长20%；\r\n"+
                                "5、红包仅限于微信定位于“" + theCity + "”的用户领取";
                    }
                }

                if(!G.isEmpty(str)) {
                    // The searched phrase is 12 characters long, so index to index + 12 spans
                    // exactly that phrase for the colour span; texts without it are set unstyled.
                    int index = str.indexOf("只要内容拥有一次点击之后");
                    if (index != -1) {
                        SpanablestyleUtils.setSpanableStyle(context, tv3, str, index, index + 12, R.color.colorPrimary);
                    } else {
                        tv3.setText(str);
                    }
                }
                if (!G.isListNullOrEmpty(this.order.getShareImgs())) {
                    vp.setPageTransformer(true, new MyGallyPageTransformer());
                    // Keeps every poster page alive offscreen, one per share image.
                    vp.setOffscreenPageLimit(this.order.getShareImgs().size());
                    vp.setAdapter(new LiebianImageAdapter(vp, this.order.getShareImgs(), url, NewTaskDetailLiebianActivity.this));
                    // Starts far from position 0 so the user can swipe both ways; with 3 images it
                    // starts at 30, and 30 % 3 = 0 shows the first image, matching the setData
                    // call below.
                    vp.setCurrentItem(this.order.getShareImgs().size() * 10, false);
                    vp.removeOnPageChangeListener(pageChangeListener);
                    pageChangeListener = new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int i, float v, int i1) {

                        }

                        @Override
                        public void onPageSelected(int i) {
                            // Page positions grow past the list size, so the modulo maps them
                            // back; with 3 images, position 31 loads image 1.
                            setData(NewTaskDetailLiebianActivity.this.order.getShareImgs().get(i % NewTaskDetailLiebianActivity.this.order.getShareImgs().size()));
                        }

                        @Override
                        public void onPageScrollStateChanged(int i) {

                        }
                    };
                    vp.addOnPageChangeListener(pageChangeListener);
                    // No page-selected event fires for the starting item, so the first image and
                    // QR code are loaded here by hand.
                    setData(NewTaskDetailLiebianActivity.this.order.getShareImgs().get(0 % NewTaskDetailLiebianActivity.this.order.getShareImgs().size()));
                }
                // Status 0 is handled in the else branch; of the non-zero values only 4 and 2
                // (completed, in progress) show earned profits via setPrice, 1 (waiting to be
                // claimed) shows estimates, and any other value leaves status and labels
                // untouched.
                if (this.order.getTaskStatus() != 0) {
                    switch (this.order.getTaskStatus()) {
                        case 4:
                            tvStatus.setText("已完成");
                            setPrice(d);
                            break;
                        case 1:
                            tvStatus.setText("待认领");
                            tvm1.setText("预计总收益");
                            tvm2.setText("预计转发收益");
                            tvm3.setText("预计阅读收益");
                            tvm4.setText("预计裂变收益");
                            if(d != null) {
                                if (d.getHighestProfit() != null) {
                                    tvYujishouyi.setText("+" + dealPrice(d.getHighestProfit()));
                                }
                                if (d.getForwardingMaxProfit() != null) {
                                    // A zero estimate shows "0.00" with the grey arrow; any other
                                    // value shows the rounded amount prefixed with "+" and the
                                    // orange arrow.
                                    if (d.getForwardingMaxProfit().doubleValue() == 0) {
                                        tvShare.setText("0.00");
                                        tvShare.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.jt_grey, 0);
                                    } else {
                                        tvShare.setText("+" + dealPrice(d.getForwardingMaxProfit()));
                                        tvShare.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.jt_orange, 0);
                                    }
                                }
                                if (d.getShareMaxProfit() != null) {
                                    if (d.getShareMaxProfit().doubleValue() == 0) {
                                        tvRead.setText("0.00");
                                        tvRead.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.jt_grey, 0);
                                    } else {
                                        tvRead.setText("+" + dealPrice(d.getShareMaxProfit()));
                                        tvRead.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.jt_orange, 0);
                                    }
                                }
                                if (d.getExtraProfit() != null) {
                                    if (d.getExtraProfit().doubleValue() == 0) {
                                        tvLiebian.setText("0.00");
                                        tvLiebian.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.jt_grey, 0);
                                    } else {
                                        tvLiebian.setText("+" + dealPrice(d.getExtraProfit()));
                                        tvLiebian.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.jt_orange, 0);
                                    }
                                }
                            }
                            break;
                        case 2:
                            tvStatus.setText("进行中");
                            setPrice(d);
                            break;
                    }
                }else{
                    // Status 0 shows the same estimate fields as status 1, but without the "+"
                    // prefix on the three sub-amounts, and sets the status label only when the
                    // order status is 2.
                    tvm1.setText("预计总收益");
                    tvm2.setText("预计转发收益");
                    tvm3.setText("预计阅读收益");
                    tvm4.setText("预计裂变收益");
                    if(d != null) {
                        if (d.getHighestProfit() != null) {
                            tvYujishouyi.setText("+" + dealPrice(d.getHighestProfit()));
                        }
                        if (d.getForwardingMaxProfit() != null) {
                            if (d.getForwardingMaxProfit().doubleValue() == 0) {
                                tvShare.setText("0.00");
                                tvShare.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.jt_grey, 0);
                            } else {
                                tvShare.setText("" + dealPrice(d.getForwardingMaxProfit()));
                                tvShare.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.jt_orange, 0);
                            }
                        }
                        if (d.getShareMaxProfit() != null) {
                            if (d.getShareMaxProfit().doubleValue() == 0) {
                                tvRead.setText("0.00");
                                tvRead.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.jt_grey, 0);
                            } else {
                                tvRead.setText("" + dealPrice(d.getShareMaxProfit()));
                                tvRead.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.jt_orange, 0);
                            }
                        }
                        if (d.getExtraProfit() != null) {
                            if (d.getExtraProfit().doubleValue() == 0) {
                                tvLiebian.setText("0.00");
                                tvLiebian.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.jt_grey, 0);
                            } else {
                                tvLiebian.setText("" + dealPrice(d.getExtraProfit()));
                                tvLiebian.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.jt_orange, 0);
                            }
                        }
                    }
                    if(this.order.getOrderStatus() == 2){
                        tvStatus.setText("待认领");
                    }
                }
            }
    }
    /**
     * Starts loading one poster image into iv and redraws the QR code for the current link; the QR
     * code does not depend on the image, only url.
     */
    private void setData(String imgUrl) {
        // Cleared first so a share tapped while this image is still loading, or after it failed,
        // is refused rather than using the previous image.
        isLoadSuccess = false;
        Glide.with(context).load(imgUrl).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                isLoadSuccess = false;
                // Returning false in both callbacks lets Glide carry on with its normal handling,
                // so the drawable is still placed into iv; the listener only records the outcome.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                isLoadSuccess = true;
                return false;
            }
        }).into(iv);
        // Regenerated on every page change even though url stays the same for the order.
        Bitmap qrBitmap = CreateCodeUtil.createQRImageNologo(url, 400, 400);
        ivCode.setImageBitmap(qrBitmap);
    }
    /**
     * Fills the earned-profit view for claimed tasks: hides llZf, relabels the rows and shows the
     * read and fission-read profits instead of the maximum estimates.
     */
    private void setPrice( LiebianOrderDetail orderInfo) {
        llZf.setVisibility(View.GONE);
        tvm1.setText("发放收益");
        tvm3.setText("阅读收益");
        tvm4.setText("裂变收益");
        if(orderInfo != null) {
            if (orderInfo.getHighestProfit() != null) {
                tvYujishouyi.setText("" + dealPrice(orderInfo.getHighestProfit()));
            }
            if (orderInfo.getReadProfit() != null) {
                if (orderInfo.getReadProfit().doubleValue() == 0) {
                    tvRead.setText("0.00");
                    tvRead.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.jt_grey, 0);
                } else {
                    tvRead.setText("" + dealPrice(orderInfo.getReadProfit()));
                    tvRead.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.jt_orange, 0);
                }
            }
            if (orderInfo.getFissionReadProfit() != null) {
                if (orderInfo.getFissionReadProfit().doubleValue() == 0) {
                    tvLiebian.setText("0.00");
                    tvLiebian.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.jt_grey, 0);
                } else {
                    tvLiebian.setText("" + dealPrice(orderInfo.getFissionReadProfit()));
                    tvLiebian.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.jt_orange, 0);
                }
            }
        }
    }
    /**
     * Rounds to two decimals half-up for display; e.g. 1.005 becomes 1.01 and 2.344 becomes 2.34.
     * Callers check for null first, as a null value would throw here.
     */
    private BigDecimal dealPrice(BigDecimal p){
        return p.setScale(2,BigDecimal.ROUND_HALF_UP);
    }
    @Override
    public void toFinishTask(Long taskId) {
        if(isLoadSuccess) {
            share();
        }else{
            G.toast("获取图片资源失败，请稍后重试");
        }
        if(presenter!=null) {
            // Reloads with the id passed in, whereas init uses accountTaskId from the intent; the
            // reload runs setTaskDetail again, which resets the gallery and the listener.
            presenter.getTaskDetail(taskId, orderId);
        }
        sendBroadcast(new Intent("netbingjun.refresh.firstdata"));
    }

    @Override
    protected int getlayouts() {
        return R.layout.activity_new_task_detail_liebiantong;
    }

    @Override
    protected void init() {
        // Views must be bound before iv's layout params are read a few lines below.
        ButterKnife.bind(context);
        dialog = new LiebianTongImageDialog();
        orderId = getIntent().getLongExtra("orderId", 0);
        accountTaskId = getIntent().getLongExtra("accountTaskId", 0);
        defineId=getIntent().getLongExtra("defineId",0);
        // Read before the details are requested, because setTaskDetail needs the user to build the
        // link and does nothing without it.
        user =UserInfoSaver.getUserInfo();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metric = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metric);
        int width = wm.getDefaultDisplay().getWidth();
        // poster image fills the screen width with a fixed height-to-width ratio
        double proportion = 1.78d;
        // E.g. a 1080-pixel-wide screen gives (int) (1080 * 1.78) = 1922 pixels of height.
        int height = (int) (width * proportion);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) iv.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        iv.setLayoutParams(layoutParams);
        // Called last, after the views are bound and sized and the user is loaded, since the
        // response fills those views.
        presenter.getTaskDetail(accountTaskId, orderId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.ll_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_share:
                // A task id of 0 means the task has no claim yet, so the presenter is asked to
                // finish it first; otherwise, including when details have not arrived and order is
                // null, it shares straight away if the image is ready.
                if(order != null && order.getTaskId() == 0) {
                    presenter.toFinishTask(orderId,defineId);
                }else{
                    if(isLoadSuccess) {
                        share();
                    }else{
                        G.toast("获取图片资源失败，请稍后重试");
                    }
                }
                break;
        }
    }

    /**
     * Snapshots the fl container, which holds the poster and QR code, into a bitmap and hands it
     * to the share dialog, so the shared image is whatever is on screen now.
     */
    private void share() {
        TaskShareInfo shareInfo = new TaskShareInfo();
        shareInfo.setType(1);
        Bitmap rs = NetAide.getBitmapFromView(fl, context);
        shareInfo.setShareBm(rs);
        shareInfo.setPinduoduo(true);
        TJPddShareDialog dialog = new TJPddShareDialog();
        dialog.showDialog(context, shareInfo);
    }

}
