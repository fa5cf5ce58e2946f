/*
 * View callbacks driven by the contact presenter: page one replaces the list through setNewData,
 * and later pages append through addData.
 */
package net.brasarex.activity.contact.view;

import java.util.List;

import net.brasarex.base.IBaseView;
import net.brasarex.bean.ContactInfo;

public interface IContactView extends IBaseView {
    void addData(List<ContactInfo> data);
    void setNewData(List<ContactInfo> data);
    void sendYq(ContactInfo info);
}
