/*
 * Handles message 10 by casting msg.obj to the Configure list, storing it on FenList and
 * installing a new CityListAdapter over it. Other messages are ignored, and returning false lets
 * Handler run its own handleMessage.
 */
package net.brasarex.activity;

import android.os.Handler;
import android.os.Message;

import java.util.List;

import net.brasarex.adapter.CityListAdapter;
import net.brasarex.entity.Configure;

class FenListHandlerCallback implements Handler.Callback {

    private final FenList fenList;

    FenListHandlerCallback(FenList list) {
        this.fenList = list;
    }
    
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
        case 10:
            fenList.data=(List<Configure>)msg.obj;
            fenList.adapter=new CityListAdapter(fenList, fenList.data);
            fenList.cityLv.setAdapter(fenList.adapter);
            fenList.adapter.notifyDataSetChanged();
            break;
        default:
            break;
        }
        return false;
    }

}
