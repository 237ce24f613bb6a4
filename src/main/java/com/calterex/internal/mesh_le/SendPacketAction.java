package com.calterex.internal.mesh_le;

import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Sends one mesh packet of at most two chunks; a longer packet or a session without a connection
 * aborts in the constructor.
 */
class SendPacketAction extends Action{
	private Packet packet = null;
	private Session session = null;
	private static final int CHUNK_SIZE = 20;
	SendPacketAction(BleThread thread, byte[] pkt, Session ses) {
		threadRef = new WeakReference<BleThread>(thread);
		if (pkt.length > CHUNK_SIZE * 2) // packet over maximum size (2 chunks)
			abort();
		else if (ses == null || ses.connection == null) // session is null or the connection is null
			abort();
		else {
			session = ses;
			// split pkt 
			if (pkt.length <= CHUNK_SIZE) setPacket(pkt, null);
			else {
				// A packet over one chunk is split in two; for example, 33 bytes become a 20-byte
				// first chunk and a 13-byte second chunk.
				byte[] part1 = new byte[CHUNK_SIZE]; 
				System.arraycopy(pkt, 0, part1, 0, CHUNK_SIZE); 
				byte[] part2 = new byte[pkt.length - CHUNK_SIZE]; 
				System.arraycopy(pkt, CHUNK_SIZE, part2, 0, part2.length); 
				setPacket(part1, part2); 
			}
		}	
	}
	
	private void setPacket(byte[] pkt, byte[] chunk2) {
		packet = new Packet(pkt, chunk2);
	}

	/**
	 * Executes this action, sending out the packet.
	 */
	@Override
	void execute() {
		// packet stays null when the constructor aborted.
		if (packet == null) abort();
		else threadRef.get().getBridge().sendPacket(session, packet);
	}

	/**
	 * This action is not waiting for events and should never return true.
	 */
	@Override
	boolean onEvent(Bundle data) {
		return false;
	}
	
	/**
	 * Marks this action as a retry and sends the packet again.
	 */
	public void resend() {
		if (packet == null) abort();
		else {
			// The retry count is raised before the same packet goes out again.
			packet.retries++;
			threadRef.get().getBridge().sendPacket(session, packet);
		}
	}
}
