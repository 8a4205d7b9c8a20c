/*
 * Builds TBML configurations from XML documents and registers them by id. load reads a classpath
 * list whose child elements each name a resource through a path attribute; loadFromFile takes
 * already fetched files instead. Both fill the configs map and reject duplicate ids, unknown
 * parents and extend loops. loadConfigs then builds each config once its parent is registered and
 * hands it to TBMLConfigManager and CssConfigManager. Last, the version, when one is given, is
 * marked loaded.
 */
package com.taobao.top.tbml.config;

import com.taobao.top.tbml.css.config.CssConfigManager;
import com.taobao.top.tbml.css.value.CssValueFactory;
import com.taobao.top.tbml.resourceloader.TBMLFile;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

public class ConfigFileLoader {
    protected static boolean loaded = false;
    /**
     * Set by the three-argument load and passed to both register calls; loadFromFile leaves it
     * unchanged, so it stays false on a new loader.
     */
    protected boolean isreloaded = false;

    /**
     * Context class loader of the constructing thread; getDocument resolves every resource name
     * through it.
     */
    protected ClassLoader loader;
    /**
     * Built as a LinkedHashMap, so the checks and loadConfigs walk configs in list order.
     * loadConfigs removes each entry once registered, so a successful load leaves the map empty.
     */
    protected HashMap<String, ConfigFileParser> configs = new LinkedHashMap<String, ConfigFileParser>(5);

    public ConfigFileLoader() {
        this.loader = Thread.currentThread().getContextClassLoader();
    }

    public void load(String configListResourceName) throws Exception {
        load(configListResourceName, false);
    }

    public void load(String configListResourceName, boolean isreload) throws Exception {
        load(null, configListResourceName, isreload);
    }

    public void load(String version, String configListResourceName, boolean isreload) throws Exception {
        isreloaded = isreload;
        // The list must be parsed and checked first, because loadConfigs only consumes what
        // configs already holds.
        this.loadConfigList(version, configListResourceName);
        this.loadConfigs();
        markLoaded(version);
    }

    /**
     * Marks the version loaded, so TBMLFilter uses its configs without reading the file pool.
     */
    protected void markLoaded(String version) {
        if (version != null) {
            GlobalConfig.loadMap.put(version, true);
        }
    }

    public void loadFromFile(String version, List<TBMLFile> files) throws Exception {
        this.loadConfigFromFile(version, files);
        this.loadConfigs();
        markLoaded(version);
    }

    protected Document getDocument(String resourceName) throws Exception {
        SAXReader reader = new SAXReader();
        // external entities and DTDs are never resolved
        reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
        reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        // The stream is closed in the finally block even when parsing fails.
        InputStream in = this.loader.getResourceAsStream(resourceName);
        try {
            Document document = reader.read(in);
            return document;
        } finally {
            in.close();
        }
    }

    public Document getDocumentFromString(String content) throws Exception {
        // Defaults to GBK: the string is turned into GBK bytes, which the parser then decodes. A
        // null encoding in the two-argument form uses the platform default charset.
        return getDocumentFromString(content, "gbk");
    }

    public Document getDocumentFromString(String content, String encoding) throws Exception {
        SAXReader reader = new SAXReader();
        // external entities and DTDs are never resolved
        reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
        reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        InputStream in = null;
        if (encoding != null) {
            in = new ByteArrayInputStream(content.getBytes(encoding));
        } else {
            in = new ByteArrayInputStream(content.getBytes());
        }
        try {
            Document document = reader.read(in);
            return document;
        } finally {
            in.close();
        }
    }

    protected void loadConfigList(String version, String configListResourceName) throws Exception {
        Document document = this.getDocument(configListResourceName);
        Element root = document.getRootElement();

        Element e;
        ConfigFileParser config;
        ConfigFileParser found;
        for (Iterator<Element> it = root.elements().iterator(); it.hasNext();) {
            e = it.next();

            // Every child of the list root must carry a path attribute; one element without it
            // aborts the whole load.
            Attribute attr = e.attribute("path");
            if (attr == null) {
                throw new Exception("invalid element: " + e.getName() + ", element content: " + e.asXML());
            }

            String resourceName = attr.getValue();
            // Each listed resource is parsed at once and bound to the given version.
            config = new ConfigFileParser(version, resourceName, this.getDocument(resourceName).getRootElement());
            // Two resources with the same config id fail the load, naming both resources.
            if ((found = this.configs.get(config.getId())) != null) {
                throw new Exception(found.getResourceName() + " and " + config.getResourceName() + " have same config id: "
                        + config.getId());
            }

            this.configs.put(config.getId(), config);
        }

        // check config extend
        String parentId;
        HashSet<String> ids = new HashSet<String>(this.configs.size());
        Collection<ConfigFileParser> values = this.configs.values();
        for (ConfigFileParser c : values) {
            if ((parentId = c.getParentId()) == null) {
                continue;
            }

            // Walks the parent chain from c, collecting visited parent ids. With A extends B and B
            // extends A, the walk from A adds B, then A, then meets B again and throws, listing
            // the collected resources. A parent id absent from configs fails at once, even if a
            // config with that id was registered by an earlier load.
            ids.clear();
            config = c;
            while ((parentId = config.getParentId()) != null) {
                if ((found = this.configs.get(parentId)) == null) {
                    throw new Exception("resource file: " + config.getResourceName() + ", parent id: " + parentId + " not exist");
                }

                if (ids.contains(parentId)) {
                    String resourceNames = "";
                    for (String id : ids) {
                        if (resourceNames.length() > 0) {
                            resourceNames += ", ";
                        }
                        resourceNames += this.configs.get(id).getResourceName();
                    }

                    throw new Exception("resource files: " + resourceNames + " loop extend");
                }

                ids.add(parentId);
                config = found;
            }
        }
    }

    /**
     * Same checks as loadConfigList, except each config comes from a TBMLFile's name and text
     * content, parsed with the GBK default.
     */
    protected void loadConfigFromFile(String version, List<TBMLFile> files) throws Exception {
        for (TBMLFile it : files) {
            String resourceName = it.getName();
            String resourceContent = it.getContent();

            ConfigFileParser config = new ConfigFileParser(version, resourceName,
                    this.getDocumentFromString(resourceContent).getRootElement());
            ConfigFileParser found;
            if ((found = this.configs.get(config.getId())) != null) {
                throw new Exception(found.getResourceName() + " and " + config.getResourceName() + " have same config id: "
                        + config.getId());
            }

            this.configs.put(config.getId(), config);
        }

        // check config extend
        ConfigFileParser config;
        ConfigFileParser found;
        String parentId;
        HashSet<String> ids = new HashSet<String>(this.configs.size());
        Collection<ConfigFileParser> values = this.configs.values();
        for (ConfigFileParser c : values) {
            if ((parentId = c.getParentId()) == null) {
                continue;
            }

            ids.clear();
            config = c;
            while ((parentId = config.getParentId()) != null) {
                if ((found = this.configs.get(parentId)) == null) {
                    throw new Exception("resource file: " + config.getResourceName() + ", parent id: " + parentId + " not exist");
                }

                if (ids.contains(parentId)) {
                    String resourceNames = "";
                    for (String id : ids) {
                        if (resourceNames.length() > 0) {
                            resourceNames += ", ";
                        }
                        resourceNames += this.configs.get(id).getResourceName();
                    }

                    throw new Exception("resource files: " + resourceNames + " loop extend");
                }

                ids.add(parentId);
                config = found;
            }
        }
    }

    protected void loadConfigs() throws Exception {
        // Repeats passes over the remaining configs. A config is built only when it has no parent
        // or its parent is already in TBMLConfigManager. For a list holding B (extends A) then A,
        // pass one skips B and registers A, and pass two registers B. A pass that registers
        // nothing throws, leaving the rest unregistered.
        while (this.configs.size() > 0) {
            int count = 0;
            for (Iterator<Map.Entry<String, ConfigFileParser>> it = this.configs.entrySet().iterator(); it.hasNext();) {
                Map.Entry<String, ConfigFileParser> entry = it.next();
                ConfigFileParser config = entry.getValue();
                String parentId = config.getParentId();
                TBMLConfig parentConfig;
                if (parentId == null) {
                    parentConfig = null;
                } else {
                    parentConfig = TBMLConfigManager.getTBMLConfig(parentId);
                    if (parentConfig == null) {
                        continue;
                    }
                }

                TBMLConfig tbmlConfig = new TBMLConfig(config.getId());
                if (parentConfig != null) {
                    // Parent values are copied into the new config before loadConfig applies the
                    // child's own document.
                    CssValueFactory.copyFromParent(config.getId(), parentId);
                    tbmlConfig.copyFrom(parentConfig);
                }

                config.loadConfig(tbmlConfig);

                TBMLConfigManager.register(config.getId(), tbmlConfig, this.isreloaded);
                CssConfigManager.register(config.getId(), tbmlConfig.getCssConfig(), this.isreloaded);

                // Removing through the iterator is what lets the outer while loop end once every
                // config is registered.
                it.remove();

                ++count;
            }

            if (count == 0) {
                throw new Exception("invalid config list");
            }
        }
    }
}
