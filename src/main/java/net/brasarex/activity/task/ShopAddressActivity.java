/*
 * Activity that only inflates the activity_shop_address layout on creation; it keeps no state and
 * handles no input.
 */
package net.brasarex.activity.task;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import net.brasarex.R;

public class ShopAddressActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_address);
    }
}
