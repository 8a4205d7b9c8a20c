/*
 * Builds the test model shared by the service tests. api() assembles one HSF-backed ApiInfoDO with
 * two request and two response parameters, and the three helpers each fill one parameter or
 * property from enum codes. Every call returns fresh objects in ArrayList-backed lists, so a test
 * can add, remove or edit entries without touching another test's fixture.
 */
package com.taobao.top.turbo;

import com.taobao.top.autoapi.domain.ApiDocDO;
import com.taobao.top.autoapi.domain.ApiInfoDO;
import com.taobao.top.autoapi.domain.ApiTransportHsfDO;
import com.taobao.top.autoapi.domain.DataStructDO;
import com.taobao.top.autoapi.domain.RequestParamDO;
import com.taobao.top.autoapi.domain.ResponseParamDO;
import com.taobao.top.autoapi.domain.StructPropertyDO;
import com.taobao.top.autoapi.domain.enums.BasicResponseType;
import com.taobao.top.autoapi.domain.enums.RequestParamRequireType;
import com.taobao.top.autoapi.domain.enums.RequestParamType;
import com.taobao.top.autoapi.domain.enums.SessionType;
import com.taobao.top.autoapi.domain.enums.TransportType;

import java.util.ArrayList;
import java.util.Arrays;

/** An HSF API taking num_iid and fields, answering total_results and a list of Item. */
public class Fixtures {

	public static ApiInfoDO api() {
		ApiInfoDO api = new ApiInfoDO();
		api.setName("taobao.item.get");
		api.setTransportTypeEnum(TransportType.HSF);
		api.setSessionTypeEnum(SessionType.OPTIONAL);
		// An empty doc object is attached so callers of getApiDocDO() find one;
		// LogMessageGeneratorTest fills its fields and later nulls it.
		api.setApiDocDO(new ApiDocDO());
		ApiTransportHsfDO hsf = new ApiTransportHsfDO();
		hsf.setServiceName("com.example.ItemService");
		hsf.setServiceMethod("getItem");
		hsf.setDailyVersion("1.0.0.daily");
		hsf.setProductionVersion("1.0.0");
		hsf.setTimeout(5000L);
		api.setApiTransportHsfDO(hsf);
		// Arrays.asList alone is fixed-size; wrapping it lets tests add the image parameter or
		// remove fields. Index 0 is num_iid and index 1 is fields, which the next line and several
		// tests rely on.
		api.setRequestParamList(new ArrayList<RequestParamDO>(Arrays.asList(
				requestParam("num_iid", RequestParamType.NUMBER, RequestParamRequireType.REQUIRED, "123"),
				requestParam("fields", RequestParamType.FIELD_LIST, RequestParamRequireType.OPTIONAL, "title,price"))));
		// The 20 appears as maxListSize="20" in the define file and in the request-parameter log
		// text.
		api.getRequestParamList().get(1).setMaxListSize(20L);

		DataStructDO item = new DataStructDO();
		item.setName("Item");
		item.setStructProperties(new ArrayList<StructPropertyDO>(Arrays.asList(
				property("title", BasicResponseType.STRING, "iPod"), property("price", BasicResponseType.PRICE, "12.50"))));
		ResponseParamDO items = new ResponseParamDO();
		items.setName("items");
		// The complex-array type plus the Item struct makes items a list of item elements in the
		// demos and a ListMemberDO in the mapping.
		items.setType(ResponseParamDO.STRUCT_TYPE_COMPLEX_ARRAY);
		items.setDataStruct(item);
		api.setResponseParamList(new ArrayList<ResponseParamDO>(Arrays.asList(
				responseParam("total_results", ResponseParamDO.STRUCT_TYPE_BASIC, BasicResponseType.NUMBER, "100"), items)));
		return api;
	}

	public static RequestParamDO requestParam(String name, RequestParamType type, RequestParamRequireType require, String demo) {
		RequestParamDO param = new RequestParamDO();
		param.setName(name);
		param.setType(type.getDbCode());
		param.setRequireType(require.getDbCode());
		param.setDemoValue(demo);
		return param;
	}

	public static ResponseParamDO responseParam(String name, Long type, BasicResponseType basic, String demo) {
		ResponseParamDO param = new ResponseParamDO();
		param.setName(name);
		param.setType(type);
		// The basic type is stored as the text of its database code, not as a class name.
		param.setTypeName(String.valueOf(basic.getDbCode()));
		param.setDemoValue(demo);
		return param;
	}

	public static StructPropertyDO property(String name, BasicResponseType type, String demo) {
		StructPropertyDO property = new StructPropertyDO();
		property.setName(name);
		property.setType(StructPropertyDO.PROPERTY_TYPE_BASIC);
		property.setTypeName(String.valueOf(type.getDbCode()));
		property.setDemoValue(demo);
		// 1 makes the property visible in docs; DemoServiceImplTest sets it to 0 to hide price.
		property.setDocVisible(1L);
		return property;
	}
}
