/*
 * Posts one orderId to GetAppointOrderAccoutResList and hands the parsed ResInfoBean list to the
 * caller's callback once the reply arrives.
 */
package net.brasarex.activity.task.model;

import java.util.List;

import net.brasarex.bean.RedRequestBody;
import net.brasarex.bean.ResInfoBean;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;

import okhttp3.RequestBody;

public class LookPeopleModel implements ILookPeopleModel {



    @Override
    public void getLookRedPeople(long orderId,ResultCallback<List<ResInfoBean>> result) {
        RedRequestBody redRequestBody =new RedRequestBody("GetAppointOrderAccoutResList");
        redRequestBody.put("orderId",orderId);

        RequestBody body = RequestBody.create(NetAide.JSON,redRequestBody.toString());

        // enqueue returns at once, so the list reaches result only later, through
        // RespWrapperCallback.
        NetAide.getRequestServes().post(redRequestBody.getV_name(),redRequestBody.getInterfacename(),body).enqueue(new RespWrapperCallback<List<ResInfoBean>>(result));
    }
}
