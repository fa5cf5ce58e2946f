/*
 * View callbacks for the address screen: the full list after loading, and a signal after a
 * deletion.
 */
package net.brasarex.activity.address.view;

import java.util.List;

import net.brasarex.base.IBaseView;
import net.brasarex.bean.AddressBean;

public interface IAddressView extends IBaseView {
    void setNewData(List<AddressBean> datas);
    void setDelAddress();
}
