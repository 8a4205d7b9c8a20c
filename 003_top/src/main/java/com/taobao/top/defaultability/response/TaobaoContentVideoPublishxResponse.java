package com.taobao.top.defaultability.response;

import com.taobao.top.BaseTopApiResponse;

/**
 * Response of taobao.content.video.publishx. Untyped: the body holds the raw reply.
 */
public class TaobaoContentVideoPublishxResponse extends BaseTopApiResponse {
}
