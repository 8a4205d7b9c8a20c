package examples;

import com.taobao.top.container.launcher.ContainerLauncher;

import java.net.CookieManager;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.eclipse.jetty.server.Server;

/**
 * 004_top: TopContainerExample [NICK] [APPKEY] starts the app container on a free local port, signs NICK
 * (default alice) in through the sign-in stand-in, opens APPKEY (default web1) and prints where the
 * container sends the browser, or the text or page it answers.
 */
public class TopContainerExample {
	public static void main(String[] args) throws Exception {
		int port;
		try (ServerSocket s = new ServerSocket(0)) {
			port = s.getLocalPort();
		}
		System.setProperty("top.port", String.valueOf(port));
		Server server = ContainerLauncher.start(port);
		try {
			HttpClient browser = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();
			for (String path : new String[] { "/member/login?nick=" + (args.length > 0 ? args[0] : "alice"),
					"/app/" + (args.length > 1 ? args[1] : "web1") }) {
				HttpResponse<String> r = browser.send(HttpRequest.newBuilder(URI.create("http://localhost:" + port + path)).build(),
						HttpResponse.BodyHandlers.ofString());
				System.out.println("GET " + path + " -> " + r.statusCode() + " "
						+ r.headers().firstValue("Location").orElse(r.body().trim()));
			}
		} finally {
			server.stop();
		}
	}
}
