/*
 * Handles the main action click on the newcomer-task screen. With no task loaded, or a task whose
 * choose value is not 3, it reloads the list. Otherwise it either opens the detail screen at once
 * or, when the state is 0, shows a loading dialog and asks for the resource count.
 */
package net.brasarex.activity;

import android.content.Intent;
import android.view.View;

import net.brasarex.R;
import net.brasarex.view.DialogView;

class ActionClickListener implements android.view.View.OnClickListener {

    private final NewerTaskActivity activity;

    ActionClickListener(NewerTaskActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick( final View v ) {

        if(activity.redSkinTask==null){
            activity.loaddata();
            return;
        }
        if(activity.redSkinTask.getChoose()==3){
            if(activity.redSkinTask.getState()!=0){
                Intent intent = new Intent(activity, NewerTaskDetailActivity.class);
                intent.putExtra("info", activity.redSkinTask);
                activity.startActivity(intent);
                activity.finish();
            }else{
                // The check stops repeat taps from stacking dialogs and starting duplicate
                // resource queries while one is still showing.
                if(activity.dialog==null||!activity.dialog.isShowing()){
                    activity.dialog=new DialogView(activity);
                    activity.dialog.show();
                    activity.dialog.setMessage(R.string.text_loading);
                    activity.getSumReceiveResource();
                }
            }
        }else{
            activity.loaddata();
        }
    }

}
