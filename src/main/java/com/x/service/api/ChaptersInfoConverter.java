/*
 * Adapts ServiceClient.check for ChaptersInfo streams: used with map, it replaces each
 * ChaptersInfo response with check's return value, and create is the only caller of the private
 * constructor.
 */
package com.x.service.api;

import com.x.service.entity.ChaptersInfo;

import rx.functions.Func1;

// Rx function that maps the ChaptersInfo through ServiceClient.
final class ChaptersInfoConverter implements Func1 {
    private final ServiceClient owner;

    private ChaptersInfoConverter(ServiceClient client) {
        this.owner = client;
    }

    public static Func1 create(ServiceClient client) {
        return new ChaptersInfoConverter(client);
    }

    @Override
    public Object call(Object chaptersInfo) {
        // If an element is not a ChaptersInfo, this cast throws ClassCastException before check
        // runs.
        return this.owner.check((ChaptersInfo) chaptersInfo);
    }
}
