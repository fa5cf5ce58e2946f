/*
 * Shows one goods item requested from GetDuoduoPresenter using the "gid" extra, and lets the user
 * share it or open it for purchase. setGoodInfo keeps the item in temp and derives the displayed
 * prices and commission by dividing its price fields by 100. The share and card buttons both ask
 * the presenter for share info, setting the share flag first so that toFinishTask knows which path
 * to take. The share path needs the goods image dialog to have reported a loaded image, and then
 * renders that dialog to a bitmap. The card path opens PddCardActivity.
 */
package net.brasarex.activity.pinduoduo;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.image.ShowMoreImageActivity;
import net.brasarex.activity.pinduoduo.presenter.GetDuoduoPresenter;
import net.brasarex.activity.pinduoduo.view.IGetDuoduoDetailsView;
import net.brasarex.activity.user.login.bean.User;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.PinduoduoInfoBean;
import net.brasarex.bean.PinduoduoShareInfoBean;
import net.brasarex.bean.RedRequestBody;
import net.brasarex.bean.RequestPinduoduoShareInfoBean;
import net.brasarex.bean.TaskShareInfo;
import net.brasarex.bean.ZMediaInfoBean;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.G;
import net.brasarex.utils.GlideImageLoader;
import net.brasarex.utils.ImageLoadListener;
import net.brasarex.utils.OperateInfoSaver;
import net.brasarex.utils.TJGoodsImageDialog;
import net.brasarex.utils.TJPddShareDialog;
import net.brasarex.utils.UserInfoSaver;

public class PinduoduoGoodsDetailActivity extends BaseMvpActivity<IGetDuoduoDetailsView, GetDuoduoPresenter> implements IGetDuoduoDetailsView {

    TextView tvGoodname;
    TextView tvQhprice;
    Banner banner;
    TextView tvSales;
    TextView tvPddprice;
    TextView tvYjyj;
    TextView tvLeftcount;
    TextView tvShare;
    TextView tv;
    TextView tvTips1;
    TextView tvTips2;
    TextView tvTips3;
    TextView tvZuan;
    TextView tvCardtourl;
    LinearLayout llCard;
    LinearLayout llShare;
    TextView tvZuanfirst;
    ScrollView sc;
    TextView tvGotoss;
    LinearLayout llXiajia;
    LinearLayout llBack;
    /**
     * Last item given to setGoodInfo. It is null until then, and the share and card clicks do
     * nothing while it is null.
     */
    private PinduoduoInfoBean temp;
    private String goodsName;
    private String image;
    /**
     * Written by onClick just before each share-info request and read in toFinishTask. If both
     * buttons are tapped before a reply arrives, the last tap decides the path for every reply.
     */
    private boolean share = false;
    private BigDecimal shareprice;
    private String icon;
    private ClipboardManager clipboardManager;
    private TJGoodsImageDialog dialog;
    /**
     * False until the goods image dialog reports a loaded image through listener.
     */
    private boolean isLoadSuccess;
    /**
     * Handed to the goods image dialog in init. A failure both closes the dialog and makes
     * toFinishTask abandon sharing.
     */
    private ImageLoadListener listener=new ImageLoadListener() {
        @Override
        public void onSuccess() {
            isLoadSuccess = true;
        }
        @Override
        public void onFail() {
            if(dialog!=null){
                dialog.dismiss();
            }
            isLoadSuccess = false;
        }
    };
    /**
     * Both are set by setGoodInfo, and the share text is built only when both are non-null.
     */
    BigDecimal pddprice;
    BigDecimal price;
    /**
     * Nickname printed on the share image. It stays null unless getIcon's query returns at least
     * one resource.
     */
    private String name;
    /**
     * Requests page 1 of the account resources of type 1. If the list is non-empty, icon and name
     * are replaced with those of its first entry. On failure or an empty list, icon keeps the
     * saved user icon set in init.
     */
    private void getIcon() {
        RedRequestBody body = new RedRequestBody("QueryAccountResources");
        body.put("resType", "1");
        body.setPageIndex(1);
        body.setMode(1);
        body.setDirection(1);
        okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(NetAide.JSON, body.toString());
        NetAide.getRequestServes().post(body.getV_name(), body.getInterfacename(), requestBody).enqueue(new RespWrapperCallback(new ResultCallback<List<ZMediaInfoBean>>() {
            @Override
            public void onSuccess(List<ZMediaInfoBean> respWrapper, RespPageInfo pageInfo) {
                if (!G.isListNullOrEmpty(respWrapper)) {
                    icon = respWrapper.get(0).getIcon();
                    name = respWrapper.get(0).getName();
                }
            }

            @Override
            public void onFail(String fialMsg, String errCode) {

            }
        }));
    }

    public void onClick(View view) {
        // A fresh request object is built on every click and filled only for the share and card
        // cases.
        RequestPinduoduoShareInfoBean info = new RequestPinduoduoShareInfoBean();
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_share:
                if (temp == null) break;
                // The dialog is shown and given icon and image before the request goes out, so the
                // listener may already have reported the image result by the time toFinishTask
                // runs.
                dialog.showDialog(context);
                dialog.setIcon(icon);
                dialog.setImage(image);
                share = true;
                info.setGoodsId(temp.getGoods_id());
                info.setGoodsName(temp.getGoods_name());
                info.setImageUrl(temp.getGoods_thumbnail_url());
                presenter.toFinishTask(info);
                break;
            case R.id.ll_card:
                if (temp == null) break;
                share = false;
                info.setGoodsId(temp.getGoods_id());
                info.setGoodsName(temp.getGoods_name());
                info.setImageUrl(temp.getGoods_thumbnail_url());
                presenter.toFinishTask(info);
                break;
        }
    }

    @Override
    public void toFinishTask(PinduoduoShareInfoBean bean) {
        // share tells which button started this request. true leads to the image-share path and
        // false to the purchase page.
        if (share) {
            dialog.setGoodsName(goodsName);
            dialog.setPrice(shareprice);
            dialog.setNickname(name);
            dialog.setUrl(bean.getSpreadUrl());
            // While the image has not reported success, sharing is abandoned with a toast, even if
            // the load would succeed later.
            if(isLoadSuccess) {
                TaskShareInfo shareInfo = new TaskShareInfo();
                shareInfo.setType(1);
                // The dialog's share layout, already filled with name, price, nickname and URL, is
                // drawn into the bitmap used as the share picture.
                Bitmap bm = NetAide.getBitmapFromView(dialog.getLlShareimage(), context);
                shareInfo.setShareBm(bm);
                if(pddprice!=null&&price!=null) {
                    // With an original price of 19.9 and a post-coupon price of 14.9, the lines
                    // read ¥19.90元 and ¥14.90元, followed by the short spread URL. The same text is
                    // copied to the clipboard and used as the share title.
                    String str=goodsName + "\r\n原价：¥" + pddprice.setScale(2, BigDecimal.ROUND_HALF_UP) + "元" + "\r\n券后价：¥" + price.setScale(2, BigDecimal.ROUND_HALF_UP) + "元" + "\r\n下单地址：" + bean.getSpreadShortUrl();
                    shareInfo.setTitle(str);
                    clipboardManager.setText(str);
                    G.toast("分享语复制成功");
                }
                shareInfo.setPinduoduo(true);
                new TJPddShareDialog().showDialog(context, shareInfo);
                dialog.dismiss();
            }else{
                if (dialog != null) {
                    dialog.dismiss();
                }
                G.toast("加载图片失败，请稍后重试！");
            }
        } else {
            // Opens the spread URL in PddCardActivity under the goods name, using the "url" and
            // "title" extras that activity reads.
            Intent intent = new Intent(context,PddCardActivity.class);
            intent.putExtra("url",bean.getSpreadUrl());
            intent.putExtra("title",temp.getGoods_name());
            startActivity(intent);
        }
    }

    @Override
    public void isEmpty() {

    }

    @Override
    public void setGoodInfo(final PinduoduoInfoBean data) {
        // A null item is ignored and leaves the previous screen state in place.
        if (data != null) {
            temp = data;
            // goodsName and image are assigned only in this branch. An item with no gallery
            // therefore leaves the share dialog with earlier values, which are null on the first
            // load.
            if (!G.isListNullOrEmpty(data.getGoods_gallery_urls())) {
                goodsName = data.getGoods_name();
                image = data.getGoods_gallery_urls().get(0);
                banner.setImageLoader(new GlideImageLoader());
                banner.setImages(data.getGoods_gallery_urls());
                banner.setBannerStyle(2);
                banner.setDelayTime(3000);
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        Intent intent = new Intent(context, ShowMoreImageActivity.class);
                        intent.putExtra("index", position);
                        // The cast needs the gallery list to be an ArrayList at run time, since
                        // this putExtra overload takes an ArrayList<String>.
                        intent.putExtra("img", (ArrayList<String>) data.getGoods_gallery_urls());
                        startActivity(intent);
                    }
                });
                banner.isAutoPlay(true);
                banner.start();
            }
            double jj = data.getPromotion_rate() * 100.0 / 1000.0 * OperateInfoSaver.getDuoduoRate();  //赚
            BigDecimal bigDecimal = new BigDecimal(String.valueOf(jj)).setScale(2, BigDecimal.ROUND_HALF_UP);

            //券后价
            float curX;
            // The subtraction happens before the division, and the float result is turned into
            // text by String.valueOf. For example, 1990 and 500 give 14.9, not 14.90.
            curX =  ((data.getMin_group_price() - data.getCoupon_discount())/100.0f);
            price = new BigDecimal(String.valueOf(curX));
            tvGoodname.setText(data.getGoods_name());
            // price is shown without scaling, so 14.9 appears as ¥14.9, while the original price
            // below is scaled to ¥19.90.
            tvQhprice.setText("¥" + price);
            tvSales.setText("销量：" + data.getSold_quantity());
            float pdp = data.getMin_group_price()/100.0f;
            pddprice = new BigDecimal(String.valueOf(pdp));
            tvPddprice.setText("¥" + pddprice.setScale(2, BigDecimal.ROUND_HALF_UP));
            tvPddprice.getPaint().setAntiAlias(true);//抗锯齿
            tvPddprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG |Paint.ANTI_ALIAS_FLAG); //设置中划线
            if (data.getCoupon_discount()!=0) {
                // This divides by the int literal 100, unlike the 100.0f divisions above. If the
                // getter returns an integer type, the fraction is dropped before scaling, so 550
                // shows as 5.00元.
                tvYjyj.setText(new BigDecimal(String.valueOf(data.getCoupon_discount() / 100)).setScale(2, BigDecimal.ROUND_HALF_UP) + "元");
            } else {
                tvYjyj.setText("0元");
            }
            tvLeftcount.setText("券剩余：" + data.getCoupon_remain_quantity());
            // shareprice is the post-coupon price that the share dialog prints.
            shareprice = price;
            // Commission is the post-coupon price in float, widened to double, times
            // promotion_rate/1000, times the rate from OperateInfoSaver. With 1990, 500, a
            // promotion_rate of 200 and a rate of 0.5, this gives 1.4899… and is rounded half-up
            // to 1.49.
            double doubleJj = (((double) ((data.getMin_group_price() - data.getCoupon_discount())/100.0f)) * data.getPromotion_rate() /1000.0)*OperateInfoSaver.getDuoduoRate();
            BigDecimal bgy= new BigDecimal(String.valueOf(doubleJj)).setScale(2, BigDecimal.ROUND_HALF_UP);
            tvZuanfirst.setText("¥" + bgy);
            tvShare.setText("赚" + bgy + "元");

            BigDecimal coupon=new BigDecimal(String.valueOf(data.getCoupon_discount()/100)).setScale(2, BigDecimal.ROUND_HALF_UP);

            // The saving shown is commission plus coupon, for example 1.49 + 5.00 = 6.49.
            tvZuan.setText("省" + bgy.add(coupon) + "（券+佣金）");
            tvCardtourl.setText("自买");
        }
    }

    @Override
    protected void init() {
        ButterKnife.bind(context);
        clipboardManager=(ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
        presenter.getDuoduoDetail(getIntent().getStringExtra("gid"));
        dialog = new TJGoodsImageDialog(listener);
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        ViewGroup.LayoutParams lp = banner.getLayoutParams();
        // Width and height are both the display width, making the banner square.
        lp.width = wm.getDefaultDisplay().getWidth();
        lp.height = wm.getDefaultDisplay().getWidth();
        banner.setLayoutParams(lp);
        tvGotoss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendBroadcast(new Intent("net.brasarex.turntopage").putExtra("code",1));
                sendFinishBroadcastReceiver();
                finish();
            }
        });
        // The saved user icon is the fallback; getIcon may then replace it when its query
        // succeeds.
        User userInfo = UserInfoSaver.getUserInfo();
        if (userInfo != null) {
            icon = userInfo.getIcon();
        }
        getIcon();
    }

    @Override
    public GetDuoduoPresenter initPresenter() {
        return new GetDuoduoPresenter();
    }


    @Override
    public void noNetWork() {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onErrorMsg(String showMsg) {
        // Only this exact message switches the screen to its delisted state, hiding the share and
        // card buttons and the content. Any other message is shown as a toast.
        if("商品已下架".equals(showMsg)){
            llShare.setVisibility(View.GONE);
            llCard.setVisibility(View.GONE);
            sc.setVisibility(View.GONE);
            llXiajia.setVisibility(View.VISIBLE);
        }else{
            G.toast(showMsg);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getlayouts() {
        return R.layout.activity_pinduoduo_details;
    }

}
