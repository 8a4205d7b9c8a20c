/*
 * Checks the one-line log texts LogMessageGenerator builds for an API, a request parameter, a
 * response parameter, a struct property and a struct. Each text is a label followed by bracketed
 * name-value pairs, with unset fields printed as null and enum codes shown as display names.
 * Objects that carry only a status change give a short status line instead.
 */
package com.taobao.top.turbo.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.taobao.top.autoapi.domain.ApiInfoDO;
import com.taobao.top.autoapi.domain.DataStructDO;
import com.taobao.top.autoapi.domain.enums.PublishDocType;
import com.taobao.top.autoapi.domain.enums.StatusType;
import com.taobao.top.turbo.Fixtures;

import org.junit.Test;

public class LogMessageGeneratorTest {

	@Test
	public void convertsObjectsToLogTexts() {
		ApiInfoDO api = Fixtures.api();
		api.getApiDocDO().setApiChineseName("获取商品");
		api.getApiDocDO().setPublicDocType(PublishDocType.PUBLIC.getDbCode());
		// Nulling the timeout makes the HSF section print null for it, like the unset pre-release
		// and sandbox versions.
		api.getApiTransportHsfDO().setTimeout(null);
		api.setApiOwner("tom");
		assertEquals("API基本信息：[API名称：taobao.item.get;API中文名称：获取商品;API接入方式：HSF接入[服务接口名称：com.example.ItemService;"
				+ "服务方法：getItem;测试版本号：1.0.0.daily;预发版本号：null;线上版本号：1.0.0;沙箱版本号：null;超时时间：null];"
				+ "文档是否公开：公开;用户授权类型：可选;API负责人：tom;API负责人Email：null;测试负责人：null;状态：未变]",
				LogMessageGenerator.convertApiInfo(api));
		assertEquals("API请求参数信息：[参数名称：fields;类型：Field List;是否必须：可选;文档可见：null;最大长度：null;最大列表长度：20;"
				+ "文件类型：null;最大值：null;最小值：null;默认值：null]", LogMessageGenerator.convertRequestParamDO(api.getRequestParamList().get(1)));
		// The STRUCT_TYPE_BASIC value prints as its raw number 0, while the stored NUMBER code in
		// typeName is rendered as java.lang.Long.
		assertEquals("API返回参数信息：[参数名称：total_results;类型：0;基本类型名称：java.lang.Long;复杂类型名称：null;是否必须：null]",
				LogMessageGenerator.convertResponseParamDO(api.getResponseParamList().get(0)));
		DataStructDO item = api.getResponseParamList().get(1).getDataStruct();
		assertEquals("数据结构属性信息：[名称：title;类型：0;基本类型名称：java.lang.String;复杂类型ID：null;文档可见：1;是否隐私：null]",
				LogMessageGenerator.convertStructPropertyDO(item.getStructProperties().get(0)));
		assertEquals("数据结构基本信息：[名称：Item;描述：null;状态: 未变]", LogMessageGenerator.convertDataStructDO(item));
	}

	@Test
	public void statusOnlyAndMissingParts() {
		ApiInfoDO api = Fixtures.api();
		// With no name but a status, only the status-change line is produced; once the doc object
		// is also null the result is null.
		api.setName(null);
		api.setStatusEnum(StatusType.PUBLISHED);
		assertEquals("API状态更改为：已发布", LogMessageGenerator.convertApiInfo(api));
		api.setApiDocDO(null);
		assertNull(LogMessageGenerator.convertApiInfo(api));
		DataStructDO struct = new DataStructDO();
		struct.setStatusEnum(StatusType.OFFLINE);
		assertEquals("数据结构状态更改为：已下线", LogMessageGenerator.convertDataStructDO(struct));
	}
}
