/*
 * Adapts ServiceClient.check into a Func1, so every RangeList emitted in an RxJava chain is
 * replaced by the value that check returns.
 */
package com.x.service.api;

import com.x.service.entity.RangeList;

import rx.functions.Func1;

// Rx function that maps the RangeList through ServiceClient.
final class RangeListConverter implements Func1 {
    private final ServiceClient owner;

    private RangeListConverter(ServiceClient client) {
        this.owner = client;
    }

    public static Func1 create(ServiceClient client) {
        return new RangeListConverter(client);
    }

    @Override
    public Object call(Object rangeList) {
        // A null RangeList passes the cast unchanged, while any other type throws
        // ClassCastException here.
        return this.owner.check((RangeList) rangeList);
    }
}
