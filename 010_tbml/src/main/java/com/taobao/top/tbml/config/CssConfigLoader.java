/*
 * Loads CSS filter rules from the pool file css-rule-config.xml. The allowedSelectors section maps
 * selector names to property-name lists, and the importantPropertyRule section lists selector and
 * property pairs. The shared instance answers whether a selector is allowed, whether a property
 * appears in every allowed selector's list, and whether a selector and property pair is listed
 * under importantPropertyRule.
 */
package com.taobao.top.tbml.config;

import com.taobao.top.tbml.resourceloader.FileLoaderContext;
import com.taobao.top.tbml.resourceloader.TBMLFile;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

public class CssConfigLoader {
    private final static Log logger = LogFactory.getLog(CssConfigLoader.class);
    private static TBMLFile cssRuleConfig;
    
    static {
    	// Static initialisers run in text order, so this runs before the instance field below is
    	// built. Moving that declaration above this block would give the constructor a null file,
    	// and the shared instance would stay empty.
    	cssRuleConfig = FileLoaderContext.getFilePool().get("css-rule-config.xml");
    }
    
    private Map<String, List<String>> allowedSelectorMap;
    private Map<String, List<String>> allowImportantSelectors;
    private static CssConfigLoader instance = new CssConfigLoader();

    public CssConfigLoader() {
        allowedSelectorMap = new HashMap<String, List<String>>();
        allowImportantSelectors = new HashMap<String, List<String>>();
        // Any failure, including a missing file or section, is only logged. Entries added so far
        // stay, so a broken importantPropertyRule section still keeps the allowed selectors.
        try {
            Document document = getDocumentFromString(cssRuleConfig.getContent());
            Element root = document.getRootElement();

            Element allowedSelectors = root.element("allowedSelectors");
            Iterator<?> selectorIterator = allowedSelectors.elementIterator();
            while (selectorIterator.hasNext()) {
                Element selector = (Element) selectorIterator.next();
                // Keys are the raw name attribute, unlike the important rules, whose names pass
                // through formatSelector.
                allowedSelectorMap.put(selector.attributeValue("name"), parseProperties(selector));
            }
            Element importantPropertyRule = root.element("importantPropertyRule");
            Iterator<?> importantPropertyRuleIterator = importantPropertyRule.elementIterator();
            while (importantPropertyRuleIterator.hasNext()) {
                Element selector = (Element) importantPropertyRuleIterator.next();
                allowImportantSelectors.put(formatSelector(selector.attributeValue("name")),
                        parseProperties(selector));
            }
        } catch (Exception e) {
            logger.error("加载CSS过滤规则失败",e);
        }
    }

    protected Document getDocumentFromString(String content) throws Exception {
        SAXReader reader = new SAXReader();
        // external entities and DTDs are never resolved
        reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
        reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        // The bytes use the platform default charset.
        InputStream in = new ByteArrayInputStream(content.getBytes());
        try {
            Document document = reader.read(in);
            return document;
        } finally {
            in.close();
        }
    }
    private String formatSelector(String name) {
        // Example: '  div   p ' becomes 'div p'; a null or blank name becomes the empty key.
        if (StringUtils.isBlank(name)) {
            return "";
        }
        return name.trim().replaceAll("\\s+", " ");
    }

    private List<String> parseProperties(Element selector) {
        List<String> allProperties = new ArrayList<String>();
        // Collects the name attribute of each child element, in document order, duplicates
        // included.
        Iterator<?> attributeIterator = selector.elementIterator();
        while (attributeIterator.hasNext()) {
            Element property = (Element) attributeIterator.next();
            allProperties.add(property.attributeValue("name"));
        }
        return allProperties;
    }

    public boolean isAllowedSelector(String selectorName) {
        return allowedSelectorMap.containsKey(selectorName);
    }

    public boolean isAllowedAttributes(String attribute) {
        // True only when every allowed selector's list contains the attribute; with no selectors
        // loaded it returns true.
        for (Map.Entry<String, List<String>> entry : allowedSelectorMap.entrySet()) {
            if (!entry.getValue().contains(attribute)) {
                return false;
            }
        }
        return true;
    }

    public static CssConfigLoader getInstance() {
        return instance;
    }

    public boolean isAllowImportantForGivingSelectorAndPropertyName(String selector, String propertyName) {
        if (StringUtils.isBlank(selector) || StringUtils.isBlank(propertyName)) {
            return false;
        }
        // The selector is only trimmed, not collapsed, so inner spaces must be single to match
        // stored keys: 'div  p' with two spaces matches nothing.
        String trimedSelector = selector.trim();
        return allowImportantSelectors.containsKey(trimedSelector)
                && allowImportantSelectors.get(trimedSelector).contains(propertyName.trim());
    }
}
