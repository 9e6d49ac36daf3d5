/*
 * Gives RxJava a Func1 that sends each CatsList to the held ServiceClient's check method and emits
 * whatever that call returns.
 */
package com.x.service.api;

import com.x.service.entity.CatsList;

import rx.functions.Func1;

// Rx function that maps the CatsList through ServiceClient.
final class CatsListConverter implements Func1 {
    private final ServiceClient owner;

    private CatsListConverter(ServiceClient client) {
        this.owner = client;
    }

    public static Func1 create(ServiceClient client) {
        return new CatsListConverter(client);
    }

    @Override
    public Object call(Object catsList) {
        // The raw Object argument must be cast, so an element of another type throws
        // ClassCastException here.
        return this.owner.check((CatsList) catsList);
    }
}
