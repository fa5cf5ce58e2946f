/*
 * Shows a centered dialog that cannot be cancelled; it displays the saved location and can refresh
 * it from the location service. The constructor builds the dialog once through initDialog. Tapping
 * ok starts a lookup through LocationServiceHelper, whose callback shows the district or a failure
 * text; on success it also saves the coordinates and district in UserInfoSaver and reports the
 * district to the LocationListener. Tapping close reports whatever text is currently shown and
 * dismisses the dialog.
 */
package net.brasarex.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;

import java.math.BigDecimal;

import net.brasarex.R;
import net.brasarex.framwork.circularprogressbar.CircularProgressBar;

/**
 * 定位界面
 */

public class LocationAddressDialog {

    private Context context;
    private LocationListener listener;
    private Dialog dialog;
    private CircularProgressBar progressBar;
    private TextView tvlocation;
    private LinearLayout ll_close;
    private TextView tv_ok;

    public LocationAddressDialog(Context context,LocationListener listener){
        this.context = context;
        this.listener = listener;
        initDialog();
    }

    /**
     * @return
     */
    public Dialog getDialog() {
        return dialog;
    }

    /**
     * 初始化dialog
     */
    private void initDialog(){
        // The dialog is always null when this is reached from the constructor, so the views are
        // found and wired exactly once per instance.
        if (dialog == null){
            dialog = G.getCommonCenterDialog(context, R.layout.locate_dialog);
            // Neither the back key nor an outside touch closes the dialog; only the close area
            // dismisses it.
            dialog.setCancelable(false);
            progressBar  = (CircularProgressBar) dialog.findViewById(R.id.progress);
            progressBar.setVisibility(View.GONE);

            ll_close = (LinearLayout) dialog.findViewById(R.id.ll_close);
            tv_ok = (TextView) dialog.findViewById(R.id.tv_ok);
            tvlocation = (TextView) dialog.findViewById(R.id.tv_detail);
            tvlocation.setText(UserInfoSaver.getLocation());

            ll_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the displayed text, which after a failed lookup is the failure
                    // message rather than a place name.
                    listener.getLocation(tvlocation.getText().toString());
                    dialog.dismiss();
                }
            });
            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startLocation();
                    progressBar.setVisibility(View.VISIBLE);
                    tvlocation.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * 开始定位
     */
    private void startLocation(){
        LocationServiceHelper.getLocation(context.getApplicationContext(), new LocationServiceHelper.BLocationCallBack() {
            @Override
            public void dealLocation(BDLocation bdLocation) {
                // Success is decided by the address string passing G.isEmpty, yet the district is
                // what gets shown, saved and reported.
                if (bdLocation == null || G.isEmpty(bdLocation.getAddrStr())){
                    progressBar.setVisibility(View.GONE);
                    tvlocation.setVisibility(View.VISIBLE);
                    tvlocation.setText("定位失败");
                }else {
                    G.toast("定位成功");
                    progressBar.setVisibility(View.GONE);
                    tvlocation.setVisibility(View.VISIBLE);
                    tvlocation.setText(bdLocation.getDistrict());   //显示地区
                    //保存经纬度和地址
                    UserInfoSaver.setLat(new BigDecimal(String.valueOf(bdLocation.getLatitude())).floatValue());
                    UserInfoSaver.setLon(new BigDecimal(String.valueOf(bdLocation.getLongitude())).floatValue());
                    UserInfoSaver.setLocation(bdLocation.getDistrict());
                    // The dialog stays open after a successful lookup; only the close area
                    // dismisses it.
                    listener.getLocation(bdLocation.getDistrict());
                }
            }
        });
    }


    /**
     * 显示dialog
     */
    public void show(){
        dialog.show();
    }


}
