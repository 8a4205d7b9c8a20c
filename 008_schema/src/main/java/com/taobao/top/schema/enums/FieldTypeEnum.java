/*
 * Field kinds, each with the type string returned by value(). Only checkbox is defined.
 */
package com.taobao.top.schema.enums;

public enum FieldTypeEnum {
  CHECKBOX("checkbox");

  private final String type;

  FieldTypeEnum(String type) {
    this.type = type;
  }

  public String value() {
    return type;
  }
}
