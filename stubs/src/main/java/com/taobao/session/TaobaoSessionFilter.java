/** Stand-in for the platform's session filter: wraps requests so that getSession() gives a TaobaoSession. */
package com.taobao.session;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;
import javax.servlet.http.HttpSession;

public class TaobaoSessionFilter implements Filter {

	public void init(FilterConfig config) {
	}

	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException,
			ServletException {
		chain.doFilter(new HttpServletRequestWrapper((HttpServletRequest) request) {
			@Override
			public HttpSession getSession() {
				return new TaobaoSession(super.getSession());
			}

			@Override
			public HttpSession getSession(boolean create) {
				HttpSession s = super.getSession(create);
				return s == null ? null : new TaobaoSession(s);
			}
		}, response);
	}

	public void destroy() {
	}
}
