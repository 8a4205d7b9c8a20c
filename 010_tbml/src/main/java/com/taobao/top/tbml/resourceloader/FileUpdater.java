/*
 * Base for updaters that load common Groovy scripts and pushed files through the current
 * FileLoader. loadUtils reads a file that lists common script names, then adds each name to
 * TbmlGroovyEngine.commonSet, pools the file and compiles it. scanFiles reads a push file and
 * pools each listed name that is not pooled yet, and pooling fires the file hook.
 */
package com.taobao.top.tbml.resourceloader;

import com.taobao.top.tbml.groovy.TbmlGroovyEngine;
import com.taobao.top.tbml.logger.LoggerUtil;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public abstract class FileUpdater {
  
  protected static Logger logger = LoggerUtil.getLogger();
  
  abstract protected void update();

  public void loadUtils(String commonFileName) {
    TBMLFile commonUtils = FileLoaderContext.getFileLoader().load(commonFileName);
    loadUtilContent(commonUtils.getContent());
  }

  public static void loadUtilContent(String content) {
    // Splits on commas and on line breaks with optional carriage returns; for example "a,b\r\nc"
    // gives a, b and c.
    String[] commonFileNameArray = content.split(",|\r*\n");
    for (String commonFileName : commonFileNameArray) {
      if(StringUtils.isNotBlank(commonFileName)) {
        // The name is added to commonSet before loading, so the hook that loadInPool fires already
        // treats the file as a common script.
        TbmlGroovyEngine.commonSet.add(commonFileName.trim());
        TBMLFile tbmlFile = FileLoaderContext.getFileLoader().loadInPool(commonFileName.trim());
        TbmlGroovyEngine.compileAndCache(tbmlFile.getName(), tbmlFile.getConfigContent());
      }
    }
  }
  
  public void scanFiles(String pushFileName) {
    TBMLFile pushFile = FileLoaderContext.getFileLoader().load(pushFileName);
    String pushContent = pushFile.getContent();
    scanFileContent(pushContent);
  }

  /**
   * push文件当中列出的文件名
   * 1. 触发一次监听事件
   * 2. 加载tbml以及groovy文件
   */
  public static void scanFileContent(String pushContent) {
    String[] fileNames = pushContent.split("\r*\n");
    for (String fileName : fileNames) {
      if(StringUtils.isNotBlank(fileName)) {
        TBMLFile file = FileLoaderContext.getFilePool().getWithoutException(fileName);
        // Names already in the pool are skipped, so each listed file is loaded once per pool.
        if(file == null) {
          FileLoaderContext.getFileLoader().loadInPool(fileName.trim());
        }
      }
    }
  }
}
