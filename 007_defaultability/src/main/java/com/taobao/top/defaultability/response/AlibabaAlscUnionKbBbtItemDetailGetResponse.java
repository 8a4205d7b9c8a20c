package com.taobao.top.defaultability.response;

import com.taobao.top.BaseTopApiResponse;

/**
 * Response of alibaba.alsc.union.kb.bbt.item.detail.get. Untyped: the body holds the raw reply.
 */
public class AlibabaAlscUnionKbBbtItemDetailGetResponse extends BaseTopApiResponse {
}
