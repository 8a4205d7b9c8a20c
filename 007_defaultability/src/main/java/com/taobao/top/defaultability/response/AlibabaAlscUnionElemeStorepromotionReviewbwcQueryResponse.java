package com.taobao.top.defaultability.response;

import com.taobao.top.BaseTopApiResponse;

/**
 * Response of alibaba.alsc.union.eleme.storepromotion.reviewbwc.query. Untyped: the body holds the raw reply.
 */
public class AlibabaAlscUnionElemeStorepromotionReviewbwcQueryResponse extends BaseTopApiResponse {
}
