/*
 * Front controller for the web console: each request's URI names an Action class, which is created
 * once as a bean in a child Spring context and then run. The action's ActionForward is either
 * printed as ajax text or rendered in two passes. The screen template is first rendered into a
 * string, which the layout template then embeds as screen_content. init must run before any
 * request, since it builds the action context and fetches the template manager from it.
 */
package com.taobao.dc.sdk.webconsole.mvc;

import com.taobao.dc.sdk.core.service.render.RenderContext;
import com.taobao.dc.sdk.core.service.render.TemplateManager;
import com.taobao.dc.sdk.util.SDKConstant;
import com.taobao.dc.sdk.webconsole.util.ClassUtils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.SystemUtils;
import org.apache.commons.lang.time.DateFormatUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.AutowiredAnnotationBeanPostProcessor;
import org.springframework.beans.factory.config.AutowireCapableBeanFactory;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.RootBeanDefinition;
import org.springframework.context.support.GenericApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

public class ServletDispatcher extends HttpServlet {

	/**
	 * The JVM's file.encoding is used for the request, the response and the content type alike.
	 */
	final String encoding = SystemUtils.FILE_ENCODING;
	final String contentType = "text/html;charset=" + encoding;
	private static final long serialVersionUID = 5474814037835969132L;

	private ServletContext servletContext;
	private TemplateManager<?> templateManager;

	private GenericApplicationContext actionContext;

	private Map<String, Object> utilTools = new HashMap<String, Object>();

	protected Logger logger = Logger.getLogger(this.getClass());

	protected void doGet(HttpServletRequest req, HttpServletResponse resp)
			throws ServletException, IOException {
		// GET and POST take the same path, so actions never see which method was used.
		this.doPost(req, resp);
	}

	protected void doPost(HttpServletRequest req, HttpServletResponse resp)
			throws ServletException, IOException {
		resp.setCharacterEncoding(encoding);
		// Request encoding has to be set before any parameter is read, so it is set here, ahead of
		// the action.
		req.setCharacterEncoding(encoding);
		resp.setContentType(contentType);
		this.doRequest(req, resp);
	}

	protected void doRequest(HttpServletRequest req, HttpServletResponse resp) {
		String beanClassName = this.parseCurrentUrlToBeanClassName(req);
		Class<?> beanClass = null;
		Action webCommand = null;
		try {
			beanClass = ClassUtils.loadClass(beanClassName);
			// The full class name doubles as the bean name, so each action class is registered
			// once and, as a singleton, serves every later request.
			webCommand = (Action) getBean(beanClassName, beanClass);
		} catch (ClassNotFoundException e) {
			logger.error("找不到指定的class：" + beanClassName, e);
			// A missing class is only logged; nothing is written to the response.
			return;
		}

		ActionForward actionForward = webCommand.perform(req, resp);
		executeForward(resp, actionForward);
	}

	// 如果是异步返回，则直接调用write更新页面
	private void executeForward(HttpServletResponse resp,
			ActionForward actionForward) {

		if (actionForward == null)
			return;
		if (actionForward.isAjaxAction()) {
			executeAjaxForward(resp, actionForward);
			return;
		}

		injectVariables(actionForward);
		Writer writer = new StringWriter();
		// The screen is rendered first so that its output can be put into the same context the
		// layout sees.
		String screen_content = render(actionForward.getScreenPath(), actionForward.getScreenContext(), writer);
		Map<String, Object> context = actionForward.getScreenContext();
		context.put("screen_content", screen_content);
		String layoutPath = actionForward.getLayoutPath();
		try {
			if (layoutPath != null) {
				render(layoutPath, context, resp.getWriter());
			} else {
				resp.getWriter().print(screen_content);
			}
		} catch (IOException e) {
			logger.error("渲染模板出错: screen:" + actionForward.getScreenPath(), e);
		}
	}

	// 执行异步刷新命令
	private void executeAjaxForward(HttpServletResponse resp,
			ActionForward actionForward) {
		try {
			resp.getWriter().print(actionForward.getAjaxRespResult());
		} catch (IOException e) {
			logger.error("向客户端异步写入响应信息出错", e);
		}
	}

	// 向模板中注入变量
	private void injectVariables(ActionForward actionForward) {
		// These keys overwrite any keys of the same name that the action put in its context.
		actionForward.addParameter("sdkhome", SDKConstant.SDK_HOME_PATH);
		actionForward
				.addParameter("context_path", this.getServletContext().getContextPath());
		actionForward.addParameter("dateUtil", utilTools.get("dateUtil"));
		actionForward.addParameter("stringUtil", utilTools.get("stringUtil"));
	}

	private String parseCurrentUrlToBeanClassName(HttpServletRequest req) {
		// Example: with context path /app, the URI /app/admin/userList.htm gives the parts admin
		// and userList.htm and the class com.taobao.dc.sdk.webconsole.presentation.admin.UserList,
		// while /app/index.htm gives com.taobao.dc.sdk.webconsole.presentation.Index. Text from
		// the first dot of the file segment onward is dropped, the first letter is upper-cased,
		// and segments beyond the second are ignored.
		String currentUrl = req.getRequestURI().substring(
				req.getContextPath().length() + 1);
		String[] parts = currentUrl.split("/");
		if (parts.length == 1) {
			String targetPath = parts[0].substring(0, parts[0].indexOf("."));
			String targetClassName = targetPath.substring(0, 1).toUpperCase()
					+ targetPath.substring(1);
			return "com.taobao.dc.sdk.webconsole.presentation."
					+ targetClassName;
		} else {
			String targetPath = parts[1].substring(0, parts[1].indexOf("."));
			String targetClassName = targetPath.substring(0, 1).toUpperCase()
					+ targetPath.substring(1);
			return "com.taobao.dc.sdk.webconsole.presentation." + parts[0]
					+ "." + targetClassName;
		}
	}

	private String render(String path, Map<String, Object> context,
			Writer writer) {
		InputStreamReader reader = null;
		try {
			// Templates are read from the file system with the platform default charset. Any
			// failure is logged, and whatever the writer holds so far is returned.
			reader = new InputStreamReader(new FileInputStream(path));
			templateManager.render(reader, new RenderContext(context, null),
					writer);
		} catch (FileNotFoundException e) {
			logger.error("不能找到文件！", e);
		} catch (IOException e) {
			logger.error("渲染模板出错", e);
		} catch (Exception e) {
			logger.error("渲染模板出错", e);
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException ignored) {
				}
			}
		}
		return writer.toString();
	}

	public void destroy() {
	}

	@Override
	public void init(ServletConfig config) throws ServletException {
		super.init(config);
		servletContext = config.getServletContext();
		// Instances of these static-method utility classes are handed to templates, which call the
		// methods through the instance.
		utilTools.put("dateUtil", new DateFormatUtils());
		utilTools.put("stringUtil", new StringUtils());

		// 初始化Spring应用上下文，支持Action依赖注入
		actionContext = new GenericApplicationContext(
				WebApplicationContextUtils
						.getWebApplicationContext(servletContext));
		actionContext.registerBeanDefinition(
				"AutowiredAnnotationBeanPostProcessor", new RootBeanDefinition(
						AutowiredAnnotationBeanPostProcessor.class));
		// refresh must come before getBean. Definitions for actions are still added afterwards, on
		// their first request.
		actionContext.refresh();
		templateManager = (TemplateManager<?>) getBean(
				"velocityTemplateManager", null);
	}

	/**
	 * 获取Spring容器中的Bean
	 * 
	 * @param beanName
	 *            bean name
	 * @param type
	 *            Bean Class
	 * @return Bean实例
	 */
	public Object getBean(String beanName, Class<?> type) {
		// containsBean also looks in the parent context, which is how velocityTemplateManager is
		// found even though a null type is passed.
		if (!actionContext.containsBean(beanName)) {
			BeanDefinition beanDefinition = new RootBeanDefinition(type,
					AutowireCapableBeanFactory.AUTOWIRE_BY_NAME, false);
			actionContext.registerBeanDefinition(beanName, beanDefinition);
		}
		return actionContext.getBean(beanName);
	}
}
