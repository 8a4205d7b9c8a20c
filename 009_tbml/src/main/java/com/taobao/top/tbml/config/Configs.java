/*
 * Loads TBML filter configurations from XML text, a class-path resource or a remote config centre,
 * and registers each resulting TBMLConfig and its CssConfig under the config's ID. A config may
 * name a parent, and load builds the child on top of the registered parent, so parents must be
 * loaded first. Remote content is cached in a per-user directory and read back when the download
 * fails. Remotely loaded configs are remembered by data ID, and when a positive update interval is
 * set, one daemon thread reloads them all periodically in parent-before-child order.
 */
package com.taobao.top.tbml.config;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.taobao.commons.io.file.resource.ResourceFilesCache;
import com.taobao.commons.lang.ClassLoaderUtil;
import com.taobao.commons.util.message.CallerClassMessage;
import com.taobao.top.tbml.css.config.CssConfigManager;
import com.taobao.top.tbml.css.value.CssValueFactory;
import com.taobao.top.tbml.logger.MessageBundle;
import com.taobao.top.tbml.logger.MessageManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.net.URL;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;
import org.dom4j.Document;
import org.dom4j.io.SAXReader;

/**
 * TBML Filter 的配置
 * 
 */
public abstract class Configs {

    /**
     * Fallback charset, used only when the file.encoding system property is absent.
     */
    private static final String DEFAULT_ENCODING = "GBK";

    public static final String DEFAULT_MESSAGE_BUNDLE_BASE_NAME = "META-INF/tbml-filter-messages";

    /**
     * A value of zero or below turns periodic updating off, so the default of -1 leaves it off
     * unless the property below is set.
     */
    public static final int DEFAULT_CONFIG_UPDATE_INTERVAL_IN_MILLS = -1;

    public static final String CONFIG_UPDATE_INTERVAL_IN_MILLS_PROPERTY_NAME = "tbml.filter.config.update.interval";

    /** 配置更新的间隔毫秒数 */
    private static final int CONFIG_UPDATE_INTERVAL_IN_MILLS = Integer.getInteger(
            CONFIG_UPDATE_INTERVAL_IN_MILLS_PROPERTY_NAME, DEFAULT_CONFIG_UPDATE_INTERVAL_IN_MILLS);

    /** 配置更新是否开启的开关 */
    private static final boolean CONFIG_UPDATE_SWITCHER = CONFIG_UPDATE_INTERVAL_IN_MILLS > 0;

    /**
     * Charset used to read remote responses, class-path resources and cached local files.
     */
    private static final String ENCODING = System.getProperty("file.encoding", DEFAULT_ENCODING);

    /**
     * Per-user directory holding one cache file per data ID, named by the data ID itself.
     */
    private static final File CONFIG_DIRECTORY = new File(System.getProperty("user.home"),
            ".tbml-filter-config");

    private static final CallerClassMessage defaultMessage = CallerClassMessage.DEFAULT;

    /** 是否重新加载 */
    public static final String TBML_FILTER_CONFIG_RELOAD_PROPERTY_NAME = "tbml.filter.config.reload";

    /** 是否重新加载，默认为false */
    private static final boolean reload = Boolean.getBoolean(TBML_FILTER_CONFIG_RELOAD_PROPERTY_NAME);

    /**
     * 配置缓存<br/>
     * KEY：ConfigID<br/>
     * Value：ConfigFileParser对象
     */
    private static final ConcurrentMap<String, ConfigFileParser> configFileParsersCache = new ConcurrentHashMap<String, ConfigFileParser>();

    /** Key：ConfigID，Value：dataID */
    private static final ConcurrentMap<String, String> configDataIDMapping = Maps.newConcurrentMap();

    /** 是否已经启动配置更新定时任务 */
    private static volatile boolean startedConfigUpdate = false;

    /**
     * Created only when updating is enabled and null otherwise; startConfigUpdate returns before
     * touching it in that case.
     */
    private static final ScheduledExecutorService scheduledExecutorService;

    static {
        if (CONFIG_UPDATE_SWITCHER) {
            // A single thread is enough because one task reloads every remote config in sequence.
            scheduledExecutorService = Executors.newScheduledThreadPool(1, new ThreadFactory() {

                @Override
                public Thread newThread(Runnable r) {
                    Thread thread = new Thread(r);
                    // Daemon so the update thread never keeps the JVM alive; its name shows the
                    // period, for example 60000 gives "[Period:60000ms]".
                    thread.setDaemon(true);
                    String name = String.format("TBMLFilter Config Update Thread [Period:%dms]",
                            CONFIG_UPDATE_INTERVAL_IN_MILLS);
                    thread.setName(name);
                    thread.setPriority(Thread.NORM_PRIORITY - 1);
                    return thread;
                }
            });
        } else {
            scheduledExecutorService = null;
        }
    }

    /**
     * Default prefix for the export URL; the system property declared next overrides it, and the
     * prefix is expected to end with '&' or '?' since parameters are appended directly.
     */
    private static final String DIAMOND_EXPORT_URL_PREFIX = "http://config-export.example/jsonResult.htm?action=diamondContentExport&";

    /** 配置中心导出地址前缀的设置名（如指向本机），未设置时使用上面的地址 */
    public static final String CONFIG_EXPORT_URL_PREFIX_PROPERTY_NAME = "tbml.filter.config.export.url";

    static {
        // Static blocks run in textual order, so the executor already exists here; the cache
        // directory is created only if absent, and the default-locale message bundle is registered
        // at class load.
        if (!CONFIG_DIRECTORY.exists()) {
            CONFIG_DIRECTORY.mkdir();
        }
        getMessageBundle(Locale.getDefault());
    }

    /**
     * Returns a new snapshot of the cached parsers ordered by ConfigFileParserComparator, so
     * iteration is unaffected by loads that change the cache meanwhile.
     */
    @Nonnull
    private static TreeSet<ConfigFileParser> resolvedConfigFileParsersSet() {
        TreeSet<ConfigFileParser> configFileParsersSet = Sets
                .newTreeSet(new ConfigFileParserComparator());
        configFileParsersSet.addAll(configFileParsersCache.values());
        return configFileParsersSet;
    }

    /**
     * Orders a parser before any parser that names it as parent and otherwise by ID string. For
     * example, with "base" and "app" whose parent is "base", compare(base, app) is -1, so "base"
     * comes first even though "app" sorts lower alphabetically.
     */
    private static class ConfigFileParserComparator implements Comparator<ConfigFileParser> {

        @Override
        public int compare(ConfigFileParser one, ConfigFileParser another) {
            String oneID = one.getId();
            String oneParentID = one.getParentId();
            String anotherID = another.getId();
            String anotherParentID = another.getParentId();
            if (oneID.equals(anotherParentID)) {
                return -1;
            } else if (anotherID.equals(oneParentID)) {
                return 1;
            } else if (oneID.equals(anotherID)) {
                return 0;
            } else {
                // Unrelated configs fall back to plain string order of IDs.
                return oneID.compareTo(anotherID);
            }
        }
    }

    private static List<String> resolvedConfigIDsList(ConfigFileParser configFileParser) {
        List<String> configIDsList = Lists.newArrayList();
        String parentId = configFileParser.getParentId();
        if (StringUtils.isBlank(parentId)) {
            configIDsList.add(configFileParser.getId());
        } else {
            ConfigFileParser parentConfigFileParser = configFileParsersCache.get(parentId);
            if (parentConfigFileParser != null) {
                List<String> parentConfigIDsList = resolvedConfigIDsList(parentConfigFileParser);
                configIDsList.addAll(parentConfigIDsList);
            }
        }
        return configIDsList;
    }

    /**
     * Synchronized together with the volatile flag so that concurrent remote loads schedule the
     * task at most once.
     */
    private static synchronized void startConfigUpdate() {
        if (!CONFIG_UPDATE_SWITCHER) {
            // 配置更新未启用
            return;
        }

        if (startedConfigUpdate) {
            // 已经启动配置更新定时任务
            return;
        }

        // 启动配置更新定时任务
        scheduledExecutorService.scheduleAtFixedRate(new Runnable() {

            @Override
            public void run() {
                reloadConfigsFromRemote();
            }
        }, 0, CONFIG_UPDATE_INTERVAL_IN_MILLS, TimeUnit.MILLISECONDS);
        // Set only after scheduling, so a disabled switch returns earlier and never marks the task
        // as started.
        startedConfigUpdate = true;
    }

    /**
     * Re-downloads every config that was first loaded remotely and loads it again. Parents are
     * visited before their children so a reloaded child copies the freshly reloaded parent.
     * Whether the new config replaces the registered one is decided in load by the reload
     * property.
     */
    public static void reloadConfigsFromRemote() {
        try {
            TreeSet<ConfigFileParser> configFileParsersSet = resolvedConfigFileParsersSet();

            // Each parser has its own try block so one failing data ID does not stop the reload of
            // the rest.
            for (ConfigFileParser configFileParser : configFileParsersSet) {
                try {
                    String configID = configFileParser.getId();
                    // Only configs loaded through loadFromRemote have a data ID mapping.
                    String dataID = configDataIDMapping.get(configID);
                    if (dataID == null) {
                        // loaded from the class path or a string, not from the config centre
                        continue;
                    }
                    String content = loadContentFromRemote(dataID);
                    load(content);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the bundle for the locale's language, registering it from the default base name on
     * first use. If none exists, it falls back to the default locale's bundle. For example, with
     * "fr" missing and default "zh", it recurses once for "zh"; if "zh" is missing too it returns
     * null, because the language check stops a second recursion.
     */
    @Nullable
    public static MessageBundle getMessageBundle(Locale locale) {
        String language = locale.getLanguage();
        MessageBundle messageBundle = MessageManager.getMessageBundle(language);
        if (messageBundle != null) {
            return messageBundle;
        }

        try {
            // A missing resource bundle is ignored here; the second lookup below then returns null
            // and triggers the fallback.
            MessageManager.registerMessageBundle(DEFAULT_MESSAGE_BUNDLE_BASE_NAME, language);
        } catch (MissingResourceException ignored) {

        }

        messageBundle = MessageManager.getMessageBundle(language);
        if (messageBundle == null && !language.equals(Locale.getDefault().getLanguage())) {
            messageBundle = getDefaultMessageBundle();
        }
        return messageBundle;
    }

    /**
     * Delegates to getMessageBundle for the default locale, which can still yield null if that
     * bundle is missing.
     */
    @Nonnull
    public static MessageBundle getDefaultMessageBundle() {
        return getMessageBundle(Locale.getDefault());
    }

    private Configs() {
        super();
    }

    private static String getMessage(String messageKey, Object... formatArguments) {
        return defaultMessage.getMessage(messageKey, formatArguments);
    }

    /**
     * Reflects the tbml.filter.config.reload system property, read once at class load and false
     * unless set to "true".
     */
    public static boolean isReloaded() {
        return reload;
    }

    /**
     * 从远端加载配置
     * 
     * @param dataID
     *            资源ID
     * @return {@link TBMLConfig}对象
     * @throws Exception
     *             如果发生异常
     */
    public static TBMLConfig loadFromRemote(String dataID) throws Exception {
        // The config is loaded and registered before the data ID mapping is stored, and the update
        // task is started only after that, so its first run, with zero initial delay, already sees
        // this config.
        String content = loadContentFromRemote(dataID);
        TBMLConfig tbmlConfig = load(content);
        String configID = tbmlConfig.getConfigId();
        configDataIDMapping.put(configID, dataID);
        startConfigUpdate();
        return tbmlConfig;
    }

    /**
     * The data ID is used directly as the file name inside the cache directory.
     */
    private static File getLocalConfigFile(String dataID) {
        File localConfigFile = new File(CONFIG_DIRECTORY, dataID);
        return localConfigFile;
    }

    private static String getLocalConfigFileContent(String dataID) throws IOException {
        File localConfigFile = getLocalConfigFile(dataID);
        return FileUtils.readFileToString(localConfigFile, ENCODING);
    }

    /**
     * Writes the remote content into the local cache only when it differs from what
     * ResourceFilesCache returns for the file; an empty result always leads to a write.
     */
    private static void writeLocalConfigFile(String dataID, String configContent)
            throws IOException {
        File localConfigFile = getLocalConfigFile(dataID);
        ResourceFilesCache.add(localConfigFile);
        byte[] bytes = ResourceFilesCache.read(localConfigFile, true);
        if (bytes.length > 0) {
            String localeFileContent = new String(bytes, ENCODING);
            if (localeFileContent.equals(configContent)) {
                return;
            }
        }
        FileUtils.write(localConfigFile, configContent);
    }

    /**
     * Fetches the config text over HTTP and refreshes the local cache with it. On any exception,
     * including a failed cache write, it returns the cached local file instead. If that read also
     * fails, its IOException reaches the caller. The returned remote text is untrimmed, but load
     * trims it anyway.
     */
    private static String loadContentFromRemote(String dataID) throws IOException {
        URL url = null;
        String content = null;
        try {
            url = new URL(createDiamondContentExportURL("com.taobao.tbmlfilter", dataID));
            InputStream inputStream = url.openStream();
            try {
                content = IOUtils.toString(inputStream, ENCODING);
            } finally {
                IOUtils.closeQuietly(inputStream);
            }
            // The cache stores the trimmed text, so surrounding whitespace in the response never
            // causes a rewrite.
            writeLocalConfigFile(dataID, content.trim());
        } catch (Exception e) {
            content = getLocalConfigFileContent(dataID);
        }
        return content;
    }

    /**
     * Builds the export URL as prefix + "group-id=" + groupID + "&data-id=" + dataID; for data ID
     * "abc" the URL ends in "&data-id=abc". The values are appended as given, without URL
     * encoding.
     */
    private static String createDiamondContentExportURL(String groupID, String dataID) {
        StringBuilder urlBuilder = new StringBuilder(System.getProperty(CONFIG_EXPORT_URL_PREFIX_PROPERTY_NAME, DIAMOND_EXPORT_URL_PREFIX));
        urlBuilder.append("group-id=").append(groupID).append("&data-id=").append(dataID);
        return urlBuilder.toString();
    }

    /**
     * 从类路径加载配置
     * 
     * @param resourceClassPath
     *            resource class path
     * @throws Exception
     *             如果发生异常
     */
    public static void loadFromClassPath(String resourceClassPath) throws Exception {
        // Resolves the resource with ClassLoaderUtil and fails fast with a localized
        // IllegalArgumentException naming the missing path.
        URL resourceURL = ClassLoaderUtil.getResource(resourceClassPath);
        if (resourceURL == null) {
            String message = getMessage("config.resource.not.found.in.classpath", resourceClassPath);
            throw new IllegalArgumentException(message);
        }
        InputStream inputStream = resourceURL.openStream();

        try {
            load(IOUtils.toString(inputStream, ENCODING));
        } finally {
            IOUtils.closeQuietly(inputStream);
        }
    }

    /**
     * 加载XML配置字符串
     * 
     * @param xmlConfigContent
     *            xml config content
     * @return {@link TBMLConfig}对象
     * @throws Exception
     *             如果发生异常
     */
    public static TBMLConfig load(String xmlConfigContent) throws Exception {
        // The input is trimmed before parsing, for example to drop leading whitespace before an
        // XML declaration.
        return load(new StringReader(xmlConfigContent.trim()));
    }

    /**
     * 从Reader中加载配置
     * 
     * @param reader
     *            {@link Reader}对象
     * @return {@link TBMLConfig}对象
     * @throws Exception
     *             如果发生异常
     */
    public static TBMLConfig load(Reader reader) throws Exception {
        // Parses the XML, seeds a new TBMLConfig from the registered parent if one exists, then
        // applies the file's own settings so they override inherited ones. Finally it registers
        // the config and its CssConfig under the file's ID and caches the parser.
        ConfigFileParser configFileParser = new ConfigFileParser(reader);
        String id = configFileParser.getId();

        String parentId = configFileParser.getParentId();
        // getTBMLConfig returns null for a null parent ID, so a config with no parent skips
        // inheritance; a parent that is not yet registered is skipped the same way.
        TBMLConfig parentTBMLConfig = TBMLConfigManager.getTBMLConfig(parentId);
        TBMLConfig tbmlConfig = new TBMLConfig(id);

        // CSS values are copied for the child ID before the config copy, and both happen before
        // loadConfig so that the child's own entries win.
        if (parentTBMLConfig != null) {
            // 将父配置中的css value复制一份到当前配置中
            CssValueFactory.copyFromParent(id, parentId);
            // 将父配置复制到当前配置中
            tbmlConfig.copyFrom(parentTBMLConfig);
        }

        // 解析配置文件，并将配置文件中的值应用到指定的{@link TBMLConfig}对象中
        configFileParser.loadConfig(tbmlConfig);

        // 判断是否重新加载
        boolean reloaded = isReloaded();
        // 注册{@link TBMLConfig}对象
        TBMLConfigManager.register(id, tbmlConfig, reloaded);
        // 注册{@link TBMLConfig}中的{@link CssConfig}对象
        CssConfigManager.register(id, tbmlConfig.getCssConfig(), reloaded);
        // With the reload property set, a newer parser replaces the cached one; otherwise the
        // first parser seen for an ID is kept, matching putIfAbsent in the config managers.
        if (reloaded) {
            configFileParsersCache.put(id, configFileParser);
        } else {
            configFileParsersCache.putIfAbsent(id, configFileParser);
        }
        return tbmlConfig;
    }

    /**
     * Reads the resource through the context class loader and parses it with ENCODING.
     */
    protected static Document getDocument(String resourceClassPath) throws Exception {
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        InputStream in = classLoader.getResourceAsStream(resourceClassPath);
        try {
            Document document = getDocument(in);
            return document;
        } finally {
            in.close();
        }
    }

    protected static Document getDocument(InputStream inputStream) throws Exception {
        Document document = getDocument(inputStream, ENCODING);
        return document;
    }

    protected static Document getDocument(InputStream inputStream, String encoding)
            throws Exception {
        Reader reader = new InputStreamReader(inputStream, encoding);
        Document document = getDocument(reader);
        return document;
    }

    /**
     * Parses XML with dom4j while turning off external general and parameter entities and external
     * DTD loading, so parsing needs no outside files or network.
     */
    protected static Document getDocument(Reader reader) throws Exception {
        SAXReader saxReader = new SAXReader();
        saxReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
        saxReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        saxReader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd",
                false);
        Document document = saxReader.read(reader);
        return document;
    }

}
