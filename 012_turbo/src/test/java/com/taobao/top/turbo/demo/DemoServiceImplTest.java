/*
 * Checks DemoServiceImpl's request URL and its XML and JSON response samples for the fixture. The
 * request demo has fixed timestamp, app_key, session and sign values followed by each parameter's
 * demo value. The response root is named from the API name, so taobao.item.get gives
 * item_get_response. JSON is compared with whitespace stripped, so only structure and values
 * count.
 */
package com.taobao.top.turbo.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.taobao.top.autoapi.domain.ApiInfoDO;
import com.taobao.top.autoapi.domain.ResponseParamDO;
import com.taobao.top.autoapi.domain.enums.BasicResponseType;
import com.taobao.top.autoapi.domain.enums.RequestParamRequireType;
import com.taobao.top.autoapi.domain.enums.RequestParamType;
import com.taobao.top.autoapi.domain.enums.SessionType;
import com.taobao.top.turbo.Fixtures;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class DemoServiceImplTest {

	DemoServiceImpl service = new DemoServiceImpl();

	@Test
	public void writesRequestAndResponseDemos() {
		ApiInfoDO api = Fixtures.api();
		assertEquals("http://localhost/router?timestamp=1982-07-27 06:06:06&method=taobao.item.get&app_key=2005&session=XXXXX"
				+ "&sign=ERITJKEIJKJHKKKKKKKHJEREEEEEEEEEEE&num_iid=123&fields=title,price",
				service.getReqDemo("http://localhost/router", api));
		List<ResponseParamDO> rpds = api.getResponseParamList();
		assertEquals("<item_get_response>\n    <total_results>100</total_results>\n    <items list=\"true\">\n        <item>\n"
				+ "            <title>iPod</title>\n            <price>12.50</price>\n        </item>\n    </items>\n"
				+ "</item_get_response>", service.getRspXmlDemo(api.getName(), rpds));
		String json = service.getRspJsonDemo(api.getName(), rpds).replaceAll("\\s", "");
		// total_results stays an unquoted number, the PRICE value stays the string "12.50", and
		// the complex array becomes an object holding an item array named after the lower-cased
		// struct.
		assertEquals("{\"item_get_response\":{\"total_results\":100,\"items\":{\"item\":[{\"title\":\"iPod\",\"price\":\"12.50\"}]}}}", json);
	}

	@Test
	public void sessionFilesHiddenPropertiesAndBasicLists() {
		ApiInfoDO api = Fixtures.api();
		// NO_NEED drops the session pair, a null demo value is written as XXX, and the byte[]
		// image parameter is left out of the URL.
		api.setSessionTypeEnum(SessionType.NO_NEED);
		api.getRequestParamList().get(1).setDemoValue(null);
		api.getRequestParamList().add(Fixtures.requestParam("image", RequestParamType.BYTE_ARRAY, RequestParamRequireType.OPTIONAL, "x"));
		assertTrue(service.getReqDemo("u", api).endsWith("&app_key=2005&sign=ERITJKEIJKJHKKKKKKKHJEREEEEEEEEEEE&num_iid=123&fields=XXX"));

		ResponseParamDO items = api.getResponseParamList().get(1);
		// docVisible 0 hides price from both XML and JSON.
		items.getDataStruct().getStructProperties().get(1).setDocVisible(0L);
		assertFalse(service.getRspXmlDemo("taobao.item.get", items).contains("price"));
		assertEquals("{\"item_get_response\":{\"items\":{\"item\":[{\"title\":\"iPod\"}]}}}",
				service.getRspJsonDemo("taobao.item.get", items).replaceAll("\\s", ""));

		// A basic-type array splits its demo on commas and drops empty items, so "a,,b" yields the
		// two strings a and b.
		ResponseParamDO tags = Fixtures.responseParam("tags", ResponseParamDO.STRUCT_TYPE_BASIC_ARRAY, BasicResponseType.STRING, "a,,b");
		assertEquals("<tags_get_response>\n    <tags list=\"true\">\n        <string>a</string>\n        <string>b</string>\n"
				+ "    </tags>\n</tags_get_response>", service.getRspXmlDemo("taobao.tags.get", Arrays.asList(tags)));
		assertEquals("{\"tags_get_response\":{\"tags\":{\"string\":[\"a\",\"b\"]}}}",
				service.getRspJsonDemo("taobao.tags.get", tags).replaceAll("\\s", ""));
	}
}
