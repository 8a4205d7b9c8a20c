/*
 * Builds and sends the login redirect for container applications. displayLogin collects the return
 * address and the display texts into one pipe-separated key=value string. Applications whose tag
 * is on filterTags get different title, service and disclaimer text. The string is encrypted with
 * cookieEncrypter, URL-encoded, and sent as the redirectURL parameter to memberUrl. Server, port,
 * image and member URLs and the encrypter come from setters and must be set before displayLogin
 * runs.
 */
package com.taobao.top.container.framework.pipe;

import com.taobao.top.container.util.CookieEncrypter;
import com.taobao.top.tim.domain.TinyAppDO;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;

/**
 * 容器用工具方法。
 */
public final class TopContainerUtil {

	// 特殊处理的白名单tag列表。
	private List<Long> filterTags;

	public List<Long> getFilterTags() {
		return filterTags;
	}

	public void setFilterTags(List<Long> filterTags) {
		this.filterTags = filterTags;
	}

	private String containerServer = null;
	private long containerPort = 80;

	public void setContainerServer(String containerServer) {
		this.containerServer = containerServer;
	}

	public void setContainerPort(long containerPort) {
		this.containerPort = containerPort;
	}

	private String imageUrl = null;

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	private String memberUrl = null;

	public void setMemberUrl(String memberUrl) {
		this.memberUrl = memberUrl;
	}

	private CookieEncrypter cookieEncrypter = null;

	public void setCookieEncrypter(CookieEncrypter cookieEncrypter) {
		this.cookieEncrypter = cookieEncrypter;
	}

	/**
	 * 显示的时候，强制跳转到登录界面
	 * 
	 * @exception IOException
	 *                如果向resp流写入数据时出错
	 */
	public void displayLogin(HttpServletRequest request, HttpServletResponse response, TinyAppDO tadget) throws IOException {

		// 白名单
		boolean isSpecial = false;
		// A null filterTags means no application is on the filter list.
		if (filterTags != null && filterTags.contains(tadget.getAppTag())) {
			isSpecial = true;
		}

		
		// 原路返回地址
		StringBuffer buffer = new StringBuffer();
		buffer.append("req_url=");
		buffer.append("http://").append(containerServer);
		if (containerPort != 80) {
			buffer.append(":").append(containerPort);
		}
		buffer.append(request.getServletPath());

		if (request.getPathInfo() != null) {
			buffer.append(request.getPathInfo());
		}
		if (request.getQueryString() != null)
			buffer.append("?").append(request.getQueryString());
		// Every field after req_url is joined with "|" as key=value.
		buffer.append("|from=top");
		
		// 商店Title
		if (isSpecial)
			buffer.append("|extShopTitle=网店购物");
		else
			buffer.append("|extShopTitle=淘宝开放平台");

		// 商店Logo
		if (StringUtils.isBlank(tadget.getLogo())) {
			// A blank logo gets a fixed default image; otherwise the URL is
			// imageUrl/logo_120x120.jpg.
			buffer.append("|extShopLogo=http://img.example/tps/i8/T1M.8pXf0tXXXXXXXX-120-120.png");
		} else {
			buffer.append("|extShopLogo=").append(imageUrl).append("/").append(tadget.getLogo()).append("_120x120.jpg");
		}
		
		// 声明
		if (isSpecial) {
			buffer.append("|domain=").append("该网店是商家根据淘宝网独立网店软件开发而成，网店的安全性和合法性由商家负责，淘宝网不承担任何法律责任");
		} else {
			buffer.append("|domain=").append("该应用由第三方");
			buffer.append(tadget.getIsvName());
			buffer.append("提供。").append("应用安全性、准确性和合法性由第三方负责，淘宝网不提供任何保证和承担任何法律责任。");
		}

		// TOP提示语
		buffer.append("|topAttention=您正要登录到：").append(tadget.getTitle());

		// TOP服务
		if (isSpecial)
			buffer.append("|topService=品质体验");
		else
			buffer.append("|topService=增值服务");

		// The whole field string is encrypted first and only then URL-encoded for the query
		// parameter.
		String myself = cookieEncrypter.encrypt(buffer.toString());
		
		response.sendRedirect(memberUrl + "?redirectURL=" + URLEncoder.encode(myself, "UTF-8"));
	}

}
