// Stand-in for the Zhima Credit SDK's CreditApp: no authorisation runs, so there is no result to
// pass on from onActivityResult.
package com.android.moblie.zmxy.antgroup.creditsdk.app;

import android.content.Intent;

public final class CreditApp {
    private CreditApp() {
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
