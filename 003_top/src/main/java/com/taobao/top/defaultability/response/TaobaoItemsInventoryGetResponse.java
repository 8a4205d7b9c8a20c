package com.taobao.top.defaultability.response;

import com.taobao.top.BaseTopApiResponse;

/**
 * Response of taobao.items.inventory.get. Untyped: the body holds the raw reply.
 */
public class TaobaoItemsInventoryGetResponse extends BaseTopApiResponse {
}
