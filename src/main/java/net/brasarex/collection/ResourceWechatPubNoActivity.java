/*
 * Shows a WeChat public-account resource whose id comes from the intent. init requests the detail
 * as resource type 4, and setResourceLiveInfo stores the returned bean and fills the icon, rating,
 * completion rate, introduction, join date, industries, audience counts and eight prices. The
 * choose button submits the same id and type through the presenter; success arrives in choosetRes
 * and failure in chooseResError. infoBean is shared with setHangye, which reads it after
 * setResourceLiveInfo has set it.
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
import net.brasarex.utils.DUtils;
import net.brasarex.utils.G;

public class ResourceWechatPubNoActivity extends BaseMvpActivity<IResourceView,ResourcePresenter> implements IResourceView {

    RoundCornerImageView ivIcon;
    TextView tvNickname;
    /**
     * Display only: setResourceLiveInfo disables it after setting the score.
     */
    RatingBar ratingbar;
    TextView tvFenshu;
    TextView tvFinishrate;
    TextView tvIntroduce;
    TextView tvTitle;
    TextView tvWechatname;
    TextView tvRuzhudate;
    TextView tvHangye;
    TextView tvFansnum;
    TextView tvTtyuliang;
    TextView tvTtzannums;
    TextView tvStld;
    TextView tvSsingle1;
    TextView tvSmult1;
    TextView tvSmult2;
    TextView tvSmult3;
    TextView tvYsingle1;
    TextView tvYmult1;
    TextView tvYmult2;
    TextView tvYmult3;
    /**
     * Its label is set in init; clicks arrive through onClick.
     */
    TextView tv_choose;

    /**
     * Null until setResourceLiveInfo receives data.
     */
    private ZMediaInfoBean infoBean;
    /**
     * The "resId" intent extra, used for both the detail request and the selection.
     */
    private long resId;
    private ArrayList<DictionaryDataInfoBean> fenleiList = new ArrayList<>();

    /**
     * Submits a one-element list holding this resource with resType 4. resId is 0 when the extra
     * was missing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_choose:
                List<AccountResInfo> list = new ArrayList<>();
                AccountResInfo info = new AccountResInfo();
                info.setResId(resId);
                info.setResType(4);
                list.add(info);
                // The presenter reports back through choosetRes or chooseResError.
                presenter.selectRes(list);
                break;
        }
    }

    /**
     * Success callback for selectRes. It broadcasts the chosen id on the choose-resource action
     * with no choose flag, so receivers mark it chosen, then closes this page.
     */
    @Override
    public void choosetRes(List<AccountResInfo> list) {
        sendBroadcast(new Intent("net.brasarex.choose.resource").putExtra("resId", resId));
        finish();
    }

    @Override
    public void chooseResError(String message) {
        // The presenter's error text is shown as a toast and the page stays open.
        G.toast(message);
    }

    @Override
    public void setResourceLiveInfo(final ZMediaInfoBean baData) {
        if (baData != null) {
            infoBean = baData;
            Glide.with(context).load(infoBean.getIcon()).into(ivIcon);
            tvNickname.setText(infoBean.getWeChatPubNumName());
            ratingbar.setRating(infoBean.getResScore());
            ratingbar.setEnabled(false);
            tvFenshu.setText(infoBean.getResScore()+"");
            float finishrate = 0;
            // Multiplying by 100 before dividing gives a percentage, e.g. 3 orders taken of 4
            // tasks gives 75 and shows "75.0%"; with zero tasks the rate stays 0 and no division
            // happens.
            if (infoBean.getAppointResTasks()!=0){
                finishrate = infoBean.getAppointResTakeOrders()*100/infoBean.getAppointResTasks();
            }
            tvFinishrate.setText(finishrate+"%");
            tvIntroduce.setText(infoBean.getIntroduction());
            tvWechatname.setText(infoBean.getWeChatPubNumName());
            // The join date is formatted by DUtils.getyMdHms and left unset when there is no auth
            // time.
            if (infoBean.getAuthTime()!=null) tvRuzhudate.setText(""+ DUtils.getyMdHms(infoBean.getAuthTime()));
            setHangye();
            tvFansnum.setText(""+infoBean.getFansCount());
            tvTtyuliang.setText(""+infoBean.getReadCount());
            tvTtzannums.setText(""+infoBean.getThumbsCount());
            // Each of the eight prices is rounded half-up to two places, e.g. 9.995 shows as
            // "10.00"; a null price leaves its view as it was.
            if (infoBean.getDtWRGShowPrice()!=null) tvSsingle1.setText(""+infoBean.getDtWRGShowPrice().setScale(2, BigDecimal.ROUND_HALF_UP));
            if (infoBean.getDtWDYTRGShowPrice()!=null) tvSmult1.setText(""+infoBean.getDtWDYTRGShowPrice().setScale(2, BigDecimal.ROUND_HALF_UP));
            if (infoBean.getDtWDRTRGShowPrice()!=null) tvSmult2.setText(""+infoBean.getDtWDRTRGShowPrice().setScale(2, BigDecimal.ROUND_HALF_UP));
            if (infoBean.getDtWDNTRGShowPrice()!=null) tvSmult3.setText(""+infoBean.getDtWDNTRGShowPrice().setScale(2, BigDecimal.ROUND_HALF_UP));
            if (infoBean.getDtWYGShowPrice()!=null) tvYsingle1.setText(""+infoBean.getDtWYGShowPrice().setScale(2, BigDecimal.ROUND_HALF_UP));
            if (infoBean.getDtWDYTYGShowPrice()!=null) tvYmult1.setText(""+infoBean.getDtWDYTYGShowPrice().setScale(2, BigDecimal.ROUND_HALF_UP));
            if (infoBean.getDtWDRTYGShowPrice()!=null) tvYmult2.setText(""+infoBean.getDtWDRTYGShowPrice().setScale(2, BigDecimal.ROUND_HALF_UP));
            if (infoBean.getDtWDNTYGShowPrice()!=null) tvYmult3.setText(""+infoBean.getDtWDNTYGShowPrice().setScale(2, BigDecimal.ROUND_HALF_UP));
        }
    }

    /**
     * Joins the industry names with "|", e.g. "A" and "B" give "A|B"; with no industries the view
     * is left as it was.
     */
    private void setHangye(){
        if (infoBean!=null && !G.isListNullOrEmpty(infoBean.getIndustry())){
            String str = null;
            for (DictionaryDataInfoBean temp:infoBean.getIndustry()) {
                if (G.isEmpty(str)) str = temp.getName();
                else{
                    str = str+"|"+temp.getName();
                }
            }
            tvHangye.setText(str);
        }
    }

    @Override
    protected void init() {
        ButterKnife.bind(context);
        resId = getIntent().getLongExtra("resId", 0);
        // The rating bar is made exactly as tall as one star image.
        ratingbar.getLayoutParams().height = context.getResources().getDrawable(R.mipmap.grey_star).getIntrinsicHeight();
        // Type 4 is the same resource type the choose button submits.
        presenter.getResourceDetail(4, resId);

        (tv_choose).setText("选TA");
    }

    @Override
    public ResourcePresenter initPresenter() {
        return new ResourcePresenter();
    }

    /**
     * Load errors are shown as toasts.
     */
    @Override
    public void onErrorMsg(String message) {
        G.toast(message);
    }

    /**
     * The empty, network and success callbacks do nothing here.
     */
    @Override
    public void isEmpty() {

    }

    @Override
    public void noNetWork() {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getlayouts() {
        return R.layout.activity_resource_wechatpubno;
    }
}
