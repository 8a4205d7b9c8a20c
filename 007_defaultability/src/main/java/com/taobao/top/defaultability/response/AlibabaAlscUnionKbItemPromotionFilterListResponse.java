package com.taobao.top.defaultability.response;

import com.taobao.top.BaseTopApiResponse;

/**
 * Response of alibaba.alsc.union.kb.item.promotion.filter.list. Untyped: the body holds the raw reply.
 */
public class AlibabaAlscUnionKbItemPromotionFilterListResponse extends BaseTopApiResponse {
}
