/*
 * Contract for fetching a list of CheckPicInfo from a ResCheckPicInfo request, with the result
 * given to a callback.
 */
package net.brasarex.activity.task.model;

import java.util.List;

import net.brasarex.bean.CheckPicInfo;
import net.brasarex.bean.ResCheckPicInfo;
import net.brasarex.network.resp.bean.ResultCallback;

public interface ILookCheckPicModel {
    void getChcekPicList(ResCheckPicInfo resCheckPicInfo, ResultCallback<List<CheckPicInfo>> result);
}
