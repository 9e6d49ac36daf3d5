/*
 * Answer of getAutoComplete: suggestion strings in list, filled by Gson.
 */
package com.x.service.entity;

import java.util.List;

public class AutoComplete extends Base {
    public List<String> list;
}
