package com.taobao.top.defaultability.response;

import com.taobao.top.BaseTopApiResponse;

/**
 * Response of taobao.subusers.get. Untyped: the body holds the raw reply.
 */
public class TaobaoSubusersGetResponse extends BaseTopApiResponse {
}
