/*
 * Wraps ServiceClient.check as an RxJava Func1, so every BookList flowing through map is exchanged
 * for the value check returns.
 */
package com.x.service.api;

import com.x.service.entity.BookList;

import rx.functions.Func1;

// Rx function that maps the BookList through ServiceClient.
final class BookListSyncer implements Func1 {
    private final ServiceClient owner;

    private BookListSyncer(ServiceClient client) {
        this.owner = client;
    }

    public static Func1 create(ServiceClient client) {
        return new BookListSyncer(client);
    }

    @Override
    public Object call(Object bookList) {
        // A null BookList is cast without error and handed to check unchanged, while other types
        // throw ClassCastException.
        return this.owner.check((BookList) bookList);
    }
}
