package net.brasarex.collection.view;

import net.brasarex.base.IBaseView;
import net.brasarex.bean.SjfBean;

public interface IResourceSjfView extends IBaseView {
	/**
	 * Shows the loaded info; deleteYx drops a single entry by its id.
	 */
	public void setSjfInfo(SjfBean info);

	/**
	 * Removes the entry with the given id.
	 */
	public void deleteYx(long youxuid);
}
