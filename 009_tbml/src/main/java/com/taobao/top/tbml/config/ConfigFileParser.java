/*
 * Reads one XML configuration tree and merges its settings into a TBMLConfig, which may already
 * hold the settings of a parent configuration. loadConfig runs the loaders in a fixed order: URL
 * blacklist, URL rules, CSS settings, tag settings, then global settings. The CSS and tag sections
 * look up URL rules by id, so the rules must be loaded first. Entries that reuse an existing id
 * are rebuilt from the parent's entry, and two flags record when a URL rule or an attribute group
 * was replaced. The reload passes in loadTagConfig use those flags to repoint tag attributes at
 * the new objects. Malformed input is reported as an Exception that names the resource.
 */
package com.taobao.top.tbml.config;

import com.taobao.top.tbml.attribute.AttributeValue;
import com.taobao.top.tbml.attribute.StyleValue;
import com.taobao.top.tbml.attribute.UriValue;
import com.taobao.top.tbml.css.config.CssConfig;
import com.taobao.top.tbml.css.filter.CssRuleFilter;
import com.taobao.top.tbml.css.value.CssValue;
import com.taobao.top.tbml.css.value.CssValueFactory;
import com.taobao.top.tbml.css.value.FunctionValue;
import com.taobao.top.tbml.css.value.NamedFunctionValue;
import com.taobao.top.tbml.css.value.OrderedFunctionValue;
import com.taobao.top.tbml.css.value.function.Function;
import com.taobao.top.tbml.css.value.function.NamedFunction;
import com.taobao.top.tbml.css.value.function.OrderedFunction;
import com.taobao.top.tbml.css.value.function.Parameter;
import com.taobao.top.tbml.tag.NamePrefixAttribute;
import com.taobao.top.tbml.tag.ScriptTag;
import com.taobao.top.tbml.tag.StyleTag;
import com.taobao.top.tbml.tag.TagAttribute;
import com.taobao.top.tbml.tag.TagInfo;

import java.io.Reader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.Element;

/**
 * One instance wraps one root element, and its id is required. The loaders change the TBMLConfig
 * passed to them and never build a new one, so the same TBMLConfig can be fed through a parent's
 * parser and then a child's.
 */
public class ConfigFileParser {
	/**
	 * Value of the root's "id" attribute, with the version string in front of it when the version
	 * constructor is used.
	 */
	protected final String my_id;
	/**
	 * Read from the root's "extend" attribute; an empty value is treated the same as a missing
	 * one.
	 */
	protected final String parent_id; // null表示没有
	/**
	 * In this class it only appears in error messages and is returned by getResourceName.
	 */
	protected final String resourceName; // 在文件系统的相对路径，如果是外启的文件，则为null
	protected final Element root;
	/**
	 * Set when a rule id in this file already exists in tbmlConfig. It gates
	 * reloadUriTypeAttributes and reloadTagAttributes, and nothing here sets it back to false.
	 */
	protected boolean bUrlRuleOverride;
	/**
	 * Set when a group id in this file already exists in tbmlConfig; it gates
	 * reloadAttrGroupAttributes.
	 */
	protected boolean bAttrGroupOverride;

	/**
	 * No resource name is kept, so error messages from this instance read "resource: null".
	 */
	public ConfigFileParser(Reader reader) throws Exception {
		this(null, Configs.getDocument(reader));
	}

	/**
	 * root must be assigned before initId and initParentID run, because both read attributes from
	 * it; initId throws when the root has no id.
	 */
	protected ConfigFileParser(String resourceName, Document document) throws Exception {
		this.root = document.getRootElement();
		this.my_id = initId();
		this.parent_id = initParentID();
		this.resourceName = resourceName;
	}

	/**
	 * For a parsed root element of a config list entry. A non-null version is put in front of the
	 * id and the parent id, the form under which TBMLFilter looks configs up.
	 */
	public ConfigFileParser(String version, String resourceName, Element root) throws Exception {
		// Assigned first because initId and initParentID below read it.
		this.root = root;
		this.resourceName = resourceName;
		// A null version adds nothing. For example, version "v2" with id "base" gives "v2base",
		// and extend="common" gives the parent id "v2common".
		String prefix = version == null ? "" : version;
		this.my_id = prefix + initId();
		// initParentID is called again here so that a missing parent stays null instead of
		// becoming the bare prefix.
		this.parent_id = initParentID() == null ? null : prefix + initParentID();
	}

	/**
	 * Returns null both when "extend" is absent and when it is empty, so callers only have to test
	 * for null.
	 */
	private String initParentID() {
		Attribute parentId = this.root.attribute("extend");
		if (parentId == null) {
			return null;
		}
		String parentID = parentId.getValue();
		return (parentID == null || parentID.isEmpty()) ? null : parentID;
	}

	/**
	 * Loads the document through Configs.getDocument and keeps the name for error messages.
	 */
	public ConfigFileParser(String resourceName) throws Exception {
		this(resourceName, Configs.getDocument(resourceName));
	}

	/**
	 * Throws only when the attribute is absent; an empty id value is returned unchanged.
	 */
	private String initId() throws Exception {
		String id = null;
		Attribute idAttribute = this.root.attribute("id");
		if (idAttribute == null) {
			throw new Exception("Must specify the config id!");
		} else {
			id = idAttribute.getValue();
		}
		return id;
	}

	public String getResourceName() {
		return this.resourceName;
	}

	public String getId() {
		return this.my_id;
	}

	public String getParentId() {
		return this.parent_id;
	}

	/**
	 * Only attributeNameCase is read, as trimmed text. When the element is absent, the value
	 * already in tbmlConfig (for example a parent's) is kept.
	 */
	protected void loadGlobalSettings(TBMLConfig tbmlConfig) throws Exception {
		Element global = this.root.element("global");
		if (global != null) {
			Element attributeNameCase = global.element("attributeNameCase");
			if (attributeNameCase != null) {
				tbmlConfig.attributeNameCase = global.element("attributeNameCase").getTextTrim();
			}
		}
	}

	/**
	 * Adds trimmed URLs to the existing blacklist set and never removes any, so entries from a
	 * parent configuration stay in effect.
	 */
	protected void loadUrlBlacklist(TBMLConfig tbmlConfig) throws Exception {
		Element urlBlacklistElement = this.root.element("urlBlacklist");
		if (urlBlacklistElement == null || urlBlacklistElement.elements() == null) {
			return;
		}
		HashSet<String> urlBlacklist = tbmlConfig.getUrlBlacklist();
		Iterator itBlacklist = urlBlacklistElement.elements().iterator();
		while (itBlacklist.hasNext()) {
			Element urlElement = (Element) itBlacklist.next();
			// Any child other than <url> aborts the whole load.
			if (!urlElement.getName().equals("url")) {
				throw new Exception("resource: " + this.resourceName + ", element name must be url, it's name is: " + urlElement.getName());
			}
			String urlValue = urlElement.getText();
			urlBlacklist.add(urlValue.trim());
		}// end while
	}

	/**
	 * Each <rule> either creates a new UrlConfig or replaces one of the same id with a copy that
	 * this file then adjusts.
	 */
	protected void loadUrlConfig(TBMLConfig tbmlConfig) throws Exception {
		Element urlConfigsElement = this.root.element("urlConfigs");
		if (urlConfigsElement == null || urlConfigsElement.elements() == null) {
			return;
		}

		HashMap<String, UrlConfig> urlConfigs = tbmlConfig.getUrlConfigs();
		// Tracks ids seen in this file only, so a duplicate inside one file throws while an id
		// inherited from a parent is overridden.
		HashSet<String> ruleIds = new HashSet<String>(5);
		UrlConfig urlConfig;
		String ruleId;
		Iterator itRules = urlConfigsElement.elements().iterator();
		while (itRules.hasNext()) {
			Element rule = (Element) itRules.next();
			Attribute id = rule.attribute("id");
			if (!rule.getName().equals("rule")) {
				throw new Exception("resource: " + this.resourceName + ", element name must be rule, it's name is: " + rule.getName());
			}
			// A rule with a missing or empty id is rejected before any lookup.
			if (id == null || id.getValue().length() == 0) {
				throw new Exception("resource: " + this.resourceName + ", rule have no id or id is empty!");
			}
			ruleId = id.getValue();

			// 这里检查一下重复规则id，而不覆盖原有规则，看起来更严格一些
			if (ruleIds.contains(ruleId)) {
				throw new Exception("resource: " + this.resourceName + ", duplicate rule id: " + ruleId);
			} else {
				ruleIds.add(ruleId);
			}

			// A fresh object is always built, so UriValues that still hold the parent's UrlConfig
			// are left pointing at the old one. The override flag lets the reload passes fix them.
			urlConfig = new UrlConfig();

			UrlConfig parentConfig = tbmlConfig.getUrlConfig(ruleId);
			if (parentConfig != null) {
				this.bUrlRuleOverride = true;
				urlConfig.copyFrom(parentConfig);
			} else {
				urlConfig.setId(ruleId);
			}
			// The stored object is the same one the setters below modify, so the attributes parsed
			// after this put still reach the stored entry.
			urlConfigs.put(ruleId, urlConfig); //支持一次装入后，立即引用

			Attribute checkDomain = rule.attribute("checkDomain");
			Attribute supportRelativePath = rule.attribute("supportRelativePath");
			Attribute relativePathStartWithSlash = rule.attribute("relativePathStartWithSlash");
			Attribute supportAnchor = rule.attribute("supportAnchor");
			Attribute supportHttps = rule.attribute("supportHttps");
			Attribute callback = rule.attribute("callback");
			Attribute regex = rule.attribute("regex");
			// Each boolean attribute is true only for a case-insensitive "true"; any other text
			// such as "yes" sets false. An absent attribute keeps the copied or default value.
			if (checkDomain != null) {
				urlConfig.setCheckDomain(checkDomain.getValue().equalsIgnoreCase("true"));
			}
			if (supportRelativePath != null) {
				urlConfig.setSupportRelativePath(supportRelativePath.getValue().equalsIgnoreCase("true"));
			}
			if (relativePathStartWithSlash != null) {
				urlConfig.setRelativePathStartWithSlash(relativePathStartWithSlash.getValue().equalsIgnoreCase("true"));
			}
			if (supportAnchor != null) {
				urlConfig.setSupportAnchor(supportAnchor.getValue().equalsIgnoreCase("true"));
			}
			if (supportHttps != null) {
				urlConfig.setSupportHttps(supportHttps.getValue().equalsIgnoreCase("true"));
			}
			if (callback != null) {
				urlConfig.setCallback(callback.getValue());
			}
			if (regex != null) {
				urlConfig.setValuePattern(regex.getValue());
			}

			// Domains are added to the sets held by urlConfig; see loadDomainList for the checks
			// made on each entry.
			loadDomainList("allowedDomains", urlConfig.getAllowDomains(), rule);
			loadDomainList("domainBlacklist", urlConfig.getDomainBlackList(), rule);
		}// end while
	}

	/**
	 * Creates the filter through its public no-argument constructor. Only ClassNotFoundException
	 * is rewrapped with the resource name; instantiation, access and cast failures propagate as
	 * they are.
	 */
	protected void loadCssRuleFilter(TBMLConfig tbmlConfig, Element cssElement) throws Exception {
		Element ruleFilter = cssElement.element("ruleFilter");
		if (ruleFilter == null) {
			return;
		}
		Attribute attribute = ruleFilter.attribute("class");
		if (attribute != null) {
			String fullClassName = attribute.getValue();
			try {
				Class filterClass = Class.forName(fullClassName);
				tbmlConfig.getCssConfig().setCssRuleFilter((CssRuleFilter) filterClass.newInstance());
			} catch (ClassNotFoundException ex) {
				throw new Exception("resource: " + this.resourceName + ", ruleFilter class: " + fullClassName + " not found!");
			}
		}
	}

	/**
	 * Reads the three groups in a fixed order: list, comb, then allInOne.
	 */
	protected void loadCssValues(TBMLConfig tbmlConfig, Element cssElement) throws Exception {
		Element cssValuesElement = cssElement.element("cssValues");
		if (cssValuesElement == null || cssValuesElement.elements() == null) {
			return;
		}

		loadListValues(tbmlConfig, cssValuesElement);
		loadCombValues(tbmlConfig, cssValuesElement);
		loadAllInOneValues(tbmlConfig, cssValuesElement);
	}

	/**
	 * The XML name and the package name are both "list".
	 */
	protected void loadListValues(TBMLConfig tbmlConfig, Element cssValuesElement) throws Exception {
		loadCssValues(tbmlConfig, cssValuesElement, "list", "list");
	}

	protected void loadCombValues(TBMLConfig tbmlConfig, Element cssValuesElement) throws Exception {
		loadCssValues(tbmlConfig, cssValuesElement, "comb", "comb");
	}

	/**
	 * The XML name "allInOne" maps to the package segment "all_in_one".
	 */
	protected void loadAllInOneValues(TBMLConfig tbmlConfig, Element cssValuesElement) throws Exception {
		loadCssValues(tbmlConfig, cssValuesElement, "allInOne", "all_in_one");
	}

	/**
	 * Reads the child named xmlSubName + "Value" and handles each <class name=... value=...>
	 * inside it.
	 */
	protected void loadCssValues(TBMLConfig tbmlConfig, Element cssValuesElement, String xmlSubName, String pkgSubName) throws Exception {
		Element cssValueElement = cssValuesElement.element(xmlSubName + "Value");
		if (cssValueElement == null || cssValueElement.elements() == null) {
			return;
		}

		Iterator it = cssValueElement.elements().iterator();
		while (it.hasNext()) {
			Element classElement = (Element) it.next();
			Attribute nameAttr = classElement.attribute("name");
			Attribute valueAttr = classElement.attribute("value");
			if (!classElement.getName().equals("class")) {
				throw new Exception("resource: " + this.resourceName + ", element name must be class, it's name is: " + classElement.getName());
			}
			if (nameAttr == null) {
				throw new Exception("resource: " + this.resourceName + ", class have no name!");
			}
			if (valueAttr == null) {
				throw new Exception("resource: " + this.resourceName + ", class have no value!");
			}
			// For example, xmlSubName "allInOne" with pkgSubName "all_in_one" and name "Foo"
			// resolves com.taobao.top.tbml.css.value.all_in_one.Foo.
			String fullClassName = "com.taobao.top.tbml.css.value." + pkgSubName + "." + nameAttr.getValue();
			String methodName = "getInstance";
			try {
				Class clazz = Class.forName(fullClassName);
				// The static no-argument getInstance is called and its result is configured in
				// place. The returned object is not stored in tbmlConfig by this method.
				Method mo = clazz.getMethod(methodName);
				CssValue vo = (CssValue) mo.invoke(null);
				vo.setValidValues(valueAttr.getValue());
			} catch (ClassNotFoundException ex) {
				throw new Exception("resource: " + this.resourceName + ", short class: " + nameAttr.getValue() + ", full class: " + fullClassName + " not found!");
			} catch (NoSuchMethodException ex) {
				throw new Exception("resource: " + this.resourceName + ", class: " + nameAttr.getValue() + ", method: " + methodName + " not found!");
			} catch (Exception ex) {
				throw new Exception("resource: " + this.resourceName + ", class: " + nameAttr.getValue() + ", call newInstance occurs exception: " + ex.getMessage());
			}
		} // end while
	}

	/**
	 * loadCssUrlConfig runs even when there is no <cssConfig>, so the CSS URL rule is always
	 * looked up again against the current, possibly overridden, rules.
	 */
	protected void loadCssConfig(TBMLConfig tbmlConfig) throws Exception {
		Element cssElement = this.root.element("cssConfig");

		loadCssUrlConfig(tbmlConfig, cssElement);

		if (cssElement != null) {
			loadCssRuleFilter(tbmlConfig, cssElement);
			// Function properties are registered before allowedProperties, so a property with a
			// class in allowedProperties replaces a function entry of the same name.
			loadCssFunctionProperties(tbmlConfig, cssElement);
			loadCssSelectorRules(tbmlConfig, cssElement);
			loadCssPropertyRules(tbmlConfig, cssElement);
			loadCssAllowedProperties(tbmlConfig, cssElement);
			loadCssValues(tbmlConfig, cssElement);
			Element isFormatElement = cssElement.element("isFormat");
			Element isKeepCommentsElement = cssElement.element("isKeepComments");
			// The text must equal "true" exactly (case-sensitive, not trimmed), otherwise false is
			// set.
			if (isFormatElement != null) {
				tbmlConfig.getCssConfig().setFormat("true".equals(isFormatElement.getText()));
			}
			if (isKeepCommentsElement != null) {
				tbmlConfig.getCssConfig().setFilterComments("true".equals(isKeepCommentsElement.getText()));
			}
		}
	}

	/**
	 * Chooses a rule id and looks it up again in tbmlConfig. The default id is that of the
	 * UrlConfig CSS already uses, so a rule overridden by this file is picked up even when the CSS
	 * section does not mention it.
	 */
	protected void loadCssUrlConfig(TBMLConfig tbmlConfig, Element cssElement) throws Exception {
		CssConfig cssConfig = tbmlConfig.getCssConfig();
		String ruleId;

		if (cssElement == null) {
			ruleId = cssConfig.getUrlConfig().getId(); //返回默认值
		} else {
			Element urlConfigElement = cssElement.element("urlConfig");
			if (urlConfigElement == null) {
				ruleId = cssConfig.getUrlConfig().getId(); //没有，返回默认值
			} else {
				// An explicit <urlConfig> must name a ruleId, and an id with no matching rule
				// throws below.
				Attribute ruleIdAttribute = urlConfigElement.attribute("ruleId");
				if (ruleIdAttribute == null) {
					throw new Exception("resource: " + this.resourceName + ", css urlConfig have no ruleId!");
				}
				ruleId = ruleIdAttribute.getValue();
			}
		}
		UrlConfig urlConfig = tbmlConfig.getUrlConfig(ruleId);
		if (urlConfig == null) {
			throw new Exception("resource: " + this.resourceName + ", css urlConfig rule id: " + ruleId + " not defined!");
		}
		tbmlConfig.getCssConfig().setUrlConfig(urlConfig);
	}

	/**
	 * Only the first <selector> child is read, and it must carry addPrefix.
	 */
	protected void loadCssSelectorRules(TBMLConfig tbmlConfig, Element cssElement) throws Exception {
		CssConfig cssConfig = tbmlConfig.getCssConfig();
		Element selectorRulesElement = cssElement.element("selectorRules");
		if (selectorRulesElement == null || selectorRulesElement.elements() == null) {
			return;
		}
		Element selectorElement = selectorRulesElement.element("selector");
		if (selectorElement == null) {
			return;
		}
		Attribute addPrefixAttr = selectorElement.attribute("addPrefix");
		if (addPrefixAttr == null) {
			throw new Exception("resource: " + this.resourceName + ", selector have no addPrefix!");
		} else {
			cssConfig.setSelectorAddPrefixType(addPrefixAttr.getValue());
		}
	}

	/**
	 * Each <property> must be of type "named" or "ordered". Both case-sensitivity flags default to
	 * false. An existing function property may be extended with new functions but may not change
	 * its type or flags. A new property is registered together with its aliases. Then its allowed
	 * functions and their parameters are parsed.
	 */
	protected void loadCssFunctionProperties(TBMLConfig tbmlConfig, Element cssElement) throws Exception {
		CssConfig cssConfig = tbmlConfig.getCssConfig();
		Element functionPropertiesElement = cssElement.element("functionProperties");
		if (functionPropertiesElement == null || functionPropertiesElement.elements() == null) {
			return;
		}
		HashMap<String, CssValue> allSupportedAttributes = cssConfig.getAllSupportedAttributes();
		Iterator it = functionPropertiesElement.elements().iterator();
		while (it.hasNext()) {
			Element property = (Element) it.next();
			Attribute nameAttr = property.attribute("name");
			Attribute typeAttr = property.attribute("type");
			Attribute functionCaseSensitiveAttr = property.attribute("function-case-sensitive");
			Attribute parameterCaseSensitiveAttr = property.attribute("parameter-case-sensitive");
			Attribute aliasAttr = property.attribute("alias");
			if (!property.getName().equals("property")) {
				throw new Exception("resource: " + this.resourceName + ", element name must be property, it's name is: " + property.getName());
			}
			if (nameAttr == null) {
				throw new Exception("resource: " + this.resourceName + ", property have no name!");
			}
			if (typeAttr == null) {
				throw new Exception("resource: " + this.resourceName + ", property have no type!");
			}

			// Only the exact text "true" enables case sensitivity; "True" leaves it false.
			boolean functionCaseSensitive = functionCaseSensitiveAttr != null && functionCaseSensitiveAttr.getValue().equals("true"); // 默认是false
			boolean parameterCaseSensitive = parameterCaseSensitiveAttr != null && parameterCaseSensitiveAttr.getValue().equals("true"); // 默认是false
			String propertyName = nameAttr.getValue();
			String type = typeAttr.getValue();
			if (!type.equals("named") && !type.equals("ordered")) {
				throw new Exception("resource: " + this.resourceName + ", property \"" + propertyName + "\", invalid type: " + type);
			}

			FunctionValue funcValue;
			// 当前property可以沿用既有规则
			CssValue cssValue = allSupportedAttributes.get(propertyName);
			// The entry may come from a parent configuration or from an earlier <property> in this
			// file. It must keep the same class and flags, because only its function map is added
			// to here.
			if (cssValue != null) { //已有规则
				if (!(cssValue instanceof FunctionValue)) {
					throw new Exception("resource: " + this.resourceName + ", property \"" + propertyName + "\" can't be redefined!");
				}
				funcValue = (FunctionValue) cssValue;
				if (funcValue.getFunctionCaseSensitive() != functionCaseSensitive) {
					throw new Exception("resource: " + this.resourceName + ", property \"" + propertyName + "\" function-case-sensitive changed!");
				}
				if (funcValue.getParameterCaseSensitive() != parameterCaseSensitive) {
					throw new Exception("resource: " + this.resourceName + ", property \"" + propertyName + "\" parameter-case-sensitive changed!");
				}
				if (type.equals("named") && !(funcValue instanceof NamedFunctionValue)) {
					throw new Exception("resource: " + this.resourceName + ", property \"" + propertyName + "\" type change to \"" + "named" + "\"!");
				}
				if (type.equals("ordered") && !(funcValue instanceof OrderedFunctionValue)) {
					throw new Exception("resource: " + this.resourceName + ", property \"" + propertyName + "\" type change to \"" + "ordered" + "\"!");
				}
			} else { // 新规则
				// New property: the value object is registered under the property name before
				// aliases and functions are filled in.
				if (type.equals("named")) {
					funcValue = new NamedFunctionValue();
				} else {
					funcValue = new OrderedFunctionValue();
				}
				funcValue.setFunctionCaseSensitive(functionCaseSensitive);
				funcValue.setParameterCaseSensitive(parameterCaseSensitive);
				allSupportedAttributes.put(propertyName, funcValue);

				// Aliases are read only for a new property; an alias attribute on an existing one
				// is ignored.
				String propertyAlias;
				if (aliasAttr == null) {
					propertyAlias = "";
				} else {
					propertyAlias = aliasAttr.getValue().trim();
				}
				funcValue.setPropertyAlias(propertyAlias);

				// 处理别名
				if (propertyAlias.length() > 0) {
					// For example, alias "a, b" splits into "a" and " b", and each part is
					// trimmed. A name that is already registered throws, and so does a name listed
					// twice.
					String[] propertyNames = propertyAlias.split(",");
					FunctionValue aliasFuncValue;
					for (String name : propertyNames) {
						name = name.trim();
						if (allSupportedAttributes.get(name) != null) {
							throw new Exception("resource: " + this.resourceName + ", property \"" + name + "\" can't be redefined!");
						} else {
							if (type.equals("named")) {
								aliasFuncValue = new NamedFunctionValue();
							} else {
								aliasFuncValue = new OrderedFunctionValue();
							}
							// Alias entries are created here, before allowedFunctions below is
							// read, and get their content only through copyFrom(funcValue, false).
							aliasFuncValue.copyFrom(funcValue, false);
							allSupportedAttributes.put(name, aliasFuncValue);
						}
					}
				}
			} // end of 处理一个属性及别名

			// 处理允许的函数
			Element allowedFunctionsElement = property.element("allowedFunctions");
			// A property with no <allowedFunctions> moves on to the next property.
			if (allowedFunctionsElement == null || allowedFunctionsElement.elements() == null) {
				continue;
			}

			HashMap<String, Function> functions = funcValue.getFunctions();
			Iterator itFunctions = allowedFunctionsElement.elements().iterator();
			while (itFunctions.hasNext()) {
				Element functionElement = (Element) itFunctions.next();
				int requiredParamCount;
				nameAttr = functionElement.attribute("name");
				Attribute requiredParamCountAttr = functionElement.attribute("required-param-count");
				if (!functionElement.getName().equals("function")) {
					throw new Exception("resource: " + this.resourceName + ", element name must be function, it's name is: " + functionElement.getName());
				}
				if (nameAttr == null) {
					throw new Exception("resource: " + this.resourceName + ", function have no name!");
				}
				String functionName = nameAttr.getValue();
				// Without the attribute every parameter is optional (count 0). A non-numeric value
				// makes parseInt throw NumberFormatException unwrapped.
				if (requiredParamCountAttr == null) { // 默认为0，不指定
					requiredParamCount = 0;
				} else {
					requiredParamCount = Integer.parseInt(requiredParamCountAttr.getValue());
					if (requiredParamCount < 0) {
						throw new Exception(("resource: " + this.resourceName + ", "
								+ "property: " + propertyName + ", "
								+ "function: " + functionName + ", "
								+ "required-param-count: " + requiredParamCount + " < 0!"));
					}
				}

				String formattedFuncName;
				// The map key is upper-cased when functions are case-insensitive, for example
				// "url" becomes "URL". The Function keeps the name as written.
				if (functionCaseSensitive) {
					formattedFuncName = functionName;
				} else {
					formattedFuncName = functionName.toUpperCase();
				}
				Function function = functions.get(formattedFuncName);
				// A repeated function name only prints a warning. The continue also skips that
				// element's <param> children, so the first definition stays complete and
				// unchanged.
				if (function != null) {
					// 已存在的函数，忽略本项设定
					System.err.println(
							"resource: " + this.resourceName + ", "
									+ "property: " + propertyName + ", "
									+ "function: " + functionName + " already exists, IGNORE");
					continue;
				} else { // 新函数
					// Named functions take no required count. For ordered ones, every child
					// element counts as a parameter, so required-param-count 3 with two children
					// throws.
					if (funcValue instanceof NamedFunctionValue) {
						function = new NamedFunction(functionName);
					} else {
						int parameterCount;
						if (functionElement.elements() == null) {
							parameterCount = 0;
						} else {
							parameterCount = functionElement.elements().size();
						}
						if (requiredParamCount > parameterCount) { // 必须参数个数不能大于参数总数
							throw new Exception(("resource: " + this.resourceName + ", "
									+ "property: " + propertyName + ", "
									+ "function: " + functionName + ", "
									+ "required-param-count: " + requiredParamCount + " > parameter count: " + parameterCount + "!"));
						}
						function = new OrderedFunction(functionName, requiredParamCount);
					}
					functions.put(formattedFuncName, function);
				}
				// 处理一个函数及其参数

				if (functionElement.elements() == null) { //无参数，跳出本次while
					continue;
				}

				// Named parameters go straight into the function's own map. Ordered ones are first
				// collected in a TreeMap and appended to the function's list once all have been
				// read.
				Map<String, Parameter> parameters;
				if (funcValue instanceof NamedFunctionValue) {
					parameters = ((NamedFunction) function).getParameters();
				} else { // Ordered
					parameters = new TreeMap<String, Parameter>();
				}
				int index = 0;
				Iterator itParameters = functionElement.elements().iterator();
				while (itParameters.hasNext()) {
					Element paramElement = (Element) itParameters.next();
					nameAttr = paramElement.attribute("name");
					Attribute classAttr = paramElement.attribute("class");
					if (!paramElement.getName().equals("param")) {
						throw new Exception("resource: " + this.resourceName + ", element name must be param, it's name is: " + paramElement.getName());
					}
					if (classAttr == null) {
						throw new Exception("resource: " + this.resourceName + ", param have no class!");
					}
					HashMap<String, String> params;
					String paramName; //原始名称
					String formattedParamName;
					if (funcValue instanceof NamedFunctionValue) {
						// Named parameters need a name, and the name is case-folded like function
						// names. A second parameter with the same folded name throws.
						if (nameAttr == null) {
							throw new Exception("resource: " + this.resourceName + ", param have no name!");
						}
						paramName = nameAttr.getValue();
						//判断大小写
						if (parameterCaseSensitive) {
							formattedParamName = paramName;
						} else {
							formattedParamName = paramName.toUpperCase();
						}
						Parameter parameter = parameters.get(formattedParamName);
						if (parameter != null) {
							throw new Exception("resource: " + this.resourceName
									+ ", property: " + propertyName
									+ ", function: " + functionName
									+ ", param: " + paramName + " already exists!");
						}
					} else {
						// Ordered parameters are keyed by position padded to two digits: 0 gives
						// "00", 9 gives "09", 10 gives "10". The TreeMap's string order then
						// matches document order for positions 0 to 99.
						paramName = String.valueOf(index);
						if (paramName.length() < 2) {
							paramName = "0" + paramName;
						}
						formattedParamName = paramName;
						index++;
					}

					// The class name is resolved in the function.parameter package. Its name is
					// set to the original or padded name, and its type to the property's "named"
					// or "ordered".
					String fullClassName = "com.taobao.top.tbml.css.value.function.parameter." + classAttr.getValue();
					Parameter parameter;
					try {
						parameter = (Parameter) Class.forName(fullClassName).newInstance();
						parameter.setName(paramName);
						parameter.setType(type);
					} catch (ClassNotFoundException ex) {
						throw new Exception("resource: " + this.resourceName
								+ ", property: " + propertyName
								+ ", function: " + functionName
								+ ", param: " + paramName
								+ ", class: " + classAttr.getValue() + ", "
								+ "class " + fullClassName + " not found!");
					} catch (Exception ex) {
						throw new Exception("resource: " + this.resourceName
								+ ", property: " + propertyName
								+ ", function: " + functionName
								+ ", param: " + paramName
								+ ", class: " + classAttr.getValue()
								+ ", call newInstance occurs exception: " + ex.getMessage());
					}
					// Every XML attribute of <param>, including name and class, is passed as a
					// string. parseParams is outside the try above, so its exceptions propagate
					// unwrapped.
					params = new HashMap<String, String>();
					List attributes = paramElement.attributes();
					for (Object obj : attributes) {
						Attribute attr = (Attribute) obj;
						params.put(attr.getName(), attr.getValue());
					}
					parameter.parseParams(params);
					parameters.put(formattedParamName, parameter);
				} // end of while, params of a function
				// The TreeMap yields parameters in key order, so they are appended in the order
				// they appear in the file.
				if (funcValue instanceof OrderedFunctionValue) {
					((OrderedFunction) function).getParameters().addAll(parameters.values());
				}
			} // end of functions
		} // end of function property
	}

	/**
	 * Only the font-family property is used: its allowed values go into the valid-value set of the
	 * fixed font-family value. Other properties are checked for element name and name attribute,
	 * then skipped.
	 */
	protected void loadCssPropertyRules(TBMLConfig tbmlConfig, Element cssElement) throws Exception {
		CssConfig cssConfig = tbmlConfig.getCssConfig();
		Element propertyRulesElement = cssElement.element("propertyRules");
		if (propertyRulesElement == null || propertyRulesElement.elements() == null) {
			return;
		}
		HashSet<String> validValues = cssConfig.getFontFamilyFixed().getValidValues();
		Iterator it = propertyRulesElement.elements().iterator();
		while (it.hasNext()) {
			Element property = (Element) it.next();
			Attribute nameAttr = property.attribute("name");
			if (!property.getName().equals("property")) {
				throw new Exception("resource: " + this.resourceName + ", element name must be property, it's name is: " + property.getName());
			}
			if (nameAttr == null) {
				throw new Exception("resource: " + this.resourceName + ", property have no name!");
			}

			if (!nameAttr.getValue().equals("font-family")) {
				continue;
			}
			// 只处理font-family
			Element allowedValues = property.element("allowedValues");
			// Returns rather than continuing, so a font-family with no <allowedValues> also ends
			// the reading of any later properties.
			if (allowedValues == null || allowedValues.elements() == null) {
				return;
			}
			Iterator itOption = allowedValues.elements().iterator();
			while (itOption.hasNext()) {
				Element optionElement = (Element) itOption.next();
				Attribute valueAttr = optionElement.attribute("value");
				if (!optionElement.getName().equals("option")) {
					throw new Exception("resource: " + this.resourceName + ", element name must be option, it's name is: " + optionElement.getName());
				}
				if (valueAttr == null) {
					throw new Exception("resource: " + this.resourceName + ", property have no value!");
				}
				String value = valueAttr.getValue();
				// Values are stored lower-cased. An empty value makes codePointAt(0) below throw
				// StringIndexOutOfBoundsException.
				validValues.add(value.toLowerCase());
				// A value whose first character is above 127 is also stored in CSS escape form, a
				// backslash plus the hex code of each character. For example "é1" adds "\e9\31".
				if (value.codePointAt(0) <= 127) {
					continue;
				}
				// 记录unicode码值
				String unicodeStr = "";
				for (int i = 0; i < value.length(); i++) {
					int code = value.codePointAt(i);
					unicodeStr += "\\" + Integer.toString(code, 16);
				}
				validValues.add(unicodeStr.toLowerCase());
			}
		}
	}

	/**
	 * Property names are lower-cased. When a class is given, CssValueFactory supplies the value
	 * type and it replaces any earlier entry of that name. All names are then passed to
	 * addAttributes in one call.
	 */
	protected void loadCssAllowedProperties(TBMLConfig tbmlConfig, Element cssElement) throws Exception {
		CssConfig cssConfig = tbmlConfig.getCssConfig();
		Element allowedPropertiesElement = cssElement.element("allowedProperties");
		if (allowedPropertiesElement == null || allowedPropertiesElement.elements() == null) {
			return;
		}
		Iterator it = allowedPropertiesElement.elements().iterator();
		ArrayList<String> properties = new ArrayList<String>(277);
		HashMap<String, CssValue> allSupportedAttributes = cssConfig.getAllSupportedAttributes();
		while (it.hasNext()) {
			Element property = (Element) it.next();
			Attribute nameAttr = property.attribute("name");
			Attribute classAttr = property.attribute("class");
			if (!property.getName().equals("property")) {
				throw new Exception("resource: " + this.resourceName + ", element name must be property, it's name is: " + property.getName());
			}
			if (nameAttr == null) {
				throw new Exception("resource: " + this.resourceName + ", property have no name!");
			}
			String propertyName = nameAttr.getValue().toLowerCase();
			if (classAttr != null) {
				CssValue cssValue = CssValueFactory.getCssValue(classAttr.getValue());
				allSupportedAttributes.put(propertyName, cssValue);
			}

			properties.add(propertyName);
		}// end while

		cssConfig.addAttributes(properties);
	}

	/**
	 * The passes are ordered because later ones read what earlier ones store. URI types and
	 * stand-alone names are consulted when getTagAttribute creates attributes for groups and tags,
	 * and allowed tags copy from groups. The reload passes run even without <tagConfig>, because
	 * URL rules from this file may have been overridden.
	 */
	protected void loadTagConfig(TBMLConfig tbmlConfig) throws Exception {
		Element tagElement = this.root.element("tagConfig");

		if (tagElement != null) {
			// 第1遍读写tag与attribute的规则
			loadTagRules(tbmlConfig, tagElement);
			loadTagAttributeRules(tbmlConfig, tagElement);// 先读写attributes值校验规则，再读写属性组、tags、各个标签对应的属性、是否为独立属性

			// 第2遍按照新规则，进行更正、调整
			loadTagAttributeGroups(tbmlConfig, tagElement);
			// 第三遍确定允许的标签，及标签的属性
			loadAllowedTags(tbmlConfig, tagElement);
		}

		// 规则被覆盖时，更新已有的引用
		reloadUriTypeAttributes(tbmlConfig);
		// Runs after reloadUriTypeAttributes so it can reuse the UriValues already rebuilt there.
		reloadTagAttributes(tbmlConfig);
		reloadAttrGroupAttributes(tbmlConfig);

		// Runs over the whole whitelist, including tags inherited from a parent, so they are
		// rebuilt after this file's changes.
		tbmlConfig.putTagCallbacks();

		HashMap<String, TagInfo> tagWhitelist = tbmlConfig.getTagWhitelist();
		Iterator<TagInfo> itTags = tagWhitelist.values().iterator();
		while (itTags.hasNext()) {
			TagInfo currentTagInfo = itTags.next();
			// 确定tag是否--有必须属性、有namePrefix属性
			currentTagInfo.putRequiredAttributes();
			currentTagInfo.putNamePrefixAttributes();
		}

	}

	/**
	 * Tags here are created with allowed=false: describing a tag does not allow it, and getTagInfo
	 * never clears an allowed flag already set.
	 */
	protected void loadTagRules(TBMLConfig tbmlConfig, Element tagConfigElement) throws Exception {
		Element tagRulesElement = tagConfigElement.element("tagRules");
		if (tagRulesElement == null || tagRulesElement.elements() == null) {
			return;
		}
		HashMap<String, TagInfo> tagWhitelist = tbmlConfig.getTagWhitelist();
		Iterator it = tagRulesElement.elements().iterator();
		while (it.hasNext()) {
			Element tagElement = (Element) it.next();
			Attribute nameAttr = tagElement.attribute("name");
			Attribute compositeAttr = tagElement.attribute("composite");
			Attribute textOnlyChildrenAttr = tagElement.attribute("textOnlyChildren");
			Attribute trimChildrenTextRemarkAttr = tagElement.attribute("trimChildrenTextRemark");
			if (!tagElement.getName().equals("tag")) {
				throw new Exception("resource: " + this.resourceName + ", element name must be tag, but it's name is: " + tagElement.getName());
			}
			if (nameAttr == null) {
				throw new Exception("resource: " + this.resourceName + ", tag have no name!");
			}
			String tag_name = nameAttr.getValue().toUpperCase();
			TagInfo currentTagInfo = getTagInfo(tag_name, tagWhitelist, false);
			if (compositeAttr != null) {
				currentTagInfo.setCompositeTag(compositeAttr.getValue().equalsIgnoreCase("true"));
			}
			if (textOnlyChildrenAttr != null) {
				currentTagInfo.setTextOnlyChildren(textOnlyChildrenAttr.getValue().equalsIgnoreCase("true"));
			}
			if (trimChildrenTextRemarkAttr != null) {
				currentTagInfo.setTrimChildrenTextRemark(trimChildrenTextRemarkAttr.getValue().equalsIgnoreCase("true"));
			}
			// End tag and end closure tag names are upper-cased and only ever added, so a parent's
			// entries remain.
			Element endTagsElement = tagElement.element("endTags");
			if (endTagsElement != null && endTagsElement.elements() != null) {
				HashSet<String> endTags = currentTagInfo.getEndTags();
				Iterator itEndTags = endTagsElement.elements().iterator();
				while (itEndTags.hasNext()) {
					Element endTag = (Element) itEndTags.next();
					nameAttr = endTag.attribute("name");
					if (!endTag.getName().equals("option")) {
						throw new Exception("resource: " + this.resourceName + ", element name must be option, but it's name is: " + endTag.getName());
					}
					if (nameAttr == null) {
						throw new Exception("resource: " + this.resourceName + ", option have no name!");
					}
					endTags.add(nameAttr.getValue().toUpperCase());
				} // end endTags
			}

			Element endClosureTagsElement = tagElement.element("endClosureTags");
			if (endClosureTagsElement != null && endClosureTagsElement.elements() != null) {
				HashSet<String> endClosureTags = currentTagInfo.getEndClosureTags();
				Iterator itEndClosureTags = endClosureTagsElement.elements().iterator();
				while (itEndClosureTags.hasNext()) {
					Element endClosureTag = (Element) itEndClosureTags.next();
					nameAttr = endClosureTag.attribute("name");
					if (!endClosureTag.getName().equals("option")) {
						throw new Exception("resource: " + this.resourceName + ", element name must be option, but it's name is: " + endClosureTag.getName());
					}
					if (nameAttr == null) {
						throw new Exception("resource: " + this.resourceName + ", option have no name!");
					}
					endClosureTags.add(nameAttr.getValue().toUpperCase());
				} // end endClosureTags
			}
		}// end tags
	}

	/**
	 * Group ids must be unique within this file. A group that reuses an inherited id starts from
	 * clones of the parent's attributes in a new map, which replaces the old map in attrGroups.
	 * Tags that copied from the old map are updated later by reloadAttrGroupAttributes.
	 */
	protected void loadTagAttributeGroups(TBMLConfig tbmlConfig, Element tagConfigElement) throws Exception {
		Element attributeGroupsElement = tagConfigElement.element("attributeGroups");
		if (attributeGroupsElement == null || attributeGroupsElement.elements() == null) {
			return;
		}
		HashSet<String> uniqueGroups = new HashSet<String>(3);
		HashMap<String, HashMap<String, TagAttribute>> attrGroups = tbmlConfig.getAttrGroups();
		HashMap<String, TagAttribute> currentMap;
		HashMap<String, TagAttribute> parentMap;

		Iterator it = attributeGroupsElement.elements().iterator();
		while (it.hasNext()) {
			Element groupElement = (Element) it.next();
			Attribute idAttr = groupElement.attribute("id");
			if (!groupElement.getName().equals("group")) {
				throw new Exception("resource: " + this.resourceName + ", element name must be group, but it's name is: " + groupElement.getName());
			}
			if (idAttr == null) {
				throw new Exception("resource: " + this.resourceName + ", attribute have no id!");
			}
			String groupId = idAttr.getValue();

			if (uniqueGroups.contains(groupId)) {
				throw new Exception("resource: " + this.resourceName + ", duplicate group id: " + groupId);
			} else {
				uniqueGroups.add(groupId);
			}

			if (groupElement.elements() == null) {
				continue;
			}

			currentMap = new HashMap<String, TagAttribute>(3); //属性个数通常很少，初始设为3

			//继承上级的属性
			parentMap = attrGroups.get(groupId);
			if (parentMap != null) {
				this.bAttrGroupOverride = true;
				Collection<TagAttribute> parentTagAttrs = parentMap.values();
				for (TagAttribute tagAttr : parentTagAttrs) {
					// Cloned so that changes made by this file do not reach the parent's attribute
					// objects; the key is the upper-case name that getTagAttribute uses.
					TagAttribute currentTagAttr = tagAttr.clone();
					currentMap.put(currentTagAttr.getUpperCaseAttributeName(), currentTagAttr);
				}
			}
			// 用新的属性组对象替换已有的
			attrGroups.put(groupId, currentMap);

			Attribute nameAttr;
			Iterator itAttrs = groupElement.elements().iterator();
			while (itAttrs.hasNext()) {
				Element attrElement = (Element) itAttrs.next();
				nameAttr = attrElement.attribute("name");
				Attribute regexAttr = attrElement.attribute("regex");
				Attribute callbackAttr = attrElement.attribute("callback");
				Attribute nameTypeAttr = attrElement.attribute("nameType");
				if (!attrElement.getName().equals("attribute")) {
					throw new Exception("resource: " + this.resourceName + ", element name must be attribute, but it's name is: " + attrElement.getName());
				}
				if (nameAttr == null) {
					throw new Exception("resource: " + this.resourceName + ", attribute have no name!");
				}
				String attributeName = nameAttr.getValue();
				// nameType defaults to "whole"; getTagAttribute rejects anything other than
				// "whole" or "prefix".
				String name_type = nameTypeAttr == null ? "whole" : nameTypeAttr.getValue();

				TagAttribute currentTagAttr = getTagAttribute(name_type, tbmlConfig, attributeName, currentMap);
				// Marks the attribute as group-derived, which the reload and allowed-tag passes
				// use to tell it apart from one a tag defines itself.
				currentTagAttr.setExtendFromGroup(true);

				if (regexAttr != null) {
					currentTagAttr.setValuePattern(regexAttr.getValue());
				}
				if (callbackAttr != null) {
					currentTagAttr.setCallback(callbackAttr.getValue());
				}

				if (name_type.equals("prefix")) {
					loadNamePrefixAttributes(attrElement, (NamePrefixAttribute) currentTagAttr); //添加NamePrefixAttribute的配置
				}
			}
		}// end groups
	}

	/**
	 * For every tag that names a group, group attributes the tag lacks are copied in and marked
	 * group-derived. Group-derived ones get the group's current regex, callback and, for prefix
	 * attributes, prefix settings. Attributes the tag defines itself are left as they are.
	 */
	protected void reloadAttrGroupAttributes(TBMLConfig tbmlConfig) throws Exception {
		if (!this.bAttrGroupOverride) {
			return;
		}

		HashMap<String, TagInfo> tagWhitelist = tbmlConfig.getTagWhitelist();
		Iterator<TagInfo> itTags = tagWhitelist.values().iterator();
		while (itTags.hasNext()) {
			TagInfo currentTagInfo = itTags.next();
			String groupId = currentTagInfo.getGroupId();
			if (groupId == null) {
				continue;
			}
			HashMap<String, TagAttribute> allowedAttributes = currentTagInfo.getAllowedAttributes();
			Collection<TagAttribute> attrs = tbmlConfig.getAttrGroup(groupId).values(); //属性个数通常很少
			for (TagAttribute tagAttr : attrs) {
				String upperCaseAttrName = tagAttr.getUpperCaseAttributeName();
				TagAttribute currentTagAttr = allowedAttributes.get(upperCaseAttrName);
				if (currentTagAttr == null) {
					currentTagAttr = getTagAttribute(tagAttr.getNameType(), tbmlConfig, tagAttr.getAttributeName(), allowedAttributes);
					currentTagAttr.copyFrom(tagAttr);
					currentTagAttr.setExtendFromGroup(true);
				} else if (currentTagAttr.isExtendFromGroup()) {
					//说明继承自本配置文件的父文件，则更新本配置文件中newly加入的值
					currentTagAttr.setValuePattern(tagAttr.getValuePattern());
					currentTagAttr.setCallback(tagAttr.getCallback());
					if (currentTagAttr instanceof NamePrefixAttribute)
						((NamePrefixAttribute) currentTagAttr).copyOnlyNamePrefixFrom((NamePrefixAttribute) tagAttr);
				}
			}
		}
	}

	/**
	 * URI attributes are loaded before stand-alone names, and both before groups and tags, because
	 * getTagAttribute reads them when it creates attributes.
	 */
	protected void loadTagAttributeRules(TBMLConfig tbmlConfig, Element tagConfigElement) throws Exception {
		Element attributeRulesElement = tagConfigElement.element("attributeRules");
		if (attributeRulesElement == null || attributeRulesElement.elements() == null) {
			return;
		}

		loadTagUriAttributes(tbmlConfig, attributeRulesElement);
		loadTagStandAloneAttributes(tbmlConfig, attributeRulesElement);
	}

	/**
	 * Each UriValue whose UrlConfig is no longer the current object for its rule id is replaced by
	 * a new UriValue. For example, if HREF held a UriValue for the parent's "default" rule and
	 * this file redefined "default", HREF gets a UriValue for the new object. The loop iterates
	 * over a copy and writes back into the live map.
	 */
	protected void reloadUriTypeAttributes(TBMLConfig tbmlConfig) throws Exception {
		if (!this.bUrlRuleOverride) {
			return;
		}

		HashMap<String, UriValue> uriTypeAttributes = tbmlConfig.getUriTypeAttributes();
		UriValue uriValue;
		HashMap<String, UriValue> tmpUriTypeAttributes = new HashMap<String, UriValue>(uriTypeAttributes.size() * 2);
		tmpUriTypeAttributes.putAll(uriTypeAttributes);
		UrlConfig currentUrlConfig;
		Iterator<Map.Entry<String, UriValue>> itUriAttrs = tmpUriTypeAttributes.entrySet().iterator();
		while (itUriAttrs.hasNext()) {
			Map.Entry<String, UriValue> uriEntry = itUriAttrs.next();
			uriValue = uriEntry.getValue();
			currentUrlConfig = uriValue.getUrlConfig();
			String ruleId = currentUrlConfig.getId();
			UrlConfig urlConfig = tbmlConfig.getUrlConfig(ruleId); //不会为null
			if (currentUrlConfig != urlConfig) {
				uriValue = new UriValue(urlConfig);
			}
			uriTypeAttributes.put(uriEntry.getKey(), uriValue);
		}
	}

	/**
	 * Names are upper-cased, and a missing ruleId means "default"; an unknown rule id throws. An
	 * existing mapping is kept when its rule id is unchanged. If that rule was overridden,
	 * reloadUriTypeAttributes replaces it later.
	 */
	protected void loadTagUriAttributes(TBMLConfig tbmlConfig, Element attributeRulesElement) throws Exception {
		Element uriAttributesElement = attributeRulesElement.element("uriAttributes");
		if (uriAttributesElement == null || uriAttributesElement.elements() == null) {
			return;
		}
		HashMap<String, UriValue> uriTypeAttributes = tbmlConfig.getUriTypeAttributes();
		UriValue uriValue;
		Iterator it = uriAttributesElement.elements().iterator();
		while (it.hasNext()) {
			Element attrElement = (Element) it.next();
			Attribute nameAttr = attrElement.attribute("name");
			Attribute ruleIdAttr = attrElement.attribute("ruleId");
			if (!attrElement.getName().equals("attribute")) {
				throw new Exception("resource: " + this.resourceName + ", element name must be attribute, but it's name is: " + attrElement.getName());
			}
			if (nameAttr == null) {
				throw new Exception("resource: " + this.resourceName + ", attribute have no name!");
			}

			String ruleId;
			if (ruleIdAttr != null) {
				ruleId = ruleIdAttr.getValue();
			} else {
				ruleId = "default";
			}
			UrlConfig urlConfig = tbmlConfig.getUrlConfig(ruleId);
			if (urlConfig == null) {
				throw new Exception("resource: " + this.resourceName + ", rule id: " + ruleId + " not defined, attribute name: " + nameAttr.getValue());
			}

			String attributeName = nameAttr.getValue().toUpperCase();
			uriValue = uriTypeAttributes.get(attributeName);
			if (uriValue == null || !uriValue.getUrlConfig().getId().equals(ruleId)) {
				uriValue = new UriValue(urlConfig);
				uriTypeAttributes.put(attributeName, uriValue);
			}
		}// end uriAttributes
	}

	/**
	 * Names are upper-cased and only added; getTagAttribute reads this set when it creates an
	 * attribute.
	 */
	protected void loadTagStandAloneAttributes(TBMLConfig tbmlConfig, Element attributeRulesElement) throws Exception {
		Element standAloneAttributesElement = attributeRulesElement.element("standAloneAttributes");
		if (standAloneAttributesElement == null || standAloneAttributesElement.elements() == null) {
			return;
		}
		HashSet<String> standAloneAttrNames = tbmlConfig.getStandAloneAttrNames();
		Iterator it = standAloneAttributesElement.elements().iterator();
		while (it.hasNext()) {
			Element attrElement = (Element) it.next();
			Attribute nameAttr = attrElement.attribute("name");
			if (!attrElement.getName().equals("attribute")) {
				throw new Exception("resource: " + this.resourceName + ", element name must be attribute, but it's name is: " + attrElement.getName());
			}
			if (nameAttr == null) {
				throw new Exception("resource: " + this.resourceName + ", attribute have no name!");
			}
			standAloneAttrNames.add(nameAttr.getValue().toUpperCase());
		}// end standAloneAttributes
	}
	

	/**
	 * Looks up or creates the upper-case tag entry. STYLE and SCRIPT get their own subclasses with
	 * different constructor flags. allowed=true sets the flag on an existing tag, while false
	 * never clears it, so a tag allowed by a parent stays allowed.
	 */
	public static TagInfo getTagInfo(String tag_name, HashMap<String, TagInfo> tagWhitelist, boolean allowed) {
		tag_name = tag_name.toUpperCase();
		TagInfo currentTagInfo = tagWhitelist.get(tag_name);
		if (currentTagInfo == null) { // 新标签
			if (tag_name.equals("STYLE")) {
				currentTagInfo = new StyleTag(tag_name, true, true, true, allowed);
			} else if (tag_name.equals("SCRIPT")) {
				currentTagInfo = new ScriptTag(tag_name, true, true, true, allowed);
			} else {
				currentTagInfo = new TagInfo(tag_name, true, false, false, allowed);
			}
			tagWhitelist.put(tag_name, currentTagInfo);
		} else { //已存在标签
			if (allowed) {
				currentTagInfo.setAllowed(allowed);
			}
		}
		return currentTagInfo;
	}

	/**
	 * Returns the entry stored under the upper-case name, creating it if absent. STYLE always gets
	 * StyleValue, and other names get their URI type or the default AttributeValue. The
	 * stand-alone flag is fixed at creation. An existing entry is returned unchanged unless its
	 * nameType differs, which throws.
	 */
	public static TagAttribute getTagAttribute(String nameType, TBMLConfig tbmlConfig, String attr_name, HashMap<String, TagAttribute> allowedAttributes) throws Exception {
		if (!nameType.equals("whole") && !nameType.equals("prefix")) {
			throw new Exception("attribute: " + attr_name + ", invalid nameType: " + nameType);
		}

		String upperCaseAttrName = attr_name.toUpperCase();
		AttributeValue attrValue;

		HashMap<String, UriValue> uriTypeAttributes = tbmlConfig.getUriTypeAttributes();
		TagAttribute currentTagAttr = allowedAttributes.get(upperCaseAttrName);
		if (currentTagAttr == null) { //新属性
			if (upperCaseAttrName.equals("STYLE")) {
				attrValue = StyleValue.getInstance(); // 特殊处理：如果是style属性，不用归类为Uri属性
			} else {
				attrValue = uriTypeAttributes.get(upperCaseAttrName);
				if (attrValue == null) {
					attrValue = AttributeValue.getInstance(); // 默认类型
				}
			}
			if (nameType.equals("whole"))
				currentTagAttr = new TagAttribute(attr_name, attrValue, tbmlConfig.isStandAloneAttribute(upperCaseAttrName));
			else {
				currentTagAttr = new NamePrefixAttribute(attr_name, attrValue, tbmlConfig.isStandAloneAttribute(upperCaseAttrName));
			}

			allowedAttributes.put(upperCaseAttrName, currentTagAttr);
		} else { //已存在属性：名称冲突
			//注意如果出现不同nameType的同名属性，后者会抛出异常
			if (!currentTagAttr.getNameType().equals(nameType)) {
				throw new Exception("attribute: " + attr_name + ", nameType changed from " + "\"" + currentTagAttr.getNameType() + "\" to \"" + nameType + "\"");
			}
		}
		return currentTagAttr;
	}

	/**
	 * Each listed tag becomes allowed. Its group's attributes are copied in only where the tag
	 * lacks them, and the group id is recorded for reloadAttrGroupAttributes. Then its own
	 * <attribute> children are applied.
	 */
	protected void loadAllowedTags(TBMLConfig tbmlConfig, Element tagConfigElement) throws Exception {
		Element allowedTagsElement = tagConfigElement.element("allowedTags");
		if (allowedTagsElement == null || allowedTagsElement.elements() == null) {
			return;
		}
		HashMap<String, TagInfo> tagWhitelist = tbmlConfig.getTagWhitelist();
		Iterator it = allowedTagsElement.elements().iterator();
		while (it.hasNext()) {
			Element tagElement = (Element) it.next();
			Attribute nameAttr = tagElement.attribute("name");
			Attribute groupIdAttr = tagElement.attribute("group");
			Attribute tagCallbackAttr = tagElement.attribute("callback");
			Attribute attributesMapAttr = tagElement.attribute("attributesMap");
			if (!tagElement.getName().equals("tag")) {
				throw new Exception("resource: " + this.resourceName + ", element name must be tag, it's name is: " + tagElement.getName());
			}
			if (nameAttr == null) {
				throw new Exception("resource: " + this.resourceName + ", tag have no name!");
			}
			String tag_name = nameAttr.getValue().toUpperCase();
			TagInfo currentTagInfo = getTagInfo(tag_name, tagWhitelist, true);
			if (tagCallbackAttr != null) {
				currentTagInfo.setCallback(tagCallbackAttr.getValue());
			}
			// attributesMap is matched case-insensitively and can only turn the map on, never off.
			if (attributesMapAttr != null && "true".equals(attributesMapAttr.getValue().toLowerCase())) {
				currentTagInfo.setNeedAttributeMap(true);
			}

			HashMap<String, TagAttribute> allowedAttributes = currentTagInfo.getAllowedAttributes();
			if (groupIdAttr != null) {
				String groupId = groupIdAttr.getValue();
				// An unknown group throws, so the group must be defined in this file or a parent
				// before it is referenced.
				HashMap<String, TagAttribute> attrs = tbmlConfig.getAttrGroup(groupId);
				if (attrs == null) {
					throw new Exception("resource: " + this.resourceName + ", group: " + groupId + " not exists!");
				}
				for (TagAttribute tagAttr : attrs.values()) { //属性个数通常很少
					String upperCaseAttrName = tagAttr.getUpperCaseAttributeName();
					TagAttribute currentTagAttr = allowedAttributes.get(upperCaseAttrName);
					if (currentTagAttr == null) {
						currentTagAttr = getTagAttribute(tagAttr.getNameType(), tbmlConfig, tagAttr.getAttributeName(), allowedAttributes);
						currentTagAttr.copyFrom(tagAttr);
						currentTagAttr.setExtendFromGroup(true); //继承自标签组对象的属性
					}
				}
				currentTagInfo.setGroupId(groupId);
			}

			if (tagElement.elements() == null) { // 没有更多子标签，则处理下一个tag
				continue;
			}
			Element attrElement;
			Attribute requiredAttr;
			Attribute defaultAttr;
			Attribute regexAttr;
			Attribute callbackAttr;
			Iterator itAttribute = tagElement.elements().iterator();
			while (itAttribute.hasNext()) {
				attrElement = (Element) itAttribute.next();
				nameAttr = attrElement.attribute("name");
				Attribute nameTypeAttr = attrElement.attribute("nameType"); //属性参数类型，取whole或prefix
				if (!attrElement.getName().equals("attribute")) {
					throw new Exception("resource: " + this.resourceName + ", element name must be attribute, it's name is: " + attrElement.getName());
				}
				if (nameAttr == null) {
					throw new Exception("resource: " + this.resourceName + ", attribute have no name!");
				}
				String attr_name = nameAttr.getValue();
				String upperCaseAttrName = attr_name.toUpperCase();
				String name_type = nameTypeAttr == null ? "whole" : nameTypeAttr.getValue();
				TagAttribute currentTagAttr = getTagAttribute(name_type, tbmlConfig, attr_name, allowedAttributes);

				// A group-derived attribute is dropped and rebuilt from scratch. The tag's own
				// version does not inherit the group's regex or callback unless it sets them
				// again.
				if (currentTagAttr.isExtendFromGroup()) {
					allowedAttributes.remove(upperCaseAttrName); //去掉继承自标签组的属性，防止引用值被修改
					currentTagAttr = getTagAttribute(name_type, tbmlConfig, attr_name, allowedAttributes);
					currentTagAttr.setExtendFromGroup(false);
				}

				requiredAttr = attrElement.attribute("required");
				defaultAttr = attrElement.attribute("default");
				regexAttr = attrElement.attribute("regex");
				callbackAttr = attrElement.attribute("callback");
				// required is true only for the exact text "true".
				if (requiredAttr != null) {
					currentTagAttr.setRequired(requiredAttr.getValue().equals("true"));
				}
				if (defaultAttr != null) {
					currentTagAttr.setDefaultValue(defaultAttr.getValue());
				}
				if (regexAttr != null) {
					currentTagAttr.setValuePattern(regexAttr.getValue());
				}
				if (callbackAttr != null) {
					currentTagAttr.setCallback(callbackAttr.getValue());
				}
				// A URI attribute can use a different rule for this tag only. For example, HREF
				// mapped to "default" with ruleId="x" here gets a clone holding a UriValue for
				// rule x, and the shared uriTypeAttributes entry is left untouched.
				if (currentTagAttr.getAttribute() instanceof UriValue) {
					Attribute ruleIdAttr = attrElement.attribute("ruleId");
					if (ruleIdAttr != null) {
						String ruleId = ruleIdAttr.getValue();
						UrlConfig urlConfig = tbmlConfig.getUrlConfig(ruleId);
						if (urlConfig == null) {
							throw new Exception("resource: " + this.resourceName + ", attribute name: " + attr_name + ", ruleId: " + ruleId + " not defined!");
						}
						if (!((UriValue) currentTagAttr.getAttribute()).getUrlConfig().getId().equals(ruleId)) {
							TagAttribute newTagAttr = currentTagAttr.clone();
							newTagAttr.setAttribute(new UriValue(urlConfig));
							allowedAttributes.put(upperCaseAttrName, newTagAttr); //更新引用
							currentTagAttr = newTagAttr;
						}
					}
				}

				// Checked after required has been applied, so a prefix attribute marked required
				// in this file or inherited that way throws.
				if (name_type.equals("prefix")) {
					if (currentTagAttr.isRequired())
						throw new Exception("resource: " + this.resourceName + ", attribute name: " + attr_name + ", name prefix mode can not be required!");

					loadNamePrefixAttributes(attrElement, (NamePrefixAttribute) currentTagAttr);
				}

			}
		}// end tags

	}

	/**
	 * namePrefix, nameSuffixType and both suffix lengths are required, and nameCase is optional.
	 * Any failure from the setters, including NumberFormatException from parseInt, is rethrown
	 * with the resource and attribute name.
	 */
	protected void loadNamePrefixAttributes(Element attrElement, NamePrefixAttribute currentTagAttr) throws Exception {
		Attribute namePrefixAttr = attrElement.attribute("namePrefix");
		Attribute nameSuffixTypeAttr = attrElement.attribute("nameSuffixType");
		Attribute nameSuffixMinLengthAttr = attrElement.attribute("nameSuffixMinLength");
		Attribute nameSuffixMaxLengthAttr = attrElement.attribute("nameSuffixMaxLength");
		Attribute nameCaseAttr = attrElement.attribute("nameCase");

		if (namePrefixAttr == null) {
			throw new Exception("resource: " + this.resourceName + ", attribute: " + currentTagAttr.getAttributeName() + " have no namePrefix!");
		}
		if (nameSuffixTypeAttr == null) {
			throw new Exception("resource: " + this.resourceName + ", attribute: " + currentTagAttr.getAttributeName() + " have no nameSuffixType!");
		}
		if (nameSuffixMinLengthAttr == null) {
			throw new Exception("resource: " + this.resourceName + ", attribute: " + currentTagAttr.getAttributeName() + " have no nameSuffixMinLength!");
		}
		if (nameSuffixMaxLengthAttr == null) {
			throw new Exception("resource: " + this.resourceName + ", attribute: " + currentTagAttr.getAttributeName() + " have no nameSuffixMaxLength!");
		}

		try {
			currentTagAttr.setNamePrefix(namePrefixAttr.getValue());
			currentTagAttr.setNameSuffixType(nameSuffixTypeAttr.getValue());
			currentTagAttr.setNameSuffixLengths(Integer.parseInt(nameSuffixMinLengthAttr.getValue()), Integer.parseInt(nameSuffixMaxLengthAttr.getValue()));

			if (nameCaseAttr != null)
				currentTagAttr.setNameCase(nameCaseAttr.getValue());
		} catch (Exception ex) {
			throw new Exception("resource: " + this.resourceName + ", attribute: " + currentTagAttr.getAttributeName() + ", " + ex.getMessage());
		}

	}

	/**
	 * For every tag, URI attributes whose UrlConfig is no longer the current object for its id are
	 * cloned with an up-to-date UriValue. The uriTypeAttributes entry is reused when
	 * reloadUriTypeAttributes already gave it the new config. Tags are processed one at a time
	 * over a reused snapshot map.
	 */
	protected void reloadTagAttributes(TBMLConfig tbmlConfig) throws Exception {
		if (!this.bUrlRuleOverride) {
			return;
		}

		HashMap<String, UriValue> uriTypeAttributes = tbmlConfig.getUriTypeAttributes();
		HashMap<String, TagAttribute> tmpAllowedAttributes = new HashMap<String, TagAttribute>(19);
		HashMap<String, TagInfo> tagWhitelist = tbmlConfig.getTagWhitelist();

		Iterator<Map.Entry<String, TagAttribute>> itAttributes;
		Iterator<TagInfo> itTags = tagWhitelist.values().iterator();
		while (itTags.hasNext()) {
			TagInfo currentTagInfo = itTags.next();

			HashMap<String, TagAttribute> allowedAttributes = currentTagInfo.getAllowedAttributes();
			// The snapshot is cleared per tag, so the loop iterates a copy while writing
			// replacements into the tag's live map.
			tmpAllowedAttributes.clear();
			tmpAllowedAttributes.putAll(allowedAttributes); //浅度拷贝，值为引用

			itAttributes = tmpAllowedAttributes.entrySet().iterator();
			while (itAttributes.hasNext()) {
				Map.Entry<String, TagAttribute> entry = itAttributes.next();
				String attrName = entry.getKey();
				TagAttribute tagAttr = entry.getValue();
				AttributeValue attrValue = tagAttr.getAttribute();
				if (attrValue instanceof UriValue) {
					UrlConfig oldUrlConfig = ((UriValue) attrValue).getUrlConfig();
					UrlConfig newUrlConfig = tbmlConfig.getUrlConfig(oldUrlConfig.getId()); //这里的oldUrlConfig不为空
					if (oldUrlConfig != newUrlConfig) {
						UriValue newUriValue = uriTypeAttributes.get(attrName); //试图从uriType中获取
						if (newUriValue.getUrlConfig() != newUrlConfig) {
							newUriValue = new UriValue(newUrlConfig);
						}
						TagAttribute newTagAttr = tagAttr.clone();
						newTagAttr.setAttribute(newUriValue);
						allowedAttributes.put(attrName, newTagAttr); //更新引用
					}
				}
			}
		}
	}

	/**
	 * URL rules come before CSS and tags because both resolve rule ids against them, and the tag
	 * pass also relies on the override flag set here.
	 */
	protected void loadConfig(TBMLConfig tbmlConfig) throws Exception {
		loadUrlBlacklist(tbmlConfig); //可覆盖
		loadUrlConfig(tbmlConfig); //可覆盖
		loadCssConfig(tbmlConfig); // 可覆盖
		loadTagConfig(tbmlConfig); // 可覆盖
		loadGlobalSettings(tbmlConfig); // 可覆盖
	}

	/**
	 * domainType names the container element, for example "allowedDomains". Each <domain> needs a
	 * non-blank value, which is trimmed and added to domainList.
	 */
	private void loadDomainList(String domainType, TreeSet<UrlConfig.DomainInfo> domainList, Element rule) throws Exception {
		Element allowedDomainsElement = rule.element(domainType);
		if (allowedDomainsElement == null || allowedDomainsElement.elements() == null) {
			return;
		}
		Iterator it = allowedDomainsElement.elements().iterator();
		while (it.hasNext()) {
			Element domain = (Element) it.next();
			Attribute value = domain.attribute("value");
			if (!domain.getName().equals("domain")) {
				throw new Exception("resource: " + this.resourceName + ", element name must be domain, it's name is: " + domain.getName());
			}
			if (value == null) {
				throw new Exception("resource: " + this.resourceName + ", domain have no value!");
			}
			String domainName = value.getValue().trim();
			if (domainName.length() == 0) {
				throw new Exception("resource: " + this.resourceName + ", empty domain name!");
			}
			domainList.add(new UrlConfig.DomainInfo(domainName));
		}
	}
}
