package net.brasarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.text.TextUtils;

import backend.Accounts;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.brasarex.bean.AppstartPicBean;
import net.brasarex.bean.ConfigInfo;
import net.brasarex.bean.RedRequestBody;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.testing.Backend;
import net.brasarex.testing.Screens;
import net.brasarex.testing.Users;
import net.brasarex.utils.UserInfoSaver;

import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Requests through RequestServes and RespWrapperCallback to the backend stand-in, and the app's reactions to its error codes. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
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

    /** Posts the request the way the screens do; the outcome lands in the list: the result, or "fail:CODE". */
    static <T> void post(RedRequestBody body, List<Object> out, ResultCallback<T> callback) {
        NetAide.getRequestServes().post(body.getV_name(), body.getInterfacename(),
                RequestBody.create(NetAide.JSON, body.toString())).enqueue(new RespWrapperCallback<>(callback));
    }

    @Test
    public void startPagesMakeTheRoundTrip() {
        List<Object> out = new ArrayList<>();
        RedRequestBody body = new RedRequestBody("QueryAppStartPage");
        body.setPageIndex(1);
        post(body, out, new ResultCallback<List<AppstartPicBean>>() {
            @Override
            public void onSuccess(List<AppstartPicBean> data, RespPageInfo pageInfo) {
                out.add(data);
            }

            @Override
            public void onFail(String code, String msg) {
                out.add("fail:" + code);
            }
        });
        Backend.waitFor(() -> !out.isEmpty());
        List<?> pages = (List<?>) out.get(0);
        assertEquals(1, ((AppstartPicBean) pages.get(0)).getStatusFlag());
        assertTrue(((AppstartPicBean) pages.get(0)).getPicUrl().startsWith("http://127.0.0.1:"));
    }

    @Test
    public void aListParameterGoesWhole() {
        List<Object> out = new ArrayList<>();
        RedRequestBody body = new RedRequestBody("GetSystemConfig");
        body.putList("code", Arrays.asList("110002", "200003"));
        post(body, out, new ResultCallback<List<ConfigInfo>>() {
            @Override
            public void onSuccess(List<ConfigInfo> data, RespPageInfo pageInfo) {
                out.add(data);
            }

            @Override
            public void onFail(String code, String msg) {
                out.add("fail:" + code);
            }
        });
        Backend.waitFor(() -> !out.isEmpty());
        assertEquals(2, ((List<?>) out.get(0)).size());
    }

    static ResultCallback<Object> recorder(List<Object> out) {
        return new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object o, RespPageInfo pageInfo) {
                out.add("ok");
            }

            @Override
            public void onFail(String code, String msg) {
                out.add("fail:" + code);
            }
        };
    }

    @Test
    public void staleTokenIsReplaced() {
        String old = UserInfoSaver.getToken();
        Accounts.expireSessions();
        List<Object> out = new ArrayList<>();
        post(new RedRequestBody("GetDictionaryData"), out, recorder(out));
        Backend.waitFor(() -> !out.isEmpty());
        assertEquals("fail:P100001", out.get(0));
        Backend.waitFor(() -> !TextUtils.isEmpty(UserInfoSaver.getToken()) && !old.equals(UserInfoSaver.getToken()));
        assertNotEquals(old, UserInfoSaver.getToken());
    }

    @Test
    public void loggedOutUserIsCleared() {
        Users.register("13800000002", "secret1");
        assertTrue(UserInfoSaver.isLogin());
        List<Object> out = new ArrayList<>();
        post(new RedRequestBody("UserLogout"), out, recorder(out));
        Backend.waitFor(() -> !out.isEmpty());
        post(new RedRequestBody("GetAccountInfo"), out, recorder(out));
        Backend.waitFor(() -> out.size() > 1);
        assertEquals("fail:P100002", out.get(1));
        assertFalse(UserInfoSaver.isLogin());
    }
}
