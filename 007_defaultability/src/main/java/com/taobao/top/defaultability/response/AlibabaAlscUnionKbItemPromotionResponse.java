package com.taobao.top.defaultability.response;

import com.taobao.top.BaseTopApiResponse;

/**
 * Response of alibaba.alsc.union.kb.item.promotion. Untyped: the body holds the raw reply.
 */
public class AlibabaAlscUnionKbItemPromotionResponse extends BaseTopApiResponse {
}
