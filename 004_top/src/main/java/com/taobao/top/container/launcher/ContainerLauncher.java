/*
 * start builds a Jetty server on the loopback interface, serves the webapp folder found on the
 * classpath with JSP support, and returns once it is running. main picks the port, publishes it as
 * the top.port system property, and blocks until the server stops.
 */
package com.taobao.top.container.launcher;

import java.net.InetSocketAddress;
import java.util.Collections;

import org.apache.tomcat.InstanceManager;
import org.apache.tomcat.SimpleInstanceManager;
import org.eclipse.jetty.annotations.ServletContainerInitializersStarter;
import org.eclipse.jetty.apache.jsp.JettyJasperInitializer;
import org.eclipse.jetty.plus.annotation.ContainerInitializer;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * 在Jetty中启动容器web应用（webapp/，带JSP）。只听本机地址。参数：端口，默认8080
 */
public class ContainerLauncher {

	public static Server start(int port) throws Exception {
		Server server = new Server(new InetSocketAddress("127.0.0.1", port));
		WebAppContext context = new WebAppContext();
		context.setContextPath("/");
		// getResource returns null when /webapp is absent from the classpath, and this line then
		// throws NullPointerException.
		context.setResourceBase(ContainerLauncher.class.getResource("/webapp").toExternalForm());
		context.setParentLoaderPriority(true);
		// Registers Jasper as a servlet container initializer and puts an InstanceManager under
		// the attribute Jasper looks up; the starter bean runs the initializers when the context
		// starts.
		context.setAttribute("org.eclipse.jetty.containerInitializers",
				Collections.singletonList(new ContainerInitializer(new JettyJasperInitializer(), null)));
		context.setAttribute(InstanceManager.class.getName(), new SimpleInstanceManager());
		context.addBean(new ServletContainerInitializersStarter(context), true);
		server.setHandler(context);
		server.start();
		return server;
	}

	public static void main(String[] args) throws Exception {
		String port = args.length > 0 ? args[0] : "8080";
		// Set before start so the property is already present while the web app initialises.
		System.setProperty("top.port", port);
		Server server = start(Integer.parseInt(port));
		System.out.println("app container at http://localhost:" + port + "/");
		server.join();
	}
}
