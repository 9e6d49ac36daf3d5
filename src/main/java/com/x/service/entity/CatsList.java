/*
 * Answer of getCats: categories with id, name and gender; a Cat's catId feeds getBookListByCat.
 */
package com.x.service.entity;

import java.util.List;

public class CatsList extends Base {
    public List<Cat> list;

    public static class Cat {
        public String catId;
        public String name;
        public String gender;
    }
}
