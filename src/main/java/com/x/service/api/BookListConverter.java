/*
 * Holds a ServiceClient and, used as an RxJava map function, sends every BookList through its
 * check method and emits the returned value.
 */
package com.x.service.api;

import com.x.service.entity.BookList;

import rx.functions.Func1;

// Rx function that maps the BookList through ServiceClient.
final class BookListConverter implements Func1 {
    private final ServiceClient owner;

    private BookListConverter(ServiceClient client) {
        this.owner = client;
    }

    public static Func1 create(ServiceClient client) {
        return new BookListConverter(client);
    }

    @Override
    public Object call(Object bookList) {
        // A null element passes the cast and reaches check as null, while a wrong type throws
        // ClassCastException.
        return this.owner.check((BookList) bookList);
    }
}
