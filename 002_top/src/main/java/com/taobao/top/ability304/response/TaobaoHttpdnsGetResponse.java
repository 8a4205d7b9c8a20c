package com.taobao.top.ability304.response;

import com.taobao.top.BaseTopApiResponse;

/**
 * Response of taobao.httpdns.get. Untyped: the body holds the raw reply.
 */
public class TaobaoHttpdnsGetResponse extends BaseTopApiResponse {
}
