/*
 * An IntentService that triggers a set of configuration loads from onStartCommand on every start,
 * which runs on the main thread, before the default handling; onHandleIntent is empty. It calls
 * GetStartPicUtils.getPicInfo() when due and requests a token only when none is saved. It then
 * requests system config for one code and loads two category lists.
 */
package net.brasarex.service;

import android.app.IntentService;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.network.req.bean.ReqGetSystemConfig;
import net.brasarex.utils.DUtils;
import net.brasarex.utils.G;
import net.brasarex.utils.OperateInfoSaver;
import net.brasarex.utils.UserInfoSaver;
import net.brasarex.utils.config.ConfigUtils;
import net.brasarex.utils.config.GetCateGoryUtils;
import net.brasarex.utils.config.GetStartPicUtils;
import net.brasarex.utils.config.TokenUtils;

public class GetConfigService extends IntentService {


    public GetConfigService() {
        super("GetConfigService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

    }

    /**
     * 所有转调此方法
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        G.look("onstart");
        String picTime = OperateInfoSaver.getPicInfoTime();
        // Picture info is fetched when no fetch time is saved, or when DUtils judges the saved
        // time due for a refresh.
        if (G.isEmpty(picTime) || (!G.isEmpty(picTime) && DUtils.refreahGetAppstartDate(DUtils.StrToDate(picTime)))) {
            G.look("111111111111111");
            GetStartPicUtils.getPicInfo();
        }
        // A saved token is reused; only an empty one triggers TokenUtils.getToken().
        if (G.isEmpty(UserInfoSaver.getToken())) {
            TokenUtils.getToken();
        }
        ReqGetSystemConfig reqGetSystemConfig = new ReqGetSystemConfig();
        List<String> codeList = new ArrayList<>();
        codeList.add("400700");
        reqGetSystemConfig.setCode(codeList);
        ConfigUtils.getConfig(codeList);
        GetCateGoryUtils.getCateGory();
        GetCateGoryUtils.getNewsCateGory();
        return super.onStartCommand(intent, flags, startId);
    }
}
