/*
 * Lets an RxJava operator send each emitted BookList to ServiceClient.check, and passes check's
 * result downstream as the new value.
 */
package com.x.service.api;

import com.x.service.entity.BookList;

import rx.functions.Func1;

// Rx function that maps the BookList through ServiceClient.
final class BookListStorer implements Func1 {
    private final ServiceClient owner;

    private BookListStorer(ServiceClient client) {
        this.owner = client;
    }

    public static Func1 create(ServiceClient client) {
        return new BookListStorer(client);
    }

    @Override
    public Object call(Object bookList) {
        // Any element that is not a BookList throws ClassCastException here, so check never sees
        // it.
        return this.owner.check((BookList) bookList);
    }
}
