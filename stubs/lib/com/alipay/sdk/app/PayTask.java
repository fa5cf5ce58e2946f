// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask: no payment is made; pay() answers at
// once as if the user cancelled (resultStatus 6001), in Alipay's "key={value};..." result format.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={6001};memo={用户取消};result={}";
    }
}
