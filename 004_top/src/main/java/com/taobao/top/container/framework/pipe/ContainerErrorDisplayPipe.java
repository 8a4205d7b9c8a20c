/*
 * Renders a recorded error: when the result carries an error message, the message and code are set
 * as request attributes "errMessage" and "errCode" and the request is forwarded to /error.jsp. An
 * IOException from the forward is logged in doPipe and a ServletException is logged inside
 * displayError, so neither reaches the caller.
 */
package com.taobao.top.container.framework.pipe;

import com.taobao.top.core.framework.TopContainerPipeInput;
import com.taobao.top.core.framework.TopContainerPipeResult;
import com.taobao.top.core.framework.pipe.TopPipe;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 客户端应用的错误提示
 */
public class ContainerErrorDisplayPipe extends TopPipe<TopContainerPipeInput, TopContainerPipeResult> {
    
	private static final transient Log log = LogFactory.getLog("com.taobao.top.core.topContainer");
	
	
	 /* (non-Javadoc)
	 * @see com.taobao.top.core.framework.pipe.TopPipe#doPipe(com.taobao.top.core.framework.TopPipeInput, com.taobao.top.core.framework.TopPipeResult)
	 */
	@Override
	public void doPipe(TopContainerPipeInput pipeInput, TopContainerPipeResult pipeResult){
		
		try {
			displayError(pipeInput.getRequest(), pipeInput.getResponse(),pipeResult.getContainerErrMsg(), pipeResult.getContainerErrCode());
		} catch (IOException e) {
			log.error(e, e);
		}
		
	}

	@Override
	public boolean ignoreIt(TopContainerPipeInput pipeInput,
			TopContainerPipeResult pipeResult) {
		// A null message skips the pipe even if an error code is set.
		if(pipeResult.getContainerErrMsg() != null)return false;
		return true;
	}
	
	private void displayError(HttpServletRequest request, HttpServletResponse response, String errMessage,int errCode)
			throws IOException {
		try {
			request.setAttribute("errMessage", errMessage);

			request.setAttribute("errCode", errCode);
			request.getRequestDispatcher("/error.jsp").forward(request, response);
		} catch (ServletException e) {
			log.error(e);
		}
	}

}
