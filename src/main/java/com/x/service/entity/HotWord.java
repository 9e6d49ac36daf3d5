/*
 * Answer of getHotWords: the words as strings in list, filled by Gson.
 */
package com.x.service.entity;

import java.util.List;

public class HotWord extends Base {
    public List<String> list;
}
