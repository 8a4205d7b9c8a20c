package com.taobao.top.defaultability.response;

import com.taobao.top.BaseTopApiResponse;

/**
 * Response of alibaba.alsc.union.eleme.storepromotion.reviewbwc.stock.lock. Untyped: the body holds the raw reply.
 */
public class AlibabaAlscUnionElemeStorepromotionReviewbwcStockLockResponse extends BaseTopApiResponse {
}
