/* Stand-in for the platform's older client SDK (com.taobao.api), as far as 006_datapush calls it. */
package com.taobao.api.response;

import com.taobao.api.TaobaoResponse;
import com.taobao.api.domain.Item;

/** The reply of <code>taobao.item.get</code>. */
public class ItemGetResponse extends TaobaoResponse {

	private Item item;

	public Item getItem() {
		return item;
	}
}
