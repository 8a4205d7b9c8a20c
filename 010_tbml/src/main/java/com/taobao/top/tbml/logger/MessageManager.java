/*
 * Keeps one MessageBundle per language code; registering a language loads its resource bundle for
 * that locale and replaces any earlier entry.
 */
package com.taobao.top.tbml.logger;

import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * 消息管理器，负责注册消息包和返回相应的消息包
 * 
 */
public class MessageManager {

  private static HashMap<String, MessageBundle> messageBundles = new HashMap<String, MessageBundle>(5);

  public static MessageBundle getMessageBundle(String language) {
    // Returns null for a language that was never registered.
    return messageBundles.get(language);
  }

  public static void registerMessageBundle(String baseName, String language) {
    ResourceBundle bundle = ResourceBundle.getBundle(baseName, new Locale(language));
    messageBundles.put(language, new MessageBundle(bundle));
  }
}
