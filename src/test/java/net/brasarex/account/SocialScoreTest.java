package net.brasarex.account;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.Accounts;

import net.brasarex.R;
import net.brasarex.activity.main.mine.addzmt.model.AddZMediaModel;
import net.brasarex.bean.ZMediaInfoBean;
import net.brasarex.collection.ResourceSjfActivity;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.testing.Backend;
import net.brasarex.testing.Screens;
import net.brasarex.testing.Users;
import net.brasarex.utils.UserInfoSaver;
import net.brasarex.utils.config.GetUserInfoUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The social score (GetAccountSocialScore) — the operator's score and the account's bound media on its own page. */
@RunWith(RobolectricTestRunner.class)
public class SocialScoreTest {
    static final String PHONE = "13800000041";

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
    public void ownPageShowsTheScoreAndTheBoundMedia() {
        Users.register(PHONE, "secret1");
        Accounts.setSocialScore(PHONE, 86);
        ZMediaInfoBean weibo = new ZMediaInfoBean();
        weibo.setUserID("wb-1");
        weibo.setNickname("小红的微博");
        weibo.followerCount = "1200";
        boolean[] bound = {false};
        new AddZMediaModel().bindSinaWeibo(weibo, new ResultCallback<ZMediaInfoBean>() {
            @Override public void onSuccess(ZMediaInfoBean b, RespPageInfo pageInfo) { bound[0] = true; }
            @Override public void onFail(String errorCode, String msg) {}
        });
        GetUserInfoUtils.getUserInfo();
        Backend.waitFor(() -> bound[0] && UserInfoSaver.getAccountId() != 0);

        Activity page = Screens.open(new Intent(RuntimeEnvironment.getApplication(), ResourceSjfActivity.class)
                .putExtra("accountId", UserInfoSaver.getAccountId()));
        TextView score = page.findViewById(R.id.tv_socialScore);
        Backend.waitFor(() -> "86".equals(score.getText().toString()));
        assertEquals("我的社交分", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        ViewGroup media = page.findViewById(R.id.ll_zichan);
        assertEquals(1, media.getChildCount());
        assertEquals("小红的微博", ((TextView) media.getChildAt(0).findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals("粉丝数：1200", ((TextView) media.getChildAt(0).findViewById(R.id.tv_fannums)).getText().toString());
    }
}
