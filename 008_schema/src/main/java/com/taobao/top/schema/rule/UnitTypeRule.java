/*
 * A rule carrying the unit-type rule name and an optional value passed to the base Rule.
 */
package com.taobao.top.schema.rule;

import com.taobao.top.schema.enums.RuleTypeEnum;

public class UnitTypeRule extends Rule {
  public UnitTypeRule(String value) {
    super(RuleTypeEnum.UNIT_TYPE_RULE.value(), value);
  }

  public UnitTypeRule() {
    this.name = RuleTypeEnum.UNIT_TYPE_RULE.value();
  }
}
