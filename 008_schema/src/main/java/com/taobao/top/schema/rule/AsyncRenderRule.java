/*
 * A rule that adds an async API name and trigger and depend field lists as attributes on the
 * element the base Rule builds. Both constructors set the name to the async render rule type, and
 * one also passes a value to the base. Lombok supplies chained accessors, equals and hashCode.
 */
package com.taobao.top.schema.rule;

import com.taobao.top.schema.Util.StringUtil;
import com.taobao.top.schema.enums.RuleTypeEnum;
import com.taobao.top.schema.exception.TopSchemaException;

import lombok.Data;
import lombok.experimental.Accessors;

import org.dom4j.Element;

@Data
@Accessors(chain = true)
public class AsyncRenderRule extends Rule {
  // 追加属性triggerFields、dependFields、asyncApiName
  protected String triggerFields;
  protected String dependFields;

  protected String asyncApiName;

  public AsyncRenderRule(String value) {
    super(RuleTypeEnum.ASYNC_RENDER_RULE.value(), value);
  }

  public AsyncRenderRule() {
    this.name = RuleTypeEnum.ASYNC_RENDER_RULE.value();
  }

  @Override
  public boolean canEqual(Object other) {
    return other instanceof AsyncRenderRule;
  }

  /**
   * 在父类生成的规则节点上追加异步渲染相关属性
   *
   * @param fieldId
   * @param parentNode
   * @return
   * @throws TopSchemaException
   */
  @Override
  public Element toElement(String fieldId, Element parentNode)
    throws TopSchemaException {
    // Each attribute is added only when its string is non-empty, so unset fields leave the base
    // element unchanged.
    Element element = super.toElement(fieldId, parentNode);
    if (!StringUtil.isEmpty(asyncApiName)) {
      element.addAttribute("asyncApiName", asyncApiName);
    }
    if (!StringUtil.isEmpty(triggerFields)) {
      element.addAttribute("triggerFields", triggerFields);
    }
    if (!StringUtil.isEmpty(dependFields)) {
      element.addAttribute("dependFields", dependFields);
    }
    return element;
  }
}
