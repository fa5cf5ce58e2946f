/*
 * Screen contract for POI selection: takes result lists tagged with their requester and shows or
 * hides a loading dialog.
 */
package net.brasarex.activity.poi.view;

import java.util.List;

import net.brasarex.base.IBaseView;
import net.brasarex.network.resp.bean.RespGlobalPoi;

public interface ISelectPoiView extends IBaseView {

    void setPois(Object receipter, List<RespGlobalPoi> result);

    void showDialog(String dialogError);

    void dismissDialog();
}
