/*
 * A minimum-items rule whose extra property records whether the bound itself counts. The
 * one-argument and no-argument constructors default to inclusive.
 */
package com.taobao.top.schema.rule;

import com.taobao.top.schema.enums.ExPropertyEnum;
import com.taobao.top.schema.enums.RuleTypeEnum;

public class MinItemsRule extends Rule {
    public MinItemsRule(String value){
        super(RuleTypeEnum.MIN_ITEMS_RULE.value(), value, ExPropertyEnum.INCLUDE.getDesc());
    }
    public MinItemsRule(){
        this.name = RuleTypeEnum.MIN_ITEMS_RULE.value();
        this.exProperty = ExPropertyEnum.INCLUDE.getDesc();
    }

    /**
     * The flag picks the include or not-include description for the extra property.
     */
    public MinItemsRule(String value, boolean isInclude){
        super(RuleTypeEnum.MIN_ITEMS_RULE.value(), value);
        this.setExProperty(isInclude ?
                ExPropertyEnum.INCLUDE.getDesc() : ExPropertyEnum.NOT_INCLUDE.getDesc());
    }
}
