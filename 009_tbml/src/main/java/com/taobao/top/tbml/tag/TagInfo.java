/*
 * TagInfo holds one tag's filtering rules: its name in both cases, the composite, text-only, trim
 * and allowed flags, an optional callback, a group id, two sets of end-tag names, and tables of
 * allowed, required and name-prefix attributes. Once allowedAttributes is filled,
 * putRequiredAttributes copies the required entries into requiredAttributes, and
 * putNamePrefixAttributes moves NamePrefixAttribute entries out of the map into their own list.
 * copyFrom builds one instance from another with cloned attributes. toAllowedXML, toRuleXML and
 * toTestHtml render the rules as XML or sample HTML, and instances order by uppercase name.
 */
package com.taobao.top.tbml.tag;

import com.taobao.top.tbml.common.StringUtil;
import com.taobao.top.tbml.config.TBMLConfig;
import com.taobao.top.tbml.filter.TBMLFilter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeSet;

/**
 * <p>Description: TagInfo</p>
 */

public class TagInfo implements Comparable {
  /**
   * Both name forms come from the constructor's tagName, so "a" gives "A" here and "a" in the
   * lowercase field; copyFrom copies both.
   */
  protected String uppercaseTagName;
  protected String lowercaseTagName;
  protected boolean compositeTag;
  protected boolean textOnlyChildren; // text only children (not include tags)
  protected boolean trimChildrenTextRemark; //trim children text remark
  protected boolean allowed; // allowed/not allowed
  protected boolean needAttributeMap;
  protected TagCallback callback;
  protected String groupId;
  /**
   * Names are stored as given and lowercased only when toRuleXML writes them; being sets, repeated
   * names collapse.
   */
  protected HashSet<String> endTags = new HashSet<String>(7);
  protected HashSet<String> endClosureTags = new HashSet<String>(11);
  /**
   * Keyed by attribute name; copyFrom also puts name-prefix attributes here under their uppercase
   * name.
   */
  protected HashMap<String, TagAttribute> allowedAttributes = new HashMap<String, TagAttribute>(7);
  protected HashMap<String, TagAttribute> requiredAttributes = new HashMap<String, TagAttribute>(3);
  /**
   * Filled only by putNamePrefixAttributes, which moves entries out of allowedAttributes.
   */
  protected ArrayList<NamePrefixAttribute> namePrefixAttributes = new ArrayList<NamePrefixAttribute>();
  /**
   * Leaves both names and groupId null; copyFrom can fill them afterwards.
   */
  public TagInfo() {
  }
  
  /**
   * TagInfo constructor
   * @param tagName the tag name, such as A
   * @param compositeTag false/true
   * @param textOnlyChildren true: this tag can include just text, NO TAG
   * @param trimChildrenTextRemark false/true
   * @param allowed false/true
   */
  public TagInfo(String tagName, boolean compositeTag,boolean textOnlyChildren,boolean trimChildrenTextRemark,boolean allowed) {
      uppercaseTagName = tagName.toUpperCase();
      lowercaseTagName = tagName.toLowerCase();
      this.compositeTag = compositeTag;
      this.textOnlyChildren = textOnlyChildren;
      this.trimChildrenTextRemark = trimChildrenTextRemark;
      this.allowed = allowed;
      // Only setNeedAttributeMap or copyFrom changes this flag.
      this.needAttributeMap = false;
  }

  /**
   * Compares uppercase names, so tags named "a" and "A" compare equal; an argument that is not a
   * TagInfo throws ClassCastException.
   */
  public int compareTo(Object o) {
    return this.uppercaseTagName.compareTo(((TagInfo) o).uppercaseTagName);
  }
  /**
   * getUpperCaseTagName
   *
   * @return String
   */
  public String getUpperCaseTagName(){
    return uppercaseTagName;
  }

  /**
   * getLowerCaseTagName
   *
   * @return String
   */
  public String getLowerCaseTagName(){
    return lowercaseTagName;
  }
  /**
   * getAllowedAttributes
   *
   * @return HashMap
   */
  public HashMap<String, TagAttribute> getAllowedAttributes(){
    return allowedAttributes;
  }
  
  /**
   * getNamePrefixAttributes
   *
   * @return ArrayList
   */
  public ArrayList<NamePrefixAttribute> getNamePrefixAttributes(){
    return namePrefixAttributes;
  }
  
  /**
   * getRequiredAttributes
   *
   * @return HashMap
   */
  public HashMap<String, TagAttribute> getRequiredAttributes(){
    return requiredAttributes;
  }
  
  /**
   * setTextOnlyChildren
   *
   * @param textOnlyChildren boolean
   */
  public void setTextOnlyChildren(boolean textOnlyChildren){
      this.textOnlyChildren = textOnlyChildren;
  }
  /**
   * isTextOnlyChildren
   *
   * @return boolean
   */
  public boolean isTextOnlyChildren(){
      return textOnlyChildren;
  }
  /**
   * setTrimChildrenTextRemark
   *
   * @param trimChildrenTextRemark boolean
   */
  public void setTrimChildrenTextRemark(boolean trimChildrenTextRemark){
      this.trimChildrenTextRemark = trimChildrenTextRemark;
  }
  /**
   * needTrimChildrenTextRemark
   *
   * @return boolean
   */
  public boolean needTrimChildrenTextRemark(){
      return trimChildrenTextRemark;
  }
  /**
   * setCompositeTag
   *
   * @param compositeTag boolean
   */
  public void setCompositeTag(boolean compositeTag){
      this.compositeTag = compositeTag;
  }
  /**
   * isCompositeTag
   *
   * @return boolean
   */
  public boolean isCompositeTag(){
      return compositeTag;
  }
  /**
   * setAllowed
   *
   * @param allowed boolean
   */
  public void setAllowed(boolean allowed){
      this.allowed = allowed;
  }
  /**
   * isAllowed
   *
   * @return boolean
   */
  public boolean isAllowed(){
      return allowed;
  }
  /**
   * setCallback
   *
   * @param callback TagCallback
   */
  public void setCallback(TagCallback callback){
      this.callback = callback;
  }
  /**
   * setCallback
   *
   * @param className String
   */
  public void setCallback(String className) throws Exception{
      // An empty name clears the callback; otherwise the class is loaded and built with its no-arg
      // constructor, and a class that is not a TagCallback fails the cast with ClassCastException.
      if(className.length()==0) this.callback = null;
      else this.callback = (TagCallback)Class.forName(className).newInstance();
  }
  /**
   * getCallback
   *
   * @return TagCallback
   */
  public TagCallback getCallback(){
      return callback;
  }
  /**
   * setGroupId
   *
   * @param groupId String
   */
  public void setGroupId(String groupId){
      this.groupId = groupId;
  }
  /**
   * getGroupId
   *
   * @return String
   */
  public String getGroupId(){
      return groupId;
  }
  /**
   * getEndTags
   *
   * @return HashSet
   */
  public HashSet<String> getEndTags(){
      return endTags;
  }
  /**
   * setEndTags
   *
   * @param tagName String
   * @param enders String[]
   */
  public void setEndTags(String tagName,String[] enders){
     // Adds to the names already present rather than replacing them.
     for (String ender : enders) {
        endTags.add(ender);
     }
  }
  /**
   * getEndClosureTags
   *
   * @return HashSet
   */
  public HashSet<String> getEndClosureTags(){
      return endClosureTags;
  }
  /**
   * setEndClosureTags
   *
   * @param tagName String
   * @param enders String[]
   */
  public void setEndClosureTags(String tagName,String[] enders){
     for (String ender : enders) {
      endClosureTags.add(ender);
     }
  }
  /**
   * copyFrom
   *
   * @param src TagInfo
   */
  public void copyFrom(TagInfo src){
      // Fields are overwritten, but the sets and attribute map are merged into whatever this
      // instance already holds.
      uppercaseTagName = src.uppercaseTagName;
      lowercaseTagName = src.lowercaseTagName;
      compositeTag = src.compositeTag;
      textOnlyChildren = src.textOnlyChildren;
      trimChildrenTextRemark=src.trimChildrenTextRemark;
      allowed = src.allowed;
      needAttributeMap = src.needAttributeMap;
      if(src.callback==null) this.callback=null;
      else{
          try{
              // Builds a new callback of the same class so the copy does not share the source's
              // instance; if that fails, the source instance is shared instead.
              callback = (TagCallback)src.callback.getClass().newInstance();
          }catch(Exception ex){
              ex.printStackTrace(System.err);
              this.callback = src.callback;
          }
      }
      this.groupId = src.groupId;
      this.endTags.addAll(src.endTags);
      this.endClosureTags.addAll(src.endClosureTags);
      
      Iterator<Map.Entry<String, TagAttribute>> it = src.allowedAttributes.entrySet().iterator();
      while (it.hasNext()) {
          Map.Entry<String, TagAttribute> entry = it.next();
          String attr_name = entry.getKey();
          TagAttribute oldTagAttr = entry.getValue();
          // Each attribute is cloned, so later edits on the copy leave the source's attributes
          // untouched.
          allowedAttributes.put(attr_name, oldTagAttr.clone());
      }
      
      // Prefix attributes go back into allowedAttributes instead of namePrefixAttributes, and
      // requiredAttributes is not copied, so the copy needs putRequiredAttributes and
      // putNamePrefixAttributes before those tables are filled.
      for (NamePrefixAttribute tagAttr : src.namePrefixAttributes) {
          this.allowedAttributes.put(tagAttr.getUpperCaseAttributeName(), tagAttr.clone());
      }
  }

  /**
   * putRequiredAttributes
   */
  public void putRequiredAttributes(){
    // Required entries are put under the same key and keep the same object as in
    // allowedAttributes; the target map is not cleared first, so a repeat call just overwrites
    // those keys.
    Iterator<Map.Entry<String, TagAttribute>> it = allowedAttributes.entrySet().iterator();
    while(it.hasNext()){
      Map.Entry<String, TagAttribute> entry = it.next();
      TagAttribute tagAttr = entry.getValue();
      if(tagAttr.isRequired())
        requiredAttributes.put(entry.getKey(), tagAttr);
    }
  }
  
  /**
   * Clears the list and moves each NamePrefixAttribute out of the map; a second call with no new
   * map entries leaves the list empty.
   */
  public void putNamePrefixAttributes() {
    namePrefixAttributes.clear();
    Iterator<TagAttribute> it = allowedAttributes.values().iterator();
    while(it.hasNext()){
      TagAttribute tagAttr = it.next();
      if(tagAttr instanceof NamePrefixAttribute){
          namePrefixAttributes.add((NamePrefixAttribute)tagAttr);
          // Removing through the iterator avoids the ConcurrentModificationException that removing
          // from the map during iteration would cause.
          it.remove();
      }
    }
  }
  
  /**
   * Expects an uppercase name and returns the first prefix attribute in list order whose match
   * accepts it, or null if none does.
   */
  public TagAttribute getNamePrefixAttribute(String uppercaseAttrName) {
      for (NamePrefixAttribute tagAttr : namePrefixAttributes) {
          if(tagAttr.match(uppercaseAttrName))
              return tagAttr;
      }
      return null;
  }
  
  /**
   * toAllowedXML
   *
   * @return String
   */
  public String toAllowedXML(){
    // Disallowed tags give an empty string, so they drop out of the allowed-tags XML.
    if(!allowed) return "";

    StringBuilder sbResult = new StringBuilder(256);

    sbResult.append("\t\t\t<tag name=\"" + lowercaseTagName + "\"");
    if(groupId != null && groupId.length() > 0)
        sbResult.append(" group=\""+groupId+"\"");
    if(callback != null)
        sbResult.append(" callback=\""+callback.getClass().getName()+"\"");
    if(needAttributeMap)
        sbResult.append(" attributesMap=\""+needAttributeMap+"\"");
    Collection<TagAttribute> attributes = allowedAttributes.values();
    // With neither plain nor prefix attributes the tag is written self-closed.
    if(attributes.size() == 0 && namePrefixAttributes.size() == 0){
      sbResult.append("/>\n");
      return sbResult.toString();
    }
    sbResult.append(">\n");

    // Sorting by TagAttribute's own ordering fixes the output order whatever the HashMap order is;
    // prefix attributes follow in list order.
    TreeSet<TagAttribute> sortedAttrs = new TreeSet<TagAttribute>(attributes);
    
    for (TagAttribute tagAttr : sortedAttrs) {
        sbResult.append(tagAttr.toXML());
    }
    
    for (NamePrefixAttribute tagAttr : namePrefixAttributes) {
        sbResult.append(tagAttr.toXML());
    }

    sbResult.append("\t\t\t</tag>\n");

    return sbResult.toString();
  }
  /**
   * toRuleXML
   *
   * @return String
   */
  public String toRuleXML(){
    // Written for every tag whether allowed or not.
    StringBuilder sbResult = new StringBuilder(256);
    sbResult.append("\t\t\t<tag name=\"" + lowercaseTagName + "\"");
    sbResult.append(" composite=\"" + compositeTag + "\"");
    sbResult.append(" textOnlyChildren=\"" + textOnlyChildren + "\"");
    sbResult.append(" trimChildrenTextRemark=\"" + trimChildrenTextRemark + "\"");
    // Self-closed when both end-tag sets are empty.
    if(endTags.size()==0&&endClosureTags.size()==0){
        sbResult.append("/>\n");
        return sbResult.toString();
    }
    sbResult.append(">\n");
    String szTagName;
    if(endTags.size()>0){
        // Sorted before lowercasing, so endTags {"P", "LI"} writes options "li" then "p".
        TreeSet<String> sortedEndTags = new TreeSet<String>(endTags);
        sbResult.append("\t\t\t\t<endTags>\n");
        for (String strTmp : sortedEndTags) {
            szTagName = strTmp;
            sbResult.append("\t\t\t\t\t<option name=\"" + szTagName.toLowerCase() +"\"/>\n");
        }
        sbResult.append("\t\t\t\t</endTags>\n");
    }
    if(endClosureTags.size()>0){
        TreeSet<String> sortedEndClosureTags = new TreeSet<String>(endClosureTags);
        sbResult.append("\t\t\t\t<endClosureTags>\n");
        for (String strTmp : sortedEndClosureTags) {
            szTagName = strTmp;
            sbResult.append("\t\t\t\t\t<option name=\"" + szTagName.toLowerCase() +"\"/>\n");
        }
        sbResult.append("\t\t\t\t</endClosureTags>\n");
    }
    sbResult.append("\t\t\t</tag>\n");

    return sbResult.toString();
  }
  /**
   * filterChildText
   *
   * @param filter TBMLFilter
   * @param html char[]
   * @param offset int
   * @param end int
   * @return String
   */
  public String filterChildText(TBMLFilter filter, char[] html, int offset, int end) {
      // end is exclusive: offset 3 and end 7 take four characters, which are then HTML-escaped.
      return StringUtil.escapeHTMLText(new String(html, offset, end - offset));
  }
  /**
   * toTestHtml
   *
   * @return String
   */
  public String toTestHtml(TBMLConfig tbmlConfig){
    StringBuilder result = new StringBuilder(256);
    // Each attribute's test text is appended after this space, and "/>" closes the tag.
    result.append("\t\t<" + lowercaseTagName + " ");

    TreeSet<TagAttribute> sortedAttrs = new TreeSet<TagAttribute>(allowedAttributes.values());
    // Attributes from the config's group for this tag's groupId, when one is returned, join the
    // sorted set beside the tag's own.
    HashMap<String, TagAttribute> attrGroup = tbmlConfig.getAttrGroup(groupId);
        if(attrGroup != null){
          sortedAttrs.addAll(attrGroup.values());
        }
    for (TagAttribute tagAttr : sortedAttrs) {
      result.append(tagAttr.toTestHtml());
    }
    result.append("/>");

    return result.toString();
  }

  /**
   * isNeedAttributeMap
   * 
   * @return the needAttributeMap
   */
  public boolean isNeedAttributeMap () {
      return needAttributeMap;
  }

  /**
   * setNeedAttributeMap
   * 
   * @param needAttributeMap the needAttributeMap to set
   */
  public void setNeedAttributeMap (boolean needAttributeMap) {
      // When true, toAllowedXML writes attributesMap="true" on the tag element.
      this.needAttributeMap = needAttributeMap;
  }

}
