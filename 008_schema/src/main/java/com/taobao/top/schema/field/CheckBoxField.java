/*
 * Models a checkbox field whose default is a Value wrapping the text "true" or "false". Setters
 * fill or clear it, and toValueElement writes it into the dom4j tree only when it has text.
 */
package com.taobao.top.schema.field;

import com.taobao.top.schema.Util.StringUtil;
import com.taobao.top.schema.Util.XmlUtils;
import com.taobao.top.schema.enums.FieldTypeEnum;
import com.taobao.top.schema.exception.TopSchemaException;
import com.taobao.top.schema.value.Value;

import org.dom4j.Element;

/***
 * 复选框
 *
 */
public class CheckBoxField extends Field {
  protected Value value;

  public CheckBoxField() {
    this.type = FieldTypeEnum.CHECKBOX;
  }

  /**
   * 设置默认值，传入null效果就是清空默认值
   *
   * @param value
   */
  public void setValue(Boolean value) {
    if (null == value) {
      this.value = null;
      return;
    }
    // An existing Value is updated in place, so a Value object handed in earlier through
    // setValue(Value) sees the new text too.
    if (null == this.value) {
      this.value = new Value(value.toString());
    } else {
      this.value.setValue(value.toString());
    }
  }

  public void setValue(Value value) {
    // Unlike the Boolean overload, null is ignored here instead of clearing the value.
    if (null == value) {
      return;
    }
    this.value = value;
  }

  public Value getValue() {
    return value;
  }

  /**
   * 将value节点追加到根节点下，value为空时不输出
   *
   * @param rootNode
   */
  @Override
  public void toValueElement(Element rootNode)
    throws TopSchemaException {
    if (null != value && !StringUtil.isEmpty(value.getValue())) {
      XmlUtils.appendElement(rootNode, value.toElement());
    }
  }
}
