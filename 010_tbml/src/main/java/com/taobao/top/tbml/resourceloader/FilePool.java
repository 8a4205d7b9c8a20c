/*
 * Maps file names to loaded TBMLFiles in a plain HashMap, and put replaces any file with the same
 * name.
 */
package com.taobao.top.tbml.resourceloader;

import com.taobao.top.tbml.exception.FileNotLoadException;

import java.util.HashMap;
import java.util.Map;

public class FilePool {

  Map<String, TBMLFile> pool = new HashMap<String, TBMLFile>();

  public void clearPool() {
    pool.clear();
  }

  void put(TBMLFile file) {
    pool.put(file.getName(), file);
  }

  /**
   * Throws FileNotLoadException for an unknown name, while getWithoutException returns null
   * instead.
   */
  public TBMLFile get(String name) {
    TBMLFile tbmlFile = pool.get(name);
    if (tbmlFile == null) {
      throw new FileNotLoadException(name);
    }
    return tbmlFile;
  }

  public TBMLFile getWithoutException(String name) {
    return pool.get(name);
  }

  public TBMLFile remove(String name) {
    return pool.remove(name);
  }
}
