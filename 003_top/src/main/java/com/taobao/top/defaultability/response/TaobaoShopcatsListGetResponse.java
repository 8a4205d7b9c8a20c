package com.taobao.top.defaultability.response;

import com.taobao.top.BaseTopApiResponse;

/**
 * Response of taobao.shopcats.list.get. Untyped: the body holds the raw reply.
 */
public class TaobaoShopcatsListGetResponse extends BaseTopApiResponse {
}
