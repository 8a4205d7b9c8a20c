package com.taobao.top.defaultability.response;

import com.taobao.top.BaseTopApiResponse;

/**
 * Response of taobao.user.seller.get. Untyped: the body holds the raw reply.
 */
public class TaobaoUserSellerGetResponse extends BaseTopApiResponse {
}
