/*
 * Shows the activity_buyers_info layout and nothing else; the orderId extra that the order detail
 * screen passes is not read here.
 */
package net.brasarex.activity.order.detail;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import net.brasarex.R;

public class BuyersInfoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buyers_info);
    }
}
