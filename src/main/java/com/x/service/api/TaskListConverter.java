/*
 * Adapts ServiceClient.check for TaskList streams, so map replaces every TaskList response with
 * the result of check, and create is the only caller of the private constructor.
 */
package com.x.service.api;

import com.x.service.entity.user.TaskList;

import rx.functions.Func1;

// Rx function that maps the TaskList through ServiceClient.
final class TaskListConverter implements Func1 {
    private final ServiceClient owner;

    private TaskListConverter(ServiceClient client) {
        this.owner = client;
    }

    public static Func1 create(ServiceClient client) {
        return new TaskListConverter(client);
    }

    @Override
    public Object call(Object taskList) {
        // A null TaskList passes the cast and reaches check, while a wrong type throws
        // ClassCastException.
        return this.owner.check((TaskList) taskList);
    }
}
