/*
 * Renders an API definition as mapping file text using eight MessageFormat templates that are read
 * from the classpath when the object is constructed. generateMappingFile fills the root template
 * with a method-call block and a response block. The call block holds one member per request
 * parameter. The response block renders each parameter by its type code as a primitive, object or
 * list, and recurses through struct properties for nested data. Nesting is shown by tab strings
 * that grow deeper at each level.
 */
package com.taobao.top.turbo.mapping;

import com.taobao.top.autoapi.domain.ApiInfoDO;
import com.taobao.top.autoapi.domain.DataStructDO;
import com.taobao.top.autoapi.domain.RequestParamDO;
import com.taobao.top.autoapi.domain.ResponseParamDO;
import com.taobao.top.autoapi.domain.StructPropertyDO;
import com.taobao.top.autoapi.domain.enums.BasicResponseType;
import com.taobao.top.turbo.util.Util;

import java.text.MessageFormat;
import java.util.List;

public class MappingFileGenerator {

	private static final String MAPPING_TEMPLATES = "/mapping_templates/";
	private static final String ENTER = "\n";

	/**
	 * Each format is filled by position: {0}, {1} and so on take the elements of the array built
	 * by the matching get method.
	 */
	MessageFormat mappingFormat;// 根模板
	MessageFormat methodCallFormat;// 接口调用部分模板
	MessageFormat methodCallParamsFormat;// 接口请求参数模板
	MessageFormat methodCallMemberFormat;// 接口请求参数单个元素模板
	MessageFormat methodResponseFormat;// 接口响应参数模板
	MessageFormat methodResponseListFormat;// 接口响应参数列表元素模板
	MessageFormat methodResponsePrimitiveFormat;// 接口响应参数单个基本类型元素模板
	MessageFormat methodResponseObjectFormat;// 接口响应参数单个复杂类型元素模板

	public MappingFileGenerator() {
		init();
	}

	/**
	 * Called from the constructor; any load or pattern failure is rethrown as a RuntimeException,
	 * so a generator cannot be created without all its templates.
	 */
	void init() {
		try {
			mappingFormat = new MessageFormat(Util.loadFromClasspath(MAPPING_TEMPLATES + "mapping.template"));
			methodCallFormat = new MessageFormat(Util.loadFromClasspath(MAPPING_TEMPLATES + "method_call.template"));
			methodCallParamsFormat = new MessageFormat(Util.loadFromClasspath(MAPPING_TEMPLATES + "method_call_params.template"));
			methodCallMemberFormat = new MessageFormat(Util.loadFromClasspath(MAPPING_TEMPLATES + "method_call_member.template"));

			methodResponseFormat = new MessageFormat(Util.loadFromClasspath(MAPPING_TEMPLATES + "method_response.template"));
			methodResponseListFormat = new MessageFormat(Util.loadFromClasspath(MAPPING_TEMPLATES + "method_response_list.template"));
			methodResponsePrimitiveFormat = new MessageFormat(Util.loadFromClasspath(MAPPING_TEMPLATES + "method_response_primitive.template"));
			methodResponseObjectFormat = new MessageFormat(Util.loadFromClasspath(MAPPING_TEMPLATES + "method_response_object.template"));

		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException("Failed to load message format file", e);
		}
	}

	void assertNotNull(String name, Object object) throws RuntimeException {
		if (object == null) {
			throw new IllegalArgumentException("[" + name + "]为 null;不能生成Mapping文件。");
		}
	}

	/**
	 * API转换Mapping
	 * 
	 * @param apiInfo
	 * @return
	 */
	public String generateMappingFile(ApiInfoDO apiInfo) {
		// Null input yields null instead of an exception, but a missing name or an empty response
		// list throws IllegalArgumentException.
		if (apiInfo == null)
			return null;
		assertNotNull("apiName", apiInfo.getName());

		Object[] objects = new Object[] {
				getMethodCall(apiInfo),
				getMethodResponse(apiInfo.getResponseParamList()) };
		// The root template takes {0} the call block and {1} the response block; afterwards
		// tab-only lines collapse, e.g. "a\n\t\t\nb" becomes "a\nb".
		String mappingString = mappingFormat.format(objects);
		//有时获取到空行 已空行\t结尾
		return mappingString.replaceAll("\n(\t)*\n", ENTER);
	}

	/* method_call */
	public String getMethodCall(ApiInfoDO apiInfo) {
		// The template takes {0} the HSF service method ("" when there is no HSF transport), {1}
		// the API name and {2} the params block.
		Object[] objects = new Object[] { MappingGenUtil.getMethodName(apiInfo.getApiTransportHsfDO()), apiInfo.getName(),
				getMethodCallParams(apiInfo.getRequestParamList()) };
		return methodCallFormat.format(objects);
	}

	/* method_call_params */
	public String getMethodCallParams(List<RequestParamDO> requestParamDOs) {
		// With no parameters, "" is returned directly and the params template is not rendered.
		if (requestParamDOs == null || requestParamDOs.isEmpty()) {
			return "";
		}
		StringBuffer sb = new StringBuffer();
		for (RequestParamDO requestParamDO : requestParamDOs) {
			sb.append(getMethodCallMember(requestParamDO));
			sb.append(ENTER);
		}
		Object[] objects = new Object[] { sb.toString() };
		return methodCallParamsFormat.format(objects);
	}

	/* method_call_member */
	public String getMethodCallMember(RequestParamDO requestParamDO) {
		if (requestParamDO == null)
			return "";
		// The template takes {0} the camel-cased name (e.g. "item_id" gives "itemId"), {1} the
		// mapping type with "[]" for list parameters and {2} the original name.
		Object[] objects = new Object[] { MappingGenUtil.underLine2Hhump(requestParamDO.getName()), MappingGenUtil.getRequestType(requestParamDO),
				requestParamDO.getName() };
		return methodCallMemberFormat.format(objects);
	}

	/* method_reponse */
	public String getMethodResponse(List<ResponseParamDO> responseParamDOs) {
		if (responseParamDOs == null || responseParamDOs.isEmpty()) {
			throw new IllegalArgumentException("[接口返回参数]为 null;不能生成Mapping文件。");
		}

		StringBuffer sb = new StringBuffer();
		for (ResponseParamDO responseParamDO : responseParamDOs) {
			// Each parameter's type must be non-null because intValue is called on it; top-level
			// members start at RESPONSE_MEMBER_START, five tabs.
			sb.append(getMethodResponseMember(responseParamDO.getName(), responseParamDO.getType().intValue(),
					responseParamDO.getTypeName(),
					responseParamDO.getDataStruct(), MappingGenUtil.RESPONSE_MEMBER_START));
			sb.append(ENTER);
		}

		Object[] objects = new Object[] { sb.toString() };
		return methodResponseFormat.format(objects);
	}

	/**
	 * For the two basic cases, typeName holds a numeric type code, so Integer.parseInt throws
	 * NumberFormatException on anything else. An unknown code falls back to java.lang.String, and
	 * basic arrays get "[]" appended, e.g. "java.lang.String[]". A type outside 0..3 returns null.
	 */
	public String getMethodResponseMember(String name, int type, String typeName, DataStructDO dataStructDO, int tabStart) {
		String typeStr = "";
		BasicResponseType responseType = null;
		switch (type) {
		case MappingGenUtil.TYPE_BASIC:
			responseType = BasicResponseType.getEnumByDbCode(Integer.parseInt(typeName));
			typeStr = responseType == null ? "java.lang.String" : responseType.getDefinitionName();
			return getMethodStructPrimitive(name, typeStr, tabStart);
		case MappingGenUtil.TYPE_BASIC_ARRAY:
			responseType = BasicResponseType.getEnumByDbCode(Integer.parseInt(typeName));
			typeStr = responseType == null ? "java.lang.String" : responseType.getDefinitionName();
			return getMethodStructPrimitive(name, typeStr + "[]", tabStart);
		case MappingGenUtil.TYPE_COMPLEX:
			return getMethodStructObject(name, dataStructDO, tabStart);
		case MappingGenUtil.TYPE_COMPLEX_ARRAY:
			return getMethodStructList(name, dataStructDO, tabStart);
		default:
			return null;
		}
	}

	/* method_response_primitive */
	public String getMethodStructPrimitive(String propertyName, String type, int tabStart) {
		// The template takes {0} the camel-cased name, {1} the raw name, {2} the Java type and {3}
		// the indent.
		Object[] objects = new Object[] { MappingGenUtil.underLine2Hhump(propertyName), propertyName, type, MappingGenUtil.getTabsStr(tabStart) };
		return methodResponsePrimitiveFormat.format(objects);
	}

	/* method_response_object */

	public String getMethodStructObject(String name, DataStructDO dataStructDO, int tabStart) {
		// An object with no struct renders nothing.
		if (dataStructDO == null) {
			return "";
		}
		String tabs = MappingGenUtil.getTabsStr(tabStart);
		// Object properties go three tabs deeper than the object itself: an object at depth 5 puts
		// its properties at 8.
		Object[] objects = new Object[] { MappingGenUtil.underLine2Hhump(name), name,
				genStructPropertys(dataStructDO, MappingGenUtil.OBJECT_MEMBER_START + tabStart), tabs };
		return methodResponseObjectFormat.format(objects);
	}

	/* method_response_list */
	public String getMethodStructList(String name, DataStructDO dataStructDO, int tabStart) {
		if (dataStructDO == null) {
			return "";
		}
		String tabs = MappingGenUtil.getTabsStr(tabStart);
		// List items go five tabs deeper, and {2} is the struct name passed through
		// Util.hump2UnderLine. Because getTabsStr rejects counts over 50, lists nested in lists
		// reach depths 5, 10, and so on, and fail at 55.
		Object[] objects = new Object[] { MappingGenUtil.underLine2Hhump(name), name,
				Util.hump2UnderLine(dataStructDO.getName()), genStructPropertys(dataStructDO, MappingGenUtil.LIST_MEMBER_START + tabStart),
				tabs };
		return methodResponseListFormat.format(objects);
	}

	/**
	 * Each property goes back into getMethodResponseMember at the given depth, so recursion stops
	 * at basic types or at a null struct. The struct's property list must be non-null.
	 */
	private String genStructPropertys(DataStructDO dataStructDO, int tabStart) {
		StringBuffer sb = new StringBuffer();
		for (StructPropertyDO structPropertyDO : dataStructDO.getStructProperties()) {
			sb.append(getMethodResponseMember(
					structPropertyDO.getName(), structPropertyDO.getType().intValue(),
					structPropertyDO.getTypeName(),
					structPropertyDO.getDataStructDO(), tabStart));
			sb.append(ENTER);
		}
		return sb.toString();
	}

}
