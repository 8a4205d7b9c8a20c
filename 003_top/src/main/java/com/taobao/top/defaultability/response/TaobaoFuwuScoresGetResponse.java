/*
 * Carries score results. Fastjson binds the score_result key to a list of nested entries, and the
 * getter returns that list without copying it, so changes made to it affect this response.
 */
package com.taobao.top.defaultability.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiResponse;
import com.taobao.top.defaultability.domain.TaobaoFuwuScoresGetScoreResult;

import java.util.List;

public class TaobaoFuwuScoresGetResponse extends BaseTopApiResponse{
	
	/** 
	* 返回评分结果
	 */
	@JSONField(name ="score_result")
	private List<TaobaoFuwuScoresGetScoreResult> scoreResult;

	public List<TaobaoFuwuScoresGetScoreResult> getScoreResult() {
		return this.scoreResult;
	}

	public void setScoreResult(List<TaobaoFuwuScoresGetScoreResult> scoreResult) {
		this.scoreResult = scoreResult;
	}

	
}
