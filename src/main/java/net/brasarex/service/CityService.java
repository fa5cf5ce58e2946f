/*
 * An IntentService that calls AddressUtils.getCity() from onStartCommand on every start, before
 * the default handling; onHandleIntent is empty, so the intent carries no work.
 */
package net.brasarex.service;

import android.app.IntentService;
import android.content.Intent;

import net.brasarex.utils.config.AddressUtils;

public class CityService extends IntentService {
    public CityService() {
        super("CityService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    }

    /**
     * 所有转调此方法
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AddressUtils.getCity();
        return super.onStartCommand(intent, flags, startId);
    }
}
