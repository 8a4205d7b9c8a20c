/*
 * Base for loaders that fetch a TBMLFile by name and keep loaded files in a FilePool.
 */
package com.taobao.top.tbml.resourceloader;

import com.taobao.top.tbml.logger.LoggerUtil;

import org.apache.log4j.Logger;

public abstract class FileLoader {
  protected static Logger logger = LoggerUtil.getLogger();
  public FilePool filePool = new FilePool();
  
  /**
   * 
   * @param fileName 配置文件名
   * @return 配置文件
   */
  abstract public TBMLFile load(String fileName);

  public String formatName(String _name) {
    return _name;
  }

  public TBMLFile loadInPool(String _name) {
    TBMLFile file = this.load(_name);
    String formatName = this.formatName(_name);
    TBMLFile originFile = filePool.getWithoutException(formatName);
    // The pool is keyed by file.getName(), so formatName must return that name for the older copy
    // to be found. The pool is updated and the hook fired only for a new or newer file, and the
    // loaded file is returned either way.
    if(originFile == null || originFile.older(file)) {
      filePool.put(file);
      FileLoaderHooker.hook(file);
    }
    return file;
  }
  
  public FilePool getFilePool() {
    return filePool;
  }

  protected void putInPool(TBMLFile _tbmlFile) {
    filePool.put(_tbmlFile);
  }
}
