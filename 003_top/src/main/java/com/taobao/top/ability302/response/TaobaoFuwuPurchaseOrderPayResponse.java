package com.taobao.top.ability302.response;

import com.taobao.top.BaseTopApiResponse;

/**
 * Response of taobao.fuwu.purchase.order.pay. Untyped: the body holds the raw reply.
 */
public class TaobaoFuwuPurchaseOrderPayResponse extends BaseTopApiResponse {
}
