/*
 * Serves each HTTP request by running an ordered chain of pipes over one input and one result that
 * they all share: subclasses supply the log record and the input and result objects, and the chain
 * order comes from the injected list. A later pipe sees whatever earlier pipes stored on the input
 * or result.
 */
package com.taobao.top.core.framework;

import com.taobao.top.core.framework.pipe.TopPipe;
import com.taobao.top.log.TopLog;
import com.taobao.top.log.TopLogContext;
import com.taobao.top.log.asyn.IAsynWriter;
import com.taobao.top.timwrapper.manager.TadgetManager;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.HttpRequestHandler;

/**
 * 管道管理器：对每个请求建输入和结果，依次执行未被忽略的管道，并写下本次请求的日志
 */
public abstract class AbstractTopPipeManager<I extends TopPipeInput, R extends TopPipeResult> implements HttpRequestHandler {
	private List<TopPipe<I, R>> pipes;
	private TadgetManager tadgetManager;
	private IAsynWriter<TopLog> asynLogWriter;

	public void setPipes(List<TopPipe<I, R>> pipes) {
		this.pipes = pipes;
	}

	public void setTadgetManager(TadgetManager tadgetManager) {
		this.tadgetManager = tadgetManager;
	}

	public void setAsynLogWriter(IAsynWriter<TopLog> asynLogWriter) {
		this.asynLogWriter = asynLogWriter;
	}

	public abstract TopLog getTopLog();

	public abstract I inputInstance(HttpServletRequest request, HttpServletResponse response, TadgetManager tadgetManager);

	public abstract R resultInstance();

	public void handleRequest(HttpServletRequest request, HttpServletResponse response) {
		// The log is bound to the thread before any pipe runs so pipes can fill it through
		// TopLogContext; if getTopLog returns null, the finally block retrieves null.
		TopLogContext.setTopLog(getTopLog());
		try {
			I input = inputInstance(request, response, tadgetManager);
			R result = resultInstance();
			for (TopPipe<I, R> pipe : pipes) {
				if (!pipe.ignoreIt(input, result))
					pipe.doPipe(input, result);
			}
		} finally {
			// Runs even when a pipe throws, so the record of a failed request is still handed to
			// the writer; the writer is optional and a null one writes nothing.
			if (asynLogWriter != null)
				asynLogWriter.write(TopLogContext.getTopLog(TopLog.class));
		}
	}
}
