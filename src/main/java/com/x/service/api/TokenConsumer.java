/*
 * Gives RxJava a side-effect callback that passes each received Token to ServiceClient.keepToken.
 * As an Action1 it returns nothing, so it cannot replace the values in the stream.
 */
package com.x.service.api;

import com.x.service.entity.user.Token;

import rx.functions.Action1;

// Rx callback that hands the received Token to ServiceClient.
final class TokenConsumer implements Action1 {
    private final ServiceClient owner;

    private TokenConsumer(ServiceClient client) {
        this.owner = client;
    }

    public static Action1 create(ServiceClient client) {
        return new TokenConsumer(client);
    }

    @Override
    public void call(Object token) {
        // A non-Token value throws ClassCastException here, before keepToken runs.
        this.owner.keepToken((Token) token);
    }
}
