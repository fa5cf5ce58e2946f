/*
 * Provides the ILookCheckPicModel contract, taking a check-picture request bean and a callback
 * that expects the picture list.
 */
package net.brasarex.activity.task.model;

import java.util.List;

import net.brasarex.bean.CheckPicInfo;
import net.brasarex.bean.ResCheckPicInfo;
import net.brasarex.network.resp.bean.ResultCallback;

public class CheckPicModel implements ILookCheckPicModel {

    @Override
    public void getChcekPicList(ResCheckPicInfo resCheckPicInfo, ResultCallback<List<CheckPicInfo>> result) {
    }
}
