/*
 * Carries the parameters for the taobao.tbk.dg.material.recommend call in twelve nullable fields
 * and flattens them into a parameter map. toMap checks each field in turn; when a field is
 * non-null, it stores TopSdkUtil.convertBasicType of that field under the field's snake_case name,
 * and it leaves null fields out. toFileParamMap returns an empty map and getApiCode returns a
 * fixed method name, so setters may be called in any order before the map is built.
 */
package com.taobao.top.defaultability.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * taobao.tbk.dg.material.recommend request for taobao
 *
 */
public class TaobaoTbkDgMaterialRecommendRequest extends BaseTopApiRequest{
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
     * 物料Id
     */
    @JSONField(name = "material_id")
    private Long materialId;
    
    /**
     * 推广位ID
     */
    @JSONField(name = "adzone_id")
    private Long adzoneId;
    
    /**
     * Held as a Long here, unlike the String relation_id in the optional-upgrade request, so a
     * caller holding a numeric string must parse it first.
     */
    @JSONField(name = "relation_id")
    private Long relationId;
    
    /**
     * 设备号类型
     */
    @JSONField(name = "device_type")
    private String deviceType;
    
    /**
     * 设备号加密方式
     */
    @JSONField(name = "device_encrypt")
    private String deviceEncrypt;
    
    /**
     * 设备号加密后的值
     */
    @JSONField(name = "device_value")
    private String deviceValue;
    
    /**
     * 营销计划
     */
    @JSONField(name = "promotion_type")
    private String promotionType;
    
    /**
     * 会场ID
     */
    @JSONField(name = "special_id")
    private String specialId;
    
    /**
     * 商品ID
     */
    @JSONField(name = "item_id")
    private String itemId;
    
    /**
     * 选品组id
     */
    @JSONField(name = "favorites_id")
    private String favoritesId;
    /**
     * The accessors read and write the fields directly with no validation, so a page number or
     * page size of zero or below is passed through as set.
     */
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
    public Long getMaterialId(){
         return materialId;
    }

    public void setMaterialId(Long materialId){
         this.materialId = materialId;
    }
    public Long getAdzoneId(){
         return adzoneId;
    }

    public void setAdzoneId(Long adzoneId){
         this.adzoneId = adzoneId;
    }
    public Long getRelationId(){
         return relationId;
    }

    public void setRelationId(Long relationId){
         this.relationId = relationId;
    }
    public String getDeviceType(){
         return deviceType;
    }

    public void setDeviceType(String deviceType){
         this.deviceType = deviceType;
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
    public String getPromotionType(){
         return promotionType;
    }

    public void setPromotionType(String promotionType){
         this.promotionType = promotionType;
    }
    public String getSpecialId(){
         return specialId;
    }

    public void setSpecialId(String specialId){
         this.specialId = specialId;
    }
    public String getItemId(){
         return itemId;
    }

    public void setItemId(String itemId){
         this.itemId = itemId;
    }
    public String getFavoritesId(){
         return favoritesId;
    }

    public void setFavoritesId(String favoritesId){
         this.favoritesId = favoritesId;
    }

    /**
     * Each call builds a fresh HashMap. For example, setting only materialId and adzoneId yields a
     * two-entry map with keys material_id and adzone_id, and every other key is absent rather than
     * present with a null value.
     */
    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        if(pageSize!= null){
            paramMap.put("page_size", TopSdkUtil.convertBasicType(pageSize));
        }
        if(pageNo!= null){
            paramMap.put("page_no", TopSdkUtil.convertBasicType(pageNo));
        }
        if(materialId!= null){
            paramMap.put("material_id", TopSdkUtil.convertBasicType(materialId));
        }
        if(adzoneId!= null){
            paramMap.put("adzone_id", TopSdkUtil.convertBasicType(adzoneId));
        }
        if(relationId!= null){
            paramMap.put("relation_id", TopSdkUtil.convertBasicType(relationId));
        }
        // The three device fields are handled independently: each is sent on its own when
        // non-null, and nothing here requires them to be set together.
        if(deviceType!= null){
            paramMap.put("device_type", TopSdkUtil.convertBasicType(deviceType));
        }
        if(deviceEncrypt!= null){
            paramMap.put("device_encrypt", TopSdkUtil.convertBasicType(deviceEncrypt));
        }
        if(deviceValue!= null){
            paramMap.put("device_value", TopSdkUtil.convertBasicType(deviceValue));
        }
        if(promotionType!= null){
            paramMap.put("promotion_type", TopSdkUtil.convertBasicType(promotionType));
        }
        if(specialId!= null){
            paramMap.put("special_id", TopSdkUtil.convertBasicType(specialId));
        }
        if(itemId!= null){
            paramMap.put("item_id", TopSdkUtil.convertBasicType(itemId));
        }
        if(favoritesId!= null){
            paramMap.put("favorites_id", TopSdkUtil.convertBasicType(favoritesId));
        }
        return paramMap;
    }

    /**
     * No field of this request is a TopFileItem, so a new empty map is returned on every call.
     */
    @Override
    public Map<String, TopFileItem> toFileParamMap() {
        Map<String, TopFileItem> fileParamMap = new HashMap<String, TopFileItem>();
        return fileParamMap;
    }

    @Override
    public String getApiCode() {
        return "taobao.tbk.dg.material.recommend";
    }
}
