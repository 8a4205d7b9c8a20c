package com.taobao.top.datapush.common;

/**
 * Holds shared constants only. The FIELD_* values are API field names joined with commas to build
 * a request's field list. The three modified fields share one value because trades, items and
 * refunds all call that field "modified". The BN_* values are service names used for lookup by
 * name.
 */
public abstract class Constants {

    /** date format */
    public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /** day format */
    public static final String DAY_TIME_FORMAT = "yyyyMMdd";

    /** GBK charset */
    public static final String CHARSET_GBK = "gbk";

    /** UTF-8 charset */
    public static final String CHARSET_UTF8 = "utf-8";

    /** task status: done */
    public static final String ATS_TASK_STATUS_DONE = "done";

    /** task status: fail */
    public static final String ATS_TASK_STATUS_FAIL = "fail";

    /** task status: null */
    public static final String ATS_TASK_STATUS_NULL = "null";

    /** userService */
    public static final String BN_USER_SERVICE = "userService";

    /** sessionService */
    public static final String BN_SESSION_SERVICE = "sessionService";

    /** itemDataService */
    public static final String BN_ITEM_DATA_SERVICE = "itemDataService";

    /** tradeDataService */
    public static final String BN_TRADE_DATA_SERVICE = "tradeDataService";

    /** refundDataService */
    public static final String BN_REFUND_DATA_SERVICE = "refundDataService";

    /** notifyService */
    public static final String BN_NOTIFY_SERVICE = "notifyService";
    
    /*--------------magic field start-------------*/
    /** 商品id */
    public static final String FIELD_ITEM_ID = "num_iid";
    
    /** items modified */
    public static final String FIELD_ITEM_MODIFIED = "modified";
    
    /** 订单id */
    public static final String FIELD_TRADE_ID = "tid";
    
    /** trades modified */
    public static final String FIELD_TRADE_MODIFIED = "modified";
    
    /** 退单id */
    public static final String FIELD_REFUND_ID = "refund_id";
    
    /** refunds modified */
    public static final String FIELD_REFUND_MODIFIED = "modified";
    /*--------------magic field end-------------*/
}
