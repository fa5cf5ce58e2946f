/*
 * Shows the details of one Weibo resource, lets the user open its page and lets them select it.
 * init reads resId from the intent and requests the details with type code 2. setResourceSinaInfo
 * receives the ZMedaiSianInfoBean, fills the views and keeps the bean, nickname and page url.
 * setBaseInfo and the tv_lookweibo tap depend on those saved values. Tapping tv_choose sends resId
 * with type 2 to presenter.selectRes. The view fields exist only after init calls
 * ButterKnife.bind, which runs the companion _ViewBinding class.
 */
package net.brasarex.collection;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.h5.WeiboUrlShowActivity;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.AccountResInfo;
import net.brasarex.bean.ZMedaiSianInfoBean;
import net.brasarex.collection.presenter.ResourceSinaPresenter;
import net.brasarex.collection.view.IResourceSinaView;
import net.brasarex.ui.RoundCornerImageView;
import net.brasarex.utils.DUtils;
import net.brasarex.utils.G;

public class ResourceSinaActivity extends BaseMvpActivity<IResourceSinaView, ResourceSinaPresenter> implements IResourceSinaView {
    TextView tvTitle;
    RoundCornerImageView ivIcon;
    TextView tvNickname;
    TextView tvFansnum;
    TextView tvLookweibo;
    TextView tvAdsprice;
    TextView tvBiaoqian;
    TextView tvPlatname;
    TextView tvRezheng;
    TextView tvRegister;
    TextView tvTakeorders;
    TextView tvFinishrate;
    RatingBar ratingbar;
    TextView tvFenshu;
    TextView tvFenlei;
    TextView tv_choose;
    /**
     * Holds the last non-null bean. setBaseInfo reads it without a null check, so it must be set
     * before setBaseInfo runs.
     */
    private ZMedaiSianInfoBean sinaBean;
    /**
     * title and url stay null until the details arrive, so tapping tv_lookweibo before then shows
     * a toast instead of opening the page.
     */
    private String title;
    private String url;
    /**
     * Holds the intent's resId extra, or 0 when it is missing. It is shared by the fetch, the
     * selection and the broadcast.
     */
    private long resId;

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_choose:
                List<AccountResInfo> list = new ArrayList<>();
                AccountResInfo accountResInfo = new AccountResInfo();
                accountResInfo.setResId(resId);
                // Type 2 matches the code that init uses to fetch this resource.
                accountResInfo.setResType(2);
                list.add(accountResInfo);
                presenter.selectRes(list);
                break;
            case R.id.tv_lookweibo:
                // Only a null url is rejected here. Any other string is passed on with the
                // nickname as the page title.
                if (url != null) {
                    Intent intent = new Intent(context, WeiboUrlShowActivity.class);
                    intent.putExtra("title", title);
                    intent.putExtra("url", url);
                    startActivity(intent);
                } else {
                    G.toast("微博链接不能为空");
                }

                break;
        }
    }

    @Override
    public void setResourceSinaInfo(ZMedaiSianInfoBean bean) {
        // A null bean is ignored, which leaves the earlier views, title and url in place.
        if (bean != null) {
            sinaBean = bean;
            Glide.with(context).load(bean.getIcon()).into(ivIcon);
            tvNickname.setText(bean.getNickname());
            tvFansnum.setText("粉丝数：" + bean.getFansCount());
            tvAdsprice.setText(bean.getDrShowPrice() + "");
            tvTakeorders.setText(bean.getAppointResTakeOrders() + "");
            float finishi = 0;
            // For example, 2 taken orders of 8 tasks gives 2*100/8, which is 25 and the text
            // 25.0%. Zero tasks skip the division and show 0.0%.
            if (bean.getAppointResTasks() != 0) {
                finishi = bean.getAppointResTakeOrders() * 100 / bean.getAppointResTasks();
            }
            tvFinishrate.setText(finishi + "%");
            ratingbar.setRating(bean.getResScore());
            // Disabled so the displayed score cannot be changed by touch.
            ratingbar.setEnabled(false);
            tvFenshu.setText(bean.getResScore() + "");
            // These are saved for the tv_lookweibo tap, which opens the page.
            title = bean.getNickname();
            url = bean.getMicroblogUrl();
            // Missing dates leave their views with the text from the layout.
            if (null != bean.getRegistDate()) {
                tvRegister.setText(DUtils.getyMdHms(bean.getRegistDate()) + "");
            }
            if (null != bean.getAuthTime()) {
                tvRezheng.setText(DUtils.getyMdHms(bean.getAuthTime()) + "");
            }
            setBaseInfo();
        }
    }

    /**
     * Joins the age range, district, industry and sex names in that order, adding a | only after
     * text is non-empty. For example, district Y and sex F alone give Y|F. When none is present,
     * text stays null and the view shows nothing.
     */
    private void setBaseInfo() {
        String text = null;
        if (null != sinaBean.getAgeRange() && sinaBean.getAgeRange().getName() != null) {
            text = sinaBean.getAgeRange().getName();
            G.look("text==" + text);
        }
        if (null != sinaBean.getDistrict() && sinaBean.getDistrict().getPoiName() != null) {
            if (!G.isEmpty(text)) {
                text += "|";
                text += sinaBean.getDistrict().getPoiName();

                G.look("sinaBean.getDistrict().getPoiName()=" + sinaBean.getDistrict().getPoiName());
            } else {
                text = sinaBean.getDistrict().getPoiName();
            }
        }
        if (null != sinaBean.getIndustry()) {
            if (!G.isEmpty(text)) {
                text += "|";
                text += sinaBean.getIndustry().getName();
            } else {
                text = sinaBean.getIndustry().getName();
            }
        }
        if (null != sinaBean.getSex()) {
            if (!G.isEmpty(text)) {
                text += "|";
                text += sinaBean.getSex().getName();
            } else {
                text = sinaBean.getSex().getName();
            }
        }
        tvFenlei.setText(text);
    }

    @Override
    protected void init() {
        ButterKnife.bind(context);

        resId = getIntent().getLongExtra("resId", 0);
        // Makes the rating bar as tall as one grey star image.
        ratingbar.getLayoutParams().height=context.getResources().getDrawable(R.mipmap.grey_star).getIntrinsicHeight();
        // Type 2 must agree with the type set in onClick.
        presenter.getResourceDetail(2, resId);
        tv_choose.setText("选TA");
    }

    @Override
    public ResourceSinaPresenter initPresenter() {
        return new ResourceSinaPresenter();
    }

    /**
     * Runs after the selection succeeds. It announces resId on the net.brasarex.choose.resource
     * action with no choose flag, so receivers mark it chosen, and then closes the screen.
     */
    @Override
    public void choosetRes(List<AccountResInfo> ids) {
        sendBroadcast(new Intent("net.brasarex.choose.resource").putExtra("resId", resId));
        finish();
    }

    @Override
    public void chooseResError(String msg) {
        G.toast(msg);
    }

    @Override
    public void onErrorMsg(String msg) {
        G.toast(msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getlayouts() {
        // The layout resource for this screen.
        return R.layout.activity_resource_sina;
    }

    /**
     * These view callbacks leave the screen unchanged.
     */
    @Override
    public void noNetWork() {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void isEmpty() {

    }
}
