/*
 * Contract for a screen that shows a page of favourite resources and is told when a single entry
 * has been deleted.
 */
package net.brasarex.collection.view;

import java.util.List;

import net.brasarex.framwork.MyBaseView;
import net.brasarex.network.resp.bean.RespAccountFavoriteResourceDto;
import net.brasarex.network.resp.bean.RespPageInfo;

public interface ICollectionView extends MyBaseView {

	public void setCollectionData(List<RespAccountFavoriteResourceDto> data, RespPageInfo info);
	
	public void delSucess(RespAccountFavoriteResourceDto item);
}
