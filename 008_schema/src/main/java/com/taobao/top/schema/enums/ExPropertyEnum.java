/*
 * The two exProperty strings a rule can carry. getDesc returns the text that ends up in the rule
 * node's attribute.
 */
package com.taobao.top.schema.enums;

public enum ExPropertyEnum {
  INCLUDE("include"),
  /**
   * The text includes the space, as the expected "not include" output in the test shows.
   */
  NOT_INCLUDE("not include");

  private final String desc;

  ExPropertyEnum(String desc) {
    this.desc = desc;
  }

  public String getDesc() {
    return desc;
  }
}
