package com.taobao.top.defaultability.response;

import com.taobao.top.BaseTopApiResponse;

/**
 * Response of taobao.sellercenter.subuser.permissions.roles.get. Untyped: the body holds the raw reply.
 */
public class TaobaoSellercenterSubuserPermissionsRolesGetResponse extends BaseTopApiResponse {
}
