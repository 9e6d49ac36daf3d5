/*
 * Answer of getBookDetail: one book plus a chapter count, filled by Gson.
 */
package com.x.service.entity;

public class BookDetail extends Base {
    public BookList.Book book;
    public int chapterCount;
}
