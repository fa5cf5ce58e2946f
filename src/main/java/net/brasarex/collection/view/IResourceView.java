/*
 * Callbacks through which a screen receives its ZMediaInfoBean details, the AccountResInfo list to
 * choose from, or an error text.
 */
package net.brasarex.collection.view;

import java.util.List;

import net.brasarex.base.IBaseView;
import net.brasarex.bean.AccountResInfo;
import net.brasarex.bean.ZMediaInfoBean;

public interface IResourceView extends IBaseView {
	public void setResourceLiveInfo(ZMediaInfoBean info);

	public void choosetRes(List<AccountResInfo> data);

	public void chooseResError(String info);
}
