package com.taobao.top.defaultability.response;

import com.taobao.top.BaseTopApiResponse;

/**
 * Response of taobao.sellercenter.role.add. Untyped: the body holds the raw reply.
 */
public class TaobaoSellercenterRoleAddResponse extends BaseTopApiResponse {
}
