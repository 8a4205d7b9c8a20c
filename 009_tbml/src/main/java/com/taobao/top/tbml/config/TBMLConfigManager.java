/*
 * Keeps the process-wide registry of TBMLConfig objects by config ID in a concurrent map. Callers
 * choose between first-wins registration and replacement through the reload flag.
 */
package com.taobao.top.tbml.config;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * TBMLConfig管理器
 * 
 */
public class TBMLConfigManager {

    private TBMLConfigManager() {}

    /**
     * Concurrent map so the loader and the background update thread can register while filters
     * read.
     */
    private static ConcurrentMap<String, TBMLConfig> configs = new ConcurrentHashMap<String, TBMLConfig>(
            7);

    /**
     * 根据配置ID获取一个TBMLConfig
     * 
     * @param configId
     *            configId
     * @return 指定名字的过滤规则
     */
    public static TBMLConfig getTBMLConfig(String configId) {
        // The null guard is needed because ConcurrentHashMap.get throws NullPointerException for a
        // null key, and loaders pass a null parent ID for configs without a parent.
        return configId == null ? null : configs.get(configId);
    }

    /**
     * 注册一个TBMLConfig
     * 
     * @param configId
     *            config id
     * @param config
     *            TBMLConfig。如果已存在，则添加失败并且返回false
     * @return 是否注册成功
     */
    public static boolean register(String configId, TBMLConfig config) {
        // First-wins registration: returns false and keeps the existing config when the ID is
        // already taken.
        return register(configId, config, false);
    }

    /**
     * With reload true the config always replaces any existing one and true is returned. Otherwise
     * putIfAbsent keeps the first: registering "a" twice returns true, then false, and the first
     * config stays.
     */
    public static boolean register(String configId, TBMLConfig config, boolean reload) {
        boolean success = false;
        if (reload) {
            configs.put(configId, config);
            success = true;
        } else {
            success = configs.putIfAbsent(configId, config) == null;
        }
        return success;
    }
}
