package com.x.service.entity.user;

import com.x.service.entity.Base;

import java.util.List;

public class SignList extends Base {
    /** The days signed, as yyyy-MM-dd. */
    public List<String> list;
}
