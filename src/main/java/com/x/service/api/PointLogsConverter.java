/*
 * Wraps ServiceClient.check so an RxJava map over PointLogs emits check's return value for each
 * page of logs it receives.
 */
package com.x.service.api;

import com.x.service.entity.user.PointLogs;

import rx.functions.Func1;

// Rx function that maps the PointLogs through ServiceClient.
final class PointLogsConverter implements Func1 {
    private final ServiceClient owner;

    private PointLogsConverter(ServiceClient client) {
        this.owner = client;
    }

    public static Func1 create(ServiceClient client) {
        return new PointLogsConverter(client);
    }

    @Override
    public Object call(Object pointLogs) {
        // Since Func1 is raw, the argument is cast here, and a non-PointLogs value throws
        // ClassCastException.
        return this.owner.check((PointLogs) pointLogs);
    }
}
