/*
 * Answer holding the device token; keepToken stores it only after the status check.
 */
package com.x.service.entity.user;

import com.x.service.entity.Base;

public class Token extends Base {
    public String token;
}
