/*
 * Declares the two asynchronous label calls, loading the account's labels and deleting one by id,
 * each reporting through a ResultCallback.
 */
package net.brasarex.activity.main.mine.sjf.gxbq.model;

import java.util.List;

import net.brasarex.bean.LabelInfo;
import net.brasarex.network.resp.bean.ResultCallback;

public interface IPerLabelModel {
    void getPerLabel(ResultCallback<List<LabelInfo>> callback);
    void delPerLable(long perLabelIndex, ResultCallback<LabelInfo> callback);
}
