package com.taobao.top.defaultability.response;

import com.taobao.top.BaseTopApiResponse;

/**
 * Response of taobao.tmc.user.cancel. Untyped: the body holds the raw reply.
 */
public class TaobaoTmcUserCancelResponse extends BaseTopApiResponse {
}
