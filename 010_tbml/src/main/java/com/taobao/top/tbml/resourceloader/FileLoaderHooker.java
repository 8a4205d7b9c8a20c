/*
 * Passes each newly pooled file to GlobalConfig and then to TbmlGroovyEngine; an exception from
 * either is logged, and a failure in GlobalConfig skips the Groovy hook.
 */
package com.taobao.top.tbml.resourceloader;

import com.taobao.top.tbml.config.GlobalConfig;
import com.taobao.top.tbml.groovy.TbmlGroovyEngine;
import com.taobao.top.tbml.logger.LoggerUtil;

import org.apache.log4j.Logger;

public class FileLoaderHooker {
  private static Logger logger = LoggerUtil.getLogger();

  public static void hook(TBMLFile _file) {
    try {
      GlobalConfig.fileHook(_file.getName(), _file.getContent());
      TbmlGroovyEngine.fileHook(_file.getName(), _file.getContent());
    } catch (Exception e) {
      logger.error("file hook error", e);
    }
  }
}
