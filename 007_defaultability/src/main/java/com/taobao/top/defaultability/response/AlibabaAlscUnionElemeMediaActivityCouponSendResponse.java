package com.taobao.top.defaultability.response;

import com.taobao.top.BaseTopApiResponse;

/**
 * Response of alibaba.alsc.union.eleme.media.activity.coupon.send. Untyped: the body holds the raw reply.
 */
public class AlibabaAlscUnionElemeMediaActivityCouponSendResponse extends BaseTopApiResponse {
}
