package com.taobao.top.defaultability.response;

import com.taobao.top.BaseTopApiResponse;

/**
 * Response of alibaba.alsc.union.kb.bbt.item.store.relation.query. Untyped: the body holds the raw reply.
 */
public class AlibabaAlscUnionKbBbtItemStoreRelationQueryResponse extends BaseTopApiResponse {
}
