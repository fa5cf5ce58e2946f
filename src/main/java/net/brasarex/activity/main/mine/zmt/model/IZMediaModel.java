/*
 * Declares an asynchronous fetch of one page of media info beans, delivered through a result
 * callback.
 */
package net.brasarex.activity.main.mine.zmt.model;

import java.util.List;

import net.brasarex.bean.ZMediaInfoBean;
import net.brasarex.network.resp.bean.ResultCallback;

public interface IZMediaModel {
    void getMediaList(int pageIndex, ResultCallback<List<ZMediaInfoBean>> callback);
}
