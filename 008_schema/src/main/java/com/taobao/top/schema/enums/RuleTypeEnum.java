/*
 * Rule kinds and their name strings. The test shows these strings written as the name attribute of
 * rule nodes, for example "maxItemsRule".
 */
package com.taobao.top.schema.enums;

public enum RuleTypeEnum {
  ASYNC_RENDER_RULE("asyncRenderRule"),
  MAX_ITEMS_RULE("maxItemsRule"),
  MIN_ITEMS_RULE("minItemsRule"),
  UNIT_TYPE_RULE("unitTypeRule");

  private final String name;

  RuleTypeEnum(String name) {
    this.name = name;
  }

  public String value() {
    return name;
  }
}
