/*
 * Holds the single FileLoader in a static field; getFileLoader and getFilePool throw
 * FileLoaderNotSetException until setFileLoader has been called.
 */
package com.taobao.top.tbml.resourceloader;

import com.taobao.top.tbml.exception.FileLoaderNotSetException;
import com.taobao.top.tbml.logger.LoggerUtil;

import org.apache.log4j.Logger;

public class FileLoaderContext {

  private static Logger logger = LoggerUtil.getLogger();

  private static FileLoader currentFileLoader;

  public static void setFileLoader(FileLoader _fileLoader) {
    // A later call replaces the loader, and with it the pool that getFilePool returns.
    currentFileLoader = _fileLoader;
  }

  public static FileLoader getFileLoader() throws FileLoaderNotSetException {
    if (currentFileLoader == null) {
      logger.error("file loader not set!");
      throw new FileLoaderNotSetException();
    }
    return currentFileLoader;
  }

  public static FilePool getFilePool() throws FileLoaderNotSetException {
    return getFileLoader().getFilePool();
  }
}
