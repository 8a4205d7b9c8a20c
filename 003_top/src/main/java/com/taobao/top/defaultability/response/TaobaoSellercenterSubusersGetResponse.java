package com.taobao.top.defaultability.response;

import com.taobao.top.BaseTopApiResponse;

/**
 * Response of taobao.sellercenter.subusers.get. Untyped: the body holds the raw reply.
 */
public class TaobaoSellercenterSubusersGetResponse extends BaseTopApiResponse {
}
