/*
 * Compiles Groovy scripts from the file pool with two class loaders. Common scripts go into
 * parentGcl, and other scripts go into gcl, whose parent is parentGcl so they can link to common
 * classes. The names of common scripts are listed in commonSet, and compileAndCache records each
 * result in commonClass, with null for a failed compile. When a common script changes after all of
 * them have entries, recompileAll builds a new parentGcl, recompiles every common script, swaps
 * gcl's parent by reflection and clears the cached script classes so they are parsed again.
 */
package com.taobao.top.tbml.groovy;

import com.taobao.top.tbml.logger.LoggerUtil;
import com.taobao.top.tbml.resourceloader.FileLoaderContext;
import com.taobao.top.tbml.resourceloader.TBMLFile;

import groovy.lang.GroovyClassLoader;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class TbmlGroovyEngine {
  private static Logger logger = LoggerUtil.getLogger();

  private static GroovyClassLoader parentGcl;

  private static GroovyClassLoader gcl;
  static {
    parentGcl = new GroovyClassLoader();
    gcl = new GroovyClassLoader(parentGcl);
  }

  /**
   * A key records that a compile was attempted, and a null value marks a failed one; fileHook
   * compares this map's size with commonSet's size.
   */
  private static final Map<String, Class> commonClass = new HashMap<String, Class>();

  public static final Set<String> commonSet = new HashSet<String>();

  // Classes parsed by gcl, with the script text each was parsed from. Guarded by scriptClass.
  private static final Map<String, Class<?>> scriptClass = new HashMap<String, Class<?>>();

  private static final Map<String, String> scriptText = new HashMap<String, String>();

  public static void compile(String name, String text) {
    try {
      logger.info("no cache common groovy loading:" + name);
      parentGcl.parseClass(text, name);
    } catch (Exception e) {
      logger.error("no cache compile common error,[" + name + "]", e);
    }
  }

  public static void compileAndCache(String name, String text) {
    Class<?> javaClass = null;
    try {
      logger.info("cache common groovy loading:" + name);
      javaClass = parentGcl.parseClass(text, name);
      commonClass.put(name, javaClass);
    } catch (Exception e) {
      logger.error("no cache compile common error,[" + name + "]", e);
      commonClass.put(name, null);
    }
  }

  public static void recompileAll() {
    logger.info("recompile common");

    // Common classes are compiled into a new loader instead of the old one, which already defines
    // classes under the same names.
    parentGcl = new GroovyClassLoader();
    commonClass.clear();

    // 尝试重新编译
    for (String name : commonSet) {
      TBMLFile tbmlFile = FileLoaderContext.getFilePool().get(name);
      // get throws for a listed name that is not in the pool, which ends this method before the
      // parent swap and the cache clear.
      TbmlGroovyEngine.compileAndCache(tbmlFile.getName(), tbmlFile.getContent());
    }

    // 通过反射把gcl的parent替换为新的parentGcl
    Field[] fields = gcl.getClass().getSuperclass().getSuperclass().getSuperclass().getDeclaredFields();
    for (Field field : fields) {
      if (field.getName().equals("parent")) {
        field.setAccessible(true);
        try {
          field.set(gcl, parentGcl);
        } catch (IllegalAccessException e) {
          logger.error("change parent classloader error", e);
        }
        break;
      }
    }

    // Scripts parsed earlier link to the old common classes, so they are parsed again on next use.
    synchronized (scriptClass) {
      scriptClass.clear();
      scriptText.clear();
    }
  }

  public static Class<?> getJavaClassByGroovy(String name) {
    logger.info("groovy loading:" + name);
    Class<?> res = null;
    try {
      // CLASSPATH中有此CLASS
      if (name.contains("com.taobao.") || name.contains("com.alibaba.")) {
        // Names containing either prefix are loaded from the classpath and never read from the
        // pool.
        return Class.forName(name);
      }

      TBMLFile tbmlFile = FileLoaderContext.getFilePool().get(name);
      String scriptCode = tbmlFile.getContent();
      // The script is parsed again only when its text has changed. Any failure returns null.
      synchronized (scriptClass) {
        res = scriptClass.get(name);
        if (res == null || !scriptCode.equals(scriptText.get(name))) {
          res = gcl.parseClass(scriptCode, name);
          scriptClass.put(name, res);
          scriptText.put(name, scriptCode);
        }
      }
    } catch (Exception e) {
      logger.error("getJavaClassByGroovy", e);
    }
    return res;
  }

  public static void fileHook(String name, String text) {
    try {
      if (commonSet.contains(name)) {
        // For example, with commonSet {a, b} and only a in commonClass, a change to b only
        // compiles b; once every listed name has an entry, any change rebuilds all common classes
        // and clears the script cache.
        if (commonSet.size() != commonClass.size()) {
          compileAndCache(name, text);
        } else {
          recompileAll();
        }
      }
    } catch (Exception e) {
      logger.error("compile " + name + " error", e);
    }
  }

  /**
   * 补偿性编译
   */
  public static void reparationCompile() {
    for (String commonName : commonSet) {
      // Only names with no entry at all are compiled here; a name recorded with a null class after
      // a failure is not retried.
      if(!commonClass.keySet().contains(commonName)) {
        TBMLFile tbmlFile = FileLoaderContext.getFilePool().getWithoutException(commonName);
        if (tbmlFile != null) {
          TbmlGroovyEngine.compileAndCache(tbmlFile.getName(), tbmlFile.getContent());
        }
      }
    }
  }
}
