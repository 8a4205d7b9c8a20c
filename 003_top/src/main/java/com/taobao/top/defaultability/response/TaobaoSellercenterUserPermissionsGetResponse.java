package com.taobao.top.defaultability.response;

import com.taobao.top.BaseTopApiResponse;

/**
 * Response of taobao.sellercenter.user.permissions.get. Untyped: the body holds the raw reply.
 */
public class TaobaoSellercenterUserPermissionsGetResponse extends BaseTopApiResponse {
}
