/*
 * Carries a code, plus a phone number when the two-argument constructor is used; otherwise phone
 * stays null.
 */
package com.mitalio.platform.model.user;

public class ValidateOTP {
	private String code;
	private String phone;
	
	public ValidateOTP(String phone, String code) {
		this.phone = phone;
		this.code = code;
	}

	public ValidateOTP(String code) {
		this.code = code;
	}
}
