/*
 * An IntentService whose onStartCommand calls BaseDataUtils.getDicData() on every start, then
 * defers to the default handling; onHandleIntent is empty, so the queued intent does nothing.
 */
package net.brasarex.service;

import android.app.IntentService;
import android.content.Intent;

import net.brasarex.utils.config.BaseDataUtils;

public class BaseDataService extends IntentService {
    public BaseDataService() {
        super("BaseDataService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

    }

    /**
     * 所有转调此方法
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        BaseDataUtils.getDicData();
        return super.onStartCommand(intent, flags, startId);
    }


}
