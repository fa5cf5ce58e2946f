/*
 * Static factory methods that each return a new presence packet with only the fields for one
 * action set: going online leaves the packet as constructed, and going offline marks it
 * unavailable. A status change sets show, status text and priority together. Subscription packets
 * carry a target and the caller's type, and group-room join and leave packets address the room as
 * room JID plus "/" plus username.
 */
package com.galnovex.uap.sns.protocol.packet.presence;

public class PresencePacketBuilder {

	public static PresencePacket buildOnlinePacket(){
		// No type is set, so the packet keeps whatever PresencePacket's constructor gives it.
		PresencePacket packet = new PresencePacket();
		return packet;
	}
	
	public static PresencePacket buildOfflinePacket(){
		PresencePacket packet = new PresencePacket();
		packet.setType(PresencePacket.Type.unavailable);
		return packet;
	}
	
	public static PresencePacket buildChangeStatusPacket(PresencePacket.Show show){
		PresencePacket packet = new PresencePacket();
		packet.setShow(show);
		// The status text is the enum constant's name, so a null show throws NullPointerException
		// here.
		packet.setStatus(show.name());
		packet.setPriority(10);
		return packet;
	}
	
	public static PresencePacket buildSubscribePacket(String to, PresencePacket.Type subscribeOrUnsubscribe){
		PresencePacket packet = new PresencePacket();
		packet.setTo(to);
		packet.setType(subscribeOrUnsubscribe);
		return packet;
	}
	
	public static PresenceMUCPacket buildJoinMucRoomPacket(String mucRoomJid, String username){
		PresenceMUCPacket packet = new PresenceMUCPacket();
		// The full address is room, slash, nickname: "room@host" with "user1" gives
		// "room@host/user1".
		packet.setTo(mucRoomJid + "/" + username);
		return packet;
	}
	
	public static PresenceMUCPacket buildLeaveMucRoomPacket(String mucRoomJid, String username){
		PresenceMUCPacket packet = new PresenceMUCPacket();
		packet.setTo(mucRoomJid + "/" + username);
		// The leave type is set as a plain string here, unlike the enum used for PresencePacket.
		packet.setType("unavailable");
		return packet;
	}
}
