/*
 * Shows one resource account's details, loaded in two asynchronous stages that report to a single
 * Handler. onCreate picks a label URL by categoryId (68 versus the rest) and starts a label task;
 * its message 10 stores the list in data and calls Huoqu, which starts the detail task for 68, 69
 * or 88. Message 6 carries the detail object, cast per category; its values are copied into fields
 * and then drawn by one shared block. onResume runs an advertising task whose messages 85 and 86
 * toggle frameLayout, and clicks open other screens or send broadcasts carrying the list position.
 */
package net.brasarex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.adapter.BasicAdapter;
import net.brasarex.adapter.EvaluateAdapter;
import net.brasarex.html.common.UiUtil;
import net.brasarex.config.Constant;
import net.brasarex.entity.Configure;
import net.brasarex.entity.Friends;
import net.brasarex.entity.QqAccount;
import net.brasarex.entity.RedEvaluateApp;
import net.brasarex.entity.RedSourceLable;
import net.brasarex.entity.WeiboAccount;
import net.brasarex.task.IsAdvertisingTask;
import net.brasarex.task.QQAddXiangTask;
import net.brasarex.task.WbAddXiangTask;
import net.brasarex.task.WxAddXiangTask;
import net.brasarex.task.WxPublicFenleiTask;
import net.brasarex.utils.DatetimeUtil;
import net.brasarex.utils.DialogUtil;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;
import net.brasarex.utils.ViewUits;
import net.brasarex.view.RoundImageView;
import net.brasarex.view.TestListView;

/**
 * 红人资源详情
 */
public class ActivityResourcesDetails extends BaseActivity implements View.OnClickListener{

    private ImageView back;
    private RoundImageView headPortrait;//头像
    private TextView nickname;//昵称or 标题or 公众号昵称
    private TextView friendsNum;//粉丝数
    private TextView tv_ggzf;//广告直发价
    private LinearLayout ll_fenxiang;//分享价
    private LinearLayout fenxiang;//分享
    private TextView fenxiangPrice;//分享价格
    private TextView zhifaPrice;//广告直发价格
    private TextView tv_message_in;//标签
    private TextView tv_interest_in;//标签
    private TextView tv_renzheng;//认证时间
    private TextView tv_xieone,tv_xiaer;//竖线
    private TextView tv_sign_in;//合作时间
    private TextView tv_finishing_rate;//任务完成率
    private TextView tv_attestation;// 认证
    private TextView city;//城市
    private TextView orderSum, industry;//交易成功数,所属行业
    private TextView describe, preview;//描述，微博预览
    private TextView remould;//个人描述
    private LinearLayout ll_order_sum;//交易成功数
    private LinearLayout btn_add_favorite;//收藏
    private Button btn_add_shopping;//购物车
    private Button bt_zhima_xinyong,bt_evaluate_one;//信用评估
    private LinearLayout ll_interest_in;//兴趣
    private LinearLayout ll_message_in;//个人特长
    private FrameLayout frameLayout;
    private TextView tv_haoyou;//粉丝数ofrindes
    private TestListView listview;
    private LinearLayout no_data_evaluate;
    
    private LinearLayout ll_content;
    private LinearLayout ll_renzheng;
    private View ll_renzheng_line;
    private RelativeLayout rl_evaluate;
    private Friends mfriends;
    private QqAccount qqAccount;
    private WeiboAccount weiboAccount;
    
    /**
     * Created in onCreate before any task, so every task started here posts its result to this one
     * instance; those results fill the fields below before the shared rendering block reads them.
     */
    private Myhandler mhandler;
    /**
     * Taken from the "id" intent extra; passed to the detail task and forwarded to the order and
     * review screens.
     */
    private String sourceId;
    /**
     * categoryId selects the label URL, the detail task, the cast of the detail object and which
     * views show; it is 0 when the extra is missing, which ends in the no-data toast in Huoqu.
     * position is only echoed back in the favorite and cart broadcasts.
     */
    private int categoryId,position;
    private String unames;
    /**
     * price holds the province, address or location text, and cicy holds the city with a leading
     * space, so joining them gives, for example, "广东" + " 深圳" = "广东 深圳".
     */
    private String price;
    private String cicy;
    /**
     * Starts as "" and must stay non-null, because the rendering block calls tvfen.equals(""); it
     * receives the QQ job or the label name matched from data.
     */
    private String tvfen = "";
    private String description;
    private String frindesCounts;
    private String zhifaPrices;
    private String fenxiangPrices;
    /**
     * Starts as "" because the avatar click compares it with "" to choose between a toast and the
     * image viewer.
     */
    private String imageUrl= "";
    /**
     * Shown as the successful-order count; stays 0 if no detail object ever arrives.
     */
    private int passTaskNum = 0;
    private Intent intent;
    /**
     * Filled only in the category 68 branch, with "暂无链接" when absent; describe shows it whenever
     * remould does not read "好友描述 ".
     */
    private String platformurl;
    /**
     * Label list delivered by message 10; the Friends and Weibo branches look up their labelId
     * here to get the industry text, and skip the lookup while it is null.
     */
    private List<Configure> data;
    /**
     * Shared ImageLoader singleton; it is initialized in onCreate before any detail message can
     * ask it to display an image.
     */
    private ImageLoader im = ImageLoader.getInstance();
    private List<RedSourceLable> lables;
    private String attestation = "";
    /**
     * Replaced only when a detail carries a non-empty list, so null means no reviews and decides
     * between the review list and the no-data panel.
     */
    private List<RedEvaluateApp> redEvaluateAppList;
    private EvaluateAdapter adapter;
    private BasicAdapter basicAdapter;
    /**
     * Starts as "" so the rating button can fall back to "评分：0.0" when no score arrives.
     */
    private String evaluate = "";
    /**
     * User id read from SharedPreferences, "" when none is stored, and sent with every label and
     * detail task.
     */
    private String accountId;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, since every findViewById there searches this
        // content view.
        setContentView(R.layout.activity_binding_account_look);
        
        //先加载控件
        initView();
        // Configured here, before any detail message can reach UndapterHeat and call displayImage.
        im.init(ImageLoaderConfiguration.createDefault(this));
        //从本地拿用户ID
        accountId = SharedPreferencesDB.getInstance(this).getString("accountId", "");
        intent = getIntent();
        lables = new ArrayList<RedSourceLable>();
        sourceId = intent.getStringExtra("id");
        categoryId = intent.getIntExtra("categoryId",0);
        position = intent.getIntExtra("position",0);
        // The handler must exist before the tasks below are built, because each one receives it to
        // post results.
        mhandler = new Myhandler();
        
        // Category 68 shows both prices: the share-price row is revealed and the direct-price
        // label is sized to its content with 10dp left and 8dp right margins. Its label request
        // ends in message 10, which in turn starts the detail fetch.
        if(categoryId == 68){
            ll_fenxiang.setVisibility(View.VISIBLE);//显示分享价格的一行
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            params.setMargins(UiUtil.dip2px(this, 10), 0, UiUtil.dip2px(this, 8), 0);
            tv_ggzf.setLayoutParams(params);
            tv_ggzf.setGravity(Gravity.CENTER_VERTICAL);
            tv_ggzf.setText("广告直发价:");
            // An exception while starting the task is only printed; the screen then never reaches
            // Huoqu, because that call is made only from message 10.
            try {
                new WxPublicFenleiTask(this, accountId, mhandler).execute("http://api.example/configureAction/getWeiboLabel.do");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            // Every other category hides the share-price row, and 69 also hides the share block
            // and the miaosu view. The price label gets a fixed 70dp width with only a left
            // margin.
            ll_fenxiang.setVisibility(View.GONE);
            if(categoryId == 69){
                fenxiang.setVisibility(View.GONE);
                findViewById(R.id.miaosu).setVisibility(View.GONE);
            }
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(UiUtil.dip2px(this, 70), LinearLayout.LayoutParams.MATCH_PARENT);
            params.setMargins(UiUtil.dip2px(this, 10), 0, 0, 0);
            tv_ggzf.setLayoutParams(params);
            tv_ggzf.setGravity(Gravity.CENTER_VERTICAL);
            tv_ggzf.setText("广告价 ");
            try {
                // Categories 69 and 88 both request this same label list, so their label lookups
                // run against it.
                new WxPublicFenleiTask(this, accountId, mhandler).execute("http://api.example/configureAction/getQqAccountLabel.do");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    
    }
    
    /**
     * Binds every view field from the content view and registers this activity as the click
     * listener for the seven views handled in onClick; it must run before any of these fields is
     * used.
     */
    private void initView() {
        headPortrait = (RoundImageView) findViewById(R.id.iv_head_portrait);//头像
        ll_order_sum = (LinearLayout) findViewById(R.id.ll_order_sum);
        ll_renzheng = (LinearLayout) findViewById(R.id.ll_renzheng);//认证
        ll_renzheng_line = findViewById(R.id.ll_renzheng_line);
        nickname = (TextView) findViewById(R.id.tv_nickname);//昵称
        tv_interest_in = (TextView) findViewById(R.id.tv_interest_in);
        friendsNum = (TextView) findViewById(R.id.tv_friends_num);//粉丝数
        tv_message_in = (TextView) findViewById(R.id.tv_message_in);
        frameLayout = (FrameLayout) findViewById(R.id.frameLayout);
        back = (ImageView) findViewById(R.id.btn_back);
        bt_evaluate_one = (Button) findViewById(R.id.bt_evaluate_one);
        rl_evaluate = (RelativeLayout) findViewById(R.id.rl_evaluate_resources);
        listview = (TestListView) findViewById(R.id.lv_look_destil);
        tv_xieone = (TextView) findViewById(R.id.tv_xieone);
        tv_xiaer = (TextView) findViewById(R.id.tv_xieer);
        tv_ggzf = (TextView) findViewById(R.id.tv_ggzf);
        ll_fenxiang = (LinearLayout) findViewById(R.id.ll_fenxiang);
        fenxiang = (LinearLayout) findViewById(R.id.fenxiang);
        remould = (TextView)  findViewById(R.id.tv_remould);
        tv_haoyou = (TextView) findViewById(R.id.tv_haoyou);
        btn_add_favorite = (LinearLayout) findViewById(R.id.btn_add_favorite);
        btn_add_shopping = (Button) findViewById(R.id.btn_add_shopping);
        bt_zhima_xinyong = (Button) findViewById(R.id.bt_zhima_xinyong);
        preview = (TextView)findViewById(R.id.tv_Resources_preview);
        tv_renzheng = (TextView) findViewById(R.id.tv_renzheng);
        tv_sign_in = (TextView) findViewById(R.id.tv_sign_in);
        tv_finishing_rate = (TextView) findViewById(R.id.tv_finishing_rate);
        ll_content = (LinearLayout) findViewById(R.id.ll_content);
        tv_attestation = (TextView) findViewById(R.id.tv_attestation);
        no_data_evaluate = (LinearLayout) findViewById(R.id.no_data_evaluate);
        back.setOnClickListener(this);
        rl_evaluate.setOnClickListener(this);
        headPortrait.setOnClickListener(this);
        preview.setOnClickListener(this);
        ll_order_sum.setOnClickListener(this);
        btn_add_favorite.setOnClickListener(this);
        btn_add_shopping.setOnClickListener(this);
        
        // These display fields are bound after the listeners, but only the handler writes them,
        // and it cannot run on the main thread until onCreate has returned.
        zhifaPrice = (TextView) findViewById(R.id.tv_zhifa_price);
        fenxiangPrice = (TextView) findViewById(R.id.tv_fenxiang_price);
        city = (TextView) findViewById(R.id.tv_city);
        industry = (TextView) findViewById(R.id.tv_industry);
        describe = (TextView) findViewById(R.id.tv_describe);
        orderSum = (TextView) findViewById(R.id.tv_order_sum);
        
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            new IsAdvertisingTask(ActivityResourcesDetails.this, mhandler).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Called only from message 10, after the label list is stored, so the detail branches can
     * resolve labelId. Each detail task gets accountId, sourceId and "0" and answers with message
     * 6; any other categoryId only shows the no-data toast.
     */
    private void Huoqu() {
        if (categoryId == 68) {
            // Setting this text makes the rendering block show platformurl instead of description,
            // since it never equals "好友描述 ".
            remould.setText("微博链接");
            tv_haoyou.setText("粉丝数");
            preview.setVisibility(View.VISIBLE); // 如果是微博，则显示微博预览。
            try {
                new WbAddXiangTask(this, accountId, sourceId, "0", mhandler).execute();
            } catch (Exception e) {
                e.printStackTrace();
            }
            
        } else if (categoryId == 69) {
            preview.setVisibility(View.GONE);
            try {
                new WxAddXiangTask(this, accountId, sourceId, "0", mhandler).execute();
            } catch (Exception e) {
                e.printStackTrace();
            }
            
        } else if (categoryId == 88) {
            preview.setVisibility(View.GONE);
            try {
                new QQAddXiangTask(this, accountId, sourceId, "0", mhandler).execute();
            } catch (Exception e) {
                e.printStackTrace();
            }
            
        } else {
            ToastUtil.show(this, "当前没有数据！");
        }
    }
    
    
    /**
     * Shows headPic in the round avatar through the shared ImageLoader; a null or empty URL is
     * skipped and leaves the avatar unchanged.
     */
    public void UndapterHeat(String headPic) { // 加载图片的操作
        if (!TextUtils.isEmpty(headPic)) {
            DisplayImageOptions.Builder mOptions = new DisplayImageOptions.Builder();
            mOptions.displayer(new RoundedBitmapDisplayer(20)).build();
            im.displayImage(headPic, headPortrait);
        }
    }
    
    /**
     * 显示单张图片
     * @param position 索引
     * @param urls 路径
     */
    private void imageBrower(int position, String[] urls) {
        // Opens ImagePagerActivity with the URL array and the starting index as extras; onClick
        // passes a one-element array.
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls);
        intent.putExtra("image_index", position);
        startActivity(intent);
    }

    /**
     * Built on the main thread with the no-argument constructor, so it is bound to the main Looper
     * and handleMessage can touch views directly. As an inner class it reads and writes the
     * activity's fields.
     */
    public class Myhandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            
            // Message 6 carries the detail object. Each branch copies its values into fields with
            // fallbacks, and the shared block after the branches draws them; the object must be of
            // the type cast for the current category.
            if(msg.what == 6){//红人单个获取
                if(msg.obj != null){
                    // This branch hides the certification row and the attestation text; the hidden
                    // attestation view later makes the rendering block hide tv_xiaer as well.
                    if(categoryId == 88){//QQ
                        qqAccount  = (QqAccount) msg.obj;
                        ll_content.setVisibility(View.VISIBLE);
                        unames = qqAccount.getNickname();
                        // A null count leaves frindesCounts as it was (null at first), and the
                        // rendering block shows null as "".
                        if(qqAccount.getFriendsCount() != null){
                            frindesCounts = Integer.toString(qqAccount.getFriendsCount().intValue());
                        }
                        tv_message_in.setText(qqAccount.getAllLables());
                        ll_renzheng.setVisibility(View.GONE);
                        ll_renzheng_line.setVisibility(View.GONE);
                        if(qqAccount.getIsZhiMa() == 0){
                            bt_zhima_xinyong.setVisibility(View.GONE);
                        }else{
                            bt_zhima_xinyong.setVisibility(View.VISIBLE);
                        }
                        if(qqAccount.getZhifaPrice() != null){
                            zhifaPrices = qqAccount.getZhifaPrice().toString();
                        }
                        else{
                            zhifaPrices = "";
                        }
                        if(qqAccount.getFenxiangPrice() != null){
                            fenxiangPrices = qqAccount.getFenxiangPrice().toString();
                        }
                        else{
                            fenxiangPrices = "";
                        }
                        if(qqAccount.getProvince() != null){
                            price = qqAccount.getProvince();
                        }else{
                            price = "";
                        }
                        if(qqAccount.getCity() != null){
                            cicy = " " + qqAccount.getCity();
                        }else{
                            cicy = "";
                        }
                        if(qqAccount.getJob() != null){
                            // For this category the industry text comes from the job field, not
                            // from the label list.
                            tvfen = qqAccount.getJob();
                        }
                        tv_attestation.setVisibility(View.GONE);
                        if(qqAccount.getDescription() != null){
                            description = qqAccount.getDescription();
                        }else{
                            description = "暂无描述";
                        }
                        if(!TextUtils.isEmpty(qqAccount.getFigureurl())){
                            imageUrl = qqAccount.getFigureurl();
                        }
                        // A size parameter is appended only when the URL lacks one: a URL ending
                        // in "?id=1" becomes "?id=1&size=80", while one already containing
                        // "&size=" is used as is.
                        if (!TextUtils.isEmpty(qqAccount.getFigureurl())) {
                            UndapterHeat((qqAccount.getFigureurl().contains("&size=")) ? qqAccount.getFigureurl(): (qqAccount.getFigureurl() + "&size=80"));
                        }
                        if(qqAccount.getPassTaskNum() != 0){
                            passTaskNum = qqAccount.getPassTaskNum();
                        }else{
                            passTaskNum = 0;
                        }
                        if(!TextUtils.isEmpty(qqAccount.getTaskCompletion())){
                            tv_finishing_rate.setText(qqAccount.getTaskCompletion());
                        }else{
                            tv_finishing_rate.setText("0.0%");
                        }
                        // The date is shown only for a non-null value above -1; anything else
                        // clears the text.
                        if(qqAccount.getCreateTime()!= null && qqAccount.getCreateTime().intValue() > -1){
                            tv_sign_in.setText(DatetimeUtil.getDateToString(qqAccount.getCreateTime().intValue()));
                        }else{
                            tv_sign_in.setText("");
                        }
                        // A null or empty review list leaves redEvaluateAppList unchanged, so the
                        // earlier value (null at first) decides the review panel.
                        if(qqAccount.getRedEvaluateAppList() != null && qqAccount.getRedEvaluateAppList().size() != 0){
                            redEvaluateAppList = qqAccount.getRedEvaluateAppList();
                        }
                        if(qqAccount.getEvaluateScore() != null){
                            evaluate = qqAccount.getEvaluateScore().toString();
                        }
                    }
                    else if(categoryId == 69){//微信
                        mfriends = (Friends) msg.obj;
                        ll_content.setVisibility(View.VISIBLE);
                        if(mfriends.getUname() != null){
                            unames = mfriends.getUname();
                        }else{
                            unames = "";
                        }
                        if(mfriends.getIsZhiMa() == 0){
                            bt_zhima_xinyong.setVisibility(View.GONE);
                        }else{
                            bt_zhima_xinyong.setVisibility(View.VISIBLE);
                        }
                        if(mfriends.getFriendsCount() != null){
                            frindesCounts = Integer.toString(mfriends.getFriendsCount().intValue());
                        }
                        tv_message_in.setText(mfriends.getAllLables());
                        // Each interest name is followed by " | ", then the string is trimmed but
                        // cut by its untrimmed length: names A and B give "A | B | " (8 chars),
                        // trimmed to "A | B |", and substring(0, 6) yields "A | B ". A single name
                        // X gives "X | ", trimmed to "X |", cut to "X ".
                        if(mfriends.getSourceXingqu() != null && mfriends.getSourceXingqu().size() > 0){
                            tv_interest_in.setVisibility(View.VISIBLE);
                            String strxinqu = "";
                            for(int j = 0; j < mfriends.getSourceXingqu().size(); j++){
                                strxinqu = strxinqu + mfriends.getSourceXingqu().get(j).getConfiguName() + " | ";
                            }
                            tv_interest_in.setText(strxinqu.trim().substring(0, strxinqu.length() - 2));
                        }else{
                            tv_interest_in.setVisibility(View.VISIBLE);
                        }
                        if(mfriends.getZhifaPrice() != null){
                            zhifaPrices = mfriends.getZhifaPrice().toString();
                        }
                        else{
                            zhifaPrices = "";
                        }
                        if(mfriends.getFenxiangPrice() != null){
                            fenxiangPrices = mfriends.getFenxiangPrice().toString();
                        }
                        else{
                            fenxiangPrices = "";
                        }
                        ll_renzheng.setVisibility(View.VISIBLE);
                        ll_renzheng_line.setVisibility(View.VISIBLE);
                        // The certification date follows the same rule as the sign-in date: shown
                        // only for a non-null value above -1.
                        if(null != mfriends.getRenzhenDate() && mfriends.getRenzhenDate().intValue() > -1){
                            tv_renzheng.setText(DatetimeUtil.getDateToString(mfriends.getRenzhenDate().intValue()));
                        }else{
                            tv_renzheng.setText("");
                        }
                        if(null != mfriends.getCreateDate() && mfriends.getCreateDate().intValue() > -1){
                            tv_sign_in.setText(DatetimeUtil.getDateToString(mfriends.getCreateDate().intValue()));
                        }else{
                            tv_sign_in.setText("");
                        }
                        if(!TextUtils.isEmpty(mfriends.getTaskCompletion())){
                            tv_finishing_rate.setText(mfriends.getTaskCompletion());
                        }else{
                            tv_finishing_rate.setText("0.0%");
                        }
                        if(mfriends.getAddress() != null){
                            price= mfriends.getAddress();
                        }else{
                            price = "";
                        }
                        if(mfriends.getCityName() != null){
                            cicy = " " + mfriends.getCityName();
                        }else{
                            cicy = "";
                        }
                        // Status 2 is the only value shown as certified; every other status reads
                        // "未认证".
                        if(mfriends.getCheckStatus().intValue() == 2){
                            attestation = "已认证";
                            
                        }else{
                            attestation = "未认证";
                        }
                        tv_attestation.setVisibility(View.VISIBLE);
                        // Linear search over the label list: when several entries share the id the
                        // last match wins, and with no match tvfen keeps its earlier value.
                        if(data != null && mfriends.getLabelId() != null){
                            for(int j = 0; j < data.size(); j++){
                                if(data.get(j).getId().intValue() == mfriends.getLabelId().intValue()){
                                    tvfen = data.get(j).getConfigureName();
                                }
                            }
                        }
                        if(mfriends.getDescription() != null){
                            description = mfriends.getDescription();
                        }else{
                            description = "暂无描述";
                        }
                        if(mfriends.getImg() != null){
                            imageUrl = mfriends.getImg();
                        }
                        if (!TextUtils.isEmpty(mfriends.getImg())) {
                             UndapterHeat((mfriends.getImg().contains("&size=")) ? mfriends.getImg(): (mfriends.getImg() + "&size=80"));
                        }
                        if(mfriends.getPassTaskNum()!= 0){
                            passTaskNum = mfriends.getPassTaskNum();
                        }else{
                            passTaskNum = 0;
                        }
                        if(mfriends.getRedEvaluateAppList() != null && mfriends.getRedEvaluateAppList().size() != 0){
                            redEvaluateAppList = mfriends.getRedEvaluateAppList();
                        }
                        if(mfriends.getEvaluateScore() != null){
                            evaluate = mfriends.getEvaluateScore().toString();
                        }
                    }
                    else if(categoryId == 68){//微博
                        weiboAccount = (WeiboAccount) msg.obj;
                        ll_content.setVisibility(View.VISIBLE);
                        if(weiboAccount.getUname() != null){
                            unames = weiboAccount.getUname();
                        }else{
                            unames = "";
                        }
                        // A missing fan count is shown as "0" here, while the other categories
                        // leave frindesCounts unset.
                        frindesCounts = Integer.toString((weiboAccount.getFans() == null) ? 0 : weiboAccount.getFans().intValue());
                        if(weiboAccount.getLocation() != null){
                            price = weiboAccount.getLocation();
                        }else{
                            price = "";
                        }
                        tv_message_in.setText(weiboAccount.getAllLables());
                        if(weiboAccount.getIsZhiMa() == 0){
                            bt_zhima_xinyong.setVisibility(View.GONE);
                        }else{
                            bt_zhima_xinyong.setVisibility(View.VISIBLE);
                        }
                        if(weiboAccount.getCityName() != null){
                            cicy = " " + weiboAccount.getCityName();
                        }else{
                            cicy = "";
                        }
                        if(weiboAccount.getDirectpricePlatformSell() != null){
                            zhifaPrices = weiboAccount.getDirectpricePlatformSell().toString();
                        }
                        else{
                            zhifaPrices = "";
                        }
                        // An empty completion rate clears the text here, whereas the other two
                        // categories show "0.0%".
                        if(!TextUtils.isEmpty(weiboAccount.getTaskCompletion())){
                            tv_finishing_rate.setText(weiboAccount.getTaskCompletion());
                        }else{
                            tv_finishing_rate.setText("");
                        }
                        ll_renzheng.setVisibility(View.VISIBLE);
                        ll_renzheng_line.setVisibility(View.VISIBLE);
                        if(weiboAccount.getRenzhenDate()!= null && weiboAccount.getRenzhenDate().intValue() > -1){
                            tv_renzheng.setText(DatetimeUtil.getDateToString(weiboAccount.getRenzhenDate().intValue()));
                        }else{
                            tv_renzheng.setText("");
                        }
                        if( weiboAccount.getCreateDate() != null && weiboAccount.getCreateDate().intValue() > -1){
                            tv_sign_in.setText(DatetimeUtil.getDateToString(weiboAccount.getCreateDate().intValue()));
                        }else{
                            tv_sign_in.setText("");
                        }
                        if(weiboAccount.getForwardpricePlatformSell() != null){
                            fenxiangPrices = weiboAccount.getForwardpricePlatformSell().toString();
                        }
                        else{
                            fenxiangPrices = "";
                        }
                        if(data != null && weiboAccount.getLabelId() != null){
                            for(int i = 0; i < data.size(); i++){
                                if(data.get(i).getId().intValue() == weiboAccount.getLabelId().intValue()){
                                    tvfen = data.get(i).getConfigureName();
                                }
                            }
                        }
                        // describe shows this value for category 68, because Huoqu set remould to
                        // "微博链接".
                        if(weiboAccount.getPlatformurl() != null){
                            platformurl = weiboAccount.getPlatformurl();
                        }else{
                            platformurl = "暂无链接";
                        }
                        if(weiboAccount.getPassTaskNum() != 0){
                            passTaskNum = weiboAccount.getPassTaskNum();
                        }else{
                            passTaskNum = 0;
                        }
                        if(weiboAccount.getCheckStatus().intValue() == 2){
                            attestation = "已认证";
                        }else{
                            attestation = "未认证";
                        }
                        if(weiboAccount.getHeadimg() != null){
                            imageUrl = weiboAccount.getHeadimg();
                        }
                        if (!TextUtils.isEmpty(weiboAccount.getHeadimg())) {
                            UndapterHeat((weiboAccount.getHeadimg().contains("&size=")) ? weiboAccount.getHeadimg(): (weiboAccount.getHeadimg()+ "&size=80"));
                        }
                        tv_attestation.setVisibility(View.VISIBLE);
                        if(weiboAccount.getRedEvaluateAppList() != null &&  weiboAccount.getRedEvaluateAppList().size() != 0){
                            redEvaluateAppList = weiboAccount.getRedEvaluateAppList();
                        }
                        if(weiboAccount.getEvaluateScore() != null){
                            evaluate = weiboAccount.getEvaluateScore().toString();
                        }
                    }
                }else{
                    // A null object only raises the toast; rendering below still runs with
                    // whatever the fields already hold.
                    ToastUtil.show(ActivityResourcesDetails.this, "当前没有数据！");
                }
                // Shared rendering for all categories: it reads only the fields filled above, so
                // values left from an earlier message are shown again.
                nickname.setText(unames);
                friendsNum.setText(frindesCounts == null ? "" : frindesCounts);
                zhifaPrice.setText(zhifaPrices);
                fenxiangPrice.setText(fenxiangPrices);
                // Nulls become "", so price "广东" with cicy " 深圳" renders "广东 深圳"; blank text hides
                // the first divider.
                city.setText((price == null ? "" : price) + (cicy == null ? "" : cicy));
                if (!TextUtils.isEmpty(city.getText().toString().trim())) {
                    tv_xieone.setVisibility(View.VISIBLE);
                }else{
                    tv_xieone.setVisibility(View.GONE);
                }
                // The branches signal through tv_attestation's visibility: when visible (68, 69)
                // it gets the certification text and the second divider appears only if an
                // industry name exists; when hidden (88) that divider is hidden too.
                if(tv_attestation.getVisibility() == View.VISIBLE){
                    tv_attestation.setText(attestation);
                    if(!TextUtils.isEmpty(tvfen)){
                        tv_xiaer.setVisibility(View.VISIBLE);
                    }
                }else{
                    tv_xiaer.setVisibility(View.GONE);
                }
                orderSum.setText(""+passTaskNum);
                if (tvfen.equals("")) {
                    industry.setText("");
                } else {
                    industry.setText(tvfen);
                }
                // Only the exact text "好友描述 ", trailing space included, selects the description;
                // any other remould text shows platformurl, which stays null outside category 68.
                if (remould.getText().toString().equals("好友描述 ")) {
                    describe.setText(description);
                } else {
                    describe.setText(platformurl);
                }
                // A stored review list gets a new EvaluateAdapter and shows the list and the
                // more-reviews row; otherwise the no-data panel replaces both, so that row cannot
                // be clicked without a list.
                if(redEvaluateAppList != null){
                    adapter = new EvaluateAdapter(ActivityResourcesDetails.this, redEvaluateAppList);
                    listview.setAdapter(adapter);
                    listview.setVisibility(View.VISIBLE);
                    no_data_evaluate.setVisibility(View.GONE);
                    rl_evaluate.setVisibility(View.VISIBLE);
                }else{
                    no_data_evaluate.setVisibility(View.VISIBLE);
                    rl_evaluate.setVisibility(View.GONE);
                    listview.setVisibility(View.GONE);
                }
                // With no score the button reads "评分：0.0"; otherwise the score's string form is
                // appended.
                if(evaluate.equals("")){
                    bt_evaluate_one.setText("评分：0.0");
                }else{
                    bt_evaluate_one.setText("评分："+evaluate);
                }
            }else if(msg.what == 85){
                // Shows the ad frame and hands msg.obj to ViewUits.showAdView as a string; a null
                // obj becomes "null" through the concatenation.
                frameLayout.setVisibility(View.VISIBLE);
                ViewUits.showAdView(ActivityResourcesDetails.this, frameLayout, null,msg.obj + "");
            }else if(msg.what == 86){
                if(frameLayout != null)frameLayout.setVisibility(View.GONE);
            }else if(msg.what == 10){
                // Storing the label list before calling Huoqu ensures the detail branches can
                // match labelId against it.
                data = (List<Configure>) msg.obj;
                Huoqu();
            }else if(msg.what == 55){
                // Messages 55 and 56 only show confirmation toasts; nothing else changes.
                ToastUtil.show(ActivityResourcesDetails.this, "已加入购物车。");
            }else if(msg.what == 56){
                ToastUtil.show(ActivityResourcesDetails.this, "已加入收藏夹。");
                
                
            }
            
            
        }
    };
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id for the seven listeners registered in initView.
        switch (v.getId()) {
            case R.id.btn_back:
                this.finish();
                break;
            case R.id.iv_head_portrait:
                // imageUrl stays "" until a detail with an image arrives, so tapping the avatar
                // before that only shows the toast.
                if(imageUrl.equals("")){
                    ToastUtil.show(ActivityResourcesDetails.this, "暂无头像图片");
                }else{
                    imageBrower(1, new String[]{imageUrl});
                }
                break;
            case R.id.ll_order_sum://查看交易成功数
                Intent intentTwo = new Intent();
                intentTwo.setClass(ActivityResourcesDetails.this, ActivityOrderSumDetail.class);
                intentTwo.putExtra("sourceId", sourceId); //单个ID
                // The account id comes from the current category's object, so this relies on
                // message 6 having filled that field; a categoryId outside the three sends no
                // sourceAccountId.
                if(categoryId == 88){//QQ
                    intentTwo.putExtra("sourceAccountId", "" + qqAccount.getAccountId()); 
                }else if(categoryId == 68){//微博
                    intentTwo.putExtra("sourceAccountId", "" + weiboAccount.getAccountId()); 
                }else if(categoryId == 69){//微信
                    intentTwo.putExtra("sourceAccountId", "" + mfriends.getAccountId()); 
                }
                
                startActivity(intentTwo);
                break;
            case R.id.tv_Resources_preview://预览
                // The preview opens the text currently in describe, which for category 68 is
                // platformurl.
                DialogUtil.intentToWeb(ActivityResourcesDetails.this, "微博预览", describe.getText().toString().trim());
                break;
            case R.id.btn_add_favorite://添加到收藏夹
                // Sends the favorite action with the position extra and then closes this screen;
                // nothing else is stored here.
                Intent collectIntent = new Intent();
                collectIntent.setAction(Constant.BROADCAST_HONGREN_SHOUCANG);
                collectIntent.putExtra("position", position);
                sendBroadcast(collectIntent);
            
                finish();
                
                break;
            case R.id.btn_add_shopping://添加到购物车
                // Sends the cart action with the position extra and closes the screen, the same
                // way as the favorite case.
                Intent shoppingIntent = new Intent();
                shoppingIntent.setAction(Constant.BROADCAST_HONGREN_SHOPPING);
                shoppingIntent.putExtra("position", position);
                sendBroadcast(shoppingIntent);
                
                finish();
                break;
            case R.id.rl_evaluate_resources://更多评价
                // More reviews open only when at least three are stored: with two a toast appears,
                // while three open ActivityResourcesDetailsTwo with the rating text, id and
                // category. The row is visible only when the list is non-null.
                if(redEvaluateAppList.size() >= 3){
                    Intent intent = new Intent(ActivityResourcesDetails.this, ActivityResourcesDetailsTwo.class);
                    intent.putExtra("evaluate", bt_evaluate_one.getText().toString().trim());
                    intent.putExtra("idTwo", sourceId); //单个ID
                    intent.putExtra("categoryIdTwo", categoryId);
                    startActivity(intent);
                }else{
                    ToastUtil.show(ActivityResourcesDetails.this, "暂无更多评论。");
                }
               break;
            default:
                break;
        }
    }

}
