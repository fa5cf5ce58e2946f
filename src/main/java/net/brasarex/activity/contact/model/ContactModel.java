/*
 * Makes the contact screen's two network calls. Each one builds a RedRequestBody named after the
 * remote operation, turns it into a JSON request body and posts it through NetAide's request
 * service. The call is enqueued, so the result arrives asynchronously through a
 * RespWrapperCallback wrapping the caller's ResultCallback.
 */
package net.brasarex.activity.contact.model;

import java.util.List;

import net.brasarex.bean.ContactInfo;
import net.brasarex.bean.RedRequestBody;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;

import okhttp3.RequestBody;

public class ContactModel implements IContactModel {

    @Override
    public void getContactList(int page, ResultCallback<List<ContactInfo>> callback) {
        RedRequestBody body = new RedRequestBody("QueryAddressBook");
        body.setMode(1);
        body.setPageIndex(page);
        RequestBody requestBody = RequestBody.create(NetAide.JSON, body.toString());
        NetAide.getRequestServes().post(body.getV_name(),body.getInterfacename(), requestBody)
                .enqueue(new RespWrapperCallback<List<ContactInfo>>(callback));
    }

    @Override
    public void sendYq(ContactInfo info, ResultCallback<ContactInfo> callback) {
        RedRequestBody body = new RedRequestBody("InviteAddressBookFriend");
        // A null info sends the invitation with no parameters. An addressBookId of 0 is left out,
        // so an entry typed in by number carries only mobileNumber.
        if(info!=null){
            if(info.getAddressBookId()!=0){
                body.put("addressBookId",""+info.getAddressBookId());
            }
            body.put("mobileNumber",info.getMobileNumber());
        }
        RequestBody requestBody = RequestBody.create(NetAide.JSON, body.toString());
        NetAide.getRequestServes().post(body.getV_name(),body.getInterfacename(), requestBody)
                .enqueue(new RespWrapperCallback<ContactInfo>(callback));

    }
}
