package com.taobao.dc.sdk.webconsole;

import com.taobao.dc.sdk.core.manager.SystemPropertyManager;
import com.taobao.dc.sdk.util.SDKConstant;
import com.taobao.designcenter.sync.SyncServer;

import java.io.File;
import java.net.URL;

import org.eclipse.jetty.ee8.webapp.WebAppContext;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * Runs the web console in Jetty: args[0] the web app folder; system properties "sdk.home" (the SDK home),
 * "sdk.port" (default 8080) and "dc.token" (the token the design centre stand-in accepts, default "sdk-token").
 * The design centre stand-in listens on the port of the "sync_url" setting.
 */
public class Launcher {

	/** Starts the console on loopback at the port (0: a free one). */
	public static Server start(int port, String webappDir) throws Exception {
		Server server = new Server();
		ServerConnector connector = new ServerConnector(server);
		connector.setHost("127.0.0.1");
		connector.setPort(port);
		server.addConnector(connector);
		WebAppContext webapp = new WebAppContext();
		webapp.setContextPath("/");
		webapp.setWar(new File(webappDir).getAbsolutePath());
		webapp.setParentLoaderPriority(true);
		webapp.setThrowUnavailableOnStartupException(true);
		server.setHandler(webapp);
		server.setAttribute(WebAppContext.class.getName(), webapp);
		server.start();
		return server;
	}

	public static SystemPropertyManager settings(Server server) {
		WebAppContext webapp = (WebAppContext) server.getAttribute(WebAppContext.class.getName());
		return WebApplicationContextUtils.getRequiredWebApplicationContext(webapp.getServletContext()).getBean(SystemPropertyManager.class);
	}

	public static void main(String[] args) throws Exception {
		Server server = start(Integer.getInteger("sdk.port", 8080), args.length > 0 ? args[0] : "src/main/webapp");
		URL syncUrl = new URL(settings(server).findPropertyByKey("sync_url").getValue());
		SyncServer.start(syncUrl.getPort(), System.getProperty("dc.token", "sdk-token"), new File(SDKConstant.SDK_HOME_PATH, "designcenter"));
		System.out.println("SDK console: " + server.getURI() + "index.do  (SDK home " + SDKConstant.SDK_HOME_PATH + ")");
		server.join();
	}
}
