package com.taobao.top.defaultability.response;

import com.taobao.top.BaseTopApiResponse;

/**
 * Response of alibaba.alsc.union.kb.common.encrypt. Untyped: the body holds the raw reply.
 */
public class AlibabaAlscUnionKbCommonEncryptResponse extends BaseTopApiResponse {
}
