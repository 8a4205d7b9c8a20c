/*
 * Parses mapping XML text with dom4j and builds a MappingDO from it. parser reads the attributes
 * and params of the methodCall element, then the children of methodResponse. parseMember decides
 * each element's kind from its tag and, for object and list elements, recurses through
 * parseMembers, so nested members are read to any depth.
 */
package com.taobao.top.turbo.mapping;

import com.taobao.top.turbo.domain.ListMemberDO;
import com.taobao.top.turbo.domain.MappingDO;
import com.taobao.top.turbo.domain.MemberDO;
import com.taobao.top.turbo.domain.MethodCallDO;
import com.taobao.top.turbo.domain.MethodResponseDO;
import com.taobao.top.turbo.domain.ObjectMemberDO;
import com.taobao.top.turbo.domain.PrimitiveMemberDO;

import java.util.HashMap;
import java.util.Map;

import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Reads the mapping XML written from the mapping templates back into a MappingDO: the methodCall
 * element with its params, the methodResponse element with its primitive, object and list members.
 */
public class MappingParser {

	public MappingDO parser(String mappingStr) {
		Element root;
		try {
			root = DocumentHelper.parseText(mappingStr).getRootElement();
		} catch (DocumentException e) {
			// Malformed XML surfaces as an IllegalArgumentException that keeps the dom4j error as
			// its cause.
			throw new IllegalArgumentException("Mapping文件格式错误。", e);
		}
		MappingDO mappingDO = new MappingDO();
		// The root must have both a methodCall and a methodResponse child; dom4j's element returns
		// null when a child is missing, and the calls that follow depend on it being present.
		Element call = root.element("methodCall");
		MethodCallDO methodCallDO = new MethodCallDO();
		methodCallDO.setHsfMethod(call.attributeValue("hsfMethod"));
		methodCallDO.setApiName(call.attributeValue("apiName"));
		// The params element is optional; without it, the call has no members.
		if (call.element("params") != null) {
			for (Element param : call.element("params").elements()) {
				methodCallDO.addMemberDO(parseMember(param));
			}
		}
		mappingDO.setMethodCallDO(methodCallDO);

		Element response = root.element("methodResponse");
		MethodResponseDO methodResponseDO = new MethodResponseDO();
		methodResponseDO.setMemberDOs(parseMembers(response));
		mappingDO.setMethodResponseDO(methodResponseDO);
		return mappingDO;
	}

	/**
	 * Keyed by apiName, as the member maps of responses, objects and lists are.
	 */
	Map<String, MemberDO> parseMembers(Element parent) {
		// Because this is a HashMap, a later element with the same apiName replaces an earlier
		// one, and document order is not kept.
		Map<String, MemberDO> memberDOs = new HashMap<String, MemberDO>();
		for (Element element : parent.elements()) {
			MemberDO memberDO = parseMember(element);
			memberDOs.put(memberDO.getApiName(), memberDO);
		}
		return memberDOs;
	}

	MemberDO parseMember(Element element) {
		MemberDO memberDO;
		// Any tag other than object or list is read as a primitive member, with no check of its
		// name.
		if ("object".equals(element.getName())) {
			ObjectMemberDO objectMemberDO = new ObjectMemberDO();
			objectMemberDO.setMemberDOs(parseMembers(element));
			memberDO = objectMemberDO;
		} else if ("list".equals(element.getName())) {
			ListMemberDO listMemberDO = new ListMemberDO();
			listMemberDO.setApiArrayItemName(element.attributeValue("apiArrayItemName"));
			listMemberDO.setMemberDOs(parseMembers(element));
			memberDO = listMemberDO;
		} else {
			memberDO = new PrimitiveMemberDO();
		}
		// These common attributes are set on every kind of member; dom4j gives null for an absent
		// attribute.
		memberDO.setName(element.attributeValue("name"));
		memberDO.setType(element.attributeValue("type"));
		memberDO.setApiName(element.attributeValue("apiName"));
		memberDO.setApiType(element.attributeValue("apiType"));
		return memberDO;
	}
}
