package com.taobao.top.defaultability.response;

import com.taobao.top.BaseTopApiResponse;

/**
 * Response of alibaba.alsc.union.eleme.promotion.storepromotion.query. Untyped: the body holds the raw reply.
 */
public class AlibabaAlscUnionElemePromotionStorepromotionQueryResponse extends BaseTopApiResponse {
}
