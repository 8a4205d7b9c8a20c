/*
 * Drives DefineFileServiceImpl with the fixture API and checks the XML define file written for
 * each environment. Some tests parse the output with dom4j, others match raw text, which pins
 * attribute order and tab indentation. They cover where the session parameter goes for each
 * session type, the hsf, redirectUrl or page element chosen by transport and environment, the
 * version list driven by the black-list property, which attributes each parameter type keeps, and
 * the bracketed field name in errors.
 */
package com.taobao.top.turbo.define;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.taobao.top.autoapi.domain.ApiInfoDO;
import com.taobao.top.autoapi.domain.ApiTransportHttpDO;
import com.taobao.top.autoapi.domain.ApiTransportPageDO;
import com.taobao.top.autoapi.domain.RequestParamDO;
import com.taobao.top.autoapi.domain.enums.EnvironmentType;
import com.taobao.top.autoapi.domain.enums.RequestParamRequireType;
import com.taobao.top.autoapi.domain.enums.RequestParamType;
import com.taobao.top.autoapi.domain.enums.SessionType;
import com.taobao.top.autoapi.domain.enums.TransportType;
import com.taobao.top.turbo.Fixtures;
import com.taobao.top.turbo.util.Util;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.junit.Test;

public class DefineFileServiceImplTest {

	DefineFileServiceImpl service = new DefineFileServiceImpl();

	@Test
	public void writesDefineFileOfEnvironment() throws Exception {
		ApiInfoDO api = Fixtures.api();
		assertEquals("taobao.item.get_production.xml", service.getDefineFileName(api, EnvironmentType.PRODUCTION));
		Element root = DocumentHelper.parseText(service.getApiDefineFileContent(api, EnvironmentType.PRODUCTION)).getRootElement();
		assertEquals("2.0", root.attributeValue("version"));
		Element hsf = root.element("hsf");
		// Timeout and version come from the fixture's HSF transport; for PRODUCTION the production
		// version 1.0.0 is picked over 1.0.0.daily.
		assertEquals("5000", hsf.attributeValue("timeout"));
		assertEquals("1.0.0", hsf.attributeValue("version"));
		assertEquals("getItem", hsf.attributeValue("method"));
		// With an OPTIONAL session, session lands in privateParams and protocolParams stays empty;
		// the next test shows REQUIRED doing the reverse.
		assertEquals("session", root.element("privateParams").element("param").attributeValue("name"));
		assertTrue(root.element("protocolParams").elements().isEmpty());
		// num_iid is REQUIRED and goes to mustParams; fields is OPTIONAL and goes to
		// optionalParams with its maxListSize.
		assertEquals("Number", root.element("mustParams").element("param").attributeValue("type"));
		assertEquals("20", root.element("optionalParams").element("param").attributeValue("maxListSize"));
	}

	@Test
	public void sessionTransportAndVersionRules() {
		ApiInfoDO api = Fixtures.api();
		api.setSessionTypeEnum(SessionType.REQUIRED);
		api.getApiTransportHsfDO().setTimeout(3000L);
		// The list names taobao.item.get, so Util.isApiBlack is true and the version becomes
		// "1.0,2.0"; the finally block clears the property so other tests get plain 2.0.
		System.setProperty(Util.API_BLACK_PROPERTY, "taobao.user.get,taobao.item.get");
		try {
			String text = service.getApiDefineFileContent(api, EnvironmentType.DAILY);
			// Matches newline and tab exactly, so any change in the writer's indentation fails
			// here.
			assertTrue(text, text.contains("<protocolParams>\n\t\t<param name=\"session\""));
			assertTrue(text.contains("<privateParams>\n\t</privateParams>"));
			assertTrue(text.contains("<hsf service="));
			assertTrue(text.contains("version=\"1.0,2.0\""));
		} finally {
			System.clearProperty(Util.API_BLACK_PROPERTY);
		}

		// With NO_NEED and HTTP, no session parameter and no hsf element are written; the sandbox
		// URL becomes redirectUrl for SANDBOX, while the DAILY file has no redirectUrl.
		api.setSessionTypeEnum(SessionType.NO_NEED);
		api.setTransportTypeEnum(TransportType.HTTP);
		ApiTransportHttpDO http = new ApiTransportHttpDO();
		http.setSandboxUrl("http://localhost/item");
		api.setApiTransportHttpDO(http);
		String text = service.getApiDefineFileContent(api, EnvironmentType.SANDBOX);
		assertTrue(text.contains("<api name=\"taobao.item.get\" version=\"2.0\" redirectUrl=\"http://localhost/item\">"));
		assertFalse(text.contains("session"));
		assertFalse(text.contains("<hsf"));
		assertFalse(service.getApiDefineFileContent(api, EnvironmentType.DAILY).contains("redirectUrl"));

		// With PAGE transport the daily request URL becomes a self-closing page element.
		api.setTransportTypeEnum(TransportType.PAGE);
		ApiTransportPageDO page = new ApiTransportPageDO();
		page.setDailyRequestUrl("http://localhost/page");
		api.setApiTransportPageDO(page);
		assertTrue(service.getApiDefineFileContent(api, EnvironmentType.DAILY).contains("<page url=\"http://localhost/page\"/>"));
	}

	@Test
	public void attributesKeptOnlyForTheirTypes() {
		ApiInfoDO api = Fixtures.api();
		RequestParamDO number = api.getRequestParamList().get(0);
		// num_iid is a Number, so default, min and max survive while fileExt is dropped; the
		// expected text fixes the order name, type, defaultValue, minValue, maxValue.
		number.setMinValue(1L);
		number.setMaxValue(9L);
		number.setFileExt("jpg");
		number.setDefaultValue("5");
		// A byte[] parameter keeps maxLength and fileExt but loses minValue.
		RequestParamDO image = Fixtures.requestParam("image", RequestParamType.BYTE_ARRAY, RequestParamRequireType.OPTIONAL, null);
		image.setFileExt("jpg,png");
		image.setMinValue(1L);
		image.setMaxLength(1024L);
		api.getRequestParamList().add(image);
		String text = service.getApiDefineFileContent(api, EnvironmentType.DAILY);
		assertTrue(text, text.contains("<param name=\"num_iid\" type=\"Number\" defaultValue=\"5\" minValue=\"1\" maxValue=\"9\"/>"));
		assertTrue(text.contains("<param name=\"image\" type=\"byte[]\" maxLength=\"1024\" fileExt=\"jpg,png\"/>"));
	}

	@Test
	public void missingPartsAreNamed() {
		ApiInfoDO api = Fixtures.api();
		// With no HSF transport the error names apiTransportHsfDO; once sessionType is also null
		// the error names sessionType instead, so the session type is checked first.
		api.setApiTransportHsfDO(null);
		try {
			service.getApiDefineFileContent(api, EnvironmentType.DAILY);
			fail();
		} catch (IllegalArgumentException e) {
			assertTrue(e.getMessage().startsWith("[apiTransportHsfDO]"));
		}
		api.setSessionTypeEnum(null);
		try {
			service.getApiDefineFileContent(api, EnvironmentType.DAILY);
			fail();
		} catch (IllegalArgumentException e) {
			assertTrue(e.getMessage().startsWith("[sessionType]"));
		}
	}
}
