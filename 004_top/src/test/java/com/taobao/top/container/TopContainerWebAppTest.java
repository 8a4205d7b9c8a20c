/*
 * Starts the real web app once for the class on a free port, then drives it with java.net.http
 * clients that keep their own cookies like separate browsers. Redirects are not followed, so each
 * 302 can be inspected; helpers log a nick in, parse query strings, and build requests signed
 * either with an app secret or through the container's own login signer. Tests cover opening apps,
 * agreements, the pipe chain, shop entry, linking pages, login returns, the session service, error
 * codes and login fallback.
 */
package com.taobao.top.container;

import static org.junit.Assert.*;

import com.taobao.top.common.cache.CacheClient;
import com.taobao.top.common.cache.CacheNamespace;
import com.taobao.top.common.encrypt.DESUtil;
import com.taobao.top.common.encrypt.EncryptUtil;
import com.taobao.top.common.server.DateKitNew;
import com.taobao.top.common.server.UrlKit;
import com.taobao.top.container.launcher.ContainerLauncher;
import com.taobao.top.container.util.SignUtil;
import com.taobao.top.service.SessionHsfProvider;
import com.taobao.top.sm.Session;

import com.taobao.session.TaobaoSession;

import java.lang.reflect.Proxy;
import java.net.CookieManager;
import java.net.ServerSocket;
import java.net.URI;
import java.net.URLDecoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

/** The web app in Jetty on a free loopback port, driven over HTTP like a browser. */
public class TopContainerWebAppTest {
	static Server server;
	static String base;
	static WebApplicationContext ctx;

	@BeforeClass
	public static void start() throws Exception {
		int port;
		// Port 0 lets the OS pick a free port, which is read and released before Jetty binds it.
		try (ServerSocket s = new ServerSocket(0)) {
			port = s.getLocalPort();
		}
		System.setProperty("top.port", String.valueOf(port));
		server = ContainerLauncher.start(port);
		base = "http://localhost:" + port;
		// The Spring context lets tests fetch beans such as the session provider and handlers
		// directly.
		ctx = WebApplicationContextUtils.getWebApplicationContext(((WebAppContext) server.getHandler()).getServletContext());
	}

	@AfterClass
	public static void stop() throws Exception {
		server.stop();
	}

	static HttpClient browser() {
		// Each call gets a fresh cookie jar so clients share no login; the default policy leaves
		// redirects unfollowed for location() to read.
		return HttpClient.newBuilder().cookieHandler(new CookieManager()).build();
	}

	static HttpClient signedIn(String nick) throws Exception {
		HttpClient b = browser();
		// Fails at once if the login page does not confirm the sign-in.
		assertTrue(get(b, "/member/login?nick=" + nick).body().startsWith("signed in"));
		return b;
	}

	static HttpResponse<String> get(HttpClient b, String path) throws Exception {
		return b.send(HttpRequest.newBuilder(URI.create(base + path)).build(), HttpResponse.BodyHandlers.ofString());
	}

	static String location(HttpResponse<String> r) {
		// Asserts a 302 and returns its target; the body becomes the failure message, which shows
		// error pages.
		assertEquals(r.body(), 302, r.statusCode());
		return r.headers().firstValue("Location").get();
	}

	static Map<String, String> query(String url) throws Exception {
		Map<String, String> m = new LinkedHashMap<String, String>();
		// Splits what follows the first '?' on '&' and URL-decodes only values; a URL without '?'
		// is parsed from its start, and a pair without '=' throws.
		for (String kv : url.substring(url.indexOf('?') + 1).split("&"))
			m.put(kv.substring(0, kv.indexOf('=')), URLDecoder.decode(kv.substring(kv.indexOf('=') + 1), "UTF-8"));
		return m;
	}

	static String qs(Map<String, String> params) throws Exception {
		// With an empty path, createUrl returns just "?k=v&..." in key order.
		return UrlKit.createUrl("", params, "UTF-8");
	}

	/** A request from an app, signed with its secret. */
	static String appRequest(String path, String secret, String... kv) throws Exception {
		// Arguments alternate name and value; an odd count throws. A timestamp given by the caller
		// wins over the current one, which is how the stale-timestamp case is built, and sign is
		// added last and left out of its own digest by name.
		Map<String, String> p = new TreeMap<String, String>();
		for (int i = 0; i < kv.length; i += 2)
			p.put(kv[i], kv[i + 1]);
		p.putIfAbsent("timestamp", DateKitNew.date2ymdhms(new Date()));
		p.put("sign", EncryptUtil.signature2(p, secret, true, false, "sign"));
		return path + qs(p);
	}

	/** A return from the login system, signed through the key center. */
	static String loginRequest(String path, String... kv) throws Exception {
		Map<String, String> p = new TreeMap<String, String>();
		for (int i = 0; i < kv.length; i += 2)
			p.put(kv[i], kv[i + 1]);
		p.putIfAbsent("timestamp", DateKitNew.date2ymdhms(new Date()));
		// Uses the connectNotify bean's own signer, so the request passes the same check as a real
		// return from login.
		p.put("sign", ((AbstractContainerHandler) ctx.getBean("connectNotify")).createLogin2TopSign(p));
		return path + qs(p);
	}

	static SessionHsfProvider sessions() {
		return ctx.getBean(SessionHsfProvider.class);
	}

	@Test
	public void opensAppWithSignedProtocol() throws Exception {
		// alice arrives as visitor 1001; top_parameters is Base64, top_sign covers appkey,
		// parameters and session under the app secret, and extra query parameters pass through.
		Map<String, String> q = query(location(get(signedIn("alice"), "/app/key/web1?extra=1")));
		String params = new String(Base64.getDecoder().decode(q.get("top_parameters")), "UTF-8");
		assertTrue(params, params.contains("visitor_id=1001") && params.contains("visitor_nick=alice"));
		assertEquals(SignUtil.sign("web1" + q.get("top_parameters") + q.get("top_session"), "web1-secret", null), q.get("top_sign"));
		assertEquals("alice", sessions().revertSession(q.get("top_session")).getNick());
		assertEquals("1", q.get("extra"));

		// client1 gets its protocol as body text, not a redirect, and an anonymous browser is sent
		// to login instead.
		String text = get(signedIn("alice"), "/app/client1").body();
		assertTrue(text, text.startsWith("top_appkey=client1&top_parameters="));
		assertTrue(location(get(browser(), "/app/client1")).contains("/member/login?redirectURL="));

		CacheClient cache = ctx.getBean(CacheClient.class);
		int ns = CacheNamespace.AUTH_CODE.getValue();
		String code = "code" + System.nanoTime(); // the cache stand-in's folder is shared by every process here
		cache.put(ns, code, "x 1002 web1 NULL NULL " + System.currentTimeMillis());
		// One successful open removes the code from the cache, so reusing it fails with error 101.
		assertTrue(query(location(get(browser(), "/app?authcode=" + code))).get("top_parameters") != null);
		assertNull(cache.get(ns, code));
		assertTrue(get(browser(), "/app?authcode=" + code).body().contains("Error 101"));
	}

	@Test
	public void agreementThenOpen() throws Exception {
		HttpClient alice = signedIn("alice");
		String page = get(alice, "/app/test1").body();
		// Pulls the hidden agreementsign value out of the form so the POST can echo it; the regex
		// replaces the whole page with the captured group.
		String sign = page.replaceAll("(?s).*name=\"agreementsign\" value=\"([^\"]+)\".*", "$1");
		HttpResponse<String> r = alice.send(HttpRequest.newBuilder(URI.create(base + "/app/test1"))
				.header("Content-Type", "application/x-www-form-urlencoded")
				.POST(HttpRequest.BodyPublishers.ofString("agreement=true&agreementsign=" + sign)).build(),
				HttpResponse.BodyHandlers.ofString());
		// Accepting the agreement redirects straight to the app's callback carrying its protocol.
		assertTrue(location(r).startsWith("http://localhost:9000/test1?top_appkey=test1"));
	}

	@Test
	public void pipeChainOpensApp() throws Exception {
		HttpClient alice = signedIn("alice");
		// The appkey parameter, the /key/ path and the bare path resolve the same app, as
		// TopContainerPipeInput parses them; paid1, an unknown key and test1 give errors 106, 104
		// and the agreement form.
		assertTrue(location(get(alice, "/tadget?appkey=web1")).startsWith("http://localhost:9000/web1?top_appkey=web1"));
		assertTrue(location(get(alice, "/tadget/key/web1")).startsWith("http://localhost:9000/web1?top_appkey=web1"));
		assertTrue(location(get(alice, "/tadget/web1")).startsWith("http://localhost:9000/web1?top_appkey=web1"));
		assertTrue(get(alice, "/tadget?appkey=paid1").body().contains("Error 106"));
		assertTrue(get(alice, "/tadget?appkey=nope").body().contains("Error 104"));
		assertTrue(get(alice, "/tadget?appkey=test1").body().contains("name=\"agreementsign\""));
	}

	@Test
	public void exShopEntry() throws Exception {
		// bob is signed in, so his nick and the app protocol are appended to the callback, for
		// http and https alike.
		String url = location(get(signedIn("bob"), "/exshop?app_key=web1&callback_url=http://shop.localhost/x"));
		assertTrue(url, url.startsWith("http://shop.localhost/x?nick=bob&top_appkey=web1&top_parameters="));
		assertTrue(location(get(signedIn("bob"), "/exshop?app_key=web1&callback_url=https://shop.localhost/x"))
				.startsWith("https://shop.localhost/x?nick=bob&top_appkey=web1&"));
		// Anonymous logon goes to login, logoff goes out with the callback encoded in tg and
		// signed, and a request without app_key gives 404.
		assertTrue(location(get(browser(), "/exshop?action=logon&app_key=web1")).contains("redirectURL="));
		assertTrue(location(get(browser(), "/exshop?action=logoff&callback_url=http://shop.localhost/x"))
				.contains("?src=ext_shop&tg=http%3A%2F%2Fshop.localhost%2Fx&sign="));
		assertEquals(404, get(signedIn("bob"), "/exshop?callback_url=http://shop.localhost/x").statusCode());
	}

	@Test
	public void userHelpers() throws Exception {
		// Registration redirects with extra info; refreshing cookies sends a P3P header when
		// signed in and error 206 otherwise.
		assertTrue(location(get(browser(), "/user?action=reg&appkey=web1")).contains("from=top&ex_info="));
		assertTrue(get(signedIn("alice"), "/user?action=refreshCookie").headers().firstValue("P3P").isPresent());
		assertTrue(get(browser(), "/user?action=refreshCookie").body().contains("Error 206"));
	}

	@Test
	public void appLinkingPages() throws Exception {
		// An unbound app user id gets the link page posting back to connect/notify, while u-bob
		// redirects with user id 1002.
		String bind = get(browser(), appRequest("/container/connect", "client1-secret", "app_key", "client1", "app_user_id", "u-new")).body();
		assertTrue(bind, bind.contains("Link your Client App account") && bind.contains("connect%2Fnotify"));
		assertTrue(location(get(browser(), appRequest("/container/connect", "client1-secret", "app_key", "client1", "app_user_id", "u-bob")))
				.contains("user_id=1002"));
		// Register and identify pass the email on URL-encoded.
		assertTrue(get(browser(), appRequest("/container/register", "client1-secret", "app_key", "client1", "app_user_email", "n@x.org"))
				.body().contains("email=n%40x.org"));
		String identify = get(browser(), appRequest("/container/identify", "client1-secret", "app_key", "client1", "app_user_email", "n@x.org")).body();
		assertTrue(identify, identify.contains("identify%2Fnotify") && identify.contains("email=n%40x.org"));
	}

	@Test
	public void sandboxRequestKeepsTheAppsSecret() throws Exception {
		TadgetContainerHandler handler = ctx.getBean("tadgetContainerHandler", TadgetContainerHandler.class);
		// Sandbox mode is switched off in finally so later tests see the normal handler even if
		// the request throws.
		handler.setSandbox(true);
		try {
			get(signedIn("alice"), "/app/key/client1?secret=" + DESUtil.encrypt("other", "sandbox1"));
		} finally {
			handler.setSandbox(false);
		}
		// After the sandbox request, client1 still signs with its own secret, so the secret
		// parameter did not replace it.
		assertTrue(get(browser(), appRequest("/container/connect", "client1-secret", "app_key", "client1", "app_user_id", "u-new"))
				.body().contains("Link your Client App account"));
	}

	@Test
	public void loginReturnPointsNotifyApp() throws Exception {
		HttpClient alice = signedIn("alice");
		// alice returns from login to bind app user u-al; the redirect to the app carries
		// notify_type loginbind and a signature over every parameter except sign_method.
		String url = location(get(alice, loginRequest("/container/connect/notify", "app_key", "client1", "app_user_id", "u-al")));
		Map<String, String> q = query(url);
		assertEquals("loginbind", q.get("notify_type"));
		assertEquals("md5", q.remove("sign_method")); // added after signing
		assertEquals(EncryptUtil.signature2(q, "client1-secret", true, false, "sign"), q.get("sign"));
		// The binding for client1, app user u-al and user 1001 is now stored.
		assertNotNull(ctx.getBean(com.taobao.top.tim.service.TIMService.class).getBindedAppAccountByAppKeyAppUidTaobaoUid("client1", "u-al", 1001L));
		// A second app user for the same user and app is refused with an already-exists message.
		assertTrue(get(alice, loginRequest("/container/connect/notify", "app_key", "client1", "app_user_id", "u-al2")).body()
				.contains("已存在"));
		assertEquals("registerbind", query(location(get(signedIn("bob"), loginRequest("/container/connect/notify", "app_key", "web1",
				"app_user_id", "u-bob", "page_from", "register")))).get("notify_type"));
		// Each notify path maps to its notify_type: login to autologin, register and identify to
		// themselves.
		for (String[] p : new String[][] { { "login", "autologin" }, { "register", "register" }, { "identify", "identify" } })
			assertEquals(p[1], query(location(get(alice, loginRequest("/container/" + p[0] + "/notify", "app_key", "client1")))).get("notify_type"));
		// Disconnect yields unbind, the login token keeps the key parameter, and the binds query
		// reports binde=true for u-bob.
		assertEquals("unbind", query(location(get(alice, loginRequest("/container/disconnect/notify", "app_key", "client1",
				"taobao_user_id", "1001")))).get("notify_type"));
		assertTrue(location(get(browser(), loginRequest("/container/login/token", "user_id", "1001", "key", "k")))
				.contains("key=k&"));
		assertTrue(location(get(browser(), loginRequest("/container/binds/query", "app_key", "client1", "user_idse", "u-bob")))
				.contains("binde=true"));
	}

	@Test
	public void sessionService() throws Exception {
		// A 60-second session for alice on web1 reverts with her user id; updateSession then moves
		// the end to start plus one hour, as the reverted end date shows.
		String key = sessions().generatorSession("alice", "1001", 60000L, null, "web1");
		Session s = sessions().revertSession(key);
		assertEquals("1001", s.getUserId());
		sessions().updateSession(key, 3600000L);
		assertEquals(s.getValidFrom().getTime() + 3600000L, sessions().revertSession(key).getValidEnd().getTime());
		// This call returns the text "invalid sessionNick" instead of a session string.
		assertEquals("invalid sessionNick", sessions().generatorSession("bob", "1002", 60000L, null));
		// Undecryptable or malformed strings give null rather than an exception, including 2000
		// random 16-hex-digit strings from a fixed seed.
		assertNull(sessions().revertSession("00ff"));
		Random random = new Random(1);
		for (int i = 0; i < 2000; i++)
			assertNull(sessions().revertSession(i == 0 ? "690c3437fd82a97f" : String.format("%016x", random.nextLong())));
	}

	@Test
	public void errorPages() throws Exception {
		HttpClient alice = signedIn("alice");
		// Each case pairs a request with the error code its page must show: unknown, paid and
		// missing app, unsigned, wrong secret, stale timestamp, web1 on the connect page, and a
		// parameter appended after signing.
		String[][] cases = {
				{ "/app/nope", "104" },
				{ "/app/paid1", "106" },
				{ "/app", "103" },
				{ "/container/connect", "801" },
				{ appRequest("/container/connect", "wrong", "app_key", "client1", "app_user_id", "u1"), "802" },
				{ appRequest("/container/connect", "client1-secret", "app_key", "client1", "app_user_id", "u1", "timestamp", "2020-01-01 00:00:00"), "803" },
				{ appRequest("/container/connect", "web1-secret", "app_key", "web1", "app_user_id", "u1"), "107" },
				{ "/container/identify/notify?app_key=client1&timestamp=2020-01-01+00:00:00&sign=x", "803" },
				{ loginRequest("/container/identify/notify", "app_key", "client1") + "&x=1", "802" } };
		for (String[] c : cases)
			assertTrue(c[0], get(alice, c[0]).body().contains("Error " + c[1]));
		// Without a login cookie the notify page reports "topcookie not exist".
		assertTrue(get(browser(), loginRequest("/container/identify/notify", "app_key", "client1")).body().contains("topcookie not exist"));
	}

	/** A short login past its half hour is dropped, and the long login is still read (not from the dropped session). */
	@Test
	public void expiredLoginFallsBackToLongLogin() {
		// Attributes describe a short login whose last visit is at time 0, long past half an hour,
		// plus a long login naming user 1002.
		Map<String, Object> attrs = new HashMap<String, Object>();
		attrs.put("topLogin", "true");
		attrs.put("lastVisitCookie", "0");
		attrs.put("userIDNum", "1001");
		attrs.put("longLogin", "1002_x");
		boolean[] invalid = { false };
		// The proxy session records invalidate and throws on any later call, so reading it after
		// invalidation fails the test.
		HttpSession session = (HttpSession) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { HttpSession.class },
				(p, m, a) -> {
					if (invalid[0])
						throw new IllegalStateException("session invalidated");
					invalid[0] = m.getName().equals("invalidate");
					return m.getName().equals("getAttribute") ? attrs.get(a[0]) : null;
				});
		HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { HttpServletRequest.class }, (p, m, a) -> m.getName().equals("getSession") ? new TaobaoSession(session) : null);
		// 1002 comes from the long login, not the short login's 1001.
		assertEquals("1002", new DisconnectContainerHandler().getIdFromCookie(request, null, true));
		assertTrue(invalid[0]);
	}
}
