/*
 * Describes one permitted attribute of a tag rule and validates its values. Every filterValue
 * overload runs the same two-stage pipeline. A value is checked against the regex if one is set,
 * and otherwise handed to the AttributeValue checker. Whatever survives then goes through the
 * optional callback, and a null from any stage rejects the attribute. Copies made with clone and
 * copyFrom share their pattern, checker and callback objects, and toXML and toTestHtml render the
 * rule back as a config line or a sample attribute.
 */
package com.taobao.top.tbml.tag;

import com.taobao.top.tbml.attribute.AttributeCallback;
import com.taobao.top.tbml.attribute.AttributeValue;
import com.taobao.top.tbml.attribute.UriValue;
import com.taobao.top.tbml.common.StringUtil;
import com.taobao.top.tbml.config.UrlConfig;
import com.taobao.top.tbml.filter.TBMLFilter;
import com.taobao.top.tbml.groovy.TbmlGroovyEngine;

import java.util.Map;
import java.util.regex.Pattern;

/**
 * Ordered by upper-case name, so two rules differing only in case compare equal and a TreeSet of
 * them keeps only the first one added.
 */
public class TagAttribute implements Comparable {
	protected String uppercaseAttrName;

	protected String attributeName;

	protected AttributeValue attribute;

	protected boolean required = false;

	protected String defaultValue = null;

	protected Pattern valuePattern = null;

	protected AttributeCallback callback = null;

	protected boolean standAlone = false;

	protected boolean extendFromGroup = false;

	public TagAttribute() {
		super();
	}

	/**
	 * attrName must be non-null; the upper-case copy drives compareTo, while the original spelling
	 * is what toXML and toTestHtml print.
	 */
	public TagAttribute(String attrName, AttributeValue attribute, boolean standAlone) {
		super();
		this.uppercaseAttrName = attrName.toUpperCase();
		this.attributeName = attrName;
		this.attribute = attribute;
		this.standAlone = standAlone;
	}

	/**
	 * The base version builds a plain TagAttribute through copyFrom, so the copy shares the
	 * checker, pattern and callback objects with this one.
	 */
	public TagAttribute clone() {
		TagAttribute instance = new TagAttribute();

		instance.copyFrom(this);

		return instance;
	}

	public int compareTo(Object o) {
		return uppercaseAttrName.compareTo(((TagAttribute) o).uppercaseAttrName);
	}

	public String getUpperCaseAttributeName() {
		return uppercaseAttrName;
	}

	public String getAttributeName() {
		return attributeName;
	}

	public String getAttributeName(String attrName) {
		return attributeName;
	}

	public AttributeValue getAttribute() {
		return attribute;
	}

	public void setAttribute(AttributeValue attribute) {
		this.attribute = attribute;
	}

	public void setRequired(boolean required) {
		this.required = required;
	}

	public boolean isRequired() {
		return required;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	/**
	 * DOTALL lets dot cross line breaks; because filterValue uses matches(), the regex must cover
	 * the whole value, e.g. \d+ accepts 42 but rejects 42px.
	 */
	public void setValuePattern(String regex) {
		valuePattern = Pattern.compile(regex, Pattern.DOTALL | Pattern.MULTILINE);
	}

	public void setValuePattern(Pattern valuePattern) {
		this.valuePattern = valuePattern;
	}

	public Pattern getValuePattern() {
		return valuePattern;
	}

	public void setCallback(AttributeCallback callback) {
		this.callback = callback;
	}

	/**
	 * An empty name clears the callback; otherwise the Groovy engine resolves the class and its
	 * no-arg constructor builds the instance. If no class comes back, the current callback stays
	 * as it was.
	 */
	public void setCallback(String className) throws Exception {
		if(className.length()==0)
			this.callback = null;
		else {
			Class<?> scriptClass = TbmlGroovyEngine.getJavaClassByGroovy(className);

			if(scriptClass != null)
				this.callback = (AttributeCallback) scriptClass.newInstance();
		}
	}
	
	public AttributeCallback getCallback() {
		return callback;
	}

	public boolean isStandAlone() {
		return standAlone;
	}

	public void setExtendFromGroup(boolean extendFromGroup) {
		this.extendFromGroup = extendFromGroup;
	}

	public boolean isExtendFromGroup() {
		return extendFromGroup;
	}

	public void copyFrom(TagAttribute src) {
		uppercaseAttrName = src.uppercaseAttrName;
		attributeName = src.attributeName;
		attribute = src.attribute;
		required = src.required;
		defaultValue = src.defaultValue;
		valuePattern = src.valuePattern;
		callback = src.callback;
		standAlone = src.standAlone;
		extendFromGroup = src.extendFromGroup;
	}

	/**
	 * A set valuePattern replaces the AttributeValue check rather than running before it, and on a
	 * match the raw value goes on unchanged to the callback together with the given map.
	 */
	public String filterValue(TBMLFilter tbmlFilter, String value, Map<String, String> map) {
		String szFiltered;

		// 1. 正规模式匹配
		if(valuePattern != null) {
			if(valuePattern.matcher(value).matches())
				szFiltered = value;
			else
				return null;
		} else {
			szFiltered = attribute.filterValue(tbmlFilter, value);

			if(szFiltered == null)
				return null;
		}

		// 2. 回调方法过滤
		if(callback != null) {
			szFiltered = callback.filterValue(tbmlFilter, szFiltered, map);

			if(szFiltered == null)
				return null;
		}

		return szFiltered;
	}

	/**
	 * Reads the value from the filter's HTML buffer, e.g. offset 10 and end 14 give four chars.
	 * The AttributeValue stage receives the offsets rather than the string, and the callback
	 * receives a null map.
	 */
	public String filterValue(TBMLFilter tbmlFilter, int offset, int end) {
		String value = new String(tbmlFilter.getHtml(), offset, end - offset);
		String szFiltered;

		// 1. 正规模式匹配
		if(valuePattern != null) {
			if(valuePattern.matcher(value).matches())
				szFiltered = value;
			else
				return null;
		} else {
			szFiltered = attribute.filterValue(tbmlFilter, offset, end);

			if(szFiltered == null)
				return null;
		}

		// 2. 回调方法过滤
		if(callback != null) {
			szFiltered = callback.filterValue(tbmlFilter, szFiltered, null);

			if(szFiltered == null)
				return null;
		}

		return szFiltered;
	}

	public String filterValue(TBMLFilter tbmlFilter, int offset, int end, Map<String, String> map) {
		String value = new String(tbmlFilter.getHtml(), offset, end - offset);
		String szFiltered;

		// 1. 正规模式匹配
		if(valuePattern != null) {
			if(valuePattern.matcher(value).matches())
				szFiltered = value;
			else
				return null;
		} else {
			szFiltered = attribute.filterValue(tbmlFilter, offset, end);

			if(szFiltered == null)
				return null;
		}

		// 2. 回调方法过滤
		if(callback != null) {
			szFiltered = callback.filterValue(tbmlFilter, szFiltered, map);

			if(szFiltered == null)
				return null;
		}

		return szFiltered;
	}

	public String getNameType() {
		return "whole";
	}

	public String getOtherAttributes() {
		return "";
	}

	/**
	 * Produces one self-closing attribute element indented by four tabs; required is written only
	 * when true, and ruleId only for a URI value whose UrlConfig is not the default one.
	 */
	public String toXML() {
		StringBuilder sbResult = new StringBuilder(128);

		sbResult.append("\t\t\t\t<attribute name=\"" + attributeName + "\"");
		sbResult.append(getOtherAttributes());

		if(valuePattern != null)
			sbResult.append(" regex=\"" + StringUtil.escapeXMLValue(valuePattern.pattern()) + "\"");

		if(callback != null)
			sbResult.append(" callback=\"" + callback.getClass().getName() + "\"");

		if(required) {
			sbResult.append(" required=\"" + required + "\"");
		}
		
		if(defaultValue != null) {
			sbResult.append(" default=\"" + StringUtil.escapeXMLValue(defaultValue) + "\"");
		}
		
		if(attribute instanceof UriValue) {
			UrlConfig urlConfig = ((UriValue)attribute).getUrlConfig();
			
			if(!urlConfig.isDefaultConfig()) {
				sbResult.append(" ruleId=\""+StringUtil.escapeXMLValue(urlConfig.getId())+"\"");
			}
		}
		sbResult.append("/>\n");
		
		return sbResult.toString();
	}
	
	/**
	 * Yields a sample like title="TITLE" followed by a space, so consecutive attributes can be
	 * appended directly.
	 */
	public String toTestHtml() {
		StringBuilder result = new StringBuilder();
		
		result.append(attributeName).append("=").append(value()).append(" ");
		
		return result.toString();
	}
	
	/**
	 * style gets a real CSS declaration; any other attribute gets its own name in upper case as
	 * its value.
	 */
	private String value() {
		if(attributeName.equalsIgnoreCase("style")) {
			return "\"color:red;\"";
		}
		
		return "\""+attributeName.toUpperCase()+"\"";
	}
}
