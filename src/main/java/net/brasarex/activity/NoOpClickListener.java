/*
 * Click listener whose onClick does nothing; it keeps the activity it is given but never reads it.
 */
package net.brasarex.activity;

import android.view.View;

class NoOpClickListener implements android.view.View.OnClickListener {

    private final NewerTaskActivity activity;

    NoOpClickListener(NewerTaskActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick( final View v ) {
        //NO OP
    }

}
