package com.taobao.top.defaultability.response;

import com.taobao.top.BaseTopApiResponse;

/**
 * Response of alibaba.alsc.union.kb.store.query. Untyped: the body holds the raw reply.
 */
public class AlibabaAlscUnionKbStoreQueryResponse extends BaseTopApiResponse {
}
