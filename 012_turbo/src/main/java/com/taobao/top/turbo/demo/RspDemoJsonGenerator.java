/*
 * Renders a sample JSON response as indented text: an outer object holds the derived root key,
 * whose object holds each response parameter. Parameters dispatch by kind to a basic value, a list
 * of basic values, a list of structs or a nested struct. Struct properties recurse through
 * writeProperty and writeStruct until only basic values remain. Every helper appends to one shared
 * StringBuilder with a layer count that sets indentation. Commas are written between siblings by
 * checking whether the iterator has another item.
 */
package com.taobao.top.turbo.demo;

import com.taobao.top.autoapi.domain.DataStructDO;
import com.taobao.top.autoapi.domain.ResponseParamDO;
import com.taobao.top.autoapi.domain.StructPropertyDO;
import com.taobao.top.autoapi.domain.enums.BasicResponseType;
import com.taobao.top.turbo.util.Util;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.apache.commons.lang.StringUtils;

public class RspDemoJsonGenerator extends RspDemoGenerator {

	private static final String LEFT_BRACE = "{";
	private static final String RIGHT_BRACE = "}";
	private static final String DOUBLE_QUOTE = "\"";
	private static final String COLON = ":";
	private static final String COMMA = ",";
	private static final String LEFT_BRACKET = "[";
	private static final String RIGHT_BRACKET = "]";
	
	@Override
    public String generate(String apiName, ResponseParamDO rpd) {
        StringBuilder sb = new StringBuilder(512);
		String root = this.toResponseRootNameV2(apiName);
		
		// Layer 0 holds the outer braces, the root key sits at layer 1, and the parameters sit at
		// layer 2.
		int layer = 0;
		this.writeTagStart(sb, layer, true);
		this.withQuoteAndColon(sb, root, layer + 1, true);
		
		this.writeTagStart(sb, layer + 1, true);
			this.writeResponseParam(sb, rpd, layer + 2);
		this.writeTagEnd(sb, layer + 1, true);
		// The last brace gets no newline, so the output ends exactly with '}'.
		this.writeTagEnd(sb, layer, false);
			
		return sb.toString();
    }
	
	@Override
	public String generate(String apiName, List<ResponseParamDO> rpds) {
		StringBuilder sb = new StringBuilder(512);
		String root = this.toResponseRootNameV2(apiName);
		
		int layer = 0;
		this.writeTagStart(sb, layer, true);
		this.withQuoteAndColon(sb, root, layer + 1, true);
		
		this.writeTagStart(sb, layer + 1, true);
		Iterator<ResponseParamDO> iterator = rpds.iterator();
		while (iterator.hasNext()) {
			ResponseParamDO rpd =  iterator.next();
			this.writeResponseParam(sb, rpd, layer + 2);
			// A comma goes only between parameters, never after the last one. An empty list leaves
			// an empty inner object.
			if (iterator.hasNext()) {
				this.writeComma(sb,layer+2);
			}
		}
		this.writeTagEnd(sb, layer + 1, true);
		this.writeTagEnd(sb, layer, false);

		return sb.toString();
	}
	
	/**
	 * The comma goes after the preceding value and is followed by a newline. generateBasicList
	 * passes layer 0 so no indent comes before the comma.
	 */
	private void writeComma(StringBuilder sb, int layer) {
		this.writeTabs(sb, layer);
		sb.append(COMMA);
		sb.append(NL);
			
	}
	private void writeTagEnd(StringBuilder sb, int layer, boolean newline) {
		this.writeTabs(sb, layer);
		sb.append(RIGHT_BRACE);
		if (newline) {
			sb.append(NL);
		}
	}
	
	private void writeTagStart(StringBuilder sb, int layer, boolean newline) {
		this.writeTabs(sb, layer);
		sb.append(LEFT_BRACE);
		if (newline) {
			sb.append(NL);
		}
	}
	
	
	/**
	 * Any type other than the three listed falls to the struct branch, which needs a data struct
	 * on the parameter.
	 */
	private void writeResponseParam(StringBuilder sb, ResponseParamDO rpd, int layer) {
		if (ResponseParamDO.STRUCT_TYPE_BASIC_ARRAY.equals(rpd.getType())) {
			this.generateBasicList(sb, rpd.getName(), rpd.getDemoValue(),rpd.getTypeName(), layer);
		} else if (ResponseParamDO.STRUCT_TYPE_COMPLEX_ARRAY.equals(rpd.getType())) {
			this.generateListJsonStruct(sb, rpd.getName(), rpd.getDataStruct(), layer);
		} else if(ResponseParamDO.STRUCT_TYPE_BASIC.equals(rpd.getType())){
			this.writeProperty(sb, rpd.getName(), rpd.getBasicTypeEnum(), rpd.getDemoValue(), null, layer, false);
		}else{
			this.generateJsonStruct(sb, rpd.getName(), rpd.getDataStruct(), layer,false);
		}
	}
	
	private void generateBasicList(StringBuilder sb, String structsName, String demoValue, String typeName, int layer){
		// Integer.valueOf throws NumberFormatException when typeName is not a decimal integer.
		Integer typeValue=Integer.valueOf(typeName);
		String structName = BasicResponseType.getEnumByDbCode(typeValue).getDisplayName().toLowerCase();
		
		this.withQuoteAndColon(sb, structsName, layer, true);
		this.writeTagStart(sb, layer, true);
		
		// The lowercased display name of the basic type becomes the key of the array inside the
		// wrapper object.
		String underLineName=Util.hump2UnderLine(structName);
		this.withQuoteAndColon(sb, underLineName, layer + 1, true);
		this.writeListTagStart(sb,layer+1,true);
		
		int i=0;
		// StringUtils.split drops empty tokens, so "a,,b" gives two items and "" gives empty
		// brackets. A null demo value is treated as "".
		String[] demos = StringUtils.split(StringUtils.defaultString(demoValue), ',');
		for(String each : demos){
			this.withQuoteValue(sb, each, layer+2,false);
			if(i != demos.length-1){
				this.writeComma(sb, 0);
			}
			i++;
		}
		
		// With no items this leaves a blank line between the brackets.
		sb.append(NL);
		this.writeListTagEnd(sb,layer+1,true);
		this.writeTagEnd(sb,layer,true);
	}

	/**
	 * Produces "name": { "item_key": [ struct ] }, with the struct written once as the sample
	 * element.
	 */
	private void generateListJsonStruct(StringBuilder sb, String structsName, DataStructDO struct, int layer) {
		this.withQuoteAndColon(sb, structsName, layer, true);
		this.writeTagStart(sb, layer, true);
		
		String underLineName=Util.hump2UnderLine(struct.getName());
		this.withQuoteAndColon(sb, underLineName, layer + 1, true);
		this.writeListTagStart(sb,layer+1,true);
		
		this.writeStruct(struct, sb, layer + 1,false);
		
		
		this.writeListTagEnd(sb,layer+1,true);
		this.writeTagEnd(sb,layer,true);
		
		
	}
	private void writeListTagStart(StringBuilder sb, int layer, boolean newline){
		this.writeTabs(sb, layer);
		sb.append(LEFT_BRACKET);
		if (newline) {
			sb.append(NL);
		}
	}
	private void writeListTagEnd(StringBuilder sb, int layer, boolean newline){
		this.writeTabs(sb, layer);
		sb.append(RIGHT_BRACKET);
		if (newline) {
			sb.append(NL);
		}
	}
	
	private void generateJsonStruct(StringBuilder sb, String structName, DataStructDO struct, int layer,boolean isArrayItem) {
		this.withQuoteAndColon(sb, structName, layer, true);

		this.writeStruct(struct, sb, layer,isArrayItem);
	}

	private void writeStruct(DataStructDO struct, StringBuilder sb, int layer,boolean isArrayItem) {
		
		String underLineName=Util.hump2UnderLine(struct.getName());
		// A struct that is itself a complex array gets an extra object keyed by its underscored
		// name, and its properties are marked as array items.
		if (ResponseParamDO.STRUCT_TYPE_COMPLEX_ARRAY.equals(struct.getType())) {
			this.writeTagStart(sb, layer, true);
			this.withQuoteAndColon(sb, underLineName, layer+1, true);
			this.writeTagStart(sb, layer+1, true);
		}else{
			if(isArrayItem){
				this.writeListTagStart(sb, layer, true);
				this.writeTagStart(sb, layer, true);
			}else{
				this.writeTagStart(sb, layer, true);
			}
			
		}
		
		List<StructPropertyDO> structProperties = struct.getStructProperties();
		// Visible properties are collected first so the comma check counts only shown ones.
		// Filtering inside the writing loop would leave a trailing comma when the last property is
		// hidden.
		List<StructPropertyDO> visibleProperties = new Vector<StructPropertyDO>();
		Iterator<StructPropertyDO> structPropsIt = structProperties.iterator();
		while (structPropsIt.hasNext()) {
			StructPropertyDO spd =  structPropsIt.next();
			if (this.isPropertyVisible(spd)) {
				visibleProperties.add(spd);
			}
		}
		
		Iterator<StructPropertyDO> visiblePropsIt = visibleProperties.iterator();
		while (visiblePropsIt.hasNext()) {
			StructPropertyDO spd =  visiblePropsIt.next();
			this.writeProperty(sb, spd.getName(), spd.getBasicTypeEnum(), spd.getDemoValue(), spd.getDataStructDO(), layer + 1,ResponseParamDO.STRUCT_TYPE_COMPLEX_ARRAY.equals(struct.getType()));
			if (visiblePropsIt.hasNext()) {
				this.writeComma(sb,layer+1);
			}
		}
		

		if (ResponseParamDO.STRUCT_TYPE_COMPLEX_ARRAY.equals(struct.getType())) {
			this.writeTagEnd(sb, layer+1, true);
			this.writeTagEnd(sb, layer, true);
		}else if(isArrayItem){
				this.writeTagEnd(sb, layer, true);
				this.writeListTagEnd(sb, layer, true);
		}else{
			this.writeTagEnd(sb, layer, true);
		}
	}

	private void writeProperty(StringBuilder sb, String name,BasicResponseType basicResponseType, String demoValue, DataStructDO struct, int layer,boolean isArrayItem) {
		// Array items are pushed one layer deeper, and the deeper layer is also what the nested
		// struct receives.
		layer=isArrayItem? layer+1:layer;
		this.withQuoteAndColon(sb, name, layer, false);
		// A null basic type marks a nested struct: the key ends its line and writeStruct writes
		// the braces below it.
		if(basicResponseType!=null){
			// String, date and price values are quoted, and other types print raw, e.g. demo "10"
			// prints 10. A null demo prints the text null.
			if (BasicResponseType.STRING == basicResponseType
					|| BasicResponseType.DATE == basicResponseType
					|| BasicResponseType.PRICE == basicResponseType){
				this.withQuoteValue(sb, demoValue);
			}else{
				this.withValue(sb, demoValue);
			}
		}else{
			sb.append(NL);
			this.writeStruct(struct, sb, layer,isArrayItem);
		}

	}

	/**
	 * Has no indent because it continues the key's line.
	 */
	private void withQuoteValue(StringBuilder sb, String name) {
		sb.append(DOUBLE_QUOTE);
		sb.append(name);
		sb.append(DOUBLE_QUOTE);
		sb.append(NL);
	}

	private void withQuoteValue(StringBuilder sb, String name, int layer,boolean newline) {
		this.writeTabs(sb, layer);
		sb.append(DOUBLE_QUOTE);
		sb.append(name);
		sb.append(DOUBLE_QUOTE);
		if (newline) {
			sb.append(NL);
		}
	}
	
	private void withValue(StringBuilder sb, String name) {
		sb.append(name);
		sb.append(NL);
	}
	
	/**
	 * newline is false when the value follows on the same line as the key.
	 */
	private void withQuoteAndColon(StringBuilder sb, String name, int layer,boolean newline) {
		this.writeTabs(sb, layer);
		sb.append(DOUBLE_QUOTE);
		sb.append(name);
		sb.append(DOUBLE_QUOTE);
		sb.append(COLON);
		if (newline) {
			sb.append(NL);
		}
	}
}
