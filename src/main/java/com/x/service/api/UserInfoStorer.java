/*
 * Binds a ServiceClient so every UserInfo in an RxJava chain goes through keepUser, the same call
 * UserInfoConverter makes.
 */
package com.x.service.api;

import com.x.service.entity.user.UserInfo;

import rx.functions.Func1;

// Rx function that maps the UserInfo through ServiceClient.
final class UserInfoStorer implements Func1 {
    private final ServiceClient owner;

    private UserInfoStorer(ServiceClient client) {
        this.owner = client;
    }

    public static Func1 create(ServiceClient client) {
        return new UserInfoStorer(client);
    }

    @Override
    public Object call(Object userInfo) {
        // Because the argument arrives as Object, this cast throws ClassCastException for any
        // other type.
        return this.owner.keepUser((UserInfo) userInfo);
    }
}
