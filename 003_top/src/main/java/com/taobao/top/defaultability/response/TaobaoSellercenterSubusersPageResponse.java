package com.taobao.top.defaultability.response;

import com.taobao.top.BaseTopApiResponse;

/**
 * Response of taobao.sellercenter.subusers.page. Untyped: the body holds the raw reply.
 */
public class TaobaoSellercenterSubusersPageResponse extends BaseTopApiResponse {
}
