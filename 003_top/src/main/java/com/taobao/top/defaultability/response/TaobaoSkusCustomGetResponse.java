package com.taobao.top.defaultability.response;

import com.taobao.top.BaseTopApiResponse;

/**
 * Response of taobao.skus.custom.get. Untyped: the body holds the raw reply.
 */
public class TaobaoSkusCustomGetResponse extends BaseTopApiResponse {
}
