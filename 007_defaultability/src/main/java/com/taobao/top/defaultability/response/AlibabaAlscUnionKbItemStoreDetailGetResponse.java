package com.taobao.top.defaultability.response;

import com.taobao.top.BaseTopApiResponse;

/**
 * Response of alibaba.alsc.union.kb.item.store.detail.get. Untyped: the body holds the raw reply.
 */
public class AlibabaAlscUnionKbItemStoreDetailGetResponse extends BaseTopApiResponse {
}
