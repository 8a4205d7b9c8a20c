package com.taobao.top.defaultability.response;

import com.taobao.top.BaseTopApiResponse;

/**
 * Response of alibaba.alsc.union.kb.order.create. Untyped: the body holds the raw reply.
 */
public class AlibabaAlscUnionKbOrderCreateResponse extends BaseTopApiResponse {
}
