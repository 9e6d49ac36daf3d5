/*
 * Answer of getRecommendTypes: recommend types, each with its typeId and its name.
 */
package com.x.service.entity;

import java.util.List;

public class RecommendTypeList extends Base {
    public List<RecommendType> list;

    public static class RecommendType {
        public String typeId;
        public String name;
    }
}
