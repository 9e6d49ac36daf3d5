/*
 * Answer of getTags; a Tag's tagId is sent by both tag-based book-list calls.
 */
package com.x.service.entity;

import java.util.List;

public class TagList extends Base {
    public List<Tag> list;

    public static class Tag {
        public String tagId;
        public String name;
    }
}
