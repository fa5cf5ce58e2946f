/*
 * Leaves the newcomer-task screen: it halts the mask countdown, opens MainActivity and finishes
 * the current activity.
 */
package net.brasarex.activity;

import net.brasarex.activity.main.MainActivity;
import android.content.Intent;
import android.view.View;

class SkipClickListener implements android.view.View.OnClickListener {

    private final NewerTaskActivity activity;

    SkipClickListener(NewerTaskActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick( final View v ) {
        
        // A time of -1 matches neither countdown branch in the handler, so a pending tick neither
        // reschedules nor swaps the masks.
        activity.time = -1;
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

}
