package com.taobao.top.defaultability.response;

import com.taobao.top.BaseTopApiResponse;

/**
 * Response of alibaba.item.edit.schema.get. Untyped: the body holds the raw reply.
 */
public class AlibabaItemEditSchemaGetResponse extends BaseTopApiResponse {
}
