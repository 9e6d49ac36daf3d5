/*
 * Adapts a ServiceClient's check method into a Func1 so that each BookList in an RxJava chain is
 * replaced by what check returns.
 */
package com.x.service.api;

import com.x.service.entity.BookList;

import rx.functions.Func1;

// Rx function that maps the BookList through ServiceClient.
final class BookListLoader implements Func1 {
    private final ServiceClient owner;

    private BookListLoader(ServiceClient client) {
        this.owner = client;
    }

    public static Func1 create(ServiceClient client) {
        return new BookListLoader(client);
    }

    @Override
    public Object call(Object bookList) {
        // Because Func1 is raw, the argument arrives as Object and must be cast before check can
        // accept it.
        return this.owner.check((BookList) bookList);
    }
}
