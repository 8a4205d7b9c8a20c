/*
 * Holds one field value and turns it into a value element whose text is that value. A null value
 * gives an empty <value/>.
 */
package com.taobao.top.schema.value;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * 字段的值，输出为value节点
 */
public class Value {
  private String value;

  public Value(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    this.value = value;
  }

  public Element toElement() {
    // The element is created detached, with no parent, so the caller can attach it with
    // XmlUtils.appendElement(parent, child).
    Element node = DocumentHelper.createElement("value");
    // Null leaves the node without text, while an empty string sets empty text; both serialize as
    // <value/>.
    if (value != null) {
      node.setText(value);
    }
    return node;
  }
}
