/*
 * Supplies the container pipeline's per-request objects to the abstract manager. Each call creates
 * a new session log, a new input wrapping the request, response and tadget manager, or a new empty
 * result.
 */
package com.taobao.top.container.framework.pipe;

import com.taobao.top.core.framework.AbstractTopPipeManager;
import com.taobao.top.core.framework.TopContainerPipeInput;
import com.taobao.top.core.framework.TopContainerPipeResult;
import com.taobao.top.log.TopLog;
import com.taobao.top.log.TopSessionLog;
import com.taobao.top.timwrapper.manager.TadgetManager;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Top容器的管道管理器
 */
public class TopContainerPipeManager extends AbstractTopPipeManager<TopContainerPipeInput, TopContainerPipeResult> {

	public TopLog getTopLog() {
		return new TopSessionLog();
	}

	@Override
	public TopContainerPipeInput inputInstance(HttpServletRequest request, HttpServletResponse response,
			TadgetManager tadgetManager) {
		return new TopContainerPipeInput(request, response, tadgetManager);
	}
	
	public TopContainerPipeResult resultInstance() {
		return new TopContainerPipeResult();
	}
}
