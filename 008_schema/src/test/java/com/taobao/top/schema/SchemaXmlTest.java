package com.taobao.top.schema;

import static org.junit.Assert.assertEquals;

import com.taobao.top.schema.field.CheckBoxField;
import com.taobao.top.schema.property.TaoSirProperty;
import com.taobao.top.schema.rule.AsyncRenderRule;
import com.taobao.top.schema.rule.MaxItemsRule;
import com.taobao.top.schema.rule.MinItemsRule;
import com.taobao.top.schema.rule.UnitTypeRule;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.junit.Test;

public class SchemaXmlTest {

	private static Element root() {
		return DocumentHelper.createElement("field");
	}

	@Test
	public void checkBoxWritesItsDefaultUntilCleared() throws Exception {
		CheckBoxField field = new CheckBoxField();
		Element root = root();
		field.setValue(Boolean.TRUE);
		field.toValueElement(root);
		assertEquals("<field><value>true</value></field>", root.asXML());

		field.setValue((Boolean) null);
		root = root();
		field.toValueElement(root);
		assertEquals("<field/>", root.asXML());
	}

	@Test
	public void taoSirPropertyWritesChildNodesInOrder() throws Exception {
		TaoSirProperty.Format format = new TaoSirProperty.Format();
		format.type = "input";
		TaoSirProperty.RangeRemind remind = new TaoSirProperty.RangeRemind();
		remind.minValue = "1";
		TaoSirProperty p = new TaoSirProperty().setTip("t").setTaoSirType("num")
				.setUnitNames(new LinkedHashSet<String>(Arrays.asList("kg", "g")))
				.setFormats(Collections.singletonList(format)).setRangeReminds(Collections.singletonList(remind));
		Element root = root();
		p.toElement(root);
		assertEquals("<field><property type=\"taoSirProperty\"><taoSirType value=\"num\"/><tip value=\"t\"/>"
				+ "<unitNames><unitName value=\"kg\"/><unitName value=\"g\"/></unitNames>"
				+ "<formats><format type=\"input\"/></formats><rangeReminds><rangeRemind minValue=\"1\"/></rangeReminds>"
				+ "</property></field>", root.asXML());
	}

	@Test
	public void rulesWriteNameValueAndTheirOwnAttributes() throws Exception {
		Element root = root();
		new MaxItemsRule("3").toElement("f", root);
		new MinItemsRule("1", false).toElement("f", root);
		new UnitTypeRule("kg").toElement("f", root);
		new AsyncRenderRule().setAsyncApiName("api").setDependFields("g").toElement("f", root);
		assertEquals("<field><rule name=\"maxItemsRule\" value=\"3\" exProperty=\"include\"/>"
				+ "<rule name=\"minItemsRule\" value=\"1\" exProperty=\"not include\"/>"
				+ "<rule name=\"unitTypeRule\" value=\"kg\"/>"
				+ "<rule name=\"asyncRenderRule\" asyncApiName=\"api\" dependFields=\"g\"/></field>", root.asXML());
	}
}
