/*
 * Wraps ServiceClient.check as a Func1 so an RxJava map over SignList responses emits check's
 * return value for each one received.
 */
package com.x.service.api;

import com.x.service.entity.user.SignList;

import rx.functions.Func1;

// Rx function that maps the SignList through ServiceClient.
final class SignListConverter implements Func1 {
    private final ServiceClient owner;

    private SignListConverter(ServiceClient client) {
        this.owner = client;
    }

    public static Func1 create(ServiceClient client) {
        return new SignListConverter(client);
    }

    @Override
    public Object call(Object signList) {
        // Func1 is raw, so the Object argument is cast here, and a non-SignList value throws
        // ClassCastException.
        return this.owner.check((SignList) signList);
    }
}
