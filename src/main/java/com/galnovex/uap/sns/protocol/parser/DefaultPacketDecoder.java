/*
 * Turns packet bytes into JumpPacket objects: the header's opcode picks a deserializer from
 * DeserializerManager, and the body becomes a string either directly or through CompressManager.
 * The single-array path first checks that the opcode is known and that the header's declared size
 * equals the length after the 13 header bytes. The split header/body path skips those checks. The
 * JSON entry point reads a batch, copies its paging fields, then base64-decodes and deserializes
 * each entry, skipping entries that fail.
 */
package com.galnovex.uap.sns.protocol.parser;

import com.alibaba.fastjson.JSON;
import com.galnovex.uap.sns.protocol.packet.Header;
import com.galnovex.uap.sns.protocol.packet.Header.OpCode;
import com.galnovex.uap.sns.protocol.packet.JumpPacket;
import com.galnovex.uap.sns.protocol.parser.compress.CompressManager;
import com.galnovex.uap.sns.protocol.parser.deserialize.DeserializerManager;
import com.galnovex.uap.sns.protocol.parser.deserialize.deserializer.Deserializer;
import com.galnovex.uap.sns.protocol.parser.rest.entity.PacketEntities;
import com.galnovex.uap.sns.protocol.parser.rest.entity.PacketEntity;
import com.galnovex.uap.sns.protocol.parser.rest.entity.PacketList;
import com.galnovex.uap.sns.protocol.util.Base64;
import com.galnovex.uap.sns.protocol.util.logger.JumpLogger;
import com.galnovex.uap.sns.protocol.util.logger.JumpLoggerFactory;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

/**
 * 默认的packet decoder实现,可以重写decode(OpCode opcode, String body)修改默认反序列化机制
 * 
 *
 */
public class DefaultPacketDecoder implements PacketDecoder {

	private JumpLogger logger = JumpLoggerFactory.getLogger();
	
	/**
	 * Each decoder holds its own manager, but the strategy table behind it is static and shared.
	 */
	private CompressManager compressManager = new CompressManager();
	/**
	 * decode jump packet from packet bytes
	 * 
	 * @param packet
	 *            packet bytes, header followed by body
	 * @return jump packet
	 * @throws IllegalArgumentException
	 *             if header is invalid or packet size is not the expected packet size
	 */
	@Override
	public JumpPacket decode(byte[] packet) {
		return this.decode(packet, CompressStrategy.none);
	}
	
	@Override
	public JumpPacket decode(byte[] packet, CompressStrategy strategy) {

		// Body length is the total minus 13 header bytes: a 113-byte array gives 100, which must
		// equal the size written in the header or decoding stops with IllegalArgumentException.
		OpCode opcode = validatePacket(packet, packet.length - 13);

		// process paylod bytes
		String bodyStr = null;
		byte[] body = Header.getBodyBytes(packet);
		JumpPacket jumpPacket = null;
		if(strategy.equals(CompressStrategy.none)){
			// Uncompressed bodies are read with the platform default charset.
			bodyStr = new String(body);
			jumpPacket = decode(opcode, bodyStr);
		} else {
			// Any strategy other than none is delegated to the manager, which throws
			// UnsupportedOperationException when no compressor is registered for it.
			bodyStr = this.compressManager.deCompress(strategy, body);
			jumpPacket = decode(opcode, bodyStr);
		}
		return jumpPacket;
	}

	@Override
	public JumpPacket decode(byte[] header, byte[] body){
		return this.decode(header, body, CompressStrategy.none);
	}
	
	@Override
	public JumpPacket decode(byte[] header, byte[] body, CompressStrategy strategy) {
		
		//header will not check
		OpCode opcode = Header.getOpcodeFromPacket(header);
		JumpPacket packet = null;
		if(strategy.equals(CompressStrategy.none)){
			String bodyStr = new String(body);
			packet = decode(opcode, bodyStr);
		} else {
			String bodyStr = this.compressManager.deCompress(strategy, body);
			packet = decode(opcode, bodyStr);
		}
		return packet;
	}
	

	private OpCode validatePacket(byte[] header, int bodyLength) {
		OpCode opcode = Header.getOpcodeFromPacket(header);
		if (null == opcode) {
			String message = "invalid packet header " + Arrays.toString(header);
			// The body is added to the message only when bytes exist past the 13-byte header.
			if(header.length > 13){
				message += " with body: " + new String(Header.getBodyBytes(header));
			}
			throw new IllegalArgumentException(message);
		}

		// The header's declared size is compared to the actual body length so a truncated or
		// overlong read is rejected.
		int assumeSize = Header.getPacketSize(header);
		if (assumeSize != bodyLength) {
			throw new IllegalArgumentException("invalid packet, packet size is " + bodyLength + " we assume should be "
					+ assumeSize + ",  maybe broken.");
		}
		return opcode;
	}

	protected JumpPacket decode(OpCode opcode, String body){

		Deserializer deserializer = DeserializerManager.getInstance().getDeserializer(opcode);
		// An opcode with no registered deserializer yields null instead of an exception, so
		// callers may receive null packets.
		return deserializer == null ? null : deserializer.deserialize(body);
	}

	@Override
	public PacketList decode(String json) {

		PacketEntities items = JSON.parseObject(json, PacketEntities.class);
		PacketList result = new PacketList();
		// Paging fields are copied whenever the JSON parses, so an empty batch still returns
		// version, count, size and start.
		if (items != null) {
			result.setVersion(items.getVersion());
			result.setCount(items.getCount());
			result.setSize(items.getSize());
			result.setStart(items.getStart());
		}
		if (items == null || items.getPackets() == null || items.getPackets().size() == 0) {
			return result;
		}

		for (PacketEntity item : items.getPackets()) {
			byte[] header;
			try {
				// Each entry's opcode field holds base64 header bytes; a decode failure is logged
				// and only that entry is skipped.
				header = Base64.decode(item.getOpcode());
			} catch (UnsupportedEncodingException e) {
				logger.error(e.getClass().getName() + " when decode json of packet list", e);
				continue;
			}
			OpCode opcode = OpCode.fromBytes(header);
			// Unknown opcodes are skipped with a warning rather than failing the whole list.
			if (null == opcode) {
				logger.warn("unsupport jump packet with header bytes: " + Arrays.toString(header));
				continue;
			}
			// Per-entry exceptions are caught so one bad body does not lose the rest of the batch.
			try {
				JumpPacket packet = this.decode(opcode, item.getBody());
				result.addPackets(packet);
			} catch (Exception e) {
				logger.error(e.getClass().getName() + " when decode json of packet list", e);
			}
		}

		return result;
	}
	
	/**
	 * A sample run parsing a batch with count 0 and no packets, printing a list holding only the
	 * paging fields.
	 */
	public static void main(String[] args){
		String json = "{\"count\":0,\"size\":100,\"start\":0,\"version\":1883}";
		PacketList decode = new DefaultPacketDecoder().decode(json);
		System.out.println(JSON.toJSONString(decode, true));
	}

}
