package com.taobao.top.defaultability.response;

import com.taobao.top.BaseTopApiResponse;

/**
 * Response of taobao.tmc.user.get. Untyped: the body holds the raw reply.
 */
public class TaobaoTmcUserGetResponse extends BaseTopApiResponse {
}
