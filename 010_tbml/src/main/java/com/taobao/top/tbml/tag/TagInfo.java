/*
 * Holds the rule for one HTML tag: parsing flags, the tags that end it and the attributes it
 * accepts. Allowed attributes live in a name-keyed map. putNamePrefixAttributes moves the
 * prefix-matched ones into a separate list, and putRequiredAttributes indexes the required ones.
 * copyFrom merges another rule in and leaves its prefix attributes in the map, so both indexing
 * calls matter again after it. The rule is rendered as allowed-tag XML, structural XML or a sample
 * element, and filterChildText escapes text found inside the tag.
 */
package com.taobao.top.tbml.tag;

import com.taobao.top.tbml.common.StringUtil;
import com.taobao.top.tbml.config.TBMLConfig;
import com.taobao.top.tbml.filter.TBMLFilter;
import com.taobao.top.tbml.groovy.TbmlGroovyEngine;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeSet;

public class TagInfo implements Comparable {
	protected String uppercaseTagName; // 大写形式的标签名

	protected String lowercaseTagName; // 小写形式的标签名

	protected boolean compositeTag; // 是否是组合标签

	protected boolean textOnlyChildren; // 子节点是否只允许是文本

	protected boolean trimChildrenTextRemark; // 是否压缩子节点的文本

	protected boolean allowed; // 是否合法的标签

	/**
	 * Starts false in the full constructor; toAllowedXML writes it as attributesMap only when
	 * true.
	 */
	protected boolean needAttributeMap;

	protected TagCallback callback;

	protected String groupId; // 标签所属组的ID

	/**
	 * Filled by setEndTags and merged by copyFrom, never emptied; names keep their case until
	 * toRuleXML lowercases them.
	 */
	protected HashSet<String> endTags = new HashSet<String>(7); // 结束标签

	protected HashSet<String> endClosureTags = new HashSet<String>(11); // 封闭结束标签

	protected HashMap<String, TagAttribute> allowedAttributes = new HashMap<String, TagAttribute>(7); // 当前标签所有可用的属性

	protected HashMap<String, TagAttribute> requiredAttributes = new HashMap<String, TagAttribute>(3); // 当前标签所有必须的属性

	protected ArrayList<NamePrefixAttribute> namePrefixAttributes = new ArrayList<NamePrefixAttribute>(); // 当前标签所有匹配前缀名称的属性

	public TagInfo() {
		super();
	}

	/**
	 * tagName must be non-null; both case forms are computed once here and are not changed by any
	 * setter.
	 */
	public TagInfo(String tagName, boolean compositeTag, boolean textOnlyChildren, boolean trimChildrenTextRemark,
			boolean allowed) {
		super();
		this.uppercaseTagName = tagName.toUpperCase();
		this.lowercaseTagName = tagName.toLowerCase();
		this.compositeTag = compositeTag;
		this.textOnlyChildren = textOnlyChildren;
		this.trimChildrenTextRemark = trimChildrenTextRemark;
		this.allowed = allowed;
		this.needAttributeMap = false;
	}

	public int compareTo(Object o) {
		return uppercaseTagName.compareTo(((TagInfo) o).uppercaseTagName);
	}

	public String getUpperCaseTagName() {
		return uppercaseTagName;
	}

	public String getLowerCaseTagName() {
		return lowercaseTagName;
	}

	public HashMap<String, TagAttribute> getAllowedAttributes() {
		return allowedAttributes;
	}

	public ArrayList<NamePrefixAttribute> getNamePrefixAttributes() {
		return namePrefixAttributes;
	}

	public HashMap<String, TagAttribute> getRequiredAttributes() {
		return requiredAttributes;
	}

	public void setTextOnlyChildren(boolean textOnlyChildren) {
		this.textOnlyChildren = textOnlyChildren;
	}

	public boolean isTextOnlyChildren() {
		return textOnlyChildren;
	}

	public void setTrimChildrenTextRemark(boolean trimChildrenTextRemark) {
		this.trimChildrenTextRemark = trimChildrenTextRemark;
	}

	public boolean needTrimChildrenTextRemark() {
		return trimChildrenTextRemark;
	}

	public void setCompositeTag(boolean compositeTag) {
		this.compositeTag = compositeTag;
	}

	public boolean isCompositeTag() {
		return compositeTag;
	}

	public void setAllowed(boolean allowed) {
		this.allowed = allowed;
	}

	public boolean isAllowed() {
		return allowed;
	}

	public void setCallback(TagCallback callback) {
		this.callback = callback;
	}

	/**
	 * An empty name clears the callback; if the Groovy engine returns no class, the current
	 * callback is kept.
	 */
	public void setCallback(String className) throws Exception {
		if(className.length()==0)
			this.callback = null;
		else {
			Class<?> scriptClass = TbmlGroovyEngine.getJavaClassByGroovy(className);

			if(scriptClass != null)
				this.callback = (TagCallback) scriptClass.newInstance();
		}
	}

	public TagCallback getCallback() {
		return callback;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getGroupId() {
		return groupId;
	}

	public HashSet<String> getEndTags() {
		return endTags;
	}

	/**
	 * Adds to the existing set, so duplicates collapse and entries from earlier calls remain.
	 */
	public void setEndTags(String tagName, String[] enders) {
		for(String ender : enders)
			endTags.add(ender);
	}

	public HashSet<String> getEndClosureTags() {
		return endClosureTags;
	}

	public void setEndClosureTags(String tagName, String[] enders) {
		for(String ender : enders)
			endClosureTags.add(ender);
	}

	public void copyFrom(TagInfo src) {
		uppercaseTagName = src.uppercaseTagName;
		lowercaseTagName = src.lowercaseTagName;
		compositeTag = src.compositeTag;
		textOnlyChildren = src.textOnlyChildren;
		trimChildrenTextRemark = src.trimChildrenTextRemark;
		allowed = src.allowed;
		needAttributeMap = src.needAttributeMap;

		// The copy gets its own callback built with the no-arg constructor, so per-callback state
		// isn't shared; if construction fails, the error is printed and the source's instance is
		// reused.
		if(src.callback == null) {
			callback = null;
		} else {
			try {
				callback = (TagCallback) src.callback.getClass().newInstance();
			} catch(Exception ex) {
				ex.printStackTrace(System.err);
				callback = src.callback;
			}
		}

		groupId = src.groupId;
		// Merged, not replaced: end tags this rule already had remain.
		endTags.addAll(src.endTags);
		endClosureTags.addAll(src.endClosureTags);

		String attr_name;
		Map.Entry<String, TagAttribute> entry;
		TagAttribute oldTagAttr;
		Iterator<Map.Entry<String, TagAttribute>> it;

		// Each allowed attribute is cloned, so setters called later on this rule's attributes
		// leave the source's attributes as they were.
		it = src.allowedAttributes.entrySet().iterator();
		while(it.hasNext()) {
			entry = it.next();
			attr_name = entry.getKey();
			oldTagAttr = entry.getValue();

			allowedAttributes.put(attr_name, oldTagAttr.clone());
		}

		// Prefix attributes land in allowedAttributes under their upper-case name, not in
		// namePrefixAttributes, until putNamePrefixAttributes moves them. requiredAttributes is
		// not copied, and putRequiredAttributes rebuilds it.
		for(NamePrefixAttribute tagAttr : src.namePrefixAttributes)
			allowedAttributes.put(tagAttr.getUpperCaseAttributeName(), tagAttr.clone());
	}

	/**
	 * Adds every required entry without clearing first, so repeated calls only overwrite keys.
	 * Required prefix attributes are included only if this runs before putNamePrefixAttributes
	 * takes them out of the map.
	 */
	public void putRequiredAttributes() {
		TagAttribute tagAttr;
		Iterator<Map.Entry<String, TagAttribute>> it = allowedAttributes.entrySet().iterator();
		Map.Entry<String, TagAttribute> entry;

		while(it.hasNext()) {
			entry = it.next();
			tagAttr = entry.getValue();

			if(tagAttr.isRequired())
				requiredAttributes.put(entry.getKey(), tagAttr);
		}
	}

	/**
	 * Rebuilds the list from scratch; removing through the iterator lets the map shrink inside the
	 * loop without a ConcurrentModificationException.
	 */
	public void putNamePrefixAttributes() {
		TagAttribute tagAttr;
		Iterator<TagAttribute> it;

		namePrefixAttributes.clear();
		it = allowedAttributes.values().iterator();
		while(it.hasNext()) {
			tagAttr = it.next();

			if(tagAttr instanceof NamePrefixAttribute) {
				namePrefixAttributes.add((NamePrefixAttribute)tagAttr);
				it.remove();
			}
		}
	}

	/**
	 * Expects an upper-case name; the first prefix attribute in list order that matches wins, and
	 * null means no prefix rule applies.
	 */
	public TagAttribute getNamePrefixAttribute(String uppercaseAttrName) {
		for(NamePrefixAttribute tagAttr : namePrefixAttributes)
			if(tagAttr.match(uppercaseAttrName))
				return tagAttr;

		return null;
	}

	/**
	 * A disallowed tag yields an empty string. Attributes are printed sorted by upper-case name,
	 * with prefix ones after them in list order. A rule with no attributes becomes a single
	 * self-closing line such as <tag name="br"/>.
	 */
	public String toAllowedXML() {
		if(allowed == false)
			return "";

		StringBuilder sbResult = new StringBuilder(256);

		sbResult.append("\t\t\t<tag name=\"" + lowercaseTagName + "\"");

		if(groupId != null && groupId.length() > 0) {
			sbResult.append(" group=\"" + groupId + "\"");
		}

		if(callback != null) {
			sbResult.append(" callback=\"" + callback.getClass().getName() + "\"");
		}

		if(needAttributeMap) {
			sbResult.append(" attributesMap=\""+needAttributeMap+"\"");
		}

		Collection<TagAttribute> attributes = allowedAttributes.values();

		if(attributes.size() == 0 && namePrefixAttributes.size() == 0) {
			sbResult.append("/>\n");
		} else {
			sbResult.append(">\n");
			TreeSet<TagAttribute> sortedAttrs = new TreeSet<TagAttribute>(attributes);
			for(TagAttribute tagAttr : sortedAttrs)
				sbResult.append(tagAttr.toXML());
			for(NamePrefixAttribute tagAttr : namePrefixAttributes)
				sbResult.append(tagAttr.toXML());

			sbResult.append("\t\t\t</tag>\n");
		}

		return sbResult.toString();
	}

	/**
	 * Unlike toAllowedXML, this ignores the allowed flag and writes the three structural flags for
	 * every tag; child elements appear only if at least one end tag exists.
	 */
	public String toRuleXML() {
		StringBuilder sbResult = new StringBuilder(256);

		sbResult.append("\t\t\t<tag name=\"" + lowercaseTagName + "\"");
		sbResult.append(" composite=\"" + compositeTag + "\"");
		sbResult.append(" textOnlyChildren=\"" + textOnlyChildren + "\"");
		sbResult.append(" trimChildrenTextRemark=\"" + trimChildrenTextRemark + "\"");

		if(endTags.size() == 0 && endClosureTags.size() == 0) {
			sbResult.append("/>\n");
		} else {
			sbResult.append(">\n");

			if(endTags.size() > 0) {
				TreeSet<String> sortedEndTags = new TreeSet<String>(endTags);

				sbResult.append("\t\t\t\t<endTags>\n");
				for(String szTagName : sortedEndTags)
					sbResult.append("\t\t\t\t\t<option name=\"" + szTagName.toLowerCase() + "\"/>\n");
				sbResult.append("\t\t\t\t</endTags>\n");
			}

			if(endClosureTags.size() > 0) {
				TreeSet<String> sortedEndClosureTags = new TreeSet<String>(endClosureTags);

				sbResult.append("\t\t\t\t<endClosureTags>\n");
				for(String szTagName : sortedEndClosureTags)
					sbResult.append("\t\t\t\t\t<option name=\"" + szTagName.toLowerCase() + "\"/>\n");
				sbResult.append("\t\t\t\t</endClosureTags>\n");
			}

			sbResult.append("\t\t\t</tag>\n");
		}
		return sbResult.toString();
	}

	/**
	 * The base behaviour escapes the characters in [offset, end) as HTML text; ScriptTag overrides
	 * this to keep script bodies raw.
	 */
	public String filterChildText(TBMLFilter filter,char[] html, int offset, int end) {
		return StringUtil.escapeHTMLText(new String(html, offset, end - offset));
	}
	
	/**
	 * Merges the tag's own attributes with its group's attributes from the config. On a name clash
	 * the tag's own attribute stays, because TreeSet.addAll never replaces an element already
	 * present. E.g. href and title give <a href="HREF" title="TITLE" /> after two tabs.
	 */
	public String toTestHtml(TBMLConfig tbmlConfig) {
		StringBuilder result = new StringBuilder(256);

		result.append("\t\t<" + lowercaseTagName + " ");

		// 标签属性
		TreeSet<TagAttribute> sortedAttrs = new TreeSet<TagAttribute>(allowedAttributes.values());
		HashMap<String,TagAttribute> attrGroup = tbmlConfig.getAttrGroup(groupId);
		if(attrGroup!=null) {
			sortedAttrs.addAll(attrGroup.values());
		}
		for(TagAttribute tagAttr : sortedAttrs) {
			result.append(tagAttr.toTestHtml());
		}

		result.append("/>");
		return result.toString();
	}

	public boolean isNeedAttributeMap() {
		return needAttributeMap;
	}

	public void setNeedAttributeMap(boolean needAttributeMap) {
		this.needAttributeMap = needAttributeMap;
	}
}
