/*
 * Needs at least five arguments, or args[4] throws ArrayIndexOutOfBoundsException. Under one field
 * element it writes the value first, then a rules element of four rules keyed by the field id,
 * then a properties element.
 */
package examples;

import com.taobao.top.schema.field.CheckBoxField;
import com.taobao.top.schema.property.TaoSirProperty;
import com.taobao.top.schema.rule.AsyncRenderRule;
import com.taobao.top.schema.rule.MaxItemsRule;
import com.taobao.top.schema.rule.MinItemsRule;
import com.taobao.top.schema.rule.UnitTypeRule;

import java.util.Arrays;
import java.util.LinkedHashSet;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * 008_schema: SchemaExample FIELD_ID DEFAULT MIN MAX UNIT... writes a field's default value, its
 * rules and a property with the given units as XML.
 */
public class SchemaExample {
	public static void main(String[] args) throws Exception {
		String fieldId = args[0];
		Element field = DocumentHelper.createDocument().addElement("field").addAttribute("id", fieldId);

		CheckBoxField checkBox = new CheckBoxField();
		// Boolean.valueOf gives true only for "true" in any case; any other text, such as "yes",
		// sets false.
		checkBox.setValue(Boolean.valueOf(args[1]));
		checkBox.toValueElement(field);

		Element rules = field.addElement("rules");
		new MinItemsRule(args[2]).toElement(fieldId, rules);
		new MaxItemsRule(args[3], false).toElement(fieldId, rules);
		new UnitTypeRule(args[4]).toElement(fieldId, rules);
		new AsyncRenderRule("true").setAsyncApiName("item.render").setTriggerFields(fieldId).toElement(fieldId, rules);

		// The fifth argument is both the unit type rule's value and the first unit name. The
		// LinkedHashSet keeps order and drops repeats, so the units kg g kg give kg, g.
		TaoSirProperty property = new TaoSirProperty().setPrecision("2")
				.setUnitNames(new LinkedHashSet<String>(Arrays.asList(args).subList(4, args.length)));
		property.toElement(field.addElement("properties"));

		System.out.println(field.asXML());
	}
}
