package net.brasarex.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import backend.Store;

import net.brasarex.R;
import net.brasarex.activity.address.AddressListActivity;
import net.brasarex.activity.main.mine.invation.NewInvationFriendsActivity;
import net.brasarex.activity.main.mine.zjgl.fp.fpsq.FpApply2Activity;
import net.brasarex.bean.RedShareContent;
import net.brasarex.testing.Backend;
import net.brasarex.testing.Screens;
import net.brasarex.utils.UserInfoSaver;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Invoice mailing addresses; inviting friends with one's code. */
@RunWith(RobolectricTestRunner.class)
public class AddressInviteTest {
    @BeforeClass
    public static void backend() {
        Backend.use();
    }

    @Before
    public void boot() {
        Backend.boot();
        WalletTest.signIn("13800000033");
    }

    @Test
    public void addressIsAddedFromTheListAndAnEmptyFieldIsRefused() {
        Activity list = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        WalletTest.click(list, R.id.tv_ok);
        Intent next = Screens.nextStarted(list, 1);
        assertEquals(FpApply2Activity.class.getName(), next.getComponent().getClassName());
        Activity form = Screens.open(next);
        WalletTest.click(form, R.id.tv_ok);
        assertEquals("请填写详细地址", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.edit_addr)).setText("文三路90号");
        ((EditText) form.findViewById(R.id.edit_people)).setText("张三");
        ((EditText) form.findViewById(R.id.edit_phone)).setText("13800000033");
        ((EditText) form.findViewById(R.id.edit_dianhua)).setText("057188880000");
        ((EditText) form.findViewById(R.id.edit_email)).setText("310000");
        WalletTest.click(form, R.id.tv_ok);
        WalletTest.toast("添加地址成功");
        assertEquals("张三", Store.str(Store.all("address").get(0), "receiver"));
    }

    @Test
    public void inviteScreenShowsAndCopiesMyCode() {
        Activity invite = Robolectric.buildActivity(NewInvationFriendsActivity.class).setup().get();
        String code = UserInfoSaver.getUserInfo().getPersonalInviteCode();
        assertTrue(code != null && !code.isEmpty());
        assertEquals("点击复制邀请码\n" + code, ((TextView) invite.findViewById(R.id.tv_code_copy)).getText().toString());
        WalletTest.click(invite, R.id.tv_code_copy);
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        ClipboardManager cb = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, cb.getPrimaryClip().getItemAt(0).getText().toString());

        Backend.waitFor(() -> ((ImageView) invite.findViewById(R.id.iv_code)).getDrawable() != null); // the QR of my invite link
        assertTrue(RedShareContent.url, RedShareContent.url.endsWith("&code=" + code));
        Backend.waitFor(() -> { // once the poster's picture has loaded, its share is offered
            WalletTest.click(invite, R.id.tv_share_post);
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_pyq) != null;
        });
    }
}
