/*
 * Keeps the local group-chat database in step with group packets from the server. monitor
 * registers three listeners on the connection, each behind a JumpReplyFilter for one packet class,
 * and cancelMonitor removes the same three instances. Detail-info packets are dispatched by type
 * to a process method that upserts the group row and its members, deletes members where needed,
 * and stores a system notice message tagged with a code: 100 join, 101 exit, 102 create or invite,
 * 103 kick, 104 modify. Remove packets delete the group, its members and its chat. Role-conversion
 * packets only upsert members.
 */
package com.galnovex.sns.im.core.manager.muc;

import android.text.TextUtils;

import com.galnovex.sns.im.core.YYIMChatDBUtil;
import com.galnovex.sns.im.core.YYIMDBNotifier;
import com.galnovex.sns.im.core.manager.PacketHandler;
import com.galnovex.sns.im.entity.YYChatGroup;
import com.galnovex.sns.im.entity.YYChatGroupMember;
import com.galnovex.sns.im.entity.YYMessage;
import com.galnovex.sns.im.entity.YYMessageContent;
import com.galnovex.sns.im.log.YYIMLogger;
import com.galnovex.sns.im.util.JUMPHelper;
import com.galnovex.uap.sns.protocol.packet.IQ.entity.MucMemberItem;
import com.galnovex.uap.sns.protocol.packet.JumpPacket;
import com.galnovex.uap.sns.protocol.packet.muc.MUCDetailInfoResultPacket;
import com.galnovex.uap.sns.protocol.packet.muc.MUCOperateResultPacket;
import com.galnovex.uap.sns.protocol.packet.muc.MUCRoleConversionResultPacket;

import java.util.List;

import org.jump.JUMPConnection;
import org.jump.JUMPException;
import org.jump.PacketListener;
import org.jump.filter.JumpReplyFilter;

/**
 * 群聊消息处理类(邀请，退出，踢出等)
 */
public class ChatGroupHandler extends PacketHandler {

	//群员操作监听
	private final ChatGroupMemberListener chatGroupMemberListener = new ChatGroupMemberListener();
	//群删除监听
	private final ChatGroupRemoveListener chatGroupRemoveListener = new ChatGroupRemoveListener();
	//群管理换人监听
	private final ChatGroupOwnerChangeListener chatGroupOwnerChangeListener = new ChatGroupOwnerChangeListener();

	/**
	 * Each add method first removes its listener instance and then adds it with a fresh filter.
	 * The listeners are final fields created once, so a repeated monitor call re-registers the
	 * same objects.
	 */
	@Override
	public void monitor() {
		addChatGroupMemberListener(getConnect());
		addChatGroupRemoveListener(getConnect());
		addChatGroupChangeOwner(getConnect());
		
	}
	/**
	 * 群成员操作包过滤器监听
	 * 
	 * @param connection
	 */
	private void addChatGroupMemberListener(JUMPConnection connection) {
        if (chatGroupMemberListener != null) {
            // Remove the listener.
            connection.removePacketListener(chatGroupMemberListener);
        }

        // The filter is built from the packet class, and processPacket checks the type again with
        // instanceof before casting.
        JumpReplyFilter packetFilter = new JumpReplyFilter(MUCDetailInfoResultPacket.class);
        connection.addPacketListener(chatGroupMemberListener, packetFilter);
    }
	
	/**
	 * 群解散或退出监听
	 * @param connection
	 */
	private void addChatGroupRemoveListener(JUMPConnection connection){
		if (chatGroupRemoveListener != null) {
	            // Remove the listener.
	            connection.removePacketListener(chatGroupRemoveListener);
	        }

	        JumpReplyFilter packetFilter = new JumpReplyFilter(MUCOperateResultPacket.class);
	        connection.addPacketListener(chatGroupRemoveListener, packetFilter);
	}
	
	/**
	 * 群管理员发生变化监听
	 * @param connection
	 */
	private void addChatGroupChangeOwner(JUMPConnection connection){
		if (chatGroupOwnerChangeListener != null) {
	            // Remove the listener.
	            connection.removePacketListener(chatGroupOwnerChangeListener);
	        }

	        JumpReplyFilter packetFilter = new JumpReplyFilter(MUCRoleConversionResultPacket.class);
	        connection.addPacketListener(chatGroupOwnerChangeListener, packetFilter);
	}
	
	/**
	 * 处理返回群信息
	 * 
	 * @param mucDetailInfoResultPacket
	 */
	private void processCreateResultPacket(final MUCDetailInfoResultPacket mucDetailInfoResultPacket) {
		// The group row is written first, before any member rows or notices for it are stored.
		YYIMChatDBUtil.insertorUpdateChatGroup(new YYChatGroup(mucDetailInfoResultPacket), true);
		
		// The member count logs as 0 when the member list is null, so this line does not throw on
		// a packet without members.
		YYIMLogger.d("asd", "membersize : "+(mucDetailInfoResultPacket.getMembers()==null?0:mucDetailInfoResultPacket.getMembers().size())+", chatgroupId :"+mucDetailInfoResultPacket.getFrom());
		
		if(mucDetailInfoResultPacket.getMembers()!=null&&mucDetailInfoResultPacket.getMembers().size()>0) {
			// The operator's bare id is used twice: to leave the creator out of the notice list,
			// and as the sender of the notice.
			String oppid = JUMPHelper.getBareId(mucDetailInfoResultPacket.getOperator());
			String operHand = "";
			
			// Every member is upserted, including the operator. The operator is skipped only when
			// building the comma list.
			for(MucMemberItem roomMember:mucDetailInfoResultPacket.getMembers()) {
				YYChatGroupMember m = new YYChatGroupMember(roomMember, JUMPHelper.getBareId(mucDetailInfoResultPacket.getFrom()));
				YYIMChatDBUtil.insertOrUpdateMember(m, false);
			
				String oppHand = JUMPHelper.getBareId(roomMember.getJid());
				
				// For example, with members a, b and c and operator a, the loop below builds
				// operHand "b,c". If the creator is the only member, operHand stays empty.
				if(oppid.equals(oppHand)) {
					continue;
				}
				
				
				// A comma is added only before the second and later ids, so the list has no
				// leading or trailing comma.
				if(TextUtils.isEmpty(operHand)) {
					operHand+=oppHand;
				}else {
					operHand+=","+oppHand;
				}
			}
			
			// No notice is stored when nobody besides the creator was listed. The member rows
			// above are still kept.
			if(!TextUtils.isEmpty(operHand)) {
				YYMessage message = new YYMessage();
	     		YYMessageContent content = new YYMessageContent("",1001);
	     		content.setDateline(mucDetailInfoResultPacket.getCreationdate().getTime());
	     		content.setOppId(oppid);
	     		content.setOperHand(operHand);
	     		// Code 102 is the same code the invite handler uses, and the group's creation date
	     		// is used both as the content dateline and as the message time.
	     		message.initChatGroupMemberAddedMessage(YYMessageContent.parseContent(content), JUMPHelper.getBareId(mucDetailInfoResultPacket.getFrom()),  oppid,102, mucDetailInfoResultPacket.getCreationdate().getTime());
	     		YYIMChatDBUtil.addMessageToDB(message);
			}
			
			// The member notification fires once per packet, after the whole loop. It fires only
			// when the packet carried members.
			YYIMDBNotifier.getInstance().notifyMember();
		}
		
	}
	
	/**
	 * 处理邀请响应包
	 * 
	 * @param mucDetailInfoResultPacket
	 */
	private void processInviteResultPacket(final MUCDetailInfoResultPacket mucDetailInfoResultPacket) {
		// Invites upsert the group and the full member list, then build the notice from the
		// packet's separate operhand list rather than from the members.
		YYIMChatDBUtil.insertorUpdateChatGroup(new YYChatGroup(mucDetailInfoResultPacket), true);
		
		if(mucDetailInfoResultPacket.getMembers()!=null&&mucDetailInfoResultPacket.getMembers().size()>0) {
			for(MucMemberItem roomMember:mucDetailInfoResultPacket.getMembers()) {
				YYChatGroupMember m = new YYChatGroupMember(roomMember, JUMPHelper.getBareId(mucDetailInfoResultPacket.getFrom()));
				YYIMChatDBUtil.insertOrUpdateMember(m, false);
			}
			
			YYIMDBNotifier.getInstance().notifyMember();
		}
		
		
		// The notice depends only on operhand being non-empty. It is written even when the member
		// list was null or empty. Unlike create, the operator is not filtered out of this list.
		if(mucDetailInfoResultPacket.getOperhand()!=null&&mucDetailInfoResultPacket.getOperhand().size()>0) {
			String operhand = "";
			
			// Each invitee id is reduced with getBareId before joining. For example, operhand
			// ["b","c"] gives "b,c".
			for(String handid:mucDetailInfoResultPacket.getOperhand()) {
				if(TextUtils.isEmpty(operhand)) {
					operhand+=JUMPHelper.getBareId(handid);
				}else {
					operhand+=","+JUMPHelper.getBareId(handid);
				}
			}
			
			YYMessage message = new YYMessage();
     		YYMessageContent content = new YYMessageContent("",1001);
     		
     		String oppId = JUMPHelper.getBareId(mucDetailInfoResultPacket.getOperator());
     		content.setDateline(mucDetailInfoResultPacket.getCreationdate().getTime());
     		content.setOppId(oppId);
     		content.setOperHand(operhand);
     		message.initChatGroupMemberAddedMessage(YYMessageContent.parseContent(content), JUMPHelper.getBareId(mucDetailInfoResultPacket.getFrom()), oppId, 102, mucDetailInfoResultPacket.getCreationdate().getTime());
     		YYIMChatDBUtil.addMessageToDB(message);
		}
	}
	
	/**
	 * 处理离开响应包
	 * 
	 * @param mucDetailInfoResultPacket
	 */
	private void processExitResultPacket(final MUCDetailInfoResultPacket mucDetailInfoResultPacket) {
		// The leaver is deleted only after the member upsert. That way, if the packet's member
		// list still contains the operator, the row inserted for them is removed again.
		YYChatGroup room = new YYChatGroup(mucDetailInfoResultPacket);
		YYIMChatDBUtil.insertorUpdateChatGroup(room, true);
		
		if(mucDetailInfoResultPacket.getMembers()!=null&&mucDetailInfoResultPacket.getMembers().size()>0) {
			for(MucMemberItem roomMember:mucDetailInfoResultPacket.getMembers()) {
				YYChatGroupMember m = new YYChatGroupMember(roomMember, JUMPHelper.getBareId(mucDetailInfoResultPacket.getFrom()));
				YYIMChatDBUtil.insertOrUpdateMember(m, false);
			}
			
			YYIMDBNotifier.getInstance().notifyMember();
		}
		
		//删除成员
		String chatgroupid = JUMPHelper.getBareId(mucDetailInfoResultPacket.getFrom());
		// The operator is treated as the member who left. The operator's id is both the deleted
		// member and the notice sender.
		String memberid = JUMPHelper.getBareId(mucDetailInfoResultPacket.getOperator());
		YYIMChatDBUtil.deleteMember(memberid, chatgroupid, true);
		
		// The exit notice (code 101) has no operHand list and is stored unconditionally, even when
		// the packet had no members.
		YYMessage message = new YYMessage();
     		YYMessageContent content = new YYMessageContent("",1001);
     		content.setDateline(mucDetailInfoResultPacket.getCreationdate().getTime());
     		content.setOppId(JUMPHelper.getBareId(mucDetailInfoResultPacket.getOperator()));
	     	message.initChatGroupMemberAddedMessage(YYMessageContent.parseContent(content), chatgroupid, memberid, 101, mucDetailInfoResultPacket.getCreationdate().getTime());
	     	YYIMChatDBUtil.addMessageToDB(message);
	}
	
	/**
	 * 处理成员信息变更响应包
	 * 
	 * @param mucDetailInfoResultPacket
	 */
	private void processModifyResultPacket(final MUCDetailInfoResultPacket mucDetailInfoResultPacket) {
		// Modify packets update only the group row. Member rows are not touched and no member
		// notification is sent.
		YYIMChatDBUtil.insertorUpdateChatGroup(new YYChatGroup(mucDetailInfoResultPacket), true);
		
		String chatgroupid = JUMPHelper.getBareId(mucDetailInfoResultPacket.getFrom());
		String memberid = JUMPHelper.getBareId(mucDetailInfoResultPacket.getOperator());
		YYMessage message = new YYMessage();
     		YYMessageContent content = new YYMessageContent("",1001);
     		content.setDateline(mucDetailInfoResultPacket.getCreationdate().getTime());
     		content.setOppId(JUMPHelper.getBareId(mucDetailInfoResultPacket.getOperator()));
     		// The packet's natural-language name is carried in the notice as oppContent with code
     		// 104.
     		content.setOppContent(mucDetailInfoResultPacket.getNaturalLanguageName());
     		message.initChatGroupMemberAddedMessage(YYMessageContent.parseContent(content), chatgroupid, memberid,104, mucDetailInfoResultPacket.getCreationdate().getTime());
     		YYIMChatDBUtil.addMessageToDB(message);
	}
	
	/**
	 * 处理加入房间响应包
	 * 
	 * @param mucDetailInfoResultPacket
	 */
	private void processJoinResultPacket(final MUCDetailInfoResultPacket mucDetailInfoResultPacket) {
		// Join packets refresh the group and members.
		YYIMChatDBUtil.insertorUpdateChatGroup(new YYChatGroup(mucDetailInfoResultPacket), true);
		
		// Unlike exit, the join notice (code 100) sits inside the members check, so a join packet
		// without members stores no notice.
		if(mucDetailInfoResultPacket.getMembers()!=null&&mucDetailInfoResultPacket.getMembers().size()>0) {
			for(MucMemberItem roomMember:mucDetailInfoResultPacket.getMembers()) {
				YYChatGroupMember m = new YYChatGroupMember(roomMember, JUMPHelper.getBareId(mucDetailInfoResultPacket.getFrom()));
				YYIMChatDBUtil.insertOrUpdateMember(m, false);
			}
			
			YYIMDBNotifier.getInstance().notifyMember();
			
			YYMessage message = new YYMessage();
     		YYMessageContent content = new YYMessageContent("",1001);
     		content.setDateline(mucDetailInfoResultPacket.getCreationdate().getTime());
     		content.setOppId(JUMPHelper.getBareId(mucDetailInfoResultPacket.getOperator()));
     		message.initChatGroupMemberAddedMessage(YYMessageContent.parseContent(content), JUMPHelper.getBareId(mucDetailInfoResultPacket.getFrom()), JUMPHelper.getBareId(mucDetailInfoResultPacket.getOperator()),100, mucDetailInfoResultPacket.getCreationdate().getTime());
     		YYIMChatDBUtil.addMessageToDB(message);
		}
	}
	
	/**
	 * 处理踢人响应包
	 * 
	 * @param mucDetailInfoResultPacket
	 */
	private void processKickMemberResultPacket(final MUCDetailInfoResultPacket mucDetailInfoResultPacket) {
		// Each operhand id is deleted by its bare form. The notice list uses the bare
		// form of the same id.
		YYChatGroup room = new YYChatGroup(mucDetailInfoResultPacket);
		YYIMChatDBUtil.insertorUpdateChatGroup(room, true);
		
		
		// The group id is computed once, up front, and reused for each deletion and for the
		// notice.
		String chatgroupid = JUMPHelper.getBareId(mucDetailInfoResultPacket.getFrom());
		
		// When operhand is null or empty, only the group row is updated: no members are deleted
		// and no notice is written.
		if(mucDetailInfoResultPacket.getOperhand()!=null&&mucDetailInfoResultPacket.getOperhand().size()>0) {
			String operHand = "";
			
			// For operhand ["b","c"] the loop deletes members b and c from this group. It then
			// stores a code 103 notice with operHand "b,c", sent as the operator.
			for(String handid:mucDetailInfoResultPacket.getOperhand()) {
				//删除成员
				
				YYIMChatDBUtil.deleteMember(JUMPHelper.getBareId(handid), chatgroupid, true);
				
				
				if(TextUtils.isEmpty(operHand)) {
					operHand+=JUMPHelper.getBareId(handid);
				}else {
					operHand+=","+JUMPHelper.getBareId(handid);
				}
				
			}
			
			if(!TextUtils.isEmpty(operHand)) {
				YYMessage message = new YYMessage();
	     		YYMessageContent content = new YYMessageContent("",1001);
	     		
	     		String oppid = JUMPHelper.getBareId(mucDetailInfoResultPacket.getOperator());
	     		content.setDateline(mucDetailInfoResultPacket.getCreationdate().getTime());
	     		content.setOppId(oppid);
	     		content.setOperHand(operHand);
	     		message.initChatGroupMemberAddedMessage(YYMessageContent.parseContent(content), chatgroupid, oppid, 103, mucDetailInfoResultPacket.getCreationdate().getTime());
	     		YYIMChatDBUtil.addMessageToDB(message);
			}
			
		}
	}
	
	/**
	 * 群管理员移交通知
	 * 
	 * @param mucRoleConversionResultPacket
	 */
	private void processMucRoleConversionPacket(final MUCRoleConversionResultPacket mucRoleConversionResultPacket) {
		// The group id comes from the packet's sender. The group row itself is not updated here,
		// only the listed members.
		List<MucMemberItem> memberItems = mucRoleConversionResultPacket.getMemberItems();
		
		if(memberItems!=null&&memberItems.size()>0) {
			for(MucMemberItem roomMember:memberItems) {
				YYChatGroupMember m = new YYChatGroupMember(roomMember, JUMPHelper.getBareId(mucRoleConversionResultPacket.getFrom()));
				YYIMChatDBUtil.insertOrUpdateMember(m, false);
			}
			
			YYIMDBNotifier.getInstance().notifyMember();
		}
	}
	
	/**
	 * Handles every MUCDetailInfoResultPacket the filter lets through. The handling is chosen by
	 * the packet's type.
	 */
	private class ChatGroupMemberListener implements PacketListener {

		@Override
		public void processPacket(JumpPacket packet) throws JUMPException.NotConnectedException {
			if (packet instanceof MUCDetailInfoResultPacket) {
	            MUCDetailInfoResultPacket mucDetailInfoResultPacket = (MUCDetailInfoResultPacket) packet;
	            //解析过程放在具体的处理过程处理
				switch (mucDetailInfoResultPacket.getType()) {
	            	case create:
	            		processCreateResultPacket(mucDetailInfoResultPacket);
	            		break;
	            	case invite:
						processInviteResultPacket(mucDetailInfoResultPacket);
						break;
					case exit:
						processExitResultPacket(mucDetailInfoResultPacket);
						break;
					case modify:
						processModifyResultPacket(mucDetailInfoResultPacket);
						break;
					case join:
						processJoinResultPacket(mucDetailInfoResultPacket);
						break;
					case kickmember:
						processKickMemberResultPacket(mucDetailInfoResultPacket);
						break;
					// Types other than the six listed are ignored, so nothing is written for them.
					default :
						break;
				}
	        }
		}
	}
	
	/**
	 * A remove packet drops all local data for the group named by the packet's sender.
	 */
	private class ChatGroupRemoveListener implements PacketListener {

		@Override
		public void processPacket(JumpPacket packet) throws JUMPException.NotConnectedException {
			if (packet instanceof MUCOperateResultPacket) {
				MUCOperateResultPacket operateResultPacket = (MUCOperateResultPacket)packet;
				String chatgroupid = JUMPHelper.getBareId(operateResultPacket.getFrom());
				// The group row, its member rows and the chat entry are deleted in that order. All
				// three deletions use the same bare group id.
				YYIMChatDBUtil.deleteChatGroup(chatgroupid, true);
				YYIMChatDBUtil.deleteMembersById(chatgroupid, true);
				//同时删除消息列表
				YYIMChatDBUtil.deleteChat(chatgroupid);
			}
			
		}
		
	}
	
	/**
	 * Forwards role-conversion packets to processMucRoleConversionPacket, which rewrites the
	 * affected members.
	 */
	private class ChatGroupOwnerChangeListener implements PacketListener {

		@Override
		public void processPacket(JumpPacket packet) throws JUMPException.NotConnectedException {
			if(packet instanceof MUCRoleConversionResultPacket ) {
				processMucRoleConversionPacket((MUCRoleConversionResultPacket)packet);
			}
			
		}
		
	}

	/**
	 * Removes the same listener instances that monitor added. A later monitor call can register
	 * them again because they are never discarded.
	 */
	@Override
	public void cancelMonitor() {
		//移除监听
		getConnect().removePacketListener(chatGroupMemberListener);
        getConnect().removePacketListener(chatGroupRemoveListener);
        getConnect().removePacketListener(chatGroupOwnerChangeListener);
	}

}
