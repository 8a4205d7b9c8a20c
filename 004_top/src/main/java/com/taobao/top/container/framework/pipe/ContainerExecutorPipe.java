/*
 * Launches the app once the checks have passed. It copies the request parameters, strips the
 * container's own parameters, and picks a protocol manager by app version. Client apps get a
 * generated protocol string printed to the response; all others are redirected to a generated URL.
 * Generation or write failures set an error code and message on the result. Other exceptions
 * escaping load are only logged.
 */
package com.taobao.top.container.framework.pipe;

import com.taobao.top.container.util.ContainerError;
import com.taobao.top.core.framework.TopContainerPipeInput;
import com.taobao.top.core.framework.TopContainerPipeResult;
import com.taobao.top.core.framework.pipe.TopPipe;
import com.taobao.top.service.GenerateProtocolException;
import com.taobao.top.service.ProtocolManager;
import com.taobao.top.tim.domain.TinyAppDO;
import com.taobao.uic.common.domain.BaseUserDO;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ContainerExecutorPipe extends TopPipe<TopContainerPipeInput, TopContainerPipeResult> {
    
	private static final transient Log log = LogFactory.getLog("com.taobao.top.core.topContainer");
	
	/** 沙箱模式*/
	public boolean sandbox = false;
	

	public void setSandbox(boolean sandbox) {
		this.sandbox = sandbox;
	}
	
	private ProtocolManager v1ProtocolManager;
	
	private ProtocolManager v2ProtocolManager;
	
	public void setV1ProtocolManager(ProtocolManager protocolManager) {
		v1ProtocolManager = protocolManager;
	}

	public void setV2ProtocolManager(ProtocolManager protocolManager) {
		v2ProtocolManager = protocolManager;
	}


	/* (non-Javadoc)
	 * @see com.taobao.top.core.framework.pipe.TopPipe#doPipe(com.taobao.top.core.framework.TopPipeInput, com.taobao.top.core.framework.TopPipeResult)
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void doPipe(TopContainerPipeInput pipeInput,
			TopContainerPipeResult pipeResult) {
		
		Map parameterMap = new HashMap();
		// Removals happen on this copy, leaving the request's own parameter map untouched.
		parameterMap.putAll(pipeInput.getRequest().getParameterMap());
		
		//去除appkey、tid
		parameterMap.remove("tid");
		parameterMap.remove("appkey");
		
		//去除多余的参数
		if (this.sandbox) {
			parameterMap.remove("nick");
			parameterMap.remove("callback");
		}
		parameterMap.remove("view_width");
		parameterMap.remove("secret");
		parameterMap.remove("authcode");
			
		try {		
			load(pipeInput.getTadget(),pipeInput.getVisitor(), pipeInput.getView(), pipeInput.getWidth(),pipeInput.getRequest(),pipeInput.getResponse(), parameterMap,pipeInput.getEncode(),pipeResult);
		} catch (Exception e) {
			// No error code is set here, so a failed redirect or any exception not caught inside
			// load is only logged.
			log.error(e, e);
		} 
		
	}

	@Override
	public boolean ignoreIt(TopContainerPipeInput pipeInput,
			TopContainerPipeResult pipeResult) {
		if(pipeResult.getContainerErrMsg() == null) {
			if(pipeInput.getTadget() != null){
				// Sandbox mode allows a null visitor; otherwise a visitor must have been resolved.
				if(sandbox || pipeInput.getVisitor() != null)
					return false;
				else return true;
			}else return true;
		}else return true;
	}

	
	protected void load(TinyAppDO tadget, BaseUserDO visitor,
			String view, Long width, HttpServletRequest request,
			HttpServletResponse response, Map parameterMap,String encode, TopContainerPipeResult pipeResult) throws ServletException, IOException {


		ProtocolManager protoclManager = null;
		// Version 1 uses the v1 manager; every other version uses the v2 manager.
		if (tadget.getVersion() == 1) {
			protoclManager = this.v1ProtocolManager;
		} else {
			protoclManager = this.v2ProtocolManager;
		}

	
		// Only the client app type gets a printed protocol; a null or any other type takes the
		// redirect branch.
		if (tadget.getAppType() != null
				&& tadget.getAppType().equals(TinyAppDO.APP_TYPE_CLIENT)) {
			String protocol = null;
			try{
				protocol = protoclManager.generateClientProtocol(tadget, visitor, view, width, parameterMap,encode);
			}catch(GenerateProtocolException e){
				if (log.isErrorEnabled())
					log.error(e.getMessage(), e);
				pipeResult.setContainerErrCode(ContainerError.GENERATE_CLIENT_PARAM_ERROR_CODE);
				pipeResult.setContainerErrMsg("系统繁忙，请稍后再试。");
				return;
			}
			
			try{
				response.getWriter().print(protocol);
			}catch(Exception e){
				if (log.isErrorEnabled())
					log.error(e.getMessage(), e);
				pipeResult.setContainerErrCode(ContainerError.WRITE_CLIENT_PARAM_ERROR_CODE);
				pipeResult.setContainerErrMsg("系统繁忙，请稍后再试。");
				return;
			}
			
		} else {
			String url = null;
			try{
				url = protoclManager.generateURLProtocol(tadget, visitor, view,width, parameterMap,encode);
			}catch(Exception  e){
				if (log.isErrorEnabled())
					log.error(e.getMessage(), e);
				pipeResult.setContainerErrCode(ContainerError.GEERATE_WEB_URL_ERROR_CODE);
				pipeResult.setContainerErrMsg("系统繁忙，请稍后再试。");
				return;
			}

			response.sendRedirect(url);
		}

	}
	
	
}
