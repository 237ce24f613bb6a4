/*
 * Lists six calendar ranges with int codes 0 to 5 and offers a static lookup from a constant to
 * its code.
 */
package com.mitalio.platform.enums;

public enum CalenderType {
    TODAY(0), WEEK(1), MONTH(2), YEAR(3), CUSTOM(4), DAY(5);

    private int value;

    CalenderType(int value) {
        this.value = value;
    }

    /**
     * Every constant is matched, so the trailing return of CUSTOM's code, 4, is never reached by
     * non-null input. A null type throws NullPointerException at the switch.
     */
    public static int getValue(CalenderType type) {
        switch (type) {
            case TODAY:
                return TODAY.value;
            case WEEK:
                return WEEK.value;
            case MONTH:
                return MONTH.value;
            case YEAR:
                return YEAR.value;
            case CUSTOM:
                return CUSTOM.value;
            case DAY:
                return DAY.value;
        }
        return CUSTOM.value;
    }
}
