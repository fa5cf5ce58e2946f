/*
 * Shows the activity_more_search_media layout and then runs ButterKnife binding on this activity,
 * with no other setup.
 */
package net.brasarex.activity.main.popularize.zmt;

import android.app.Activity;
import android.os.Bundle;

import butterknife.ButterKnife;

import net.brasarex.R;

public class MoreSearchMediaActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_search_media);
        ButterKnife.bind(this);
    }
}
