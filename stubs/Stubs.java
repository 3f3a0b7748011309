/*
 * Stand-ins for the outside servers, started together for a run or a test: the HTTP SMS gateway
 * (SmsSenderDX), the SDK SMS gateway (SmsSenderSDK), the ID-validation web service (IdNoService),
 * the identity-check web service (NciicService) and an SMTP server (GreenMail). Each prints what it
 * receives. Addresses come from config.properties, accounts and people from stubs/stubs.properties.
 */
package stubs;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.jalrodex.util.Constants;
import com.sun.net.httpserver.HttpContext;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicInteger;

import javax.mail.internet.MimeMessage;
import javax.xml.ws.Endpoint;

public class Stubs {

	/** What the stand-ins received, in order. */
	public static final List<String> RECEIVED = Collections.synchronizedList(new ArrayList<String>());
	public static GreenMail greenMail;
	private static final Properties DATA = new Properties();
	private static final AtomicInteger SDK_IDS = new AtomicInteger(1000);

	public static void main(String[] args) throws Exception {
		start();
		System.out.println("stand-ins started");
		for (int printed = 0;; Thread.sleep(500)) {
			MimeMessage[] mails = greenMail.getReceivedMessages();
			for (; printed < mails.length; printed++) {
				MimeMessage mail = mails[printed];
				received("SMTP: to " + String.join(",", mail.getHeader("To")) + " subject=" + mail.getSubject()
						+ " content=" + mail.getContent());
			}
		}
	}

	public static void start() throws Exception {
		try (InputStreamReader in = new InputStreamReader(new FileInputStream("stubs/stubs.properties"), StandardCharsets.UTF_8)) {
			DATA.load(in);
		}
		context(Constants.sms_diexin_url).setHandler(Stubs::smsGateway);
		context(Constants.sms_sdk_url).setHandler(Stubs::sdkGateway);
		Endpoint.create(new IdNoService()).publish(context(Constants.idno_url));
		Endpoint.create(new NciicService()).publish(context(Constants.nciic_url));
		greenMail = new GreenMail(new ServerSetup(Integer.parseInt(Constants.mail_port), "localhost", ServerSetup.PROTOCOL_SMTP));
		greenMail.start();
	}

	static String data(String name) {
		return DATA.getProperty(name);
	}

	static void received(String what) {
		System.out.println(what);
		RECEIVED.add(what);
	}

	/** HTTP SMS gateway: Content is URL-encoded twice; answers 03 sent, 01 bad account, 02 no mobile or content. */
	private static void smsGateway(HttpExchange exchange) throws IOException {
		Map<String, String> query = query(exchange);
		String content = URLDecoder.decode(URLDecoder.decode(query.get("Content"), Constants.content_code), Constants.content_code);
		String status = "03";
		if (!data("diexin.user").equals(query.get("UserName")) || !data("diexin.pass").equals(query.get("UserPass"))) {
			status = "01";
		} else if (query.get("Mobile").isEmpty() || content.isEmpty()) {
			status = "02";
		}
		received("SMS gateway: " + query.get("Mobile") + " " + content + " -> " + status);
		reply(exchange, status + "\n");
	}

	/** SDK SMS gateway: pwd is the MD5 of sn + password; answers a new positive id, -2 bad account, -3 no mobile or content. */
	private static void sdkGateway(HttpExchange exchange) throws IOException {
		Map<String, String> query = query(exchange);
		String content = URLDecoder.decode(query.get("content"), Constants.sdk_content_code);
		String pwd;
		try {
			byte[] md5 = MessageDigest.getInstance("MD5").digest((data("sdk.sn") + data("sdk.pwd")).getBytes(StandardCharsets.UTF_8));
			pwd = String.format("%032X", new BigInteger(1, md5));
		} catch (Exception e) {
			throw new IOException(e);
		}
		String result;
		if (!data("sdk.sn").equals(query.get("sn")) || !pwd.equals(query.get("pwd"))) {
			result = "-2";
		} else if (query.get("mobile").isEmpty() || content.isEmpty()) {
			result = "-3";
		} else {
			result = String.valueOf(SDK_IDS.incrementAndGet());
		}
		received("SDK gateway: " + query.get("mobile") + " " + content + " -> " + result);
		reply(exchange, "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<string>" + result + "</string>");
	}

	private static Map<String, String> query(HttpExchange exchange) {
		Map<String, String> query = new HashMap<String, String>();
		for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
			String[] nameValue = pair.split("=", 2);
			query.put(nameValue[0], nameValue.length > 1 ? nameValue[1] : "");
		}
		return query;
	}

	private static void reply(HttpExchange exchange, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	/** A server on the address's port with a context at its path. */
	private static HttpContext context(String address) throws IOException {
		URL url = new URL(address);
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", url.getPort()), 0);
		server.start();
		return server.createContext(url.getPath());
	}
}
