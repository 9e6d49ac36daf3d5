/*
 * A chapter's title and body, as getChapter and getChapterByUrl pass it on.
 */
package com.x.service.entity;

public class Chapter {
    public String title;
    public String body;
}
