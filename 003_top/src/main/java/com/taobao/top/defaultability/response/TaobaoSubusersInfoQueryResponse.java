package com.taobao.top.defaultability.response;

import com.taobao.top.BaseTopApiResponse;

/**
 * Response of taobao.subusers.info.query. Untyped: the body holds the raw reply.
 */
public class TaobaoSubusersInfoQueryResponse extends BaseTopApiResponse {
}
