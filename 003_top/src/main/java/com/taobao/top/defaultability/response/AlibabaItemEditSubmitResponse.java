package com.taobao.top.defaultability.response;

import com.taobao.top.BaseTopApiResponse;

/**
 * Response of alibaba.item.edit.submit. Untyped: the body holds the raw reply.
 */
public class AlibabaItemEditSubmitResponse extends BaseTopApiResponse {
}
