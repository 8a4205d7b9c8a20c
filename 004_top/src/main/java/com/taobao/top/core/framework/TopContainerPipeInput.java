/*
 * Parses container request parameters once in the constructor into final, normalised fields, and
 * carries mutable slots for the app key, requested visitor id, app and visitor that pipes fill as
 * the chain runs. getTadget loads the app from the registry on first demand, so a pipe can read
 * the app without an earlier loading step.
 */
package com.taobao.top.core.framework;

import com.taobao.top.tim.domain.TinyAppDO;
import com.taobao.top.timwrapper.manager.TadgetManager;
import com.taobao.uic.common.domain.BaseUserDO;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.commons.validator.GenericValidator;

/**
 * 容器管道的输入：请求参数（与TadgetContainerHandler的读法相同）以及各管道得到的应用和访客
 */
public class TopContainerPipeInput extends TopPipeInput {
	private static final Log log = LogFactory.getLog(TopContainerPipeInput.class);

	private final TadgetManager tadgetManager;
	private final String tid;
	private final String authcode;
	private final String view;
	private final Long width;
	private final String encode;
	private String appKey;
	private String reqVisitorId;
	private TinyAppDO tadget;
	private BaseUserDO visitor;

	public TopContainerPipeInput(HttpServletRequest request, HttpServletResponse response, TadgetManager tadgetManager) {
		super(request, response);
		this.tadgetManager = tadgetManager;
		tid = request.getParameter("tid");
		authcode = request.getParameter("authcode");
		appKey = request.getParameter("appkey");
		// Path info overrides the appkey parameter: "/key/web1" and "/web1" both give web1, and
		// "/" gives an empty key rather than null.
		if (request.getPathInfo() != null) {
			appKey = request.getPathInfo().startsWith("/key/") ? request.getPathInfo().substring("/key/".length())
					: request.getPathInfo().substring(1);
		}
		String e = request.getParameter("encode");
		// Only gbk or utf-8, in any case and kept as sent, are accepted; anything else becomes
		// null.
		encode = "gbk".equalsIgnoreCase(e) || "utf-8".equalsIgnoreCase(e) ? e : null;
		String v = request.getParameter("view_mode");
		// Unknown or missing view modes fall back to full.
		view = "admin".equals(v) || "full".equals(v) || "box".equals(v) ? v : "full";
		String w = request.getParameter("view_width");
		// A missing or non-numeric width such as "abc" becomes 0.
		width = w != null && GenericValidator.isLong(w) ? Long.valueOf(w) : 0L;
	}

	/**
	 * 没有管道设置应用时，按appKey或tid加载；查不到为null
	 */
	public TinyAppDO getTadget() {
		// appKey takes precedence over tid and a non-numeric tid is ignored; a failed lookup stays
		// null and is retried on the next call, and registry exceptions are logged rather than
		// thrown.
		if (tadget == null) {
			try {
				if (appKey != null)
					tadget = tadgetManager.getTadgetByKey(appKey);
				else if (tid != null && GenericValidator.isLong(tid))
					tadget = tadgetManager.getTadgetById(Long.valueOf(tid));
			} catch (Exception e) {
				log.error("load tadget failed", e);
			}
		}
		return tadget;
	}

	public void setTadget(TinyAppDO tadget) {
		this.tadget = tadget;
	}

	public BaseUserDO getVisitor() {
		return visitor;
	}

	public void setVisitor(BaseUserDO visitor) {
		this.visitor = visitor;
	}

	public String getAppKey() {
		return appKey;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public String getReqVisitorId() {
		return reqVisitorId;
	}

	public void setReqVisitorId(String reqVisitorId) {
		this.reqVisitorId = reqVisitorId;
	}

	public String getTid() {
		return tid;
	}

	public String getAuthcode() {
		return authcode;
	}

	public String getView() {
		return view;
	}

	public Long getWidth() {
		return width;
	}

	public String getEncode() {
		return encode;
	}
}
