/*
 * Shows a topic's goods list with a header and offers share images and coupon links for each item.
 * init sizes the share image, builds the adapter with an inflated header and asks the presenter
 * for the topic by the "topicId" extra. The presenter answers through setTopicDetail, which fills
 * the header, share layouts and list and records whether the background image loaded. An item's
 * share or coupon tap stores a request and a share flag, then calls presenter.toFinishTask. The
 * toFinishTask callback reads that flag and the values saved at click time to either show a share
 * dialog or open PddCardActivity.
 */
package net.brasarex.activity.pinduoduo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;

import net.brasarex.R;
import net.brasarex.activity.pinduoduo.presenter.GetTopicPresenter;
import net.brasarex.activity.pinduoduo.view.IGetTopicView;
import net.brasarex.activity.user.login.bean.User;
import net.brasarex.adapter.TopicDetailAdapter;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.PinduoduoInfoBean;
import net.brasarex.bean.PinduoduoShareInfoBean;
import net.brasarex.bean.RequestPinduoduoShareInfoBean;
import net.brasarex.bean.TaskShareInfo;
import net.brasarex.bean.TopicDetailInfoBean;
import net.brasarex.network.NetAide;
import net.brasarex.ui.RoundImageView;
import net.brasarex.utils.CreateCodeUtil;
import net.brasarex.utils.G;
import net.brasarex.utils.ImageLoadListener;
import net.brasarex.utils.SpanablestyleUtils;
import net.brasarex.utils.TJGoodsImageDialog;
import net.brasarex.utils.TJPddShareDialog;
import net.brasarex.utils.UserInfoSaver;

/**
 * 主题详情页
 */
public class TopicGoodsActivity extends BaseMvpActivity<IGetTopicView,GetTopicPresenter> implements IGetTopicView {


    private User user;
    private View topicView;
    private TopicViewHolder vh;
    /**
     * Null until setTopicDetail receives a bean; the topic share button does nothing while it is
     * null.
     */
    private TopicDetailInfoBean topic;
    /**
     * Request of the last item click; toFinishTask later reads its goods name for the coupon page
     * title.
     */
    RequestPinduoduoShareInfoBean req;
    private TaskShareInfo tkGoodsInfo;
    private BigDecimal shareprice;
    private String shareWords;
    private String image;
    private TJGoodsImageDialog dialog;
    /**
     * True when the pending toFinishTask came from an item's share button, false when it came from
     * the coupon button.
     */
    private boolean share;
    private String goodsName;
    private int width;
    private int height;
    /**
     * Set by listener when the dialog image loads; reset on each share click so an earlier item's
     * success is not reused.
     */
    private boolean isLoadSuccess;
    private String icon;
    private String name;
    TaskShareInfo shareInfo1;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.rldialog_shareimage)
    FrameLayout llShare;
    @BindView(R.id.iv_glideimage)
    ImageView goodsiv;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.rl_shareimage)
    RelativeLayout llShareimage;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.iv_head)
    RoundImageView ivHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.fl_head)
    FrameLayout flHead;
    @BindView(R.id.iv_goodshead)
    RoundImageView ivGoodshead;
    @BindView(R.id.tv_goodsnickname)
    TextView tvGoodsnickname;
    @BindView(R.id.fl_goodshead)
    FrameLayout flGoodshead;
    @BindView(R.id.tv_share_goodsname)
    TextView tvSharegoodsname;
    @BindView(R.id.tv_shareprice)
    TextView tvShareprice;
    @BindView(R.id.ll_topimage)
    LinearLayout llTop;
    @BindView(R.id.iv_goodsqrcode)
    ImageView ivGoodsqrcode;
    Bitmap logobm;
    private TopicDetailAdapter adapter;
    /**
     * Records whether the topic background loaded; the topic share refuses to build an image
     * without it.
     */
    private boolean ztLoadSuccess;
    /**
     * Passed to each TJGoodsImageDialog; a failure also dismisses the dialog that is showing.
     */
    private ImageLoadListener listener=new ImageLoadListener() {
        @Override
        public void onSuccess() {
            isLoadSuccess=true;
        }

        @Override
        public void onFail() {
            if (dialog!=null){
                dialog.dismiss();
            }
            isLoadSuccess=false;
        }
    };

    @Override
    protected void init() {
        ButterKnife.bind(context);
        user = UserInfoSaver.getUserInfo();
        WindowManager wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        // Makes the goods image square, with both sides equal to the screen width.
        FrameLayout.LayoutParams params= (FrameLayout.LayoutParams) goodsiv.getLayoutParams();
        params.width=wm.getDefaultDisplay().getWidth();
        params.height=wm.getDefaultDisplay().getWidth();
        goodsiv.setLayoutParams(params);
        width=wm.getDefaultDisplay().getWidth();
        // Keeps a 25:14 ratio with integer division, e.g. width 1080 gives 15120/25 = 604; in this
        // class the value is only logged.
        height=width*14/25;
        G.look("width=="+width);
        G.look("height="+height);
        adapter = new TopicDetailAdapter(new ArrayList<PinduoduoInfoBean>());
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // The header is created here, before setAdapter and before the topic request, because
        // setTopicDetail writes into vh.
        adapter.addHeaderView(addTopView());
        rlv.setItemAnimator(new DefaultItemAnimator());
        rlv.setLayoutManager(new LinearLayoutManager(context));
        rlv.setAdapter(adapter);
        // Falls back to topic id 0 when the extra is missing.
        presenter.getTopicDetail(getIntent().getLongExtra("topicId", 0L));
        // Used as the centre logo of the topic QR code.
        logobm = BitmapFactory.decodeResource(context.getResources(), R.mipmap.rdicon);
        rlv.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PinduoduoInfoBean bean=(PinduoduoInfoBean)adapter.getData().get(position);
                switch (view.getId()){
                    case R.id.ll_content:
                        if (bean!=null){
                            Intent intent=new Intent(context,PinduoduoGoodsDetailActivity.class);
                            // The goods id goes across as a string, e.g. 123 becomes "123".
                            intent.putExtra("gid",bean.getGoodsId()+"");
                            startActivity(intent);
                        }
                        break;
                    case R.id.tv_share:
                        // 分享
                        Glide.with(context).load(bean.getMasterPicUrl()).into(goodsiv);
                        tkGoodsInfo=new TaskShareInfo();
                        tkGoodsInfo.setType(1);
                        shareWords=bean.getShareWords();
                        tkGoodsInfo.setTitle(bean.getShareWords());
                        tkGoodsInfo.setPinduoduo(true);
                        if (bean.getAfterTicketPrice()!=null){
                            shareprice=bean.getAfterTicketPrice();
                            // The price is rounded half up to two places, e.g. 9.995 becomes
                            // 10.00. The span from just after 要 up to 元 covers only the number,
                            // which is enlarged 1.5 times in the primary color.
                            String price="哇塞，这件商品只要"+bean.getAfterTicketPrice().setScale(2,BigDecimal.ROUND_HALF_UP)+"元，还包邮！！！限时抢购！！！";
                            int start=price.indexOf("要");
                            int end=price.indexOf("元");
                            SpanablestyleUtils.setSpanableColorBigSizeStyle(context,tvShareprice,price,start+1,end,1.5f, R.color.colorPrimary);
                        }else {
                            shareprice=null;
                            tvShareprice.setText("");
                        }
                        tvSharegoodsname.setText(bean.getGoodsTitle());
                        image=bean.getMasterPicUrl();
                        // Cleared before the new dialog starts loading, so only this item's image
                        // result counts.
                        isLoadSuccess=false;
                        dialog=new TJGoodsImageDialog(listener);
                        dialog.showDialog(context);
                        dialog.setImage(image);
                        goodsName=bean.getGoodsTitle();
                        share=true;
                        req=new RequestPinduoduoShareInfoBean();
                        req.setGoodsId(bean.getGoodsId()+"");
                        req.setGoodsName(bean.getGoodsTitle());
                        req.setImageUrl(bean.getMasterPicUrl());
                        // The reply arrives in toFinishTask, where share == true builds the share
                        // image from this dialog.
                        presenter.toFinishTask(req);
                        break;
                    case R.id.tv_yhq:
                        // 优惠券领取
                        share=false;
                        req=new RequestPinduoduoShareInfoBean();
                        req.setGoodsId(bean.getGoodsId()+"");
                        req.setGoodsName(bean.getGoodsTitle());
                        req.setImageUrl(bean.getMasterPicUrl());
                        presenter.toFinishTask(req);
                        break;
                }
            }
        });
    }

    @Override
    public GetTopicPresenter initPresenter() {
        return new GetTopicPresenter();
    }

    @Override
    public void isEmpty() {

    }

    @Override
    public void onSuccess() {

    }

    private View addTopView(){
        // Inflating against rlv's parent without attaching gives the header proper layout params
        // while the adapter decides where it goes.
        topicView= LayoutInflater.from(context).inflate(R.layout.topicgoods_top, (ViewGroup) rlv.getParent(),false);
        vh=new TopicViewHolder(topicView);
        vh.llSharetopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user!=null&&topic!=null){
                    // The QR text joins the site url with the account and site ids, e.g. "S", 7
                    // and 3 give "S?accountId=7&siteId=3", drawn at 200x200.
                    Bitmap bm=CreateCodeUtil.createQRImage(topic.getSiteUrl()+"?accountId="+user.getAccountId()+"&siteId="+topic.getSiteId(),200,200,logobm);
                    ivQrcode.setImageBitmap(bm);
                    // The share bitmap is made from llShare only after ivQrcode has its new code
                    // and the background has loaded; otherwise the user is told to retry.
                    if (ztLoadSuccess){
                        TaskShareInfo shareInfo = new TaskShareInfo();
                        shareInfo.setType(1);
                        Bitmap shareBm=NetAide.getBitmapFromView(llShare,context);
                        shareInfo.setShareBm(shareBm);
                        shareInfo.setTitle(topic.getShareWords());
                        shareInfo.setPinduoduo(true);
                        TJPddShareDialog shareDialog = new TJPddShareDialog();
                        shareDialog.showDialog(context, shareInfo);
                    }else {
                        G.toast("加载图片失败，请稍后重试！");
                    }

                }

            }
        });
        return topicView;
    }

    class TopicViewHolder{
        @BindView(R.id.iv_topicimage)
        ImageView ivTopicimage;
        @BindView(R.id.iv_icon)
        RoundImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_tjcontent)
        TextView tvTjcontent;
        @BindView(R.id.ll_sharetopic)
        LinearLayout llSharetopic;
        public TopicViewHolder(View view){
            ButterKnife.bind(this,view);
        }

    }

    @Override
    public void setTopicDetail(TopicDetailInfoBean bean) {
        // A null bean leaves the screen unchanged.
        if (bean!=null){
            topic=bean;
            // Both callbacks return false, so Glide still puts the result into ivBg; they only
            // record success for the topic share.
            Glide.with(context).load(bean.getShareBgPicUrl()).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    ztLoadSuccess=false;
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    ztLoadSuccess=true;
                    return false;
                }
            }).into(ivBg);
            Glide.with(context).load(bean.getIcon()).into(ivHead);
            icon=bean.getIcon();
            name=bean.getNickname();
            tvNickname.setText(bean.getNickname());
            Glide.with(context).load(bean.getIcon()).into(ivGoodshead);
            tvGoodsnickname.setText(bean.getNickname());
            tvTitle.setText(bean.getSiteName());
            Glide.with(context).load(bean.getSiteMasterPicUrl()).into(vh.ivTopicimage);
            Glide.with(context).load(bean.getRecIcon()).into(vh.ivIcon);
            vh.tvName.setText(bean.getRecNickName());
            vh.tvTjcontent.setText(bean.getRecReason());
            // The list is replaced only when the topic has goods; loadMoreComplete ends any
            // load-more state of the adapter.
            if (!G.isListNullOrEmpty(bean.getSiteGoodsList())){
                rlv.setAdapter(adapter);
                adapter.setNewData(bean.getSiteGoodsList());
                adapter.loadMoreComplete();
            }
        }
    }

    @Override
    protected int getlayouts() {
        return R.layout.activity_topic_goods;
    }

    @Override
    public void noNetWork() {

    }

    @Override
    public void onErrorMsg(String failMsg) {
        G.toast(failMsg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void toFinishTask(PinduoduoShareInfoBean obj) {
        // Null results are ignored, leaving any open dialog as it is.
        if (obj!=null){
            if (share){
                // The icon and nickname come from setTopicDetail; the goods name and price were
                // saved at click time.
                dialog.setIcon(icon);
                dialog.setGoodsName(goodsName);
                dialog.setPrice(shareprice);
                dialog.setNickname(name);
                dialog.setUrl(obj.getSpreadUrl());
                // If the reply arrives before the dialog image has loaded, isLoadSuccess is still
                // false and the failure message is shown.
                if (isLoadSuccess==true){
                    TaskShareInfo shareInfo = new TaskShareInfo();
                    shareInfo.setType(1);
                    Bitmap shareBm=NetAide.getBitmapFromView(dialog.getLlShareimage(),context);
                    shareInfo.setShareBm(shareBm);
                    shareInfo.setTitle(shareWords);
                    shareInfo.setPinduoduo(true);
                    TJPddShareDialog shareDialog = new TJPddShareDialog();
                    shareDialog.showDialog(context, shareInfo);
                    dialog.dismiss();
                }else {

                    if (dialog!=null){
                        dialog.dismiss();
                    }
                    G.toast("加载图片失败，请稍后重试！");
                }

            }else{
                // The coupon page gets the spread url and the goods name saved in req by the
                // click.
                Intent intent=new Intent(context,PddCardActivity.class);
                intent.putExtra("url",obj.getSpreadUrl());
                intent.putExtra("title",req.getGoodsName());
                startActivity(intent);
            }

        }
    }



}
