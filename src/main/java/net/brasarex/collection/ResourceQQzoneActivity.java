/*
 * Shows the details of one QQ-zone resource and lets the user select it. init reads resId from the
 * launching intent and requests the details with type code 3. setResourceQQzoneInfo receives the
 * QQZoneInfoBean, fills the views and stores the bean, and setBaseInfo then reads that stored
 * bean. Tapping tv_choose sends the same resId and type 3 to presenter.selectRes. The view fields
 * are assigned by the companion _ViewBinding class when init calls ButterKnife.bind, so no view
 * field may be used before that call.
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
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.AccountResInfo;
import net.brasarex.bean.DictionaryDataInfoBean;
import net.brasarex.bean.QQZoneInfoBean;
import net.brasarex.collection.presenter.ResourceQQzonePresenter;
import net.brasarex.collection.view.IResourceQQzoneView;
import net.brasarex.ui.RoundCornerImageView;
import net.brasarex.utils.DUtils;
import net.brasarex.utils.G;

public class ResourceQQzoneActivity extends BaseMvpActivity<IResourceQQzoneView,ResourceQQzonePresenter> implements IResourceQQzoneView{
    TextView tvTitle;
    RoundCornerImageView ivIcon;
    TextView tvNickname;
    TextView tvFansnum;
    TextView tvAdsprice;
    TextView tvBiaoqian;
    TextView tvPlatname;
    TextView tvRegister;
    TextView tvTakeorders;
    TextView tvFinishrate;
    RatingBar ratingbar;
    TextView tvFenshu;
    TextView tvFenlei;
    TextView tv_choose;
    /**
     * Holds the last non-null bean given to setResourceQQzoneInfo. setBaseInfo reads it without a
     * null check, so it must be assigned before setBaseInfo runs.
     */
    private QQZoneInfoBean qqBean;
    private ArrayList<DictionaryDataInfoBean> fenleiList = new ArrayList<>();
    /**
     * Comes from the launching intent's resId extra, and is 0 when that extra is missing. The same
     * value is used for the detail request, the selection and the broadcast.
     */
    private long resId;


    /**
     * The binding class wires this as the click handler, and only the tv_choose id is handled
     * here.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_choose:
                // Wraps the single resource in a one-entry list with type 3, the same type code
                // that init uses to fetch the details.
                List<AccountResInfo> list = new ArrayList<>();
                AccountResInfo accountResInfo = new AccountResInfo();
                accountResInfo.setResId(resId);
                accountResInfo.setResType(3);
                list.add(accountResInfo);
                presenter.selectRes(list);
                break;
        }
    }
    /**
     * Runs after the selection succeeds. It announces resId on the net.brasarex.choose.resource
     * action with no choose flag, so receivers mark it chosen, and then closes the screen.
     */
    @Override
    public void choosetRes(List<AccountResInfo> ids) {
        sendBroadcast(new Intent("net.brasarex.choose.resource").putExtra("resId",resId));
        finish();
    }

    /**
     * Shows the error text as a toast and leaves the screen open, so the user can tap again.
     */
    @Override
    public void chooseResError(String msg) {
        G.toast(msg);
    }

    @Override
    public void setResourceQQzoneInfo(QQZoneInfoBean qqzoneInfoBean) {
        // A null bean is ignored, so the views and qqBean keep their earlier state.
        if (qqzoneInfoBean!=null){
            qqBean=qqzoneInfoBean;
            Glide.with(context).load(qqzoneInfoBean.getIcon()).into(ivIcon);
            tvNickname.setText(qqzoneInfoBean.getNickname());
            tvFansnum.setText("好友数："+qqzoneInfoBean.getFriendsCount());
            tvAdsprice.setText(qqzoneInfoBean.getShowPrice()+"");
            tvTakeorders.setText(qqzoneInfoBean.getAppointResTakeOrders()+"");
            // Completion percentage is taken orders times 100 over tasks. For example, 3 taken of
            // 4 tasks gives 75 and the text 75.0%. With zero tasks the division is skipped and
            // 0.0% is shown.
            float finishi=0;
            if (qqzoneInfoBean.getAppointResTasks()!=0){
                finishi=qqzoneInfoBean.getAppointResTakeOrders()*100/qqzoneInfoBean.getAppointResTasks();
            }
            tvFinishrate.setText(finishi+"%");
            ratingbar.setRating(qqzoneInfoBean.getResScore());
            // Disabled so the bar shows the score but touch cannot change it.
            ratingbar.setEnabled(false);
            tvFenshu.setText(qqzoneInfoBean.getResScore()+"");
            // Without a register date, the view keeps the text it had from the layout.
            if (qqzoneInfoBean.getRegistDate()!=null) {
                tvRegister.setText(DUtils.getyMdHms(qqzoneInfoBean.getRegistDate())+"");
            }
            // An empty introduction is replaced by a fixed placeholder line.
            tvPlatname.setText(G.isEmpty(qqzoneInfoBean.getIntroduction())?"这家伙很懒，什么都没留下":qqzoneInfoBean.getIntroduction());
            setBaseInfo();
        }
    }
    /**
     * Joins the age range, district, industry and sex names in that order, putting a | only once
     * text is non-empty. For example, age 18-24 and district X with no industry or sex give
     * 18-24|X. If none of them is present, text stays null, which TextView shows as empty.
     */
    private void setBaseInfo(){
        String text=null;
        if (null!=qqBean.getAgeRange()&&qqBean.getAgeRange().getName()!=null){
            text=qqBean.getAgeRange().getName();
            G.look("text=="+text);
        }
        if (null!=qqBean.getDistrict()&&qqBean.getDistrict().getPoiName()!=null){
            if (!G.isEmpty(text)){
                text+="|";
                text+=qqBean.getDistrict().getPoiName();
                G.look("qqBean.getDistrict().getPoiName()="+qqBean.getDistrict().getPoiName());
            }else {
                text=qqBean.getDistrict().getPoiName();
            }
        }
        if (null!=qqBean.getIndustry()){
            if (!G.isEmpty(text)){
                text+="|";
                text+=qqBean.getIndustry().getName();
            }else {
                text=qqBean.getIndustry().getName();
            }
        }
        if (null!=qqBean.getSex()){
            if (!G.isEmpty(text)){
                text+="|";
                text+=qqBean.getSex().getName();
            }else {
                text=qqBean.getSex().getName();
            }
        }
        tvFenlei.setText(text);
    }
    @Override
    protected void init() {
        ButterKnife.bind(context);

        resId = getIntent().getLongExtra("resId", 0);
        // Sets the rating bar's height to the intrinsic height of the grey star image, so the bar
        // is one star tall.
        ratingbar.getLayoutParams().height=context.getResources().getDrawable(R.mipmap.grey_star).getIntrinsicHeight();
        // Type 3 here must match the type that onClick sends with the selection.
        presenter.getResourceDetail(3,resId);
        tv_choose.setText("选TA");
    }

    @Override
    public ResourceQQzonePresenter initPresenter() {
        return new ResourceQQzonePresenter();
    }

    @Override
    public void onErrorMsg(String msg) {
        G.toast(msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The layout resource for this screen.
     */
    @Override
    protected int getlayouts() {
        return R.layout.activity_resource_qqzone;
    }

    /**
     * The no-network, success and empty view callbacks cause no UI change on this screen.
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
