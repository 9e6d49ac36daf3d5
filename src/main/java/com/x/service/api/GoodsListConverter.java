/*
 * Lets an RxJava map step pass each GoodsList from the user package to ServiceClient.check and
 * emit the value check gives back.
 */
package com.x.service.api;

import com.x.service.entity.user.GoodsList;

import rx.functions.Func1;

// Rx function that maps the GoodsList through ServiceClient.
final class GoodsListConverter implements Func1 {
    private final ServiceClient owner;

    private GoodsListConverter(ServiceClient client) {
        this.owner = client;
    }

    public static Func1 create(ServiceClient client) {
        return new GoodsListConverter(client);
    }

    @Override
    public Object call(Object goodsList) {
        // Func1 is raw, so the Object argument is cast here, and a wrong type throws
        // ClassCastException before check.
        return this.owner.check((GoodsList) goodsList);
    }
}
