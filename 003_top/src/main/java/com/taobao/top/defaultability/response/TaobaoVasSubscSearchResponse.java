package com.taobao.top.defaultability.response;

import com.taobao.top.BaseTopApiResponse;

/**
 * Response of taobao.vas.subsc.search. Untyped: the body holds the raw reply.
 */
public class TaobaoVasSubscSearchResponse extends BaseTopApiResponse {
}
