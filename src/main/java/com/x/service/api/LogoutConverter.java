/*
 * Lets an RxJava map step hand each Logout response to ServiceClient.forgetUser and emit what that
 * call returns, instead of using check as its sibling converters do.
 */
package com.x.service.api;

import com.x.service.entity.user.Logout;

import rx.functions.Func1;

// Rx function that maps the Logout response through ServiceClient.
final class LogoutConverter implements Func1 {
    private final ServiceClient owner;

    private LogoutConverter(ServiceClient client) {
        this.owner = client;
    }

    public static Func1 create(ServiceClient client) {
        return new LogoutConverter(client);
    }

    @Override
    public Object call(Object logout) {
        // Every emission reaches forgetUser, because nothing here filters or caches values.
        return this.owner.forgetUser((Logout) logout);
    }
}
