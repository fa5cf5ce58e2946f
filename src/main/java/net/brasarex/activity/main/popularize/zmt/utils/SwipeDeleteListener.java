/*
 * Callbacks a list item fires for delete, choose and cancel-choose, each receiving the affected
 * RespQuerySelectedRes.
 */
package net.brasarex.activity.main.popularize.zmt.utils;

import net.brasarex.network.resp.bean.RespQuerySelectedRes;

public interface SwipeDeleteListener {

    void delOnClick(RespQuerySelectedRes respQuerySelectedRes);

    void chooseClick(RespQuerySelectedRes accountResInfo);

    void cancelChooseClick(RespQuerySelectedRes accountResInfo);
}
