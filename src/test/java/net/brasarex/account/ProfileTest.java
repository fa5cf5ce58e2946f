package net.brasarex.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import net.brasarex.R;
import net.brasarex.activity.main.mine.personinfo.UpdatePersonInfoActivity;
import net.brasarex.activity.user.login.bean.User;
import net.brasarex.testing.Backend;
import net.brasarex.testing.Users;
import net.brasarex.utils.UserInfoSaver;
import net.brasarex.utils.config.GetUserInfoUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The profile edit, stored by the server and read back as the app's User. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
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
    public void editedNicknameAndSexAreReadBackAsTheUser() {
        Users.register("13800000040", "secret1");
        GetUserInfoUtils.getUserInfo();
        Backend.waitFor(() -> UserInfoSaver.getUserInfo() != null);
        UpdatePersonInfoActivity edit = Robolectric.buildActivity(UpdatePersonInfoActivity.class).setup().get();
        Backend.waitFor(() -> !edit.sexList.isEmpty());

        edit.findViewById(R.id.tv_sex).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker column = find(picker.getWindow().getDecorView(), NumberPicker.class, null);
        column.setValue(edit.sexList.indexOf("女"));
        find(picker.getWindow().getDecorView(), TextView.class, "确定").performClick();
        ((EditText) edit.findViewById(R.id.edit_changenickname)).setText("小红");
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click a frame
        edit.findViewById(R.id.tv_confirm).performClick();
        Backend.waitFor(() -> "修改用户信息成功".equals(ShadowToast.getTextOfLatestToast()));

        GetUserInfoUtils.getUserInfo();
        Backend.waitFor(() -> UserInfoSaver.getUserInfo().getSex() != null);
        User user = UserInfoSaver.getUserInfo();
        assertEquals("女", user.getSex().getName());
        assertEquals("小红", user.getNickname());
    }

    @Test
    public void anEmptyNicknameIsRefused() {
        Users.register("13800000041", "secret1");
        UpdatePersonInfoActivity edit = Robolectric.buildActivity(UpdatePersonInfoActivity.class).setup().get();
        ((EditText) edit.findViewById(R.id.edit_changenickname)).setText("");
        edit.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
    }

    static <V extends View> V find(View v, Class<V> type, String text) {
        if (type.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString()))) return type.cast(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                V found = find(((ViewGroup) v).getChildAt(i), type, text);
                if (found != null) return found;
            }
        return null;
    }
}
