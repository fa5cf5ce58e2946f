/*
 * Contract for listing ScanTakeAccountRedPackage entries that match a ResLookRedPacket query, with
 * the results passed to a callback.
 */
package net.brasarex.activity.task.model;

import java.util.List;

import net.brasarex.bean.ResLookRedPacket;
import net.brasarex.bean.ScanTakeAccountRedPackage;
import net.brasarex.network.resp.bean.ResultCallback;

public interface ILookRedPacketModel {
    void lookRedPacket(ResLookRedPacket lookRedPacket,ResultCallback<List<ScanTakeAccountRedPackage>> result);
}
