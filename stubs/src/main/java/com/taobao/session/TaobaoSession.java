/**
 * Stand-in for the platform's session: the container's HTTP session, as handed out by
 * {@link TaobaoSessionFilter}.
 */
package com.taobao.session;

import java.util.Enumeration;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpSession;

@SuppressWarnings("deprecation")
public class TaobaoSession implements HttpSession {
	private final HttpSession session;

	public TaobaoSession(HttpSession session) {
		this.session = session;
	}

	public long getCreationTime() { return session.getCreationTime(); }
	public String getId() { return session.getId(); }
	public long getLastAccessedTime() { return session.getLastAccessedTime(); }
	public ServletContext getServletContext() { return session.getServletContext(); }
	public void setMaxInactiveInterval(int interval) { session.setMaxInactiveInterval(interval); }
	public int getMaxInactiveInterval() { return session.getMaxInactiveInterval(); }
	public javax.servlet.http.HttpSessionContext getSessionContext() { return session.getSessionContext(); }
	public Object getAttribute(String name) { return session.getAttribute(name); }
	public Object getValue(String name) { return session.getValue(name); }
	public Enumeration<String> getAttributeNames() { return session.getAttributeNames(); }
	public String[] getValueNames() { return session.getValueNames(); }
	public void setAttribute(String name, Object value) { session.setAttribute(name, value); }
	public void putValue(String name, Object value) { session.putValue(name, value); }
	public void removeAttribute(String name) { session.removeAttribute(name); }
	public void removeValue(String name) { session.removeValue(name); }
	public void invalidate() { session.invalidate(); }
	public boolean isNew() { return session.isNew(); }
}
