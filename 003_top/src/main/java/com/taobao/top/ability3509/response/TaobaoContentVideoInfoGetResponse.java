package com.taobao.top.ability3509.response;

import com.taobao.top.BaseTopApiResponse;

/**
 * Response of taobao.content.video.info.get. Untyped: the body holds the raw reply.
 */
public class TaobaoContentVideoInfoGetResponse extends BaseTopApiResponse {
}
