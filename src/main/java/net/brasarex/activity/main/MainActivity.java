/*
 * Hosts the app's bottom-tab shell: the home, promote and mine tabs swap fragments inside
 * R.id.content, while the bll_4 tab opens a separate video activity. Each fragment tab switch goes
 * through a trun2 method. That method checks curTag, clears every CheckedTextView, hides all
 * attached fragments, shows or creates the fragment for the tag, and then sets the status strip
 * and toolbar. Other screens reach this activity through the static instance and OldPager members,
 * or through the ACTION_TURN and ACTION_ROUND broadcasts that init registers and onDestroy
 * removes. Every resume refreshes version, location, menu and category data, and each location
 * result also feeds uploadAddr.
 */
package net.brasarex.activity.main;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.math.BigDecimal;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.ActivityBindCenter;
import net.brasarex.activity.LivePerfectActivity;
import net.brasarex.RedPeopleApp;
import net.brasarex.activity.h5.WeiboUrlShowActivity;
import net.brasarex.activity.videotab.VideoWebViewActivity;
import net.brasarex.base.BaseActivity;
import net.brasarex.bean.AppVersionInfo;
import net.brasarex.bean.GlobalPoiInfo;
import net.brasarex.bean.MineMenuBean;
import net.brasarex.bean.RedRequestBody;
import net.brasarex.config.Constant;
import net.brasarex.bean.ResultJpushDetail;
import net.brasarex.fragment.MineFragment;
import net.brasarex.fragment.NewFirstFragment;
import net.brasarex.fragment.NewsTaskFragment;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.service.CityService;
import net.brasarex.service.DisService;
import net.brasarex.sql.DbUtils;
import net.brasarex.utils.C;
import net.brasarex.utils.G;
import net.brasarex.utils.LocationServiceHelper;
import net.brasarex.utils.OperateInfoSaver;
import net.brasarex.utils.PermissionUtils;
import net.brasarex.utils.PushUtils;
import net.brasarex.utils.ScreenUtils;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;
import net.brasarex.utils.Tools;
import net.brasarex.utils.UpdateService;
import net.brasarex.utils.UserInfoSaver;
import net.brasarex.utils.config.GetCateGoryUtils;
import net.brasarex.utils.config.GetUserInfoUtils;
import net.brasarex.utils.config.SendClientDeviceInfoUtils;

import okhttp3.RequestBody;

import org.xutils.DbManager;
import org.xutils.x;

/**
 * 主页面
 */
public class MainActivity extends BaseActivity {
    // 旧版页面用：当前的主页面
    public static MainActivity instance;
    // 旧版页面用：本地保存的设置（如资源页的 "zhongsheng" 标记）
    public SharedPreferencesDB sharedDB;
    // 旧版页面用：资源页的分类 id（0 为全部）
    public static int productCategoryId;
    // 旧版页面用：任务的红点，即首页标签上的 ivAllmessage
    public static View text_task;
    // 旧版页面用：旧主页面的标签页，切到当前页面最接近的标签
    public final OldPager viewPager = new OldPager();

    /** 旧版页面用：旧主页面 ViewPager 的 setCurrentItem */
    public class OldPager {
        /**
         * Maps an old pager index onto one of the current tabs through updateRadio.
         */
        public void setCurrentItem(int item) {
            updateRadio(item);
        }

        /**
         * The smoothScroll flag is not read; this overload behaves exactly like the one-argument
         * form.
         */
        public void setCurrentItem(int item, boolean smoothScroll) {
            updateRadio(item);
        }
    }

    /** 旧版页面用：旧标签 0 任务大厅→首页，1 推广→推广，2 资金、3 个人中心、4 资源→我的 */
    public void updateRadio(int item) {
        // Only 0 and 1 have their own tabs; any other index, for example 2, 3, 4 or a negative
        // value, falls to the else branch and opens the mine tab.
        if (item == 0) {
            trun2Home();
        } else if (item == 1) {
            trun2Promote();
        } else {
            trun2Mine();
        }
    }

    /** 旧版页面用：个人中心、资源、资金页都在"我的" */
    public void showCenter() {
        trun2Mine();
    }

    public void showResource1() {
        trun2Mine();
    }

    public void goToradio_account() {
        trun2Mine();
    }

    /** 旧版页面用：签到后刷新用户信息 */
    public void startThread(int what) {
        // The what argument is not read; each call just refetches user info through
        // GetUserInfoUtils.
        GetUserInfoUtils.getUserInfo();
    }

    /** 旧版页面用：微博、QQ 授权在旧版的绑定中心 */
    public void logiMecroBlog() {
        startActivity(new Intent(this, ActivityBindCenter.class));
    }

    public void onClickLogin() {
        startActivity(new Intent(this, ActivityBindCenter.class));
    }

    /** 旧版页面用：先绑定账号的对话框（与 TaskDetailActivity 同一 my_dialog） */
    public void showinputPassdialog(final Context context) {
        final Dialog dialog = new Dialog(context, R.style.sign_in_dialog_style);
        View view = LayoutInflater.from(context).inflate(R.layout.my_dialog, null);
        dialog.setContentView(view);
        // Sets the dialog width to 80% of the screen width, for example 1080 px gives 864 px, with
        // height wrapping the content.
        dialog.getWindow().setLayout((int) (ScreenUtils.getScreenWidth(context) * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before the switch, so every button closes the dialog first; im_close
                // has no case and only does this.
                dialog.dismiss();
                switch (v.getId()) {
                    case R.id.bt_wechat_register: // 微信登录按钮
                        // WeChat login only starts when the package is installed; it sends a
                        // SendAuth request with the userinfo scope through the app-wide
                        // RedPeopleApp.api and clears Constant.WEIXINFENXIANG.
                        if (Tools.isAvilible(context, "com.tencent.mm")) {
                            SendAuth.Req req = new SendAuth.Req();
                            req.scope = "snsapi_userinfo";
                            req.state = "wechat_sdk_demo_test";
                            RedPeopleApp.api.sendReq(req);
                            Constant.WEIXINFENXIANG = false;
                        } else {
                            ToastUtil.show(context, "你未安装微信，请安装");
                        }
                        break;
                    case R.id.bt_microblog_register: // 微博登录按钮
                        if (Tools.isAvilible(context, "com.sina.weibo")) {
                            logiMecroBlog();
                        } else {
                            ToastUtil.show(context, "你未安装微博，请安装");
                        }
                        break;
                    // Unlike the WeChat and Weibo branches, QQ has no installed check and goes
                    // straight to the bind center.
                    case R.id.bt_qq_register: // QQ登录按钮
                        onClickLogin();
                        break;
                    case R.id.bt_live_register:
                        startActivity(new Intent(context, LivePerfectActivity.class));
                        break;
                }
            }
        };
        // Attaches the one listener to all five ids, so each of them must exist in my_dialog;
        // otherwise findViewById returns null and this call throws.
        for (int id : new int[]{R.id.im_close, R.id.bt_wechat_register, R.id.bt_microblog_register, R.id.bt_qq_register, R.id.bt_live_register}) {
            view.findViewById(id).setOnClickListener(listener);
        }
        dialog.show();
    }
    /**
     * These view fields are filled by MainActivity_ViewBinding when init binds the activity; bll2
     * is bound but gets no click listener, so onClick has no case for it.
     */
    FrameLayout bll1;
    LinearLayout bll2;
    LinearLayout bll3;
    LinearLayout bll4;
    LinearLayout bll5;
    FrameLayout content;
    CheckedTextView ctv1;
    CheckedTextView ctv2;
    CheckedTextView ctv3;
    CheckedTextView ctv4;
    CheckedTextView ctv5;
    LinearLayout llStatus;
    Toolbar toolBar;
    ImageView ivAllmessage;

    /**
     * These fragment tags are passed to findFragmentByTag, so a fragment created once is reused on
     * later switches; curTag holds the one currently shown.
     */
    public static final String HOME_TAG_1 = "hometag1";
    public static final String HOME_TAG_2 = "hometag2";
    public static final String HOME_TAG_3 = "hometag3";
    public static final String HOME_TAG_4 = "hometag4";
    public static final String HOME_TAG_5 = "hometag5";
    private FragmentManager mFragmentManager;

    public static final String ACTION_ROUND = "net.brasarex.round.nums";
    /**
     * Re-evaluates the task red dot from the stored menu whenever ACTION_ROUND is broadcast.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setRound();
        }
    };


    public static final String ACTION_TURN = "net.brasarex.turntopage";
    /**
     * The code extra maps to a tab: 1 is home, 2, 3 and 6 are promote, 5 is mine and 7 is find. A
     * missing code defaults to 0 and, like 4, does nothing.
     */
    private BroadcastReceiver turnReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int code = intent.getIntExtra("code", 0);
            G.look("code=" + code);
            switch (code) {
                case 1:
                    trun2Home();
                    // For code 1, a nonzero home extra is relayed as a net.brasarex.homevp
                    // broadcast after the switch; for example, home=2 sends that intent with
                    // home=2, and 0 leaves the inner page alone.
                    int pager = intent.getIntExtra("home", 0);
                    if (pager != 0) {
                        context.sendBroadcast(new Intent("net.brasarex.homevp").putExtra("home", pager));
                    }
                    break;
                case 2:
                    trun2Promote();
                    break;
                case 3:
                    trun2Promote();
                    break;
                case 5:
                    trun2Mine();
                    break;
                case 6:
                    trun2Promote();
                    break;
                case 7:
                    trun2Find();
                    break;
            }
        }
    };

    /**
     * Starts empty so the first trun2Home passes its guard; only the trun2 methods for fragment
     * tabs change it.
     */
    private String curTag = "";
    private DbManager db;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        // Binding must happen first, because the next step copies ivAllmessage into text_task and
        // the tab methods use the ctv, llStatus and toolBar fields.
        ButterKnife.bind(context);
        text_task = ivAllmessage;
        C.setStatusBarTrans(context);
        startLocation();
        // For an ad launch, only a url starting with http, which covers https, opens
        // WeiboUrlShowActivity with the title 广告; any other url is ignored.
        if (getIntent().getBooleanExtra("ads", false)) {
            String url = getIntent().getStringExtra("url");
            if (!G.isEmpty(url)) {
                if (url.startsWith("http")) {
                    Intent intent = new Intent(context, WeiboUrlShowActivity.class);
                    intent.putExtra("title", "广告");
                    intent.putExtra("url", getIntent().getStringExtra("url"));
                    context.startActivity(intent);
                }
            }
        }
        // The fragment manager must be set before trun2Home, since hideAllFragment and
        // turn2Fragment both use it.
        mFragmentManager = getSupportFragmentManager();
        trun2Home();
        initDb();
        GetUserInfoUtils.getUserInfo();
        registerReceiver(turnReceiver, new IntentFilter(ACTION_TURN));
        registerReceiver(receiver, new IntentFilter(ACTION_ROUND));
        // The city and district services are started only while OperateInfoSaver reports that data
        // as not yet fetched.
        if (!OperateInfoSaver.getHasGetCity()) {
            Intent findIntent = new Intent(context, CityService.class);
            context.startService(findIntent);
        }
        if (!OperateInfoSaver.getHasGetDis()) {
            Intent findIntent = new Intent(context, DisService.class);
            context.startService(findIntent);
        }
        // Runtime permissions are requested only on API 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionUtils.requestMultiPermissions(this, mPermissionGrant);
        }

    }

    private void initDb() {
        db = x.getDb(DbUtils.daoConfig);
    }

    private void trun2Mine() {
        // Tapping the tab that is already shown does nothing; the mine tab hides both the status
        // strip and the toolbar.
        if (curTag.equals(HOME_TAG_5)) {
            return;
        }
        curTag = HOME_TAG_5;
        resumeBottomBar();
        turn2Fragment(HOME_TAG_5);
        ctv5.setChecked(true);
        llStatus.setVisibility(View.GONE);
        toolBar.setVisibility(View.GONE);

    }

    private void trun2Promote() {
        if (curTag.equals(HOME_TAG_3)) {
            return;
        }
        curTag = HOME_TAG_3;
        resumeBottomBar();
        turn2Fragment(HOME_TAG_3);
        ctv3.setChecked(true);
        llStatus.setVisibility(View.VISIBLE);
        // Promote is the only tab that shows llStatus, using the statusbar_bg background; all
        // three fragment tabs keep the toolbar hidden.
        llStatus.setBackground(context.getResources().getDrawable(R.mipmap.statusbar_bg));

        toolBar.setVisibility(View.GONE);

    }

    /**
     * Unchecks all five tabs, so the caller's following setChecked(true) leaves exactly one
     * checked.
     */
    private void resumeBottomBar() {
        ctv1.setChecked(false);
        ctv2.setChecked(false);
        ctv3.setChecked(false);
        ctv4.setChecked(false);
        ctv5.setChecked(false);

    }

    private void turn2Fragment(String tag) {
        //hideall fragment
        hideAllFragment();
        Fragment fragment = mFragmentManager.findFragmentByTag(tag);
        // If no fragment has this tag, one is created through getFragment and added under the tag;
        // otherwise the existing one is shown. commitAllowingStateLoss avoids an
        // IllegalStateException after the state is saved, but such a change can be lost if the
        // activity is restored.
        if (fragment == null) {

            fragment = getFragment(tag);

            mFragmentManager
                    .beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_ENTER_MASK)
                    .add(R.id.content, fragment, tag)
                    .commitAllowingStateLoss();
        } else {
            mFragmentManager
                    .beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_ENTER_MASK).show(fragment)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * 根据Tag 获取相应的Fragment
     */
    private Fragment getFragment(String tag) {
        // Maps tag 1 to NewFirstFragment and tag 3 to NewsTaskFragment; every other tag gets a
        // MineFragment.
        if (tag.equals(HOME_TAG_1)) {
            return new NewFirstFragment();

        } else if (tag.equals(HOME_TAG_2)) {
            return new MineFragment();

        } else if (tag.equals(HOME_TAG_3)) {
            return new NewsTaskFragment();

        } else if (tag.equals(HOME_TAG_4)) {
            return new MineFragment();

        } else {
            return new MineFragment();

        }

    }

    /**
     * 隐藏全部Fragment
     */
    protected void hideAllFragment() {
        // Each fragment is hidden in its own transaction; a null or empty list skips the loop.
        List<Fragment> fragments = mFragmentManager.getFragments();
        if (!G.isListNullOrEmpty(fragments)) {
            for (Fragment fragment : fragments) {
                mFragmentManager
                        .beginTransaction()
                        .hide(fragment)
                        .setTransition(FragmentTransaction.TRANSIT_EXIT_MASK)
                        .commitAllowingStateLoss();
            }
        }
    }


    @Override
    protected void registerFinishReceiver() {
        super.registerFinishReceiver();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The static instance and sharedDB are set after super.onCreate; the launching intent's
        // PushInfoBean extra, which is null when absent, is passed on to dealJpush.
        instance = this;
        sharedDB = SharedPreferencesDB.getInstance(this);
        dealJpush((ResultJpushDetail) getIntent().getSerializableExtra("PushInfoBean"));
    }

    @Override
    protected void onDestroy() {
        // Unregisters both receivers that init registered.
        unregisterReceiver(turnReceiver);
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // These refreshes run each time the activity comes back to the front, before
        // super.onResume.
        getAppVersionInfo();
        uploadAddr();
        GetUserInfoUtils.getMineMenuInfo();
        GetCateGoryUtils.getCateGory();
        GetCateGoryUtils.getNewsCateGory();
        super.onResume();
    }


    private void setRound() {
        // INVISIBLE keeps the dot's layout space. The dot becomes visible if any of three checks
        // holds: unclaimed appoint tasks above 0, the new-user task flag equal to 1, or the daily
        // task flag equal to 1. A null menu leaves it hidden.
        ivAllmessage.setVisibility(View.INVISIBLE);
        MineMenuBean bean = UserInfoSaver.getMenu();
        if (bean != null) {
            if (bean.getUnClaimAppointTaskCount() > 0) {
                ivAllmessage.setVisibility(View.VISIBLE);
            }
        }
        if (bean != null) {
            if (bean.getReceiveNewUserTask() == 1) {
                ivAllmessage.setVisibility(View.VISIBLE);
            }
        }
        if (bean != null) {
            if (bean.getReceiveDailyTask() == 1) {
                ivAllmessage.setVisibility(View.VISIBLE);
            }
        }

    }


    private void startLocation() {
        LocationServiceHelper.getLocation(context.getApplicationContext(), new LocationServiceHelper.BLocationCallBack() {
            @Override
            public void dealLocation(BDLocation bDLocation) {
                // Acts only on a location with a non-empty address string: it stores the district
                // and coordinates, uploads them and broadcasts netbingjun.getdata.byaddress.
                if (bDLocation != null) {
                    if (!G.isEmpty(bDLocation.getAddrStr())) {
                        UserInfoSaver.setLocation(bDLocation.getDistrict());
                        // String.valueOf passes the double's decimal text, so 31.2304 becomes
                        // BigDecimal "31.2304"; floatValue then narrows it to the float
                        // UserInfoSaver stores.
                        BigDecimal bdLatitude = new BigDecimal(String.valueOf(bDLocation.getLatitude()));
                        BigDecimal bdLongitude = new BigDecimal(String.valueOf(bDLocation.getLongitude()));
                        UserInfoSaver.setLat(bdLatitude.floatValue());
                        UserInfoSaver.setLon(bdLongitude.floatValue());
                        uploadAddr();
                        context.sendBroadcast(new Intent("netbingjun.getdata.byaddress"));

                    }
                }
            }
        });


    }

    private void uploadAddr() {
        RedRequestBody requestBody = new RedRequestBody("UpdateUserLocation");
        // Skipped when both stored coordinates are 0; if either one is nonzero, both are sent.
        if (UserInfoSaver.getLon() != 0 || UserInfoSaver.getLat() != 0) {
            requestBody.put("lng", UserInfoSaver.getLon());
            requestBody.put("lat", UserInfoSaver.getLat());
            RequestBody rBody = RequestBody.create(NetAide.JSON,
                    requestBody.toString());
            NetAide.getRequestServes()
                    .post(requestBody.getV_name(), requestBody.getInterfacename(),
                            rBody)
                    .enqueue(
                            new RespWrapperCallback<>(new ResultCallback<GlobalPoiInfo>() {
                                @Override
                                public void onSuccess(GlobalPoiInfo result, RespPageInfo pageInfo) {
                                    if (result != null) {
                                        // On success the returned poiId is stored as the district
                                        // id; failures are ignored.
                                        UserInfoSaver.saveDisId(result.getPoiId());
                                    }

                                }

                                @Override
                                public void onFail(String code, String message) {

                                }
                            }));
        }
    }


    private void getAppVersionInfo() {
        G.look("getAppVersion");
        // Broadcasts forceupdate only when versionNo is numeric, greater than the installed
        // version id, and different from OperateInfoSaver.getVersionOnline(). For example, server
        // "42", installed 40 and stored 41 sends the broadcast with the result as appBean, while a
        // stored 42 sends nothing.
        SendClientDeviceInfoUtils.getAppInfo(context, 1, new ResultCallback<AppVersionInfo>() {
            @Override
            public void onSuccess(AppVersionInfo result, RespPageInfo pageInfo) {
                if (result != null) {
                    if (result != null) {
                        if (!G.isEmpty(result.getVersionNo())) {
                            if (G.isNum(result.getVersionNo())) {
                                int version = Integer.parseInt(result.getVersionNo());
                                if (version > UpdateService.getCurrentVersionId(context)) {
                                    if (version != OperateInfoSaver.getVersionOnline()) {
                                        G.look("发送广播。。。。。。");
                                        context.sendBroadcast(new Intent("net.brasarex.bcardmanager.forceupdate").putExtra("appBean", result));
                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFail(String code, String message) {

            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Handles the push payload of the new intent and rechecks the version; getIntent() still
        // returns the original intent because setIntent is not called here.
        dealJpush((ResultJpushDetail) intent.getSerializableExtra("PushInfoBean"));
        getAppVersionInfo();

        super.onNewIntent(intent);
    }

    private void dealJpush(ResultJpushDetail resultJpushDetail) {
        PushUtils.startActivityByType(context, resultJpushDetail);
    }

    /**
     * Receives the bottom-bar clicks that MainActivity_ViewBinding wires for bll_1, bll_3, bll_4
     * and bll_5.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bll_1:
                trun2Home();
                break;
            case R.id.bll_3:
                trun2Promote();
                break;
            case R.id.bll_5:
                trun2Mine();
                break;
            case R.id.bll_4:
                trun2Find();
                break;
        }

    }

    private void trun2Home() {
        if (curTag.equals(HOME_TAG_1)) {
            return;
        }
        curTag = HOME_TAG_1;
        resumeBottomBar();
        turn2Fragment(HOME_TAG_1);
        ctv1.setChecked(true);
        llStatus.setVisibility(View.GONE);
        toolBar.setVisibility(View.GONE);
    }

    private void trun2Find() {
        // Opens VideoWebViewActivity without touching curTag or the check states, so the previous
        // tab stays selected.
        G.startActivity(context, VideoWebViewActivity.class);

    }


    public void doClick(View view) {
    }
}
