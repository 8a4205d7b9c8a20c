package com.taobao.top.defaultability.response;

import com.taobao.top.BaseTopApiResponse;

/**
 * Response of alibaba.alsc.union.eleme.promotion.storepromotion.get. Untyped: the body holds the raw reply.
 */
public class AlibabaAlscUnionElemePromotionStorepromotionGetResponse extends BaseTopApiResponse {
}
