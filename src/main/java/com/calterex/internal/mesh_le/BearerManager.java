/*
 * Routes every bearer operation to one link object held in a static field, so all manager
 * instances share the same link. init must run first: it stores the context and handler that
 * startThread later reads to build a BleThread, and then starts the BLE bearer. Each forwarding
 * method does nothing, or returns false or null, while no link exists. setBearer replaces the link
 * only when a different bearer is asked for, and only BLE can actually be started.
 */
package com.calterex.internal.mesh_le;

import android.content.Context;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * This class is the manager for the bearer. It's a singleton class that
 * provides a centralized point used to initialize and manage the bearer
 * mechanisms.
 */
class BearerManager {

	/**
	 * Weak references do not keep the context or handler alive, so get() in startThread yields
	 * null once either has been collected.
	 */
	private static WeakReference<Context> contextRef = null;
	private static WeakReference<Handler> handlerRef = null;
	private static BearerManager instance = null;
	/**
	 * Set only by startThread and cleared by shutdown; stopLink shuts the link down but leaves the
	 * field pointing at it.
	 */
	private static BearerLink link = null;

	public enum Bearer {
		BLE, REST
	}


	public static BearerManager getInstance() {
		if (instance== null) {
			instance = new BearerManager();
		}
		return instance;
	}


	public void init(Context context, Handler handler, int timeout) {
		contextRef = new WeakReference<Context>(context);
		handlerRef = new WeakReference<Handler>(handler);
		setBearer(Bearer.BLE, timeout);
	}

	/**
	 * The old link is shut down before the bearer value is checked, so asking for REST stops the
	 * running BLE link and then throws.
	 */
	public void setBearer(Bearer b, int timeout) {
		// NO CHANGE
		if (link != null && link.getBearer() == b)
			return;
		stopLink();
		if (b == Bearer.BLE) startThread(timeout);
		else if (b == Bearer.REST) throw new IllegalArgumentException("Cloud bearer is not implemented.");
	}

	void send(byte[] data) {
		if (link == null ) return;
		link.send(data);
	}

	void setFlag(boolean flag) {
		if(link == null)return;
		link.setFlag(flag);
	}

	void setEnabled(boolean mode) {
		if(link == null)return;
		link.setEnabled(mode);
	}

	void handleRequest(Request request) {
		if(link == null)return;
		link.handleRequest(request);
	}

	void sendMessage(Message2 message) {
		if(link == null)return;
		// Only this forwarding method checks the bearer type; REST links are rejected here before
		// the message reaches them.
		if (link.getBearer() == Bearer.REST) throw new IllegalArgumentException("Method not valid in cloud bearer.");
		link.sendMessage(message);
	}

	void setTimeout(int timeout) {
		if(link == null)return;
		link.setTimeout(timeout);
	}


	boolean isConnected() {
		if (link == null)return false;
		return link.isConnected();
	}

	void start2() {
		if(link == null)return;
		link.start2();
	}

	void setScanning(boolean mode) {
		if(link == null)return;
		link.setScanning(mode);
	}

	ArrayList<String> getDevices() {
		if(link == null)return null;
		return link.getDevices();
	}

	/**
	 * Clearing instance makes the next getInstance build a new object, but contextRef and
	 * handlerRef keep their old values.
	 */
	void shutdown() {
		if(link != null)link.shutdown();
		instance = null;
		link = null;
	}

	void reset() {
		if(link == null)return;
		link.reset();
	}

	void setName(String name) {
		if(link == null)return;
		link.setName(name);
	}

	boolean isReady(boolean connectedDeviceCheck) {
		if (link == null)return false;
		return link.isReady(connectedDeviceCheck);
	}

	void setListener(Listener listener) {
		if(link == null)return;
		link.setListener(listener);
	}

	void sendWithCount(byte[] data, int writeRetryCount) {
		if(link == null)return;
		link.sendWithCount(data, writeRetryCount);
	}

	private void startThread(int timeout) {
		// contextRef and handlerRef are assigned only in init, so reaching this through setBearer
		// before init fails on contextRef.get().
		link = new BleThread(contextRef.get(), handlerRef.get(), timeout);
		link.start();
	}

	private void stopLink() {
		if (link != null) link.shutdown();
	}
}
