/*
 * Callback contract through which the fission-order publish screen receives the response for the
 * order it created.
 */
package net.brasarex.activity.main.popularize.qytc.view;

import net.brasarex.base.IBaseView;
import net.brasarex.bean.CreateFissionOrderResponseDTO;

public interface IFissionTaskPublishView extends IBaseView {
    void createOrderSuccess(CreateFissionOrderResponseDTO responseDTO);
}
