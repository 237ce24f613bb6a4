/*
 * Holds a MAC identifier string that is set once in the constructor.
 */
package com.zenlabex.luminousiot.model;

public class TestMac {
    private String macId;

    public TestMac(String macId) {
        this.macId = macId;
    }
}
