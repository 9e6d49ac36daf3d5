/*
 * Answer of logout; only its Base status and msg are read, by forgetUser.
 */
package com.x.service.entity.user;

import com.x.service.entity.Base;

public class Logout extends Base {
}
