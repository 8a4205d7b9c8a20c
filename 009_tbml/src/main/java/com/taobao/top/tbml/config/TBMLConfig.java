/*
 * Holds one filter configuration: which tags are allowed, which attributes carry URLs and which
 * URL rules apply to them, stand-alone attribute names, attribute groups, a URL blacklist, per-tag
 * callbacks and the CSS settings. The constructor seeds a "default" URL rule, five URI attributes
 * and three whitelisted tags, and copyFrom layers a parent config on top before the config loader
 * applies the child's own file. putTagCallbacks gathers callbacks from the whitelisted tags and
 * must run before tagCallbackPrepare. toXML and toTestHtml render the whole state in sorted order.
 */
package com.taobao.top.tbml.config;

import com.taobao.top.tbml.attribute.UriValue;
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
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.annotation.Nonnull;

/**
 * TBML过滤需要的配置信息
 * 
 */
public class TBMLConfig {

    // 常量
    protected final String configId;

    // 全局命名空间的属性名大小写忽略
    protected String attributeNameCase;

    // 各属性值得URL配置 key为属性名的大写 值为uri值的特殊对象
    protected HashMap<String, UriValue> uriTypeAttributes;

    // 独立属性名称集合
    protected HashSet<String> standAloneAttrNames;

    // key:标签名称(大写) value:标签详细信息
    protected HashMap<String, TagInfo> tagWhitelist;

    // 样式表控制的对象
    protected CssConfig cssConfig;

    // URL配置
    protected HashMap<String, UrlConfig> urlConfigs;

    // key:属性组名称 value:属性对应组 key:属性名
    protected HashMap<String, HashMap<String, TagAttribute>> attrGroups;

    // URL黑名单
    protected HashSet<String> urlBlacklist;

    // key:标签名称(大写) value:针对整个标签自定义回调
    protected HashMap<String, TagCallback> tagCallbacks;

    /**
     * The constructor builds a usable config before any file is applied. One "default" UrlConfig
     * is shared by the URI attributes and the CssConfig, and STYLE, SCRIPT and TEXTAREA are
     * whitelisted.
     */
    public TBMLConfig(String configId) {
        this.configId = configId;
        // 保证size值足够
        tagWhitelist = new HashMap<String, TagInfo>(277);
        urlConfigs = new HashMap<String, UrlConfig>();
        // Initial capacities are sizing hints only; the maps grow as entries are added.
        attrGroups = new HashMap<String, HashMap<String, TagAttribute>>(3);

        // 初始化默认URL配置
        UrlConfig urlConfig = new UrlConfig();
        urlConfig.setId("default");

        // A single UriValue instance is shared by all five URI attributes below, so they follow
        // the same "default" rule until a file maps them to another.
        UriValue uriValue = new UriValue(urlConfig);
        urlConfigs.put("default", urlConfig);

        this.cssConfig = new CssConfig(configId, urlConfig);

        // 初始化URL类型属性
        uriTypeAttributes = new HashMap<String, UriValue>(11);
        // Keys are upper-case attribute names, so lookups must upper-case names first.
        uriTypeAttributes.put("SRC", uriValue);
        uriTypeAttributes.put("HREF", uriValue);
        uriTypeAttributes.put("CITE", uriValue);
        uriTypeAttributes.put("BACKGROUND", uriValue);
        uriTypeAttributes.put("ACTION", uriValue);

        // 初始化独立属性
        standAloneAttrNames = new HashSet<String>(7);

        // 初始化可用标签
        StyleTag styleTag = new StyleTag("STYLE", true, true, true, false);
        // STYLE and SCRIPT use their own TagInfo subclasses; TEXTAREA uses a plain TagInfo with
        // different flags.
        tagWhitelist.put("STYLE", styleTag);

        ScriptTag scriptTag = new ScriptTag("SCRIPT", true, true, true, false);
        tagWhitelist.put("SCRIPT", scriptTag);

        TagInfo textareaTag = new TagInfo("TEXTAREA", true, true, false, false);
        tagWhitelist.put("TEXTAREA", textareaTag);

        // 初始化URL黑名单
        urlBlacklist = new HashSet<String>();

        tagCallbacks = new HashMap<String, TagCallback>();
    }

    /**
     * 属性名大小写是否忽略，这个配置项没有扩展，所以判断逻辑不放在配置类中，而仅仅是为了方便TBMLFilter使用
     * 
     * @return 属性名大小写是否忽略，true为忽略，false为不忽略
     */
    public boolean isIgnoreAttributeNameCase() {
        // True only when the setting equals "none" ignoring case; null, "lower", "upper" or any
        // other value gives false.
        return "none".equalsIgnoreCase(this.attributeNameCase) ? true : false;
    }

    /**
     * 属性名大小写忽略配置的控制方法，字符串内容必须是 lower lower case,upper upper case 全部转换小写 none 不处理
     * 
     * @param attributeNameCase
     *            属性名大小写控制
     */
    public void setAttributeNameCase(String attributeNameCase) {
        this.attributeNameCase = attributeNameCase;
    }

    @Nonnull
    public String getConfigID() {
        return configId;
    }

    public HashMap<String, TagInfo> getTagWhitelist() {
        return tagWhitelist;
    }

    /**
     * 根据大写的标签名称获取标签信息
     * 
     * @param upperCasedTagName
     *            tag name
     * @return 标签信息
     */
    public TagInfo getTagInfo(String upperCasedTagName) {
        // Keys are upper-case, so the caller must pass an upper-cased tag name; for example "div"
        // misses where "DIV" hits.
        return tagWhitelist.get(upperCasedTagName);
    }

    /**
     * 设置CSS配置对象
     * 
     * @param cssConfig
     *            CssConfig
     */
    public void setCssConfig(CssConfig cssConfig) {
        this.cssConfig = cssConfig;
    }

    /**
     * 获取CSS配置对象
     * 
     * @return 样式配置
     */
    public CssConfig getCssConfig() {
        return cssConfig;
    }

    public HashMap<String, UrlConfig> getUrlConfigs() {
        return urlConfigs;
    }

    /**
     * 根据ID获得URL配置
     * 
     * @param ruleId
     *            URL配置id
     * @return 指定id的URL配置
     */
    public UrlConfig getUrlConfig(String ruleId) {
        // Returns null for an unknown rule ID; "default" is always present after construction.
        return urlConfigs.get(ruleId);
    }

    /**
     * @return the uriTypeAttributes
     */
    public HashMap<String, UriValue> getUriTypeAttributes() {
        return uriTypeAttributes;
    }

    /**
     * 获取属性组容器
     * 
     * @return 属性组容器
     */
    public HashMap<String, HashMap<String, TagAttribute>> getAttrGroups() {
        return attrGroups;
    }

    /**
     * 根据名称获取属性组
     * 
     * @param groupId
     *            group Id
     * @return 属性组
     */
    public HashMap<String, TagAttribute> getAttrGroup(String groupId) {
        return attrGroups.get(groupId);
    }

    public HashSet<String> getStandAloneAttrNames() {
        return standAloneAttrNames;
    }

    public boolean isStandAloneAttribute(String attrName) {
        // Exact, case-sensitive match against the stored names.
        return standAloneAttrNames.contains(attrName);
    }

    public HashMap<String, TagCallback> getTagCallbacks() {
        return tagCallbacks;
    }

    public TagCallback getTagCallback(String tagName) {
        // Upper-cases the argument so callers may pass any case, matching the upper-case keys
        // written by putTagCallbacks.
        return tagCallbacks.get(tagName.toUpperCase());
    }

    public HashSet<String> getUrlBlacklist() {
        return urlBlacklist;
    }

    public boolean inUrlBlacklist(String theUrl) {
        // Exact string match; no normalization of the URL is done here.
        return urlBlacklist.contains(theUrl);
    }

    /**
     * Registers the callback of every whitelisted tag that has one, keyed by upper-case tag name,
     * replacing any earlier entry for that name. It must run after the whitelist is complete and
     * before tagCallbackPrepare.
     */
    public void putTagCallbacks() {
        Iterator<TagInfo> it = tagWhitelist.values().iterator();
        while (it.hasNext()) {
            TagInfo tagInfo = it.next();
            TagCallback callback = tagInfo.getCallback();
            if (callback != null) {
                tagCallbacks.put(tagInfo.getUpperCaseTagName(), callback);
            }
        }
    }

    /**
     * Calls prepare on each registered callback once per invocation, so running it twice prepares
     * each callback twice.
     */
    public void tagCallbackPrepare() {
        Iterator<TagCallback> it = tagCallbacks.values().iterator();
        while (it.hasNext()) {
            TagCallback callback = it.next();
            callback.prepare();
        }
    }

    /**
     * Merges a parent into this config, with parent entries replacing same-key entries. Tag
     * entries are rebuilt as fresh objects of the same class via their public no-argument
     * constructor and copyFrom, so later changes to the child's tags leave the parent's alone. The
     * other collections copy references, so UrlConfig, UriValue and attribute-group maps are
     * shared with the parent.
     */
    public void copyFrom(TBMLConfig src) {
        Iterator<Map.Entry<String, TagInfo>> it = src.tagWhitelist.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, TagInfo> entry = it.next();
            String tag_name = entry.getKey();
            TagInfo oldTag = entry.getValue();
            TagInfo newTag;
            try {
                // Class.newInstance needs an accessible no-argument constructor on each TagInfo
                // subclass.
                newTag = oldTag.getClass().newInstance();
            } catch (Exception ex) {
                newTag = null;
                ex.printStackTrace(System.err);
            }
            newTag.copyFrom(oldTag);
            tagWhitelist.put(tag_name, newTag);
        }

        standAloneAttrNames.addAll(src.standAloneAttrNames);
        // Replaces this config's own "default" UrlConfig entry with the parent's, since both use
        // the key "default".
        urlConfigs.putAll(src.urlConfigs);
        // The CSS settings are merged by CssConfig's own copyFrom rather than replaced by
        // reference.
        cssConfig.copyFrom(src.cssConfig);
        uriTypeAttributes.putAll(src.uriTypeAttributes);
        attrGroups.putAll(src.attrGroups);
        // The blacklist is merged as a union of this config's entries and the parent's.
        urlBlacklist.addAll(src.urlBlacklist);
    }

    /**
     * 将配置输出为XML字符串
     * 
     * @return 配置XML
     */
    public String toXML() {
        // Renders the configuration as indented XML. Every collection is sorted first, so the same
        // config always gives the same text, and the sections appear in a fixed order.
        StringBuilder sbResult = new StringBuilder(8192);
        Collection<TagInfo> tagList = tagWhitelist.values();
        // TreeSet without a comparator relies on TagInfo's natural ordering; tags that compare as
        // equal would appear only once.
        TreeSet<TagInfo> sortedTags = new TreeSet<TagInfo>(tagList);

        sbResult.append("<config id=\"" + configId + "\">\n");

        // URL黑名单
        if (urlBlacklist.size() > 0) {
            // The blacklist section is written only when non-empty; the other sections are always
            // written, even when empty.
            TreeSet<String> sortedUrlBlacklist = new TreeSet<String>();
            sortedUrlBlacklist.addAll(urlBlacklist);
            sbResult.append("\t<urlBlacklist>\n");
            for (String theUrl : sortedUrlBlacklist) {
                sbResult.append("\t\t<url>" + StringUtil.escapeXMLValue(theUrl) + "</url>\n");
            }
            sbResult.append("\t</urlBlacklist>\n");
        }

        // URL配置
        TreeMap<String, UrlConfig> sortedUrlConfigs = new TreeMap<String, UrlConfig>();
        sortedUrlConfigs.putAll(urlConfigs);
        sbResult.append("\t<urlConfigs>\n");
        Iterator<UrlConfig> itUrlConfigs = sortedUrlConfigs.values().iterator();
        while (itUrlConfigs.hasNext()) {
            sbResult.append(itUrlConfigs.next().toXML());
            sbResult.append("\n");
        }
        sbResult.append("\t</urlConfigs>\n");

        // CSS配置
        sbResult.append(this.cssConfig.toXML());
        sbResult.append("\n");

        // TAG
        sbResult.append("\t<tagConfig>\n");
        sbResult.append("\t\t<tagRules>\n");

        Iterator<TagInfo> itRule = sortedTags.iterator();
        while (itRule.hasNext()) {
            sbResult.append(itRule.next().toRuleXML());
        }

        sbResult.append("\t\t</tagRules>\n\n");

        // 属性信息
        sbResult.append("\t\t<attributeRules>\n");

        // URI属性
        sbResult.append("\t\t\t<uriAttributes>\n");
        TreeMap<String, UriValue> sortedUriTypeAttrs = new TreeMap<String, UriValue>(
                uriTypeAttributes);
        Iterator<Map.Entry<String, UriValue>> itUriTypes = sortedUriTypeAttrs.entrySet().iterator();
        while (itUriTypes.hasNext()) {
            Map.Entry<String, UriValue> uriTypeAttrEntry = itUriTypes.next();
            UrlConfig urlConfig = uriTypeAttrEntry.getValue().getUrlConfig();
            // Attribute names are stored upper-case and written lower-case, for example "SRC"
            // becomes name="src".
            sbResult.append("\t\t\t\t<attribute name=\"" + uriTypeAttrEntry.getKey().toLowerCase()
                    + "\"");
            // ruleId is omitted for the default URL rule, so only attributes mapped to another
            // rule show it.
            if (!urlConfig.isDefaultConfig()) {
                sbResult.append(" ruleId=\"" + StringUtil.escapeXMLValue(urlConfig.getId()) + "\"");
            }
            sbResult.append("/>\n");
        }
        sbResult.append("\t\t\t</uriAttributes>\n\n");

        // 独立属性
        sbResult.append("\t\t\t<standAloneAttributes>\n");
        TreeSet<String> sortedStandAloneAttrNames = new TreeSet<String>(standAloneAttrNames);
        for (String standAloneAttrName : sortedStandAloneAttrNames) {
            sbResult.append("\t\t\t\t<attribute name=\"" + standAloneAttrName.toLowerCase()
                    + "\"/>\n");
        }
        sbResult.append("\t\t\t</standAloneAttributes>\n");
        sbResult.append("\t\t</attributeRules>\n");
        sbResult.append("\n\n");

        // 属性组
        TreeMap<String, HashMap<String, TagAttribute>> sortedAttrGroups = new TreeMap<String, HashMap<String, TagAttribute>>(
                attrGroups);
        Iterator<Map.Entry<String, HashMap<String, TagAttribute>>> itAttrGroups = sortedAttrGroups
                .entrySet().iterator();
        sbResult.append("\t\t<attributeGroups>\n");
        while (itAttrGroups.hasNext()) {
            Map.Entry<String, HashMap<String, TagAttribute>> attrGroupsEntry = itAttrGroups.next();
            // 获取属性列表
            sbResult.append("\t\t\t<group id=\"" + attrGroupsEntry.getKey() + "\">\n");
            HashMap<String, TagAttribute> groupAttrs = attrGroupsEntry.getValue();
            TreeSet<TagAttribute> sortedGroupAttrs = new TreeSet<TagAttribute>(
                    groupAttrs.values());
            Iterator<TagAttribute> itGroupAttrs = sortedGroupAttrs.iterator();
            while (itGroupAttrs.hasNext()) {
                TagAttribute tagAttr = itGroupAttrs.next();

                sbResult.append("\t\t\t\t<attribute name=\"" + tagAttr.getAttributeName() + "\"");

                // getOtherAttributes is appended as returned, so it must supply its own leading
                // space and XML escaping.
                sbResult.append(tagAttr.getOtherAttributes());

                if (tagAttr.getValuePattern() != null) {
                    sbResult.append(" regex=\""
                            + StringUtil.escapeXMLValue(tagAttr.getValuePattern().pattern()) + "\"");
                }

                // Only the callback's class name is written, so a loader can recreate it only
                // through that class.
                if (tagAttr.getCallback() != null) {
                    sbResult.append(" callback=\"" + tagAttr.getCallback().getClass().getName()
                            + "\"");
                }

                sbResult.append("/>\n");
            }
            sbResult.append("\t\t\t</group>\n");
        }
        sbResult.append("\t\t</attributeGroups>\n\n");

        sbResult.append("\t\t<allowedTags>\n");

        // The same sorted tag set is walked a second time, this time for the allowed-tags section.
        itRule = sortedTags.iterator();
        while (itRule.hasNext()) {
            sbResult.append(itRule.next().toAllowedXML());
        }
        sbResult.append("\t\t</allowedTags>\n");

        sbResult.append("\t</tagConfig>\n");
        sbResult.append("</config>\n");

        return sbResult.toString();
    }

    /**
     * 输出测试用的HTML
     * 
     * @return HTML页面
     */
    public String toTestHtml() {
        // Concatenates each tag's test HTML in tag order, passing this config so each tag can read
        // the shared settings.
        StringBuilder result = new StringBuilder();
        TreeSet<TagInfo> sortedTags = new TreeSet<TagInfo>(tagWhitelist.values());
        Iterator<TagInfo> itRule = sortedTags.iterator();
        while (itRule.hasNext()) {
            result.append(itRule.next().toTestHtml(this));
            result.append("\t\n");
        }
        return result.toString();
    }

}
