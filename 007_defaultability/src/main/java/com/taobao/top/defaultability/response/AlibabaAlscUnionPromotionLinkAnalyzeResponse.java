package com.taobao.top.defaultability.response;

import com.taobao.top.BaseTopApiResponse;

/**
 * Response of alibaba.alsc.union.promotion.link.analyze. Untyped: the body holds the raw reply.
 */
public class AlibabaAlscUnionPromotionLinkAnalyzeResponse extends BaseTopApiResponse {
}
