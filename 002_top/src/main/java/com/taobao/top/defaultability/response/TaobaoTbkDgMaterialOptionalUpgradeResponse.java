/*
 * Holds one decoded reply, with fastjson mapping each snake_case key named in a @JSONField onto
 * the matching field, and callers reading the values back through the plain getters. Whatever the
 * reply shares with other calls comes from BaseTopApiResponse.
 */
package com.taobao.top.defaultability.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiResponse;
import com.taobao.top.defaultability.domain.TaobaoTbkDgMaterialOptionalUpgradeMapData;

import java.util.List;

public class TaobaoTbkDgMaterialOptionalUpgradeResponse  extends BaseTopApiResponse{

    /**
     * A boxed Long, so it stays null when the reply has no total_results key instead of reading as
     * zero.
     */
    @JSONField(name = "total_results")
    private Long totalResults;
    /**
     * Null rather than an empty list when result_list is absent, so check it before iterating.
     */
    @JSONField(name = "result_list")
    private List<TaobaoTbkDgMaterialOptionalUpgradeMapData> resultList;
    @JSONField(name = "uvid_msg")
    private String uvidMsg;

    public void setTotalResults(Long totalResults){
        this.totalResults = totalResults;
    }
    public Long getTotalResults(){
        return this.totalResults;
    }

    public void setResultList(List<TaobaoTbkDgMaterialOptionalUpgradeMapData> resultList){
        this.resultList = resultList;
    }
    public List<TaobaoTbkDgMaterialOptionalUpgradeMapData> getResultList(){
        return this.resultList;
    }

    public void setUvidMsg(String uvidMsg){
        this.uvidMsg = uvidMsg;
    }
    public String getUvidMsg(){
        return this.uvidMsg;
    }
 }
