/*
 * Lets a store operator write off an arrival ticket by typing its number. onViewCreate reads the
 * store record passed in the launching intent and closes the screen if it is absent. Otherwise it
 * sets up the image loader, wires the submit tap and fills in the store's cover, name and
 * location. A tap sends the trimmed ticket number through the presenter that initPresenter stored
 * in ddjNumPresenter. When the presenter reports success, authSucess shows a toast; the other view
 * callbacks do nothing.
 */
package net.brasarex.activity.ddj.num;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import net.brasarex.R;
import net.brasarex.activity.ddj.num.presenter.DdjNumPresenter;
import net.brasarex.activity.ddj.num.view.IDdjNumView;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.framwork.activity.AbsActivity;
import net.brasarex.html.common.UiUtil;
import net.brasarex.network.req.bean.ReqWriteOffArrivalTicket;
import net.brasarex.network.resp.bean.RespQueryMerchantStore;

public class DdjNumActivity extends AbsActivity<IDdjNumView, DdjNumPresenter> implements IDdjNumView {
    /**
     * Intent extra key under which the caller must put a serializable RespQueryMerchantStore; if
     * it is missing, the screen closes at once.
     */
    public static final String KEY_INTENT_OBJ = "key.intent.obj";
    EditText et_content;
    TextView tv_scan_post;
    ImageView iv_icon;
    TextView tv_name;
    TextView tv_address;
    private ImageLoader imageLoader;

    private DisplayImageOptions options;
    /**
     * Set by initPresenter and used by the submit click handler to send the write-off request.
     */
    DdjNumPresenter ddjNumPresenter;
    RespQueryMerchantStore respQueryMerchantStore;

    @Override
    protected void onViewCreate(Bundle savedInstanceState) {
        respQueryMerchantStore = (RespQueryMerchantStore) getIntent().getSerializableExtra(KEY_INTENT_OBJ);
        // With no store record there is nothing to show, so the activity finishes and returns
        // before any view or loader is touched.
        if (respQueryMerchantStore == null) {
            finish();
            return;
        }
        imageLoader = ImageLoader.getInstance();
        // The loader is initialised with a default configuration before any displayImage call made
        // through setData.
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));
        // Display options shared by every cover image on this screen, with disc caching turned on.
        options = new DisplayImageOptions.Builder().cacheOnDisc(true).build();
        tv_scan_post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = et_content.getText().toString().trim();
                // The emptiness check runs on the trimmed text, the same value that is sent.
                if (TextUtils.isEmpty(content)) {
                    UiUtil.showToast(getApplication(), "请填写到店券");
                } else {
                    ReqWriteOffArrivalTicket reqWriteOffArrivalTicket = new ReqWriteOffArrivalTicket();
                    reqWriteOffArrivalTicket.setTicketNo(content.trim());
                    // The presenter shows the loading state and reports the result back through
                    // authSucess or its failure handling.
                    ddjNumPresenter.authNo(reqWriteOffArrivalTicket);
                }
            }
        });
        // Runs last because setData needs imageLoader and options, which are created above.
        setData(respQueryMerchantStore);
    }

    @Override
    protected int getlayouts() {
        return R.layout.activity_ddj_num;
    }

    @Override
    public MyBasePresenter initPresenter() {
        ddjNumPresenter = new DdjNumPresenter();
        return ddjNumPresenter;
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onErrorMsg(String msg) {

    }

    @Override
    public void isEmpty() {

    }

    @Override
    public void noNetWork() {

    }

    /**
     * 授权成功
     */
    @Override
    public void authSucess() {
        UiUtil.showToast(getApplication(),"核销成功");

    }

    /**
     * Fills the header from the store record. The record's location must be present, because its
     * POI name is read without a null check.
     */
    public void setData(RespQueryMerchantStore respQueryMerchantStore) {
        this.respQueryMerchantStore = respQueryMerchantStore;
        imageLoader.displayImage(respQueryMerchantStore.getCoverUrl(), iv_icon, options);
        tv_name.setText(respQueryMerchantStore.getStoreName());
        tv_address.setText(respQueryMerchantStore.getLocation().getPoiName());

    }

}
