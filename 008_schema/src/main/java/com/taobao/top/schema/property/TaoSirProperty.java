/*
 * Describes a property with a precision, a type, a tip, unit names, display formats and range
 * reminders, and writes them as children under the node the parent Property's toElement builds.
 * Lombok generates getters, chained setters, equals and hashCode, and canEqual limits equality to
 * this class. Each part is written only when it is set, so a null or empty field leaves nothing in
 * the XML.
 */
package com.taobao.top.schema.property;

import com.taobao.top.schema.Util.StringUtil;
import com.taobao.top.schema.Util.XmlUtils;
import com.taobao.top.schema.exception.TopSchemaException;

import java.util.List;
import java.util.Set;

import lombok.Data;
import lombok.experimental.Accessors;

import org.dom4j.Element;

@Data
@Accessors(chain = true)
public class TaoSirProperty extends Property {
  // 属性
  String precision;

  String taoSirType;

  Set<String> unitNames;

  List<Format> formats; // 属性的展示格式

  List<RangeRemind> rangeReminds;

  String tip;

  /**
   * Each format becomes one format element, and its type, text and placeholder attributes appear
   * only when they are non-empty.
   */
  public static class Format {
    public String type; // 组件的类型

    public String text; // 普通文本前缀

    public String placeholder; // 占位符

  }

  /**
   * Bounds are kept as strings and copied to attributes unchanged, with no numeric check here.
   */
  public static class RangeRemind {
    public String maxValue;

    public String minValue;

    public String unitName;
  }

  public TaoSirProperty() {
    // Marks the inherited type so this property kind can be told apart from others.
    this.type = "taoSirProperty";
  }

  @Override
  public boolean canEqual(Object other) {
    return other instanceof TaoSirProperty;
  }

  @Override
  public Element toElement(Element parentElement)
    throws TopSchemaException {
    // The inherited toElement produces the node that every child below is appended to and that is
    // returned.
    Element propertyNode = super.toElement(parentElement);

    if (!StringUtil.isEmpty(precision)) {
      Element node = XmlUtils.appendElement(propertyNode, "precision");
      node.addAttribute("value", precision);
      node.addAttribute("name", "数值小数点精度");
    }

    if (!StringUtil.isEmpty(taoSirType)) {
      Element node = XmlUtils.appendElement(propertyNode, "taoSirType");
      node.addAttribute("value", taoSirType);
    }

    if (!StringUtil.isEmpty(tip)) {
      Element node = XmlUtils.appendElement(propertyNode, "tip");
      node.addAttribute("value", tip);
    }

    // One unitName element is written per distinct name, in the set's iteration order. An empty
    // set writes no unitNames wrapper at all.
    if (null != unitNames && unitNames.size() > 0) {
      Element unitNameListNode = XmlUtils.appendElement(propertyNode, "unitNames");
      for (String unitName : unitNames) {
        Element node = XmlUtils.appendElement(unitNameListNode, "unitName");
        node.addAttribute("value", unitName);
      }
    }

    if (null != formats && formats.size() > 0) {
      Element formatListNode = XmlUtils.appendElement(propertyNode, "formats");
      // An entry whose three attributes are all empty still produces a bare format element.
      for (Format format : formats) {
        Element node = XmlUtils.appendElement(formatListNode, "format");
        if (!StringUtil.isEmpty(format.type)) {
          node.addAttribute("type", format.type);
        }
        if (!StringUtil.isEmpty(format.text)) {
          node.addAttribute("text", format.text);
        }
        if (!StringUtil.isEmpty(format.placeholder)) {
          node.addAttribute("placeholder", format.placeholder);
        }
      }
    }

    if (null != rangeReminds && rangeReminds.size() > 0) {
      Element rangeRemindListNode = XmlUtils.appendElement(propertyNode, "rangeReminds");
      for (RangeRemind remind : rangeReminds) {
        Element node = XmlUtils.appendElement(rangeRemindListNode, "rangeRemind");
        if (!StringUtil.isEmpty(remind.maxValue)) {
          node.addAttribute("maxValue", remind.maxValue);
        }
        if (!StringUtil.isEmpty(remind.minValue)) {
          node.addAttribute("minValue", remind.minValue);
        }
        if (!StringUtil.isEmpty(remind.unitName)) {
          node.addAttribute("unitName", remind.unitName);
        }
      }
    }

    return propertyNode;
  }
}
