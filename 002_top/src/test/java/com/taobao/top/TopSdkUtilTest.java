/*
 * Checks TopSdkUtil's conversions in both directions: parameter values to strings, and structures
 * to and from JSON under their @JSONField names.
 */
package com.taobao.top;

import com.taobao.top.ability414.domain.TaobaoTbkOrderDetailsGetOrderPage;
import com.taobao.top.ability414.response.TaobaoTbkOrderDetailsGetResponse;
import org.junit.Test;

import java.util.Arrays;
import java.util.GregorianCalendar;

import static org.junit.Assert.*;

public class TopSdkUtilTest {

	@Test
	public void convertsParametersAndParsesByJsonFieldNames() {
		assertTrue(TopSdkUtil.isBlank(null));
		assertTrue(TopSdkUtil.isBlank(" \n"));
		assertFalse(TopSdkUtil.isBlank("x"));
		// Calendar months start at 0, so month 2 is March, giving 2024-03-05 07:08:09.
		assertEquals("2024-03-05 07:08:09", TopSdkUtil.convertBasicType(new GregorianCalendar(2024, 2, 5, 7, 8, 9).getTime()));
		assertEquals("true", TopSdkUtil.convertBasicType(Boolean.TRUE));
		assertEquals("101,102", TopSdkUtil.convertBasicList(Arrays.asList(101L, 102L)));

		TaobaoTbkOrderDetailsGetOrderPage page = new TaobaoTbkOrderDetailsGetOrderPage();
		page.setHasNext(true);
		page.setPageNo(2L);
		// Fields left null are left out by Gson, so only has_next and page_no appear.
		assertEquals("{\"has_next\":true,\"page_no\":2}", TopSdkUtil.convertStruct(page));
		assertEquals("[{\"has_next\":true,\"page_no\":2}]", TopSdkUtil.convertStructList(Arrays.asList(page)));

		TaobaoTbkOrderDetailsGetResponse rsp = TopSdkUtil.parseResultJson("{\"data\":{\"page_no\":3,\"has_pre\":false}}",
				TaobaoTbkOrderDetailsGetResponse.class);
		assertEquals(Long.valueOf(3), rsp.getData().getPageNo());
		assertFalse(rsp.getData().getHasPre());
		// A key missing from the reply leaves its field null.
		assertNull(rsp.getData().getHasNext());
		// "{}" still yields a response object, with data null.
		assertNull(TopSdkUtil.parseResultJson("{}", TaobaoTbkOrderDetailsGetResponse.class).getData());
	}
}
