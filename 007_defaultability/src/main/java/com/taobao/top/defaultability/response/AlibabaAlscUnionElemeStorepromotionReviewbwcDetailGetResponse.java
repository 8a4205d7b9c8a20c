package com.taobao.top.defaultability.response;

import com.taobao.top.BaseTopApiResponse;

/**
 * Response of alibaba.alsc.union.eleme.storepromotion.reviewbwc.detail.get. Untyped: the body holds the raw reply.
 */
public class AlibabaAlscUnionElemeStorepromotionReviewbwcDetailGetResponse extends BaseTopApiResponse {
}
