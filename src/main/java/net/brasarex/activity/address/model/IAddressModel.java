/*
 * Declares the asynchronous address operations the presenter uses: listing, deleting and updating
 * addresses, and applying for an invoice. Each operation reports back through a ResultCallback
 * instead of a return value.
 */
package net.brasarex.activity.address.model;

import java.util.List;

import net.brasarex.bean.AddressBean;
import net.brasarex.bean.FpInfoBean;
import net.brasarex.network.resp.bean.ResultCallback;

public interface IAddressModel {
    void getAddress(ResultCallback<List<AddressBean>> callback);
    void delAddress(AddressBean address, ResultCallback<List<AddressBean>> callback);
    void addFp(FpInfoBean addresstag, ResultCallback<FpInfoBean> callback);
    void udpateAddress(AddressBean address, ResultCallback<AddressBean> callback);
}
