/*
 * Answer whose list sourceList unwraps into the list of BookSource it returns.
 */
package com.x.service.entity;

import java.util.List;

public class SourceList extends Base {
    public List<BookSource> list;
}
