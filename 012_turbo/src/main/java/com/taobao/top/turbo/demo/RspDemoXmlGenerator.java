/*
 * Renders a sample XML response as indented text: the root element, named from the API name, wraps
 * one element per response parameter. Each parameter becomes a basic element, a list element
 * marked list="true" holding basic items or one struct, or a nested struct element. writeStruct
 * and writeProperty call each other to descend into struct-typed properties. Every helper appends
 * to the shared StringBuilder with a layer count for indentation, and no separators are needed
 * between siblings.
 */
package com.taobao.top.turbo.demo;

import com.taobao.top.autoapi.domain.DataStructDO;
import com.taobao.top.autoapi.domain.ResponseParamDO;
import com.taobao.top.autoapi.domain.StructPropertyDO;
import com.taobao.top.autoapi.domain.enums.BasicResponseType;
import com.taobao.top.turbo.util.Util;

import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class RspDemoXmlGenerator extends RspDemoGenerator {

	private static final String LT = "<";
	private static final String RT = ">";
	private static final String SLASH = "/";
	
	@Override
	public String generate(String apiName, List<ResponseParamDO> rpds) {
		StringBuilder sb = new StringBuilder(512);
		String root = this.toResponseRootNameV2(apiName);
		int layer = 0;
		this.writeTagStart(sb, root, layer,true);
		Iterator<ResponseParamDO> iterator = rpds.iterator();
		while (iterator.hasNext()) {
			ResponseParamDO rpd =  iterator.next();
			this.writeResponseParam(sb, rpd, layer+1);
		}
		// The root close tag at layer 0 gets no indent and no trailing newline, so the output ends
		// with it.
		this.writeTagEnd(sb, root, layer, true,false);
		
		return sb.toString();
	}
	
	@Override
    public String generate(String apiName, ResponseParamDO rpd){
        StringBuilder sb = new StringBuilder(512);
		String root = this.toResponseRootNameV2(apiName);
		int layer = 0;
		this.writeTagStart(sb, root, layer,true);
		this.writeResponseParam(sb, rpd, layer+1);
		this.writeTagEnd(sb, root, layer, true,false);
			
		return sb.toString();
		
	}
	
	private void writeResponseParam(StringBuilder sb, ResponseParamDO rpd,
			int layer) {
		if (ResponseParamDO.STRUCT_TYPE_BASIC_ARRAY.equals(rpd.getType())) {
			this.generateBasicList(sb, rpd.getName(), rpd.getDemoValue(),rpd.getTypeName(), layer);
		} else if (ResponseParamDO.STRUCT_TYPE_COMPLEX_ARRAY.equals(rpd.getType())) {
			this.generateListStruct(sb, rpd.getName(), rpd.getDataStruct(), layer);
		} else if(ResponseParamDO.STRUCT_TYPE_BASIC.equals(rpd.getType())){
			// writeProperty chooses text or nested struct by comparing this type with
			// StructPropertyDO.PROPERTY_TYPE_BASIC. For basic parameters to print as text, that
			// constant must equal the parameter's basic type value.
			this.writeProperty(sb, rpd.getName(), rpd.getType(), rpd.getDemoValue(), null, layer);
		}else{
			this.generateStruct(sb, rpd.getName(), rpd.getDataStruct(),layer);
		}
	}
	
	private void generateBasicList(StringBuilder sb, String structsName, String demoValue, String typeName, int layer){
		// Integer.valueOf throws NumberFormatException when typeName is not a decimal integer.
		Integer typeValue=Integer.valueOf(typeName);
		String structName = BasicResponseType.getEnumByDbCode(typeValue).getDisplayName().toLowerCase();
		
		this.writeListTagStart(sb,structsName,layer);
		
		String underLineName=Util.hump2UnderLine(structName);
		// Empty tokens are dropped here as in the JSON output. A null demo value gives no items.
		String[] demos = StringUtils.split(StringUtils.defaultString(demoValue), ',');
		for(String each : demos){
			// Each item sits on its own line, e.g. demo "a,b" gives <x>a</x> and <x>b</x> inside
			// the list element. The close tag follows the text with no indent.
			this.writeTagStart(sb, underLineName, layer+1, false);
			sb.append(each);
			this.writeTagEnd(sb,underLineName, layer+1, false,true);
		}
		this.writeTagEnd(sb,structsName,layer,true,true);
	}
	
	private void writeTagStart(StringBuilder sb, String tag, int layer, boolean newline) {
		this.writeTabs(sb, layer);
		sb.append(LT);
		sb.append(tag);
		sb.append(RT);
		if (newline) {
			sb.append(NL);
		}
	}

	/**
	 * needTabs is false when the close tag follows text on the same line.
	 */
	private void writeTagEnd(StringBuilder sb, String tag, int layer, boolean needTabs, boolean newline) {
		if (needTabs) {
			this.writeTabs(sb, layer);
		}
		sb.append(LT);
		sb.append(SLASH);
		sb.append(tag);
		sb.append(RT);
		if (newline) {
			sb.append(NL);
		}
	}
	
	private void writeListTagStart(StringBuilder sb, String tag, int layer){
		this.writeTabs(sb, layer);
		sb.append(LT);
		sb.append(tag);
		sb.append(" list=\"true\"");
		sb.append(RT);
		sb.append(NL);
	}
	
	/**
	 * The list element holds a single sample struct element, whose properties sit two layers below
	 * the list tag.
	 */
	private void generateListStruct(StringBuilder sb, String structsName, DataStructDO struct, int layer) {
		this.writeListTagStart(sb,structsName,layer);
		
		String underLineName=Util.hump2UnderLine(struct.getName());
		this.writeTagStart(sb, underLineName, layer+1, true);
		
		this.writeStruct(struct, sb, layer + 2);
		this.writeTagEnd(sb,underLineName, layer+1, true, true);
		this.writeTagEnd(sb,structsName,layer, true, true);
	}
	
	private void generateStruct(StringBuilder sb, String structName, DataStructDO struct, int layer) {
		this.writeTagStart(sb, structName, layer,true);
		this.writeStruct(struct, sb, layer + 1);
		this.writeTagEnd(sb, structName, layer, true, true);
	}

	private void writeStruct(DataStructDO struct, StringBuilder sb, int layer) {
		String underLineName=Util.hump2UnderLine(struct.getName());
		// A struct that is itself a complex array gets an extra list-marked wrapper named after
		// it, and its properties move one layer deeper.
		if (ResponseParamDO.STRUCT_TYPE_COMPLEX_ARRAY.equals(struct.getType())) {
			this.writeListTagStart(sb,underLineName,layer);
		}
		List<StructPropertyDO> structProperties = struct.getStructProperties();
		Iterator<StructPropertyDO> structPropsIt = structProperties.iterator();
		while (structPropsIt.hasNext()) {
			StructPropertyDO spd =  structPropsIt.next();
			// Hidden properties are simply skipped, since XML needs no separators between
			// siblings.
			if (this.isPropertyVisible(spd)) {
				this.writeProperty(sb, spd.getName(), spd.getType(), spd.getDemoValue(), spd.getDataStructDO(), ResponseParamDO.STRUCT_TYPE_COMPLEX_ARRAY.equals(struct.getType())?layer+1:layer);
			}
		}
		if (ResponseParamDO.STRUCT_TYPE_COMPLEX_ARRAY.equals(struct.getType()))
			this.writeTagEnd(sb,underLineName,layer, true, true);
	}

	/**
	 * A basic property puts its text and close tag on the opening tag's line. A struct property
	 * breaks the line, writes the struct one layer deeper, and closes on an indented line.
	 */
	private void writeProperty(StringBuilder sb, String name, Long type, String demoValue, DataStructDO struct, int layer) {
		this.writeTagStart(sb, name, layer, false);
		
		if (StructPropertyDO.PROPERTY_TYPE_BASIC.equals(type)) {
			// A null demo value is appended as the text null.
			sb.append(demoValue);
			this.writeTagEnd(sb, name, layer, false, true);
		} else {
			sb.append(NL);
			this.writeStruct(struct, sb, layer + 1);
			this.writeTagEnd(sb, name, layer, true, true);
		}
	}
}
