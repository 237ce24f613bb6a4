package com.zenlabex.luminousiot.device.interfaces;

/**
 * Interface for different types of bearers supported in this app.
 */
public interface ITransport {
}
