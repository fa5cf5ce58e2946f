/*
 * Implements the label calls as JSON POST requests. Each method builds a RedRequestBody named
 * after a server interface, adds its single parameter as text and serialises the body as JSON. It
 * then enqueues the request, so the method returns at once and the result arrives later in the
 * given callback, wrapped by RespWrapperCallback.
 */
package net.brasarex.activity.main.mine.sjf.gxbq.model;

import java.util.List;

import net.brasarex.bean.LabelInfo;
import net.brasarex.bean.RedRequestBody;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.UserInfoSaver;

import okhttp3.RequestBody;

public class PerLabelModel implements IPerLabelModel {
    @Override
    public void getPerLabel(ResultCallback<List<LabelInfo>> callback) {
        RedRequestBody redRequestBody=new RedRequestBody("GetAccountLabelInfo");
        // The account id comes from the saved user info and is turned into text by string
        // concatenation.
        redRequestBody.put("accountId",""+UserInfoSaver.getAccountId());
        RequestBody body= RequestBody.create(NetAide.JSON,redRequestBody.toString());
        // The request path comes from the body's own version and interface name, so the endpoint
        // follows the name passed to the constructor.
        NetAide.getRequestServes().post(redRequestBody.getV_name(),redRequestBody.getInterfacename(), body)
                .enqueue(new RespWrapperCallback<List<LabelInfo>>(callback));
    }

    @Override
    public void delPerLable(long perLabelIndex, ResultCallback<LabelInfo> callback) {
        RedRequestBody redRequestBody=new RedRequestBody("DeleteAccountLabelInfo");
        // The label id is sent as text under userLabelId, and the callback is typed to a single
        // LabelInfo.
        redRequestBody.put("userLabelId",""+perLabelIndex);
        RequestBody body= RequestBody.create(NetAide.JSON,redRequestBody.toString());
        NetAide.getRequestServes().post(redRequestBody.getV_name(),redRequestBody.getInterfacename(), body)
                .enqueue(new RespWrapperCallback<LabelInfo>(callback));
    }


}
