/*
 * Answer of getExchangeRecords: one page of exchanges, each with goods name, amount, validity and
 * creation time as sent.
 */
package com.x.service.entity.user;

import com.x.service.entity.Base;

import java.util.List;

public class ExchangeRecord extends Base {
    public List<Record> list;

    public static class Record {
        public String goodsName;
        public int amount;
        /** Validity in seconds. */
        public int expireTime;
        public String createTime;
    }
}
