/*
 * Passes push-binding details to JpushModel and reacts to the ResultCallback it gets back.
 */
package net.brasarex.utils;

import net.brasarex.activity.main.popularize.zmt.view.ISelectListView;
import net.brasarex.bean.BindPushInfo;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.model.IJpushModel;
import net.brasarex.utils.model.JpushModel;

public class JpushPresenter extends MyBasePresenter<ISelectListView>{

    private IJpushModel model = new JpushModel();

    /**
     * 推送绑定
     * @param bindPushInfo
     */
    public void bindJpushInfo(BindPushInfo bindPushInfo){
        model.bindJpushInfo(bindPushInfo, new ResultCallback<String>() {
            @Override
            public void onSuccess(String data, RespPageInfo info) {
                G.look("绑定推送信息成功");
                // Only the success path sets the sent flag; a failed bind only logs and leaves the
                // flag unchanged.
                UserInfoSaver.setHasSendJpIdFlag(true);
            }

            @Override
            public void onFail(String code, String message) {
                G.look("绑定推送信息失败");
            }
        });
    }
}
