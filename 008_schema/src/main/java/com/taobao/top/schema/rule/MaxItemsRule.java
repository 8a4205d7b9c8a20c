/*
 * A maximum-items rule whose extra property marks whether the bound is inclusive. The one-argument
 * and no-argument constructors default to inclusive, and the boolean constructor lets the caller
 * choose.
 */
package com.taobao.top.schema.rule;

import com.taobao.top.schema.enums.ExPropertyEnum;
import com.taobao.top.schema.enums.RuleTypeEnum;

public class MaxItemsRule extends Rule {
    public MaxItemsRule(String value){
        super(RuleTypeEnum.MAX_ITEMS_RULE.value(), value, ExPropertyEnum.INCLUDE.getDesc());
    }
    public MaxItemsRule(){
        this.name = RuleTypeEnum.MAX_ITEMS_RULE.value();
        this.exProperty = ExPropertyEnum.INCLUDE.getDesc();
    }
    /**
     * Passing false stores the not-include description instead.
     */
    public MaxItemsRule(String value, boolean isInclude){
        super(RuleTypeEnum.MAX_ITEMS_RULE.value(), value);
        this.setExProperty(isInclude ?
                ExPropertyEnum.INCLUDE.getDesc() : ExPropertyEnum.NOT_INCLUDE.getDesc());
    }
}
