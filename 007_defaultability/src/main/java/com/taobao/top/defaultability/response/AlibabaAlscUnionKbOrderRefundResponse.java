package com.taobao.top.defaultability.response;

import com.taobao.top.BaseTopApiResponse;

/**
 * Response of alibaba.alsc.union.kb.order.refund. Untyped: the body holds the raw reply.
 */
public class AlibabaAlscUnionKbOrderRefundResponse extends BaseTopApiResponse {
}
