/*
 * Wraps a ServiceClient so an RxJava map step can pass each Base response to its check method and
 * emit whatever check returns.
 */
package com.x.service.api;

import com.x.service.entity.Base;

import rx.functions.Func1;

// Rx function that maps the Base response through ServiceClient.
final class BaseConverter implements Func1 {
    private final ServiceClient owner;

    private BaseConverter(ServiceClient client) {
        this.owner = client;
    }

    public static Func1 create(ServiceClient client) {
        return new BaseConverter(client);
    }

    @Override
    public Object call(Object base) {
        // The raw Func1 receives Object, so a non-Base element throws ClassCastException here
        // before check runs.
        return this.owner.check((Base) base);
    }
}
