package net.brasarex.publish;

import static net.brasarex.publish.OrderPayTest.assertOpens;
import static net.brasarex.publish.OrderPayTest.click;
import static net.brasarex.publish.OrderPayTest.next;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import backend.Store;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.html.H5JSNativeActivity;
import net.brasarex.activity.main.popularize.qytc.CorporateServicePromotionActivity;
import net.brasarex.activity.main.popularize.qytc.QytcActivity;
import net.brasarex.activity.main.popularize.qytc.TgyxbActivity;
import net.brasarex.bean.GlobalPoiInfo;
import net.brasarex.sql.DbUtils;
import net.brasarex.testing.Backend;
import net.brasarex.testing.Screens;
import net.brasarex.testing.Users;
import net.brasarex.utils.RedContant;
import net.brasarex.utils.UserInfoSaver;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.xutils.x;

/** Enterprise packages: the package list opens its H5 page; the chosen packages go to the cooperation form. */
@RunWith(RobolectricTestRunner.class)
public class EnterprisePackageTest {
    static final String PHONE = "13800000064";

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
    public void packageRowOpensItsPageWithTypeAndPrice() {
        Users.register(PHONE, "secret1");
        Activity mcht = Screens.open(Users.toMerchant());
        Backend.waitFor(() -> UserInfoSaver.getUserInfo() != null);
        click(mcht, R.id.qyfw);
        Intent list = next(mcht, 2);
        assertOpens(CorporateServicePromotionActivity.class, list);

        Activity packages = Screens.open(list);
        RecyclerView rows = packages.findViewById(R.id.lv);
        Backend.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        assertEquals("¥9800.0", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_price)).getText().toString());
        rows.getChildAt(0).performClick();
        Intent page = next(packages, 2);
        assertOpens(H5JSNativeActivity.class, page);
        assertEquals(RedContant.allpass_url + "?setType=1&price=9800.0", page.getStringExtra("url"));
        assertEquals("全网通", page.getStringExtra("title"));
    }

    @Test
    public void chosenPackagesAreSentWithAddressAndPhone() throws Exception {
        Users.register(PHONE, "secret1");
        Screens.runServices(); // GlobalService keeps the server's provinces in the local database
        Backend.waitFor(() -> regions() > 0);
        city(9001, "北京市", 4, 11); // under the first of them, 北京市
        city(9002, "东城区", 5, 9001);
        Activity qytc = Screens.open(new Intent(RuntimeEnvironment.getApplication(), QytcActivity.class));
        ListView lv = qytc.findViewById(R.id.lv);
        Backend.waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 2);
        click(qytc, R.id.tv_wytf);
        assertEquals("请选择套餐", ShadowToast.getTextOfLatestToast());
        click(qytc, R.id.tv_select); // all of this class
        click(qytc, R.id.tv_wytf);
        Intent formIntent = next(qytc, 2);
        assertOpens(TgyxbActivity.class, formIntent);
        assertEquals("1;2", formIntent.getStringExtra(TgyxbActivity.KEY_INTENT_STR_DATA));

        Activity form = Screens.open(formIntent);
        TextView address = form.findViewById(R.id.tv_address);
        Backend.waitFor(() -> address.hasOnClickListeners() && form.findViewById(R.id.tv_post).hasOnClickListeners());
        click(form, R.id.tv_post);
        assertEquals("请填写联系电话", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_phone)).setText("0201234");
        click(form, R.id.tv_post);
        assertEquals("联系电话格式错误", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_phone)).setText("13900001111");
        click(form, R.id.tv_post);
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());

        click(form, R.id.tv_address);
        confirmPicker();
        assertEquals("北京市北京市东城区", address.getText().toString()); // the first of each level
        ((EditText) form.findViewById(R.id.et_ys)).setText("30000");
        click(form, R.id.tv_post);
        Backend.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        List<JsonObject> sent = Store.all("PackageCooperation");
        assertEquals(1, sent.size());
        assertEquals("1;2", Store.str(sent.get(0), "selectPackageIds"));
        assertEquals("9002", Store.str(sent.get(0), "district"));
        assertEquals("13900001111", Store.str(sent.get(0), "contactTel"));
    }

    /** The server answers an empty list of package classes: the screen stays, and nothing is chosen. */
    @Test
    public void noPackageClassesLeaveNothingToChoose() {
        Users.register(PHONE, "secret1");
        QytcActivity qytc = (QytcActivity) Screens.open(new Intent(RuntimeEnvironment.getApplication(), QytcActivity.class));
        qytc.setData(new ArrayList<>()); // what the presenter hands on for the answer []
        click(qytc, R.id.tv_wytf);
        assertEquals("请选择套餐", ShadowToast.getTextOfLatestToast());
    }

    /** A row of the city table the app keeps in its local database. */
    static void city(long id, String name, int type, long parent) throws Exception {
        GlobalPoiInfo poi = new GlobalPoiInfo();
        poi.setPoiId(id);
        poi.setPoiName(name);
        poi.setType(type);
        poi.setParentPoiId(parent);
        poi.setChinaFlag(true);
        x.getDb(DbUtils.daoConfig).save(poi);
    }

    /** Provinces in the app's local region table. */
    static long regions() {
        try {
            List<GlobalPoiInfo> all = x.getDb(DbUtils.daoConfig).selector(GlobalPoiInfo.class).where("type", "=", "3").findAll();
            return all == null ? 0 : all.size();
        } catch (Exception e) {
            return 0;
        }
    }

    /** Taps 确定 on the picker dialog showing now. */
    static void confirmPicker() {
        Dialog d = ShadowDialog.getLatestDialog();
        ViewGroup bar = (ViewGroup) ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) bar.getChildAt(0)).getChildAt(2).performClick();
    }
}
