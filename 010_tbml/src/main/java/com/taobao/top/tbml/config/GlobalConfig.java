/*
 * Tracks named config versions and reloads their TBML configs from the file pool.
 * setCurrentVersion reads the version's file list, keeps it and loads it. fileHook later receives
 * the version-number file and reloads each tracked version whose number grew. loadMap records
 * whether each version's latest load succeeded. All state is static and shared.
 */
package com.taobao.top.tbml.config;

import com.taobao.top.tbml.logger.LoggerUtil;
import com.taobao.top.tbml.resourceloader.FileLoaderContext;
import com.taobao.top.tbml.resourceloader.TBMLFile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class GlobalConfig {
    private static Logger       logger          = LoggerUtil.getLogger();
    private static Set<String>  versionSet      = new HashSet<String>();
    /**
     * Last applied version number per tracked version, starting at 0.
     */
    private static Map<String, Integer> versionValueMap = new HashMap<String, Integer>();
    /**
     * Files listed for each version at setCurrentVersion time; reloads use only their names.
     */
    private static Map<String, List<TBMLFile>>    configFileMap   = new HashMap<String, List<TBMLFile>>();
    /**
     * Makes fileHook skip its first version-number notice, whatever its values.
     */
    private static boolean      firstParser     = true;
    
    public static Map<String, Boolean> loadMap = new HashMap<String, Boolean>();

    public static void setCurrentVersion(String currVersion) {
        versionSet.add(currVersion);
        versionValueMap.put(currVersion, 0);
        TBMLFile configFiles = FileLoaderContext.getFilePool().get("tbml-filter-config-files");

        // Each CRLF-separated line maps a version to a comma list of pool file names, e.g.
        // 'v1=a.xml,b.xml'.
        Map<String, String> fileMap = splitToMap(configFiles.getContent());

        String files = fileMap.get(currVersion);
        if (files==null) {
        	logger.error("currentVersion:"+currVersion+" does not exist...");
        	return;
        }
        List<TBMLFile> configList = new ArrayList<TBMLFile>();
        String[] arr = files.split(",");
        for(String file:arr){
        	// Empty entries, as from 'a.xml,,b.xml' or a trailing comma, are skipped.
        	if (file==null || "".equals(file)) {
        		continue;
        	}
        	configList.add(FileLoaderContext.getFilePool().get(file));
        }

        configFileMap.put(currVersion,configList);
        rumbleTbmlFilter(currVersion);
    }

    public static void fileHook(String aDataId, String aContent) {
        try {
            // Notices for any other data id are ignored.
            if ("tbml-filter-config-files-version".equals(aDataId)) {
                if (firstParser) {
                    firstParser = false;
                } else {
                    Map<String, String> currVerMap = splitToMap(aContent);

                    for (String currVersion : versionSet) {
                        String verVal = currVerMap.get(currVersion);
                        // Example: with v1 stored as 0, a notice 'v1=3' reloads v1 and stores 3,
                        // and a second 'v1=3' does nothing. A non-numeric value throws and is
                        // caught below, so versions later in the set are not checked in that call.
                        if (verVal != null && Integer.parseInt(verVal) > versionValueMap.get(currVersion)) {
                            logger.warn("verionName:" + currVersion + " currentVersion:" + verVal);
                            versionValueMap.put(currVersion,Integer.parseInt(verVal));

                            rumbleTbmlFilter(currVersion);
                        }
                    }
                }
            }
        } catch (Exception e) {
            logger.error("version update", e);
        }
    }

    private static void printCurrentVersion() {
        if (versionValueMap.size() == 0) return;
        for (Map.Entry<String, Integer> ent : versionValueMap.entrySet()) {
            logger.warn("tbmlFilter,version:" + ent.getKey() + " value:" + ent.getValue());
        }
        
        Set<String> set = TBMLConfigManager.getAllConfigIds();
        for(String s : set){
        	logger.warn("tbmlFilter,configId:" + s);
        }
    }

    private static void rumbleTbmlFilter(String version) {
        try {
            // the pool holds the latest copy of each file, the map the copies of the first load
            List<TBMLFile> files = new ArrayList<TBMLFile>();
            for (TBMLFile file : configFileMap.get(version)) {
                files.add(FileLoaderContext.getFilePool().get(file.getName()));
            }
            // A new loader on each call; on failure the catch below sets loadMap false for the
            // version.
            new ConfigFileLoader().loadFromFile(version, files);
            loadMap.put(version, true);
            printCurrentVersion();
        } catch (Exception e) {
        	loadMap.put(version, false);
            logger.error("rumbleTbmlFilter error", e);
        }
    }
    
    public static Map<String, String> splitToMap(String aContent) {
        Map<String, String> map = new HashMap<String, String>();
        // Lines must be CRLF-separated and hold exactly one '='. 'v1 = 3' gives v1 mapped to '3',
        // while 'a=b=c' and lines without '=' are dropped. A later duplicate key overwrites the
        // earlier one.
        String[] arr = aContent.split("\r\n");
        if (arr != null && arr.length > 0) {
            map.clear();
            for (String ver : arr) {
                if (ver == null || "".equals(ver)) {
                    continue;
                }

                String[] pair = ver.split("=");
                if (pair == null || pair.length != 2) continue;
                map.put(pair[0].trim(), pair[1].trim());
            }
        }

        return map;
    }
}
