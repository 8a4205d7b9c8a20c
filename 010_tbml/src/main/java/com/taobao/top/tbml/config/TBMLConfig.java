/*
 * Holds one filter configuration: a tag whitelist keyed by upper-case tag name, URI-valued
 * attribute names mapped to URL rules, stand-alone attribute names, attribute groups, a URL
 * blacklist, CSS settings and free-form parameters. The constructor seeds a "default" URL rule and
 * the STYLE, SCRIPT and TEXTAREA tags, and callers fill the rest through getters that return the
 * live fields rather than copies. Tag callbacks are gathered from the whitelist by putTagCallbacks
 * and then readied by tagCallbackPrepare, so that order matters. copyFrom merges another config
 * into this one, and toXML and toTestHtml render the contents in sorted order.
 */
package com.taobao.top.tbml.config;

import com.taobao.top.tbml.attribute.UriValue;
import com.taobao.top.tbml.common.Constants;
import com.taobao.top.tbml.common.StringUtil;
import com.taobao.top.tbml.css.config.CssConfig;
import com.taobao.top.tbml.tag.ScriptTag;
import com.taobao.top.tbml.tag.StyleTag;
import com.taobao.top.tbml.tag.TagAttribute;
import com.taobao.top.tbml.tag.TagCallback;
import com.taobao.top.tbml.tag.TagInfo;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**  
  * @ClassName: TBMLConfig  
  * @Description: 保存有关标签(元素)的属性、属性值白名单, style/script配置
  *               这是一个通用类，不和具体业务有关，URL判断、XSS修复等业务逻辑放在后面的处理环节
*/
public class TBMLConfig{
	//xss/html过滤器ID
	protected String configId;
	
    //属性名大小写设置, 值为none时忽略属性名大小写
	protected String attributeNameCase;
	
	//uri属性集合（标签白名单、标签黑名单外的独立的集合方便分发到相应的过滤处理中进行处理）
    protected HashMap<String,UriValue> uriTypeAttributes;
	
	//独立属性即autofocus、checked、disabled、readonly等属性
    protected HashSet<String> standAloneAttrNames;
	
	//标签保存标签白名单、属性白名单、黑名单
	protected HashMap<String, TagInfo> tagWhitelist;

	//css样式表
	protected CssConfig cssConfig;
	
	//URL配置
    protected HashMap<String, UrlConfig> urlConfigs;
	
	//属性分组集合
	protected HashMap<String, HashMap<String, TagAttribute>> attrGroups;
	
	//配置文件中外链中黑色列表top-config/urlBlacklist
	protected HashSet<String> urlBlacklist;
	
	//这部分参数起的是中转的作用, 并不是所有参数都会用到，要根据实际情况做相应的处理
	protected HashMap<String,List<String>> parameters;
	
	//标签回调, key是大写的标签名称
	protected HashMap<String, TagCallback> tagCallbacks;

	//不允许自封闭的标签名集合
	protected Set<String> forbiddenSelfCloseTags;
	

	/**
	 * One UrlConfig instance, "default", is shared by urlConfigs, cssConfig and every built-in URI
	 * attribute, so a later change to that rule shows through all three; attributeNameCase and
	 * parameters stay null until set.
	 */
	public TBMLConfig(String configId) {
		this.configId = configId;
		
		tagWhitelist = new HashMap<String, TagInfo>(Constants.TAG_WHITELIST_HASH_MAP_INIT_CAPACITY);
		urlConfigs = new HashMap<String, UrlConfig>();
		attrGroups = new HashMap<String,HashMap<String,TagAttribute>>(3);
		forbiddenSelfCloseTags = new HashSet<String>();
		

		UrlConfig urlConfig = new UrlConfig();
		urlConfig.setId("default");
		UriValue uriValue = new UriValue(urlConfig);

		urlConfigs.put("default",urlConfig);
		cssConfig = new CssConfig(configId,urlConfig);
		
        // Keys are upper-case like the whitelist keys, and all five attributes share the single
        // UriValue built above.
        uriTypeAttributes = new HashMap<String, UriValue>(11);
		uriTypeAttributes.put("SRC", uriValue);
		uriTypeAttributes.put("HREF", uriValue);
		uriTypeAttributes.put("CITE", uriValue);
		uriTypeAttributes.put("BACKGROUND", uriValue);
		uriTypeAttributes.put("ACTION", uriValue);
		
		standAloneAttrNames = new HashSet<String>(7);
		
		// STYLE and SCRIPT use their own subclasses; copyFrom recreates each entry from its
		// runtime class, so these subclasses survive copying.
		tagWhitelist.put("STYLE", new StyleTag("STYLE",true,true,true,false));
		tagWhitelist.put("SCRIPT", new ScriptTag("SCRIPT",true,true,true,false));
		tagWhitelist.put("TEXTAREA", new TagInfo("TEXTAREA",true,true,false,false));
		
		urlBlacklist = new HashSet<String>();
		tagCallbacks = new HashMap<String, TagCallback>();
	}
	
	public String getConfigId() {
		return configId;
	}

	/**
	 * Only the word "none" in any letter case turns on case-insensitive attribute names; null or
	 * any other value gives false.
	 */
	public boolean isIgnoreAttributeNameCase() {
		return "none".equalsIgnoreCase(attributeNameCase);
	}
	/**
	 * Only the first value of "encodeXssfilter" counts: ["TRUE","false"] gives true, while a null
	 * parameter map, a missing key or an empty list gives false.
	 */
	public boolean isFilterEncodeXss() {
		if((null==parameters) || getParameters().get("encodeXssfilter") == null || getParameters().get("encodeXssfilter").isEmpty()) {
			return false;
		}else if("true".equalsIgnoreCase(getParameters().get("encodeXssfilter").get(0))) {
			return true;
		}else {
			return false;
		}
	}

	public void setAttributeNameCase(String attributeNameCase) {
		this.attributeNameCase = attributeNameCase;
	}
	
	public HashMap<String, TagInfo> getTagWhitelist() {
		return tagWhitelist;
	}

	public Set<String> getForbiddenSelfCloseTags() {
		return forbiddenSelfCloseTags;
	}


	/**
	 * The lookup is case-sensitive, so the caller must pass "DIV", not "div".
	 */
	public TagInfo getTagInfo(String upperCasedTagName) {
		return tagWhitelist.get(upperCasedTagName);
	}

	public CssConfig getCssConfig() {
		return cssConfig;
	}

	public void setCssConfig(CssConfig cssConfig) {
		this.cssConfig = cssConfig;
	}

	public HashMap<String, UrlConfig> getUrlConfigs() {
		return urlConfigs;
	}
	public UrlConfig getUrlConfig(String ruleId) {
		return urlConfigs.get(ruleId);
	}

    public HashMap<String, UriValue> getUriTypeAttributes() {
		return uriTypeAttributes;
	}

	public HashMap<String, HashMap<String, TagAttribute>> getAttrGroups() {
		return attrGroups;
	}
	public HashMap<String, TagAttribute> getAttrGroup(String groupId) {
		return attrGroups.get(groupId);
	}
	
	public HashSet<String> getStandAloneAttrNames() {
		return standAloneAttrNames;
	}
	public boolean isStandAloneAttribute(String attrName) {
	    return standAloneAttrNames.contains(attrName);
	}

	public HashMap<String, TagCallback> getTagCallbacks() {
		return tagCallbacks;
	}
	/**
	 * The name is upper-cased before lookup, so "div" and "DIV" find the same callback; tagName
	 * must not be null.
	 */
	public TagCallback getTagCallback(String tagName) {
		return tagCallbacks.get(tagName.toUpperCase());
	}
	
	public HashSet<String> getUrlBlacklist() {
		return urlBlacklist;
	}
	/**
	 * Matches the whole string exactly and case-sensitively against the blacklist entries.
	 */
	public boolean inUrlBlacklist(String theUrl) {
		return urlBlacklist.contains(theUrl);
	}
		
	/**
	 * Copies each whitelisted tag's non-null callback into tagCallbacks under its upper-case name,
	 * overwriting an existing entry for that name; entries are never removed, so callbacks of tags
	 * later dropped from the whitelist remain. Run it once the whitelist is final and before
	 * tagCallbackPrepare.
	 */
	public void putTagCallbacks() {
		for(TagInfo tagInfo:tagWhitelist.values()) {
			TagCallback callback = tagInfo.getCallback();
		    if(callback!=null) {		  
		    	tagCallbacks.put(tagInfo.getUpperCaseTagName(), callback);
			}     
		}
	}
	
	/**
	 * Calls prepare once on each callback registered at this moment; callbacks added afterwards
	 * are not prepared by this call.
	 */
	public void tagCallbackPrepare() {
		for (TagCallback callback:tagCallbacks.values()) {
			callback.prepare();
		}
	}
	
	/**
	 * Each source tag is rebuilt as a new object of the same runtime class through its no-argument
	 * constructor and then copies the old tag's state, so tag objects are not shared with src. The
	 * other collections are merged by reference with putAll/addAll, so UrlConfig, UriValue and
	 * group maps are shared, and source entries replace same-key entries here. tagCallbacks and
	 * parameters are not copied.
	 */
	public void copyFrom(TBMLConfig src) {
		for(Map.Entry<String, TagInfo> entry : src.tagWhitelist.entrySet()) {
			String tag_name = entry.getKey();
			TagInfo oldTag = entry.getValue();
			TagInfo newTag;
			try {
				newTag = oldTag.getClass().newInstance();
			} catch (Exception ex) {
				newTag = null;
				ex.printStackTrace(System.err);
			} 
			newTag.copyFrom(oldTag);
			tagWhitelist.put(tag_name, newTag);
		}
		
		standAloneAttrNames.addAll(src.standAloneAttrNames);
		urlConfigs.putAll(src.urlConfigs);
		cssConfig.copyFrom(src.cssConfig);
        uriTypeAttributes.putAll(src.uriTypeAttributes);
		attrGroups.putAll(src.attrGroups);
		urlBlacklist.addAll(src.urlBlacklist);
	}
	
	/**
	 * Sections always come in this order: blacklist (only when non-empty), URL rules, CSS, tag
	 * rules, URI attributes, stand-alone attributes, attribute groups, allowed tags; copying into
	 * TreeSet/TreeMap keeps the output stable regardless of HashMap order.
	 */
	public String toXML() {
		StringBuilder sbResult = new StringBuilder(8192);
		Collection<TagInfo> tagList = tagWhitelist.values();
		// Sorting uses TagInfo's natural ordering, so tags that compare as equal collapse into one
		// entry in both the tag-rule and allowed-tag lists.
		TreeSet<TagInfo> sortedTags = new TreeSet<TagInfo>(tagList);
		
		sbResult.append("<config id=\""+configId+"\">\n");
		if(urlBlacklist.size()>0) {
			TreeSet<String> sortedUrlBlacklist = new TreeSet<String>();
			sortedUrlBlacklist.addAll(this.urlBlacklist);
			sbResult.append("\t<urlBlacklist>\n");
			for (String theUrl : sortedUrlBlacklist) {
				sbResult.append("\t\t<url>"+StringUtil.escapeXMLValue(theUrl)+"</url>\n");
			}
			sbResult.append("\t</urlBlacklist>\n");
		}
		// output urlConfigs
		TreeMap<String,UrlConfig> sortedUrlConfigs = new TreeMap<String,UrlConfig>();
		sortedUrlConfigs.putAll(urlConfigs);
		sbResult.append("\t<urlConfigs>\n");
		Iterator<UrlConfig> itUrlConfigs = sortedUrlConfigs.values().iterator();
		while (itUrlConfigs.hasNext()) {
		    sbResult.append(itUrlConfigs.next().toXML());
		    sbResult.append("\n");
		}
		sbResult.append("\t</urlConfigs>\n");
		
		sbResult.append(cssConfig.toXML());
		sbResult.append("\n");
		
		// output tagConfig
		sbResult.append("\t<tagConfig>\n");
		sbResult.append("\t\t<tagRules>\n");
		for(TagInfo tag:sortedTags) {
			sbResult.append(tag.toRuleXML());
		}
		sbResult.append("\t\t</tagRules>\n\n");
		
		// output attributeRules
		sbResult.append("\t\t<attributeRules>\n");
		sbResult.append("\t\t\t<uriAttributes>\n");
		TreeMap<String,UriValue> sortedUriTypeAttrs = new TreeMap<String,UriValue>(uriTypeAttributes);
		Iterator<Map.Entry<String, UriValue>> itUriTypes = sortedUriTypeAttrs.entrySet().iterator();
		while(itUriTypes.hasNext()){
			Map.Entry<String, UriValue> uriTypeAttrEntry = itUriTypes.next();
		    UrlConfig urlConfig = uriTypeAttrEntry.getValue().getUrlConfig();
		    sbResult.append("\t\t\t\t<attribute name=\""+uriTypeAttrEntry.getKey().toLowerCase()+"\"");
		    // Attributes bound to the default rule get no ruleId, e.g. SRC on the built-in rule
		    // prints as <attribute name="src"/>.
		    if(!urlConfig.isDefaultConfig()){
		        sbResult.append(" ruleId=\""+StringUtil.escapeXMLValue(urlConfig.getId()) +"\"");
		    }
		    sbResult.append("/>\n");
		}
		sbResult.append("\t\t\t</uriAttributes>\n\n");
		
		sbResult.append("\t\t\t<standAloneAttributes>\n");
		TreeSet<String> sortedStandAloneAttrNames = new TreeSet<String>(standAloneAttrNames);
		for(String standAloneAttrName:sortedStandAloneAttrNames) {
		    sbResult.append("\t\t\t\t<attribute name=\""+standAloneAttrName.toLowerCase()+"\"/>\n");
		}
		sbResult.append("\t\t\t</standAloneAttributes>\n");
		sbResult.append("\t\t</attributeRules>\n");
		
		sbResult.append("\n\n");
		// output attribute Groups
		TreeMap<String,HashMap<String,TagAttribute>> sortedAttrGroups = new TreeMap<String,HashMap<String,TagAttribute>>(attrGroups);
		Iterator<Map.Entry<String, HashMap<String, TagAttribute>>> itAttrGroups = sortedAttrGroups.entrySet().iterator();
		sbResult.append("\t\t<attributeGroups>\n");
		while ( itAttrGroups.hasNext() ) {
		    Map.Entry<String, HashMap<String, TagAttribute>> attrGroupsEntry = itAttrGroups.next();
		    sbResult.append("\t\t\t<group id=\""+attrGroupsEntry.getKey()+"\">\n");
		    HashMap<String, TagAttribute> groupAttrs = attrGroupsEntry.getValue();
		    // Sorting uses TagAttribute's natural ordering, so attributes that compare as equal
		    // within a group print once.
		    TreeSet<TagAttribute> sortedGroupAttrs = new TreeSet<TagAttribute>(groupAttrs.values());
	        for(TagAttribute tagAttr : sortedGroupAttrs){
		        sbResult.append("\t\t\t\t<attribute name=\""+tagAttr.getAttributeName()+"\"");
		        // The returned text is appended as-is, with no separator or escaping added here.
		        sbResult.append(tagAttr.getOtherAttributes());
		        if(tagAttr.getValuePattern() != null) {
		        	sbResult.append(" regex=\""+StringUtil.escapeXMLValue(tagAttr.getValuePattern().pattern())+"\"");
		        }
			    if(tagAttr.getCallback()!=null) {
		        	sbResult.append(" callback=\""+tagAttr.getCallback().getClass().getName()+"\"");
	            } 
                sbResult.append("/>\n");
		    }
	        sbResult.append("\t\t\t</group>\n");
		}
		sbResult.append("\t\t</attributeGroups>\n\n");

		// output allowed tags
		sbResult.append("\t\t<allowedTags>\n");
		for(TagInfo tag:sortedTags) {
			sbResult.append(tag.toAllowedXML());
		}
		sbResult.append("\t\t</allowedTags>\n");
				
		// output tagConfig and config end
		sbResult.append("\t</tagConfig>\n");
		sbResult.append("</config>\n");
		return sbResult.toString();
	}

	/**
	 * Concatenates each tag's test HTML in the same sorted tag order as toXML, each followed by a
	 * tab and a newline.
	 */
	public String toTestHtml() {
		StringBuilder result = new StringBuilder();
		TreeSet<TagInfo> sortedTags = new TreeSet<TagInfo>(tagWhitelist.values());
		for(TagInfo tagInfo : sortedTags) {
			result.append(tagInfo.toTestHtml(this));
			result.append("\t\n");
		}
		return result.toString();
	}
	

	public HashMap<String,List<String>> getParameters() {
		return parameters;
	}

	public void setParameters(HashMap<String,List<String>> parameters) {
		this.parameters = parameters;
	}

}
