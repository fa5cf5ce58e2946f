package net.brasarex.utils;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 百度定位：定位一次，结果交给回调后停止定位。
 */
public class LocationServiceHelper {

    public interface BLocationCallBack {
        void dealLocation(BDLocation bDLocation);
    }

    public static void getLocation(Context context, final BLocationCallBack callBack) {
        final LocationClient client = new LocationClient(context);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        client.setLocOption(option);
        client.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                client.stop();
                callBack.dealLocation(location);
            }
        });
        client.start();
    }
}
