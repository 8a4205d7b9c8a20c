/*
 * Supplies the shared TBMLFilter logger and configures it once, when the class loads. A
 * tbmlfilter-reset-log.xml resource on the context class loader takes precedence; otherwise
 * tbmlfilter-log.xml from this class's loader is used. With the default config and a FileAppender
 * on the root logger, the TBMLFilter file appender is moved into the root appender's directory and
 * wrapped in an AsyncAppender. If setup throws, LOGGER falls back to this class's own logger.
 */
package com.taobao.top.tbml.logger;

import java.io.File;
import java.net.URL;
import java.util.Enumeration;

import org.apache.log4j.Appender;
import org.apache.log4j.AsyncAppender;
import org.apache.log4j.FileAppender;
import org.apache.log4j.Logger;
import org.apache.log4j.xml.DOMConfigurator;

public class LoggerUtil {
  
  private static Logger log = Logger.getLogger(LoggerUtil.class);

  private static final String LOGGER_NAME = "TBMLFilter";

  /** 对外的logger **/
  public static Logger LOGGER = Logger.getLogger(LOGGER_NAME);

  static {
    // 初始化日志配置
    try {
      log.error("init tbmlfilter log");
      initClientLogger();
    } catch (Exception e) {
      log.error("init tbmlfilter log error", e);
      LOGGER = log;
    }
  }

  public static Logger getLogger() {
    return LOGGER;
  }

  private static void initClientLogger() {
    boolean customerReset = true;
    URL customerURL = Thread.currentThread().getContextClassLoader().getResource("tbmlfilter-reset-log.xml");

    // 如果没有指定自己的log配置，则使用默认的log配置
    if (null == customerURL) {
      customerURL = LoggerUtil.class.getClassLoader().getResource("tbmlfilter-log.xml");
      customerReset = false;
    }

    // 初始化tbmlfilter的log
    DOMConfigurator.configure(customerURL);

    Logger customerLog = Logger.getLogger(LOGGER_NAME);
    FileAppender parentFileAppender = getFileAppender(Logger.getRootLogger());

    // Skipped when a custom config was found, so the appender paths that config sets are left as
    // they are.
    if (null != parentFileAppender && !customerReset) // parent中有可以写文件的appender,并且不是自定义的appender,使用父container同目录的appender
    {
      // 日志文件放到和parentFileAppender一致的目录下
      FileAppender appender = getFileAppender(customerLog);

      // For example, a root appender writing /logs/app.log gives /logs/TBMLFilter.log.
      String parentAppenderFileFolder = new File(parentFileAppender.getFile()).getParent();
      String newAppenderFileFullPath = new File(parentAppenderFileFolder, LOGGER_NAME + ".log")
          .getAbsolutePath();
      appender.setFile(newAppenderFileFullPath);
      // With log4j, activateOptions is what opens the new file path after setFile.
      appender.activateOptions();

      // 增加异步appender
      AsyncAppender asynAppender = new AsyncAppender();
      asynAppender.addAppender(appender);
      customerLog.addAppender(asynAppender);
      // 使用AsyncAppender替换FileAppender
      customerLog.removeAppender(appender);

      LOGGER.warn("\u6210\u529f\u4e3atair LOGGER\u6dfb\u52a0Appender. \u8f93\u51fa\u8def\u5f84:" + newAppenderFileFullPath);
    } else {
      // 不做任何事情，使用root logger配置的writer来写数据
      LOGGER.warn("\u4e0a\u5c42\u4e1a\u52a1\u5c42\u6ca1\u6709\u5728ROOT LOGGER\u4e0a\u8bbe\u7f6eFileAppender!!!");
    }
  }

  /**
   * 根据传入的logger实例，获取FileAppender实例 如果有多个FileAppender实例，则返回第一个
   */
  private static FileAppender getFileAppender(Logger logger) {
    FileAppender fileAppender = null;
    // 遍历所有appender类型
    for (Enumeration<?> allAppender = logger.getAllAppenders(); null == fileAppender
        && allAppender.hasMoreElements();) {
      // 类型为FileAppender
      Appender appender = (Appender) allAppender.nextElement();
      if (FileAppender.class.isInstance(appender)) {
        fileAppender = (FileAppender) appender;
      }
    }

    return fileAppender;
  }
}
