/*
 * Wraps one password as its StringUtils.MD5 result; assigning the public field directly skips that
 * step.
 */
package com.mitalio.platform.model.user;

import com.mitalio.platform.utils.StringUtils;

public class UserPassword {

    public String password;

    public UserPassword(String password) {
        this.password = StringUtils.MD5(password);
    }
}
