package com.taobao.top.defaultability.response;

import com.taobao.top.BaseTopApiResponse;

/**
 * Response of alibaba.item.edit.fastupdate. Untyped: the body holds the raw reply.
 */
public class AlibabaItemEditFastupdateResponse extends BaseTopApiResponse {
}
