/*
 * Base of schema fields. Each subclass carries a FieldTypeEnum type and writes its default value
 * as child nodes under a given root element.
 */
package com.taobao.top.schema.field;

import com.taobao.top.schema.enums.FieldTypeEnum;
import com.taobao.top.schema.exception.TopSchemaException;

import org.dom4j.Element;

/**
 * 字段基类
 */
public abstract class Field {
  /**
   * The base class never assigns this, so it stays null unless a subclass sets it.
   */
  protected FieldTypeEnum type;

  public FieldTypeEnum getType() {
    return type;
  }

  /**
   * 将字段的默认值追加到根节点下
   */
  public abstract void toValueElement(Element rootNode) throws TopSchemaException;
}
