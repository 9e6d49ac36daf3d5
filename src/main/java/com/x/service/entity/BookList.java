/*
 * Books answered by the list and search calls, one page per answer, with the server's total; Book
 * holds one entry's fields.
 */
package com.x.service.entity;

import java.util.List;

public class BookList extends Base {
    public List<Book> list;
    public int total;

    public static class Book {
        public String bookId;
        public String title;
        public String author;
        public String catId;
        public int wordCount;
        public String desc;
    }
}
