package com.x.service.entity.user;

import com.x.service.entity.Base;

import java.util.List;

public class PointLogs extends Base {
    public List<PointLog> list;

    public static class PointLog {
        /** What the points were for. */
        public String desc;
        /** Points gained, or negative when spent. */
        public int points;
        public String createTime;
    }
}
