/*
 * Starts the web application from src/main/webapp in embedded Jetty on a free port and calls its
 * service methods as remote callers do: it POSTs one Java-serialized argument to /service/ plus
 * the method name and reads one serialized result. SMS and email are sent and stored after the
 * call returns, so those tests poll the database with waitForRows and check what Stubs recorded.
 * Every test in the class shares the Constants statics, so a test that sets one to a wrong
 * credential or a refusing port restores it in finally.
 */
package com.jalrodex.servlet;

import static com.jalrodex.TestDb.waitForRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.jalrodex.common.DataSourceFactory;
import com.jalrodex.email.model.EMAILMsg;
import com.jalrodex.idnovalidate.model.IdNoReq;
import com.jalrodex.idnovalidate.model.IdNoResp;
import com.jalrodex.nciic.model.NciicReq;
import com.jalrodex.nciic.model.NciicResp;
import com.jalrodex.sms.model.SMSMsgMt;
import com.jalrodex.util.Constants;
import com.sun.net.httpserver.HttpServer;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.List;
import java.util.Map;

import javax.mail.internet.MimeMessage;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.Stubs;

/** The jobs as remote callers run them: over HTTP, with the real web.xml, against the stand-ins. */
public class MasClientServiceServletTest {

	/**
	 * Treated as the number on file. With its own name both checks agree and with another name
	 * they disagree, while 110101199001010000 serves as a number not on file.
	 */
	private static final String KNOWN_ID = "110101199003070011";
	private static Server server;
	private static String base;

	@BeforeClass
	public static void start() throws Exception {
		// One pool before the storer threads and the test ask for it at the same moment.
		DataSourceFactory.getDataSource("MySqlData5Source");
		Stubs.start();
		// Port 0 lets the system pick a free port, which is read back from the first connector
		// once the server has started.
		server = new Server(0);
		WebAppContext webapp = new WebAppContext("src/main/webapp", "/");
		// Parent-first loading makes the web app use the classes already loaded by the test, so
		// the servlet sees the same Constants fields and data source pool that the tests change
		// and query.
		webapp.setParentLoaderPriority(true);
		server.setHandler(webapp);
		server.start();
		base = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/service/";
	}

	@AfterClass
	public static void stop() throws Exception {
		server.stop();
	}

	/**
	 * Writes the argument but reads no response, leaving callers to choose between getResponseCode
	 * and the body.
	 */
	private static HttpURLConnection post(String method, Object arg) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(base + method).openConnection();
		connection.setDoOutput(true);
		try (ObjectOutputStream out = new ObjectOutputStream(connection.getOutputStream())) {
			out.writeObject(arg);
		}
		return connection;
	}

	private static Object call(String method, Object arg) throws Exception {
		try (ObjectInputStream in = new ObjectInputStream(post(method, arg).getInputStream())) {
			return in.readObject();
		}
	}

	@Test
	public void unknownMethodAnswers404() throws Exception {
		assertEquals(404, post("noSuchProcess", "x").getResponseCode());
	}

	@Test
	public void smsToTwoMobilesIsSentOncePerMobileAndStored() throws Exception {
		// true only means the message was accepted. Each mobile later gets its own gateway call
		// and its own row, so the rows are polled for, ordered by mobile.
		assertEquals(true, call("smsProcess", new SMSMsgMt("您的验证码是 123456", new String[] { "13800000001", "13800000002" }, null)));
		List<Map<String, Object>> rows = waitForRows(2, "select * from t_sms_log where content = ? order by mobile", "您的验证码是 123456");
		assertEquals(2, rows.size());
		for (Map<String, Object> row : rows) {
			assertEquals(3, row.get("submit_state"));
			assertEquals(1, row.get("submsg_count"));
			assertNotNull(row.get("msg_id"));
		}
		assertTrue(Stubs.RECEIVED.contains("SMS gateway: 13800000001 您的验证码是 123456 -> 03"));
		assertTrue(Stubs.RECEIVED.contains("SMS gateway: 13800000002 您的验证码是 123456 -> 03"));
	}

	@Test
	public void smsWithNoMobileIsNotSentAndFailedGatewayIsStoredAsMinus2() throws Exception {
		call("smsProcess", new SMSMsgMt("no mobile", new String[0], null));
		String url = Constants.sms_diexin_url;
		// A gateway that answers no body for one mobile and no two-digit status for the others.
		HttpServer gateway = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		gateway.createContext("/sms", exchange -> {
			byte[] body = exchange.getRequestURI().getQuery().contains("13800000004") ? new byte[0] : "OK".getBytes();
			// -1 tells HttpServer there is no body; 0 would mean a chunked body of unknown length.
			exchange.sendResponseHeaders(200, body.length > 0 ? body.length : -1);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		gateway.start();
		try {
			Constants.sms_diexin_url = "http://localhost:1/sms";
			call("smsProcess", new SMSMsgMt("gateway down", new String[] { "13800000003" }, null));
			assertEquals(-2, waitForRows(1, "select * from t_sms_log where content = ?", "gateway down").get(0).get("submit_state"));
			Constants.sms_diexin_url = "http://localhost:" + gateway.getAddress().getPort() + "/sms";
			call("smsProcess", new SMSMsgMt("no status", new String[] { "13800000004", "13800000005" }, null));
			List<Map<String, Object>> rows = waitForRows(2, "select * from t_sms_log where content = ?", "no status");
			assertEquals(2, rows.size());
			for (Map<String, Object> row : rows) {
				assertEquals(-2, row.get("submit_state"));
			}
		} finally {
			Constants.sms_diexin_url = url;
			gateway.stop(0);
		}
		// A count of 0 makes waitForRows return its first query at once. By now the rows of the
		// later messages exist, so the first message has had time to be stored.
		assertTrue(waitForRows(0, "select * from t_sms_log where content = ?", "no mobile").isEmpty());
		assertFalse(Stubs.RECEIVED.toString().contains("no mobile"));
	}

	@Test
	public void emailToTwoAddressesArrivesAndIsStored() throws Exception {
		// Two recipients give one stored row, with the first address in to_email, because
		// EmailSendThread sends one message to both; the SMTP server still receives one copy per
		// recipient.
		assertEquals(true, call("emailProcess", new EMAILMsg(new String[] { "a@localhost", "b@localhost" }, "还款提醒", "本期应还 100 元")));
		List<Map<String, Object>> rows = waitForRows(1, "select * from t_mail_log where subject = ?", "还款提醒");
		assertEquals(1, rows.get(0).get("submit_state"));
		assertEquals("a@localhost", rows.get(0).get("to_email"));
		// Stubs.greenMail keeps every mail received in this JVM, so the count of two holds only
		// while no other test's mail has been delivered.
		MimeMessage[] mails = Stubs.greenMail.getReceivedMessages();
		assertEquals(2, mails.length);
		for (MimeMessage mail : mails) {
			assertEquals("还款提醒", mail.getSubject());
			assertEquals("本期应还 100 元", mail.getContent());
		}
	}

	@Test
	public void unansweredSmtpIsStoredAsMinus1AndNullEmailIsRefused() throws Exception {
		assertEquals(false, call("emailProcess", null));
		String port = Constants.mail_port;
		// With port 1 the SMTP connection fails, so EmailSendThread stores the message with result
		// -1.
		Constants.mail_port = "1";
		try {
			call("emailProcess", new EMAILMsg(new String[] { "c@localhost" }, "smtp down", "x"));
			List<Map<String, Object>> rows = waitForRows(1, "select * from t_mail_log where subject = ?", "smtp down");
			assertEquals(-1, rows.get(0).get("submit_state"));
		} finally {
			Constants.mail_port = port;
		}
	}

	private static IdNoResp idno(String name, String id) throws Exception {
		return (IdNoResp) call("idnoProcess", new IdNoReq(name, id));
	}

	@Test
	public void idNumberIsComparedWithTheName() throws Exception {
		// The known number with its own name is expected to give 0 for all three status codes and
		// compResult 1. Another name gives 2, an unknown number gives 3, and an empty name gives a
		// query status of 1.
		IdNoResp same = idno("张三", KNOWN_ID);
		assertEquals("0", same.getReturnStatus());
		assertEquals("0", same.getStatus());
		assertEquals("0", same.getCompStatus());
		assertEquals("1", same.getCompResult());
		assertEquals("2", idno("李四", KNOWN_ID).getCompResult());
		assertEquals("3", idno("张三", "110101199001010000").getCompResult());
		assertEquals("1", idno("", KNOWN_ID).getStatus());
	}

	@Test
	public void idNumberCheckWithWrongAccountOrNoService() throws Exception {
		String password = Constants.idno_password;
		Constants.idno_password = "wrong";
		try {
			assertFalse("0".equals(idno("张三", KNOWN_ID).getReturnStatus()));
		} finally {
			Constants.idno_password = password;
		}
		String url = Constants.idno_url;
		Constants.idno_url = "http://localhost:1/idno";
		try {
			// An unreachable service is expected to come back as returnStatus -1 with 系统异常 (system
			// error) as compResult.
			IdNoResp down = idno("张三", KNOWN_ID);
			assertEquals("-1", down.getReturnStatus());
			assertEquals("系统异常", down.getCompResult());
		} finally {
			Constants.idno_url = url;
		}
	}

	private static NciicResp nciic(String name, String id) throws Exception {
		return (NciicResp) call("nciicProcess", new NciicReq(name, id));
	}

	@Test
	public void identityCheckComparesNumberAndName() throws Exception {
		NciicResp same = nciic("张三", KNOWN_ID);
		// The service answers text for agreement and disagreement. The test expects these as 0 and
		// 1, and expects xp to come back exactly as the service sent it.
		assertEquals("0", same.getReturnCode());
		assertEquals("0", same.getResult_gmsfhm());
		assertEquals("0", same.getResult_xm());
		assertEquals("UGhvdG8tWmhhbmdTYW4=", same.getXp());
		assertEquals("1", nciic("李四", KNOWN_ID).getResult_xm());
	}

	@Test
	public void identityCheckErrors() throws Exception {
		NciicResp unknown = nciic("张三", "110101199001010000");
		assertEquals("1", unknown.getReturnCode());
		// The service returns the message and the column as two items, and the test expects them
		// joined into one errormessage.
		assertEquals("库中无此号公民身份号码", unknown.getErrormessage());
		String licence = Constants.nciic_licence;
		Constants.nciic_licence = "wrong";
		try {
			NciicResp refused = nciic("张三", KNOWN_ID);
			assertEquals("-20", refused.getReturnCode());
			assertEquals("授权码错误", refused.getErrormessage());
		} finally {
			Constants.nciic_licence = licence;
		}
		String url = Constants.nciic_url;
		Constants.nciic_url = "http://localhost:1/nciic";
		try {
			NciicResp down = nciic("张三", KNOWN_ID);
			assertEquals("-1", down.getReturnCode());
			assertEquals("系统异常", down.getErrormessage());
		} finally {
			Constants.nciic_url = url;
		}
	}
}
