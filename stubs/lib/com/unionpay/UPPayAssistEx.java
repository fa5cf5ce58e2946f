// Stand-in for the UnionPay plugin's com.unionpay.UPPayAssistEx: no payment is started and no
// result comes back; startPay answers -1 (payment plugin not found).
package com.unionpay;

import android.content.Context;

public final class UPPayAssistEx {
    private UPPayAssistEx() {
    }

    public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        return -1;
    }
}
