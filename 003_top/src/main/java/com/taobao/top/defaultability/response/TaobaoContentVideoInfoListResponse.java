/*
 * Carries one page of video details. The total_count key binds to totalCount, and
 * get_video_info_response_list binds to a list of nested entries. The two are set independently,
 * so nothing in this class ties totalCount to the size of the list, and either one is null when
 * its key is absent.
 */
package com.taobao.top.defaultability.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiResponse;
import com.taobao.top.defaultability.domain.TaobaoContentVideoInfoListGetVideoInfoResponse;

import java.util.List;

public class TaobaoContentVideoInfoListResponse extends BaseTopApiResponse{
	
	/** 
	* 总条数
	 */
	@JSONField(name ="total_count")
	private Long totalCount;
	/** 
	* 视频详细信息列表
	 */
	@JSONField(name ="get_video_info_response_list")
	private List<TaobaoContentVideoInfoListGetVideoInfoResponse> getVideoInfoResponseList;

	public Long getTotalCount() {
		return this.totalCount;
	}

	public void setTotalCount(Long totalCount) {
		this.totalCount = totalCount;
	}
	
	public List<TaobaoContentVideoInfoListGetVideoInfoResponse> getGetVideoInfoResponseList() {
		return this.getVideoInfoResponseList;
	}

	public void setGetVideoInfoResponseList(List<TaobaoContentVideoInfoListGetVideoInfoResponse> getVideoInfoResponseList) {
		this.getVideoInfoResponseList = getVideoInfoResponseList;
	}

	
}
