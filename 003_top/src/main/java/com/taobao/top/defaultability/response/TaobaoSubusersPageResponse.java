package com.taobao.top.defaultability.response;

import com.taobao.top.BaseTopApiResponse;

/**
 * Response of taobao.subusers.page. Untyped: the body holds the raw reply.
 */
public class TaobaoSubusersPageResponse extends BaseTopApiResponse {
}
