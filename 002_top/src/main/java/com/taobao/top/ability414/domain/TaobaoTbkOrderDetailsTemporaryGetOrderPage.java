/*
 * Holds one page of order results together with the paging values fastjson reads from the results,
 * has_pre, has_next, position_index, page_no and page_size keys. The class only stores these
 * values. It does not check that results holds at most pageSize entries, and it does not tie
 * pageNo, positionIndex and the two flags to one another.
 */
package com.taobao.top.ability414.domain;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class TaobaoTbkOrderDetailsTemporaryGetOrderPage implements Serializable {
    @JSONField(name = "results")
    private List<TaobaoTbkOrderDetailsTemporaryGetPublisherOrderDto> results;
    @JSONField(name = "has_pre")
    private Boolean hasPre;
    @JSONField(name = "position_index")
    private String positionIndex;
    @JSONField(name = "has_next")
    private Boolean hasNext;
    @JSONField(name = "page_no")
    private Long pageNo;
    @JSONField(name = "page_size")
    private Long pageSize;

    
    public List<TaobaoTbkOrderDetailsTemporaryGetPublisherOrderDto> getResults() {
        return this.results;
    }
    
    public void setResults(List<TaobaoTbkOrderDetailsTemporaryGetPublisherOrderDto> results) {
        this.results = results;
    }
    
    public Boolean getHasPre() {
        return this.hasPre;
    }
    
    public void setHasPre(Boolean hasPre) {
        this.hasPre = hasPre;
    }
    
    public String getPositionIndex() {
        return this.positionIndex;
    }
    
    public void setPositionIndex(String positionIndex) {
        this.positionIndex = positionIndex;
    }
    
    /**
     * Returns a Boolean that is null when the key was absent. Writing while (page.getHasNext())
     * unboxes it and throws NullPointerException in that case, whereas
     * Boolean.TRUE.equals(page.getHasNext()) treats null as false.
     */
    public Boolean getHasNext() {
        return this.hasNext;
    }
    
    public void setHasNext(Boolean hasNext) {
        this.hasNext = hasNext;
    }
    
    public Long getPageNo() {
        return this.pageNo;
    }
    
    public void setPageNo(Long pageNo) {
        this.pageNo = pageNo;
    }
    
    public Long getPageSize() {
        return this.pageSize;
    }
    
    public void setPageSize(Long pageSize) {
        this.pageSize = pageSize;
    }
}
