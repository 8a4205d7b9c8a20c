/*
 * Checks the rule messages of ValidationServiceImpl for a whole API, request and response
 * parameters, data structs and HSF and HTTP transports. A failed check throws ValidationException
 * whose message joins the broken rules in order with a full-width semicolon, so each assertion
 * pins both which rules fire and their order. setDisabled(true) makes validateAllApiInfo pass even
 * on an invalid API.
 */
package com.taobao.top.turbo.validate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.taobao.top.autoapi.domain.ApiInfoDO;
import com.taobao.top.autoapi.domain.ApiTransportHsfDO;
import com.taobao.top.autoapi.domain.ApiTransportHttpDO;
import com.taobao.top.autoapi.domain.DataStructDO;
import com.taobao.top.autoapi.domain.RequestParamDO;
import com.taobao.top.autoapi.domain.ResponseParamDO;
import com.taobao.top.autoapi.domain.enums.BasicResponseType;
import com.taobao.top.autoapi.domain.enums.RequestParamRequireType;
import com.taobao.top.autoapi.domain.enums.RequestParamType;
import com.taobao.top.turbo.Fixtures;

import java.util.Arrays;

import org.junit.Test;

public class ValidationServiceImplTest {

	ValidationServiceImpl service = new ValidationServiceImpl();

	/** Runs the check and returns its messages, "" when it passes. */
	String messages(Runnable check) {
		try {
			check.run();
			return "";
		} catch (ValidationException e) {
			return e.getMessage();
		}
	}

	@Test
	public void validatesWholeApi() {
		ApiInfoDO api = Fixtures.api();
		// The fixture passes; renaming num_iid to app_key and giving it 2001 characters of
		// description then breaks two rules, the reserved system name and the 2000 limit.
		assertEquals("", messages(() -> service.validateAllApiInfo(api)));
		api.getRequestParamList().get(0).setName("app_key");
		api.getRequestParamList().get(0).setDescription(new String(new char[2001]));
		assertEquals("输入的 [入参名称]字段，为保留的系统参数名，请重新定名；输入的 [入参描述]字段，长度过长（＞ 2000）",
				messages(() -> service.validateAllApiInfo(api)));
		service.setDisabled(true);
		assertEquals("", messages(() -> service.validateAllApiInfo(api)));
	}

	@Test
	public void requestParamValueRules() {
		// For "1,20,x" with maxListSize 2 and maxValue 10: three items exceed the list size, 20 is
		// above the maximum and x is not a whole number, so three messages; 1 passes.
		RequestParamDO param = Fixtures.requestParam("num_iids", RequestParamType.NUMBER, RequestParamRequireType.REQUIRED, "1,20,x");
		param.setMaxListSize(2L);
		param.setMaxValue(10L);
		assertEquals("输入的 [示例值]字段，列表长度超过最大列表长度；输入的 [示例值 20]字段，不是整数或不在设定的范围中；"
				+ "输入的 [示例值 x]字段，不是整数或不在设定的范围中", messages(() -> service.validateRequestParam(param)));
		// Once min 11 exceeds max 10, only the range message is reported and the per-value checks
		// no longer appear.
		param.setMinValue(11L);
		assertEquals("输入的 [最大值]字段，小于[最小值]，不合理。", messages(() -> service.validateRequestParam(param)));

		RequestParamDO price = Fixtures.requestParam("price", RequestParamType.PRICE, RequestParamRequireType.OPTIONAL, "1.505");
		// Default 0 is not positive and 1.505 has three decimals, so both fail, default first.
		price.setDefaultValue("0");
		assertEquals("输入的 [默认值]字段，不是一个有效的价格。请输入至多两位小数的正数。；输入的 [示例值]字段，不是一个有效的价格。请输入至多两位小数的正数。",
				messages(() -> service.validateRequestParam(price)));
		// As a DATE the demo with milliseconds passes, while the default "true" does not.
		price.setType(RequestParamType.DATE.getDbCode());
		price.setDemoValue("2012-01-02 03:04:05.678");
		price.setDefaultValue("true");
		assertEquals("输入的 [默认值]字段，格式只能是yyyy-MM-dd HH:mm:ss或yyyy-MM-dd HH:mm:ss.SSS",
				messages(() -> service.validateRequestParam(price)));

		// A leading underscore fails the name rule; only that message is reported.
		RequestParamDO fields = Fixtures.requestParam("_fields", RequestParamType.FIELD_LIST, RequestParamRequireType.OPTIONAL, "title, price");
		assertEquals("输入的 [入参名称]字段，未以字母开头", messages(() -> service.validateRequestParam(fields)));
		fields.setName("fields");
		fields.setMaxListSize(1L);
		// With maxListSize 1 and two fields, only the hyphen is reported, not the list length.
		fields.setDemoValue("title,pic-url");
		assertEquals("输入的 [示例值]字段，包含非法字符（－）;该字符不允许出现在Fiedl List类型中", messages(() -> service.validateRequestParam(fields)));
	}

	@Test
	public void responseAndStructRules() {
		// Each item of a basic boolean array must be true or false, so yes fails; a basic array
		// with no demo value is rejected as well.
		ResponseParamDO tags = Fixtures.responseParam("tags", ResponseParamDO.STRUCT_TYPE_BASIC_ARRAY, BasicResponseType.BOOLEAN, "true,yes");
		assertEquals("输入的 [返回参数示例值]字段，只能是true或false（针对布尔值）", messages(() -> service.validateResponseParam(tags)));
		tags.setDemoValue(null);
		assertEquals("输入的 [返回参数示例值]字段，数组为基本类型数组时，示例值不能为空！", messages(() -> service.validateResponseParam(tags)));

		DataStructDO struct = new DataStructDO();
		struct.setName("Price");
		// Price clashes with a basic type name and item lacks a capital; for Item, 2num starts
		// with a digit and 1.5 is not a whole number for a NUMBER.
		struct.setStructProperties(Arrays.asList(Fixtures.property("2num", BasicResponseType.NUMBER, "1.5")));
		assertEquals("输入的 [数据结构名称]字段，与基本数据类型重名", messages(() -> service.validateAllDataStructInfo(struct)));
		struct.setName("item");
		assertEquals("输入的 [数据结构名称]字段，未以大写字母开头", messages(() -> service.validateDataStructBasicInfo(struct)));
		struct.setName("Item");
		assertEquals("输入的 [属性名称]字段，未以字母开头；输入的 [属性示例值]字段，不是整数或不在设定的范围中",
				messages(() -> service.validateAllDataStructInfo(struct)));
	}

	@Test
	public void transportRules() {
		ApiTransportHsfDO hsf = new ApiTransportHsfDO();
		// For the service name the illegal-character message comes before the first-letter one; a
		// dot in the method and a space in the version are also illegal.
		hsf.setServiceName("1com.example.Item$Service");
		hsf.setServiceMethod("get.item");
		hsf.setDailyVersion("1.0 daily");
		assertEquals("输入的 [HSF服务名称]字段，包含非法字符（＄）；输入的 [HSF服务名称]字段，未以字母或下划线开头；"
				+ "输入的 [接口方法]字段，包含非法字符（．）；输入的 [日常环境版本号]字段，包含非法字符（ ）",
				messages(() -> service.validateTransportHsf(hsf)));
		ApiTransportHttpDO http = new ApiTransportHttpDO();
		http.setDailyUrl("https://localhost/item");
		http.setProductionUrl("http://localhost/item");
		assertEquals("输入的 [日常环境URL]字段，格式错误。必须以http://开头", messages(() -> service.validateTransportHttp(http)));
	}
}
