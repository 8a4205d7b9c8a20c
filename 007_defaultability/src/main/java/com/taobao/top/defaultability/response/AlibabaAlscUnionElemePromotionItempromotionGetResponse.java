package com.taobao.top.defaultability.response;

import com.taobao.top.BaseTopApiResponse;

/**
 * Response of alibaba.alsc.union.eleme.promotion.itempromotion.get. Untyped: the body holds the raw reply.
 */
public class AlibabaAlscUnionElemePromotionItempromotionGetResponse extends BaseTopApiResponse {
}
