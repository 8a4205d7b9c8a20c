/*
 * Checks that MappingFileServiceImpl writes a mapping XML for an API, that parser() reads it back
 * into a MappingDO, and that compareMapping() reports differences between two mappings. Request
 * members are keyed by camel-case Java name and response members by API name, each also holding
 * the other name and a Java type. The mapping() helper chains writing and parsing, so every test
 * exercises both directions.
 */
package com.taobao.top.turbo.mapping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.taobao.top.autoapi.domain.ApiInfoDO;
import com.taobao.top.autoapi.domain.DataStructDO;
import com.taobao.top.autoapi.domain.ResponseParamDO;
import com.taobao.top.autoapi.domain.StructPropertyDO;
import com.taobao.top.autoapi.domain.enums.BasicResponseType;
import com.taobao.top.turbo.Fixtures;
import com.taobao.top.turbo.domain.ListMemberDO;
import com.taobao.top.turbo.domain.MappingDO;
import com.taobao.top.turbo.domain.MemberDO;
import com.taobao.top.turbo.domain.ObjectMemberDO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class MappingFileServiceImplTest {

	MappingFileServiceImpl service = new MappingFileServiceImpl();

	MappingDO mapping(ApiInfoDO api) {
		// Each call writes and parses anew, so two calls on the same API give separate but equal
		// objects.
		return service.parser(service.getApiDefineFileContent(api));
	}

	@Test
	public void writesMappingThatParsesBack() {
		ApiInfoDO api = Fixtures.api();
		assertEquals("taobao.item.get-mapping.xml", service.getMappingFileName(api));
		MappingDO mapping = mapping(api);
		assertEquals("taobao.item.get", mapping.getApiName());
		assertEquals("getItem", mapping.getHsfMethod());
		MemberDO numIid = mapping.getMethodCallDO().getMemberDOs().get("numIid");
		assertEquals("num_iid", numIid.getApiName());
		// The written file carries no apiType on num_iid; inserting one by text shows the parser
		// reads it when present.
		String typed = service.getApiDefineFileContent(api).replace("apiName=\"num_iid\"", "apiName=\"num_iid\" apiType=\"Number\"");
		assertEquals("Number", service.parser(typed).getMethodCallDO().getMemberDOs().get("numIid").getApiType());
		// NUMBER maps to java.lang.Long and FIELD_LIST to java.lang.String[], while the PRICE
		// property maps to java.lang.String.
		assertEquals("java.lang.Long", numIid.getType());
		assertEquals("java.lang.String[]", mapping.getMethodCallDO().getMemberDOs().get("fields").getType());
		assertEquals("totalResults", mapping.getMethodResponseDO().getMemberDOs().get("total_results").getName());
		ListMemberDO items = (ListMemberDO) mapping.getMethodResponseDO().getMemberDOs().get("items");
		assertEquals("item", items.getApiArrayItemName());
		assertEquals("java.lang.String", items.getMemberDOs().get("price").getType());
		assertEquals("", service.compareMapping(mapping(api), mapping(api)));
	}

	@Test
	public void comparisonReportsEachChange() {
		ApiInfoDO changed = Fixtures.api();
		// Each edit below should show in the report: the renamed HSF method, fields removed,
		// total_results turned from basic into a Seller object, and Item losing title and gaining
		// a seller object.
		changed.getApiTransportHsfDO().setServiceMethod("getItemDetail");
		changed.getRequestParamList().remove(1);
		DataStructDO seller = new DataStructDO();
		seller.setName("Seller");
		seller.setStructProperties(Arrays.asList(Fixtures.property("nick", BasicResponseType.STRING, "tom")));
		ResponseParamDO total = changed.getResponseParamList().get(0);
		total.setType(ResponseParamDO.STRUCT_TYPE_COMPLEX);
		total.setDataStruct(seller);
		StructPropertyDO sellerProperty = new StructPropertyDO();
		sellerProperty.setName("seller");
		sellerProperty.setType(ResponseParamDO.STRUCT_TYPE_COMPLEX);
		sellerProperty.setDataStructDO(seller);
		changed.getResponseParamList().get(1).getDataStruct().getStructProperties().add(sellerProperty);
		changed.getResponseParamList().get(1).getDataStruct().getStructProperties().remove(0);

		MappingDO current = mapping(changed);
		// A complex response member becomes an ObjectMemberDO whose members come from the struct's
		// properties, here nick.
		assertEquals("nick", ((ObjectMemberDO) current.getMethodResponseDO().getMemberDOs().get("total_results")).getMemberDOs().get("nick").getApiName());
		String report = service.compareMapping(mapping(Fixtures.api()), current);
		// The report gives the method change first, then request changes, with one tab per nesting
		// level; changes inside the items struct sit at three tabs.
		assertTrue(report, report.startsWith("HSF方法名已修改:getItem -> getItemDetail\n接口入参发生变化：\n\tfields参数删除\n"));
		assertTrue(report.contains("\ttotal_results参数属性改变：\n\t\tMember类型由：基本类型 转变为：对象类型\n"));
		assertTrue(report.contains("\t\t\ttitle参数删除\n"));
		assertTrue(report.contains("\t\t\tseller参数增加\n"));
	}

	@Test
	public void errorsAndMissingParts() {
		ApiInfoDO api = Fixtures.api();
		// An empty response list is rejected with the bracketed field name, while later a null
		// request list and missing HSF transport are accepted and give an empty method and no call
		// members.
		api.setResponseParamList(Collections.<ResponseParamDO>emptyList());
		try {
			service.getApiDefineFileContent(api);
			fail();
		} catch (IllegalArgumentException e) {
			assertTrue(e.getMessage().startsWith("[接口返回参数]"));
		}
		try {
			// An unclosed tag fails parsing and surfaces as IllegalArgumentException rather than
			// the XML library's own exception.
			service.parser("<mapping>");
			fail();
		} catch (IllegalArgumentException e) {
			assertTrue(e.getMessage().startsWith("Mapping文件格式错误"));
		}
		api.setResponseParamList(new ArrayList<ResponseParamDO>(Fixtures.api().getResponseParamList()));
		api.setRequestParamList(null);
		api.setApiTransportHsfDO(null);
		MappingDO mapping = mapping(api);
		assertEquals("", mapping.getHsfMethod());
		assertTrue(mapping.getMethodCallDO().getMemberDOs().isEmpty());
	}
}
