package com.taobao.top.ability304.response;

import com.taobao.top.BaseTopApiResponse;

/**
 * Response of taobao.appip.get. Untyped: the body holds the raw reply.
 */
public class TaobaoAppipGetResponse extends BaseTopApiResponse {
}
