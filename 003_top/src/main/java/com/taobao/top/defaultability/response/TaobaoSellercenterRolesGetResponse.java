package com.taobao.top.defaultability.response;

import com.taobao.top.BaseTopApiResponse;

/**
 * Response of taobao.sellercenter.roles.get. Untyped: the body holds the raw reply.
 */
public class TaobaoSellercenterRolesGetResponse extends BaseTopApiResponse {
}
