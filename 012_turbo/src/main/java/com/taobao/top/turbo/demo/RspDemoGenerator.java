/*
 * Shared base for the XML and JSON response demo writers. It defines the two generate entry points
 * and derives the root name from the API name. It indents by repeating TAB once per nesting layer
 * and decides which struct properties are shown.
 */
package com.taobao.top.turbo.demo;

import com.taobao.top.autoapi.domain.ResponseParamDO;
import com.taobao.top.autoapi.domain.StructPropertyDO;

import java.util.List;

public abstract class RspDemoGenerator {

	public static String TAB = "    ";
	public static final String NL = "\n";

	protected String toResponseRootNameV2(String methodName) { // xml和json节点一样的
		int pos = methodName.indexOf('.');
		if (pos != -1) {
			// taobao.item.sku.get ==> item_sku_get_response
			methodName = methodName.substring(pos + 1).replace('.', '_');
		}
		// A name without a dot keeps its whole text, e.g. "foo" becomes "foo_response".
		return new StringBuilder(methodName).append("_response").toString();
	}
	public abstract String generate(String apiName, ResponseParamDO rpd);
	public abstract String generate(String apiName, List<ResponseParamDO> rpds);
	
	
	protected void writeTabs(StringBuilder sb, int layer) {
        for (int i = 0; i < layer; i++) {
        	sb.append(TAB);
        }
	}
	
	protected boolean isPropertyVisible(StructPropertyDO property) {
		// Only a doc-visible flag equal to 1 shows a property; null or any other value hides it.
		if (new Long(1L).equals(property.getDocVisible())) {
			return true;
		}
		
		return false;
	}
}
