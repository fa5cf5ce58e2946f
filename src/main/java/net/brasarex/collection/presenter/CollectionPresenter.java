/*
 * Loads the account's favorite resources and deletes single favorites, relaying results from an
 * ICollectionModel to an ICollectionView. Each request method first calls vLoading, then gives the
 * model an anonymous ResultCallback whose success and failure branches both call vMissLoad before
 * reporting, so the loading state is cleared on either outcome. View calls go through the
 * v-prefixed helpers, which skip the call when mvpView is null.
 */
package net.brasarex.collection.presenter;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.collection.model.ColletionModel;
import net.brasarex.collection.model.ICollectionModel;
import net.brasarex.collection.view.ICollectionView;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.req.bean.ReqSortDto;
import net.brasarex.network.resp.bean.ReqDeleteAccountResourceRequestType;
import net.brasarex.network.resp.bean.ReqQueryAccountFavoriteResourceRequestType;
import net.brasarex.network.resp.bean.RespAccountFavoriteResourceDto;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;

public class CollectionPresenter extends MyBasePresenter<ICollectionView> {

    /**
     * One model instance per presenter, created eagerly and used by both request methods.
     */
    ICollectionModel iCollectionModel = new ColletionModel();

    public void getCollectionData(ReqQueryAccountFavoriteResourceRequestType type) {
        vLoading("", 0);
        // Overwrites any status and sort the caller put on the request, so every query sent from
        // here uses status 1 and sort direction 2 whatever was passed in.
        type.setResStatus(1);
        ReqSortDto sortDto = new ReqSortDto();
        sortDto.setDirection(2);
        type.setSort(sortDto);
        iCollectionModel.QueryAccountFavoriteResource(type,
                new ResultCallback<List<RespAccountFavoriteResourceDto>>() {
                    @Override
                    public void onSuccess(List<RespAccountFavoriteResourceDto> respAccountFavoriteResourceDtos, RespPageInfo pageInfo) {
                        vMissLoad();
                        vSetCollectionData(respAccountFavoriteResourceDtos, pageInfo);
                    }

                    @Override
                    public void onFail(String code, String errorMsg) {
                        vMissLoad();
                        vOnFail(code, errorMsg, 0);
                    }
                });
    }

    /**
     * The dto is final so the callback can hand the same object back to the view once the server
     * confirms the deletion.
     */
    public void delCollection(final RespAccountFavoriteResourceDto respAccountFavoriteResourceDto) {
        vLoading("", 0);
        ReqDeleteAccountResourceRequestType type = new ReqDeleteAccountResourceRequestType();
        // The delete request takes a list of ids; here it always holds exactly one, the dto's
        // favoriteId.
        List<Long> list = new ArrayList<>();
        list.add(respAccountFavoriteResourceDto.getFavoriteId());
        type.setFavoriteIds(list);
        iCollectionModel.DeleteAccountResource(type, new ResultCallback<String>() {
            @Override
            public void onSuccess(String ss, RespPageInfo pageInfo) {
                vMissLoad();
                // The response string is ignored; only the original dto is reported.
                vDelSucess(respAccountFavoriteResourceDto);
            }

            @Override
            public void onFail(String code, String errorMsg) {
                vMissLoad();
                vOnFail(code, errorMsg, 0);
            }
        });
    }

    /**
     * Guarded by a null check so a response arriving while mvpView is null is dropped rather than
     * throwing.
     */
    public void vSetCollectionData(List<RespAccountFavoriteResourceDto> respQueryAccountFavoriteResource, RespPageInfo pageInfo) {
        if (mvpView != null) {
            mvpView.setCollectionData(respQueryAccountFavoriteResource, pageInfo);
        }
    }

    public void vDelSucess(RespAccountFavoriteResourceDto dto) {
        if (mvpView != null) {
            mvpView.delSucess(dto);
        }
    }
}
