package com.jalrodex.sms.service;

import com.jalrodex.sms.msg.SmsMsgMt;

/**<p>
 * 描述: 短信队列发送接口<br>
 * </p>
 */
public interface SmsSender {

	/**
	 * 发送短信<br>
	 */
	void sendSms(SmsMsgMt smt);

}
