/*
 * Reads a config file from a local filesystem path and parses it into a dom4j Document, with
 * external entities and external DTD loading turned off.
 */
package com.taobao.top.tbml.localfile;

import com.taobao.top.tbml.config.ConfigFileLoader;

import java.io.File;
import java.io.FileInputStream;

import org.dom4j.Document;
import org.dom4j.io.SAXReader;

public class LocalConfigFileLoader extends ConfigFileLoader {

  @Override
  public Document getDocument(String resourceName) throws Exception {
    SAXReader reader = new SAXReader();// 创建一个解析器
    // 不解析外部实体
    reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
    reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
    FileInputStream in = null;
    try {
      File configFile = new File(resourceName);
      in = new FileInputStream(configFile);
      // A missing file or a parse error is passed to the caller, and the stream is closed in
      // either case.
      Document document = reader.read(in);
      return document;
    } finally {
      if (in != null) {
        in.close();
      }
    }
  }
}
