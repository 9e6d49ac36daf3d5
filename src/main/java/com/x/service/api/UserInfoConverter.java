/*
 * Lets an RxJava map step hand each UserInfo to ServiceClient.keepUser and emit keepUser's return
 * value as the next item.
 */
package com.x.service.api;

import com.x.service.entity.user.UserInfo;

import rx.functions.Func1;

// Rx function that maps the UserInfo through ServiceClient.
final class UserInfoConverter implements Func1 {
    private final ServiceClient owner;

    private UserInfoConverter(ServiceClient client) {
        this.owner = client;
    }

    public static Func1 create(ServiceClient client) {
        return new UserInfoConverter(client);
    }

    @Override
    public Object call(Object userInfo) {
        // A non-UserInfo element throws ClassCastException here, so keepUser receives only
        // UserInfo or null.
        return this.owner.keepUser((UserInfo) userInfo);
    }
}
