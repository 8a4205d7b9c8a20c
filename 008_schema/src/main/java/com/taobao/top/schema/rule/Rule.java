/*
 * Base of schema rules, holding a name, an optional value and an optional exProperty. toElement
 * writes them as a rule node under a parent. Lombok adds getters and chaining setters, so setters
 * return the rule itself.
 */
package com.taobao.top.schema.rule;

import com.taobao.top.schema.Util.StringUtil;
import com.taobao.top.schema.Util.XmlUtils;
import com.taobao.top.schema.exception.TopSchemaException;

import lombok.Data;
import lombok.experimental.Accessors;

import org.dom4j.Element;

/**
 * 规则基类，输出为rule节点
 */
@Data
@Accessors(chain = true)
public class Rule {
  protected String name;
  protected String value;
  protected String exProperty;

  public Rule() {
  }

  public Rule(String name, String value) {
    this.name = name;
    this.value = value;
  }

  public Rule(String name, String value, String exProperty) {
    // Chains to the two-argument constructor, so name and value are set in one place.
    this(name, value);
    this.exProperty = exProperty;
  }

  /**
   * 在父节点下生成rule节点，空的属性不输出
   */
  public Element toElement(String fieldId, Element parentNode) throws TopSchemaException {
    // A rule without a name cannot be written. fieldId only names the owning field in the error
    // message.
    if (StringUtil.isEmpty(name)) {
      throw new TopSchemaException("rule of field " + fieldId + " has no name");
    }
    Element node = XmlUtils.appendElement(parentNode, "rule");
    node.addAttribute("name", name);
    // Empty value and exProperty are left out instead of being written as empty attributes; for
    // example Rule("x", "") gives <rule name="x"/>.
    if (!StringUtil.isEmpty(value)) {
      node.addAttribute("value", value);
    }
    if (!StringUtil.isEmpty(exProperty)) {
      node.addAttribute("exProperty", exProperty);
    }
    return node;
  }
}
