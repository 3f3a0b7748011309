/*
 * Passes each message on to SmsProxy.submitSms, skips null with a warning, and logs any exception
 * instead of rethrowing it.
 */
package com.jalrodex.sms.service.impl;

import com.jalrodex.sms.SmsProxy;
import com.jalrodex.sms.msg.SmsMsgMt;
import com.jalrodex.sms.service.SmsSender;

import org.apache.log4j.Logger;

public class SmsSenderImpl implements SmsSender {
	private static final Logger logger = Logger.getLogger(SmsSenderImpl.class);
	
	public void sendSms(SmsMsgMt smt)  {
		try {
			if(smt == null) {
				logger.warn("mst is null");
				return;
			}
			logger.debug("++++++++++++++++++++ send to ="+smt.getMobiles()[0]+smt.getContent());
			SmsProxy.submitSms(smt);
		} catch (Exception e) {
			logger.error("SmsSenderImpl sendSms failed", e);
		}
	}

}
