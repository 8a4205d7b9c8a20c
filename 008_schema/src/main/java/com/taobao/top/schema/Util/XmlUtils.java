/*
 * Two helpers attach a child under a dom4j parent element: one creates a new child with the given
 * name, the other adds an existing element.
 */
package com.taobao.top.schema.Util;

import org.dom4j.Element;

public class XmlUtils {
  /**
   * 在父节点下新建名为name的子节点
   */
  public static Element appendElement(Element parent, String name) {
    return parent.addElement(name);
  }

  /**
   * 将已有节点追加到父节点下
   */
  public static Element appendElement(Element parent, Element child) {
    // Returns the child it was given, so calls can be chained; the child should have no parent
    // yet, such as one from DocumentHelper.createElement.
    parent.add(child);
    return child;
  }
}
