/*
 * Carries a single code value and nothing else.
 */
package com.mitalio.platform.model.user;

public class ValidateSiUserOTP {

    private String code;

    public ValidateSiUserOTP(String code) {
        this.code = code;
    }
}
