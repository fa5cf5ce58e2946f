/*
 * Callbacks the adapters use to report a row's delete tap, selection toggles, and every selection
 * change.
 */
package net.brasarex.collection.adapter;

import net.brasarex.network.resp.bean.RespAccountFavoriteResourceDto;

public interface SwipeDeleteListener {
    void delOnClick(RespAccountFavoriteResourceDto loc);
    void chooseClick(RespAccountFavoriteResourceDto loc);
    void cancelChooseClick(RespAccountFavoriteResourceDto loc);
    void chooseChange();
}
