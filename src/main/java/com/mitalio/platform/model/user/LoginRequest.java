/*
 * Builds a login body from a phone number and the StringUtils.MD5 result of the password.
 */
package com.mitalio.platform.model.user;

import com.mitalio.platform.utils.StringUtils;

public class LoginRequest {
	
	private String phone;
	private String password;

	public LoginRequest(String phone, String password) {
		this.phone = phone;
		this.password = StringUtils.MD5(password);
	}
}
