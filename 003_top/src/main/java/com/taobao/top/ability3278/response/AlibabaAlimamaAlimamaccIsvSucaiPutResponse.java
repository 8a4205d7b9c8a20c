package com.taobao.top.ability3278.response;

import com.taobao.top.BaseTopApiResponse;

/**
 * Response of alibaba.alimama.alimamacc.isv.sucai.put. Untyped: the body holds the raw reply.
 */
public class AlibabaAlimamaAlimamaccIsvSucaiPutResponse extends BaseTopApiResponse {
}
