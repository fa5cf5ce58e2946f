/*
 * Entry screen of the ddj module. It shows a merchant store and offers two ways to continue:
 * scanning, or entering a code. onViewCreate wires the two buttons, sets up the image loader and
 * asks the presenter for the store. The presenter answers through setData, which caches the store
 * and fills in the icon, name and address. openNumActivity forwards the cached store to
 * DdjNumActivity, while openScanActivity starts DdjScanActivity without it.
 */
package net.brasarex.activity.ddj.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import net.brasarex.R;
import net.brasarex.activity.ddj.main.presenter.DdjMainPresenter;
import net.brasarex.activity.ddj.main.view.IDdjMainView;
import net.brasarex.activity.ddj.num.DdjNumActivity;
import net.brasarex.activity.ddj.scan.DdjScanActivity;
import net.brasarex.base.BaseMvpPresenter;
import net.brasarex.framwork.activity.AbsActivity;
import net.brasarex.network.resp.bean.RespQueryMerchantStore;

public class DdjMainActivity extends AbsActivity<IDdjMainView, DdjMainPresenter> implements IDdjMainView, View.OnClickListener {
    ImageView iv_icon;
    TextView tv_name;
    TextView tv_address;
    //ImageLoader
    private ImageLoader imageLoader;
    //URL图片加载图片的属性
    private DisplayImageOptions options;
    DdjMainPresenter ddjMainPresenter;
    /**
     * Holds the last store passed to setData, even if that was null; stays null until the
     * presenter answers.
     */
    RespQueryMerchantStore respQueryMerchantStore;
    @Override
    protected int getlayouts() {
        return R.layout.activity_ddj_main;
    }

    @Override
    protected void onViewCreate(Bundle savedInstanceState) {
        findViewById(R.id.tv_scan_post).setOnClickListener(this);
        findViewById(R.id.tv_phone_post).setOnClickListener(this);
        // The ImageLoader singleton is set up with default settings before any setData call can
        // use it.
        imageLoader = ImageLoader.getInstance();
        ImageLoaderConfiguration configuration = ImageLoaderConfiguration.createDefault(context);
        imageLoader.init(configuration);
        options = new DisplayImageOptions.Builder()
                .cacheOnDisc(true)
                .build();
        // ddjMainPresenter is assigned only in initPresenter, so initPresenter must have run
        // before this call.
        ddjMainPresenter.getDdjStore();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_phone_post:
                openNumActivity();
                break;
            case R.id.tv_scan_post:
                openScanActivity();
                break;
        }
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void isEmpty() {

    }

    @Override
    public void noNetWork() {

    }

    @Override
    public void onErrorMsg(String msg) {

    }

    @Override
    public BaseMvpPresenter initPresenter() {
        ddjMainPresenter = new DdjMainPresenter();
        return ddjMainPresenter;
    }
    /**
     * 跳转到扫码界面
     */
    public void openScanActivity(){
        startActivity(new Intent(this,DdjScanActivity.class));
    }
    /**
     * 跳转到输入码界面
     */
    public void openNumActivity(){
        Intent intent = new Intent(this,DdjNumActivity.class);
        // If the store has not arrived yet, or arrived as null, this extra is null.
        intent.putExtra("key.intent.obj",respQueryMerchantStore);
        startActivity(intent);
    }
    @Override
    public void setData(RespQueryMerchantStore respQueryMerchantStore) {
        this.respQueryMerchantStore = respQueryMerchantStore;
        // A null store is still cached but leaves the views unchanged. A store without a location
        // updates the image and name but keeps the previous address text.
        if(respQueryMerchantStore != null){
            imageLoader.displayImage(respQueryMerchantStore.getCoverUrl(), iv_icon, options);
            tv_name.setText(respQueryMerchantStore.getStoreName());
            if(respQueryMerchantStore.getLocation() !=null){
                tv_address.setText(respQueryMerchantStore.getLocation().getPoiName());
            }
        }
    }
}
