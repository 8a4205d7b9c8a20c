/*
 * Typed reply for the stock lock request. Fastjson binds the reply's "result" object to a lock
 * result object; the full raw reply remains available from the base class.
 */
package com.taobao.top.defaultability.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiResponse;
import com.taobao.top.defaultability.domain.AlibabaAlscUnionElemeStorepromotionReviewbwcStockLockReviewBwcStockLockResult;

/**
 * Response of alibaba.alsc.union.eleme.storepromotion.reviewbwc.stock.lock.
 */
public class AlibabaAlscUnionElemeStorepromotionReviewbwcStockLockResponse extends BaseTopApiResponse {

	/**
	 * Only this key is mapped. It is null when the reply carries no "result", so callers test for
	 * null before reading the lock outcome.
	 */
	@JSONField(name = "result")
	private AlibabaAlscUnionElemeStorepromotionReviewbwcStockLockReviewBwcStockLockResult result;

	public AlibabaAlscUnionElemeStorepromotionReviewbwcStockLockReviewBwcStockLockResult getResult() {
		return this.result;
	}

	public void setResult(AlibabaAlscUnionElemeStorepromotionReviewbwcStockLockReviewBwcStockLockResult result) {
		this.result = result;
	}
}
