package net.brasarex.account;

import static net.brasarex.account.AccountTest.assertOpens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import net.brasarex.R;
import net.brasarex.bean.RedShareContent;
import net.brasarex.testing.Backend;
import net.brasarex.testing.Screens;
import net.brasarex.testing.Users;
import net.brasarex.utils.UserInfoSaver;
import net.brasarex.utils.config.GetUserInfoUtils;
import net.brasarex.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Sharing from the share sheet through the ShareSDK stand-in (no client installed), and WeChat's answer to wxapi.WXEntryActivity. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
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

    @Test
    public void socialScoreSharedToQqFailsWithoutTheClientAndTheSheetStaysOpen() {
        Users.register("13800000042", "secret1");
        GetUserInfoUtils.getUserInfo();
        Backend.waitFor(() -> UserInfoSaver.getUserInfo() != null);
        Activity page = VerifyTest.socialScorePage();
        VerifyTest.pageCalls(page, "{\"call\":4,\"action\":\"share\"}");
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertTrue(RedShareContent.url.endsWith("?accountId=" + UserInfoSaver.getUserInfo().getAccountId()));

        int toasts = ShadowToast.shownToastCount();
        sheet.findViewById(R.id.tv_qqhy).performClick();
        Backend.waitFor(() -> ShadowLog.getLogsForTag("ShareSDK").stream()
                .anyMatch(l -> l.msg.contains("分享失败QQ client is not installed")));
        sheet.findViewById(R.id.tv_pyq).performClick(); // WeChat Moments through the one-key share: also no client
        Backend.settle();
        assertEquals(toasts, ShadowToast.shownToastCount()); // the app shows nothing for a failed share
        assertTrue(sheet.isShowing());

        sheet.findViewById(R.id.tv_cancel).performClick();
        assertFalse(sheet.isShowing());
    }

    @Test
    public void weChatsAnswerToAShareClosesItsEntryScreen() {
        Application app = RuntimeEnvironment.getApplication();
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.transaction = "webpage1";
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        answer.putString("wx_token_key", "com.tencent.mm.openapi.token"); // WeChat's mark on its own messages
        MMessageActV2.Args args = new MMessageActV2.Args(); // as WeChat hands its answer back to the app
        args.targetPkgName = app.getPackageName();
        args.token = "com.tencent.mm.openapi.token";
        args.bundle = answer;
        MMessageActV2.send(app, args);
        Intent started = Screens.nextStarted(1);
        assertOpens(WXEntryActivity.class, started);
        Activity entry = Screens.open(started);
        assertTrue(entry.isFinishing());
    }
}
