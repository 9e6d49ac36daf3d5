/*
 * A book's chapter list, each Item a title and url, answered by getChaptersInfo and
 * getChapterList.
 */
package com.x.service.entity;

import java.util.List;

public class ChaptersInfo extends Base {
    public String bookId;
    public List<Item> list;

    public static class Item {
        public String title;
        public String url;
    }
}
