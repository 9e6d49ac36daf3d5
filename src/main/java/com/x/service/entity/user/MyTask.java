package com.x.service.entity.user;

import com.x.service.entity.Base;

import java.util.List;

public class MyTask extends Base {
    public List<Task> list;

    public static class Task {
        public String taskId;
        public String taskName;
        public int taskType;
        /** How much of the task is to be done (minutes read, books shared...). */
        public long taskValue;
        public int taskOrder;
        public int points;
        public boolean done;
    }
}
