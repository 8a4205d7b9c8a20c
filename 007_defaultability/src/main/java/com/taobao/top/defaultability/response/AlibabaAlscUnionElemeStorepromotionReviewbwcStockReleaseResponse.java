package com.taobao.top.defaultability.response;

import com.taobao.top.BaseTopApiResponse;

/**
 * Response of alibaba.alsc.union.eleme.storepromotion.reviewbwc.stock.release. Untyped: the body holds the raw reply.
 */
public class AlibabaAlscUnionElemeStorepromotionReviewbwcStockReleaseResponse extends BaseTopApiResponse {
}
