/*
 * Answer of getTaskList, reusing MyTask's Task class for each entry.
 */
package com.x.service.entity.user;

import com.x.service.entity.Base;

import java.util.List;

public class TaskList extends Base {
    public List<MyTask.Task> list;
}
