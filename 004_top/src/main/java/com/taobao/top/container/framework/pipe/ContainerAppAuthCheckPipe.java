/*
 * Decides whether the visitor may use the app (tadget) and, on success, stores the visitor's user
 * record on the pipe input. Testing apps, and running apps of level 1, reached without an authcode
 * must first pass a login and a signed agreement step. The app's access strategy then decides
 * whether a login, a license permission check or neither is needed before the user is loaded by
 * the visitor id. Showing a login or agreement page ends the pipe without an error. Rejections and
 * exceptions set an error code and message on the result.
 */
package com.taobao.top.container.framework.pipe;

import com.taobao.top.common.encrypt.MD5;
import com.taobao.top.container.util.ContainerError;
import com.taobao.top.core.framework.TopContainerPipeInput;
import com.taobao.top.core.framework.TopContainerPipeResult;
import com.taobao.top.core.framework.pipe.TopPipe;
import com.taobao.top.tim.domain.TinyAppDO;
import com.taobao.top.tim.service.TIMServiceException;
import com.taobao.top.timwrapper.manager.TadgetManager;
import com.taobao.uic.common.domain.BaseUserDO;
import com.taobao.uic.common.service.userinfo.UserReadService;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.commons.validator.GenericValidator;

/**
 * 查询应用的权限，并对用户的身份权限进行相关验证
 */
public class ContainerAppAuthCheckPipe extends TopPipe<TopContainerPipeInput, TopContainerPipeResult> {
    
	private static final transient Log log = LogFactory.getLog("com.taobao.top.core.topContainer");
	
	/** 沙箱模式*/
	public boolean sandbox = false;
	

	public void setSandbox(boolean sandbox) {
		this.sandbox = sandbox;
	}

	/**
	 * Answers whether a visitor holds a permit for a non-base-licensed app.
	 */
	private TadgetManager tadgetManager = null;
	
	/**
	 * Loads the user record for the numeric visitor id.
	 */
	private UserReadService userReadService;
	
	/**
	 * Renders the login page when a visitor id is required but absent.
	 */
	private TopContainerUtil containerUtil;
	

	public void setTadgetManager(TadgetManager tadgetManager) {
		this.tadgetManager = tadgetManager;
	}

    public void setUserReadService(UserReadService userReadService) {
		this.userReadService = userReadService;
	}
    
    public void setContainerUtil(TopContainerUtil containerUtil) {
		this.containerUtil = containerUtil;
	}

	/**
	 * Secret mixed into the MD5 of the agreement sign; generation and validation both use it, so
	 * it must stay the same between the two requests.
	 */
	private String topSecret = null;
	
	public void setTopSecret(String topSecret) {
		this.topSecret = topSecret;
	}

	/* (non-Javadoc)
	 * @see com.taobao.top.core.framework.pipe.TopPipe#doPipe(com.taobao.top.core.framework.TopPipeInput, com.taobao.top.core.framework.TopPipeResult)
	 */
	@Override
	public void doPipe(TopContainerPipeInput pipeInput,
			TopContainerPipeResult pipeResult) {
		TinyAppDO tadget = pipeInput.getTadget();
		BaseUserDO visitor = null;
		try {
			// The agreement flow applies only without an authcode, to testing apps or to running
			// apps whose level is exactly 1.
			if ((TinyAppDO.APP_STATUS_TESTING.equals(tadget.getAppStatus()) 
					&& pipeInput.getAuthcode()==null) 
					|| (TinyAppDO.APP_STATUS_RUNNING.equals(tadget.getAppStatus()) 
							&& pipeInput.getAuthcode()==null && tadget.getAppLevel()!=null && tadget.getAppLevel()==1)) {
				// An app key with no visitor id leads to the login page first.
				if(pipeInput.getReqVisitorId() == null && pipeInput.getAppKey() != null){
					containerUtil.displayLogin(pipeInput.getRequest(),pipeInput.getResponse(),tadget);
					return;
				}
				// A missing or empty agreement parameter shows the agreement page.
				if (pipeInput.getString("agreement", true) == null
						|| pipeInput.getString("agreement", true).length() == 0) {
					displayAgreementPage(pipeInput.getRequest(), pipeInput.getResponse(), tadget);
					return;
				} else {
					// Agreement counts only as "true" (any case) with a valid sign; a GET still
					// gets the page again, so only a non-GET submission proceeds to the access
					// checks.
					if (pipeInput.getString("agreement", true).equalsIgnoreCase("true")
							&& validateAgreementSign(
									pipeInput.getAppKey(), pipeInput.getString("agreementsign", true))){
						if (pipeInput.getRequest().getMethod().equalsIgnoreCase("get")) {
							displayAgreementPage(pipeInput.getRequest(), pipeInput.getResponse(), tadget);
							return;
						}
					}else{
						// Any other agreement value or a bad sign is a refusal.
						pipeResult.setContainerErrCode(ContainerError.DO_NOT_AGREE_AUTHORIZE);
						pipeResult.setContainerErrMsg("您无法访问该应用。");
						return;
					}
				}
			}
			// A null strategy is treated as allow-all; without a visitor id the visitor stays
			// null.
			if (tadget.getAccessStrategy() == null
					|| tadget.getAccessStrategy().equals(TinyAppDO.ACCESS_STRATERY_ALL_ALLOW)) {
				if (pipeInput.getReqVisitorId() != null) {
					// A non-numeric visitor id throws here and is reported as a server error by
					// the catch below.
					visitor = userReadService.getUserAndUserExtraById(new Long(pipeInput.getReqVisitorId()));
				}
			} else if (tadget.getAccessStrategy().equals(TinyAppDO.ACCESS_STRATERY_LOGIN_ONLY)) {
				if (pipeInput.getReqVisitorId() == null) {
					containerUtil.displayLogin(pipeInput.getRequest(),pipeInput.getResponse(),tadget);
					return;
				} else {
					visitor = userReadService.getUserAndUserExtraById(new Long(pipeInput.getReqVisitorId()));
				}
			} else if (tadget.getAccessStrategy().equals(TinyAppDO.ACCESS_STRATERY_OWNER_ONLY)
					|| (tadget.getAccessStrategy().equals(TinyAppDO.ACCESS_STRATERY_BY_VIEW) && pipeInput.getView().equals("admin"))) {
				if (pipeInput.getReqVisitorId() == null) {
					containerUtil.displayLogin(pipeInput.getRequest(),pipeInput.getResponse(),tadget);
					return;
				} else {

					// Base-licensed apps skip the permit check; every other license type needs a
					// permit for this visitor.
					if (!tadget.getLicenseType()
							.equals(TinyAppDO.LICENSE_TYPE_BASE) && !tadgetManager.checkTadgetPermit(
									tadget.getId(), new Long(
											pipeInput.getReqVisitorId()))) {
						pipeResult.setContainerErrCode(ContainerError.NO_PERMISSION_CODE);
						pipeResult.setContainerErrMsg("您需要订购才能使用该应用。");
						return;
					}
					
					visitor = userReadService.getUserAndUserExtraById(new Long(pipeInput.getReqVisitorId()));
					
				}
			}
		} catch(TIMServiceException e){
			// Both catches report the same server error code and message.
			if (log.isErrorEnabled())
				log.error(e.getMessage(), e);
			pipeResult.setContainerErrCode(ContainerError.SERVER_ERROR_CODE);
			pipeResult.setContainerErrMsg("系统繁忙，请稍后再试。");
			return;
		}catch (Exception e) {
			if (log.isErrorEnabled())
				log.error(e.getMessage(), e);
			pipeResult.setContainerErrCode(ContainerError.SERVER_ERROR_CODE);
			pipeResult.setContainerErrMsg("系统繁忙，请稍后再试。");
			return;
		}

		// Reached only when no branch returned early; the visitor may be null here.
		pipeInput.setVisitor(visitor);
	}

	@Override
	public boolean ignoreIt(TopContainerPipeInput pipeInput,
			TopContainerPipeResult pipeResult) {
		
		// Runs only outside sandbox mode, with an app key or tid present and no error recorded
		// yet.
		if (!this.sandbox
				&& (pipeInput.getAppKey() != null || pipeInput.getTid() != null)
				&& pipeResult.getContainerErrMsg() == null) {
			return false;
		} else
			return true;
        
		
	}
	/**
	 * Builds the sign "appKey-minute-md5(appKey-minute-topSecret)", where minute is the current
	 * millis divided by 60000; app key "12345" at 120000 ms gives "12345-2-" plus the MD5 of
	 * "12345-2-" followed by the secret. A null tadget forwards to the page without attributes.
	 */
	private void displayAgreementPage(HttpServletRequest request,
			HttpServletResponse response, TinyAppDO tadget)throws ServletException, IOException {
		
		if (tadget != null) {				
			request.setAttribute("tadget", tadget);
			String sign = tadget.getAppKey() + "-"
					+ System.currentTimeMillis() / 60000;
			
			MD5 md5 = new MD5();
			sign = sign + "-"+md5.getMD5ofStr(sign+"-"+this.topSecret);
			
			request.setAttribute("sign", sign);
		}

		request.getRequestDispatcher("/agreement.jsp")
				.forward(request, response);
	}	

	
	/**
	 * Accepts a sign only if it has exactly three dash-separated parts, the first equals the app
	 * key, the minute is within 30 of now and the MD5 recomputes; a sign made at minute 100 and
	 * checked at minute 131 fails. Any exception yields false.
	 */
	private boolean validateAgreementSign(String app,String agreementSign){

		if (agreementSign == null)
			return false;

		try {
			String[] as = agreementSign.split("-");
			if(as == null || as.length !=3)
				return false;
			if(app == null || as[0] == null || !app.equals(as[0]))
				return false;
			
			if(as[1] == null || !GenericValidator.isLong(as[1]))
				return false;
			else{
				if(Math.abs(System.currentTimeMillis()/60000 -new Long(as[1])) > 30)
					return false;
			}
			
			if(as[2] == null || !new MD5().getMD5ofStr(as[0]+"-"+as[1]+"-"+this.topSecret).equals(as[2]))
				return false;
			
			return  true;
			
		} catch (Exception e) {
			return false;
		}
	

	}
	
}
