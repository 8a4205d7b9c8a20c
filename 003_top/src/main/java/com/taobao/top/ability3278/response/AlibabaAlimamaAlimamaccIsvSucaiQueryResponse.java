package com.taobao.top.ability3278.response;

import com.taobao.top.BaseTopApiResponse;

/**
 * Response of alibaba.alimama.alimamacc.isv.sucai.query. Untyped: the body holds the raw reply.
 */
public class AlibabaAlimamaAlimamaccIsvSucaiQueryResponse extends BaseTopApiResponse {
}
