/*
 * Shows the details of one resource, requested as type 5, and lets the user pick it. init binds
 * the views, reads resId from the intent and asks ResourcePresenter for the detail.
 * setResourceLiveInfo, the view callback for that detail, fills the views. Tapping tv_choose
 * passes the resource to presenter.selectRes. On success, choosetRes broadcasts the id and closes
 * the screen. onErrorMsg and chooseResError show their messages as toasts.
 */
package net.brasarex.collection;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.AccountResInfo;
import net.brasarex.bean.DictionaryDataInfoBean;
import net.brasarex.bean.ZMediaInfoBean;
import net.brasarex.collection.presenter.ResourcePresenter;
import net.brasarex.collection.view.IResourceView;
import net.brasarex.ui.RoundCornerImageView;
import net.brasarex.utils.G;

public class ResourceLiveActivity extends BaseMvpActivity<IResourceView,ResourcePresenter> implements IResourceView {
    /**
     * These view fields are filled by ButterKnife.bind in init and must not be used before it
     * runs.
     */
    TextView tvTitle;
    RoundCornerImageView ivIcon;
    TextView tvNickname;
    TextView tvFansnum;
    TextView tvWordBroadcastprice;
    TextView tvLineprice;
    TextView tvPlatname;
    TextView tvSex;
    TextView tvWeibourl;
    TextView tvSignname;
    TextView tvTakeorders;
    TextView tvFinishrate;
    RatingBar ratingbar;
    TextView tvFenshu;
    TextView tvFenlei;
    TextView tv_choose;
    /**
     * resId is 0 when the intent has no "resId" extra, and that 0 is still used for both the fetch
     * and the choice.
     */
    private long resId;
    private ArrayList<DictionaryDataInfoBean> fenleiList=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getlayouts() {
        return R.layout.activity_resource_live;
    }

    public void onClick(View v) {
        // Only tv_choose is wired to this handler, so other ids do nothing.
        if(v.getId()==R.id.tv_choose){
            List<AccountResInfo> list=new ArrayList<>();
            AccountResInfo info=new AccountResInfo();
            info.setResId(resId);
            // Type 5 matches the type passed to getResourceDetail in init.
            info.setResType(5);
            list.add(info);
            presenter.selectRes(list);
        }
    }
    @Override
    public void onSuccess() {

    }

    @Override
    public void onErrorMsg(String msg) {
        G.toast(msg);
    }

    @Override
    protected void init() {
        // Binding must come first, because every line below touches a bound view.
        ButterKnife.bind(context);
        resId=getIntent().getLongExtra("resId",0);
        // The rating bar's height is set to the intrinsic height of the grey star drawable.
        ratingbar.getLayoutParams().height=context.getResources().getDrawable(R.mipmap.grey_star).getIntrinsicHeight();
        presenter.getResourceDetail(5,resId);
        tv_choose.setText("选TA");
    }

    @Override
    public ResourcePresenter initPresenter() {
        return new ResourcePresenter();
    }

    @Override
    public void choosetRes(List<AccountResInfo> info) {
        // Receivers of net.brasarex.choose.resource get resId with no choose flag, so they mark it
        // chosen. The screen then closes.
        sendBroadcast(new Intent("net.brasarex.choose.resource").putExtra("resId",resId));
        finish();
    }

    @Override
    public void chooseResError(String error) {
        G.toast(error);
    }

    @Override
    public void noNetWork() {

    }

    @Override
    public void isEmpty() {

    }

    @Override
    public void setResourceLiveInfo(ZMediaInfoBean bean) {
        if(bean!=null) {
            Glide.with(context).load(bean.getIcon()).into(ivIcon);
            if(bean.getWordBroadcastShowPrice()!=null) {
                // Prices are rounded to two places with half-up rounding, so 12.345 shows as
                // "12.35". A missing price leaves that text unchanged.
                tvWordBroadcastprice.setText(bean.getWordBroadcastShowPrice().setScale(2, BigDecimal.ROUND_HALF_UP) + "");
            }if(bean.getOfflinePromotionShowPrice()!=null){
            tvLineprice.setText(bean.getOfflinePromotionShowPrice().setScale(2, BigDecimal.ROUND_HALF_UP) + "");
            }if(bean!=null&&bean.getSex()!=null){
                tvSex.setText(bean.getSex().getName());
            }
            if(bean!=null&&bean.getPlatformName()!=null){
                tvPlatname.setText(bean.getPlatformName().getName());
            }
            tvNickname.setText(bean.getNickname());
            tvFansnum.setText("粉丝数：" + bean.getFansCount());
            tvWeibourl.setText(bean.getMicroblogUrl());
            tvSignname.setText(bean.getSignature());
            tvTakeorders.setText(bean.getAppointResTakeOrders() + "");
            // With zero tasks the rate stays 0 and shows as "0.0%". Otherwise it is
            // orders×100/tasks, so 3 of 4 shows "75.0%".
            float rate = 0;
            if(bean.getAppointResTasks()!=0){
                rate=bean.getAppointResTakeOrders() * 100 / bean.getAppointResTasks();
            }
            tvFinishrate.setText(rate+"%");
            ratingbar.setRating(bean.getResScore());
            // The rating bar is disabled so it only displays the score.
            ratingbar.setEnabled(false);
            tvFenshu.setText(bean.getResScore()+"");
            if(bean!=null&&bean.getPlatformType()!=null){
                // The bean's list replaces the initial empty one. When the bean has no platform
                // type, tvFenlei is left unchanged.
                fenleiList=bean.getPlatformType();
                setPlatFenlei();
            }
        }
    }

    /**
     * Joins the non-null entries' names with "|", so [A, null, B] gives "A|B". A null or empty
     * list shows "暂无" instead.
     */
    private void setPlatFenlei(){
        if(!G.isListNullOrEmpty(fenleiList)) {
            String names = "";
            for (DictionaryDataInfoBean dict : fenleiList) {
                if(dict!=null){
                    names=G.isEmpty(names)?dict.getName():names+"|"+dict.getName();
                }
            }
            tvFenlei.setText(names);
        }else {
            tvFenlei.setText("暂无");
        }
    }
}
