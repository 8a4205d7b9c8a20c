/*
 * Holds the query filters for the taobao.tbk.dg.material.optional.upgrade call as nullable fields
 * and turns them into the parameter map used by the base request type. Callers set only the
 * filters they need through the setters. toMap then copies each non-null field into a fresh map
 * under its snake_case wire name. Scalars pass through TopSdkUtil.convertBasicType and the single
 * list passes through TopSdkUtil.convertStructList. No file parameters exist, so toFileParamMap
 * yields an empty map, and getApiCode returns a fixed method name; because there is no other
 * state, setters can be called in any order before toMap.
 */
package com.taobao.top.defaultability.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;
import com.taobao.top.defaultability.domain.TaobaoTbkDgMaterialOptionalUpgradeUcrowdrankitems;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * taobao.tbk.dg.material.optional.upgrade request for taobao
 *
 */
public class TaobaoTbkDgMaterialOptionalUpgradeRequest extends BaseTopApiRequest{
    @JSONField(name = "start_dsr")
    private Long startDsr;
    
    /**
     * 页大小
     */
    @JSONField(name = "page_size")
    private Long pageSize;
    
    /**
     * 第几页
     */
    @JSONField(name = "page_no")
    private Long pageNo;
    
    /**
     * 淘客佣金比率结束值
     */
    @JSONField(name = "end_tk_rate")
    private Long endTkRate;
    
    /**
     * 淘客佣金比率起始值
     */
    @JSONField(name = "start_tk_rate")
    private Long startTkRate;
    
    /**
     * 价格上限
     */
    @JSONField(name = "end_price")
    private Long endPrice;
    
    /**
     * 价格下限
     */
    @JSONField(name = "start_price")
    private Long startPrice;
    
    /**
     * 是否海外商品
     */
    @JSONField(name = "is_overseas")
    private Boolean isOverseas;
    
    /**
     * 是否天猫商品
     */
    @JSONField(name = "is_tmall")
    private Boolean isTmall;
    
    /**
     * 排序方式
     */
    @JSONField(name = "sort")
    private String sort;
    
    /**
     * 所在地
     */
    @JSONField(name = "itemloc")
    private String itemloc;
    
    /**
     * 后台类目ID
     */
    @JSONField(name = "cat")
    private String cat;
    
    /**
     * 查询词
     */
    @JSONField(name = "q")
    private String q;
    
    /**
     * 物料Id
     */
    @JSONField(name = "material_id")
    private Long materialId;
    
    /**
     * 是否有优惠券
     */
    @JSONField(name = "has_coupon")
    private Boolean hasCoupon;
    
    /**
     * ip地址
     */
    @JSONField(name = "ip")
    private String ip;
    
    /**
     * 推广位ID
     */
    @JSONField(name = "adzone_id")
    private Long adzoneId;
    
    /**
     * 是否包邮
     */
    @JSONField(name = "need_free_shipment")
    private Boolean needFreeShipment;
    
    /**
     * Sent as need_prepay only when set; a null Boolean is not the same as false, which is
     * non-null and therefore sent.
     */
    @JSONField(name = "need_prepay")
    private Boolean needPrepay;
    
    /**
     * The wire name keeps the underscore before the digits as include_pay_rate_30 while the Java
     * name does not, so the annotation and the toMap key have to be kept in step by hand.
     */
    @JSONField(name = "include_pay_rate_30")
    private Boolean includePayRate30;
    
    /**
     * 是否要求好评率
     */
    @JSONField(name = "include_good_rate")
    private Boolean includeGoodRate;
    
    /**
     * Sent as include_rfd_rate when non-null, in the same way as the other Boolean filters.
     */
    @JSONField(name = "include_rfd_rate")
    private Boolean includeRfdRate;
    
    /**
     * 牛皮癣程度
     */
    @JSONField(name = "npx_level")
    private Long npxLevel;
    
    /**
     * 设备号加密类型
     */
    @JSONField(name = "device_encrypt")
    private String deviceEncrypt;
    
    /**
     * 设备号加密后的值
     */
    @JSONField(name = "device_value")
    private String deviceValue;
    
    /**
     * 设备号类型
     */
    @JSONField(name = "device_type")
    private String deviceType;
    
    /**
     * 会场ID
     */
    @JSONField(name = "special_id")
    private String specialId;
    
    /**
     * Held as a String here, while the recommend request in this package holds relation_id as a
     * Long; both go through convertBasicType under the same key.
     */
    @JSONField(name = "relation_id")
    private String relationId;
    
    /**
     * The accessors read getGetTopnRate and setGetTopnRate because the field name itself begins
     * with get. The value is sent as get_topn_rate.
     */
    @JSONField(name = "get_topn_rate")
    private Long getTopnRate;
    
    /**
     * Sent as biz_scene_id when set; an empty string is still non-null and so is still placed in
     * the map.
     */
    @JSONField(name = "biz_scene_id")
    private String bizSceneId;
    
    /**
     * 营销计划
     */
    @JSONField(name = "promotion_type")
    private String promotionType;
    
    /**
     * 营销计划上下线时间筛选-起始时间
     */
    @JSONField(name = "mgc_start_time")
    private String mgcStartTime;
    
    /**
     * 营销计划上下线时间筛选-结束时间
     */
    @JSONField(name = "mgc_end_time")
    private String mgcEndTime;
    
    /**
     * 营销计划状态
     */
    @JSONField(name = "mgc_status")
    private String mgcStatus;
    
    /**
     * Sent as ucrowd_id when non-null.
     */
    @JSONField(name = "ucrowd_id")
    private Long ucrowdId;
    
    /**
     * This is the only list field and the only one serialized with convertStructList instead of
     * convertBasicType. The setter stores the caller's list reference, so whatever that list holds
     * when toMap runs is what gets sent.
     */
    @JSONField(name = "ucrowd_rank_items")
    private List<TaobaoTbkDgMaterialOptionalUpgradeUcrowdrankitems> ucrowdRankItems;
    /**
     * The accessors below are plain field reads and writes with no checks. Paired bounds such as
     * start and end price or start and end rate are never compared here, so they are passed on
     * exactly as set.
     */
    public Long getStartDsr(){
         return startDsr;
    }

    public void setStartDsr(Long startDsr){
         this.startDsr = startDsr;
    }
    public Long getPageSize(){
         return pageSize;
    }

    public void setPageSize(Long pageSize){
         this.pageSize = pageSize;
    }
    public Long getPageNo(){
         return pageNo;
    }

    public void setPageNo(Long pageNo){
         this.pageNo = pageNo;
    }
    public Long getEndTkRate(){
         return endTkRate;
    }

    public void setEndTkRate(Long endTkRate){
         this.endTkRate = endTkRate;
    }
    public Long getStartTkRate(){
         return startTkRate;
    }

    public void setStartTkRate(Long startTkRate){
         this.startTkRate = startTkRate;
    }
    public Long getEndPrice(){
         return endPrice;
    }

    public void setEndPrice(Long endPrice){
         this.endPrice = endPrice;
    }
    public Long getStartPrice(){
         return startPrice;
    }

    public void setStartPrice(Long startPrice){
         this.startPrice = startPrice;
    }
    public Boolean getIsOverseas(){
         return isOverseas;
    }

    public void setIsOverseas(Boolean isOverseas){
         this.isOverseas = isOverseas;
    }
    public Boolean getIsTmall(){
         return isTmall;
    }

    public void setIsTmall(Boolean isTmall){
         this.isTmall = isTmall;
    }
    public String getSort(){
         return sort;
    }

    public void setSort(String sort){
         this.sort = sort;
    }
    public String getItemloc(){
         return itemloc;
    }

    public void setItemloc(String itemloc){
         this.itemloc = itemloc;
    }
    public String getCat(){
         return cat;
    }

    public void setCat(String cat){
         this.cat = cat;
    }
    public String getQ(){
         return q;
    }

    public void setQ(String q){
         this.q = q;
    }
    public Long getMaterialId(){
         return materialId;
    }

    public void setMaterialId(Long materialId){
         this.materialId = materialId;
    }
    public Boolean getHasCoupon(){
         return hasCoupon;
    }

    public void setHasCoupon(Boolean hasCoupon){
         this.hasCoupon = hasCoupon;
    }
    public String getIp(){
         return ip;
    }

    public void setIp(String ip){
         this.ip = ip;
    }
    public Long getAdzoneId(){
         return adzoneId;
    }

    public void setAdzoneId(Long adzoneId){
         this.adzoneId = adzoneId;
    }
    public Boolean getNeedFreeShipment(){
         return needFreeShipment;
    }

    public void setNeedFreeShipment(Boolean needFreeShipment){
         this.needFreeShipment = needFreeShipment;
    }
    public Boolean getNeedPrepay(){
         return needPrepay;
    }

    public void setNeedPrepay(Boolean needPrepay){
         this.needPrepay = needPrepay;
    }
    public Boolean getIncludePayRate30(){
         return includePayRate30;
    }

    public void setIncludePayRate30(Boolean includePayRate30){
         this.includePayRate30 = includePayRate30;
    }
    public Boolean getIncludeGoodRate(){
         return includeGoodRate;
    }

    public void setIncludeGoodRate(Boolean includeGoodRate){
         this.includeGoodRate = includeGoodRate;
    }
    public Boolean getIncludeRfdRate(){
         return includeRfdRate;
    }

    public void setIncludeRfdRate(Boolean includeRfdRate){
         this.includeRfdRate = includeRfdRate;
    }
    public Long getNpxLevel(){
         return npxLevel;
    }

    public void setNpxLevel(Long npxLevel){
         this.npxLevel = npxLevel;
    }
    public String getDeviceEncrypt(){
         return deviceEncrypt;
    }

    public void setDeviceEncrypt(String deviceEncrypt){
         this.deviceEncrypt = deviceEncrypt;
    }
    public String getDeviceValue(){
         return deviceValue;
    }

    public void setDeviceValue(String deviceValue){
         this.deviceValue = deviceValue;
    }
    public String getDeviceType(){
         return deviceType;
    }

    public void setDeviceType(String deviceType){
         this.deviceType = deviceType;
    }
    public String getSpecialId(){
         return specialId;
    }

    public void setSpecialId(String specialId){
         this.specialId = specialId;
    }
    public String getRelationId(){
         return relationId;
    }

    public void setRelationId(String relationId){
         this.relationId = relationId;
    }
    public Long getGetTopnRate(){
         return getTopnRate;
    }

    public void setGetTopnRate(Long getTopnRate){
         this.getTopnRate = getTopnRate;
    }
    public String getBizSceneId(){
         return bizSceneId;
    }

    public void setBizSceneId(String bizSceneId){
         this.bizSceneId = bizSceneId;
    }
    public String getPromotionType(){
         return promotionType;
    }

    public void setPromotionType(String promotionType){
         this.promotionType = promotionType;
    }
    public String getMgcStartTime(){
         return mgcStartTime;
    }

    public void setMgcStartTime(String mgcStartTime){
         this.mgcStartTime = mgcStartTime;
    }
    public String getMgcEndTime(){
         return mgcEndTime;
    }

    public void setMgcEndTime(String mgcEndTime){
         this.mgcEndTime = mgcEndTime;
    }
    public String getMgcStatus(){
         return mgcStatus;
    }

    public void setMgcStatus(String mgcStatus){
         this.mgcStatus = mgcStatus;
    }
    public Long getUcrowdId(){
         return ucrowdId;
    }

    public void setUcrowdId(Long ucrowdId){
         this.ucrowdId = ucrowdId;
    }
    public List<TaobaoTbkDgMaterialOptionalUpgradeUcrowdrankitems> getUcrowdRankItems(){
         return ucrowdRankItems;
    }

    public void setUcrowdRankItems(List<TaobaoTbkDgMaterialOptionalUpgradeUcrowdrankitems> ucrowdRankItems){
         this.ucrowdRankItems = ucrowdRankItems;
    }

    /**
     * Builds a new HashMap on every call, so the result reflects the fields at that moment and the
     * caller may change it without touching this object. Example: with only pageSize set to 20 and
     * q set, the map holds exactly two keys, page_size and q, each mapped to what convertBasicType
     * returns for that value.
     */
    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // The null checks run in field declaration order, but the target is a HashMap, so that
        // order has no effect on the result.
        if(startDsr!= null){
            paramMap.put("start_dsr", TopSdkUtil.convertBasicType(startDsr));
        }
        if(pageSize!= null){
            paramMap.put("page_size", TopSdkUtil.convertBasicType(pageSize));
        }
        if(pageNo!= null){
            paramMap.put("page_no", TopSdkUtil.convertBasicType(pageNo));
        }
        if(endTkRate!= null){
            paramMap.put("end_tk_rate", TopSdkUtil.convertBasicType(endTkRate));
        }
        if(startTkRate!= null){
            paramMap.put("start_tk_rate", TopSdkUtil.convertBasicType(startTkRate));
        }
        if(endPrice!= null){
            paramMap.put("end_price", TopSdkUtil.convertBasicType(endPrice));
        }
        if(startPrice!= null){
            paramMap.put("start_price", TopSdkUtil.convertBasicType(startPrice));
        }
        // Boolean filters are sent both when true and when false; only null leaves the key out, so
        // clearing a filter means setting it back to null.
        if(isOverseas!= null){
            paramMap.put("is_overseas", TopSdkUtil.convertBasicType(isOverseas));
        }
        if(isTmall!= null){
            paramMap.put("is_tmall", TopSdkUtil.convertBasicType(isTmall));
        }
        if(sort!= null){
            paramMap.put("sort", TopSdkUtil.convertBasicType(sort));
        }
        if(itemloc!= null){
            paramMap.put("itemloc", TopSdkUtil.convertBasicType(itemloc));
        }
        if(cat!= null){
            paramMap.put("cat", TopSdkUtil.convertBasicType(cat));
        }
        // The query word gets no trimming or encoding in this class; apart from convertBasicType
        // it is passed on as set.
        if(q!= null){
            paramMap.put("q", TopSdkUtil.convertBasicType(q));
        }
        if(materialId!= null){
            paramMap.put("material_id", TopSdkUtil.convertBasicType(materialId));
        }
        if(hasCoupon!= null){
            paramMap.put("has_coupon", TopSdkUtil.convertBasicType(hasCoupon));
        }
        if(ip!= null){
            paramMap.put("ip", TopSdkUtil.convertBasicType(ip));
        }
        if(adzoneId!= null){
            paramMap.put("adzone_id", TopSdkUtil.convertBasicType(adzoneId));
        }
        if(needFreeShipment!= null){
            paramMap.put("need_free_shipment", TopSdkUtil.convertBasicType(needFreeShipment));
        }
        if(needPrepay!= null){
            paramMap.put("need_prepay", TopSdkUtil.convertBasicType(needPrepay));
        }
        if(includePayRate30!= null){
            paramMap.put("include_pay_rate_30", TopSdkUtil.convertBasicType(includePayRate30));
        }
        if(includeGoodRate!= null){
            paramMap.put("include_good_rate", TopSdkUtil.convertBasicType(includeGoodRate));
        }
        if(includeRfdRate!= null){
            paramMap.put("include_rfd_rate", TopSdkUtil.convertBasicType(includeRfdRate));
        }
        if(npxLevel!= null){
            paramMap.put("npx_level", TopSdkUtil.convertBasicType(npxLevel));
        }
        if(deviceEncrypt!= null){
            paramMap.put("device_encrypt", TopSdkUtil.convertBasicType(deviceEncrypt));
        }
        if(deviceValue!= null){
            paramMap.put("device_value", TopSdkUtil.convertBasicType(deviceValue));
        }
        if(deviceType!= null){
            paramMap.put("device_type", TopSdkUtil.convertBasicType(deviceType));
        }
        if(specialId!= null){
            paramMap.put("special_id", TopSdkUtil.convertBasicType(specialId));
        }
        if(relationId!= null){
            paramMap.put("relation_id", TopSdkUtil.convertBasicType(relationId));
        }
        if(getTopnRate!= null){
            paramMap.put("get_topn_rate", TopSdkUtil.convertBasicType(getTopnRate));
        }
        if(bizSceneId!= null){
            paramMap.put("biz_scene_id", TopSdkUtil.convertBasicType(bizSceneId));
        }
        if(promotionType!= null){
            paramMap.put("promotion_type", TopSdkUtil.convertBasicType(promotionType));
        }
        if(mgcStartTime!= null){
            paramMap.put("mgc_start_time", TopSdkUtil.convertBasicType(mgcStartTime));
        }
        if(mgcEndTime!= null){
            paramMap.put("mgc_end_time", TopSdkUtil.convertBasicType(mgcEndTime));
        }
        if(mgcStatus!= null){
            paramMap.put("mgc_status", TopSdkUtil.convertBasicType(mgcStatus));
        }
        if(ucrowdId!= null){
            paramMap.put("ucrowd_id", TopSdkUtil.convertBasicType(ucrowdId));
        }
        // An empty list is still non-null and so still produces the ucrowd_rank_items key.
        if(ucrowdRankItems!= null){
            paramMap.put("ucrowd_rank_items", TopSdkUtil.convertStructList(ucrowdRankItems));
        }
        return paramMap;
    }

    /**
     * None of this request's fields is a TopFileItem, so each call returns a new empty map.
     */
    @Override
    public Map<String, TopFileItem> toFileParamMap() {
        Map<String, TopFileItem> fileParamMap = new HashMap<String, TopFileItem>();
        return fileParamMap;
    }

    /**
     * Returns a constant, so every instance targets the same method whichever fields are set.
     */
    @Override
    public String getApiCode() {
        return "taobao.tbk.dg.material.optional.upgrade";
    }
}
