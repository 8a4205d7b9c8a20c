package com.taobao.top.defaultability.response;

import com.taobao.top.BaseTopApiResponse;

/**
 * Response of alibaba.alsc.union.kb.bbt.item.promotion.filter.list. Untyped: the body holds the raw reply.
 */
public class AlibabaAlscUnionKbBbtItemPromotionFilterListResponse extends BaseTopApiResponse {
}
