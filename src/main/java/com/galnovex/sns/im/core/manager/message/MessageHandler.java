/*
 * Receives chat packets from the connection and stores each one as a message, and pulls missed
 * messages from an HTTP version server. monitor registers two listeners: chatListener for direct,
 * group, public-account and carbon message packets, and offLineMessageListener, which reloads
 * offline messages from offset 0 when a MessageNotifyPacket arrives. Both paths end in
 * processMessage. That method sends a receipt, drops this device's own echoes and duplicates, and
 * builds a YYMessage with its chat type and direction. It then stores the message and queues a
 * resource download for attachment types. Offline loading fetches pages of 100, and only after the
 * last page does it save the server's version and acknowledge the old-to-new range.
 */
package com.galnovex.sns.im.core.manager.message;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.galnovex.sns.im.config.YYIMPreferenceConfig;
import com.galnovex.sns.im.core.JUMPManager;
import com.galnovex.sns.im.core.YYIMChatDBUtil;
import com.galnovex.sns.im.core.YYIMChatManager;
import com.galnovex.sns.im.core.YYIMDBHandler;
import com.galnovex.sns.im.core.YYIMDBNotifier;
import com.galnovex.sns.im.core.YYIMNotifier;
import com.galnovex.sns.im.core.YYIMSessionManager;
import com.galnovex.sns.im.core.manager.PacketHandler;
import com.galnovex.sns.im.db.MessageDBTable;
import com.galnovex.sns.im.entity.YYHistroyItem;
import com.galnovex.sns.im.entity.YYHistroyList;
import com.galnovex.sns.im.entity.YYMessage;
import com.galnovex.sns.im.entity.YYMessageContent;
import com.galnovex.sns.im.http.Request;
import com.galnovex.sns.im.http.YYHttpClient;
import com.galnovex.sns.im.http.utils.builder.BaseBuilder;
import com.galnovex.sns.im.http.utils.callback.StringCallback;
import com.galnovex.sns.im.log.YYIMLogger;
import com.galnovex.sns.im.util.JUMPHelper;
import com.galnovex.uap.sns.protocol.packet.JumpPacket;
import com.galnovex.uap.sns.protocol.packet.message.AbstractMessagePacket;
import com.galnovex.uap.sns.protocol.packet.message.MUCMessagePacket;
import com.galnovex.uap.sns.protocol.packet.message.MessageCarbonPacket;
import com.galnovex.uap.sns.protocol.packet.message.MessageNotifyPacket;
import com.galnovex.uap.sns.protocol.packet.message.MessagePacket;
import com.galnovex.uap.sns.protocol.packet.message.MessageReceiptsPacket;
import com.galnovex.uap.sns.protocol.packet.message.PubAccountMessagePacket;
import com.galnovex.uap.sns.protocol.parser.ParserFactory;
import com.galnovex.uap.sns.protocol.parser.rest.entity.PacketList;

import java.util.ArrayList;
import java.util.List;

import org.jump.JUMPException;
import org.jump.PacketListener;
import org.jump.filter.JumpPacketFilter;
import org.jump.filter.JumpReplyFilter;
import org.jump.filter.OrJumpFilter;
import org.jump.util.StringUtils;

/**
 * 聊天消息处理,同时与服务器同步群聊离线消息
 *
 */
public class MessageHandler extends PacketHandler {
    private static final String TAG = MessageHandler.class.getSimpleName();

    /**
     * Eager singleton; the private constructor keeps this the one instance, so both listener
     * fields belong to it.
     */
    private static final MessageHandler instance = new MessageHandler();

    private MessageHandler() {

    }

    public static MessageHandler getInstance() {
        return instance;
    }

    /**
     * Undoes monitor by detaching both listeners.
     */
    @Override
    public void cancelMonitor() {
        JUMPManager.getInstance().getConnection().removePacketListener(chatListener);
        getConnect().removePacketListener(offLineMessageListener);
    }

    /**
     * addMessageListener detaches chatListener before attaching it again.
     */
    @Override
    public void monitor() {
        addMessageListener();
        getConnect().addPacketListener(offLineMessageListener, new JumpReplyFilter(MessageNotifyPacket.class));
    }

    /**
     * Reads the highest BIG_GROUP_VERSION stored for the current user in one group. Anonymous
     * sessions use a fixed self id. The selection text adds a group by on group_chat_id to the
     * filter. Returns 0 when no row matches, so a group with no stored messages is requested from
     * version 0.
     */
    private static int getMaxGroupVersion(String chatGroupId) {
        final String selfId = YYIMSessionManager.getInstance().isAnonymous() ? "anonymousUserId/ANONYMOUS" : JUMPHelper
                .getFullId(YYIMSessionManager.getInstance().getUserId());
        Cursor cursor = YYIMDBHandler.getInstance().query(MessageDBTable.CONTENT_URI, new String[] { "max(BIG_GROUP_VERSION)" },
                "self_id=? and group_chat_id=? ) group by (group_chat_id",
                new String[] { selfId, JUMPHelper.getFullId(chatGroupId) }, null);
        List<YYMessage> result = new ArrayList<YYMessage>();
        int version = 0;
        // Only the first row is read.
        if (cursor.moveToNext()) {
            version = cursor.getInt(0);
        }
        cursor.close();
        return version;
    }

    /**
     * 从服务器分页获取大群离线消息
     * 
     * @param mucId
     * @param start
     */
    public static void getBigChatGroupOffLineMessage(final String mucId, final int start) {
        // Requests one page of up to 100 group history items after the locally stored max version,
        // starting at the given offset, with beforeJoin false.
        String url = YYIMChatManager.getInstance().getYmSettings().getGroupMessageVersionServer();
        BaseBuilder builder = YYHttpClient.get().url(url);
        // An empty token is sent when none is saved.
        String token = YYIMPreferenceConfig.getInstance().getString("TOKEN", "");
        builder.addParams("token", token).addParams("mucId", JUMPHelper.getFullId(mucId)).addParams("version", String.valueOf(getMaxGroupVersion(mucId)))
                .addParams("resource", "android-v2.3").addParams("start", String.valueOf(start)).addParams("size", String.valueOf(100))
                .addParams("beforeJoin", String.valueOf(false));
        builder.build().execute(new StringCallback() {

            @Override
            public void onError(Request request, Throwable e) {
                // Request failures are only logged and end the paging.
                YYIMLogger.d(TAG, e);
            }

            @Override
            public void onSuccess(final String response) {
                try {
                    // Any failure in parsing or converting items is caught at the end and logged,
                    // which also stops further pages.
                    YYHistroyList list = JSON.parseObject(response, YYHistroyList.class);
                    YYIMLogger.d(TAG, "count:" + list.getTotal() + "size:" + list.getSize() + "start:" + list.getStart());
                    // Paging rule: with total 250, a page at start 0 with size 100 gives 250 >
                    // 100, so the next page starts at 100. At start 200, 250 > 300 is false, so
                    // that page is the last.
                    if (list.getTotal() > list.getSize() + list.getStart()) {
                        if (list.getItems() != null) {
                            for (YYHistroyItem item : list.getItems()) {
                                // Sender ids go through processUserId and the receiver is the
                                // current user. The content type is looked up by enum name, so an
                                // unknown name throws and is caught below.
                                MUCMessagePacket jumpPacket = new MUCMessagePacket(item.getPacketId(), JUMPHelper.processUserId(item.getSender()),
                                        YYIMSessionManager.getInstance().getUserId(), AbstractMessagePacket.ContentType.valueOf(item.getContentType()), item.getContent(),
                                        true, Long.valueOf(item.getDateline()));
                                jumpPacket.setPacketVersion(item.getVersion());
                            }
                        }
                        // The next page is requested from a new thread, after this page's items
                        // are handled. The version parameter is read again from the database for
                        // that request.
                        new Thread() {
                            public void run() {
                                getBigChatGroupOffLineMessage(mucId, list.getSize() + list.getStart());
                            }
                        }.start();
                    } else if (list.getItems() != null) {
                        // The last (or only) page's items are converted the same way, with no
                        // further request.
                        for (YYHistroyItem item : list.getItems()) {
                            MUCMessagePacket jumpPacket = new MUCMessagePacket(item.getPacketId(), JUMPHelper.processUserId(item.getSender()),
                                    YYIMSessionManager.getInstance().getUserId(), AbstractMessagePacket.ContentType.valueOf(item.getContentType()), item.getContent(), true,
                                    Long.valueOf(item.getDateline()));
                            jumpPacket.setPacketVersion(item.getVersion());
                        }
                    }
                } catch (Exception ex) {
                    YYIMLogger.d(TAG, ex);
                }
            }
        });
    }

    /**
     * Fetches one page of up to 100 offline packets. The URL path is built from the version
     * server, enterprise key, app key and user id, and the request passes the stored message
     * version and a start offset.
     */
    public void loadOffLineMessage(int start) {
        String etpId = YYIMChatManager.getInstance().getYmSettings().getEtpKey();
        String appId = YYIMChatManager.getInstance().getYmSettings().getAppKey();
        String userName = YYIMSessionManager.getInstance().getUserId();
        String url = YYIMChatManager.getInstance().getYmSettings().getMessageVersionServer() + '/' + etpId + '/' + appId + '/' + userName;
        // Kept final so the acknowledgement after the last page reuses the same token.
        final String token = YYIMPreferenceConfig.getInstance().getString("TOKEN", "");
        BaseBuilder builder = YYHttpClient.get().url(url);
        builder.addParams("token", token).addParams("version", String.valueOf(YYIMChatManager.getInstance().getYmSettings().getMessageVersion()))
                .addParams("resource", "android-v2.3").addParams("start", String.valueOf(start)).addParams("size", String.valueOf(100));
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Throwable e) {
                YYIMLogger.d(TAG, e);
            }

            @Override
            public void onSuccess(final String response) {
                // Decoding and storing run on a new thread rather than on the callback's thread.
                new Thread() {
                    public void run() {
                        try {
                            PacketList list = ParserFactory.getDefaultDecoder().decode(response);
                            YYIMLogger.d(TAG, "count:" + list.getCount() + "size:" + list.getSize() + "start:" + list.getStart());
                            // The stored version changes only after the last page, so every page
                            // of one sync captures the same starting version for the
                            // acknowledgement.
                            long oldVersion = YYIMChatManager.getInstance().getYmSettings().getMessageVersion();
                            if (list.getPackets() != null) {
                                for (JumpPacket jumpPacket : list.getPackets()) {
                                    // isNotify false stores each message without a per-message
                                    // notifyMessage call; the three notifications below fire once
                                    // per page. Each packet is cast to AbstractMessagePacket, and
                                    // a failing cast is caught below, ending this sync.
                                    processMessage((AbstractMessagePacket) jumpPacket, false);
                                }
                                YYIMDBNotifier.getInstance().notifyMessageUpdate();
                                YYIMDBNotifier.getInstance().notifyRecentChatChange();
                                YYIMNotifier.getInstance().notifyOnNewMsg();
                            }
                            // Example: count 230, start 100, size 100 gives 230 > 200, so the next
                            // page starts at 200. At start 200, 230 > 300 is false, so the version
                            // is saved and acknowledged.
                            if (list.getCount() > list.getSize() + list.getStart()) {
                                loadOffLineMessage(list.getSize() + list.getStart());
                            } else {
                                // The new version is saved only once every page has been
                                // processed, so a sync that fails midway starts again from the old
                                // version next time.
                                YYIMChatManager.getInstance().getYmSettings().setMessageVersion(list.getVersion());
                                sendOffLineMessageAck(oldVersion, YYIMChatManager.getInstance().getYmSettings().getMessageVersion(), token);
                            }
                        } catch (Exception e) {
                            YYIMLogger.d(TAG, e);
                        }
                    }
                }.start();
            }
        });

    }

    /**
     * Sends a PUT to the user's ack path with the version range just synced. The response body is
     * ignored and failures are only logged.
     */
    public void sendOffLineMessageAck(long oldVersion, long newVersion, String token) {
        String etpId = YYIMChatManager.getInstance().getYmSettings().getEtpKey();
        String appId = YYIMChatManager.getInstance().getYmSettings().getAppKey();
        String userName = YYIMSessionManager.getInstance().getUserId();
        String url = YYIMChatManager.getInstance().getYmSettings().getMessageVersionServer() + '/' + etpId + '/' + appId + '/' + userName + '/' + "ack";
        BaseBuilder builder = YYHttpClient.put().url(url);
        builder.addParams("token", token).addParams("oldversion", String.valueOf(oldVersion)).addParams("version", String.valueOf(newVersion))
                .addParams("resource", "android-v2.3");
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Throwable e) {
                YYIMLogger.d(TAG, e);
            }

            @Override
            public void onSuccess(final String response) {
            }
        });
    }

    /**
     * Any MessageNotifyPacket starts a full offline reload from offset 0, based on the stored
     * version.
     */
    private final PacketListener offLineMessageListener = new PacketListener() {
        @Override
        public void processPacket(JumpPacket packet) throws JUMPException.NotConnectedException {
            if (packet instanceof MessageNotifyPacket) {
                loadOffLineMessage(0);
            }
        }
    };

    /**
     * Removing chatListener first keeps repeated monitor calls from attaching it twice. The OR
     * chain accepts replies of the four message packet classes.
     */
    private void addMessageListener() {
        getConnect().removePacketListener(chatListener);
        JumpPacketFilter chatFilter = new JumpReplyFilter(MessagePacket.class);
        JumpPacketFilter chatFilter1 = new OrJumpFilter(chatFilter, new JumpReplyFilter(MUCMessagePacket.class));
        JumpPacketFilter chatFilter2 = new OrJumpFilter(chatFilter1, new JumpReplyFilter(PubAccountMessagePacket.class));
        JumpPacketFilter chatFilter3 = new OrJumpFilter(chatFilter2, new JumpReplyFilter(MessageCarbonPacket.class));
        getConnect().addPacketListener(chatListener, chatFilter3);
    }

    /**
     * Live packets are processed with isNotify true, so stored messages also reach
     * YYIMChatManager.notifyMessage.
     */
    private class ChatListener implements PacketListener {
        @Override
        public void processPacket(JumpPacket packet) throws JUMPException.NotConnectedException {
            if (packet instanceof AbstractMessagePacket) {
                AbstractMessagePacket message = (AbstractMessagePacket) packet;
                processMessage(message, true);
            }
        }
    }

    /**
     * The receipt is sent on its own thread so the send does not hold up packet processing. It is
     * sent only when the packet asks for receipts, carries the packet id, and is addressed to the
     * sender; send errors are logged.
     */
    private void sendMessageReceiptsPacket(final AbstractMessagePacket packet) {
        new Thread() {
            public void run() {
                if (packet.isReceipts()) {
                    MessageReceiptsPacket messageReceiptsPacket = new MessageReceiptsPacket(packet.getId(), "", packet.getFrom(), null);
                    try {
                        JUMPManager.getInstance().getConnection().sendPacket(messageReceiptsPacket);
                    } catch (Exception e) {
                        YYIMLogger.d(TAG, e);
                    }
                }
            }
        }.start();

    }

    /**
     * An empty pid never counts as a duplicate; otherwise the database is asked whether that pid
     * was already received in this chat.
     */
    private boolean checkDuplicate(String pid, String chatGroupId) {
        return TextUtils.isEmpty(pid) ? false : YYIMChatDBUtil.isMessageReceived(pid, chatGroupId);
    }

    /**
     * Sets status 4 on this user's rows in the chat that have direction 1, status 2 or higher, and
     * a date at or before the given date. For example, an incoming message dated 1000 updates such
     * rows dated 1000 or earlier. Returns the number of rows updated.
     */
    private int batchUpdateMessageToReaded(String chatId, long date) {
        String userId = JUMPHelper.getFullId(YYIMSessionManager.getInstance().getUserId());
        ContentValues values = new ContentValues();
        values.put("status", Integer.valueOf(4));
        return YYIMChatDBUtil.updateMessage(MessageDBTable.CONTENT_URI, values, "group_chat_id =? and status"
                + ">=? and self_id = ?" + " and date <= ?" + " and direction"
                + " =?", new String[] { JUMPHelper.getFullId(chatId), String.valueOf(2), userId, String.valueOf(date), String.valueOf(1) });
    }

    /**
     * isNotify is passed on to the database insert and decides whether the app is notified of the
     * message.
     */
    private void processMessage(AbstractMessagePacket packet, boolean isNotify) {
        String chatMessage = packet.getContent();
        // Packets with empty content are skipped entirely, with no receipt.
        if (!TextUtils.isEmpty(chatMessage)) {
            // The receipt goes out before the echo and duplicate checks, so those packets are
            // acknowledged too.
            sendMessageReceiptsPacket(packet);
            String fromJid = packet.getFrom();
            String res = "";
            if (JUMPHelper.isAnonymousId(fromJid)) {
                fromJid = StringUtils.parseBareName(fromJid) + "/ANONYMOUS";
            } else if (JUMPHelper.isOwn(fromJid)) {
                // 过滤本机发送的
                res = StringUtils.parseResource(fromJid);
                // A copy sent by this user from a resource containing "android" is dropped. Copies
                // from other resources continue with that resource kept in res and fromJid cut to
                // the bare name.
                if (res.contains("android")) {
                    return;
                }
                fromJid = StringUtils.parseBareName(fromJid);
            }
            // Packets with no id always proceed; packets with an id proceed only if not seen
            // before.
            if (StringUtils.isEmpty(packet.getId()) || !checkDuplicate(packet.getId(), fromJid)) {
                YYMessageContent chatContent = YYMessageContent.parseMessage(chatMessage, packet.getContentType());
                YYMessage message = new YYMessage();
                message.setPid(packet.getId());
                message.setMessage(chatMessage);
                message.setType(chatContent.getType());
                message.setRes(res);
                message.setDate(packet.getDateline());
                // Defaults describe an incoming message: status 0, direction 0, addressed to the
                // current user, with the sender's bare id as the other party.
                message.setStatus(0);
                message.setToId(YYIMSessionManager.getInstance().getUserId());
                message.setDirection(0);
                message.setOppoId(JUMPHelper.getBareId(fromJid));
                // Stops at the first at-user entry that names the current user.
                if (chatContent.getAtUser() != null) {
                    for (String id : chatContent.getAtUser()) {
                        // Only an at-user id that names the current user sets the flag.
                        String selfUserId = YYIMSessionManager.getInstance().getUserId();
                        if (selfUserId.equals(id) || selfUserId.equals(JUMPHelper.processUserId(id))) {
                            message.setAt(1);
                            break;
                        }
                    }
                }

                boolean isSyncMessage = false;
                // The system-chat check runs first, so a system sender wins over the packet's
                // class.
                if (JUMPHelper.isSystemChat(fromJid)) {
                    message.setFromId("IM");
                    message.setChat_type("systemchat");
                } else if (packet instanceof MessagePacket) {
                    message.setFromId(JUMPHelper.getBareId(fromJid));
                    message.setChat_type("chat");
                } else if (packet instanceof MUCMessagePacket) {
                    message.setFromId(JUMPHelper.getBareId(fromJid));
                    message.setChat_type("groupchat");
                    // In a group message, the resource part of the from address names the member
                    // who sent it. It is cut at the first '.' only when that dot is not the first
                    // character, so "alice.dev" becomes "alice".
                    String rosterStr = StringUtils.parseResource(packet.getFrom());
                    int index = rosterStr.indexOf(".");
                    if (index > 0) {
                        rosterStr = rosterStr.substring(0, index);
                    }
                    // A group message sent by the current user under any of its three ids is
                    // stored as outgoing (status 2, direction 1) with the from and to ids swapped,
                    // and marked as a sync.
                    if (YYIMSessionManager.getInstance().getAccount().equals(rosterStr) || YYIMSessionManager.getInstance().getFullAccount().equals(rosterStr)
                            || YYIMSessionManager.getInstance().getUserId().equals(rosterStr)) {
                        message.setStatus(2);
                        message.setDirection(1);
                        // 翻转双方id
                        String temp = message.getFromId();
                        message.setFromId(message.getToId());
                        message.setToId(temp);
                        isSyncMessage = true;
                    }
                    // For every group message the other party is the sending member, replacing the
                    // bare id set earlier.
                    message.setOppoId(rosterStr);
                } else if (packet instanceof PubAccountMessagePacket) {
                    message.setFromId(JUMPHelper.getBareId(fromJid));
                    message.setChat_type("pubaccountchat");
                } else if (packet instanceof MessageCarbonPacket) {
                    message.setFromId(JUMPHelper.getBareId(fromJid));
                    // The chat type follows the carbon's type. Any type other than the three
                    // listed leaves the chat type unset.
                    if (packet.getType().equals(AbstractMessagePacket.Type.chat)) {
                        message.setChat_type("chat");
                    } else if (packet.getType().equals(AbstractMessagePacket.Type.groupchat)) {
                        message.setChat_type("groupchat");
                    } else if (packet.getType().equals(AbstractMessagePacket.Type.pubaccount)) {
                        message.setChat_type("pubaccountchat");
                    }
                    message.setToId(JUMPHelper.getBareId(((MessageCarbonPacket) packet).getReceiver()));

                    // A carbon is stored as an outgoing sync message, with its receiver as the
                    // other party.
                    message.setStatus(2);
                    message.setDirection(1);
                    message.setOppoId(message.getToId());
                    isSyncMessage = true;
                }
                // Type 4 is stored with res_status 0. Type 64 also resets specific_status and then
                // falls through to the resource types. Types 8, 16, 32, 64 and 128 are stored with
                // res_status 3, and a download is queued with the new row's Uri. All other types
                // are stored as they are.
                switch (chatContent.getType()) {
                case 4:
                    message.setRes_status(0);
                    YYIMChatDBUtil.addMessageToDB(message, isNotify);
                    break;

                case 64:
                    message.setSpecific_status(0);
                // 带资源的消息,入库后下载资源
                case 8:
                case 16:
                case 32:
                case 128:
                    message.setRes_status(3);
                    Uri dataUri = YYIMChatDBUtil.addMessageToDB(message, isNotify);
                    ResourceDownloadTask task = new ResourceDownloadTask();
                    task.execute(message, dataUri);
                    break;

                default:
                    YYIMChatDBUtil.addMessageToDB(message, isNotify);
                    break;
                }
                // Only a received message that is not a sync triggers the batch status update for
                // its chat, up to that message's date.
                if (!isSyncMessage && message.getDirection() == 0) {
                    batchUpdateMessageToReaded(message.getFromId(), message.getDate());
                }
                // The app is notified only for live, non-sync messages; offline pages use their
                // own batch notifications.
                if (!isSyncMessage && isNotify) {
                    YYIMChatManager.getInstance().notifyMessage(message);
                }
            } else {
                // The duplicate log is skipped when fromJid contains the current user's id.
                if (!fromJid.contains(YYIMSessionManager.getInstance().getUserId())) {
                    YYIMLogger.d(TAG, "重复包过滤 pid :" + packet.getId() + "  fromId :" + fromJid + " content:" + chatMessage);
                }
            }
        }
    }

    private final ChatListener chatListener = new ChatListener();

}
