/*
 * Declares two asynchronous contact operations, loading one page of the address book and sending
 * an invitation, each reporting through a ResultCallback.
 */
package net.brasarex.activity.contact.model;

import java.util.List;

import net.brasarex.bean.ContactInfo;
import net.brasarex.network.resp.bean.ResultCallback;

/**
 * <pre>
 *     desc   : 负责邀请好友的
 * </pre>
 */
public interface IContactModel {
    void getContactList(int page, ResultCallback<List<ContactInfo>> callback);
    void sendYq(ContactInfo info, ResultCallback<ContactInfo> callback);
}
