package com.taobao.top.defaultability.response;

import com.taobao.top.BaseTopApiResponse;

/**
 * Response of alibaba.alsc.union.eleme.tool.order.attrbute.check. Untyped: the body holds the raw reply.
 */
public class AlibabaAlscUnionElemeToolOrderAttrbuteCheckResponse extends BaseTopApiResponse {
}
