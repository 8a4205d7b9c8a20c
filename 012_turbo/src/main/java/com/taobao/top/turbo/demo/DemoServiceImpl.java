/*
 * Passes each demo call to one of three generators held as fields. Request URLs go to the request
 * generator, and each response call goes to the JSON or XML response generator with its arguments
 * unchanged. The generators are created once per instance and shared by every call. The shown
 * generators keep no per-call fields and build each result in a local buffer.
 */
package com.taobao.top.turbo.demo;

import com.taobao.top.autoapi.domain.ApiInfoDO;
import com.taobao.top.autoapi.domain.ResponseParamDO;

import java.util.List;

public class DemoServiceImpl implements DemoService {

	/**
	 * Both response generators share the RspDemoGenerator type, so either can be swapped without
	 * touching the delegating methods.
	 */
	private RspDemoGenerator jsonrdg = new RspDemoJsonGenerator();
	private RspDemoGenerator xmlrdg = new RspDemoXmlGenerator();
	private ReqDemoGenerator reqdg = new ReqDemoGenerator();
	
	@Override
    public String getRspJsonDemo(String apiName, ResponseParamDO rpd) {
	    return this.jsonrdg.generate(apiName, rpd);
    }

	@Override
    public String getRspXmlDemo(String apiName, ResponseParamDO rpd) {
	    return this.xmlrdg.generate(apiName, rpd);
    }

	@Override
    public String getRspJsonDemo(String apiName, List<ResponseParamDO> rpds) {
	    return this.jsonrdg.generate(apiName, rpds);
    }

	@Override
    public String getRspXmlDemo(String apiName, List<ResponseParamDO> rpds) {
        return this.xmlrdg.generate(apiName, rpds);
    }

	@Override
    public String getReqDemo(String entryUrl, ApiInfoDO aid) {
	    return this.reqdg.generate(entryUrl, aid);
    }
}
