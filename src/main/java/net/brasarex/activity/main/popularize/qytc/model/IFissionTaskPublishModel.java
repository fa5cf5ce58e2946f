/*
 * Contract for submitting a create-order request, with the result or failure arriving later
 * through the given callback.
 */
package net.brasarex.activity.main.popularize.qytc.model;

import net.brasarex.bean.CreateFissionOrderResponseDTO;
import net.brasarex.bean.CreateOrderRequestDTO;
import net.brasarex.network.resp.bean.ResultCallback;

public interface IFissionTaskPublishModel {

    void submitTask(CreateOrderRequestDTO param, ResultCallback<CreateFissionOrderResponseDTO> callback);
}
