/*
 * Lets an RxJava map step pass each TagList to the held ServiceClient's check method and emit the
 * value it returns.
 */
package com.x.service.api;

import com.x.service.entity.TagList;

import rx.functions.Func1;

// Rx function that maps the TagList through ServiceClient.
final class TagListConverter implements Func1 {
    private final ServiceClient owner;

    private TagListConverter(ServiceClient client) {
        this.owner = client;
    }

    public static Func1 create(ServiceClient client) {
        return new TagListConverter(client);
    }

    @Override
    public Object call(Object tagList) {
        // An element of another type fails this cast with ClassCastException before check is
        // called.
        return this.owner.check((TagList) tagList);
    }
}
