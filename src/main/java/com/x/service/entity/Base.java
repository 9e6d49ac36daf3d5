package com.x.service.entity;

/**
 * Every answer of the server: status 1 is success, any other status fails with msg.
 */
public class Base {
    public int status;
    public String msg;
}
