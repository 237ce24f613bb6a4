/*
 * Defines three user roles, each with a Byte code from 1 to 3 and a display label, and converts
 * between constant, code and label. The lookups by int code or by label fall back to CONSUMER for
 * unmatched input instead of failing.
 */
package com.mitalio.platform.enums;

public enum RoleType {
    CONSUMER(Byte.valueOf("1"), "Consumer"), ADMIN(Byte.valueOf("2"), "Admin"),
    SYSTEM_INTEGRATOR(Byte.valueOf("3"), "System Integrator");

    private Byte value;
    private String label;

    RoleType(Byte value, String label) {
        this.value = value;
        this.label = label;
    }

    public Byte getValue() {
        return value;
    }

    public String getLabe() {
        return label;
    }

    /**
     * The Byte code is unboxed to int on return. A null type throws NullPointerException at the
     * switch.
     */
    public static int getValue(RoleType type) {
        switch (type) {
            case CONSUMER:
                return CONSUMER.value;
            case ADMIN:
                return ADMIN.value;
            case SYSTEM_INTEGRATOR:
                return SYSTEM_INTEGRATOR.value;
        }
        return CONSUMER.value;
    }

    /**
     * Codes outside 1 to 3, such as 0 or 9, return CONSUMER.
     */
    public static RoleType getValue(int value) {
        switch (value) {
            case 1:
                return CONSUMER;
            case 2:
                return ADMIN;
            case 3:
                return SYSTEM_INTEGRATOR;
        }
        return CONSUMER;
    }

    /**
     * This uses the same fallback as getValue(int): getLabel(5) yields "Consumer".
     */
    public static String getLabel(int value) {
        switch (value) {
            case 1:
                return CONSUMER.getLabe();
            case 2:
                return ADMIN.getLabe();
            case 3:
                return SYSTEM_INTEGRATOR.getLabe();
        }
        return CONSUMER.getLabe();
    }

    /**
     * Matching is exact and case-sensitive, so "admin" returns CONSUMER. A null label throws
     * NullPointerException because equals is called on it.
     */
    public static RoleType getValueByLabel(String label) {
        if (label.equals(SYSTEM_INTEGRATOR.label)) {
            return SYSTEM_INTEGRATOR;
        } else if (label.equals(ADMIN.label)) {
            return ADMIN;
        } else {
            return CONSUMER;
        }
    }
}
