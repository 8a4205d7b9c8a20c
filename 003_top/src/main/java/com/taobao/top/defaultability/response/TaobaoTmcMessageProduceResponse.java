package com.taobao.top.defaultability.response;

import com.taobao.top.BaseTopApiResponse;

/**
 * Response of taobao.tmc.message.produce. Untyped: the body holds the raw reply.
 */
public class TaobaoTmcMessageProduceResponse extends BaseTopApiResponse {
}
