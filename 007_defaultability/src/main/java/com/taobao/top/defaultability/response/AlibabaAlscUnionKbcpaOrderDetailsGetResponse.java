package com.taobao.top.defaultability.response;

import com.taobao.top.BaseTopApiResponse;

/**
 * Response of alibaba.alsc.union.kbcpa.order.details.get. Untyped: the body holds the raw reply.
 */
public class AlibabaAlscUnionKbcpaOrderDetailsGetResponse extends BaseTopApiResponse {
}
