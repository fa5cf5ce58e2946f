/*
 * Shows a person's social-score page for the account id passed in the intent. init uses the saved
 * user to decide whether the viewer owns the page, then sets the title and which controls show,
 * configures the pie chart and asks the presenter for data. setSjfInfo stores the returned SjfBean
 * in the bean field and fills the score texts, the task pie chart, resource rows,
 * friend-impression rows and a strip of past task pictures. bean is the shared state: the click
 * handlers and deleteYx check it for null, but setHistotyTask and setFriendsImpression read it
 * unchecked, so they may run only after setSjfInfo has set it. Editing flags every impression for
 * deletion and redraws the rows with delete icons; tapping an icon asks the presenter to delete
 * that impression, and deleteYx then drops it locally and redraws.
 */
package net.brasarex.collection;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.zgy.piechartview.OnPieChartItemSelectedLinstener;
import com.zgy.piechartview.PieChartView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;

import net.brasarex.R;
import net.brasarex.activity.image.ShowMoreImageActivity;
import net.brasarex.activity.user.login.bean.User;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.FriendImpressions;
import net.brasarex.bean.HistoryTaskPics;
import net.brasarex.bean.RecentlyFinishTaskStatistics;
import net.brasarex.bean.RedShareContent;
import net.brasarex.bean.Resources;
import net.brasarex.bean.SjfBean;
import net.brasarex.collection.presenter.ResourceSjfPresenter;
import net.brasarex.collection.view.IResourceSjfView;
import net.brasarex.ui.RoundImageView;
import net.brasarex.utils.G;
import net.brasarex.utils.RedContant;
import net.brasarex.utils.ShareDialogUtils;
import net.brasarex.utils.UserInfoSaver;

public class ResourceSjfActivity extends BaseMvpActivity<IResourceSjfView, ResourceSjfPresenter> implements IResourceSjfView {

    /**
     * Views are package-private so ResourceSjfActivity_ViewBinding, in the same package, can
     * assign them when ButterKnife.bind runs in init and set them back to null on unbind.
     */
    TextView tvTitle;
    LinearLayout llShare;
    TextView tvSocialScore;
    TextView tvSign;
    TextView tvSex;
    TextView tvAgerange;
    TextView tvHangye;
    TextView tvCity;
    BridgeWebView wv;

    TextView tvHistoryfinishtask;
    TextView tvHistoryfinishpic;
    LinearLayout llFinishpic;
    LinearLayout llFriendsimpression;
    LinearLayout llZichan;
    TextView tvChoose;
    TextView tvPyqvalue;
    TextView tvChuanbo;
    TextView tvWechatfuns;

    PieChartView pieChart;
    /**
     * Taken from the "accountId" intent extra, 0 when the extra is missing, and compared with the
     * logged-in user's id to choose between the owner and visitor layouts.
     */
    private long accountId;
    /**
     * 饼状图饼图颜色
     */
    private String[] colors = new String[]{"#862DD2", "#7987FF", "#F72600", "#08DFD7", "#24C1FE", "#FEA324"};
    /**
     * 饼状图内容。
     */
    private float[] items = new float[]{};

    /**
     * 饼状图半径
     */
    private int radius = 120;
    /**
     * 饼状图饼图边框大小
     */
    private int strokeWidth = 1;
    /**
     * 饼状图饼图边框颜色
     */
    private String strokeColor = "#FFFFFFFF";
    /**
     * 饼状图饼图转动速度
     */
    private float animSpeed = 10.0F;

    /**
     * Receives the "taskName:sweepAngle" text of the pie slice the user selects.
     */
    TextView tvTishi;
    TextView tvEdityx;
    View view_bottom;

    /**
     * Null until setSjfInfo receives a non-null bean; later deletions change its impression list
     * in place.
     */
    private SjfBean bean;

    /**
     * Reached through the binding class's debouncing listeners on ll_share and tv_edityx; both
     * cases do nothing while bean is still null.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_share:
                if (bean!=null){
                    // The share content goes into RedShareContent's static fields after the dialog
                    // is created and before it is shown; the three link fields get the same URL,
                    // e.g. SHARE_REDPEOPLE_SJF + "?accountId=42" for account 42.
                    Dialog dialog = new ShareDialogUtils().showDialog(context);
                    RedShareContent.title = "红人社交分";
                    RedShareContent.siteurl = RedContant.SHARE_REDPEOPLE_SJF + "?accountId="+bean.getAccountId();
                    RedShareContent.text = "红人用户社交分";///资源文本
                    RedShareContent.titleUrl = RedContant.SHARE_REDPEOPLE_SJF + "?accountId="+bean.getAccountId();///网址
                    RedShareContent.url = RedContant.SHARE_REDPEOPLE_SJF + "?accountId="+bean.getAccountId();///网址
                    RedShareContent.imageurl = RedContant.appicon;///图片地址
                    dialog.show();
                }
                break;
            case R.id.tv_edityx:
                // Every impression gets its delete flag, and the rows are rebuilt so each shows
                // its delete icon; nothing here clears the flags again.
                if (bean!=null && !G.isListNullOrEmpty(bean.getFriendImpressions())){
                    for (FriendImpressions temp:bean.getFriendImpressions()) {
                        temp.setDelectFlag(true);
                    }
                    setFriendsImpression();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public ResourceSjfPresenter initPresenter() {
        return new ResourceSjfPresenter();
    }

    @Override
    protected void init() {
        // Must run before any view field is touched, because the fields stay null until the
        // binding assigns them.
        ButterKnife.bind(context);
        accountId=getIntent().getLongExtra("accountId",0);
        User user = UserInfoSaver.getUserInfo();
        // With no saved user neither branch runs, so the title and the visibility of these views
        // stay as the layout defines them.
        if (user!=null){
            // Owner: the choose button and bottom view are hidden and the impression editor is
            // shown; any other id gets the "资源详情" title with the editor hidden.
            if (user.getAccountId()==accountId){
                tvChoose.setVisibility(View.GONE);
                tvEdityx.setVisibility(View.VISIBLE);
                view_bottom.setVisibility(View.GONE);
                tvTitle.setText("我的社交分");
            }else {
                tvTitle.setText("资源详情");
                tvEdityx.setVisibility(View.GONE);
                view_bottom.setVisibility(View.VISIBLE);
            }
        }
        // The answer comes back through setSjfInfo.
        presenter.getSjfInfo(accountId);

        // 饼状图控件参数设置
        pieChart.setItemsColors(colors);
        pieChart.setAnimSpeed(animSpeed);
        pieChart.setRaduis(radius);
        pieChart.setStrokeWidth(strokeWidth);
        pieChart.setStrokeColor(strokeColor);
        pieChart.setSeparateDistence(15f);
    }

    /**
     * Fills the pie chart from the recent task statistics and sets the slice listener; a null or
     * empty list leaves the chart without sizes or listener.
     */
    private void setHistotyTask(){
        if (!G.isListNullOrEmpty(bean.getRecentlyFinishTaskStatistics())){
            // Sorting in place means the slice order in items and the itemIndex used by the
            // listener both refer to the same sorted list.
            Collections.sort(bean.getRecentlyFinishTaskStatistics());
            items = new float[bean.getRecentlyFinishTaskStatistics().size()];
            for (final RecentlyFinishTaskStatistics temp:bean.getRecentlyFinishTaskStatistics()) {
                int index = bean.getRecentlyFinishTaskStatistics().indexOf(temp);
                // The rate becomes a BigDecimal via its decimal string and is rounded half-up to
                // two places, e.g. 33.335 gives "33.335" and then 33.34.
                items[index] = new BigDecimal(String.valueOf(temp.getRate())).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            }
            pieChart.setItemsSizes(items);

            pieChart.setOnItemSelectedListener(new OnPieChartItemSelectedLinstener() {
                @Override
                public void onPieChartItemSelected(PieChartView pieChartView, int itemIndex, String itemText, float startAngel, float sweepAngel, boolean isSelected, float itemAngel) {
                    // itemIndex indexes the sorted statistics list; for a 72-degree slice of task
                    // "A" the text reads "A:72.0".
                    tvTishi.setText(bean.getRecentlyFinishTaskStatistics().get(itemIndex).getTaskName()+":"+sweepAngel);
                    AlphaAnimation alphaAnimation = new AlphaAnimation(0.1f, 1.0f);
                    // The fade-in lasts 3 ms per degree of itemAngel, e.g. 90 degrees gives 270
                    // ms.
                    alphaAnimation.setDuration((int) (itemAngel * 3));
                    tvTishi.startAnimation(alphaAnimation);
                }
            });
        }
    }

    /**
     * Clears the impression container and inflates one row per impression; needs bean and its
     * impression list to be non-null, since the for-each would throw on a null list.
     */
    private void setFriendsImpression(){
        llFriendsimpression.removeAllViews();
        for (FriendImpressions temp:bean.getFriendImpressions()) {///朋友圈印象
            View view = LayoutInflater.from(context).inflate(R.layout.friends_impression, null);
            ImageView iv = view.findViewById(R.id.iv);
            Glide.with(context).load(temp.getIconUrl()).into(iv);
            TextView tv_nickname = view.findViewById(R.id.tv_nickname);
            tv_nickname.setText(temp.getNickname());
            TextView tv_impression = view.findViewById(R.id.tv_impression);
            tv_impression.setText(temp.getImpression());
            ImageView iv_del = view.findViewById(R.id.iv_del);
            // INVISIBLE rather than GONE keeps the icon's space, so rows line up whether or not
            // delete mode is on.
            if (temp.isDelectFlag()){
                iv_del.setVisibility(View.VISIBLE);
            }else {
                iv_del.setVisibility(View.INVISIBLE);
            }
            iv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only sends the request; the local list and the rows change when the
                    // presenter calls deleteYx.
                    presenter.deleteFriendsImpression(temp.getFriendImpressionId());
                }
            });
            llFriendsimpression.addView(view);
        }
    }

    @Override
    public void deleteYx(long friendImpressionId) {
        if (bean!=null && !G.isListNullOrEmpty(bean.getFriendImpressions())){
            int index=-1;
            for (FriendImpressions temp:bean.getFriendImpressions()) {
                if (temp.getFriendImpressionId()==friendImpressionId){
                    index = bean.getFriendImpressions().indexOf(temp);
                }
            }
            if (index!=-1){
                bean.getFriendImpressions().remove(index);
            }
            setFriendsImpression();
        }
    }

    @Override
    public void setSjfInfo(final SjfBean bean) {
        if (bean!=null){
            this.bean=bean;

            setHistotyTask();

            // Concatenating with "" turns the numeric values into text.
            tvSocialScore.setText("" + bean.getSocialScore());
            // The price is rounded half-up to two places, e.g. 12.345 shows as "¥12.35"; with no
            // price the view keeps its layout text.
            if (bean.getWeChatFriendsCostPrice()!=null) tvPyqvalue.setText("¥" + bean.getWeChatFriendsCostPrice().setScale(2, BigDecimal.ROUND_HALF_UP));
            tvChuanbo.setText("" + bean.getSpreadTimes());
            tvWechatfuns.setText("" + bean.getWeChatFriendsFansCount());
            if (bean.getAgeRange() != null) tvAgerange.setText(bean.getAgeRange().getName());
            if (bean.getSex() != null) tvSex.setText(bean.getSex().getName());
            if (bean.getIndustry() != null) tvHangye.setText(bean.getIndustry().getName());
            if (bean.getHaunt() != null) tvCity.setText(bean.getHaunt().getPoiName());
            // The container is cleared only when the new list has entries, so an empty list leaves
            // any rows already shown.
            if (!G.isListNullOrEmpty(bean.getResources())) {///资源
                llZichan.removeAllViews();
                for (Resources temp : bean.getResources()) {
                    View view = LayoutInflater.from(context).inflate(R.layout.sjf_resource_item, null);
                    RoundImageView iv = view.findViewById(R.id.iv);
                    // Types 1 to 6 pick an icon; any other type leaves the image without a
                    // background.
                    switch (temp.getType()) {
                        case 1:
                            iv.setBackgroundResource(R.mipmap.wx_icon48);
                            break;
                        case 2:
                            iv.setBackgroundResource(R.mipmap.sina_icon48);
                            break;
                        case 3:
                            iv.setBackgroundResource(R.mipmap.qqkj_icon48);
                            break;
                        case 4:
                            iv.setBackgroundResource(R.mipmap.gzh_icon48);
                            break;
                        case 5:
                            iv.setBackgroundResource(R.mipmap.whmt_icon48);
                            break;
                        case 6:
                            iv.setBackgroundResource(R.mipmap.xwmt_icon48);
                            break;
                    }
                    TextView tv_nickname = view.findViewById(R.id.tv_nickname);
                    tv_nickname.setText(temp.getNickname());
                    TextView tv_fannums = view.findViewById(R.id.tv_fannums);
                    tv_fannums.setText("粉丝数：" + temp.getFansCount());
                    llZichan.addView(view);
                }
            }

            if (!G.isListNullOrEmpty(bean.getFriendImpressions())) {///朋友圈印象
                setFriendsImpression();
            }

            // Picture URLs from all past tasks are flattened, in order, into one list, skipping
            // tasks with no pictures.
            if (!G.isListNullOrEmpty(bean.getHistoryTaskPics())) {///发布图片
                ArrayList<String> piclist = new ArrayList<>();
                for (HistoryTaskPics temp : bean.getHistoryTaskPics()) {
                    if (!G.isListNullOrEmpty(temp.getPicUrls())) {
                        for (String picUrl : temp.getPicUrls()) {
                            piclist.add(picUrl);
                        }
                    }
                }
                if (!G.isListNullOrEmpty(piclist)) {
                    llFinishpic.removeAllViews();
                    for (final String temp : piclist) {
                        View view = LayoutInflater.from(context).inflate(R.layout.history_pic_item, null);
                        ImageView iv = view.findViewById(R.id.iv);
                        Glide.with(context).load(temp).into(iv);
                        // The child count is read before addView and the container was just
                        // cleared, so it equals the picture's index in piclist: 0 for the first, 1
                        // for the second, and so on.
                        final int position = llFinishpic.getChildCount();
                        iv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(context, ShowMoreImageActivity.class);
                                intent.putExtra("index", position);
                                // The whole list goes to the viewer with the tapped index, so it
                                // can open on that picture.
                                intent.putExtra("img", piclist);
                                startActivity(intent);
                            }
                        });
                        llFinishpic.addView(view);
                    }
                }
            }
        }
    }

    /**
     * The network, error, success and empty callbacks are all no-ops, so a failed load leaves the
     * page as the layout shows it.
     */
    @Override
    public void noNetWork() {

    }

    @Override
    public void onErrorMsg(String message) {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void isEmpty() {

    }

    @Override
    protected int getlayouts() {
        return R.layout.activity_resource_sjf;
    }
}
