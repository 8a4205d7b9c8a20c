/*
 * Holds a query result as a total count and a list of item records, bound from the JSON keys total
 * and list. Either field stays null when its key is absent.
 */
package com.taobao.top.ability3278.domain;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class AlibabaAlimamaAlimamaccIsvSucaiQueryResultDto implements Serializable {
    
    /**
     * 总数
     */
    @JSONField(name = "total")
    private Long total;
    /**
     * 结果列表
     */
    @JSONField(name = "list")
    private List<AlibabaAlimamaAlimamaccIsvSucaiQueryItemDto> list;



    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }


    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this object.
     */
    public List<AlibabaAlimamaAlimamaccIsvSucaiQueryItemDto> getList() {
        return list;
    }

    public void setList(List<AlibabaAlimamaAlimamaccIsvSucaiQueryItemDto> list) {
        this.list = list;
    }



}
