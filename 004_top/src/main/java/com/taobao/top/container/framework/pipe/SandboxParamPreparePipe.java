package com.taobao.top.container.framework.pipe;

import com.taobao.top.common.encrypt.DESUtil;
import com.taobao.top.container.util.ContainerError;
import com.taobao.top.core.framework.TopContainerPipeInput;
import com.taobao.top.core.framework.TopContainerPipeResult;
import com.taobao.top.core.framework.pipe.TopPipe;
import com.taobao.top.tim.domain.TinyAppDO;
import com.taobao.top.tim.service.TIMServiceException;
import com.taobao.top.timwrapper.manager.TadgetManager;
import com.taobao.uic.common.exception.ServiceException;
import com.taobao.uic.common.service.userinfo.UserReadService;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 沙箱应用，模拟拿Tadget的数据
 */
public class SandboxParamPreparePipe extends TopPipe<TopContainerPipeInput, TopContainerPipeResult> {
	private static final transient Log log = LogFactory.getLog("com.taobao.top.core.topContainer");

	public boolean sandbox = false;

	public void setSandbox(boolean sandbox) {
		this.sandbox = sandbox;
	}

	/**
	 * Key used to decrypt the secret request parameter.
	 */
	private String sandboxDesKey = null;

	public void setSandboxDesKey(String sandboxDesKey) {
		this.sandboxDesKey = sandboxDesKey;
	}

	private TadgetManager tadgetManager = null;

	public void setTadgetManager(TadgetManager tadgetManager) {
		this.tadgetManager = tadgetManager;
	}
	
	private UserReadService userReadService;
	private TopContainerUtil containerUtil;
	
	public void setUserReadService(UserReadService userReadService) {
		this.userReadService = userReadService;
	}
	
	public void setContainerUtil(TopContainerUtil containerUtil) {
		this.containerUtil = containerUtil;
	}

	@Override
	public void doPipe(TopContainerPipeInput pipeInput, TopContainerPipeResult pipeResult) {

		// 获取tadget。
		TinyAppDO tadget = null;
		try {
			// A lookup failure is swallowed on purpose; the code below then builds a fresh record
			// instead.
			tadget = tadgetManager.getTadgetByKey(pipeInput.getAppKey());
		} catch (TIMServiceException e) {
			// 查询失败时忽略，下面会伪造一个tadget
			
		}
		// 伪造一个目前tadget
		if (tadget == null)
			tadget = new TinyAppDO();
		// These fields are set even on a record found by lookup, so stored values for them are
		// replaced.
		tadget.setAppKey(pipeInput.getAppKey());
		if(pipeInput.getString("callback", true) != null) {
			// Iframe模式
			tadget.setCallbackUrl(pipeInput.getString("callback", true));
			tadget.setAppType(TinyAppDO.APP_TYPE_IFRAME);
		}
		else
			tadget.setAppType(TinyAppDO.APP_TYPE_CLIENT);
		
		String secret = pipeInput.getString("secret", true);
		// An encrypted secret parameter is decrypted; without one the secret defaults to the
		// literal "sandbox".
		if(secret != null)
			secret = DESUtil.decrypt(secret, sandboxDesKey);
		else
			secret = "sandbox";
		tadget.setSecret(secret);
		
		// Id设为0
		tadget.setId(0l);
		
		// 其它默认数据
		tadget.setAccessStrategy(TinyAppDO.ACCESS_STRATERY_ALL_ALLOW);
		tadget.setLicenseType(TinyAppDO.LICENSE_TYPE_BASE);
		tadget.setAppStatus(TinyAppDO.APP_STATUS_RUNNING);
		tadget.setVersion(2l);

		pipeInput.setTadget(tadget);
		
		
		// visitor
		if (pipeInput.getReqVisitorId() == null) {
			// Without a visitor id the user is redirected to login. No error is set, so the pipe
			// ends normally even if the redirect fails and is only logged.
			try {
				// 没有登录，跳转到登录界面。
				containerUtil.displayLogin(pipeInput.getRequest(), pipeInput.getResponse(), tadget);
			} catch (Exception e) {
				log.error(e, e);
			}
			return;
		} else {
			// The visitor id is parsed as a Long here.
			try {
				// 取得访客信息。
				pipeInput.setVisitor(userReadService.getUserAndUserExtraById(new Long(pipeInput.getReqVisitorId())));
			} catch (ServiceException e) {
				if (log.isErrorEnabled()) {
					log.error(e.getMessage(), e);
				}
				// A user service failure sets both code and message, so later error-checking pipes
				// see it.
				pipeResult.setContainerErrCode(ContainerError.SANDBOX_ERROR_CODE);
				pipeResult.setContainerErrMsg("系统繁忙，请稍后再试。");
				return;
			}
		}
		
		return;
	}

	/**
	 * Runs only when sandbox is on and no error message exists; otherwise this pipe is skipped.
	 */
	@Override
	public boolean ignoreIt(TopContainerPipeInput pipeInput, TopContainerPipeResult pipeResult) {
		// 如果参数检查不通过，就算沙箱，也要拦截。
		if (this.sandbox && pipeResult.getContainerErrMsg() == null)
			return false;

		// 不是沙箱或者参数检查没有通过，全部跳过这个pipe
		return true;
	}

	

	

}
