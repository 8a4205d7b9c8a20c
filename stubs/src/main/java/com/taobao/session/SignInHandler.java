/**
 * Plain stand-in for the platform's sign-in service: {@code ?nick=<nick>} signs a user of the
 * user-center stand-in in by setting the session attributes the platform's sign-in sets, then
 * redirects to {@code redirect_url} when given (no nick: a sign-in form).
 */
package com.taobao.session;

import com.taobao.uic.common.domain.BaseUserDO;
import com.taobao.uic.common.service.userinfo.UserReadService;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.springframework.web.HttpRequestHandler;

public class SignInHandler implements HttpRequestHandler {
	private UserReadService userReadService;

	public void setUserReadService(UserReadService userReadService) {
		this.userReadService = userReadService;
	}

	public void handleRequest(HttpServletRequest request, HttpServletResponse response) throws IOException {
		HttpSession session = request.getSession();
		if (request.getParameter("nick") == null) {
			response.setContentType("text/html;charset=UTF-8");
			response.getWriter().print("<form>nick: <input name=\"nick\"><input type=\"submit\"></form>");
			return;
		}
		Long id = null;
		try {
			id = userReadService.getUserNumIdByNick(request.getParameter("nick"));
		} catch (Exception e) {
		}
		if (id == null) {
			response.sendError(HttpServletResponse.SC_FORBIDDEN, "unknown nick");
			return;
		}
		BaseUserDO user;
		try {
			user = userReadService.getUserAndUserExtraById(id);
		} catch (Exception e) {
			throw new IOException(e);
		}
		session.setAttribute("topLogin", "true");
		session.setAttribute("login", "true");
		session.setAttribute("userIDNum", id.toString());
		session.setAttribute("_nk_", user.getNick());
		session.setAttribute("lastVisitCookie", Long.toString(System.currentTimeMillis() / 1000));
		String redirect = request.getParameter("redirect_url");
		if (redirect != null)
			response.sendRedirect(redirect);
		else
			response.getWriter().print("signed in: " + user.getNick() + " (" + id + ")");
	}
}
