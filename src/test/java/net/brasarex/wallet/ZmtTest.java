package net.brasarex.wallet;

import static net.brasarex.wallet.WalletTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import backend.Store;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;

import net.brasarex.R;
import net.brasarex.activity.main.mine.addzmt.AddZmtActivity;
import net.brasarex.activity.main.mine.addzmt.WXgzhStep2Activity;
import net.brasarex.activity.main.mine.addzmt.WhLiveActivity;
import net.brasarex.activity.main.mine.addzmt.model.AddZMediaModel;
import net.brasarex.activity.main.mine.zmt.MyZmtActivity;
import net.brasarex.bean.ZMediaInfoBean;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.testing.Backend;
import net.brasarex.testing.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** My self-media accounts, a live stream added from AddZmtActivity, modified and deleted from MyZmtActivity. */
@RunWith(RobolectricTestRunner.class)
public class ZmtTest {
    @BeforeClass
    public static void backend() {
        Backend.use();
    }

    @Before
    public void boot() {
        Backend.boot();
        WalletTest.signIn("13800000127");
    }

    @After
    public void settle() {
        Backend.settle();
    }

    /** A picture chosen from the album for the image view tapped (the form's photo dialog, then the gallery's answer). */
    static void pickPhoto(Activity form, int imageView, String name) throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(form, imageView);
        ShadowDialog.getLatestDialog().findViewById(R.id.fromphoto).performClick();
        Intent gallery = Screens.nextStarted(form, 1);
        File f = new File(form.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    }

    @Test
    public void liveStreamIsAddedModifiedAndDeleted() throws IOException {
        Activity add = Robolectric.buildActivity(AddZmtActivity.class).setup().get();
        click(add, R.id.ll_whzb);
        Activity live = Screens.open(Screens.nextStarted(add, 1));
        assertTrue(live instanceof WhLiveActivity);
        click(live, R.id.tv_add);
        assertEquals("选择头像图片", ShadowToast.getTextOfLatestToast());
        pickPhoto(live, R.id.iv_icon, "head.jpg");
        click(live, R.id.tv_add);
        assertEquals("请输入广告价格", ShadowToast.getTextOfLatestToast());
        ((EditText) live.findViewById(R.id.edit_nickname)).setText("主播小红");
        ((EditText) live.findViewById(R.id.edit_mliveprive)).setText("500");
        ((EditText) live.findViewById(R.id.edit_offliveprive)).setText("800");
        ((EditText) live.findViewById(R.id.edit_fancount)).setText("12000");
        ((EditText) live.findViewById(R.id.edit_weibourl)).setText("http://weibo.com/xiaohong");
        click(live, R.id.tv_add);
        WalletTest.toast("添加直播资源成功");
        JsonObject res = Store.all("res").get(0);
        assertEquals("5", Store.str(res, "resType"));
        assertEquals("主播小红", Store.str(res, "nickname"));

        Activity mine = Robolectric.buildActivity(MyZmtActivity.class).setup().get();
        RecyclerView rows = mine.findViewById(R.id.rlv);
        Backend.waitFor(() -> rows.getAdapter() != null && ((BaseQuickAdapter) rows.getAdapter()).getData().size() == 1);
        shadowOf(Looper.getMainLooper()).idle(); // the row laid out
        InviteTeamTest.tap(rows, rows.getChildAt(0).findViewById(R.id.ll_bottom));
        Intent edit = Screens.nextStarted(mine, 1);
        Activity form = Screens.open(edit);
        EditText fans = form.findViewById(R.id.edit_fancount);
        Backend.waitFor(() -> fans.getText().toString().equals("12000"));
        fans.setText("15000");
        click(form, R.id.tv_updateadd);
        assertEquals("选择凭证", ShadowToast.getTextOfLatestToast());
        pickPhoto(form, R.id.iv_yyaddimage, "proof.jpg");
        click(form, R.id.tv_updateadd);
        Backend.waitFor(form::isFinishing);
        assertEquals("15000", Store.str(Store.all("res").get(0), "fansCount"));

        Activity again = Screens.open(edit);
        click(again, R.id.tv_del);
        WalletTest.toast("删除直播资源成功");
        assertTrue(Store.all("res").isEmpty());
    }

    /** A news-media resource is stored under the name given, its address apart. */
    @Test
    public void newsMediaKeepsItsName() {
        ZMediaInfoBean news = new ZMediaInfoBean();
        news.setNewsName("小红日报");
        news.setNewsUrl("http://news.example/xiaohong");
        boolean[] added = {false};
        new AddZMediaModel().addNewsMedia(news, new ResultCallback<ZMediaInfoBean>() {
            @Override public void onSuccess(ZMediaInfoBean b, RespPageInfo p) { added[0] = true; }
            @Override public void onFail(String code, String msg) { throw new AssertionError(msg); }
        });
        Backend.waitFor(() -> added[0]);
        JsonObject res = Store.all("res").get(0);
        assertEquals("小红日报", Store.str(res, "newsName"));
        assertEquals("http://news.example/xiaohong", Store.str(res, "newsUrl"));
    }

    /** A public account opened for change shows each stored hard price in its own field. */
    @Test
    public void publicAccountPricesFillTheirOwnFields() {
        ZMediaInfoBean stored = new ZMediaInfoBean();
        stored.setResId(7);
        stored.setDtWDRTYGCostPrice(new BigDecimal("30"));
        stored.setDtWDNTYGCostPrice(new BigDecimal("40"));
        Activity prices = Screens.open(new Intent(RuntimeEnvironment.getApplication(), WXgzhStep2Activity.class).putExtra("wxgzh", stored));
        assertEquals("30.00", ((EditText) prices.findViewById(R.id.edit_y2)).getText().toString());
        assertEquals("40.00", ((EditText) prices.findViewById(R.id.edit_y3)).getText().toString());
    }

    /** Moments: the screen asks GetAccountStatData first; unbound, a tap starts the WeChat sign-in, bound, it is refused. */
    @Test
    public void momentsSignInStartsUntilTheyAreBound() {
        Activity add = Robolectric.buildActivity(AddZmtActivity.class).setup().get();
        Backend.settle();
        click(add, R.id.ll_pyq);
        Backend.waitFor(() -> ShadowLog.getLogsForTag("ShareSDK").stream().anyMatch(l -> l.msg.contains("登录取消"))); // no WeChat here: cancelled

        ZMediaInfoBean moments = new ZMediaInfoBean(); // what a completed sign-in binds (the stand-in never completes one)
        moments.setUnionid("wx-union-127");
        moments.setNickname("小红的朋友圈");
        boolean[] bound = {false};
        new AddZMediaModel().bindWeixin(moments, new ResultCallback<ZMediaInfoBean>() {
            @Override public void onSuccess(ZMediaInfoBean b, RespPageInfo p) { bound[0] = true; }
            @Override public void onFail(String code, String msg) { throw new AssertionError(msg); }
        });
        Backend.waitFor(() -> bound[0]);
        Activity again = Robolectric.buildActivity(AddZmtActivity.class).setup().get();
        TextView status = again.findViewById(R.id.tv_pyqstatus);
        Backend.waitFor(() -> status.getText().toString().equals("已绑定"));
        click(again, R.id.ll_pyq);
        assertEquals("您已经绑定了微信资源", ShadowToast.getTextOfLatestToast());
    }
}
