/*
 * Keeps one process-wide map from a config identifier to a CssConfig. A config registered once
 * under an identifier can then be fetched anywhere with that same identifier.
 */
package com.taobao.top.tbml.css.config;

import com.taobao.top.tbml.common.Constants;

/**
 * Css配置对象管理器，根据配置标识取得已注册的config对象<br>
 * 未注册的标识返回null<br>
 * 
 * <pre>
 * 使用说明:CssConfig config= CssConfigManager.getInstance(&quot;/com/taobao/top/tbml/cssconfig/TBMLCssConfig.properties&quot;);
 * 其中/com/taobao/top/tbml/cssconfig/TBMLCssConfig.properties为注册时使用的配置标识<br>
 * 本实现基于一个hashmap<br>
 * </pre>
 */
public class CssConfigManager {
    /**
     * The initial capacity comes from a shared constant. Keys are the identifiers passed to
     * register.
     */
    private static java.util.HashMap<String, CssConfig>	configs	=	new java.util.HashMap<String, CssConfig>(Constants.CONFIG_HASH_MAP_INIT_CAPACITY);

    /**
     * Returns null for an identifier that was never registered.
     */
    public static CssConfig getInstance(String configId) {
        return configs.get(configId);
    }

    /**
     * Delegates with isreload set to false, so both overloads store the config in the same way.
     */
    public static synchronized boolean register(String configId, CssConfig config) {
        return register(configId,config,false);
    }

    /**
     * 注册cssconfig对象，已存在的对象总是被覆盖<br>
     *
     * @param configId
     * @param config
     * @param isreload 目前未使用
     * @return 总是返回true
     */
    public static synchronized boolean register(String configId, CssConfig config, boolean isreload) {
        // A later registration under the same identifier replaces the earlier config without any
        // warning.
        configs.put(configId, config);
        return true;
    }
}
