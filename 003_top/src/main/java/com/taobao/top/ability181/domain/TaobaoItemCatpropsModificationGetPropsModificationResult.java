/*
 * Holds one property change entry of a category modification reply, mapped by fastjson from
 * snake_case keys; Serializable lets instances be serialized together with the list that carries
 * them.
 */
package com.taobao.top.ability181.domain;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
*
*<![CDATA[商品类目属性修改项]]>
**/
public class TaobaoItemCatpropsModificationGetPropsModificationResult implements Serializable{
	
	@JSONField(name = "property_id")
	private Long propertyId;
	/**
	 * required, multi_select and type arrive as numeric codes kept in boxed Longs; this class
	 * attaches no meaning to the values, and a missing key leaves the field null.
	 */
	@JSONField(name = "required")
	private Long required;
	@JSONField(name = "multi_select")
	private Long multiSelect;
	@JSONField(name = "type")
	private Long type;
	/**
	 * ds is kept as plain text and passed through without any check.
	 */
	@JSONField(name = "ds")
	private String ds;
	/**
	 * propertyName travels with propertyId in the same entry, so the name is readable without a
	 * separate lookup by id.
	 */
	@JSONField(name = "property_name")
	private String propertyName;
	
	/**
	 *<![CDATA[属性ID]]>
	 */
	public void setPropertyId(Long propertyId){
		this.propertyId = propertyId;
	}
	
	/**
	 * get 属性ID
	 */
	public Long getPropertyId(){
		return this.propertyId;
	}
	
	/**
	 *<![CDATA[属性修改类型]]>
	 */
	public void setRequired(Long required){
		this.required = required;
	}
	
	/**
	 * get 属性修改类型
	 */
	public Long getRequired(){
		return this.required;
	}
	
	/**
	 *<![CDATA[多选属性修改类型]]>
	 */
	public void setMultiSelect(Long multiSelect){
		this.multiSelect = multiSelect;
	}
	
	/**
	 * get 多选属性修改类型
	 */
	public Long getMultiSelect(){
		return this.multiSelect;
	}
	
	/**
	 *<![CDATA[修改类型]]>
	 */
	public void setType(Long type){
		this.type = type;
	}
	
	/**
	 * get 修改类型
	 */
	public Long getType(){
		return this.type;
	}
	
	/**
	 *<![CDATA[数据状态]]>
	 */
	public void setDs(String ds){
		this.ds = ds;
	}
	
	/**
	 * get 数据状态
	 */
	public String getDs(){
		return this.ds;
	}
	
	/**
	 *<![CDATA[属性名称]]>
	 */
	public void setPropertyName(String propertyName){
		this.propertyName = propertyName;
	}
	
	/**
	 * get 属性名称
	 */
	public String getPropertyName(){
		return this.propertyName;
	}
	
}
