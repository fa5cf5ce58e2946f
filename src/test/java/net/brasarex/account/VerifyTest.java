package net.brasarex.account;

import static net.brasarex.account.AccountTest.assertOpens;
import static net.brasarex.account.AccountTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.Records;
import backend.Store;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.html.SJFNativeActivity;
import net.brasarex.activity.main.mine.personinfo.UpdatePersonInfoActivity;
import net.brasarex.activity.main.mine.sjf.gxbq.PerLabelActivity;
import net.brasarex.activity.main.mine.sjf.rz.ChooseRzWayActivity;
import net.brasarex.activity.main.mine.sjf.rz.company.CompanyRzActivity;
import net.brasarex.activity.main.mine.sjf.rz.name.NameRZActivity;
import net.brasarex.activity.main.mine.sjf.rz.qiye.QiyeNameRzActivity;
import net.brasarex.activity.main.mine.sjf.rz.zmrz.PanelActivity;
import net.brasarex.activity.main.mine.sjf.rz.zmrz.SesameCreditPanel;
import net.brasarex.activity.main.mine.sjf.rz.zmrz.WebViewActivityZMXY;
import net.brasarex.activity.main.mine.sjf.rz.zmrz.ZmxySfzActivity;
import net.brasarex.testing.Backend;
import net.brasarex.testing.Screens;
import net.brasarex.testing.Users;
import net.brasarex.utils.RedContant;
import net.brasarex.utils.UserInfoSaver;
import net.brasarex.utils.config.GetUserInfoUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Verification — real name with an ID picture uploaded through the app, a company with its licence picture, company and position, Zhima credit, labels. */
@RunWith(RobolectricTestRunner.class)
public class VerifyTest {
    static final String PHONE = "13800000040";

    @BeforeClass
    public static void backend() {
        Backend.use();
    }

    @Before
    public void boot() {
        Backend.boot();
    }

    @After
    public void settle() {
        Backend.settle();
    }

    /** The verification screen that ChooseRzWayActivity opens on the choice, once its data is in. */
    static Activity rzScreen(int choice, Class<? extends Activity> screen) {
        Users.register(PHONE, "secret1");
        Activity way = buildActivity(ChooseRzWayActivity.class).setup().get();
        way.findViewById(choice).performClick();
        Activity rz = Screens.open(Screens.nextStarted(way, 1));
        assertTrue(screen.isInstance(rz));
        Backend.settle(); // GetAccountSettingData and the ID types answered
        return rz;
    }

    @Test
    public void realNameIsAppliedWithThePictureTakenFromTheAlbum() throws IOException {
        Activity rz = rzScreen(R.id.iv_grrz, NameRZActivity.class);
        pickPicture(rz);

        type(rz, R.id.edit_name, "张三");
        type(rz, R.id.edit_card, "110101199001011234");
        JsonObject me = submitted(rz, "提交个人实名认证成功");
        assertEquals("张三", Store.str(me, "realName"));
        assertEquals("1", Store.str(me, "rncAuditStatus"));
        assertTrue(Store.str(me, "rncIDFrontPicUrl").contains("/files/"));

        Activity profile = buildActivity(UpdatePersonInfoActivity.class).setup().get(); // the profile's 认证 row reads the application back
        Backend.waitFor(() -> "个人-认证中".equals(((TextView) profile.findViewById(R.id.tv_renzheng)).getText().toString()));
        profile.findViewById(R.id.tv_renzheng).performClick();
        assertOpens(NameRZActivity.class, Screens.nextStarted(profile, 2));
    }

    @Test
    public void realNameWithoutNameOrPictureIsRefused() {
        Activity rz = rzScreen(R.id.iv_grrz, NameRZActivity.class);
        rz.findViewById(R.id.tv_submintrz).performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(rz, R.id.edit_name, "张三");
        type(rz, R.id.edit_card, "110101199001011234");
        shadowOf(Looper.getMainLooper()).idle();
        rz.findViewById(R.id.tv_submintrz).performClick();
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void companyVerificationIsAppliedWithTheLicencePicture() throws IOException {
        Activity rz = rzScreen(R.id.iv_qyrz, QiyeNameRzActivity.class);
        pickPicture(rz);
        type(rz, R.id.edit_name, "红人科技");
        type(rz, R.id.edit_address, "北京市朝阳区");
        type(rz, R.id.edit_card, "91110000123456789X");
        JsonObject me = submitted(rz, "提交企业认证成功");
        assertEquals("红人科技", Store.str(me, "rncCompanyName"));
        assertEquals("2", Store.str(me, "realNameCertifiedType"));
    }

    @Test
    public void companyAndPositionAreSubmittedFromTheSocialScorePage() {
        Users.register(PHONE, "secret1");
        Activity page = socialScorePage();
        pageCalls(page, "{\"call\":4,\"action\":\"companyJobVertify\"}");
        Activity company = Screens.open(Screens.nextStarted(page, 1));
        assertTrue(company instanceof CompanyRzActivity);
        company.findViewById(R.id.tv_submintrz).performClick(); // no position: nothing is sent
        type(company, R.id.edit_job, "运营经理");
        type(company, R.id.edit_company, "红人科技");
        shadowOf(Looper.getMainLooper()).idle();
        company.findViewById(R.id.tv_submintrz).performClick();
        Backend.waitFor(company::isFinishing);
        assertEquals("提交公司认证成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Store.all("CompanyPositionAuth").size());
        assertEquals("运营经理", Store.str(Store.all("CompanyPositionAuth").get(0), "positionName"));
    }

    @Test
    public void zhimaCreditCancelledByTheCreditAppShowsAuthorisationFailed() {
        Users.register(PHONE, "secret1");
        Activity page = socialScorePage();
        pageCalls(page, "{\"call\":4,\"action\":\"zmVertify\"}");
        Backend.waitFor(() -> "授权失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, Screens.nextStarted(page, 1)); // no score panel
    }

    /** The score panel, opened with a score as the social score page does, shows it and then the updated one. */
    @Test
    public void zhimaScorePanelShowsTheScoreAndItsUpdate() {
        Activity panel = buildActivity(PanelActivity.class, new Intent().putExtra("score", 600).putExtra("time", 1700000000)).setup().get();
        SesameCreditPanel dial = panel.findViewById(R.id.panel);
        assertEquals(600, dial.getDataModel().getUserTotal());
        Records.zhimaAssessed(680); // the credit agency's new assessment
        panel.findViewById(R.id.btn_zm_update).performClick();
        Backend.waitFor(() -> dial.getDataModel().getUserTotal() == 680);
        assertEquals("信用优秀", dial.getDataModel().getAssess());
    }

    /** Name and ID number sent for Zhima authorisation: its page opens. */
    @Test
    public void zhimaAuthorisationSendsNameAndIdNumber() {
        Activity sfz = buildActivity(ZmxySfzActivity.class).setup().get();
        type(sfz, R.id.et_xm, "张三");
        type(sfz, R.id.et_sfz, "110101199001011234");
        sfz.findViewById(R.id.bt).performClick();
        Backend.waitFor(() -> shadowOf(sfz).peekNextStartedActivityForResult() != null);
        assertOpens(WebViewActivityZMXY.class, shadowOf(sfz).getNextStartedActivity());
    }

    @Test
    public void aFriendsLabelIsDeletedOnTheLabelsScreen() {
        Users.register(PHONE, "secret1");
        Records.label(PHONE, "靠谱", 1);
        Records.label(PHONE, "热心", 2);
        GetUserInfoUtils.getUserInfo(); // as the Mine tab does before it offers the social score
        Backend.waitFor(() -> UserInfoSaver.getAccountId() != 0);
        Activity page = socialScorePage();
        pageCalls(page, "{\"call\":4,\"action\":\"add\"}");
        Activity labels = Screens.open(Screens.nextStarted(page, 1));
        assertTrue(labels instanceof PerLabelActivity);
        ViewGroup friends = labels.findViewById(R.id.fl_friend);
        Backend.waitFor(() -> friends.getChildCount() == 1);
        assertEquals(1, ((ViewGroup) labels.findViewById(R.id.fl_per)).getChildCount());
        friends.getChildAt(0).performClick(); // selected: its delete mark shows
        friends.getChildAt(0).findViewById(R.id.iv_choose).performClick();
        assertEquals(View.VISIBLE, labels.findViewById(R.id.ll_noFriendsBq).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        labels.findViewById(R.id.btn_save).performClick();
        Backend.waitFor(labels::isFinishing);
        assertEquals(List.of("靠谱"), Store.all("label").stream().map(l -> Store.str(l, "tag")).toList());
    }

    static Activity socialScorePage() {
        return Screens.open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SJFNativeActivity.class)
                .putExtra("url", RedContant.REDPEOPLE_SJF));
    }

    /** What the page's script does: WebViewJavascriptBridge.callHandler('jsCallNative', data) through BridgeNative.send. */
    static void pageCalls(Activity page, String data) {
        BridgeWebView wv = page.findViewById(R.id.wv);
        ((BridgeWebView.NativeSide) shadowOf(wv).getJavascriptInterface("BridgeNative")).send("jsCallNative", data, "js_1");
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Submits the filled verification screen; the account once the screen has closed with the toast. */
    static JsonObject submitted(Activity rz, String toast) {
        shadowOf(Looper.getMainLooper()).idle();
        rz.findViewById(R.id.tv_submintrz).performClick();
        Backend.waitFor(rz::isFinishing);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        return Store.all("account").get(0);
    }

    /** Picks a picture from the album on the screen's add button and crops it, as the user does. */
    static void pickPicture(Activity rz) throws IOException {
        rz.findViewById(R.id.iv_add).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // 从相册选择
        IntentForResult pick = shadowOf(rz).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File photo = jpeg(new File(rz.getCacheDir(), "idcard.jpg"));
        shadowOf(rz).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        IntentForResult crop = shadowOf(rz).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        jpeg(new File(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())); // the crop app's output
        shadowOf(rz).receiveResult(crop.intent, Activity.RESULT_OK, null);
    }

    static File jpeg(File f) throws IOException {
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }
}
