/*
 * Builds the text of an API definition file from an ApiInfoDO by filling MessageFormat templates
 * read from the classpath at construction. generateDefineFile checks the required fields and
 * renders one transport section (HSF, HTTP or page) for the chosen environment. It then splits the
 * request parameters into required and optional lists, renders each parameter with its optional
 * attributes, and feeds all the pieces into the whole template. The templates are loaded once in
 * init and are reused by every later call on the instance.
 */
package com.taobao.top.turbo.define;

import com.taobao.top.autoapi.domain.ApiInfoDO;
import com.taobao.top.autoapi.domain.ApiTransportHsfDO;
import com.taobao.top.autoapi.domain.ApiTransportHttpDO;
import com.taobao.top.autoapi.domain.ApiTransportPageDO;
import com.taobao.top.autoapi.domain.RequestParamDO;
import com.taobao.top.autoapi.domain.enums.EnvironmentType;
import com.taobao.top.autoapi.domain.enums.RequestParamRequireType;
import com.taobao.top.autoapi.domain.enums.RequestParamType;
import com.taobao.top.autoapi.domain.enums.SessionType;
import com.taobao.top.autoapi.domain.enums.TransportType;
import com.taobao.top.turbo.util.Util;

import java.text.MessageFormat;
import java.util.List;
import java.util.Vector;

public class DefineFileGenerator {
	
	/**
	 * Classpath folder prefix; each template file name below is appended to it.
	 */
	private static final String APIDEFINE_TEMPLATES = "/apidefine_templates/";
	
	MessageFormat wholeFormat;
	MessageFormat pageFormat;
	MessageFormat hsfFormat;
	MessageFormat sessionParamFormat;
	MessageFormat applicationParamFormat;
	MessageFormat attrRedirectUrlFormat;
	MessageFormat attrDefaultValueFormat;
	MessageFormat attrMinValueFormat;
	MessageFormat attrMaxValueFormat;
	MessageFormat attrLengthFormat;
	MessageFormat attrFileExtFormat;
	MessageFormat attrMaxListSizeFormat;
	
	public DefineFileGenerator() {
		init();
	}
	
	/**
	 * Loads all twelve templates in one pass; any exception from loading or parsing is rethrown as
	 * a RuntimeException, so construction fails instead of leaving formats unset.
	 */
	void init() {
		try {
			wholeFormat               =new MessageFormat(Util.loadFromClasspath(APIDEFINE_TEMPLATES + "whole.template"));
			pageFormat                =new MessageFormat(Util.loadFromClasspath(APIDEFINE_TEMPLATES + "page.template"));
			hsfFormat                 =new MessageFormat(Util.loadFromClasspath(APIDEFINE_TEMPLATES + "hsf.template"));
			sessionParamFormat        =new MessageFormat(Util.loadFromClasspath(APIDEFINE_TEMPLATES + "session_param.template"));
			applicationParamFormat    =new MessageFormat(Util.loadFromClasspath(APIDEFINE_TEMPLATES + "application_param.template"));
			
			attrRedirectUrlFormat     =new MessageFormat(Util.loadFromClasspath(APIDEFINE_TEMPLATES + "attr_redirectUrl.template"));
			attrDefaultValueFormat    =new MessageFormat(Util.loadFromClasspath(APIDEFINE_TEMPLATES + "attr_default_value.template"));
			attrMinValueFormat        =new MessageFormat(Util.loadFromClasspath(APIDEFINE_TEMPLATES + "attr_min_value.template"));	
			attrMaxValueFormat        =new MessageFormat(Util.loadFromClasspath(APIDEFINE_TEMPLATES + "attr_max_value.template"));			
			attrLengthFormat          =new MessageFormat(Util.loadFromClasspath(APIDEFINE_TEMPLATES + "attr_length.template"));			
			attrFileExtFormat         =new MessageFormat(Util.loadFromClasspath(APIDEFINE_TEMPLATES + "attr_file_ext.template"));
			attrMaxListSizeFormat     =new MessageFormat(Util.loadFromClasspath(APIDEFINE_TEMPLATES + "attr_max_list_size.template"));
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException("Failed to load message format file", e);
		}
	}
	
	/**
	 * Throws IllegalArgumentException naming the field when the object is null, so incomplete
	 * input is rejected before any template is filled.
	 */
	void assertNotNull(String name, Object object) throws RuntimeException {
		if (object == null) {
			throw new IllegalArgumentException(new StringBuilder().append("[").append(name).append("]为 null;不能生成定义文件。").toString());
		}
	}
	
	/**
	 * 
	 * @param apiInfo
	 * @param environmentType
	 * @return the define file content; throws IllegalArgumentException if required data is missing
	 */
	public String generateDefineFile(ApiInfoDO apiInfo, EnvironmentType environmentType) {
		assertNotNull("apiInfo", apiInfo);
		assertNotNull("environmentType", environmentType);
		
		// Only HSF and HTTP are tested directly; any other transport type falls through to the
		// page branch.
		assertNotNull("transportType", apiInfo.getTransportTypeEnum());
		boolean hsf = (apiInfo.getTransportTypeEnum() == TransportType.HSF);
		boolean http = (apiInfo.getTransportTypeEnum() == TransportType.HTTP);
		
		SessionType sessionType = apiInfo.getSessionTypeEnum();
		assertNotNull("sessionType", sessionType);
		
		// The session snippet is rendered once and placed in the protocol slot for REQUIRED or the
		// private slot for OPTIONAL; any other session type leaves both slots empty.
		String session = generateSessionParam();
		
		boolean sessionInProtocol = (sessionType == SessionType.REQUIRED);
		boolean sessionInPrivate  = (sessionType == SessionType.OPTIONAL);
		
		// The two calls partition the list: a parameter goes to the must list only when its
		// require type maps to REQUIRED, and to the optional list otherwise.
		List<RequestParamDO> mustParamList     = filterApplicationParamList(apiInfo.getRequestParamList(), true);
		List<RequestParamDO> optionalParamList = filterApplicationParamList(apiInfo.getRequestParamList(), false);
		
		// Only the chosen transport's text is filled; the other two stay empty strings so their
		// template slots render nothing.
		String hsfText = "";
		String httpText = "";
		String pageText = "";
		if (hsf) {
			ApiTransportHsfDO apiTransportHsfDO = apiInfo.getApiTransportHsfDO();
			
			assertNotNull("apiTransportHsfDO", apiTransportHsfDO);
			hsfText = generateHsf(apiTransportHsfDO, environmentType);
		} else if (http) {
			ApiTransportHttpDO apiTransportHttpDO = apiInfo.getApiTransportHttpDO();
			assertNotNull("apiTransportHttpDO", apiTransportHttpDO);
			httpText = generateHttp(apiTransportHttpDO, environmentType);
		} else {
			ApiTransportPageDO apiTransportPageDO = apiInfo.getApiTransportPageDO();
			assertNotNull("apiTransportPageDO", apiTransportPageDO);
			pageText = generatePage(apiTransportPageDO, environmentType);
		}
		
		assertNotNull("apiName", apiInfo.getName());
		String apiName = apiInfo.getName();
		
		// Positions must match the indices in whole.template: {0} name, {1} HTTP, {2} HSF, {3}
		// protocol session, {4} private session, {5} required params, {6} optional params, {7}
		// comment, {8} version, {9} page.
		Object[] objects = new Object[] {
				apiName,
				httpText,
				hsfText, 
				sessionInProtocol ? session : "",
				sessionInPrivate ? session : "", 
				generateApplicationParamList(apiName, mustParamList),
				generateApplicationParamList(apiName, optionalParamList),
				new StringBuilder().append("Auto generate for ").append(environmentType.getName()).toString(),
				generateVersion(apiName),
				pageText
		};
		String result = wholeFormat.format(objects);
		return result;
	}
	
	/**
	 * Names for which Util.isApiBlack returns true get versions 1.0 and 2.0; all others get 2.0
	 * only.
	 */
	String generateVersion(String apiName) {
		if (Util.isApiBlack(apiName)) {
			return "1.0,2.0";
		} else {
			return "2.0";
		}
	}
	
	/**
	 * Picks the request URL for the environment; an environment outside the four cases returns
	 * null, which MessageFormat then writes into the whole file as the text null.
	 */
	String generatePage(ApiTransportPageDO transport, EnvironmentType environmentType) {
		String requestUrl = null;
		switch (environmentType) {
		case DAILY:
			requestUrl = transport.getDailyRequestUrl();
			break;
		case PREPUBLISH:
			requestUrl = transport.getPrePublishRequestUrl();
			break;
		case PRODUCTION:
			requestUrl = transport.getProductionRequestUrl();
			break;
		case SANDBOX:
			requestUrl = transport.getSandboxRequestUrl();
			break;
		default:
			return null;
		}
		
		return generatePage(requestUrl);
	}
	
	/**
	 * A trailing newline is added so the section ends on its own line inside the whole file.
	 */
	String generatePage(String requestUrl) {
		Object[] objects = new Object[] {
			requestUrl
		};
		
		return new StringBuilder().append(pageFormat.format(objects)).append("\n").toString();
	}
	
	/**
	 * Only the service version varies by environment; the service name, method and timeout are the
	 * same for every environment.
	 */
	String generateHsf(ApiTransportHsfDO transport, EnvironmentType environmentType) {
		String version = null;
		switch (environmentType) {
		case DAILY:
			version = transport.getDailyVersion();
			break;
		case PREPUBLISH:
			version = transport.getPrePublishVersion();
			break;
		case PRODUCTION:
			version = transport.getProductionVersion();
			break;
		case SANDBOX:
			version = transport.getSandboxVersion();
			break;
		default:
			return null;
		}
		return generateHsf(transport.getServiceName(), version, transport.getServiceMethod(), transport.getTimeout());
	}
	
	/**
	 * Only the redirect URL varies by environment; a null or empty URL yields an empty string
	 * instead of a redirect attribute.
	 */
	String generateHttp(ApiTransportHttpDO transport, EnvironmentType environmentType) {
		String redirectUrl = null;
		switch (environmentType) {
		case DAILY:
			redirectUrl = transport.getDailyUrl();
			break;
		case PREPUBLISH:
			redirectUrl = transport.getPrePublishUrl();
			break;
		case PRODUCTION:
			redirectUrl = transport.getProductionUrl();
			break;
		case SANDBOX:
			redirectUrl = transport.getSandboxUrl();
			break;
		default:
			return null;
		}
		return generateAttribute(attrRedirectUrlFormat, redirectUrl);
	}
	
	/**
	 * The timeout attribute is written only for a non-null value other than 0 and 3000. For
	 * example, 5000 gives timeout="5000" followed by a space, while 3000 or null gives an empty
	 * string.
	 */
	String generateHsf(String serviceName, String serviceVersion, String methodName, Long time) {
		String timeout = "";
		if (time != null && time != 0l && time != 3000l) {
			timeout = new StringBuilder().append("timeout=\"").append(time).append("\" ").toString();
		}
	
		Object[] objects = new Object[] {
				serviceName,
				serviceVersion,
				methodName,
				timeout
		};
		return new StringBuilder().append(hsfFormat.format(objects)).append("\n").toString();
	}
	

	
	/**
	 * The session template takes no arguments, so formatting an empty array returns its fixed
	 * text, and a newline is appended.
	 */
	String generateSessionParam() {
		Object[] objects = new Object[] {
		};
		return new StringBuilder().append(sessionParamFormat.format(objects)).append("\n").toString();
	}
	
	/**
	 * @param requestParamList
	 * @param include, true means get must param, false means get optional param
	 */
	List<RequestParamDO> filterApplicationParamList(List<RequestParamDO> requestParamList, boolean include) {
		// A null list yields an empty list, so the callers can iterate without a null check.
		if (requestParamList == null) {
			return new Vector<RequestParamDO>();
		}
		
		List<RequestParamDO> result = new Vector<RequestParamDO>();
		for (RequestParamDO param : requestParamList) {
			// XOR selects the side: with include true a parameter is kept when its type is
			// REQUIRED, and with include false when it is anything else.
			boolean adding = include ^ (RequestParamRequireType.getEnumByDbCode(param.getRequireType()) != RequestParamRequireType.REQUIRED);
			if (adding) {
				result.add(param);
			}
		}
		
		return result;
	}
	
	/**
	 * Concatenates each rendered parameter followed by a newline; an empty list gives an empty
	 * string.
	 */
	String generateApplicationParamList(String apiName, List<RequestParamDO> list) {
		StringBuilder sb = new StringBuilder();
		for (RequestParamDO param : list) {
			sb.append(generateApplicationParam(param));
			sb.append("\n");
		}
		return sb.toString();
	}
	
	/**
	 * Converts the Long limits to strings, then clears min and max unless the type is NUMBER and
	 * clears fileExt unless it is BYTE_ARRAY. Those attributes therefore appear only for matching
	 * types. A missing type aborts with IllegalArgumentException.
	 */
	String generateApplicationParam(RequestParamDO param) {
		String name = param.getName();
		String defaultValue = param.getDefaultValue();
		String maxLength = toString(param.getMaxLength());
		String minValue = toString(param.getMinValue());
		String maxValue = toString(param.getMaxValue());
		String fileExt = param.getFileExt();
		String maxListSize = toString(param.getMaxListSize());
		
		RequestParamType typeEnum = param.getTypeEnum();
		assertNotNull("requestParamType", typeEnum);
		String type = typeEnum.getDefinitionName();
		
		if (!RequestParamType.NUMBER.equals(typeEnum)) {
			minValue = null;
			maxValue = null;
		}
		if (!RequestParamType.BYTE_ARRAY.equals(typeEnum)) {
			fileExt = null;
		}
		
		return generateApplicationParam(name, type, defaultValue, maxLength, minValue, maxValue, fileExt, maxListSize);
	}
	
	/**
	 * Keeps null as null rather than producing the text null, so generateAttribute can drop absent
	 * limits.
	 */
	String toString(Long value) {
		return value == null ? null : value.toString();
	}
	
	/**
	 * Each optional attribute is rendered first and becomes an empty string when its value is null
	 * or empty, so template positions {2} to {7} produce nothing for absent values.
	 */
	String generateApplicationParam(String name, String type,
			String defaultValue, String maxLength, String minValue,
			String maxValue, String fileExt, String maxListSize) {
		Object[] objects = new Object[] {
			name,
			type,
			generateAttribute(attrDefaultValueFormat, defaultValue),
			generateAttribute(attrLengthFormat, maxLength),
			generateAttribute(attrMinValueFormat, minValue),
			generateAttribute(attrMaxValueFormat, maxValue),
			generateAttribute(attrFileExtFormat, fileExt),
			generateAttribute(attrMaxListSizeFormat, maxListSize)
		};
		return applicationParamFormat.format(objects);
	}
	
	/**
	 * Used for every optional attribute: a null or empty value produces nothing, and otherwise the
	 * value fills slot {0} of the given format. A limit of 0 is still written, because only the
	 * string length is checked.
	 */
	String generateAttribute(MessageFormat messageFormat, String value) {
		if (value == null || value.length() == 0) {
			return "";
		}
		
		Object[] objects = new Object[] {
				value
		};
		return messageFormat.format(objects);
	}
}
