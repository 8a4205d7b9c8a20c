/*
 * Wraps one structured query object for the taobao.tbk.optimus.tou.material.ids.get call. toMap
 * sends that object under material_query through TopSdkUtil.convertStruct, or sends nothing when
 * it is unset, and there are no file parameters.
 */
package com.taobao.top.defaultability.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;
import com.taobao.top.defaultability.domain.TaobaoTbkOptimusTouMaterialIdsGetMaterialQuery;

import java.util.HashMap;
import java.util.Map;

/**
 * taobao.tbk.optimus.tou.material.ids.get request for taobao
 *
 */
public class TaobaoTbkOptimusTouMaterialIdsGetRequest extends BaseTopApiRequest{
    /**
     * 查询条件
     */
    @JSONField(name = "material_query")
    private TaobaoTbkOptimusTouMaterialIdsGetMaterialQuery materialQuery;
    public TaobaoTbkOptimusTouMaterialIdsGetMaterialQuery getMaterialQuery(){
         return materialQuery;
    }

    /**
     * The setter keeps the caller's object reference, so changes made to that query before toMap
     * runs are what get converted.
     */
    public void setMaterialQuery(TaobaoTbkOptimusTouMaterialIdsGetMaterialQuery materialQuery){
         this.materialQuery = materialQuery;
    }

    /**
     * The query is converted as a whole struct rather than through convertBasicType; when
     * materialQuery is null the returned map is empty.
     */
    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        if(materialQuery!= null){
            paramMap.put("material_query", TopSdkUtil.convertStruct(materialQuery));
        }
        return paramMap;
    }

    @Override
    public Map<String, TopFileItem> toFileParamMap() {
        Map<String, TopFileItem> fileParamMap = new HashMap<String, TopFileItem>();
        return fileParamMap;
    }

    @Override
    public String getApiCode() {
        return "taobao.tbk.optimus.tou.material.ids.get";
    }
}
