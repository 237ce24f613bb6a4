package com.zenlabex.luminousiot.util;

/**
 * How much the device SDK logs: NONE nothing, DEBUG everything.
 */
public enum LogLevel {
    NONE, DEBUG
}
