package com.taobao.top.defaultability.response;

import com.taobao.top.BaseTopApiResponse;

/**
 * Response of taobao.fuwu.sale.link.gen. Untyped: the body holds the raw reply.
 */
public class TaobaoFuwuSaleLinkGenResponse extends BaseTopApiResponse {
}
