/*
 * Answer of getGoodsList: goods with id, name, price and validity; goodsId is what exchange sends.
 */
package com.x.service.entity.user;

import com.x.service.entity.Base;

import java.util.List;

public class GoodsList extends Base {
    public List<Goods> list;

    public static class Goods {
        public String goodsId;
        public String goodsName;
        public int price;
        /** Validity in seconds. */
        public long time;
    }
}
