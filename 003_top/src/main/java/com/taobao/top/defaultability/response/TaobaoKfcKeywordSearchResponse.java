package com.taobao.top.defaultability.response;

import com.taobao.top.BaseTopApiResponse;

/**
 * Response of taobao.kfc.keyword.search. Untyped: the body holds the raw reply.
 */
public class TaobaoKfcKeywordSearchResponse extends BaseTopApiResponse {
}
