package com.taobao.top.defaultability.response;

import com.taobao.top.BaseTopApiResponse;

/**
 * Response of taobao.vas.order.search. Untyped: the body holds the raw reply.
 */
public class TaobaoVasOrderSearchResponse extends BaseTopApiResponse {
}
