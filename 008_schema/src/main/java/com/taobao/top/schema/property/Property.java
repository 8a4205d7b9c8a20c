/*
 * Base of schema properties. toElement appends a property node with a type attribute and returns
 * it, and Lombok supplies chaining setters, so configuration calls can be chained.
 */
package com.taobao.top.schema.property;

import com.taobao.top.schema.Util.XmlUtils;
import com.taobao.top.schema.exception.TopSchemaException;

import lombok.Data;
import lombok.experimental.Accessors;

import org.dom4j.Element;

/**
 * 属性基类，输出为property节点
 */
@Data
@Accessors(chain = true)
public class Property {
  protected String type;

  /**
   * Returns the new node so children can be nested inside it; the test shows taoSirProperty
   * children written under the same property node.
   */
  public Element toElement(Element parentElement) throws TopSchemaException {
    Element node = XmlUtils.appendElement(parentElement, "property");
    // Written even when type is null; this base class does no empty check.
    node.addAttribute("type", type);
    return node;
  }
}
