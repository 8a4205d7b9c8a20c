/*
 * Loads the Groovy script named dc_ImageCallback once, when the class is initialized, and keeps an
 * instance of the class it yields as a shared AttributeCallback.
 */
package com.taobao.top.tbml.filter;

import com.taobao.top.tbml.attribute.AttributeCallback;
import com.taobao.top.tbml.groovy.TbmlGroovyEngine;
import com.taobao.top.tbml.logger.LoggerUtil;

import org.apache.log4j.Logger;

/**
 * 图片回调，由groovy脚本 dc_ImageCallback 提供
 */
public class ImgFilter {
  
  private static Logger logger = LoggerUtil.getLogger();
  
  /**
   * Stays null if the script yields no class or if creating or casting the instance fails, so
   * users must handle null.
   */
  protected static AttributeCallback callback = null;

  static {
    Class<?> clazz = TbmlGroovyEngine.getJavaClassByGroovy("dc_ImageCallback");
    if (clazz != null) {
      try {
        callback = (AttributeCallback) clazz.newInstance();
      } catch (Exception e) {
        logger.error(e);
      }
    }
  }
}
