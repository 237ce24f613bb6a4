/*
 * Drives one bridge connection through three stages: connecting, service discovery and enabling
 * notifications. execute asks the bridge to open the connection. Each later success event advances
 * the stage only when its device address matches this connection's device. onEvent returns true
 * once the action has finished, and a disconnect for this device aborts it at any stage. finish
 * hands the session back to the thread for removal, while abort reports the failure to the thread.
 */
package com.calterex.internal.mesh_le;

import android.bluetooth.BluetoothGattService;
import android.os.Bundle;
import android.util.Log;

import java.lang.ref.WeakReference;

class ConnectAction extends Action{
	private ConnectState state = ConnectState.CONNECTING;
	private Connection connection;
	private Message2 message;
	private Session session = null;
	private enum ConnectState {CONNECTING, DISCOVERING, ENABLING_NOTIFICATIONS}

	ConnectAction(BleThread thread, Message2 message) {
		threadRef = new WeakReference<BleThread>(thread);
		this.message = message;
	}

	public void disconnect() {
		threadRef.get().getBridge().disconnect(connection);
	}
	
	@Override
	void execute() {
		// A null connection means the bridge could not open one, so the action aborts at once.
		connection = threadRef.get().getBridge().openConnection(message);
		if (connection == null){
			Log.d("Mesh:ConnectLeAction" , "Connection to the bridge failed.");
			abort();
		}
	}

	@Override
	boolean onEvent(Bundle data) {
		// A disconnect event for this device aborts the action whatever the current stage.
		if (data.containsKey("_ Disconnecting") && connection.getDevice().getAddress().equals(data.getString("_ Device Address")))
			abort();
		else if (data.getBoolean("_Success")) {
			if (state == ConnectState.CONNECTING && connection.getDevice().getAddress().equals(data.getString("_ Device Address")) ) {
				state = ConnectState.DISCOVERING;
				threadRef.get().getBridge().discoverServices(connection);
			}
			else if (state == ConnectState.DISCOVERING && connection.getDevice().getAddress().equals(data.getString("_ Device Address"))) {
				session = new Session();
				session.connection = connection;
				session.controlPoints = data.getBoolean("_Control points");
				// Notifications are skipped, and the action finishes right after discovery, when
				// the thread has them disabled or the device lacks the expected service.
				BluetoothGattService gattService = session.connection.getService(GattConstants.serviceInfo.getUuid());
				if (!threadRef.get().isNotifyEnabled() || gattService == null) {
					finish();
					return true;
				} else {
					state = ConnectState.ENABLING_NOTIFICATIONS;
					threadRef.get().getBridge().enableNotifications(session, 0);
				}
			} else if (state == ConnectState.ENABLING_NOTIFICATIONS && connection.getDevice().getAddress().equals(data.getString("_ Device Address"))) {
				finish();
				return true;
			}
		} else if (state == ConnectState.CONNECTING) {
			finish();
			return true;
		} else if (state == ConnectState.DISCOVERING) {
			threadRef.get().getBridge().disconnect(connection);
		}
		return false;
	}
	
	@Override
	void finish() {
		// session is still null when the action finishes from the connecting stage, so null is
		// passed on in that case.
		threadRef.get().removeSession(session);
		super.finish();
	}

	@Override
	void abort() {
		threadRef.get().onConnectFailed();
	}
}
