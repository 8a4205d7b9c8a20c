/*
 * Holds one decoded reply. fastjson maps the result_list, is_default, total_count and uvid_msg
 * keys onto the four fields through their @JSONField names, and callers then read them through the
 * getters. Fields left out of the reply stay null.
 */
package com.taobao.top.defaultability.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiResponse;
import com.taobao.top.defaultability.domain.TaobaoTbkDgMaterialRecommendMapData;

import java.util.List;

public class TaobaoTbkDgMaterialRecommendResponse  extends BaseTopApiResponse{

    @JSONField(name = "result_list")
    private List<TaobaoTbkDgMaterialRecommendMapData> resultList;
    /**
     * Kept as the raw String sent under is_default rather than parsed to a boolean, so callers
     * compare the text themselves.
     */
    @JSONField(name = "is_default")
    private String isDefault;
    /**
     * A boxed Long, so an absent total_count leaves null, not zero.
     */
    @JSONField(name = "total_count")
    private Long totalCount;
    /**
     * Mapped from the same uvid_msg key that the other material response uses.
     */
    @JSONField(name = "uvid_msg")
    private String uvidMsg;

    public void setResultList(List<TaobaoTbkDgMaterialRecommendMapData> resultList){
        this.resultList = resultList;
    }
    public List<TaobaoTbkDgMaterialRecommendMapData> getResultList(){
        return this.resultList;
    }

    public void setIsDefault(String isDefault){
        this.isDefault = isDefault;
    }
    public String getIsDefault(){
        return this.isDefault;
    }

    public void setTotalCount(Long totalCount){
        this.totalCount = totalCount;
    }
    public Long getTotalCount(){
        return this.totalCount;
    }

    public void setUvidMsg(String uvidMsg){
        this.uvidMsg = uvidMsg;
    }
    public String getUvidMsg(){
        return this.uvidMsg;
    }
 }
