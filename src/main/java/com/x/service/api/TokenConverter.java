/*
 * Wraps ServiceClient.tokenOf as a Func1 so that each Token in an RxJava chain is replaced by
 * whatever tokenOf returns.
 */
package com.x.service.api;

import com.x.service.entity.user.Token;

import rx.functions.Func1;

// Rx function that maps the Token through ServiceClient.
final class TokenConverter implements Func1 {
    private final ServiceClient owner;

    private TokenConverter(ServiceClient client) {
        this.owner = client;
    }

    public static Func1 create(ServiceClient client) {
        return new TokenConverter(client);
    }

    @Override
    public Object call(Object token) {
        // This uses tokenOf rather than check, so the emitted value is tokenOf's result and not
        // the Token itself.
        return this.owner.tokenOf((Token) token);
    }
}
