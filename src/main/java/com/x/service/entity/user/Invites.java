/*
 * Answer of getInvites: three counts from the server, read by Gson into ints.
 */
package com.x.service.entity.user;

import com.x.service.entity.Base;

public class Invites extends Base {
    public int invite;
    public int login;
    public int invitePoints;
}
