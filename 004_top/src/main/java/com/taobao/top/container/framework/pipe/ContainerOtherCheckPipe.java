/*
 * Applies two more checks after access was granted, and runs only while no error message is
 * recorded. When the app has a bind nick and a visitor is known, the visitor's nick must equal it
 * exactly. When the app has a callback URL, it must not contain any key from the illegal-key list
 * in TopPipeConfig. The first failing check sets an error code and message and ends the pipe.
 */
package com.taobao.top.container.framework.pipe;

import com.taobao.top.common.TopPipeConfig;
import com.taobao.top.container.util.ContainerError;
import com.taobao.top.core.framework.TopContainerPipeInput;
import com.taobao.top.core.framework.TopContainerPipeResult;
import com.taobao.top.core.framework.pipe.TopPipe;

import java.util.Iterator;

/**
 * 其它检查内容
 */
public class ContainerOtherCheckPipe extends TopPipe<TopContainerPipeInput, TopContainerPipeResult> {
    
	
	/* (non-Javadoc)
	 * @see com.taobao.top.core.framework.pipe.TopPipe#doPipe(com.taobao.top.core.framework.TopPipeInput, com.taobao.top.core.framework.TopPipeResult)
	 */
	@Override
	public void doPipe(TopContainerPipeInput pipeInput,
			TopContainerPipeResult pipeResult) {
		
		// The check needs visitor, tadget and bind nick all non-null; the comparison is exact and
		// case-sensitive.
		if(pipeInput.getVisitor()!=null && pipeInput.getTadget()!=null && pipeInput.getTadget().getBindNick()!=null &&
				!pipeInput.getVisitor().getNick().equals(pipeInput.getTadget().getBindNick())){//当前用户和应用绑定的用户不一致的时候
			pipeResult.setContainerErrCode(ContainerError.APP_HAVE_BIND_NICK_CODE);
			pipeResult.setContainerErrMsg("您无法访问该应用。");
			return;
		}
		
		if(pipeInput.getTadget()!=null && pipeInput.getTadget().getCallbackUrl()!=null){//根据映射表禁止非法应用从界面访问
			boolean isIllegal=false;
			// A null or empty key list disables the callback check.
			if(TopPipeConfig.getInstance().getIllegalKeys()!=null && TopPipeConfig.getInstance().getIllegalKeys().size()>0){
				Iterator iterator=TopPipeConfig.getInstance().getIllegalKeys().iterator();
				while(iterator.hasNext()){
					String key=(String)iterator.next();
					// Keys match as plain substrings: key "bc" matches callback "foo/abcd".
					if(pipeInput.getTadget().getCallbackUrl().indexOf(key)>=0){
						isIllegal=true;
						break;
					}
				}
				if(isIllegal){
					pipeResult.setContainerErrCode(ContainerError.ILLEGAL_KEYS_IN_CALLBACKURL);//非法应用error-code = 112
					pipeResult.setContainerErrMsg("应用访问地址属于非法地址");
					return;
				}
			}
		}
	}

	@Override
	public boolean ignoreIt(TopContainerPipeInput pipeInput,
			TopContainerPipeResult pipeResult) {
		// Any error message already set skips these checks.
		if(pipeResult.getContainerErrMsg() != null) return true;
		else return false;
	}
	

}
