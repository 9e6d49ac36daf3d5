/*
 * One source of a book, as listed in SourceList and returned by sourceList.
 */
package com.x.service.entity;

public class BookSource {
    public String sourceId;
    public String name;
    public String url;
}
