/*
 * Keeps a process-wide registry from config id to TBMLConfig in one static map, with every public
 * method synchronized on the class so lookups and registrations are serialized; the private
 * constructor leaves only static use.
 */
package com.taobao.top.tbml.config;

import com.taobao.top.tbml.common.Constants;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class TBMLConfigManager {

	private TBMLConfigManager() {
	}
	
	private static HashMap<String, TBMLConfig> configs = new HashMap<String, TBMLConfig>(Constants.CONFIG_HASH_MAP_INIT_CAPACITY);

    public static synchronized TBMLConfig getTBMLConfig(String configId) {
        return configs.get(configId);
    }
    
    /**
     * Returns a fresh set, so callers can iterate without holding the lock and changes to it never
     * touch the registry.
     */
    public static synchronized Set<String> getAllConfigIds() {
        Set<String> set = new HashSet<String>();
        for (Iterator<String> it = configs.keySet().iterator(); it.hasNext();) {
            set.add(it.next());
        }
        return set;
    }
    
	public static synchronized boolean register(String configId, TBMLConfig config) {
		return register(configId, config, false);
	}
	
	/**
	 * Replaces any config already registered under the same id and always returns true.
	 */
	public static synchronized boolean register(String configId, TBMLConfig config, boolean isreload) {
		configs.put(configId, config);		
		return true;
	}
	
}
