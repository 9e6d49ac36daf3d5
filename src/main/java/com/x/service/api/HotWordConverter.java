/*
 * Binds a ServiceClient so each HotWord emitted in an RxJava chain goes through check, and check's
 * result becomes the next value.
 */
package com.x.service.api;

import com.x.service.entity.HotWord;

import rx.functions.Func1;

// Rx function that maps the HotWord through ServiceClient.
final class HotWordConverter implements Func1 {
    private final ServiceClient owner;

    private HotWordConverter(ServiceClient client) {
        this.owner = client;
    }

    public static Func1 create(ServiceClient client) {
        return new HotWordConverter(client);
    }

    @Override
    public Object call(Object hotWord) {
        // An element of any other type fails this cast with ClassCastException, so check never
        // receives it.
        return this.owner.check((HotWord) hotWord);
    }
}
