/*
 * Declares the demo operations: build a sample request URL from an API description, and render
 * sample XML or JSON responses from one response parameter or a list of them.
 */
package com.taobao.top.turbo.demo;

import com.taobao.top.autoapi.domain.ApiInfoDO;
import com.taobao.top.autoapi.domain.ResponseParamDO;

import java.util.List;

public interface DemoService {
	String getReqDemo(String entryUrl, ApiInfoDO aid);

	String getRspXmlDemo(String apiName, List<ResponseParamDO> rpds);

	String getRspJsonDemo(String apiName, List<ResponseParamDO> rpds);

	String getRspXmlDemo(String apiName, ResponseParamDO rpd);

	String getRspJsonDemo(String apiName, ResponseParamDO rpd);
}
