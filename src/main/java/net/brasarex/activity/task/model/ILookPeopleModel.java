/*
 * Contract for fetching the ResInfoBean list tied to one order, given to a callback.
 */
package net.brasarex.activity.task.model;

import java.util.List;

import net.brasarex.bean.ResInfoBean;
import net.brasarex.network.resp.bean.ResultCallback;

public interface ILookPeopleModel {
    void getLookRedPeople(long orderId, ResultCallback<List<ResInfoBean>> result);
}
