/*
 * Resolves the request's authcode into a visitor id and app key on the pipe input. In sandbox mode
 * the authcode is DES-decrypted with a configured key. Otherwise its value is read from the
 * AUTH_CODE cache namespace. The value is split on spaces: field 5 must be a millisecond timestamp
 * within ten minutes of now, and fields 1 and 2 become the visitor id and app key. The cache entry
 * is then deleted, so a code works once. Failures set an error code and message on the result
 * rather than throwing.
 */
package com.taobao.top.container.framework.pipe;

import com.alibaba.common.lang.StringUtil;
import com.taobao.top.common.cache.CacheClient;
import com.taobao.top.common.cache.CacheNamespace;
import com.taobao.top.common.encrypt.DESUtil;
import com.taobao.top.container.util.ContainerError;
import com.taobao.top.core.framework.TopContainerPipeInput;
import com.taobao.top.core.framework.TopContainerPipeResult;
import com.taobao.top.core.framework.pipe.TopPipe;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 对请求的authcode进行处理，添加到pipeInput中
 */
public class AuthcodeCheckPipe extends TopPipe<TopContainerPipeInput, TopContainerPipeResult> {
    
	private static final transient Log log = LogFactory.getLog("com.taobao.top.core.topContainer");
	
	/** 沙箱模式*/
	public boolean sandbox = false;
	

	public void setSandbox(boolean sandbox) {
		this.sandbox = sandbox;
	}

	private String sandboxDesKey = null;
    
    private CacheClient cacheClient;

	public void setSandboxDesKey(String sandboxDesKey) {
		this.sandboxDesKey = sandboxDesKey;
	}

	public void setCacheClient(CacheClient cacheClient) {
		this.cacheClient = cacheClient;
	}

	/* (non-Javadoc)
	 * @see com.taobao.top.core.framework.pipe.TopPipe#doPipe(com.taobao.top.core.framework.TopPipeInput, com.taobao.top.core.framework.TopPipeResult)
	 */
	@Override
	public void doPipe(TopContainerPipeInput pipeInput,
			TopContainerPipeResult pipeResult) {
		String authcode = pipeInput.getAuthcode();

		try{
			
			String value = null;
			if(sandbox){
				value = DESUtil.decrypt(authcode, this.sandboxDesKey);
			}
			else{
				value = (String) cacheClient.get(CacheNamespace.AUTH_CODE
						.getValue(), authcode);

			}

			if (value != null) {

				if (log.isDebugEnabled())
					log.debug(new StringBuilder("authcode value is:").append(
							value));

				// Fewer than six space-separated fields make the index lookups below throw, which
				// the catch reports as a server error.
				String[] values = value.split(" ");

				String timestamp = values[5];
				// Allowed skew is 600000 ms either way; a timestamp of 1000000 checked at 1700000
				// differs by 700000 and is rejected as out of date.
				if (Math.abs(System.currentTimeMillis() - Long
						.parseLong(timestamp)) > 10 * 60 * 1000) {
					pipeResult.setContainerErrMsg("您无法访问该应用。");
					pipeResult.setContainerErrCode(ContainerError.AUTHCODE_OUT_OF_DATE_CODE);
					return;
				}

				pipeInput.setReqVisitorId(values[1]);
				pipeInput.setAppKey(values[2]);
			
				// Deleting the entry makes the authcode single-use; this runs in sandbox mode as
				// well.
				cacheClient.delete(CacheNamespace.AUTH_CODE.getValue(), authcode);

			} else {
				pipeResult.setContainerErrMsg("您无法访问该应用。");
				pipeResult.setContainerErrCode(ContainerError.AUTHCODE_INVALID_CODE);
				return;
			}

		}catch(Exception e){
			// Covers decrypt and cache failures, a non-numeric timestamp and missing fields alike.
			if (log.isErrorEnabled())
				log.error(e.getMessage(), e);
			pipeResult.setContainerErrMsg("系统繁忙，请稍后再试。");
			pipeResult.setContainerErrCode(ContainerError.SERVER_ERROR_TAIR_OR_DES_CODE);
			return;
		}
		

	}

	@Override
	public boolean ignoreIt(TopContainerPipeInput pipeInput,
			TopContainerPipeResult result) {
		String authCode = pipeInput.getAuthcode();
    	// The pipe is skipped when the authcode is null or empty.
    	if(StringUtil.isEmpty(authCode)){
    		return true;
    	}
    	else return false;
	}

	
	

}
