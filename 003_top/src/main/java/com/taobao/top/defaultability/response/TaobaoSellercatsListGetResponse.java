package com.taobao.top.defaultability.response;

import com.taobao.top.BaseTopApiResponse;

/**
 * Response of taobao.sellercats.list.get. Untyped: the body holds the raw reply.
 */
public class TaobaoSellercatsListGetResponse extends BaseTopApiResponse {
}
