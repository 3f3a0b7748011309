/*
 * Runs SMS sending with Constants.version set to "2" and no web server:
 * MasStartupListener.contextInitialized is called with a null event, and
 * MasClientServiceServlet.smsProcess is called directly. The stored submit_state is expected to be
 * 1 for a working SDK gateway, -2 for a wrong password and -1 for an unreachable URL.
 */
package com.jalrodex.sms;

import static com.jalrodex.TestDb.waitForRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalrodex.common.DataSourceFactory;
import com.jalrodex.listener.MasStartupListener;
import com.jalrodex.servlet.MasClientServiceServlet;
import com.jalrodex.sms.model.SMSMsgMt;
import com.jalrodex.sms.msg.SmsMsgMt;
import com.jalrodex.util.Constants;

import org.apache.commons.lang.StringUtils;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.Stubs;

/** SMS with version=2 in its own JVM, and the sub-message count. */
public class SmsSenderSDKTest {

	@BeforeClass
	public static void start() throws Exception {
		// One pool before the storer threads and the test ask for it at the same moment.
		DataSourceFactory.getDataSource("MySqlData5Source");
		Stubs.start();
		Constants.version = "2";
		new MasStartupListener().contextInitialized(null);
	}

	private static Object submitState(String content) throws Exception {
		assertEquals(true, new MasClientServiceServlet().smsProcess(new SMSMsgMt(content, new String[] { "13900000001" }, null)));
		// The row is found by content and the first match is taken, so each call needs content
		// that no other call in this database has used.
		return waitForRows(1, "select * from t_sms_log where content = ?", content).get(0).get("submit_state");
	}

	@Test
	public void smsIsSentThroughTheSdkGateway() throws Exception {
		assertEquals(1, submitState("SDK 短信"));
		assertTrue(Stubs.RECEIVED.contains("SDK gateway: 13900000001 SDK 短信 -> 1001"));
	}

	@Test
	public void wrongPasswordAndUnansweredGatewayAreStored() throws Exception {
		String pwd = Constants.sdk_pwd;
		Constants.sdk_pwd = "wrong";
		try {
			assertEquals(-2, submitState("wrong password"));
		} finally {
			Constants.sdk_pwd = pwd;
		}
		String url = Constants.sms_sdk_url;
		Constants.sms_sdk_url = "http://localhost:1/sdk";
		try {
			assertEquals(-1, submitState("gateway down"));
		} finally {
			Constants.sms_sdk_url = url;
		}
	}

	@Test
	public void subMessagesAreCountedIn140GbkBytes() throws Exception {
		String[] contents = { "", StringUtils.repeat("短", 70), StringUtils.repeat("短", 70) + "x" };
		// The counts fit 140 bytes per sub-message in GBK, where each of these characters takes
		// two bytes. Empty content still counts as 1, 70 characters make 140 bytes and count 1,
		// and one more ASCII byte makes 141 bytes and 2.
		int[] counts = { 1, 1, 2 };
		for (int i = 0; i < contents.length; i++) {
			SmsMsgMt sms = new SmsMsgMt(contents[i], new String[] { "13900000001" }, "");
			SmsProxy.subMsgs(sms);
			assertEquals(counts[i], sms.getSubMsgCount());
		}
	}
}
