/*
 * Pairs a Chapter with an ok flag.
 */
package com.x.zssqservice.bean;

import com.x.service.entity.Chapter;

public class ChapterRead {
    public boolean ok;
    public Chapter chapter;
}
