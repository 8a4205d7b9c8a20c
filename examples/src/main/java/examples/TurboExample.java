/*
 * Fills one ApiInfoDO by hand and feeds it to four services in turn: the define file service for
 * the daily environment, the demo service for a request and for XML and JSON replies, the mapping
 * file service, and the validation service. For the comparison, a second, separately built copy is
 * changed, and the mapping files of both are parsed and compared. The rename before validation
 * comes after all other output, so only the validation sees it.
 */
package examples;

import com.taobao.top.autoapi.domain.ApiDocDO;
import com.taobao.top.autoapi.domain.ApiInfoDO;
import com.taobao.top.autoapi.domain.ApiTransportHsfDO;
import com.taobao.top.autoapi.domain.DataStructDO;
import com.taobao.top.autoapi.domain.RequestParamDO;
import com.taobao.top.autoapi.domain.ResponseParamDO;
import com.taobao.top.autoapi.domain.StructPropertyDO;
import com.taobao.top.autoapi.domain.enums.BasicResponseType;
import com.taobao.top.autoapi.domain.enums.EnvironmentType;
import com.taobao.top.autoapi.domain.enums.RequestParamRequireType;
import com.taobao.top.autoapi.domain.enums.RequestParamType;
import com.taobao.top.autoapi.domain.enums.SessionType;
import com.taobao.top.autoapi.domain.enums.TransportType;
import com.taobao.top.turbo.define.DefineFileServiceImpl;
import com.taobao.top.turbo.demo.DemoServiceImpl;
import com.taobao.top.turbo.mapping.MappingFileServiceImpl;
import com.taobao.top.turbo.validate.ValidationException;
import com.taobao.top.turbo.validate.ValidationServiceImpl;

import java.util.ArrayList;
import java.util.Arrays;

/** Builds one API and prints its define file, demos, mapping file, a mapping comparison and a validation error. */
public class TurboExample {

	public static void main(String[] args) {
		ApiInfoDO api = api();
		DefineFileServiceImpl define = new DefineFileServiceImpl();
		System.out.println("== " + define.getDefineFileName(api, EnvironmentType.DAILY));
		System.out.println(define.getApiDefineFileContent(api, EnvironmentType.DAILY));

		DemoServiceImpl demo = new DemoServiceImpl();
		System.out.println("== request demo\n" + demo.getReqDemo("http://localhost:8080/router/rest", api));
		System.out.println("== xml demo\n" + demo.getRspXmlDemo(api.getName(), api.getResponseParamList()));
		System.out.println("== json demo\n" + demo.getRspJsonDemo(api.getName(), api.getResponseParamList()));

		MappingFileServiceImpl mapping = new MappingFileServiceImpl();
		String mappingFile = mapping.getApiDefineFileContent(api);
		System.out.println("== " + mapping.getMappingFileName(api) + "\n" + mappingFile);
		// api() builds every object anew, so these changes leave api alone. The service method
		// getItem becomes getItemDetail, fields loses its list size of 20, and Item loses price,
		// its second property.
		ApiInfoDO changed = api();
		changed.getApiTransportHsfDO().setServiceMethod("getItemDetail");
		changed.getRequestParamList().get(1).setMaxListSize(null);
		changed.getResponseParamList().get(1).getDataStruct().getStructProperties().remove(1);
		// The mapping of the unchanged API is parsed and passed first, and the changed one second.
		String report = mapping.compareMapping(mapping.parser(mappingFile), mapping.parser(mapping.getApiDefineFileContent(changed)));
		System.out.println("== mapping changes\n" + report);

		api.getRequestParamList().get(0).setName("app_key");
		try {
			// Only a ValidationException is caught and printed; if validation passes, this section
			// prints nothing.
			new ValidationServiceImpl().validateAllApiInfo(api);
		} catch (ValidationException e) {
			System.out.println("== validation\n" + e.getMessage());
		}
	}

	static ApiInfoDO api() {
		ApiInfoDO api = new ApiInfoDO();
		api.setName("taobao.item.get");
		api.setTransportTypeEnum(TransportType.HSF);
		api.setSessionTypeEnum(SessionType.OPTIONAL);
		ApiDocDO doc = new ApiDocDO();
		doc.setApiChineseName("获取商品");
		api.setApiDocDO(doc);
		ApiTransportHsfDO hsf = new ApiTransportHsfDO();
		hsf.setServiceName("com.example.item.ItemService");
		hsf.setServiceMethod("getItem");
		hsf.setDailyVersion("1.0.0.daily");
		hsf.setTimeout(5000L);
		api.setApiTransportHsfDO(hsf);
		// Arrays.asList gives a fixed-size list. Its elements can be edited in place, as main
		// does, but adding or removing parameters would throw UnsupportedOperationException.
		api.setRequestParamList(Arrays.asList(
				requestParam("num_iid", RequestParamType.NUMBER, RequestParamRequireType.REQUIRED, "123", null),
				requestParam("fields", RequestParamType.FIELD_LIST, RequestParamRequireType.OPTIONAL, "title,price", 20L)));

		DataStructDO item = new DataStructDO();
		item.setName("Item");
		// Copied into an ArrayList because main removes a property from it, which the fixed-size
		// list from Arrays.asList alone would reject with UnsupportedOperationException.
		item.setStructProperties(new ArrayList<StructPropertyDO>(Arrays.asList(
				property("title", BasicResponseType.STRING, "iPod"),
				property("price", BasicResponseType.PRICE, "12.50"))));
		ResponseParamDO total = new ResponseParamDO();
		total.setName("total_results");
		total.setType(ResponseParamDO.STRUCT_TYPE_BASIC);
		// The type name holds the basic type's getDbCode value as text, not the enum name, and
		// property() stores its types the same way.
		total.setTypeName(String.valueOf(BasicResponseType.NUMBER.getDbCode()));
		total.setDemoValue("100");
		ResponseParamDO items = new ResponseParamDO();
		items.setName("items");
		items.setType(ResponseParamDO.STRUCT_TYPE_COMPLEX_ARRAY);
		items.setDataStruct(item);
		api.setResponseParamList(Arrays.asList(total, items));
		return api;
	}

	/**
	 * Stores the enums as their getDbCode values. maxListSize is null for num_iid and 20 for
	 * fields, the value main later clears.
	 */
	static RequestParamDO requestParam(String name, RequestParamType type, RequestParamRequireType require, String demo, Long maxListSize) {
		RequestParamDO param = new RequestParamDO();
		param.setName(name);
		param.setType(type.getDbCode());
		param.setRequireType(require.getDbCode());
		param.setDemoValue(demo);
		param.setMaxListSize(maxListSize);
		return param;
	}

	static StructPropertyDO property(String name, BasicResponseType type, String demo) {
		StructPropertyDO property = new StructPropertyDO();
		property.setName(name);
		property.setType(StructPropertyDO.PROPERTY_TYPE_BASIC);
		property.setTypeName(String.valueOf(type.getDbCode()));
		property.setDemoValue(demo);
		property.setDocVisible(1L);
		return property;
	}
}
