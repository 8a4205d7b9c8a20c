package com.taobao.top.defaultability.response;

import com.taobao.top.BaseTopApiResponse;

/**
 * Response of taobao.vas.subscribe.get. Untyped: the body holds the raw reply.
 */
public class TaobaoVasSubscribeGetResponse extends BaseTopApiResponse {
}
