/*
 * Answer of getRankList: rankings, each one an id and a name.
 */
package com.x.service.entity;

import java.util.List;

public class RangeList extends Base {
    public List<Rank> list;

    public static class Rank {
        public String rankingId;
        public String name;
    }
}
