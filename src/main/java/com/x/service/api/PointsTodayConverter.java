/*
 * Gives RxJava a Func1 that forwards each PointsToday response to the held ServiceClient's check
 * method and emits whatever it returns, and create is the only caller of the private constructor.
 */
package com.x.service.api;

import com.x.service.entity.user.PointsToday;

import rx.functions.Func1;

// Rx function that maps the PointsToday response through ServiceClient.
final class PointsTodayConverter implements Func1 {
    private final ServiceClient owner;

    private PointsTodayConverter(ServiceClient client) {
        this.owner = client;
    }

    public static Func1 create(ServiceClient client) {
        return new PointsTodayConverter(client);
    }

    @Override
    public Object call(Object pointsToday) {
        // An element of the wrong type fails this cast with ClassCastException before check runs.
        return this.owner.check((PointsToday) pointsToday);
    }
}
