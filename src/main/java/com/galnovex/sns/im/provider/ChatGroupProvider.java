/*
 * Keeps the current user's chat groups in the local database in step with the server, and sends
 * group operations to the server as request packets over the JUMP connection, blocking until a
 * result or exception arrives. getChatGroups chooses between a timestamp-based fetch and a full
 * fetch. Both fetches upsert each returned group and its members, delete local members and groups
 * the response no longer lists, then notify database observers. Local queries filter on the
 * current user's full id, so rows stored for other accounts are ignored. Most operations report
 * failure through a nullable callback or a null/false return, while rename and search rethrow.
 */
package com.galnovex.sns.im.provider;

import android.database.Cursor;
import android.text.TextUtils;

import com.galnovex.sns.im.core.JUMPManager;
import com.galnovex.sns.im.core.YYIMCallBack;
import com.galnovex.sns.im.core.YYIMChatDBUtil;
import com.galnovex.sns.im.core.YYIMChatManager;
import com.galnovex.sns.im.core.YYIMDBHandler;
import com.galnovex.sns.im.core.YYIMDBNotifier;
import com.galnovex.sns.im.core.YYIMSessionManager;
import com.galnovex.sns.im.db.ChatGroupDBTable;
import com.galnovex.sns.im.db.ChatGroupMemberDBTable;
import com.galnovex.sns.im.entity.YYChatGroup;
import com.galnovex.sns.im.entity.YYChatGroupMember;
import com.galnovex.sns.im.log.YYIMLogger;
import com.galnovex.sns.im.util.JUMPHelper;
import com.galnovex.sns.im.util.common.YMDbUtil;
import com.galnovex.uap.sns.protocol.packet.IQ.entity.MUCItem;
import com.galnovex.uap.sns.protocol.packet.IQ.entity.MucMemberItem;
import com.galnovex.uap.sns.protocol.packet.IQ.items.request.MUCItemsRequestPacket;
import com.galnovex.uap.sns.protocol.packet.IQ.items.result.MUCItemsResultPacket;
import com.galnovex.uap.sns.protocol.packet.IQ.muc.MUCInfoRequestPacket;
import com.galnovex.uap.sns.protocol.packet.IQ.muc.MUCInfoResultPacket;
import com.galnovex.uap.sns.protocol.packet.IQ.search.request.MUCSearchRequestPacket;
import com.galnovex.uap.sns.protocol.packet.IQ.search.result.MUCSearchResultPacket;
import com.galnovex.uap.sns.protocol.packet.muc.MUCCreatePacket;
import com.galnovex.uap.sns.protocol.packet.muc.MUCDetailInfoResultPacket;
import com.galnovex.uap.sns.protocol.packet.muc.MUCInfoModifyPacket;
import com.galnovex.uap.sns.protocol.packet.muc.MUCMemberExitPacket;
import com.galnovex.uap.sns.protocol.packet.muc.MUCRoleConversionPacket;
import com.galnovex.uap.sns.protocol.packet.muc.version.MUCVersionItemsRequestPacket;
import com.galnovex.uap.sns.protocol.packet.muc.version.MUCVersionItemsResultPacket;
import com.galnovex.uap.sns.protocol.packet.presence.PresenceMUCPacket;
import com.galnovex.uap.sns.protocol.util.IDMaker;

import java.util.ArrayList;
import java.util.List;

import org.jump.JUMPException;

public class ChatGroupProvider extends IChatGroupProvider {
    private static final String TAG = ChatGroupProvider.class.getSimpleName();

    @Override
    public List<YYChatGroup> getChatGroups() {

        // The settings flag decides which sync path runs. Either path returns null when the server
        // request or its processing throws, and an empty list when the server returns no rooms.
        return YYIMChatManager.getInstance().getYmSettings().isLoadChatGroupByVersion() ? getChatGroupByVersion() : getChatGroupTotally();
    }

    /**
     * Incremental sync. It sends the last stored timestamp, upserts the room items in the reply,
     * prunes local groups against the reply's room-name list, and then stores the reply's
     * timestamp for the next call.
     */
    private List<YYChatGroup> getChatGroupByVersion() {
        List<YYChatGroup> YYChatGroupList = new ArrayList<>();
        MUCVersionItemsRequestPacket packet = new MUCVersionItemsRequestPacket();
        // The saved timestamp is kept per user id, so switching accounts does not reuse another
        // user's sync point.
        packet.setTs(YYIMChatManager.getInstance().getYmSettings().getGroupMaxTs(YYIMSessionManager.getInstance().getUserId()));
        try {
            MUCVersionItemsResultPacket response = (MUCVersionItemsResultPacket) JUMPManager.getInstance().getConnection().createPacketCollectorAndSend(packet).nextResultOrThrow();
            if (response.getRoomItems() != null && response.getRoomItems().size() > 0) {
                for (MUCItem item : response.getRoomItems()) {
                    // Each room is processed inside its own try, so a failure on one room (for
                    // example a null member list) is logged and the loop moves on. A group
                    // inserted before the failure stays in the database and in the returned list.
                    try {
                        YYChatGroup YYChatGroup = new YYChatGroup(item);
                        YYChatGroupList.add(YYChatGroup);
                        YYIMChatDBUtil.insertorUpdateChatGroup(YYChatGroup, false);
                        //更新群组成员
                        List<MucMemberItem> members = item.getMembers();
                        String YYChatGroupId = YYChatGroup.getChatGroupId();
                        for (MucMemberItem memberItem : members) {
                            YYChatGroupMember member = new YYChatGroupMember(memberItem, YYChatGroupId);
                            YYIMChatDBUtil.insertOrUpdateMember(member, false);
                        }
                        //删除多余成员(服务器没找到，而缓存中找到了)
                        List<String> ids = queryGroupMemberIds(YYChatGroupId);
                        for (MucMemberItem memberItem : members) {
                            ids.remove(JUMPHelper.getBareId(memberItem.getJid()));//移除服务器返回成员
                        }
                        for (String id : ids) {
                            YYIMChatDBUtil.deleteMember(id, YYChatGroupId, false);
                        }
                        YYIMDBNotifier.getInstance().notifyMember();
                    } catch (Exception e) {
                        YYIMLogger.d(TAG, "update chatroom faild! chatGroupId = " + item.getJid(), e);
                    }
                }
            }
            //更新本地房间（服务器没找到，而缓存中找到了）
            List<String> YYChatGroupIds = queryChatGroupIds();
            if (response.getRoomNames() != null) {
                for (String chatGroupId :
                        response.getRoomNames()) {
                    YYChatGroupIds.remove(JUMPHelper.getBareId(chatGroupId));
                }
                for (String id : YYChatGroupIds) {
                    YYIMChatDBUtil.deleteChatGroup(id, false);
                    YYIMChatDBUtil.deleteMembersById(id, false);
                    YYIMChatDBUtil.deleteChat(id);
                    YYIMLogger.d("asd", "删除了房间 房间 id :" + id);
                }
            }
            // The timestamp advances only after the per-room updates and the pruning have run. An
            // exception before this point leaves the old timestamp, so the next call asks again
            // from the same point.
            YYIMChatManager.getInstance().getYmSettings().setGroupMaxTs(response.getTs(), YYIMSessionManager.getInstance().getUserId());
            YYIMDBNotifier.getInstance().notifyChatGroup();
        } catch (Exception e) {
            YYIMLogger.d(TAG, "load chatroom faild!", e);
            // Database changes already written are kept even though the caller gets null.
            YYChatGroupList = null;
        }
        return YYChatGroupList;
    }

    /**
     * Full sync. Same per-room upsert and member pruning as the incremental path, but there is no
     * timestamp, and local groups are pruned against the jids of the returned items themselves.
     */
    private List<YYChatGroup> getChatGroupTotally() {
        List<YYChatGroup> YYChatGroupList = null;
        try {
            MUCItemsRequestPacket chatGroupCurrent = new MUCItemsRequestPacket();
            MUCItemsResultPacket response = (MUCItemsResultPacket) JUMPManager.getInstance().getConnection().createPacketCollectorAndSend(chatGroupCurrent).nextResultOrThrow();
            List<MUCItem> hostedRooms = response.getItems();
            YYChatGroupList = new ArrayList<YYChatGroup>();
            if (hostedRooms != null && hostedRooms.size() > 0) {
                for (MUCItem hostedRoom : hostedRooms) {
                    YYChatGroup YYChatGroup = null;
                    try {
                        YYChatGroup = new YYChatGroup(hostedRoom);
                        YYChatGroupList.add(YYChatGroup);
                        YYIMChatDBUtil.insertorUpdateChatGroup(YYChatGroup, false);
                        //更新群组成员
                        List<MucMemberItem> memberItems = hostedRoom.getMembers();
                        String YYChatGroupId = YYChatGroup.getChatGroupId();
                        for (MucMemberItem memberItem : memberItems) {
                            YYChatGroupMember member = new YYChatGroupMember(memberItem, YYChatGroupId);
                            YYIMChatDBUtil.insertOrUpdateMember(member, false);
                        }
                        //删除多余成员
                        List<String> ids = queryGroupMemberIds(YYChatGroupId);
                        for (MucMemberItem memberItem : memberItems) {
                            ids.remove(JUMPHelper.getBareId(memberItem.getJid()));//移除服务器返回成员
                        }
                        for (String id : ids) {
                            YYIMChatDBUtil.deleteMember(id, YYChatGroupId, false);
                        }
                        YYIMDBNotifier.getInstance().notifyMember();
                    } catch (Exception e) {
                        YYIMLogger.d(TAG, "update chatroom faild! chatGroupId = " + hostedRoom.getJid(), e);
                    }
                }
            }
            //更新本地房间
            List<String> YYChatGroupIds = queryChatGroupIds();
            // A null item list skips pruning. An empty list leaves every local id in
            // YYChatGroupIds, so all of the user's local groups, their members and their chats are
            // deleted.
            if (hostedRooms != null) {
                for (MUCItem item :
                        hostedRooms) {
                    YYChatGroupIds.remove(JUMPHelper.getBareId(item.getJid()));
                }
                for (String id : YYChatGroupIds) {
                    YYIMChatDBUtil.deleteChatGroup(id, false);
                    YYIMChatDBUtil.deleteMembersById(id, false);
                    YYIMChatDBUtil.deleteChat(id);
                    YYIMLogger.d("asd", "删除了房间 房间 id :" + id);
                }
            }
            YYIMDBNotifier.getInstance().notifyChatGroup();
        } catch (Exception e) {
            YYIMLogger.d(TAG, "load chatroom faild!", e);
            YYChatGroupList = null;
        }
        return YYChatGroupList;
    }

    /**
     * Reads member rows for one group that belong to the current user, ordered by _id, and returns
     * the "id" column in bare form so it can be compared with the server jids. The cursor is not
     * closed if reading a row throws.
     */
    private List<String> queryGroupMemberIds(String chatGroupId) {
        String userId = JUMPHelper.getFullId(YYIMSessionManager.getInstance().getUserId());
        Cursor c = YYIMDBHandler.getInstance().query(ChatGroupMemberDBTable.CONTENT_URI, ChatGroupMemberDBTable.ALL_COLUMNS, "chat_group_id=? and user_id=?", new String[]{JUMPHelper.getFullId(chatGroupId), userId}, "_id");
        List<String> list = new ArrayList<>();
        while (c.moveToNext()) {
            list.add(JUMPHelper.getBareId(YMDbUtil.getString(c, "id")));
        }
        c.close();
        return list;
    }

    @Override
    public void addChatGroup(String apkGroup, List<String> ids, YYIMCallBack YYIMCallBack) {
        try {
            List<String> inviteeJids = new ArrayList<>();
            for (String id :
                    ids) {
                inviteeJids.add(JUMPHelper.getFullId(id));
            }
            MUCCreatePacket mucCreatePacket = new MUCCreatePacket();
            mucCreatePacket.setFrom(JUMPHelper.getFullId(YYIMSessionManager.getInstance().getUserId()));
            mucCreatePacket.setInvitees(inviteeJids);
            mucCreatePacket.setNaturalLanguageName(apkGroup);
            MUCDetailInfoResultPacket detailInfoResultPacket = (MUCDetailInfoResultPacket) JUMPManager.getInstance().getConnection().createPacketCollectorAndSend(mucCreatePacket).nextResultOrThrow();
            if (YYIMCallBack != null) {
                YYIMCallBack.onSuccess(JUMPHelper.getBareId(detailInfoResultPacket.getFrom()));
            }
        } catch (Exception e) {
            YYIMLogger.d(e);
            if (YYIMCallBack != null) {
                // Both failures use code 5001. Only the message differs: it is the member-limit
                // text when the exception message mentions "limit" or "最大人数".
                if (!TextUtils.isEmpty(e.getMessage()) && (e.getMessage().contains("limit") || e.getMessage().contains("最大人数"))) {
                    YYIMCallBack.onError(5001, "邀请成员超过群组成员数量上限");
                } else {
                    YYIMCallBack.onError(5001, "创建房间失败");
                }
            }
        }

    }

    @Override
    public boolean deleteChatGroup(String chatGroupId) {
        // Sends an exit packet for the normalized group id. The local group, member and chat rows
        // are removed only after the server acknowledges, so any exception leaves local data
        // untouched and returns false.
        boolean isSuccess = true;
        chatGroupId = JUMPHelper.processChatGroupId(chatGroupId);
        // 发送退出群的请求包
        String account = JUMPHelper.getFullId(YYIMSessionManager.getInstance().getUserId());
        MUCMemberExitPacket exitPacket = new MUCMemberExitPacket();
        exitPacket.setTo(chatGroupId);
        exitPacket.setFrom(account);
        try {
            // 发送删除的请求包
            JUMPManager.getInstance().getConnection().createPacketCollectorAndSend(exitPacket).nextResultOrThrow();
            // 删除本地群
            YYIMChatDBUtil.deleteChatGroup(chatGroupId, true);
            YYIMChatDBUtil.deleteMembersById(chatGroupId, true);
            YYIMChatDBUtil.deleteChat(chatGroupId);
        } catch (JUMPException.NotConnectedException e) {
            YYIMLogger.d(e);
            isSuccess = false;
        } catch (Exception e) {
            YYIMLogger.d(e);
            isSuccess = false;
        }
        return isSuccess;
    }

    @Override
    public YYChatGroup queryChatGroup(String YYChatGroupId) {
        String userId = JUMPHelper.getFullId(YYIMSessionManager.getInstance().getUserId());
        Cursor c = YYIMDBHandler.getInstance().query(ChatGroupDBTable.CONTENT_URI, ChatGroupDBTable.QUERY_CHATGOURP_INFO_PROJECTION, "chat_group_id=? and jid=?", new String[]{JUMPHelper.getFullId(YYChatGroupId), userId}, "_id");
        YYChatGroup YYChatGroup = null;
        if (c.moveToNext()) {
            YYChatGroup = new YYChatGroup(c);
        }
        c.close();
        return YYChatGroup;
    }

    @Override
    public List<YYChatGroup> queryChatGroups() {
        // Lists every group stored for the current user, in _id order, built from cursor rows
        // without contacting the server.
        Cursor c = YYIMDBHandler.getInstance().query(ChatGroupDBTable.CONTENT_URI, ChatGroupDBTable.QUERY_CHATGOURP_INFO_PROJECTION, "jid=?", new String[]{JUMPHelper.getFullId(YYIMSessionManager.getInstance().getUserId())}, "_id");
        List<YYChatGroup> list = new ArrayList<YYChatGroup>();
        while (c.moveToNext()) {
            YYChatGroup YYChatGroup = new YYChatGroup(c);
            list.add(YYChatGroup);
        }
        c.close();
        return list;
    }

    /**
     * Runs the same query as queryChatGroups but keeps only the bare chat_group_id values. Both
     * sync paths use this list to decide which local groups to delete.
     */
    private List<String> queryChatGroupIds() {
        Cursor c = YYIMDBHandler.getInstance().query(ChatGroupDBTable.CONTENT_URI, ChatGroupDBTable.QUERY_CHATGOURP_INFO_PROJECTION, "jid=?", new String[]{JUMPHelper.getFullId(YYIMSessionManager.getInstance().getUserId())}, "_id");
        List<String> list = new ArrayList<String>();
        while (c.moveToNext()) {
            list.add(JUMPHelper.getBareId(YMDbUtil.getString(c, "chat_group_id")));
        }
        c.close();
        return list;
    }

    @Override
    public void reNameChatGroup(String YYChatGroupId, String apkGroup) throws Exception {
        YYChatGroupId = JUMPHelper.processChatGroupId(YYChatGroupId);
        String account = JUMPHelper.getFullId(YYIMSessionManager.getInstance().getUserId());
        //发送群名更改的请求包
        MUCInfoModifyPacket mucInfoModifyPacket = new MUCInfoModifyPacket(YYChatGroupId);
        mucInfoModifyPacket.setNaturalLanguageName(apkGroup);
        mucInfoModifyPacket.setFrom(account);
        //群名更改
        JUMPManager.getInstance().getConnection().createPacketCollectorAndSend(mucInfoModifyPacket).nextResultOrThrow();
    }

    @Override
    public List<YYChatGroup> searchChatGroupsByKey(String key) throws Exception {
        List<YYChatGroup> YYChatGroupList = new ArrayList<>();
        MUCSearchRequestPacket requestPacket = new MUCSearchRequestPacket(key);
        try {
            MUCSearchResultPacket response = (MUCSearchResultPacket) JUMPManager.getInstance().getConnection().createPacketCollectorAndSend(requestPacket).nextResultOrThrow();
            if (response.getItems() != null) {
                for (MUCItem item :
                        response.getItems()) {
                    YYChatGroup YYChatGroup = new YYChatGroup(item);
                    YYChatGroupList.add(YYChatGroup);
                }
            }
        } catch (Exception e) {
            YYIMLogger.d(TAG, "searchChatGroupsByKey error", e);
            throw e;
        }
        return YYChatGroupList;
    }

    @Override
    public void joinChatGroups(String YYChatGroupId, YYIMCallBack YYIMCallBack) {
        String controllerId = YYIMSessionManager.getInstance().getUserId();
        PresenceMUCPacket presence = new PresenceMUCPacket(JUMPHelper.processChatGroupId(YYChatGroupId), controllerId, PresenceMUCPacket.TYPE_AVAILABLE);
        presence.setId(IDMaker.makeId());
        try {
            JUMPManager.getInstance().getConnection().createPacketCollectorAndSend(presence).nextResultOrThrow();
            if (YYIMCallBack != null) {
                YYIMCallBack.onSuccess(null);
            }
        } catch (Exception e) {
            YYIMLogger.d(TAG, "joinChatGroups", e);
            if (YYIMCallBack != null) {
                if (e instanceof JUMPException.NoResponseException) {
                    YYIMCallBack.onError(2000, "服务器未响应");
                } else if (e instanceof JUMPException.NotConnectedException) {
                    YYIMCallBack.onError(4001, "未连接");
                } else if (!TextUtils.isEmpty(e.getMessage())) {
                    if (e.getMessage().contains("limit")) {
                        YYIMCallBack.onError(5010, "加入群组失败，群组人数已达到上限");
                    } else {
                        YYIMCallBack.onError(0, e.getMessage());
                    }
                } else {
                    YYIMCallBack.onError(0, e.getMessage());
                }
            }
        }
    }

    @Override
    public void changeGroupOwner(String YYChatGroupId, String newOwner, final YYIMCallBack YYIMCallBack) {
        MUCRoleConversionPacket roleConversionPacket = new MUCRoleConversionPacket();
        roleConversionPacket.setTo(JUMPHelper.getFullId(YYChatGroupId));
        roleConversionPacket.setNewOwner(newOwner);
        try {
            JUMPManager.getInstance().getConnection().createPacketCollectorAndSend(roleConversionPacket).nextResultOrThrow();
            if (YYIMCallBack != null) {
                YYIMCallBack.onSuccess(newOwner);
            }
        } catch (Exception e) {
            YYIMLogger.d(TAG, "changeGroupOwner", e);
            if (YYIMCallBack != null) {
                if (e instanceof JUMPException.NoResponseException) {
                    YYIMCallBack.onError(2000, "服务器未响应");
                } else if (e instanceof JUMPException.NotConnectedException) {
                    YYIMCallBack.onError(4001, "未连接");
                } else {
                    YYIMCallBack.onError(0, e.getMessage());
                }
            }
        }
    }

    @Override
    public YYChatGroup getChatGroupInfo(String YYChatGroupId) {
        if (TextUtils.isEmpty(YYChatGroupId)) {
            return null;
        }
        YYChatGroup group = null;
        MUCInfoRequestPacket infoRequestPacket = new MUCInfoRequestPacket(JUMPHelper.processChatGroupId(YYChatGroupId));
        try {
            MUCInfoResultPacket infoResultPacket = (MUCInfoResultPacket) JUMPManager.getInstance().getConnection().createPacketCollectorAndSend(infoRequestPacket).nextResultOrThrow();
            if (infoResultPacket != null) {
                group = new YYChatGroup(YYChatGroupId, infoResultPacket.getRoomname());
            }
        } catch (Exception e) {
            YYIMLogger.d(TAG, e.getMessage());
        }
        return group;
    }
}
