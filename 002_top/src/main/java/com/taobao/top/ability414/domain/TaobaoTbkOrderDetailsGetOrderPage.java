/*
 * One page of order results as fastjson reads it: a list of
 * TaobaoTbkOrderDetailsGetPublisherOrderDto items plus the paging markers has_pre, has_next,
 * position_index, page_no and page_size. The class holds data only, with no checks between fields.
 */
package com.taobao.top.ability414.domain;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * order page
 */
public class TaobaoTbkOrderDetailsGetOrderPage implements Serializable {

    /**
     * results
     */
    @JSONField(name="results")
    private List<TaobaoTbkOrderDetailsGetPublisherOrderDto> results;

    /**
     * has_pre
     */
    @JSONField(name="has_pre")
    private Boolean hasPre;

    /**
     * position_index
     */
    @JSONField(name="position_index")
    private String positionIndex;

    /**
     * has_next
     */
    @JSONField(name="has_next")
    private Boolean hasNext;

    /**
     * page_no
     */
    @JSONField(name="page_no")
    private Long pageNo;

    /**
     * page_size
     */
    @JSONField(name="page_size")
    private Long pageSize;

    /**
     * The list is whatever fastjson built; a missing "results" key leaves it null rather than
     * empty.
     */
    public List<TaobaoTbkOrderDetailsGetPublisherOrderDto> getResults() {
        return results;
    }

    public void setResults(List<TaobaoTbkOrderDetailsGetPublisherOrderDto> results) {
        this.results = results;
    }

    /**
     * A Boolean wrapper, so it is null when "has_pre" is absent, and unboxing it to boolean would
     * then throw a NullPointerException.
     */
    public Boolean getHasPre() {
        return hasPre;
    }

    public void setHasPre(Boolean hasPre) {
        this.hasPre = hasPre;
    }

    /**
     * The position_index value is only held and returned; this class never reads or changes it.
     */
    public String getPositionIndex() {
        return positionIndex;
    }

    public void setPositionIndex(String positionIndex) {
        this.positionIndex = positionIndex;
    }

    /**
     * Like hasPre, null when "has_next" is absent.
     */
    public Boolean getHasNext() {
        return hasNext;
    }

    public void setHasNext(Boolean hasNext) {
        this.hasNext = hasNext;
    }

    /**
     * A Long wrapper, null when "page_no" is absent.
     */
    public Long getPageNo() {
        return pageNo;
    }

    public void setPageNo(Long pageNo) {
        this.pageNo = pageNo;
    }

    public Long getPageSize() {
        return pageSize;
    }

    public void setPageSize(Long pageSize) {
        this.pageSize = pageSize;
    }
}
